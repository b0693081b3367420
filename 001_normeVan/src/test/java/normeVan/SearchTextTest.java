/*
 * Runs text-mode searches end to end over temporary folders and checks the helpers they use:
 * whole-word matching, character classes, parsing of grammar criteria and HTML escaping. Most
 * searches run synchronously through run(). One starts a Simultaneo and joins it, to check the
 * progress fields the window polls. Settings live in static fields of NormeVan and Simultaneo, so
 * each test sets what it needs and puts configMostrarResumenPorArchivos back.
 */
package normeVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchTextTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @BeforeClass
    public static void iniciar() {
        NormeVan.init();
    }

    private static String escribir(File archivo, String texto) throws Exception {
        archivo.getParentFile().mkdirs();
        Files.write(archivo.toPath(), texto.getBytes(StandardCharsets.UTF_8));
        return archivo.getPath();
    }

    private static String buscar(String texto, String ruta, String filtro, boolean mayusculas, boolean palabraCompleta) {
        Simultaneo.iniciar(false, texto, ruta, filtro, mayusculas, palabraCompleta);
        new Simultaneo().run();
        return Simultaneo.resultados;
    }

    @Test
    public void buscaTextoEnCadaArchivoBajoLaCarpeta() throws Exception {
        // With 200 characters on each side, the line is long enough that the report trims it to 82
        // characters of context around the match, marked with [...].
        String largo = "a".repeat(200) + " gato " + "b".repeat(200);
        String uno = escribir(new File(carpeta.getRoot(), "uno.txt"), "El gato duerme.\nLos gatos y el Gato.\n" + largo + "\n");
        String dos = escribir(new File(carpeta.getRoot(), "sub/dos.txt"), "Un gato más.\n");
        String ruta = carpeta.getRoot().getPath();
        // Index 1 forces UTF-8, the encoding escribir uses to write the files.
        NormeVan.configCodificacion = 1;
        NormeVan.configMostrarResumenPorArchivos = false;

        // uno.txt holds gato, gatos, Gato and the long-line gato (4); sub/dos.txt holds one. That
        // gives 5 in 2 files, and "Found 4 instances." is the line for uno.txt.
        String resultado = buscar("gato", ruta, "", false, false);
        assertTrue(resultado.contains(GestorSalidas.mostrarCabecera(GestorSalidas.convertirParaHTML(uno)) + "<br>"));
        assertTrue(resultado.contains(GestorSalidas.mostrarCabecera(GestorSalidas.convertirParaHTML(dos)) + "<br>"));
        assertTrue(resultado.contains("Line 1 - El <span style='color:red'>gato</span> duerme.<br>"));
        assertTrue(resultado.contains("Line 1 - Un <span style='color:red'>gato</span> m&aacute;s.<br>"));
        assertTrue(resultado.contains("[...] " + "a".repeat(82) + " <span style='color:red'>gato</span> " + "b".repeat(82) + " [...]"));
        assertTrue(resultado.contains("Found 4 instances."));
        assertTrue(resultado.contains("Found 5 instances in 2 files after searching 2 files"));
        assertFalse(resultado.contains("<table"));

        // Match case leaves only "Gato" (1). Whole word drops "gatos", leaving 3 plus 1 = 4. Both
        // together keep the two lower-case whole words in uno.txt plus dos.txt, giving 3.
        assertTrue(buscar("Gato", ruta, "", true, false).contains("Found 1 instances in 1 files after searching 2 files"));
        assertTrue(buscar("gato", ruta, "", false, true).contains("Found 4 instances in 2 files"));
        assertTrue(buscar("gato", ruta, "", true, true).contains("Found 3 instances in 2 files"));
        // Only sub/dos.txt is searched under the filter "SUB", so the filter is expected to match
        // the "sub" folder regardless of case.
        assertTrue(buscar("gato", ruta, "SUB", false, false).contains("Found 1 instances in 1 files after searching 1 files"));

        // The summary table names files relative to the searched folder and ends with a total row.
        // The flag is turned off again at once so later searches print no table.
        NormeVan.configMostrarResumenPorArchivos = true;
        resultado = buscar("gato", ruta, "", false, false);
        NormeVan.configMostrarResumenPorArchivos = false;
        assertTrue(resultado.contains("<tr><td>uno.txt</td><td align='right'>4</td></tr><tr><td>sub/dos.txt</td><td align='right'>1</td></tr>"));
        assertTrue(resultado.contains("Total</td><td align='right' bgcolor='#eeeeee'>5</td>"));

        // A folder that does not exist gives "No files found!" in the report.
        assertTrue(buscar("gato", new File(ruta, "falta").getPath(), "", false, false).contains("No files found!"));
    }

    @Test
    public void laVentanaSigueElProgresoHastaLosResultados() throws Exception {
        escribir(new File(carpeta.getRoot(), "uno.txt"), "gato\n");
        escribir(new File(carpeta.getRoot(), "sub/dos.txt"), "perro\n");
        Simultaneo.iniciar(false, "perro", carpeta.getRoot().getPath(), "", false, false);
        // iniciado is true as soon as iniciar returns, before the thread runs, which is what the
        // window's polling relies on.
        assertTrue(Simultaneo.iniciado);
        Simultaneo busqueda = new Simultaneo();
        busqueda.start();
        busqueda.join();
        assertFalse(Simultaneo.iniciado);
        // After the join: both files are counted, parcialArchivos has caught up with the total,
        // archivoActual names a real file and additionalMessage is empty.
        assertEquals(2, NormeVan.totalArchivos);
        assertEquals(NormeVan.totalArchivos, NormeVan.parcialArchivos);
        assertTrue(new File(NormeVan.archivoActual).isFile());
        assertEquals("", Simultaneo.additionalMessage);
        assertTrue(Simultaneo.resultados.contains("Found 1 instances in 1 files after searching 2 files"));
    }

    /**
     * The timeout bounds the run, because an empty text matches with length zero at every
     * position. The expected outcome is 0 instances after scanning the one file.
     */
    @Test(timeout = 10000)
    public void unTextoVacioNoEncuentraNada() throws Exception {
        escribir(new File(carpeta.getRoot(), "uno.txt"), "gato\n");
        assertTrue(buscar("", carpeta.getRoot().getPath(), "", false, false).contains("Found 0 instances in 0 files after searching 1 files"));
    }

    @Test
    public void palabraCompletaTrataLasLetrasAcentuadasComoLetras() {
        // Arguments are text, pattern, match case, whole word and start. "ó" counts as a letter,
        // so "cami" inside "camión" is not a whole word. Ignoring case, "GATO" skips "gatos" and
        // is found at 6; matching case, it is not found.
        assertEquals(-1, NormeVan.indexOfEnhanced("el camión", "cami", false, true, 0));
        assertEquals(3, NormeVan.indexOfEnhanced("el camión", "cami", false, false, 0));
        assertEquals(6, NormeVan.indexOfEnhanced("gatos gato", "GATO", false, true, 0));
        assertEquals(-1, NormeVan.indexOfEnhanced("gatos gato", "GATO", true, true, 0));
        // tipoCaracter gives 2 for ñ, and 0 for '-' and for U+0101, a character with a diacritic
        // outside the set it recognizes.
        assertEquals(2, NormeVan.tipoCaracter('ñ'));
        assertEquals(0, NormeVan.tipoCaracter('-'));
        assertEquals(0, NormeVan.tipoCaracter('\u0101'));
    }

    @Test
    public void losCriteriosDistinguenCadaTipoDeToken() {
        // Parts are split on spaces. A plain word is type 1; a "%" prefix marks that part as
        // selected and leaves "-nc" as type 2 with value "nc". "=" gives type 3, and "." is type 0
        // with an empty value.
        Criteria criterio = new Criteria("el %-nc =Gato .");
        assertEquals(4, criterio.length);
        assertEquals(1, criterio.selected);
        assertEquals(1, criterio.types[0]);
        assertEquals("el", criterio.values[0]);
        assertEquals(2, criterio.types[1]);
        assertEquals("nc", criterio.values[1]);
        assertEquals(3, criterio.types[2]);
        assertEquals("Gato", criterio.values[2]);
        assertEquals(0, criterio.types[3]);
        assertEquals("", criterio.values[3]);
    }

    @Test
    public void convertirParaHTMLEscapaPrimeroElAmpersand() {
        // "&" is escaped before the other entities, so their own ampersands are not escaped again.
        // A newline becomes <br /> and the two spaces become two &nbsp;.
        assertEquals("a &amp; b &lt;c&gt;", GestorSalidas.convertirParaHTML("a & b <c>"));
        assertEquals("&ntilde;and&uacute; &Aacute;", GestorSalidas.convertirParaHTML("ñandú Á"));
        assertEquals("a<br />b&nbsp;&nbsp;c", GestorSalidas.convertirParaHTML("a\nb  c"));
    }
}
