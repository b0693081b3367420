/*
 * Builds HTML fragments from plain text: mostrarCabecera wraps text in a blue span as given, and
 * convertirParaHTML escapes markup characters, turns accented and typographic characters into
 * entities and turns line breaks into <br />.
 */
package normeVan;

public class GestorSalidas {

	public static String mostrarCabecera(String texto) {
		String resultado = "<span style='color:blue'>" + texto
				+ "</span>";
		return resultado;
	}

	public static String convertirParaHTML(String texto) {
		// Char 10 is line feed, 13 carriage return, 11 vertical tab and 0xA0 a no-break space.
		char intro = 10;
		char espacio = 0xA0;
		char entrar = 13;
		char saltoLinea = 11;
		// The ampersand must be escaped first; done later, it would turn every entity added below,
		// such as &aacute;, into &amp;aacute;.
		texto = texto.replace("&", "&amp;");
		texto = texto.replace("<", "&lt;");
		texto = texto.replace(">", "&gt;");

		texto = texto.replace("á", "&aacute;");
		texto = texto.replace("é", "&eacute;");
		texto = texto.replace("í", "&iacute;");
		texto = texto.replace("ó", "&oacute;");
		texto = texto.replace("ú", "&uacute;");
		texto = texto.replace("ñ", "&ntilde;");

		texto = texto.replace("Á", "&Aacute;");
		texto = texto.replace("É", "&Eacute;");
		texto = texto.replace("Í", "&Iacute;");
		texto = texto.replace("Ó", "&Oacute;");
		texto = texto.replace("Ú", "&Uacute;");
		texto = texto.replace("Ñ", "&Ntilde;");

		texto = texto.replace("-", "&#45;"); // técnicamente no sería necesario...
		texto = texto.replace("\u201c", "&#8220;"); // técnicamente no sería necesario...
		texto = texto.replace("\u201d", "&#8221;"); // técnicamente no sería necesario...
		texto = texto.replace("º", "&ordm;");

		texto = texto.replace("\u2022", "&#8226;");
		texto = texto.replace("\u2122", "&#8482;");
		texto = texto.replace("¿", "&iquest;");
		texto = texto.replace("°", "&deg;");
		texto = texto.replace("\u2013", "&#8211;");
		texto = texto.replace("\u2019", "&#8217;");
		texto = texto.replace("\u00ae", "&reg;");
		texto = texto.replace("\u2026", "&#8230;");
		texto = texto.replace("\u2018", "&#8216;");

		// Only pairs of spaces become &nbsp;, so single spaces still wrap; three spaces give
		// "&nbsp;&nbsp; ".
		texto = texto.replace("  ", "&nbsp;&nbsp;");

		// Line feed and carriage return are replaced separately, so a "\r\n" pair yields two "<br
		// />" tags.
		texto = texto.replace("" + intro, "<br />");
		texto = texto.replace("" + espacio, "&nbsp;");
		texto = texto.replace("" + entrar, "<br />");
		texto = texto.replace("" + saltoLinea, "<br />");

		// None of the entities inserted above contain the characters replaced from here on, so
		// this later group cannot alter earlier output.
		texto = texto.replace("€", "&euro;");
		texto = texto.replace("ü", "&uuml;");
		texto = texto.replace("¡", "&iexcl;");
		texto = texto.replace("\u2014", "&#8212;");
		texto = texto.replace("ª", "&ordf;");
		texto = texto.replace("µ", "&micro;");
		texto = texto.replace("©", "&copy;");
		texto = texto.replace("×", "&times;");
		texto = texto.replace("±", "&plusmn;");
		texto = texto.replace("Ä", "&Auml;");

		texto = texto.replace("«", "&laquo;");
		texto = texto.replace("»", "&raquo;");

		return texto;
	}

}
