/*
 * Static string helpers with no shared state. They cover accent stripping, truncating doubles to
 * comma-decimal text, cutting or replacing text between marker strings, copying letter case,
 * counting, splitting and percentage formatting. The marker methods work from String.indexOf
 * positions. When nothing matches they return an empty result, -1, 0 or the unchanged text instead
 * of throwing. changeCase and cloneCase reuse the firstUppercase overloads, and split4getInt
 * converts through Core.String2int.
 */
package utiles;

public class TextTools {
    
    /**
     * Maps each acute-accented vowel and ü/Ü to the plain vowel of the same case, one replace pass
     * per letter; other marked letters such as ñ or grave vowels pass through unchanged.
     */
    public static String normalizeTildes(String texto) {
    	texto = texto.replace("á", "a");
    	texto = texto.replace("é", "e");
    	texto = texto.replace("í", "i");
    	texto = texto.replace("ó", "o");
    	texto = texto.replace("ú", "u");
        texto = texto.replace("ü", "u");
        texto = texto.replace("Á", "A");
        texto = texto.replace("É", "E");
        texto = texto.replace("Í", "I");
        texto = texto.replace("Ó", "O");
        texto = texto.replace("Ú", "U");
        texto = texto.replace("Ü", "U");

        return texto;
    }
    
    /**
     * Truncates, never rounds. Text longer than 8 characters keeps 6: 3.14159265 gives "3,1415".
     * The integer digits and an exponent form such as "1.2345678E7" are kept whole.
     */
    public static String showNumber(double numero) {
        String resultado = "" + numero;
        
        if (resultado.length() > 8 && resultado.indexOf("E") == -1) {
            // The sign counts toward the six characters, so -3.14159265 gives "-3,141"; Math.max
            // keeps a long integer part whole, so 1234567.891 has its point at 7 and becomes
            // "1234567" with no decimals.
            resultado = resultado.substring(0, Math.max(6, resultado.indexOf(".")));
        }
        
        resultado = resultado.replace(".", ",");
        
        return resultado;
    }

    /**
     * Truncates to at most two digits after the comma without padding: 2.5 stays "2,5", 3.14159
     * gives "3,14".
     */
    public static String show2decimalPlaces(double cifra) {
        String resultado = "" + cifra;
        int pos;
        resultado = resultado.replace(".", ",");
        pos = resultado.indexOf(",");
        // An exponent form such as "1,2345678E7" is kept whole.
        if (pos != -1 && resultado.indexOf("E") == -1) {
            if (pos + 3 < resultado.length()) {
                resultado = resultado.substring(0, pos + 3);
            }
        }
        
        return resultado;
    }

    
    /**
     * Returns the text before the first cadena1, so "abc:def" with ":" gives "abc"; an absent
     * marker and a marker at position 0 both give an empty string.
     */
    public static String getFragment(String texto, String cadena1) {
        String fragmento = "";
        int pos1 = texto.indexOf(cadena1);
        if (pos1 != -1) {
            fragmento = texto.substring(0, pos1);
        }
        
        return fragmento;
    }
    
    /**
     * The end marker is searched only past the whole start marker, so identical markers work:
     * "<b>x<b>" with "<b>" twice gives "x"; empty when either marker is missing.
     */
    public static String getFragment(String texto, String etiqueta1, String etiqueta2) {
        String resultado = "";
        int pos1 = texto.indexOf(etiqueta1), pos2;
        if (pos1 != -1) {
            pos2 = texto.indexOf(etiqueta2, pos1 + etiqueta1.length());
            if (pos2 != -1) {
                resultado = texto.substring(pos1 + etiqueta1.length(), pos2);
            }
        }
        
        return resultado;
    }

    /**
     * Collects each non-overlapping span in order, searching the next start after the end marker
     * just matched; the loop ends at the first start with no end after it, so "[a][b][c" with "["
     * and "]" gives a and b.
     */
    public static ListString getFragments(String texto, String etiqueta1, String etiqueta2) {
        ListString resultado = new ListString();
        String text;
        int pos1 = texto.indexOf(etiqueta1), pos2;
        while (pos1 != -1) {
            pos2 = texto.indexOf(etiqueta2, pos1 + etiqueta1.length());
            if (pos2 != -1) {
                text = texto.substring(pos1 + etiqueta1.length(), pos2);
                resultado.add(text);
                pos1 = texto.indexOf(etiqueta1, pos2 + etiqueta2.length());
            } else {
            	pos1 = -1;
            }
        }
        
        return resultado;
    }

    /**
     * Returns the index in elementos of the item whose first occurrence is earliest in texto, or
     * -1 if none occurs; only a strictly smaller position replaces the best, so ties keep the
     * lower index, and "cat dog" with {"dog","cat"} gives 1.
     */
    public static int searchMultipleItems(String texto, String [] elementos) {
        int pos = -1, posPosible;
        int indice = -1;
        
        for (int n = 0; n < elementos.length; n++) {
            posPosible = texto.indexOf(elementos[n]);
            if (posPosible != -1) {
                if (pos == -1 || posPosible < pos) {
                    pos = posPosible;
                    indice = n;
                }
            }
        }
        
        return indice;
    }
    
    /**
     * Case-insensitive test that is true if any item occurs inside texto; it reads items[1]
     * through items[length] inclusive and keeps scanning after a hit.
     */
    public static boolean compareTextWithList(String texto, ListString lista) {
    	boolean resultado = false;
    	texto = texto.toLowerCase();
    	
    	for (int n = 1; n <= lista.length; n++) {
    		if (texto.indexOf(lista.items[n].toLowerCase()) != -1) {
    			resultado = true;
    		}
    	}

    	return resultado;
    }

    /**
     * Upper-cases the first numero characters and lower-cases the rest, so ("hELLO", 1) gives
     * "Hello"; text no longer than numero is fully upper-cased.
     */
    public static String firstUppercase(String texto, int numero) {
        
        
        if (texto.length() > numero) {
            texto = texto.substring(0, numero).toUpperCase() + texto.substring(numero).toLowerCase();
        } else {
            texto = texto.toUpperCase();
        }
        
        return texto;
    }
    
    /**
     * Case-sensitive prefix test; an empty texto2 always matches because the zero-length prefix
     * equals it.
     */
    public static boolean partialMatch(String texto1, String texto2) {
    	boolean resultado = false;
    	
    	if (texto1.length() >= texto2.length()) {
    		if (texto1.substring(0, texto2.length()).equals(texto2)) {
    			resultado = true;
    		}
    	}
        
        return resultado;
    }
    
    /**
     * Changes only the first character and returns empty text as is; firstUppercase below does the
     * same upward.
     */
    public static String firstLowercase(String texto) {
        if (texto.length() > 0) {
            texto = texto.substring(0, 1).toLowerCase() + texto.substring(1);
        }
        
        return texto;
    }
    
    public static String firstUppercase(String texto) {
        if (texto.length() > 0) {
            texto = texto.substring(0, 1).toUpperCase() + texto.substring(1);
        }
        
        return texto;
    }
    
    /**
     * The three pattern tests run in turn, so a later match overrides an earlier one. A model with
     * no letters, such as "123", equals all three forms and leaves resultado upper-cased. "Hola"
     * only lifts the first character of resultado and does not lower the rest: "wORLD" gives
     * "WORLD".
     */
    public static String cloneCase(String resultado, String modelo) {
        String opcion1 = modelo.toLowerCase();
        String opcion2 = modelo.toUpperCase();
        String opcion3 = firstUppercase(modelo);
        
        if (modelo.equals(opcion1)) {
            resultado = resultado.toLowerCase();
        }
        if (modelo.equals(opcion2)) {
            resultado = resultado.toUpperCase();
        }

        if (modelo.equals(opcion3)) {
            resultado = firstUppercase(resultado);
        }
        
        return resultado;
    }
    
    /**
     * Digits and punctuation fail the second check because their upper and lower forms are equal,
     * so only a cased letter that is already upper returns true.
     */
    public static boolean isFirstUppercase(String texto) {
        boolean resultado = false;
        String caracter;
        if (texto.length() > 0) {
            caracter = texto.substring(0, 1);
            if (caracter.toUpperCase().equals(caracter)) {
                if (!caracter.toUpperCase().equals(caracter.toLowerCase())) {
                    resultado = true;
                }
            }
        }
        
        return resultado;
    }
    
    /**
     * Scans from the first start marker, comparing one character at a time and counting starts and
     * ends until they balance. "(a(b)c)d" with "(" and ")" gives 6. Markers longer than one
     * character never equal a single character, so both counts stay 0 and the start index itself
     * is returned.
     */
    public static int searchNested(String texto, String inicioFragmento, String finFragmento) {
        /* Buscamos la etiqueta que corresponde a una instancia de esta misma etiqueta, aunque haya habido anidaciones */
        
        int resultado = -1, pos1 = 0, countStart = 0, countEnd = 0;
        pos1 = texto.indexOf(inicioFragmento);
        if (pos1 != -1) {
            String caracter;
            for (int n = pos1; n < texto.length() && resultado == -1; n++) {
                caracter = texto.substring(n, n + 1);
                if (caracter.equals(inicioFragmento)) {
                    countStart++;
                }
                if (caracter.equals(finFragmento)) {
                    countEnd++;
                }
                if (countStart == countEnd) {
                    resultado = n;
                }
            }
        }    
        
        return resultado;
    }
    
    /**
     * Cuts the text after each match, so "aaaa" with "aa" gives 2; the length check keeps an empty
     * texto2 from matching forever and yields 0.
     */
    public static int countInstances(String texto1, String texto2) {
        int veces = 0;
        int pos;
        String textoReducido = texto1;
        if (texto2.length() > 0) {
            pos = textoReducido.indexOf(texto2);
            while (pos != -1) {
                veces++;
                textoReducido = textoReducido.substring(pos + texto2.length());
                pos = textoReducido.indexOf(texto2);
            }
        }
        
        return veces;
    }
    
    /**
     * Returns an empty string, not a shorter prefix, when text is null or shorter than length:
     * ("abc", 5) gives "".
     */
    public static String getFirstCharacters(String text, int length) {
        String resultado = "";
        
        if (text != null && text.length() >= length) {
            resultado = text.substring(0, length);
        }
        
        return resultado;
    }
    
    /**
     * Same rule as getFirstCharacters, taken from the tail, but without the null check.
     */
    public static String getLastCharacters(String text, int length) {
        String resultado = "";
        
        if (text.length() >= length) {
            resultado = text.substring(text.length() - length);
        }
        
        return resultado;
    }
    
    public static String getLastCharacter(String texto) {
        String resultado = "";
        
        if (texto.length() > 0) {
            resultado = texto.substring(texto.length() - 1);
        }
        
        return resultado;
    }
    
    /**
     * Replaces each span from startFragment through the next endFragment, markers included. The
     * next start is searched after the inserted text, so textReplaced is never rescanned.
     * "a[x]b[y]" with "[", "]" and "-" gives "a-b-".
     */
    public static String replaceFragments(String text, String startFragment, String endFragment, String textReplaced) {        
        int pos1 = text.indexOf(startFragment);
        int pos2;
        if (pos1 != -1) {
            pos2 = text.indexOf(endFragment, pos1 + startFragment.length());
            
            while (pos1 != -1 && pos2 != -1) {
                text = text.substring(0, pos1) + textReplaced + text.substring(pos2 + endFragment.length());
                pos1 = text.indexOf(startFragment, pos1 + textReplaced.length());
                if (pos1 != -1) {
                    pos2 = text.indexOf(endFragment, pos1 + startFragment.length());
                }
            }
        }
        
        
        
        return text;
    }
    
    /**
     * String.split treats divisor as a regular expression, so "." or "|" need escaping; an index
     * past the last piece gives 0.
     */
    public static int split4getInt(String texto, String divisor, int indice) {
        int resultado = 0;
        String [] datos = texto.split(divisor);
        if (datos.length > indice) {
            resultado = Core.String2int(datos[indice]);
        }
        
        return resultado;
    }
    
    /**
     * Same split rules as split4getInt, returning the raw piece or an empty string.
     */
    public static String split4getString(String texto, String divisor, int indice) {
        String resultado = "";
        String [] datos = texto.split(divisor);
        if (datos.length > indice) {
            resultado = datos[indice];
        }
        
        return resultado;
    }
    
    /**
     * Any tipo other than 0 to 3 returns text unchanged.
     */
    public static String changeCase(String text, int tipo) {
        switch (tipo) {
            case 0: {
                // Todo en minúsculas
                text = text.toLowerCase();
                break;
            }
            case 1: {
                // Todo en mayúsculas
                text = text.toUpperCase();
                break;
            }
            case 2: {
                // Primera en mayúscula
                text = firstUppercase(text, 1);
                break;
            }
            case 3: {
                // Iniciales de las palabras en mayúscula
                String [] texts = text.split(" ");
                if (texts.length > 0) {
                    text = firstUppercase(texts[0], 1);
                    for (int n = 1; n < texts.length; n++) {
                        text += " " + firstUppercase(texts[n], 1);
                    }
                }
                break;
            }
        } // switch
        
        return text;
    }

    public static String percentage2text(int valor1, int valor2) {
        // Se recibe un valor que se supone percentage del total, y el valor total
        // Se transforma en el porcentajeTexto correspondiente
        double percentage;
        int num;
        String porcentajeTexto, porcentajeTextoE = "", porcentajeTextoPosible;
        int pos, posE;
        
        // Division is in double, so a valor2 of 0 gives Infinity or NaN text rather than an
        // exception.
        percentage = valor1 * 100d / valor2;
        porcentajeTexto = "" + percentage;
        
        posE = porcentajeTexto.indexOf("E");
        // Double.toString uses E notation below 0.001. The digits after "E-" become the zero
        // count, and only the first mantissa digit is kept: 1 of 300000 is
        // "3.3333333333333335E-4", giving "0,0003%".
        if (posE != -1) {
            // El número se expresa en notación exponencial: 0.3E-3
            num = Core.String2int(porcentajeTexto.substring(posE + 2));
            porcentajeTextoE = "0,";
            for (int n = 1; n < num; n++) {
                porcentajeTextoE += "0";
            }
            porcentajeTextoE += porcentajeTexto.substring(0, 1); // Obtenemos el primer caracter
            porcentajeTexto = porcentajeTextoE;
            
        } else {
            pos = porcentajeTexto.indexOf(".");
            if (pos != -1) {
                // Truncates to two decimals, or three when two would read "0.00": 1 of 3 gives
                // "33,33%", and 1 of 30000 gives "0,003%".
                if (porcentajeTexto.length() > pos + 4) {
                    porcentajeTextoPosible = porcentajeTexto.substring(0, pos + 3);
                    if (porcentajeTextoPosible.equals("0.00")) {
                        porcentajeTextoPosible = porcentajeTexto.substring(0, pos + 4);
                    }
                    porcentajeTexto = porcentajeTextoPosible;
                }
            }
            porcentajeTexto = porcentajeTexto.replace(".", ",");

        }
        

        porcentajeTexto = porcentajeTexto + "%";
        
        
        return porcentajeTexto;
    }
    

	/**
	 * Non-overlapping, like countInstances: "aaaa" with "aa" gives 2, and an empty substr gives 0.
	 */
	public static int countOccurrences(String str, String substr){
		int count = 0;
		int lastIndex = 0;

		// The length check keeps an empty substr from matching at the same index forever.
		while(lastIndex != -1 && substr.length() > 0){
			lastIndex = str.indexOf(substr,lastIndex);

			if(lastIndex != -1){
				count ++;
				// Advancing past the whole match keeps matches from overlapping.
				lastIndex += substr.length();
			}
		}

		return count;
	}

    /**
     * Words are runs of letters by Character.isLetter, so digits and apostrophes split them:
     * "don't stop" gives 3, and digit-only text gives 0.
     */
    public static int countWords(String s){
        int wordCount = 0;

        boolean word = false;
        int endOfLine = s.length() - 1;

        for (int i = 0; i < s.length(); i++) {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
                word = true;

                // if char isn't a letter and there have been letters before,
                // counter goes up.
            } else if (!Character.isLetter(s.charAt(i)) && word) {
                wordCount++;
                word = false;

                // last word of String; if it doesn't end with a non letter, it
                // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
                wordCount++;
            }
        }

        return wordCount;
    }
	/**
	 * Case-sensitive exact lookup that returns the matching entry or an empty string when none
	 * equals text.
	 */
	public static String isInList(String text, String[] list){
		String result = "";
		
		for (int n = 0; n < list.length; n++){
			if(text.equals(list[n]))
				result = list[n];
		}
		
		return  result;
	}
}
