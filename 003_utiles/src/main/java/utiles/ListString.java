package utiles;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * This class contains methods for manipulating a one based list of String objects
 */
public class ListString {

    /**
     * Slot 0 is never used; item n lives in items[n], so the default array holds 1023 items before
     * add doubles it.
     */
    public String[] items = new String[1024];
    public int length = 0;

    /**
     * Instantiates a new empty list with room for 1024 elements
     */
    public ListString() {
        length = 0;
    }

    /**
     * This allows you to override the maximum number of elements for the array of items
     *
     * @param maxLength The size of the array i.e. items.length
     */
    public ListString(int maxLength) {
        items = new String[maxLength];
        length = 0;
    }

    /**
     * Adds an item to the list of 'items', growing the array when it is full
     *
     * @param item The String object you wish to add to the list
     *
     * @return The index where the item was added
     */
    public int add(String item) {
        int resultado = 0;
        // The limit keeps index length + 1 inside the array, given that slot 0 is unused.
        if (length + 1 < items.length) {
            length++;
            items[length] = item;
            resultado = length;
        } else {
            // The old items are kept in a copy while the array is reallocated at twice its size,
            // e.g. 1024 slots become 2048; the recursive call then finds room.
            String[] copiaElementos = new String[items.length + 1];
            for (int n = 1; n <= length; n++) {
                copiaElementos[n] = items[n];
            }
            items = new String[items.length * 2];
            for (int n = 1; n <= length; n++) {
                items[n] = copiaElementos[n];
            }
            resultado = add(item);
        }
        return resultado;
    }

    /**
     * Adds an element of class ListString onto this list of items
     *
     * @param newList A list of String objects to add onto the end of the current list
     */
    public void add(ListString newList) {
        // The length is read once, so a list added to itself is copied once.
        for (int n = 1, total = newList.length; n <= total; n++) {
            add(newList.items[n]);
        }
    }

    /**
     * Add a set a new String objects to the list
     *
     * @param items The String objects to add
     */
    public void add(String[] items) {
        // The array is zero-based, unlike this list, so every element from 0 to items.length - 1
        // is appended.
        for (int n = 0; n < items.length; n++) {
            add(items[n]);
        }
    }

    /**
     * Add a list of items to the current list providing they don't already exist in the current list
     *
     * @param newList - Add a list of items to the current list providing they don't already exist in the current list
     */
    public void addOnlyOnce(ListString newList) {
        for (int n = 1; n <= newList.length; n++) {
            addOnlyOnce(newList.items[n]);
        }
    }

    /**
     * Adds an item to the list unless this pre-exists in the list then it does nothing
     *
     * @param item A String object you wish to add onto the end of the list of strings, whereby it is only added only if it not already
     *             pre-existing
     *
     * @return It will return the index of the item if it pre-exists in the list, or if it didn't pre-exist the index of where it was added
     */
    public int addOnlyOnce(String item) {
        // Matching uses equals, so it is exact and case-sensitive; "Casa" and "casa" become two
        // entries.
        int yaExiste = getIndex(item);
        if (yaExiste == 0) {
            yaExiste = add(item);
        }
        return yaExiste;
    }

    /**
     * Adds an item to the list unless this pre-exists in the list, ignoring case, then it does nothing
     *
     * @param item A String object you wish to add onto the end of the list of strings, whereby it is only added only if it not already
     *             pre-existing
     *
     * @return It will return the index of the item if it pre-exists in the list, or if it didn't pre-exist the index of where it was added
     */
    public int addOnlyOnceCaseInsensitive(String item) {
        int yaExiste = getIndexCaseInsensitive(item);
        if (yaExiste == 0) {
            yaExiste = add(item);
        }
        return yaExiste;
    }

    /**
     * Inserts the string given at the designated position in the list
     *
     * @param index     The position in the list where the item should be inserted
     * @param item The String to be inserted
     */
    public void insert(int index, String item) {
        // The empty string only makes room for one more item; every item from index upwards then
        // moves up one before the new item is stored.
        add("");
        for (int n = length; n > index; n--) {
            items[n] = items[n - 1];
        }
        items[index] = item;
    }

    /**
     * This loads each line of a file as an item, using the default charset
     *
     * @param filepath     The file path of the file you wish to load
     */
    public void load(String filepath) {
        // The default charset depends on the platform, so a file saved and loaded on different
        // machines may decode differently.
        Charset charset = Charset.defaultCharset();
        load(filepath, charset);
    }

    /**
     * This loads each line of a file as an item
     *
     * @param filepath     The file path of the file you wish to load
     * @param encoding The character encoding specified according to the standard coding defined in the Core class
     */
    public void load(String filepath, int encoding) {
        Charset charset = Core.getEncoding(encoding);
        load(filepath, charset);
    }

    /**
     * This loads each line of a file as an item
     *
     * @param filepath     The file path of the file you wish to load
     * @param encoding The name of the character encoding as used by the Charset class
     */
    public void load(String filepath, String encoding) {
        Charset charset = Charset.forName(encoding);
        load(filepath, charset);
    }

    /**
     * This loads each line of a file as an item, replacing the current contents of the list
     *
     * @param filepath     The file path of the file you wish to load
     * @param charset The character encoding as defined in the Charset class;
     *                     e.g. Charset.forName("ISO-8859-15");
     */
    public void load(String filepath, Charset charset) {
        // The list is cleared before the file is opened, so a failed load leaves the list empty
        // rather than unchanged.
        length = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(filepath), charset))) {
            // An empty file is handled like a read error: the exception is printed and the list
            // stays empty.
            if (in.ready() == false) {
                throw new IOException();
            }
            String linea;
            // readLine removes "\n", "\r" and "\r\n" terminators, so items hold the line text
            // only.
            while ((linea = in.readLine()) != null) {
                add(linea);
            }
        } catch (IOException e) {
            // Errors are printed and not rethrown; callers only see the resulting list length.
            System.out.println(e);
        }
    }

    /**
     * This saves each item as a line of a file, using the default charset
     *
     * @param filepath     The file path of the file you wish to save
     */
    public void save(String filepath) {
        Charset charset = Charset.defaultCharset();
        save(filepath, charset);
    }

    /**
     * This saves each item as a line of a file
     *
     * @param filepath         The file path of the file you wish to save
     * @param charset The name of the character encoding as used by the Charset class
     */
    public void save(String filepath, String charset) {
        save(filepath, Charset.forName(charset));
    }

    /**
     * This saves each item as a line of a file
     *
     * @param filepath         The file path of the file you wish to save
     * @param charset the character encoding as defined in the Charset class; e.g. Charset.forName("ISO-8859-15");
     */
    public void save(String filepath, Charset charset) {
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filepath), charset))) {
            // An existing file is overwritten. Each item is followed by the platform line
            // separator, so a file written here loads back into the same items.
            for (int n = 1; n <= length; n++) {
                out.write(items[n]);
                out.newLine();
            }
        } catch (IOException e) {
            System.out.println(e);
        }
    }

    /**
     * Removes an item from the list (and thereby preventing it from being counted as an element during future scans of the list
     *
     * @param index The element position of the item in the list you wish to delete. This is one based like the rest of the list handling methods
     *             in this class
     */
    public void delete(int index) {
        for (int n = index; n <= length - 1; n++) {
            items[n] = items[n + 1];
        }
        length--;
    }

    /**
     * Reads through the list deleting any occurrence of the items in the list given.
     *
     * @param listToDelete A list of the ListString items you wish to delete
     */
    public void delete(ListString listToDelete) {
        int m = 1;
        // m is not advanced after a deletion, because the next item has just shifted into slot m;
        // advancing would skip adjacent matches.
        while (m <= length) {
            if (listToDelete.getIndex(items[m]) > 0) {
                delete(m);
            } else {
                m++;
            }
        }
    }

    /**
     * Returns the position in the list of an element or zero if the element didn't exist
     *
     * @param item The element you wish to match
     *
     * @return The index position of where this String object was found
     */
    public int getIndex(String item) {
        int index = 0;
        for (int n = 1; n <= length; n++) {
            // A null argument never matches and gives 0, but every stored item up to length must
            // be non-null. There is no early exit, so with duplicates the last index wins.
            if (items[n].equals(item)) {
                index = n;
            }
        }
        return index;
    }

    /**
     * Returns the index of a string without regard for the case of the text
     *
     * @param item The string to analyse
     *
     * @return The position of the matching string
     */
    public int getIndexCaseInsensitive(String item) {
        int index = 0;
        // Both sides are lower-cased with the default locale before comparing.
        String elementoComprobado = item.toLowerCase();
        for (int n = 1; n <= length; n++) {
            if (items[n].toLowerCase().equals(elementoComprobado)) {
                index = n;
            }
        }
        return index;
    }

    /**
     * Returns the items of the list concatenated in a single String, without separators
     *
     * @return A String containing all the items in this list
     */
    public String toText() {
        String resultado = "";
        for (int n = 1; n <= length; n++) {
            // No separator is added, so ["ab", "c"] and ["a", "bc"] both give "abc".
            resultado += items[n];
        }
        return resultado;
    }

    /**
     * Replaces the elements of the current list with all the elements from the given list
     *
     * @param newList The list you wish to copy
     */
    public void copy(ListString newList) {
        // Reuses the current array; old values past the new length stay in it but are never read.
        length = 0;
        for (int n = 1; n <= newList.length; n++) {
            add(newList.items[n]);
        }
    }

    /**
     * Exchanges two elements in array from and to the list
     *
     * @param index1 The one based index of one the items
     * @param index2 The one-based position of the other item
     */
    public void swap(int index1, int index2) {
        String intercambio = items[index1];
        items[index1] = items[index2];
        items[index2] = intercambio;
    }

    /**
     * Substract one list of elements from the current list and return the substracted list
     *
     * @param newList The list you wish to substract
     *
     * @return The items of the current list that are not in the given list
     */
    public ListString substract(ListString newList) {
        ListString listaRestada = new ListString();
        for (int n = 1; n <= length; n++) {
            // Every item of this list costs a full scan of newList; duplicates in this list are
            // all kept.
            int existe = newList.getIndex(items[n]);
            if (existe == 0) {
                listaRestada.add(items[n]);
            }
        }
        return listaRestada;
    }

    /**
     * Get the matching elements from a list. Basically this compares two lists and returns the items that are common to both
     *
     * @param newList The list to intersect with
     *
     * @return The list of elements that the two lists have in common
     */
    public ListString intersect(ListString newList) {
        ListString listaIntersectada = new ListString();
        for (int n = 1; n <= length; n++) {
            int existe = newList.getIndex(items[n]);
            if (existe > 0) {
                listaIntersectada.add(items[n]);
            }
        }
        return listaIntersectada;
    }

    /**
     * Splits the input string into a ListString object. This is useful for separating lines of text read from a file or other text source
     * with a single common delimeter used to denote different fields in the string
     *
     * @param text    - The full string you want to split into ListString object representing all of the words in the string
     * @param divider - The regular expression used to denote different fields in the String
     *
     * @return A ListString object storing all of the items in the delimited String object
     */
    public static ListString split(String text, String divider) {
        ListString newList = new ListString();
        newList.length = 0;
        // divider is a regular expression, so "." or "|" must be escaped, e.g. "\\." splits "a.b"
        // into "a" and "b". Trailing empty fields are dropped: "a,b,," with "," gives 2 items, and
        // "" gives one empty item.
        String[] datos = text.split(divider);
        for (int n = 0; n < datos.length; n++) {
            newList.add(datos[n]);
        }
        return newList;
    }

    /**
     * Returns true if an element pre-exists in a list
     *
     * @param item The String to match to a word in the list
     *
     * @return True if the item is found in the list
     */
    public boolean exists(String item) {
        boolean result = false;
        for (int n = 1; n <= length; n++) {
            if (items[n].equals(item)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Sorts the list according to the length of each string, so the longest string will be placed first
     */
    public void orderByLength() {
        // Exchange sort, quadratic in length and not stable: [a, b, cc] becomes [cc, b, a],
        // reversing the two equal-length items.
        for (int n = 1; n <= length; n++) {
            for (int m = n + 1; m <= length; m++) {
                if (items[n].length() < items[m].length()) {
                    swap(n, m);
                }
            }
        }
    }

    /**
     * Sorts the list in ascending alphabetical order, ignoring case
     */
    public void sortAlphabetically() {
        for (int n = 1; n <= length; n++) {
            for (int m = n + 1; m <= length; m++) {
                // Items that differ only in case compare as equal, and their relative order is not
                // kept.
                if (items[n].compareToIgnoreCase(items[m]) > 0) {
                    swap(n, m);
                }
            }
        }
    }

    /**
     * This will flip the order of items in the list so the last item listed becomes the first and so on
     */
    public void flip() {
        // Only length / 2 swaps are needed; with an odd length the middle item stays in place,
        // e.g. for 5 items 1 swaps with 5 and 2 with 4.
        for (int n = 1; n <= length / 2; n++) {
            String intercambio = items[n];
            items[n] = items[length - n + 1];
            items[length - n + 1] = intercambio;
        }
    }

    /**
     * Outputs the number of items followed by all the items, starting from the first
     */
    public void show() {
        System.out.println("*Items:" + length);
        for (int n = 1; n <= length; n++) {
            System.out.println(items[n]);
        }
    }

    /**
     * Sorts the list according to the length of each string. So the longest string will be placed first and so on for each successive
     * string in the list
     */
    public void sortByLength() {
        // Same ordering as orderByLength, with the same handling of equal lengths.
        for (int n = 1; n <= length; n++) {
            for (int m = n + 1; m <= length; m++) {
                if (items[n].length() < items[m].length()) {
                    swap(n, m);
                }
            }
        }
    }

    /**
     * Returns true if both lists have the same length and the same items in the same order. Lists with the same items in a
     * different order are not considered equal
     *
     * @param newList The list to compare with
     *
     * @return - True if each of the items in this list is equal to the item at the same position in the list provided
     */
    public boolean containSameItems(ListString newList) {
        boolean result = false;
        // Lists of different length are never equal; two empty lists are.
        if (length == newList.length) {
            result = true;
            for (int n = 1; n <= length; n++) {
                if (items[n].equals(newList.items[n]) == false) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Reads through the list deleting any occurrence of the item given.
     *
     * @param itemToDelete The String you wish to delete
     */
    public void delete(String itemToDelete) {
        int n = 1;
        // n is not advanced after a deletion, because the next item has just shifted into slot n.
        while (n <= length) {
            if (items[n].equals(itemToDelete)) {
                delete(n);
            } else {
                n++;
            }
        }
    }
}
