/*
 * Checks Nucleo's helpers: the event log written into the program's folder, text-to-number and
 * text-to-boolean conversion, choosing a charset by index, removing accents, and formatting
 * numbers with a comma as the decimal separator. The log file is deleted after every test, so each
 * test starts without one.
 */
package normeVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class NucleoTest {

    /**
     * The log path is the folder from obtenerRutaEjecutable plus registro.txt; the test expects
     * that folder to end with a slash.
     */
    private final File registro = new File(Nucleo.obtenerRutaEjecutable() + "registro.txt");

    @After
    public void borrarRegistro() {
        registro.delete();
    }

    @Test
    public void registrarEventoAnadeUnaLineaEnLaCarpetaDelPrograma() throws Exception {
        assertTrue(Nucleo.obtenerRutaEjecutable().endsWith("001_normeVan/"));
        // Also deleted here, because a log left by an earlier run would make the count larger than
        // 2.
        registro.delete();
        Nucleo.registrarEvento("primero");
        Nucleo.registrarEvento("segundo");
        List<String> lineas = Files.readAllLines(registro.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lineas.size());
        // Each line is expected to be a yyyy-MM-dd HH:mm:ss timestamp, a space, then the message.
        assertTrue(lineas.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d primero"));
        assertTrue(lineas.get(1).endsWith(" segundo"));
    }

    @Test
    public void conversionesDeTextoYNumero() {
        assertEquals(7, Nucleo.String2int("+7"));
        assertEquals(-12, Nucleo.String2int("-12"));
        // Bad input gives 0, not an exception: "7a", the exponent form "1e5" and "1.2.3" all give
        // 0, while a leading + or - is accepted.
        assertEquals(0, Nucleo.String2int("7a"));
        assertEquals(-2.5, Nucleo.String2double("-2.5"), 0);
        assertEquals(0, Nucleo.String2double("1e5"), 0);
        // Only non-zero numeric text is true: "2" is true; "0", "si" and a bare "+" are false.
        assertTrue(Nucleo.String2boolean("2"));
        assertFalse(Nucleo.String2boolean("0"));
        assertFalse(Nucleo.String2boolean("si"));
        assertFalse(Nucleo.String2boolean("+"));
        assertEquals(0, Nucleo.String2double("1.2.3"), 0);
        assertEquals("1", Nucleo.boolean2String(true));
        assertEquals(Charset.forName("ISO-8859-15"), Nucleo.obtenerCodificacion(2));
        // An index with no known encoding, such as 7, falls back to the platform default charset.
        assertEquals(Charset.defaultCharset(), Nucleo.obtenerCodificacion(7));
        assertFalse(Nucleo.obtenerMarcaHora().contains(":"));
    }

    @Test
    public void quitarTildesYMostrarNumero() {
        assertEquals("Arbol ñandu", Nucleo.quitarTildes("Árbol ñandú"));
        // Decimals are cut rather than rounded (3.14159265 gives 3,1415, 1234567.5 gives 1234567),
        // and 12345678.0 comes out in exponent form.
        assertEquals("3,1415", Nucleo.mostrarNumero(3.14159265));
        assertEquals("2,5", Nucleo.mostrarNumero(2.5));
        assertEquals("1234567", Nucleo.mostrarNumero(1234567.5));
        assertEquals("1,2345678E7", Nucleo.mostrarNumero(12345678.0));
    }
}
