/*
 * Runs one search on a background thread, with its inputs and result held in static fields.
 * iniciar stores the parameters and marks the search as started; run then calls NormeVan.search
 * and stores the HTML result.
 */
package normeVan;

public class Simultaneo extends Thread
{
	public static volatile boolean iniciado=false;
	public static int progreso=0;
	public static int tiempoRestante=0;
	public static String texto,ruta,filtro;
	public static boolean mode;
	public static boolean coincidirMayusculas,palabraCompleta;
	public static String mensaje="";
	public static int operacion=0;
	public static volatile String resultados="";
	public static String additionalMessage="";

	@Override
	public void run()
	{
		iniciado=true;
		tiempoRestante=0;

		// resultados is written before the volatile iniciado is cleared, so a thread that sees
		// iniciado false also sees the finished result.
		resultados=NormeVan.search(mode,texto,ruta,filtro,coincidirMayusculas,palabraCompleta);
		iniciado=false;
	}

	public static void iniciar(boolean newMode,String nuevoTexto,String nuevaRuta,String nuevoFiltro,boolean nuevoCoincidirMayusculas,boolean nuevoPalabraCompleta)
	{
		mode=newMode;
		iniciado=true;
		texto=nuevoTexto;
		ruta=nuevaRuta;
		filtro=nuevoFiltro;
		coincidirMayusculas=nuevoCoincidirMayusculas;
		palabraCompleta=nuevoPalabraCompleta;
		progreso=0;
		mensaje="";
		additionalMessage="";
	}
}
