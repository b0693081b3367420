/*
 * Checks that settings written through one Setup instance and saved are read back by a fresh Setup
 * initialised on the same file in a JUnit temporary folder, covering repeated keys, replacement,
 * typed reads and deletion.
 */
package utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SetupTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @Test
    public void guardaYLeeLosAjustes() {
        String ruta = new File(carpeta.getRoot(), "setup.xml").getPath();
        Setup ajustes = new Setup();
        ajustes.init(ruta);
        ajustes.add("nombre", "uno");
        ajustes.add("nombre", "dos");
        // With uno and dos stored, the read-back list is uno,tres, so a single-value addReplace
        // overwrites only the latest value.
        ajustes.addReplace("nombre", "tres");
        ajustes.addReplace("total", 5);
        ajustes.add("activo", "1");
        ajustes.add("ruta", "a");
        ajustes.add("ruta", "b");
        // Replacing with a list drops both a and b; toText joins the read-back values with no
        // separator as cd.
        ajustes.addReplace("ruta", ListString.split("c,d", ","));
        ajustes.add("borrar", "x");
        ajustes.deleteByKey("borrar");
        ajustes.save();

        Setup leidos = new Setup();
        // The second instance sees only what save wrote to the file.
        leidos.init(ruta);
        assertEquals("tres", leidos.getValueString("nombre"));
        assertTrue(leidos.getListByKey("nombre").containSameItems(ListString.split("uno,tres", ",")));
        assertEquals(5, leidos.getValueInt("total"));
        assertTrue(leidos.getValueBoolean("activo"));
        // A stored 5 reads as false, so getValueBoolean does not treat every non-zero number as
        // true.
        assertFalse(leidos.getValueBoolean("total"));
        assertEquals("cd", leidos.getListByKey("ruta").toText());
        // A deleted key reads back as an empty string.
        assertEquals("", leidos.getValueString("borrar"));
        assertEquals("<data key=\"k\" value=\"v\"/>", leidos.encode("k", "v"));
    }
}
