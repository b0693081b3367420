/*
 * Declares only an empty main entry point; running it does nothing.
 */
package utiles;

public class Tools {
    public static void main(String args[]) 
    {
    }

    

}
