/*
 * Exercises the static text and file helpers of Core and TextTools against fixed inputs. One test
 * walks a JUnit temporary folder, and the other covers number parsing, keyword matching, fragment
 * extraction, counting, case handling and number formatting. The assertions pin edge cases:
 * malformed or overflowing numbers parse to 0, keyword checks ignore accents and case, and
 * formatted decimals use a comma.
 */
package utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextToolsTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @Test
    public void recorreLasCarpetasYSusSubcarpetas() throws Exception {
        carpeta.newFile("uno.txt");
        carpeta.newFolder("sub");
        carpeta.newFile("sub/dos.txt");
        String ruta = carpeta.getRoot().getPath();
        // The root holds uno.txt and sub/dos.txt, so two files are found, with paths built as the
        // root path plus forward slashes.
        ListString archivos = Core.getFilesInSubfolders(ruta);
        assertEquals(2, archivos.length);
        assertTrue(archivos.exists(ruta + "/uno.txt"));
        assertTrue(archivos.exists(ruta + "/sub/dos.txt"));
        assertEquals(ruta + "/sub", Core.getDirectories(ruta).toText());
        assertEquals(2, Core.obtenerArchivosDeDirectorio(ruta + "/").length);
        // A missing folder yields an empty list rather than an exception.
        assertEquals(0, Core.getFilesInSubfolders(ruta + "/falta").length);
    }

    /**
     * The timeout fails the test if any helper call runs for more than ten seconds.
     */
    @Test(timeout = 10000)
    public void convierteYComparaTextos() {
        assertEquals(-42, Core.String2int("-42"));
        // Trailing letters, null, a lone sign and a value beyond the int range all parse to 0.
        assertEquals(0, Core.String2int("12a"));
        assertEquals(0, Core.String2int(null));
        assertEquals(0, Core.String2int("+"));
        assertEquals(0, Core.String2int("99999999999"));
        assertEquals(0, Core.String2double("1.2.3"), 0);
        // A comma is accepted as the decimal separator, while a second point or an inner minus
        // gives 0.
        assertEquals(3.5, Core.String2double("3,5"), 0);
        assertEquals(0, Core.String2double("5-3"), 0);
        assertTrue(Core.String2boolean("1"));
        // The literal 1 reads as true but the word true does not, and false is written as 0.
        assertFalse(Core.String2boolean("true"));
        assertEquals("0", Core.boolean2String(false));
        assertEquals("UTF-16", Core.getEncoding(3).name());

        // Matching ignores case and accents; a word prefixed with minus rejects the text when
        // present, as rojo does on the next line.
        assertTrue(Core.checkKeyWords("El Camión rojo", "camion -azul"));
        assertFalse(Core.checkKeyWords("El camión rojo", "camión -rojo"));
        assertFalse(Core.comprobarPalabrasClave("the red bike", new String[] {"red", "car"}));
        // The text between the first start marker and the next end marker is returned, or an empty
        // string when no end marker follows.
        assertEquals("b", Core.getFragment("a|b|c", "|", "|"));
        assertEquals("", Core.getFragment("a|b", "|", "#"));

        assertEquals("Arbol pinguino ñu", TextTools.normalizeTildes("Árbol pingüino ñu"));
        assertEquals("a", TextTools.getFragment("a=b", "="));
        assertEquals("12", TextTools.getFragments("<1><2><3", "<", ">").toText());
        assertEquals(1, TextTools.searchMultipleItems("perro y gato", new String[] {"gato", "perro"}));
        // In a(b(c))d the parenthesis that balances the first opening one sits at index 6.
        assertEquals(6, TextTools.searchNested("a(b(c))d", "(", ")"));
        // Both counts give 2 for aa in aaaa, so matches do not overlap; an empty pattern counts as
        // 0.
        assertEquals(2, TextTools.countInstances("aaaa", "aa"));
        assertEquals(2, TextTools.countOccurrences("aaaa", "aa"));
        assertEquals(0, TextTools.countOccurrences("aaaa", ""));
        assertEquals(3, TextTools.countWords("Hola, mundo feliz"));
        assertEquals("x_y_z", TextTools.replaceFragments("x<a>y<b>z", "<", ">", "_"));
        // The split pieces are indexed from 0, so index 1 of a;7;b is 7.
        assertEquals(7, TextTools.split4getInt("a;7;b", ";", 1));
        assertEquals("b", TextTools.split4getString("a;7;b", ";", 2));
        assertEquals("Hola Mundo", TextTools.changeCase("hola mUNDO", 3));
        // The case pattern of the model is copied: all capitals gives CASA, a leading capital
        // gives Casa.
        assertEquals("CASA", TextTools.cloneCase("casa", "ABC"));
        assertEquals("Casa", TextTools.cloneCase("casa", "Abc"));
        assertTrue(TextTools.partialMatch("ncms000", "nc"));
        assertFalse(TextTools.partialMatch("n", "nc"));
        assertTrue(TextTools.compareTextWithList("Un GATO", ListString.split("perro,gato", ",")));
        assertTrue(TextTools.isFirstUppercase("Ñu"));
        assertFalse(TextTools.isFirstUppercase("1a"));
        // Asking for more characters than the text holds gives an empty string, not the whole
        // text.
        assertEquals("", TextTools.getFirstCharacters("ab", 3));
        assertEquals("bc", TextTools.getLastCharacters("abc", 2));
        // Decimals are cut, not rounded: 2.3456 shows as 2,34, pi as 3,1415, and 1234567.5 loses
        // its fraction.
        assertEquals("2,34", TextTools.show2decimalPlaces(2.3456));
        assertEquals("3,1415", TextTools.showNumber(3.14159265));
        assertEquals("1234567", TextTools.showNumber(1234567.5));
        // One of three shows two decimals, while tiny shares keep more digits: 1 of 80000 is
        // 0.00125 percent, shown as 0,001%.
        assertEquals("33,33%", TextTools.percentage2text(1, 3));
        assertEquals("0,001%", TextTools.percentage2text(1, 80000));
        assertEquals("0,0003%", TextTools.percentage2text(3, 1000000));
        assertEquals("b", TextTools.isInList("b", new String[] {"a", "b"}));
    }
}
