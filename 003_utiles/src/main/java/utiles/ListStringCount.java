package utiles;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * A one based list of String objects, each with an associated count.
 * <p>
 * 'counts' contains the count for each String object at the same index in the 'items' array. So for example if the item
 * in slot 2 is the word 'mouse' then counts[2] will contain the count for the String 'mouse' (i.e. the number of times
 * this word was counted)
 */
public class ListStringCount {

    /**
     * items and counts are parallel arrays of the same size: item n and its count share index n,
     * slot 0 is never used, and every method that moves an item moves its count with it.
     */
    public String[] items = new String[2048];
    public int[] counts = new int[2048];
    public int length = 0;

    /**
     * Empties the list
     */
    public void delete() {
        length = 0;
    }

    /**
     * Adds an item with a count of 1, or increments its count if it already exists in the list
     *
     * @param item The String object to add
     *
     * @return The index of the item in the list
     */
    public int add(String item) {
        int resultado = 0;
        int index = 0;
        // The scan is exact and case-sensitive with no early exit; addCaseInsensitive is the
        // variant that merges by case.
        for (int n = 1; n <= length; n++) {
            if (items[n].equals(item)) {
                index = n;
            }
        }
        if (index == 0) {
            resultado = addNew(item);
        } else {
            counts[index]++;
            resultado = index;
        }
        return resultado;
    }

    /**
     * Adds an item with the given count, or adds the count to the existing entry if the item already exists in the list
     *
     * @param item A String object you wish to add onto the end of the list of strings
     * @param count The number to associate with this string - the count for each word in the text
     */
    public void add(String item, int count) {
        int indiceExistente = 0;
        for (int n = 1; n <= length; n++) {
            if (items[n].equals(item)) {
                indiceExistente = n;
            }
        }
        if (indiceExistente == 0) {
            addNew(item, count);
        } else {
            // The count is added as given, so zero or negative counts are accepted; a new item
            // keeps its count even when it is zero.
            counts[indiceExistente] += count;
        }
    }

    /**
     * Adds the items and counts of another ListStringCount onto this list
     *
     * @param list The list whose items and counts are added
     */
    public void add(ListStringCount list) {
        for (int n = 1; n <= list.length; n++) {
            add(list.items[n], list.counts[n]);
        }
    }

    /**
     * Adds an item to the list of 'items'
     *
     * @param item The String object you wish to add to the list
     * @param count The count associated with this value
     */
    public void addNew(String item, int count) {
        // At most items.length - 1 entries fit before doubling, e.g. 2047 for the default 2048.
        if (length + 1 < items.length) {
            length++;
            items[length] = item;
            counts[length] = count;
        } else {
            doubleMaximumLength();
            addNew(item, count);
        }
    }

    /**
     * Add a string to the list without regard for the case of this string. Matching strings will all be added to the same entry for incrementing the value associated with it. Matching
     * strings are added to the last entry found in the list where it occurs
     *
     * @param item The string to add
     */
    public void addCaseInsensitive(String item) {
        int indiceExistente = 0;
        for (int n = 1; n <= length; n++) {
            // The first spelling added is the one stored: "Casa" then "casa" gives one entry
            // "Casa" with count 2.
            if (items[n].toLowerCase().equals(item.toLowerCase())) {
                indiceExistente = n;
            }
        }
        if (indiceExistente == 0) {
            addNew(item);
        } else {
            counts[indiceExistente]++;
        }
    }

    /**
     * Adds an item as a new entry with a count of 1, without checking whether it already exists
     *
     * @param item A String object you wish to add onto the end of the list of strings
     *
     * @return The index where the item was added
     */
    public int addNew(String item) {
        int resultado = 0;
        if (length + 1 < items.length) {
            length++;
            items[length] = item;
            counts[length] = 1;
            resultado = length;
        } else {
            doubleMaximumLength();
            resultado = addNew(item);
        }
        return resultado;
    }

    /**
     * This method doubles the maximum length of the array of 'items'.
     */
    public void doubleMaximumLength() {
        // The copies only need the live slots 1 to length; both arrays are then doubled together,
        // e.g. 2048 to 4096, so they stay the same size.
        String[] copiaElementos = new String[length + 1];
        int[] copiaNumeroElementos = new int[length + 1];
        for (int n = 1; n <= length; n++) {
            copiaElementos[n] = items[n];
            copiaNumeroElementos[n] = counts[n];
        }
        items = new String[items.length * 2];
        counts = new int[counts.length * 2];
        for (int n = 1; n <= length; n++) {
            items[n] = copiaElementos[n];
            counts[n] = copiaNumeroElementos[n];
        }
    }

    /**
     * Sorts the list by count in descending order, keeping the 'items' and 'counts' arrays in line with one another
     */
    public void sortDescending() {
        // Ties keep no guaranteed order; items and counts are swapped together so they stay
        // paired.
        for (int n = 1; n < length; n++) {
            for (int m = n + 1; m <= length; m++) {
                if (counts[m] > counts[n]) {
                    String intercambio0 = items[n];
                    int intercambio1 = counts[n];
                    items[n] = items[m];
                    counts[n] = counts[m];
                    items[m] = intercambio0;
                    counts[m] = intercambio1;
                }
            }
        }
    }

    /**
     * Returns the sum of the counts of all the entries in the ListStringCount object
     *
     * @return The sum of all the counts
     */
    public int getCumulativeCount() {
        int totalAcumulado = 0;
        for (int n = 1; n <= length; n++) {
            totalAcumulado += counts[n];
        }
        return totalAcumulado;
    }

    /**
     * Returns the index of the entry with the greatest count. The greatest value is taken from the 'counts' array and the corresponding
     * index in the 'items' array is returned
     *
     * @return The index of the entry with the maximum count
     */
    public int getMaximumCount() {
        // Starts at index 1, so an empty list also gives 1, which is not a live entry; ties keep
        // the first: counts [3, 5, 5] give 2.
        int resultado = 1;
        for (int n = 2; n <= length; n++) {
            if (counts[n] > counts[resultado]) {
                resultado = n;
            }
        }
        return resultado;
    }

    /**
     * Exchanges two elements and their counts in the list
     *
     * @param indice1 The one based index of one the items
     * @param indice2 The one-based position of the other item
     */
    public void swap(int indice1, int indice2) {
        String intercambioCadena = items[indice1];
        items[indice1] = items[indice2];
        items[indice2] = intercambioCadena;
        int intercambioNumero = counts[indice1];
        counts[indice1] = counts[indice2];
        counts[indice2] = intercambioNumero;
    }

    /**
     * Replaces the elements of the current list with all the items and counts from the given list
     *
     * @param newList The list you wish to copy
     */
    public void copy(ListStringCount newList) {
        // add(item, count) merges repeated items of newList into one entry with the summed count.
        length = 0;
        for (int n = 1; n <= newList.length; n++) {
            add(newList.items[n], newList.counts[n]);
        }
    }

    /**
     * Returns a list with the items of the current list that don't appear in the given list, keeping their counts
     *
     * @param newList A ListStringCount object to substract
     *
     * @return The ListStringCount minus the list to substract
     */
    public ListStringCount substract(ListStringCount newList) {
        ListStringCount listaRestada = new ListStringCount();
        for (int n = 1; n <= length; n++) {
            int existe = newList.getIndex(items[n]);
            if (existe == 0) {
                // Repeated items of this list are merged in the result with their counts summed.
                listaRestada.add(items[n], counts[n]);
            }
        }
        return listaRestada;
    }

    /**
     * Returns a list containing the elements of the current list that also appear in the new list, with the counts of the
     * current list
     *
     * @param newList A ListStringCount object that will be intersected with this list object
     *
     * @return The ListStringCount of overlapping strings and counts
     */
    public ListStringCount insersect(ListStringCount newList) {
        ListStringCount listaInterseccion = new ListStringCount();
        for (int n = 1; n <= length; n++) {
            int existe = newList.getIndex(items[n]);
            if (existe != 0) {
                listaInterseccion.add(items[n], counts[n]);
            }
        }
        return listaInterseccion;
    }

    /**
     * Outputs all the words, along with their occurrence
     */
    public void show() {
        System.out.println("*Items:" + length);
        for (int n = 1; n <= length; n++) {
            System.out.println(items[n] + "-" + counts[n]);
        }
    }

    /**
     * Gets the position in the list of an element
     *
     * @param item The element you wish to match
     *
     * @return The index position of where this String object was found, or zero if it didn't exist
     */
    public int getIndex(String item) {
        int index = 0;
        for (int n = 1; n <= length; n++) {
            if (items[n].equals(item)) {
                index = n;
            }
        }
        return index;
    }

    /**
     * This overloads the method if you wish to specify the encoding as a string according to the standard given in the Charset class
     *
     * @param filepath     The file path of the file you wish to load
     * @param encoding The name of the character encoding as used by the Charset class; e.g. "ISO-8859-15"
     */
    public void load(String filepath, String encoding) {
        Charset charset = Charset.forName(encoding);
        load(filepath, charset);
    }

    /**
     * This loads a list of items and counts from a file with one tab separated item and count per line
     *
     * @param filepath     The file path of the file you wish to load
     * @param charset the character encoding as defined in the Charset class; e.g. Charset.forName("ISO-8859-15");
     */
    public void load(String filepath, Charset charset) {
        // The list is cleared before the file is opened, so a failed or empty file leaves the list
        // empty.
        length = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(filepath), charset))) {
            if (in.ready() == false) {
                throw new IOException();
            }
            String linea;
            while ((linea = in.readLine()) != null) {
                // Each line must be "item<tab>count"; lines without exactly two fields are
                // skipped, a non-numeric count becomes 0, and repeated items are summed: "casa\t3"
                // and "casa\t2" give casa 5. "casa\t" has one field once the trailing empty field
                // is dropped, so it is skipped.
                String[] data = linea.split("\t");
                if (data.length == 2) {
                    add(data[0], Core.String2int(data[1]));
                }
            }
        } catch (IOException e) {
            System.out.println(e);
        }
    }

    /**
     * Removes an item from the list (and thereby preventing it from being counted as an element during future scans of the list
     *
     * @param indice The element position of the item in the list you wish to delete. This is one based like the rest of the list handling methods
     *             in this class
     */
    public void delete(int indice) {
        // Items and counts shift down together; index must lie between 1 and length.
        for (int n = indice; n < length; n++) {
            items[n] = items[n + 1];
            counts[n] = counts[n + 1];
        }
        length--;
    }

    /**
     * Adds each item of a ListString onto this list, incrementing the count of items that already exist
     *
     * @param list A list of String objects to add
     */
    public void add(ListString list) {
        // Each occurrence counts once, so [a, b, a] adds a with 2 and b with 1.
        for (int n = 1; n <= list.length; n++) {
            add(list.items[n]);
        }
    }

    /**
     * Sorts the list in ascending alphabetical order, ignoring case
     */
    public void sortAlphabetically() {
        for (int n = 1; n <= length; n++) {
            for (int m = n + 1; m <= length; m++) {
                if (items[n].compareToIgnoreCase(items[m]) > 0) {
                    swap(n, m);
                }
            }
        }
    }
}
