/*
 * Parses a space-separated criteria string into parallel type and value arrays and remembers which
 * token carried the "%" mark; show() prints each pair.
 */
package normeVan;

public class Criteria {
	int types[];
	String values[];
	int selected=-1;
	int length=0;
	
	// Token types: 0 = ".", 1 = plain, 2 = contains "-", 3 = contains "="; "%" marks the selected token
	public Criteria(String text) {
		String data[]=text.split(" ");
		types=new int[data.length];
        values=new String[data.length];
        length=data.length;
        for(int n=0; n<data.length;  n++){
           // If several tokens carry "%", the last one wins; with none, selected stays -1.
           if(data[n].indexOf("%")!=-1){
               selected=n;
               data[n]=data[n].replace("%", "");
           }
           types[n]=1;
           values[n]=data[n];
           if(data[n].equals(".")){
               types[n]=0;
              values[n]="";
           }
           if(data[n].indexOf("-")!=-1){
               types[n]=2;
               values[n]=data[n].replace("-", "");
           }
           // Later checks override earlier ones and each strips only its own mark from the raw
           // token, so "a-=b" ends as type 3 with value "a-b".
           if(data[n].indexOf("=")!=-1){
               types[n]=3;
               values[n]=data[n].replace("=", "");
           }
        }
	}
    public void show() {
        for(int n=0; n<types.length;  n++){
            System.out.println(types[n]+" = "+values[n]);
        }
        
        
    }

}
