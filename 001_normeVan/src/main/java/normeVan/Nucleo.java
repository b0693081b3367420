/*
 * Gathers static helpers used across the program: locating the running code's directory and paths
 * derived from it, picking a charset by number, lenient text-to-number and text-to-boolean
 * conversion that yields zero or false on bad input, timestamps, accent stripping, comma-decimal
 * number display and an event log. The working directory and base path are computed once and
 * cached in static fields. registrarEvento relies on obtenerRutaEjecutable, which relies on
 * obtenerDirectorioTrabajo, to place registro.txt.
 */
package normeVan;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Nucleo {

	/**
	 * Cached after the first successful lookup; it stays null if the class came through a protocol
	 * other than file or jar, so each call retries.
	 */
	private static File WORKING_DIRECTORY;

	public static File obtenerDirectorioTrabajo() {
		String Recurso = Nucleo.class.getSimpleName() + ".class";
		if (WORKING_DIRECTORY == null) {
			try {
				URL url = Nucleo.class.getResource(Recurso);
				if (url.getProtocol().equals("file")) {
					File f = new File(url.toURI());
					// Climbs from the .class file to its first enclosing directory.
					do {
						f = f.getParentFile();
					} while (!f.isDirectory());
					WORKING_DIRECTORY = f;
				} else if (url.getProtocol().equals("jar")) {
					// Drops the leading "jar:" and as many trailing characters as "!/" plus the
					// class file name, then parses the rest as a URL.
					String expected = "!/" + Recurso;
					String s = url.toString();
					s = s.substring(4);
					s = s.substring(0, s.length() - expected.length());
					File f = new File(new URL(s).toURI());
					do {
						f = f.getParentFile();
					} while (!f.isDirectory());
					WORKING_DIRECTORY = f;
				}
			} catch (Exception e) {
				// Any failure, such as a malformed URL, falls back to the current directory.
				WORKING_DIRECTORY = new File(".");
			}
		}
		return WORKING_DIRECTORY;
	}

	private static String rutaBase = "";

	public static String obtenerRutaBase() {
		// The empty string means not yet computed; the result always ends with "/.petrarev/" under
		// the user's home.
		if (rutaBase.length() == 0) {
			rutaBase = java.lang.System.getProperty("user.home");
			rutaBase = rutaBase + "/.petrarev/";
		}
		return rutaBase;
	}

	public static String obtenerRutaEjecutable() {
		String rutaEjecutable = obtenerDirectorioTrabajo().toString();
		// Inside a build tree the path is cut at "build/classes", so
		// "/p/build/classes/normeVan" becomes "/p/".
		int pos = rutaEjecutable.indexOf("build/classes");
		if (pos != -1) {
			rutaEjecutable = rutaEjecutable.substring(0, pos);
		} else {
			// The trailing slash lets callers append a file name directly, as registrarEvento does
			// with "registro.txt".
			rutaEjecutable = rutaEjecutable + "/";
		}
		return rutaEjecutable;
	}

	// 0 = Codificación por defecto
	// 1 = Códificación UTF-8
	// 2 = Codificación ISO-8859-15
	// 3 = Códificación UTF-16
	public static Charset obtenerCodificacion(int codificacion) {
		Charset charset = Charset.defaultCharset();
		// Any other code, negatives included, keeps the platform default.
		switch (codificacion) {
		case 1: // UTF-8
			charset = Charset.forName("UTF-8");
			break;
		case 2: // ISO-8859-15
			charset = Charset.forName("ISO-8859-15");
			break;
		case 3: // UTF-16
			charset = Charset.forName("UTF-16");
			break;
		default: // Códificación por defecto
			break;
		}
		return charset;
	}

	public static int String2int(String texto) {
		int valor = 0;
		String valoresPosibles = "+-1234567890";
		boolean valorValido = true;
		// Every character must be a sign or digit, so "12a", "1.5" or " 7" give 0, as does the
		// empty string.
		for (int n = 0; n < texto.length(); n++) {
			if (valoresPosibles.indexOf(texto.substring(n, n + 1)) == -1) {
				valorValido = false;
			}
		}
		// A lone sign, a sign after the first place or out-of-range digits make parseInt throw,
		// and they return 0 as well.
		if (texto.length() > 0 && valorValido) {
			try {
				if (texto.substring(0, 1).equals("+")) {
					valor = Integer.parseInt(texto.substring(1));
				} else {
					// parseInt also accepts its own sign, so "--5" gives 5 and "-+5" gives -5.
					if (texto.substring(0, 1).equals("-")) {
						valor = -Integer.parseInt(texto.substring(1));
					} else {
						valor = Integer.parseInt(texto);
					}
				}
			} catch (NumberFormatException e) {
				valor = 0;
			}
		}
		return valor;
	}

	public static double String2double(String texto) {
		double valor = 0;
		String valoresPosibles = "+-1234567890.";
		boolean valorValido = true;
		// The dot is allowed too, but an exponent form like "1e3" is rejected, and "1.2.3" or a
		// lone "." fail parsing; all give 0.
		for (int n = 0; n < texto.length(); n++) {
			if (valoresPosibles.indexOf(texto.substring(n, n + 1)) == -1) {
				valorValido = false;
			}
		}
		if (texto.length() > 0 && valorValido) {
			try {
				if (texto.substring(0, 1).equals("+")) {
					valor = Double.parseDouble(texto.substring(1));
				} else {
					if (texto.substring(0, 1).equals("-")) {
						valor = -Double.parseDouble(texto.substring(1));
					} else {
						valor = Double.parseDouble(texto);
					}
				}
			} catch (NumberFormatException e) {
				valor = 0;
			}
		}
		return valor;
	}

	public static String obtenerMarcaHora() {
		String resultado = "";
		String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		resultado = sdf.format(cal.getTime());
		resultado = resultado.replace(":", "_");
		return resultado;
	}

	public static String quitarTildes(String texto) {
		// Only acute vowels are stripped; ñ, ü and other marks stay.
		texto = texto.replace("á", "a");
		texto = texto.replace("é", "e");
		texto = texto.replace("í", "i");
		texto = texto.replace("ó", "o");
		texto = texto.replace("ú", "u");

		texto = texto.replace("Á", "A");
		texto = texto.replace("É", "E");
		texto = texto.replace("Í", "I");
		texto = texto.replace("Ó", "O");
		texto = texto.replace("Ú", "U");
		return texto;
	}

	public static String mostrarNumero(double numero) {
		String resultado = "" + numero;
		// Truncates rather than rounds: 3.14159265 gives "3,1415". The integer digits and an
		// exponent form such as "1.2345678E7" are kept whole.
		if (resultado.length() > 8 && resultado.indexOf("E") == -1) {
			// Double.toString always contains a dot, so 5.0 gives "5,0", and strings of up to
			// eight characters are not cut.
			resultado = resultado.substring(0, Math.max(6, resultado.indexOf(".")));
		}
		resultado = resultado.replace(".", ",");
		return resultado;
	}

	public static void registrarEvento(String evento) {
		System.out.println("***" + evento);
		String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		// The log line keeps colons in its timestamp, unlike obtenerMarcaHora.
		evento = sdf.format(cal.getTime()) + " " + evento;
		System.out.println(Nucleo.obtenerRutaEjecutable());
		String nombreArchivo = Nucleo.obtenerRutaEjecutable() + "registro.txt";
		try {
			// Opened in append mode and closed on each call, so every event adds one line to
			// registro.txt; errors only reach standard error.
			BufferedWriter escritorRegistro = new BufferedWriter(new FileWriter(nombreArchivo, true));
			escritorRegistro.write(evento);
			escritorRegistro.newLine();
			escritorRegistro.close();
		} catch (Exception e) {
			System.err.println("Error: " + e.getMessage());
		}
	}

	public static boolean String2boolean(String texto) {
		boolean resultado = false;
		int valor = String2int(texto);
		// Only strictly positive numbers count as true, so "0", "-1", "yes" and "" give false; the
		// "1" and "0" from boolean2String round-trip.
		if (valor > 0) {
			resultado = true;
		}
		return resultado;
	}

	public static String boolean2String(boolean valor) {
		String resultado = "0";
		if (valor) {
			resultado = "1";
		}
		return resultado;
	}

}
