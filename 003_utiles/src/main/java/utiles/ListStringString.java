/*
 * Holds string pairs in a two-column array addressed from row 1 to length, with row 0 unused. add
 * appends and grows the array when full, and addOnlyOnce, getIndex and substract treat two pairs
 * as equal only when both columns match. load and save go through ListString with UTF-8, one pair
 * per line split at a tab.
 */
package utiles;

public class ListStringString {
	public String items[][] = new String[32][2];
	public int length = 0;
	public boolean result = false;

	public ListStringString() {
		length = 0;
	}

	public ListStringString(int maxLength) {
		items = new String[maxLength][2];
		length = 0;
	}

	public void add(String item1, String item2) {
		if (length + 1 < items.length) {
			length++;
			items[length][0] = item1;
			items[length][1] = item2;
		} else {
			String[][] copiaElementos = new String[items.length + 1][2];

			for (int n = 1; n <= length; n++) {
				copiaElementos[n][0] = items[n][0];
				copiaElementos[n][1] = items[n][1];

			}
			items = new String[items.length * 2][2];

			for (int n = 1; n <= length; n++) {
				items[n][0] = copiaElementos[n][0];
				items[n][1] = copiaElementos[n][1];
			}

			add(item1, item2);

		}
	}

	public int addOnlyOnce(String item1, String item2) {
		// Returns the existing row if the pair is present, otherwise the row it was appended at,
		// which is length right after add.
		int yaExiste = getIndex(item1, item2);

		if (yaExiste == 0) {
			add(item1, item2);

			yaExiste = length;
		}

		return yaExiste;

	}

	public int getIndex(String item1, String item2) {
		int index = 0;
		for (int n = 1; n <= length; n++) {
			if (items[n][0].equals(item1) && items[n][1].equals(item2)) {
				index = n;
			}
		}

		return index;
	}

	public void add(ListStringString lista) {
		for (int n = 1; n <= lista.length; n++) {
			add(lista.items[n][0], lista.items[n][1]);

		}
	}

	public void swap(int index1, int index2) {
		String intercambio1 = items[index1][0];
		String intercambio2 = items[index1][1];

		items[index1][0] = items[index2][0];
		items[index1][1] = items[index2][1];
		items[index2][0] = intercambio1;
		items[index2][1] = intercambio2;
	}

	public void show() {
		System.out.println("* Items: " + length);

		for (int n = 1; n <= length; n++) {
			System.out.println("(" + items[n][0] + "," + items[n][1] + ")");
		}

	}

	public void delete(int index) {
		for (int n = index; n < length; n++) {
			items[n][0] = items[n + 1][0];
			items[n][1] = items[n + 1][1];
		}

		length--;
	}

	public void substract(ListStringString listaRestada) {
		int n = 1;
		// n is not advanced after a delete because the next row has just shifted into position n;
		// e.g. with rows A, B and C, subtracting A and B deletes at n=1 twice and leaves C.
		while (n <= length) {
			boolean encontrado = false;
			for (int m = 1; m <= listaRestada.length; m++) {
				if (items[n][0].equals(listaRestada.items[m][0])
						&& items[n][1].equals(listaRestada.items[m][1])) {
					encontrado = true;
				}
			}

			if (encontrado) {
				delete(n);

			} else {
				n++;
			}
		}
	}

	public void load(String filepath) {
		length = 0;

		ListString temporal = new ListString();
		temporal.load(filepath, "UTF-8");
		for (int n = 1; n <= temporal.length; n++) {
			String item = temporal.items[n];

			int pos;

			// Only the first tab splits the line, so any later tabs stay in the second part; lines
			// without a tab are skipped.
			pos = item.indexOf("\t");
			if (pos != -1) {
				String parte1 = item.substring(0, pos);
				String parte2 = item.substring(pos + 1);
				add(parte1, parte2);
			}
		}

	}

	public void sortByLength() {
		// Orders rows by the length of the first string, longest first.
		for (int n = 1; n <= length; n++) {
			for (int m = n + 1; m <= length; m++) {
				if (items[m][0].length() > items[n][0].length()) {
					swap(n, m);
				}
			}
		}
	}

	public void save(String path) {
		ListString data = new ListString();
		data.length = 0;
		for (int n = 1; n <= length; n++) {
			data.add(items[n][0] + "\t" + items[n][1]);
		}

		data.save(path, "UTF-8");
	}
}
