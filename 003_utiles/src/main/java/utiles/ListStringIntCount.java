/*
 * Counts occurrences of strings in parallel arrays addressed from index 1: items holds each
 * distinct string, indexes holds the value passed on its first add, and counts holds how many
 * times it has been added. add and addCaseInsensitive look for an existing entry and raise its
 * count, or fall back to addNew, which appends and grows the arrays when they are full.
 * sortDescending and remove keep the three arrays aligned.
 */
package utiles;

public class ListStringIntCount {
	public String items[] = new String[2048];
	public int indexes[] = new int[2048];
	public int counts[] = new int[2048];
	public int length = 0;

	public ListStringIntCount() {
		length = 0;
	}

	public ListStringIntCount(int total) {
		items = new String[total];
		indexes = new int[total];
		counts = new int[total];
		length = 0;
	}

	public void clear() {
		length = 0;
	}

	public int add(String item, int index) {
		int resultado = 0;
		int numeroElementoAnterior = 0;

		// The scan does not stop early, so if duplicates exist the last matching position wins; 0
		// means not found, since slot 0 is never used.
		for (int n = 1; n <= length; n++) {
			if (items[n].equals(item)) {
				numeroElementoAnterior = n;
			}
		}

		if (numeroElementoAnterior == 0) {

			resultado = addNew(item, index);
		} else {

			// A repeat keeps the index from its first add and only raises the count; the returned
			// value is the entry's position.
			counts[numeroElementoAnterior]++;

			resultado = numeroElementoAnterior;
		}

		return resultado;
	}

	public void addCaseInsensitive(String item, int index) {
		int indiceExistente = 0;

		for (int n = 1; n <= length; n++) {
			if (items[n].toLowerCase().equals(item.toLowerCase())) {
				indiceExistente = n;
			}
		}

		if (indiceExistente == 0) {
			addNew(item, index);
		} else {

			counts[indiceExistente]++;
		}
	}

	public int addNew(String item, int index) {
		int resultado = 0;
		if (length + 1 < items.length) {
			length++;

			items[length] = item;
			indexes[length] = index;
			counts[length] = 1;

			resultado = length;
		} else {
			String[] copiaElementos = new String[length + 1];
			int[] copiaIndices = new int[length + 1];
			int[] copiaNumeroElementos = new int[length + 1];

			for (int n = 1; n <= length; n++) {
				copiaElementos[n] = items[n];
				copiaIndices[n] = indexes[n];
				copiaNumeroElementos[n] = counts[n];
			}
			items = new String[items.length * 2];
			indexes = new int[items.length * 2];
			counts = new int[counts.length * 2];

			for (int n = 1; n <= length; n++) {
				items[n] = copiaElementos[n];
				indexes[n] = copiaIndices[n];
				counts[n] = copiaNumeroElementos[n];
			}

			resultado = addNew(item, index);
		}
		return resultado;

	}

	public void sortDescending() {
		// Orders entries by count, highest first, and swaps items, counts and indexes together so
		// each string keeps its own numbers.
		for (int n = 1; n < length; n++) {
			for (int m = n + 1; m <= length; m++) {
				if (counts[m] > counts[n]) {
					String intercambio0 = items[n];
					int intercambio1 = counts[n];
					int intercambio2 = indexes[n];

					items[n] = items[m];
					counts[n] = counts[m];
					indexes[n] = indexes[m];

					items[m] = intercambio0;
					counts[m] = intercambio1;
					indexes[m] = intercambio2;
				}
			}
		}
	}

	public int getCumulativeCount() {
		int totalAcumulado = 0;

		// Adds up every count, e.g. counts 3, 1 and 2 give 6.
		for (int n = 1; n <= length; n++) {
			totalAcumulado += counts[n];
		}

		return totalAcumulado;
	}

	public void remove(int index) {
		for (int n = index + 1; n <= length; n++) {
			items[n - 1] = items[n];
			indexes[n - 1] = indexes[n];
			counts[n - 1] = counts[n];
		}
		length--;
	}
}
