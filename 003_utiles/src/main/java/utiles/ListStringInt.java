/*
 * Keeps parallel arrays of strings and ints addressed from index 1 to length, with slot 0 left
 * unused. add appends and grows the arrays when full, while sortByNumber, swap and delete move
 * both arrays together so each string stays paired with its number.
 */
package utiles;

public class ListStringInt {
	public String items[] = new String[64];
	public int numbers[] = new int[64];
	public int length = 0;
	public boolean result = false;

	public ListStringInt() {
		length = 0;
	}

	public void add(String item, int number) {
		// With 64 slots, entries live in 1..63, so the 64th add finds length+1 equal to
		// items.length, takes the growth branch and then retries through the recursive call.
		if (length + 1 < items.length) {
			length++;
			items[length] = item;
			numbers[length] = number;
		} else {
			String[] copiaElementos = new String[items.length + 1];

			for (int n = 1; n <= length; n++) {
				copiaElementos[n] = items[n];
			}
			items = new String[items.length * 2];

			for (int n = 1; n <= length; n++) {
				items[n] = copiaElementos[n];
			}

			int[] copiaNumeros = new int[items.length + 1];

			for (int n = 1; n <= length; n++) {
				copiaNumeros[n] = numbers[n];
			}
			numbers = new int[items.length * 2];

			for (int n = 1; n <= length; n++) {
				numbers[n] = copiaNumeros[n];
			}
			add(item, number);
		}
	}

	public void sortByNumber() {
		// Exchange sort into ascending number order: each position is compared with every later
		// one, and the smaller number is swapped forward.
		for (int n = 1; n <= length; n++) {
			for (int m = n + 1; m <= length; m++) {
				if (numbers[m] < numbers[n]) {
					swap(n, m);
				}
			}
		}
	}

	public void swap(int index1, int index2) {
		String elemento = items[index1];
		int numero = numbers[index1];

		items[index1] = items[index2];
		numbers[index1] = numbers[index2];

		items[index2] = elemento;
		numbers[index2] = numero;
	}

	public void delete(int index) {
		for (int n = index + 1; n <= length; n++) {
			items[n - 1] = items[n];
			numbers[n - 1] = numbers[n];
		}
		length--;
	}

	public void show() {
		System.out.println("* Items:" + length);
		for (int n = 1; n <= length; n++) {
			System.out.println(items[n] + " / " + numbers[n]);
		}
	}

	public void add(ListStringInt newlist) {
		for (int n = 1; n <= newlist.length; n++) {
			add(newlist.items[n], newlist.numbers[n]);
		}

	}
}
