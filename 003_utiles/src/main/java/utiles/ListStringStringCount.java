/*
 * Counts occurrences of string pairs in a two-column array with a parallel count array, both
 * addressed from index 1 to length. add merges a repeated pair into its existing count, and only
 * unseen pairs reach addNew, which appends and doubles capacity when full. load rebuilds the list
 * from tab-separated lines and counts repeated lines. save writes only the pairs, so after a save
 * and load each count reflects how often its line repeats in the file, not the number stored. The
 * sort methods and delete move pairs and counts together, through swap or by shifting.
 */
package utiles;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class ListStringStringCount {
	public String items[][] = new String[1024][2];
	public int numbers[] = new int[1024];
	public int length = 0;

	public void clear() {
		length = 0;
	}

	public void addNew(String item1, String item2, int number) {
		// Rows 1..length are in use, so with 1024 rows the list holds 1023 pairs before growing.
		// After growth the recursive call takes the first branch, and the message then reports the
		// new capacity.
		if (length + 1 < items.length) {
			length++;

			items[length][0] = item1;
			items[length][1] = item2;
			numbers[length] = number;
		} else {
			String[][] copiaElementos = new String[items.length + 1][2];
			int[] copiaNumeros = new int[items.length + 1];

			for (int n = 1; n <= length; n++) {
				copiaElementos[n][0] = items[n][0];
				copiaElementos[n][1] = items[n][1];
				copiaNumeros[n] = numbers[n];

			}
			items = new String[items.length * 2][2];
			numbers = new int[items.length * 2];

			for (int n = 1; n <= length; n++) {
				items[n][0] = copiaElementos[n][0];
				items[n][1] = copiaElementos[n][1];
				numbers[n] = copiaNumeros[n];
			}

			addNew(item1, item2, number);
			System.out
					.println("After adding the item (" + item1 + "," + "," + item2
							+ "," + number + "), the maximum length has been increased to: " + items.length);
		}
	}

	public void add(String item1, String item2, int number) {
		boolean existe = false;

		// Every matching row is incremented, since the loop does not stop at the first match; with
		// no match, the pair is appended with number as its starting count.
		for (int n = 1; n <= length; n++) {
			if ((item1.equals(items[n][0]) && (item2.equals(items[n][1])))) {
				numbers[n] += number;
				existe = true;
			}
		}

		if (!existe) {
			addNew(item1, item2, number);
		}
	}

	public void add(String item1, String item2) {
		add(item1, item2, 1);
	}

	public void add(ListStringStringCount newList) {
		for (int n = 1; n <= newList.length; n++) {
			add(newList.items[n][0], newList.items[n][1], newList.numbers[n]);
		}
	}

	public void addCaseInsensitive(String item1, String item2) {
		boolean existe = false;

		for (int n = 1; n <= length; n++) {
			// Matches on the second string only, ignoring case, and never grows: when the array is
			// full the pair is dropped and a message is printed.
			if (item2.toLowerCase().equals(items[n][1].toLowerCase())) {
				numbers[n]++;
				existe = true;
			}
		}

		if (!existe) {
			if (length + 1 < items.length) {
				length++;

				items[length][0] = item1;
				items[length][1] = item2;
				numbers[length] = 1;
			} else {
				System.out
						.println("No se ha podido añadir el elemento (" + item1
								+ "," + item2
								+ ") por haberse alcanzado el máximo de elementos de la lista.");
			}
		}
	}

	public void delete(int index) {
		for (int n = index + 1; n <= length; n++) {
			items[n - 1][0] = items[n][0];
			items[n - 1][1] = items[n][1];
			numbers[n - 1] = numbers[n];
		}
		length--;
	}

	public void save(String filepath) {
		Charset charset;

		charset = Charset.defaultCharset();
		save(filepath, charset);
	}

	public void save(String filepath, String charset) {
		save(filepath, Charset.forName(charset));
	}

	public void save(String filepath, Charset charset) {
		try (BufferedWriter out = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(filepath),
							charset))) {

			for (int n = 1; n <= length; n++) {
				out.write(items[n][0] + "\t" + items[n][1]);
				out.newLine();

			}
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	public void load(String filepath) {
		Charset charset;
		charset = Charset.defaultCharset();
		load(filepath, charset);
	}

	public void load(String filepath, String encoding) {
		Charset charset = Charset.forName(encoding);
		load(filepath, charset);
	}

	public void load(String filepath, Charset charset) {
		length = 0;

		try (BufferedReader in = new BufferedReader(new InputStreamReader(
					new FileInputStream(filepath), charset))) {

			// When the reader reports no data ready, the thrown IOException sends control to the
			// catch block, which prints it and leaves the list empty after the reset above.
			if (!in.ready()) {
				throw new IOException();
			}

			String linea;

			while ((linea = in.readLine()) != null) {

				int pos;

				pos = linea.indexOf("\t");
				if (pos != -1) {
					String elemento1 = linea.substring(0, pos);
					String elemento2 = linea.substring(pos + 1);
					// Each line adds 1, so a line repeated three times yields one row with count
					// 3.
					add(elemento1, elemento2, 1);
				}

			}
		} catch (IOException e) {
			System.out.println(e);
		}

	}

	public boolean exists(String item) {
		boolean resultado = false;

		for (int n = 1; n <= length; n++) {
			// Compares only the first string of each row.
			if (items[n][0].equals(item)) {
				resultado = true;
			}
		}
		return resultado;
	}

	public void swap(int index1, int index2) {
		String elemento1 = items[index1][0];
		String elemento2 = items[index1][1];
		int numeroElemento = numbers[index1];

		items[index1][0] = items[index2][0];
		items[index1][1] = items[index2][1];
		numbers[index1] = numbers[index2];

		items[index2][0] = elemento1;
		items[index2][1] = elemento2;
		numbers[index2] = numeroElemento;
	}

	public void sortByLength() {
		for (int n = 1; n <= length; n++) {
			for (int m = n + 1; m <= length; m++) {
				// The longest first string ends up first; the <= test also swaps rows of equal
				// length.
				if (items[n][0].length() <= items[m][0].length()) {
					swap(n, m);
				}
			}
		}
	}

	public void sortByCount() {
		for (int n = 1; n <= length; n++) {
			for (int m = n + 1; m <= length; m++) {
				// The highest count ends up first.
				if (numbers[n] <= numbers[m]) {
					swap(n, m);
				}
			}
		}
	}

	public void show() {
		System.out.println("*Items: " + length);
		for (int n = 1; n <= length; n++) {
			System.out.println(items[n][0] + "-" + items[n][1] + "-"
					+ numbers[n] + "-");
		}

	}

}
