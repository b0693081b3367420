package seltatra;

public class SeltaTra {
	
	/**
	 * Static and empty until assigned; main does nothing.
	 */
	public static String rutaBase = "";

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
	}
	
}
