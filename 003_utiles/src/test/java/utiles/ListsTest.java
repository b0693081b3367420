/*
 * Tests the utiles list classes. Each keeps its items in 1-based public arrays with a separate
 * length field, and offers set-like operations, sorting, and loading from or saving to text files.
 * Loops add up to 2100 items and then read the last slot, so adding well past a small list is
 * covered. The tests check several edge behaviours: adding an existing key again, deleting by
 * position or value, and reading a missing or partly malformed file.
 */
package utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ListsTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private String ruta(String nombre) {
        return new File(carpeta.getRoot(), nombre).getPath();
    }

    @Test
    public void listStringCreceOrdenaGuardaYResta() {
        ListString lista = new ListString();
        // Items start at index 1, so the 1100th item is at items[1100].
        for (int n = 1; n <= 1100; n++) lista.add("e" + n);
        assertEquals(1100, lista.length);
        assertEquals("e1100", lista.items[1100]);
        lista.save(ruta("lista.txt"), "UTF-8");
        ListString leida = new ListString();
        leida.load(ruta("lista.txt"), "UTF-8");
        assertTrue(leida.containSameItems(lista));

        ListString letras = ListString.split("c,b,A,b", ",");
        // Sorting puts uppercase "A" before lowercase letters, and toText joins the items with no
        // separator.
        letras.sortAlphabetically();
        assertEquals("Abbc", letras.toText());
        // getIndex gives the 1-based position of the first match. addOnlyOnce returns that
        // existing position, 3, and adds nothing.
        assertEquals(3, letras.getIndex("b"));
        assertEquals(3, letras.addOnlyOnce("b"));
        // insert places "x" at position 2 and shifts the rest up.
        letras.insert(2, "x");
        assertEquals("Axbbc", letras.toText());
        // substract and intersect return new lists with duplicates kept ("bb") and leave letras
        // unchanged; delete("b") then removes every "b".
        assertEquals("Axc", letras.substract(ListString.split("b", ",")).toText());
        assertEquals("bb", letras.intersect(ListString.split("b,z", ",")).toText());
        letras.delete("b");
        assertEquals("Axc", letras.toText());
        letras.delete(ListString.split("A,c", ","));
        assertEquals("x", letras.toText());
        letras.delete(1);
        assertEquals(0, letras.length);

        // A missing file gives an empty list instead of an exception.
        leida.load(ruta("falta.txt"));
        assertEquals(0, leida.length);
    }

    @Test
    public void listIntCreceYOpera() {
        ListInt lista = new ListInt();
        for (int n = 1; n <= 100; n++) lista.add(n * 2);
        assertEquals(100, lista.length);
        assertEquals(200, lista.items[100]);
        ListInt otra = new ListInt();
        otra.add(4);
        otra.add(7);
        // 4 is in the list and goes; 7 is not and is ignored, so 100 items become 99.
        assertEquals(99, lista.substract(otra).length);
        assertEquals("4", lista.intersect(otra).toText());
        // 9 is new, so it is appended and its position, 3, is returned.
        assertEquals(3, otra.addOnlyOnce(9));
        otra.insert(1, 5);
        assertEquals("5479", otra.toText());
        otra.delete(2);
        assertEquals("579", otra.toText());
    }

    @Test
    public void listStringCountCuentaOrdenaYCarga() throws Exception {
        ListStringCount lista = new ListStringCount();
        // addNew appends without a lookup. add on an existing item raises its count, so e5 reaches
        // 3 and e7 1 + 2 = 3, and the total is 2100 + 4 = 2104.
        for (int n = 1; n <= 2100; n++) lista.addNew("e" + n);
        assertEquals(2100, lista.length);
        lista.add("e5");
        lista.add("e5");
        lista.add("e7", 2);
        lista.sortDescending();
        assertEquals("e5", lista.items[1]);
        assertEquals(3, lista.counts[1]);
        assertEquals("e7", lista.items[2]);
        assertEquals(2104, lista.getCumulativeCount());

        // Loading adds up repeated keys (casa 3 + 2 = 5) and skips the line without a count,
        // leaving 2 items.
        java.nio.file.Files.write(new File(ruta("cuentas.txt")).toPath(), "casa\t3\nperro\t1\ncasa\t2\nsolo\n".getBytes("UTF-8"));
        ListStringCount cargada = new ListStringCount();
        cargada.load(ruta("cuentas.txt"), "UTF-8");
        assertEquals(2, cargada.length);
        assertEquals(5, cargada.counts[cargada.getIndex("casa")]);
        assertEquals(1, cargada.getMaximumCount());
        ListStringCount otra = new ListStringCount();
        otra.add("perro");
        // substract drops perro and leaves casa first; insersect keeps the one shared item.
        assertEquals("casa", cargada.substract(otra).items[1]);
        assertEquals(1, cargada.insersect(otra).length);
        cargada.sortAlphabetically();
        // After sorting, deleting position 1 removes casa, and perro moves up with its count.
        cargada.delete(1);
        assertEquals("perro", cargada.items[1]);
        assertEquals(1, cargada.counts[1]);
    }

    @Test
    public void listasDeTextoConNumero() {
        ListStringDouble dobles = new ListStringDouble();
        // addOnlyOnce on an existing key adds to its number, so a is 1.5 + 2 = 3.5. The ascending
        // sort puts b (0.5) first.
        dobles.addOnlyOnce("a", 1.5);
        dobles.addOnlyOnce("b", 0.5);
        dobles.addOnlyOnce("a", 2);
        dobles.sortByNumbers();
        assertEquals("b", dobles.items[1]);
        assertEquals(3.5, dobles.numbers[2], 0);
        dobles.delete(1);
        assertEquals(1, dobles.getIndex("a"));

        ListStringInt enteros = new ListStringInt();
        // Items are added from e100 down, and the ascending sort by number reverses them: e1
        // first, e100 at 100.
        for (int n = 100; n >= 1; n--) enteros.add("e" + n, n);
        enteros.sortByNumber();
        assertEquals("e1", enteros.items[1]);
        assertEquals(100, enteros.numbers[100]);
        enteros.delete(1);
        assertEquals(99, enteros.length);
        assertEquals("e2", enteros.items[1]);

        ListStringIntCount indices = new ListStringIntCount();
        for (int n = 1; n <= 2100; n++) indices.addNew("e" + n, n);
        // add on an existing item returns its position, 5, raises the count and keeps the first
        // index 5, not 99. The case-insensitive add matches "E5" too, so the count is 3 and the
        // total 2102.
        assertEquals(5, indices.add("e5", 99));
        indices.addCaseInsensitive("E5", 98);
        indices.sortDescending();
        assertEquals("e5", indices.items[1]);
        assertEquals(5, indices.indexes[1]);
        assertEquals(3, indices.counts[1]);
        assertEquals(2102, indices.getCumulativeCount());
        indices.remove(1);
        assertEquals(2099, indices.length);
    }

    @Test
    public void listasDePares() {
        ListStringString pares = new ListStringString();
        for (int n = 1; n <= 31; n++) pares.add("k" + n, "v" + n);
        // Deleting by position shifts later pairs down, so after removing 31 and 1 the first key
        // is k2 and 29 remain.
        pares.delete(31);
        pares.delete(1);
        assertEquals(29, pares.length);
        assertEquals("k2", pares.items[1][0]);
        // Pairs already present are skipped; k1 and k31 to k40 are added, making 40.
        for (int n = 1; n <= 40; n++) pares.addOnlyOnce("k" + n, "v" + n);
        assertEquals(40, pares.length);
        pares.save(ruta("pares.txt"));
        ListStringString leidos = new ListStringString();
        leidos.load(ruta("pares.txt"));
        assertEquals(40, leidos.length);
        // A save and reload keeps each pair at the same position.
        assertEquals(leidos.getIndex("k5", "v5"), pares.getIndex("k5", "v5"));
        ListStringString resta = new ListStringString();
        resta.add("k5", "v5");
        leidos.substract(resta);
        // substract changes leidos itself, and getIndex gives 0 for a missing pair.
        assertEquals(0, leidos.getIndex("k5", "v5"));
        leidos.sortByLength();
        // The sort puts the longest keys first; no key is longer than three characters.
        assertEquals(3, leidos.items[1][0].length());

        ListStringStringCount cuentas = new ListStringStringCount();
        // add on an existing pair adds to its number: a7 reaches 1 + 4 = 5 and a8 2. The sort by
        // count puts a7 first, and exists looks at the first string.
        for (int n = 1; n <= 1100; n++) cuentas.addNew("a" + n, "b", 1);
        cuentas.add("a7", "b", 4);
        cuentas.add("a8", "b");
        cuentas.sortByCount();
        assertEquals("a7", cuentas.items[1][0]);
        assertEquals(5, cuentas.numbers[1]);
        assertTrue(cuentas.exists("a1100"));
        cuentas.delete(1);
        assertFalse(cuentas.exists("a7"));
        cuentas.clear();
        cuentas.add("x", "y", 3);
        cuentas.add("x", "y", 3);
        cuentas.save(ruta("cuentas.txt"), "UTF-8");
        cuentas.load(ruta("cuentas.txt"), "UTF-8");
        assertEquals(1, cuentas.length);
        assertEquals(1, cuentas.numbers[1]);

        ListStringStringIntCount tripletes = new ListStringStringIntCount();
        tripletes.add("a", "b", 4);
        tripletes.add("a", "b", 9);
        tripletes.add("a", "c", 9);
        // The same pair again raises its number to 2 and keeps the first index, 4; a different
        // second string makes a new entry.
        assertEquals(2, tripletes.length);
        assertEquals(4, tripletes.indexes[1]);
        assertEquals(2, tripletes.numbers[1]);
    }
}
