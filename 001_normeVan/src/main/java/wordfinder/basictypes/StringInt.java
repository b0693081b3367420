package wordfinder.basictypes;

/**
 * A text and a number returned together; NormeVan appends to typeString with +=.
 */
public class StringInt
{
	public String typeString="";
	public int typeInt=0;
}
