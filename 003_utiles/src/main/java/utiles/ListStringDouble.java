package utiles;

/**
 * One-based list of keys, each paired with a number at the same index in 'numbers'. The arrays are
 * never enlarged, so at most 63 items fit.
 */
public class ListStringDouble {

    public String[] items = new String[64];
    public double[] numbers = new double[64];
    public int length = 0;
    public boolean result = false;

    /**
     * Constructor for creating a list of strings
     */
    public ListStringDouble() {
        length = 0;
    }

    /**
     * Adds an item to the list of 'items'
     *
     * @param item The String object you wish to add to the list
     * @param number A number corresponding to the string
     */
    public void add(String item, double number) {
        // No duplicate check; addOnlyOnce merges repeated keys instead.
        length++;
        items[length] = item;
        numbers[length] = number;
    }

    /**
     * This adds a key and number to the list. If the key already exists, the number is added to its current value instead
     *
     * @param item  The key 'word' to add to the list
     * @param number The value associated with the word
     */
    public void addOnlyOnce(String item, double number) {
        int index = 0;
        for (int n = 1; n <= length; n++) {
            if (items[n].equals(item)) {
                index = n;
            }
        }
        if (index == 0) {
            add(item, number);
        } else {
            // The number is summed into the existing entry: ("a", 1.5) then ("a", 2) gives 3.5.
            numbers[index] += number;
        }
    }

    /**
     * Sorts the list in ascending order of the number associated with each item
     */
    public void sortByNumbers() {
        // Ascending, the opposite of ListStringCount.sortDescending; ties keep no guaranteed
        // order.
        for (int n = 1; n <= length; n++) {
            for (int m = n + 1; m <= length; m++) {
                if (numbers[m] < numbers[n]) {
                    swap(n, m);
                }
            }
        }
    }

    /**
     * Exchanges two elements and their numbers in the list
     *
     * @param index1 The one based index of one the items
     * @param index2 The one-based position of the other item
     */
    public void swap(int index1, int index2) {
        String elemento = items[index1];
        double numero = numbers[index1];
        items[index1] = items[index2];
        numbers[index1] = numbers[index2];
        items[index2] = elemento;
        numbers[index2] = numero;
    }

    /**
     * Removes an item from the list (and thereby preventing it from being counted as an element during future scans of the list
     *
     * @param index The element position of the item in the list you wish to delete. This is one based like the rest of the list handling methods
     *             in this class
     */
    public void delete(int index) {
        // Items and numbers shift down together; index must lie between 1 and length.
        for (int n = index + 1; n <= length; n++) {
            items[n - 1] = items[n];
            numbers[n - 1] = numbers[n];
        }
        length--;
    }

    /**
     * Outputs the number of items followed by each item and its number
     */
    public void show() {
        System.out.println("*Items:" + length);
        for (int n = 1; n <= length; n++) {
            System.out.println(items[n] + "-" + numbers[n]);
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
            if (items[n].equals(item)) {
                index = n;
            }
        }
        return index;
    }
}
