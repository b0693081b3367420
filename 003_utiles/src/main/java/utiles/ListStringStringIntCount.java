/*
 * Counts string pairs in fixed-size parallel arrays from index 1 and records the index given on a
 * pair's first insertion, while repeats only raise the count. Once 4095 pairs are stored, each new
 * pair is reported and dropped.
 */
package utiles;

public class ListStringStringIntCount {
	public String items[][] = new String[4096][2];
	public int indexes[] = new int[4096];
	public int numbers[] = new int[4096];
	public int length = 0;

	public void borrar() {
		length = 0;
	}

	public void add(String item1, String item2, int index) {
		boolean yaExiste = false;

		for (int n = 1; n <= length; n++) {
			if ((item1.equals(items[n][0]) && (item2.equals(items[n][1])))) {
				numbers[n]++;
				yaExiste = true;
			}
		}

		if (!yaExiste) {

			if (length + 1 < numbers.length) {
				length++;

				items[length][0] = item1;
				items[length][1] = item2;
				indexes[length] = index;
				numbers[length] = 1;
			} else {
				System.out.println("Unable to add item (" + item1
						+ "," + item2 + "," + index + ")");
			}
		}
	}
}
