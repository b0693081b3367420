/*
 * Holds one tagged sentence as parallel arrays indexed from 1 (token, lemma, tag, rule, following
 * gap) and offers the checks and edits that disambiguation rules run over it.
 * checkGrammarConditions, or its list-aware twin, splits a rule's condition string into single
 * conditions. Each condition resolves a position relative to the current index and tests the tag,
 * token, lemma, gender, number or capitalization found there. mergeAmbiguity turns offset text
 * into a span and calls mergeTokens, which joins tokens in place and shrinks length, so every
 * later index shifts left. Static helpers read gender or number from a tag, classify
 * capitalization and map punctuation codes to tags.
 */
package seltatra;

public class TaggedSentenceBase {
	/**
	 * The same index names one word in all five arrays; the checks and show read tokens, lemmas
	 * and posTags only from slot 1 to length.
	 */
	public String[] tokens;
	public String[] lemmas;
	public String[] posTags;
	/**
	 * Kept in step with the other arrays by mergeTokens, which moves each entry left along with
	 * its token.
	 */
	protected String[] disambiguationRules;
	// El elemento 0 es para los caracteres que hubiera entre el inicio del texto y la primera palabra
	public String[] inter;

	/**
	 * Number of tokens; since words start at slot 1, the arrays need at least length + 1 slots.
	 */
	public int length = 0;
	/**
	 * Capacity used when a sentence is built; being static, a change affects only instances
	 * constructed afterwards.
	 */
	public static int initialLength = 32;

	/**
	 * All five arrays get the same capacity so one index stays valid across them; entries are null
	 * until filled.
	 */
	public TaggedSentenceBase() {
		tokens = new String[initialLength];
		lemmas = new String[initialLength];
		posTags = new String[initialLength];
		disambiguationRules = new String[initialLength];
		inter = new String[initialLength];

		length = 0;
	}

	// Metodo para convertir una cadena en un entero, aceptando signos '+' y '-'
	protected int String2int(String text) {
		// An empty string gives 0, so an empty offset in mergeAmbiguity means no shift; "+3" gives
		// 3 and "-2" gives -2, while non-numeric text makes Integer.parseInt throw
		// NumberFormatException.
		int value = 0;
		if (text.length() > 0) {
			if (text.substring(0, 1).equals("+"))
				value = Integer.parseInt(text.substring(1));
			else if (text.substring(0, 1).equals("-"))
				value = -Integer.parseInt(text.substring(1));
			else
				value = Integer.parseInt(text);
		}
		return value;
	}

	// Metodo para extraer el genero o el numero de una cadena de etiqueta
	// gramatical (data=0 -> genero, data=1 -> numero)
	public static String getGenderNumber(String tag, int data) {
		String genderNumber = "";
		String tagType = "";
		// The tag's first letter picks where gender sits: index 2 for n, 3 for d and a, 4 for v,
		// with number one place later, so for "ncfp00" gender is "f" and number "p". Any other
		// first letter, or an empty tag, gives an empty string.
		int extractionPoint = 0;
		if (tag.length() > 0)
			tagType = tag.substring(0, 1);
		if (tagType.equals("n"))
			extractionPoint = 2;
		if (tagType.equals("d"))
			extractionPoint = 3;
		if (tagType.equals("a"))
			extractionPoint = 3;
		if (tagType.equals("v"))
			extractionPoint = 4;
		// The tag must extend at least one character past the extracted one, so "ncf" yields no
		// gender because its length 3 is not greater than 3.
		if (extractionPoint > 0 && tag.length() > extractionPoint + 1 + data) {
			genderNumber = tag.substring(extractionPoint + data, extractionPoint + data + 1);
		}
		return genderNumber;
	}

	// Metodo para comprobar si un valor esta incluido en una lista de valores
	// separados por comas (sin distinguir mayusculas y minusculas)
	public static boolean checkRegularValue(String value1, String value2) {
		// Both sides are lowercased but items are not trimmed, so in "ser, estar" the second item
		// is " estar" and does not match "estar"; once a match sets the result, later items cannot
		// clear it.
		boolean result = false;
		String[] values1 = value1.toLowerCase().split(",");
		value2 = value2.toLowerCase();
		for (int n = 0; n < values1.length; n++) {
			if (values1[n].equals(value2))
				result = true;
		}
		return result;
	}

	// Metodo para comprobar si un token tiene mayusculas (devuelve 0=sin
	// letras, 1=minusculas, 2=mayusculas)
	public static int checkUppercase(String text) {
		// Text whose lower and upper forms agree has no cased letters, such as digits or
		// punctuation, and gives 0; otherwise any uppercase letter, as in "Madrid", gives 2, and
		// only fully lowercase text gives 1.
		int result = 0;
		if (!text.toLowerCase().equals(text.toUpperCase())) {
			if (text.equals(text.toLowerCase()))
				result = 1;
			else
				result = 2;
		}
		return result;
	}

	// Metodo para normalizar una secuencia de condiciones gramaticales:
	// los ")" de cierre se transforman en el separador "&".
	protected String normalize(String texto) {
		// Every ")" becomes "&", so "+1(E=n)-1(P=el)" turns into "+1(E=n&-1(P=el&"; the callers
		// then drop the trailing "&" and split on the rest.
		int pos = texto.indexOf(")");
		while (pos != -1) {
			texto = texto.substring(0, pos) + "&" + texto.substring(pos + 1);
			pos = texto.indexOf(")");
		}
		return texto;
	}

	// Metodo para comprobar si se cumple una secuencia de condiciones
	// gramaticales
	public boolean checkGrammarConditions(int indice, String secuenciaCondiciones) {
		boolean resultado = true;
		secuenciaCondiciones = normalize(secuenciaCondiciones);
		// Drops the final character, which must be the closing ")" of the last condition; an empty
		// sequence makes substring throw, and a sequence not ending in ")" loses a character of
		// its last value.
		secuenciaCondiciones = secuenciaCondiciones.substring(0, secuenciaCondiciones.length() - 1);
		String[] condiciones = secuenciaCondiciones.split("&");
		// Conditions are joined by AND: the loop stops at the first one that fails.
		for (int n = 0; n <= condiciones.length - 1 && resultado; n++) {
			if (!checkGrammarCondition(indice, condiciones[n]))
				resultado = false;
		}
		return resultado;
	}

	// Comprobar si se cumple una secuencia de condiciones gramaticales regulares
	public boolean comprobarCondicionesGramaticalesRegular(int indice, String secuenciaCondiciones) {
		boolean resultado = true;
		secuenciaCondiciones = normalize(secuenciaCondiciones);
		// Parsed exactly as in checkGrammarConditions; only the per-condition test differs, in how
		// L values are matched.
		secuenciaCondiciones = secuenciaCondiciones.substring(0, secuenciaCondiciones.length() - 1);
		String[] condiciones = secuenciaCondiciones.split("&");
		for (int n = 0; n <= condiciones.length - 1 && resultado; n++) {
			if (!comprobarCondicionGramaticalRegular(indice, condiciones[n]))
				resultado = false;
		}
		return resultado;
	}

	private boolean checkGrammarCondition(int indice, String condicion) {
		boolean resultado = false;
		int numeroPosicion = 0;
		boolean invertir = false;
		// A condition has the form position(letter=value); without "(" or "=" it is false, and a
		// value starting with "*" reverses the outcome.
		int pos = condicion.indexOf("(");
		if (pos != -1) {
			String posicion = condicion.substring(0, pos);
			String parametro = condicion.substring(pos + 1);
			pos = parametro.indexOf("=");
			if (pos != -1) {
				String valor = parametro.substring(pos + 1);
				if (valor.length() > 0 && valor.substring(0, 1).equals("*")) {
					invertir = true;
					valor = valor.substring(1);
				}
				parametro = parametro.substring(0, pos);
				int posicion1 = indice;
				int posicion2 = indice;
				boolean posicionCorrecta = true;
				// Position forms: "=k" names absolute index k and holds only when indice is k;
				// "+k", "-k" or a bare number shift from indice; "p" spans indice to length, while
				// "a" and "x" span 1 to indice. An empty position text makes substring throw.
				if (posicion.substring(0, 1).equals("=")) {
					posicion1 = Integer.parseInt(posicion.substring(1));
					posicion2 = posicion1;
					if (indice != posicion1)
						posicionCorrecta = false;
				}
				else {
					if (posicion.substring(0, 1).equals("+")) {
						numeroPosicion = Integer.parseInt(posicion.substring(1));
						posicion1 = indice + numeroPosicion;
						posicion2 = posicion1;
					}
					else {
						if (posicion.substring(0, 1).equals("-")) {
							numeroPosicion = -Integer.parseInt(posicion.substring(1));
							posicion1 = indice + numeroPosicion;
							posicion2 = posicion1;
						}
						else {
							if (posicion.trim().equals("p")) {
								posicion1 = indice;
								posicion2 = length;
							}
							else {
								if (posicion.trim().equals("a")) {
									posicion1 = 1;
									posicion2 = indice;
								}
								else {
									if (posicion.trim().equals("x")) {
										posicion1 = 1;
										posicion2 = indice;
									}
									else {
										numeroPosicion = Integer.parseInt(posicion.trim());
										posicion1 = indice + numeroPosicion;
										posicion2 = posicion1;
									}
								}
							}
						}
					}
				}
				// Only the bounds test reads posicion2; every test below reads the word at
				// posicion1. An empty letter, as in "+1(=x", makes substring throw.
				String tipoComprobacion = parametro.substring(0, 1);
				// A position outside 1..length leaves the result false, so with "*" an
				// out-of-range condition counts as met; a letter matching none of the tests also
				// stays false.
				if (posicion1 >= 1 && posicion2 <= length && posicionCorrecta) {
					if (tipoComprobacion.equals("E")) {
						String etiquetaComprobada = posTags[posicion1];
						// For E, an optional number is a 1-based start inside the tag, and the
						// value must be a prefix from there: tag "ncms000" with "E2=cm" compares
						// "cm" against "cm" and holds.
						int desplazamientoEtiqueta = 1;
						if (parametro.length() > 1)
							desplazamientoEtiqueta = Integer.parseInt(parametro.substring(1));
						if (etiquetaComprobada.length() >= desplazamientoEtiqueta)
							etiquetaComprobada = etiquetaComprobada.substring(desplazamientoEtiqueta - 1);
						else
							etiquetaComprobada = "";
						if (etiquetaComprobada.length() >= valor.length()) {
							etiquetaComprobada = etiquetaComprobada.substring(0, valor.length());
							if (valor.equals(etiquetaComprobada))
								resultado = true;
						}
					}
					if (tipoComprobacion.equals("P"))
						if (valor.toLowerCase().equals(tokens[posicion1].toLowerCase()))
							resultado = true;
					if (tipoComprobacion.equals("L")) {
						if (lemmas[posicion1] != null && valor.toLowerCase().equals(lemmas[posicion1].toLowerCase()))
							resultado = true;
					}
					if (tipoComprobacion.equals("G"))
						if (valor.equals(getGenderNumber(posTags[posicion1], 0)))
							resultado = true;
					if (tipoComprobacion.equals("N"))
						if (valor.equals(getGenderNumber(posTags[posicion1], 1)))
							resultado = true;
					// M ignores its value and holds when the token has any uppercase letter.
					if (tipoComprobacion.equals("M"))
						// Comprobar si la palabra esta en mayusculas
						if (checkUppercase(tokens[posicion1]) == 2)
							resultado = true;
				}
				if (invertir) {
					// Invertir el resultado
					if (resultado)
						resultado = false;
					else
						resultado = true;
				}
			}
		}
		return resultado;
	}

	/**
	 * Matches checkGrammarCondition step for step, except that an L value is a comma-separated
	 * list of lemmas, any of which may match, as in "L=ser,estar"; the commas survive because
	 * conditions were split only on "&".
	 */
	private boolean comprobarCondicionGramaticalRegular(int indice, String condicion) {
		boolean resultado = false;
		int numeroPosicion = 0;
		boolean invertir = false;
		int pos = condicion.indexOf("(");
		if (pos != -1) {
			String posicion = condicion.substring(0, pos);
			String parametro = condicion.substring(pos + 1);
			pos = parametro.indexOf("=");
			if (pos != -1) {
				String valor = parametro.substring(pos + 1);
				if (valor.length() > 0 && valor.substring(0, 1).equals("*")) {
					invertir = true;
					valor = valor.substring(1);
				}
				parametro = parametro.substring(0, pos);
				int posicion1 = indice;
				int posicion2 = indice;
				boolean posicionCorrecta = true;
				if (posicion.substring(0, 1).equals("=")) {
					posicion1 = Integer.parseInt(posicion.substring(1));
					posicion2 = posicion1;
					if (indice != posicion1)
						posicionCorrecta = false;
				}
				else {
					if (posicion.substring(0, 1).equals("+")) {
						numeroPosicion = Integer.parseInt(posicion.substring(1));
						posicion1 = indice + numeroPosicion;
						posicion2 = posicion1;
					}
					else {
						if (posicion.substring(0, 1).equals("-")) {
							numeroPosicion = -Integer.parseInt(posicion.substring(1));
							posicion1 = indice + numeroPosicion;
							posicion2 = posicion1;
						}
						else {
							if (posicion.trim().equals("p")) {
								posicion1 = indice;
								posicion2 = length;
							}
							else {
								if (posicion.trim().equals("a")) {
									posicion1 = 1;
									posicion2 = indice;
								}
								else {
									if (posicion.trim().equals("x")) {
										posicion1 = 1;
										posicion2 = indice;
									}
									else {
										numeroPosicion = Integer.parseInt(posicion.trim());
										posicion1 = indice + numeroPosicion;
										posicion2 = posicion1;
									}
								}
							}
						}
					}
				}
				String tipoComprobacion = parametro.substring(0, 1);
				if (posicion1 >= 1 && posicion2 <= length && posicionCorrecta) {
					if (tipoComprobacion.equals("E")) {
						String etiquetaComprobada = posTags[posicion1];
						int desplazamientoEtiqueta = 1;
						if (parametro.length() > 1)
							desplazamientoEtiqueta = Integer.parseInt(parametro.substring(1));
						if (etiquetaComprobada.length() >= desplazamientoEtiqueta)
							etiquetaComprobada = etiquetaComprobada.substring(desplazamientoEtiqueta - 1);
						else
							etiquetaComprobada = "";
						if (etiquetaComprobada.length() >= valor.length()) {
							etiquetaComprobada = etiquetaComprobada.substring(0, valor.length());
							if (valor.equals(etiquetaComprobada))
								resultado = true;
						}
					}
					if (tipoComprobacion.equals("P"))
						if (valor.toLowerCase().equals(tokens[posicion1].toLowerCase()))
							resultado = true;
					if (tipoComprobacion.equals("L")) {
						// Comprobar si el lema de este token tiene un valor incluido entre los valores de 'valor'
						if (lemmas[posicion1] != null && checkRegularValue(valor, lemmas[posicion1]))
							resultado = true;
					}
					if (tipoComprobacion.equals("G"))
						if (valor.equals(getGenderNumber(posTags[posicion1], 0)))
							resultado = true;
					if (tipoComprobacion.equals("N"))
						if (valor.equals(getGenderNumber(posTags[posicion1], 1)))
							resultado = true;
					if (tipoComprobacion.equals("M"))
						// Comprobar si la palabra esta en mayusculas
						if (checkUppercase(tokens[posicion1]) == 2)
							resultado = true;
				}
				if (invertir) {
					// Invertir el resultado
					if (resultado)
						resultado = false;
					else
						resultado = true;
				}
			}
		}
		return resultado;
	}

	/**
	 * Offsets are read as "lower,upper" or as one signed number, positive meaning upper and
	 * negative lower. With indice 5, "-1,+2" merges 4 tokens starting at 4 and returns 4, and "+2"
	 * merges 5 to 7 and returns 5. Zero offsets, including "0,0" or an empty string, merge nothing
	 * and return indice unchanged.
	 */
	protected int mergeAmbiguity(int indice, String datosExpansion) {
		int numeroDesplazamientoInferior = 0;
		int numeroDesplazamientoSuperior = 0;
		int pos = datosExpansion.indexOf(",");
		if (pos != -1) {
			String desplazamientoInferior = datosExpansion.substring(0, pos);
			String desplazamientoSuperior = datosExpansion.substring(pos + 1);
			numeroDesplazamientoInferior = String2int(desplazamientoInferior);
			numeroDesplazamientoSuperior = String2int(desplazamientoSuperior);
		}
		else {
			int valorProvisional = String2int(datosExpansion);
			if (valorProvisional > 0)
				numeroDesplazamientoSuperior = valorProvisional;
			else
				numeroDesplazamientoInferior = valorProvisional;
		}
		if (numeroDesplazamientoInferior != 0 || numeroDesplazamientoSuperior != 0) {
			mergeTokens(indice + numeroDesplazamientoInferior,
					numeroDesplazamientoSuperior - numeroDesplazamientoInferior + 1);
			// The result points at the merged word's slot, the first slot of the span.
			indice = indice + numeroDesplazamientoInferior;
		}
		return indice;
	}

	// Funcion para fusionar n tokens consecutivos a partir de la posicion
	// indicada
	public void mergeTokens(int inicio, int longitud) {
		// Fusionar los tokens
		for (int o = 1; o < longitud; o++) {
			// Tokens keep their original gap as separator while lemmas get a single space; the tag
			// and rule of the first token stay as those of the merged word.
			tokens[inicio] = tokens[inicio] + inter[inicio] + tokens[inicio + o];
			lemmas[inicio] = lemmas[inicio] + " " + lemmas[inicio + o];
			// Must follow the append: the merged slot takes the gap after token inicio + o, so the
			// next pass uses it as separator and, at the end, the merged word keeps the gap after
			// the last merged token.
			inter[inicio] = inter[inicio + o];
		}
		// Desplazar los tokens restantes para ocupar los huecos
		for (int n = inicio + longitud; n <= length; n++) {
			// Each later entry moves left by longitud - 1, which needs inicio + longitud - 1 <=
			// length. With length 6, inicio 2, longitud 3: tokens 2..4 become slot 2, slots 5 and
			// 6 move to 3 and 4, length becomes 4, and slots past it keep their old contents;
			// longitud 1 changes nothing.
			tokens[n - longitud + 1] = tokens[n];
			lemmas[n - longitud + 1] = lemmas[n];
			posTags[n - longitud + 1] = posTags[n];
			inter[n - longitud + 1] = inter[n];
			disambiguationRules[n - longitud + 1] = disambiguationRules[n]; // Mantener el identificador de la regla que ha provoado la desambiguacion
		}
		length = length + 1 - longitud;
	}

	/**
	 * Maps a character code to a punctuation tag; several codes share a tag, such as 34, 8220 and
	 * 8221 all giving "Fe", and any code not listed gives an empty string.
	 */
	protected static String etiquetarPuntuacion(int codigoAscii) {
		String etiqueta = "";
		switch (codigoAscii) {
			case 33:
				etiqueta = "Fat";
				break; // !
			case 34:
				etiqueta = "Fe";
				break; // "
			case 37:
				etiqueta = "Ft";
				break; // %
			case 40:
				etiqueta = "Fpa";
				break; // (
			case 41:
				etiqueta = "Fpt";
				break; // )
			case 44:
				etiqueta = "Fc";
				break; // ,
			case 45:
				etiqueta = "Fg";
				break; // -
			case 46:
				etiqueta = "Fp";
				break; // .
			case 47:
				etiqueta = "Fh";
				break; // /
			case 58:
				etiqueta = "Fd";
				break; // :
			case 59:
				etiqueta = "Fx";
				break; // ;
			case 63:
				etiqueta = "Fit";
				break; // ?
			case 91:
				etiqueta = "Fca";
				break; // [
			case 93:
				etiqueta = "Fct";
				break; // ]
			case 123:
				etiqueta = "Fla";
				break; // {
			case 125:
				etiqueta = "Flt";
				break; // }
			case 133:
				etiqueta = "Fs";
				break; // puntos suspensivos
			case 147:
				etiqueta = "Fe";
				break; // "
			case 148:
				etiqueta = "Fe";
				break; // "
			case 150:
				etiqueta = "Fg";
				break;
			case 151:
				etiqueta = "Fg";
				break;
			case 161:
				etiqueta = "Faa";
				break; // ¡
			case 191:
				etiqueta = "Fia";
				break; // ¿
			case 8212:
				etiqueta = "Fg";
				break; // rayas
			case 8220:
				etiqueta = "Fe";
				break; // "
			case 8221:
				etiqueta = "Fe";
				break; // "
			case 8230:
				etiqueta = "Fs";
				break; // puntos suspensivos
		}
		return etiqueta;
	}
	
	/**
	 * Writes to standard output, wrapping each gap in asterisks so leading, trailing or empty
	 * whitespace is visible, starting with the text before the first token.
	 */
	public void show() {
		System.out.println("* " + length + " tokens:");
		System.out.println("*" + inter[0] + "*");
		for (int n = 1; n <= length; n++) {
			System.out.println(n + "-" + tokens[n] + "-" + lemmas[n] + "-" + posTags[n]);
			System.out.println("*" + inter[n] + "*");
		}
	}
}
