/*
 * Checks XmlParser's text-level handling of single-line XML, a file round trip through a temporary
 * folder, and the HTML tables built by WebView from word counts. Elements are found by tag name in
 * plain strings, so the assertions pin exact output, including attribute order and self-closing
 * forms. The two tests share no state apart from the static helpers they call.
 */
package utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlParserTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @Test
    public void leeYCambiaLineasXml() {
        String linea = "<regla id=\"1\" tipo=\"a\"/>";
        assertEquals("a", XmlParser.getAttribute(linea, "tipo"));
        // An absent attribute gives an empty string.
        assertEquals("", XmlParser.getAttribute(linea, "falta"));
        assertEquals("regla", XmlParser.getElement(linea));
        // The subelement goes just before the closing tag; a self-closing parent is opened into a
        // start and end pair, as shown further down.
        assertEquals("<regla>a b<s/></regla>", XmlParser.addSubelement("<regla>a b</regla>", "<s/>"));
        // Both the self-closing s and the s with content count.
        assertEquals(2, XmlParser.getSubelements("<r><s/><s>x</s></r>", "s").length);
        assertEquals("<regla id=\"2\" tipo=\"a\"/>", XmlParser.replaceAttribute(linea, "id", "2"));
        // An absent attribute is appended after the existing ones, before the self-closing slash.
        assertEquals("<regla id=\"1\" tipo=\"a\" peso=\"3\"/>", XmlParser.replaceAddAttribute(linea, "regla", "peso", "3"));
        assertEquals("id|tipo", XmlParser.getAttributeNames(linea).items[1] + "|" + XmlParser.getAttributeNames(linea).items[2]);
        // Quotes, ampersands and angle brackets are escaped, and decoding undoes one level only,
        // so &amp;lt; becomes &lt;.
        assertEquals("a &lt;b&gt; &amp; &quot;c&quot;", XmlParser.texto2xml("a <b> & \"c\""));
        assertEquals("&lt;", XmlParser.xml2texto("&amp;lt;"));

        String padre = XmlParser.addSubelement("<r a=\"1\"/>", "<s b=\"2\"/>");
        assertEquals("<r a=\"1\"><s b=\"2\"/></r>", padre);
        assertEquals("<s b=\"2\"/>", XmlParser.getSubelements(padre, "s").toText());
        // Removing the only subelement leaves an empty start and end pair, not a self-closing tag.
        assertEquals("<r a=\"1\"></r>", XmlParser.deleteSubelements(padre, "s"));
        assertEquals("hola", XmlParser.getElementContent("<p x=\"1\">hola</p>", "p"));
        assertEquals(2, XmlParser.getElementsContent("<p x=\"1\">a</p><p x=\"2\">b</p>", "p", true).length);
        // Only the opening tags named p are returned; q is skipped.
        assertEquals(2, XmlParser.getElements("<p x=\"1\"><q/><p x=\"2\">", "p").length);
        assertEquals("1|2", XmlParser.replaceByAttribute(XmlParser.getElements("<p x=\"1\"><p x=\"2\">", "p"), "x").items[1]
                + "|" + XmlParser.getAttribute("<p x=\"2\">", "x"));

        String ruta = new File(carpeta.getRoot(), "reglas.xml").getPath();
        ListString reglas = new ListString();
        reglas.add("<regla id=\"1\"/><regla id=\"2\"/>");
        // The saved line holds two rules, and loading with /> as the delimiter splits it back into
        // two entries, the second at items[2].
        XmlParser.save(reglas, ruta);
        ListString leidas = XmlParser.load(ruta, "/>");
        assertEquals(2, leidas.length);
        assertEquals("<regla id=\"2\"/>", leidas.items[2]);
        // A file written by ListString in UTF-8 loads as the same two rules.
        reglas.save(ruta, "UTF-8");
        assertEquals(2, XmlParser.load(ruta, "/>").length);
    }

    @Test
    public void muestraTablasDeFrecuencias() {
        ListStringCount datos = new ListStringCount();
        datos.add("casa", 3);
        datos.add("perro", 1);
        // The counts sum to 4, so casa shows 3 (75,0%), the second row gets a grey background and
        // the final row prints the total 4 in bold.
        String tabla = WebView.mostrarTabla("Palabras", "Palabra", datos, 0, true);
        assertTrue(tabla.startsWith("<div align='center'><span class='titulo'>Palabras</span></div>"));
        assertTrue(tabla.contains("<th></th><th>Palabra</th><th>N.º</th>"));
        assertTrue(tabla.contains("<tr><td>1</td><td>casa</td><td align='right'>3 (75,0%)</td></tr>"));
        assertTrue(tabla.contains("<tr bgcolor='#eeeeee'><td>2</td><td>perro</td>"));
        assertTrue(tabla.contains("<tr bgcolor='#dddddd'><td><b></b></td><td><b></b></td><td align='right'><b>4</b></td></tr>"));
        String[][] columnasDatos = {{"", "a", "b"}, {"N", "1", "2"}};
        // The array overload takes columns, each starting with its header, and its last row ends
        // with the bold value 2.
        assertTrue(WebView.mostrarTabla("", columnasDatos, new String[] {""}, 0, true).contains("<td><b>2</b></td></tr>"));

        ListStringCount muchos = new ListStringCount();
        for (int n = 1; n <= 100; n++) muchos.add("p" + n, 1);
        // With false and a hundred entries the output holds five tables, so splitting on <table
        // gives six pieces, and p100 is still listed.
        String columnas = WebView.mostrarTabla("", "Palabra", muchos, 0, false);
        assertEquals(6, columnas.split("<table").length);
        assertTrue(columnas.contains("<td>p100</td>"));
        // The title sits between blank lines inside a centred span with its own colour.
        assertEquals("<div align='center'><span class='titulo' style='color:#008800'>&nbsp;<br>T<br>&nbsp;</span></div>",
                WebView.mostrarTitulo("T"));
    }
}
