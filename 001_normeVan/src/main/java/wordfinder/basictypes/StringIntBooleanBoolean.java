package wordfinder.basictypes;

/**
 * A text, a number and two flags returned together.
 */
public class StringIntBooleanBoolean
{
	public String typeString="";
	public int typeInt=0;
	public boolean typeBoolean1=false;
	public boolean typeBoolean2=false;
}
