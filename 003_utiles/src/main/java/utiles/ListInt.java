package utiles;

/**
 * A dynamic, self-managed list of int values. Items are stored one based in the 'items' array, so you don't have
 * to keep track of the position of elements in the array
 */
public class ListInt {

    /**
     * Slot 0 is never used; item n lives in items[n], so an array of size s holds s - 1 items
     * before growing, e.g. 63 for the default 64.
     */
    public int[] items = new int[64];
    public int length = 0;

    /**
     * Basic constructor with no arguments
     */
    public ListInt() {
        length = 0;
    }

    /**
     * This creates a list of the specific length
     *
     * @param total The size of the array
     */
    public ListInt(int total) {
        // total must be positive: growth doubles the current size, so a size of 0 never gains
        // room.
        items = new int[total];
        length = 0;
    }

    /**
     * Adds an item to the list of 'items', growing the array when it is full
     *
     * @param item The number you wish to add to the list
     *
     * @return The index where the item was added
     */
    public int add(int item) {
        int resultado = 0;
        // The limit keeps index length + 1 inside the array, given that slot 0 is unused.
        if (length + 1 < items.length) {
            length++;
            items[length] = item;
            resultado = length;
        } else {
            // The old items are kept in a copy while the array is reallocated at twice its size,
            // e.g. 64 slots become 128; the recursive call then finds room.
            int[] copiaElementos = new int[items.length + 1];
            for (int n = 1; n <= length; n++) {
                copiaElementos[n] = items[n];
            }
            items = new int[items.length * 2];
            for (int n = 1; n <= length; n++) {
                items[n] = copiaElementos[n];
            }
            resultado = add(item);
        }
        return resultado;
    }

    /**
     * Adds the items of another ListInt onto this list of items
     *
     * @param newList A list of numbers to add onto the end of the current list
     */
    public void add(ListInt newList) {
        for (int n = 1; n <= newList.length; n++) {
            add(newList.items[n]);
        }
    }

    /**
     * Adds an item to the list unless this pre-exists in the list then it does nothing
     *
     * @param item A number you wish to add onto the end of the list, whereby it is only added only if it not already
     *             pre-existing
     *
     * @return It will return the index of the item if it pre-exists in the list, or if it didn't pre-exist the index of where it was added
     */
    public int addOnlyOnce(int item) {
        int index = getIndex(item);
        // 0 means not found, which works because no item is ever stored at index 0.
        if (index == 0) {
            index = add(item);
        }
        return index;
    }

    /**
     * Removes an item from the list (and thereby preventing it from being counted as an element during future scans of the list
     *
     * @param index The element position of the item in the list you wish to delete. This is one based like the rest of the list
     *             handling methods in this class
     */
    public void delete(int index) {
        // Later items shift down one place, keeping their order; index must lie between 1 and
        // length.
        for (int n = index; n < length; n++) {
            items[n] = items[n + 1];
        }
        length--;
    }

    /**
     * Returns the position in the list of an element or 0 if the element didn't exist
     *
     * @param item The element you wish to match
     *
     * @return The index position of where this number was found
     */
    public int getIndex(int item) {
        int index = 0;
        // There is no early exit, so with duplicates the last match wins: in [5, 7, 5],
        // getIndex(5) is 3.
        for (int n = 1; n <= length; n++) {
            if (items[n] == item) {
                index = n;
            }
        }
        return index;
    }

    /**
     * Returns the numbers contained in this list concatenated in a single String, without separators
     *
     * @return A String containing all the numbers in this list
     */
    public String toText() {
        String resultado = "";
        for (int n = 1; n <= length; n++) {
            // No separator is added, so [1, 23] and [12, 3] both give "123".
            resultado += items[n];
        }
        return resultado;
    }

    /**
     * Replaces the elements of the current list with all the elements from the given list
     *
     * @param newList The list you wish to copy
     */
    public void copy(ListInt newList) {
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
        int intercambio = items[index1];
        items[index1] = items[index2];
        items[index2] = intercambio;
    }

    /**
     * Substract one list of elements from the current list and return the subtracted list
     *
     * @param newList The list you wish to substract
     *
     * @return The items of the current list that are not in the given list
     */
    public ListInt substract(ListInt newList) {
        ListInt substractedList = new ListInt();
        for (int n = 1; n <= length; n++) {
            int existe = newList.getIndex(items[n]);
            if (existe == 0) {
                substractedList.add(items[n]);
            }
        }
        return substractedList;
    }

    /**
     * Get the matching elements from a list. Basically this compares two lists and returns the items that are common to both
     *
     * @param newList The list to intersect with
     *
     * @return The list of elements that the two lists have in common
     */
    public ListInt intersect(ListInt newList) {
        ListInt intersectedList = new ListInt();
        for (int n = 1; n <= length; n++) {
            int existe = newList.getIndex(items[n]);
            if (existe > 0) {
                intersectedList.add(items[n]);
            }
        }
        return intersectedList;
    }

    /**
     * Outputs all the items in the list, starting from the first
     */
    public void show() {
        System.out.println("* Items:");
        for (int n = 1; n <= length; n++) {
            System.out.println("     " + items[n]);
        }
    }

    /**
     * Inserts the number given at the designated position in the list
     *
     * @param index     The position in the list where the item should be inserted
     * @param item The number to be inserted
     */
    public void insert(int index, int item) {
        // add(0) makes room for one more item, growing the array if needed; items from index
        // upwards then move up one. [a, b, c] with insert(2, x) gives [a, x, b, c].
        add(0);
        for (int n = length; n > index; n--) {
            items[n] = items[n - 1];
        }
        items[index] = item;
    }

    /**
     * Sets all the values in the list to the specified number
     *
     * @param value The number to insert into the list of values for each item
     */
    public void set(int value) {
        for (int n = 1; n <= length; n++) {
            items[n] = value;
        }
    }
}
