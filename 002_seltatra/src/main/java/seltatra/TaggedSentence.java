package seltatra;

/**
 * Tokens live at indices 1 to length of tokens, lemmas and posTags, and slot 0 of those arrays is
 * unused. inter[n] holds the text after token n, and inter[0] holds the text before the first
 * token.
 */
public class TaggedSentence extends TaggedSentenceBase {
	
	/**
	 * This flag is static, so setting it changes tokenization for every sentence, not just one.
	 */
	public static boolean tokenizeSimple = false;
	
	
	public void tag (String texto, Language selectedLanguage) {
		// An empty source text is passed, so step 3 of posTag has no original text to look words
		// up in.
		tag(texto, "", selectedLanguage);
	}
	
	//El texto 'sourceText' es el texto en el idioma de origen de la traducción
	public void tag (String translationText, String sourceText, Language selectedLanguage) {
		
		//Si el indicador 'tokenizeSimple' está activado, se usa el tokenizador simple
		if (tokenizeSimple)
			tokenize(translationText);
		else
			tokenize(translationText, selectedLanguage);
		
		posTag (sourceText, selectedLanguage);
	}
	
	public void tagNumbers () {
		//Etiquetar como número los tokens formados solo por dígitos
		for (int n = 1; n <= length; n++) {
			// An empty token is tagged as a number, since no character rules it out.
			boolean numero = true;
			for (int m = 0; m < tokens[n].length(); m++) {
				String caracter = tokens[n].substring(m, m+1);
				if ("1234567890".indexOf(caracter) == -1)
					numero = false;
			}
			if (numero) {
				lemmas[n] = tokens[n];
				posTags[n] = "z";
			}
		}
	}
	
	/**
	 * Appends at index length+1. When the arrays are full they are doubled and the call repeats
	 * once; after doubling, the space check passes.
	 */
	private void add (String tokenNuevo, String lemaNuevo, String etiquetaNueva, String interNuevo) {
		
		//Comprobamos si hay espacio para guardar los nuevos datos
		if (length + 1 < tokens.length) {
			length++;
			
			tokens[length] = tokenNuevo;
			lemmas[length] = lemaNuevo;
			posTags[length] = etiquetaNueva;
			inter[length] = interNuevo;
		}
		else {
			// The buffer needs indices 0 to length, and since length is at most tokens.length-1,
			// tokens.length+1 slots are enough.
			String copiaElementos[] = new String[tokens.length + 1];
			int n;
			
			//Primero redimensionar el array de tokens
			for (n=1;n <= length;n++)
				copiaElementos[n] = tokens[n];
			
			tokens = new String[tokens.length * 2];
			
			for (n=1;n <= length;n++)
				tokens[n] = copiaElementos[n];
			
			
			//Después redimensionar el array de lemas
			for (n=1;n <= length;n++)
				copiaElementos[n] = lemmas[n];
		
			lemmas = new String[lemmas.length * 2];
			
			for (n=1;n <= length;n++)
				lemmas[n] = copiaElementos[n];
			
			
			//Después redimensionar el array de etiquetas
			for (n=1;n <= length;n++)
				copiaElementos[n] = posTags[n];
		
			posTags = new String[posTags.length * 2];
			
			for (n=1;n <= length;n++)
				posTags[n] = copiaElementos[n];
			
			
			//Después redimensionar el array inter
			for (n=0;n <= length;n++)
				copiaElementos[n] = inter[n];
		
			inter = new String[inter.length * 2];
			
			for (n=0;n <= length;n++)
				inter[n] = copiaElementos[n];
			
			//Al redimensionar los otros arrays, redimensionar también el array de las disambiguation rules
			disambiguationRules = new String[disambiguationRules.length * 2];
			
			
			//Ejecuta el mismo método de nuevo para que el cambio se aplique en la llamada original
			add (tokenNuevo, lemaNuevo, etiquetaNueva, interNuevo);
		}
	}
	
	public void posTag (String textoOriginal, Language idiomaSeleccionado) {
		int n, m, o;
		
		
		//Paso 1: convertir las secuencias de palabras que coinciden con une expresión, una locución prepositiva o conjuntiva, un término o nombre propio múltiple
		//en un solo token junto con su etiqueta y su lema
		//Si no hay locuciones, expresiones o términos, ésta rutina no tiene efecto
		for (n = 1; n <= length; n++) {
			//Buscar si coinciden con una lista de locuciones
			//Comprobar si el token actual aparece en la locución
			for (m = 1; m <= idiomaSeleccionado.totalLocuciones; m++) {
				// This is only a cheap substring prefilter. The word-by-word comparison below
				// decides the match.
				int pos = idiomaSeleccionado.locuciones[m][0].toLowerCase().indexOf(tokens[n].toLowerCase());
				if (pos != -1) {
					//Crear un array con todas las palabras que forman la locución
					String tokensLocucion[] = idiomaSeleccionado.locuciones[m][0].split (" ");
					
					//Comprobar si éste token y los siguientes forman la locución
					if (n + tokensLocucion.length - 1 <= length) {
						boolean detectadaLocucion = true;
						for (o = 0; o < tokensLocucion.length; o++) {
							// Every word of the locution must match the next tokens, ignoring
							// case.
							if (tokens[n + o].equalsIgnoreCase(tokensLocucion[o]) == false)
								detectadaLocucion = false;
						}
						
						if (detectadaLocucion) {
							mergeTokens (n, tokensLocucion.length);
							// The second column is either "tag\tlemma" or just a tag. With just a
							// tag, the lemma becomes the locution text itself.
							int posLema = idiomaSeleccionado.locuciones[m][1].indexOf("\t");
							if (posLema != -1) {
								posTags[n] = idiomaSeleccionado.locuciones[m][1].substring(0, posLema);
								lemmas[n] = idiomaSeleccionado.locuciones[m][1].substring(posLema+1);
							}
							else {
								posTags[n] = idiomaSeleccionado.locuciones[m][1];
								lemmas[n] = idiomaSeleccionado.locuciones[m][0];
							}
						}
					}
					
				}
			}
		}
		
		
		//Paso 2: hallar la etiqueta y el lema de las palabras que aparecen en el diccionario
		for (n = 1; n<= length; n++) {
			int inicioDiccionario = 0, finDiccionario = 0;
			// The dictionary is grouped by word length. The words of length L lie from indices[L]
			// to indices[L+1], both ends included, or to the end when no block L+1 was found.
			// Tokens of 25 or more characters search from indices[22] to the end.
			if (tokens[n].length() < 25) {
				inicioDiccionario = idiomaSeleccionado.indices[tokens[n].length()];
				finDiccionario = idiomaSeleccionado.indices[tokens[n].length()+1];
				if (finDiccionario == 0) finDiccionario = idiomaSeleccionado.totalDiccionario;
			}
			else {
				inicioDiccionario = idiomaSeleccionado.indices[22];
				finDiccionario = idiomaSeleccionado.totalDiccionario;
			}
			// The search stops at the first match, because the tag is then no longer "?".
			for (m = inicioDiccionario; m <= finDiccionario && posTags[n].equals("?"); m++) {
				if (tokens[n].equalsIgnoreCase(idiomaSeleccionado.diccionario[m][0])) {
					posTags[n] = idiomaSeleccionado.diccionario[m][1];
					// Without a tab in the entry, the lemma is the dictionary's spelling of the
					// word, not the token's.
					lemmas[n] = idiomaSeleccionado.diccionario[m][0];
					int pos = posTags[n].indexOf("\t");
					if (pos != -1) {
						lemmas[n] = posTags[n].substring(pos+1);
						posTags[n] = posTags[n].substring(0, pos);
					}
				}
			}
		}
		
		
		//Paso 3: etiquetar las palabras sin etiqueta que aparecen en el texto original o que empiezan por mayúscula
		for (n = 1; n <= length; n++) {
			if (posTags[n].equals("?")) {
				int pos = idiomaSeleccionado.comprobarPalabraCompleta(textoOriginal, tokens[n], 0);
				
				if (pos != -1) {
					posTags[n] = "i";
					lemmas[n] = tokens[n];
					
					if (n > 1)
			    	{
						if (posTags[n-1].equals("i"))
			    		{
			    			mergeTokens (n-1, 2);
			    			// After merging n-1 and n into n-1, the step back makes the loop's n++
			    			// land on the token that followed, so no token is skipped.
			    			n--;
			    		}
			    	}
				}
				else {
					// Consecutive tokens tagged np00000 are merged into one, the same way as the
					// "i" tokens above.
					if (checkUppercase (tokens[n].substring(0, 1)) == 2) {
						posTags[n] = "np00000";
						lemmas[n] = tokens[n];
						if (n > 1)
				    	{
							if (posTags[n-1].equals("np00000"))
				    		{
				    			mergeTokens (n-1, 2);
				    			n--;
				    		}
				    	}
					}
				}
			}
		}
		
		
		//Paso 4: resolver las ambigüedades
		//Inicialmente, las reglas de ambigüedad están almacenadas en las etiquetas preliminares de las palabra.
		//No obstante, en las palabras no ambiguas ésta regla de ambigüedad hay que borrarla, sin perder por ello la etiqueta preliminar.
		for (n = 1; n <= length; n++) {
			// The rules are reset for every token, so the second pass only sees rules found in
			// this sentence.
			disambiguationRules[n] = "";
			if (posTags[n].length() > 0) {
				if (posTags[n].substring(0, 1).equals("+")) {
					// A preliminary tag like "+A/a/0/x&B/b/2/y&ncms000" keeps "A/a/0/x&B/b/2/y" as
					// the rules and "ncms000" as the fallback tag. The split is at the last '&'.
					int pos = posTags[n].lastIndexOf("&");
					if (pos != -1) {
						disambiguationRules[n] = posTags[n].substring (1, pos);
						posTags[n] = posTags[n].substring (pos+1);
					}
				}
			}
		}
		
		//Después, se resuelve cada regla de ambigüedad para asignarse una etiqueta y lema definitivos.
		for (n = 1; n <= length; n++) {
			if (disambiguationRules[n].length() > 0) {
				String reglasAmbiguedad[] = disambiguationRules[n].split ("&");
				
				boolean encontrado = false;
				// The first rule whose conditions hold wins, and the later rules are ignored.
				for (m = 0; m <= reglasAmbiguedad.length - 1; m++) {
					if (!encontrado) {
						String datosAmbiguedad[] = reglasAmbiguedad[m].split("/");
						// A rule is "tag/lemma/merge/conditions". Rules with any other number of
						// fields are skipped.
						if (datosAmbiguedad.length == 4) {
							if (checkGrammarConditions (n, datosAmbiguedad[3])) {
								// A merge field other than "0" merges tokens, and the returned
								// index is the token that receives the tag and lemma.
								if (!datosAmbiguedad[2].equals("0"))
									n = mergeAmbiguity (n, datosAmbiguedad[2]);
								
								posTags[n] = datosAmbiguedad[0];
								lemmas[n] = datosAmbiguedad[1];
								encontrado = true;
							}
						}
					}
				}
			}
		}
		
	}
	
	public void tokenize (String texto, Language selectedLanguage) {
		int modoLectura = 0;
		
		length = 0;
		inter[0] = "";
		
		int tipoCaracter;
		boolean existeNumero = false;
		
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt (i);
			int j = c;
			// The language's table classifies characters below 256. Class 0 separates tokens,
			// class 1 starts a number, and any other class is part of a word. Characters of 256
			// and above are always class 0.
			if (j < 256) tipoCaracter = selectedLanguage.ascii[j];
				else tipoCaracter = 0;
			if (tipoCaracter == 0) {
				
		    	boolean espacio = true;
		    	
		    	//Los espacios se agregan directamente al texto intermedio
		    	if (j != 32)
		    	{
		    		//Comprobar si el caracter es <, inicio de una etiqueta que termina en >
		    		
		    		if (j == 60) {
		    			// A '<' without a later '>' is kept as separator text in inter.
		    			int pos = texto.indexOf(">", i);
		    			if (pos != -1) {
		    				add (texto.substring(i+1, pos), texto.substring(i+1, pos), "etiqueta", "");
		    				i = pos;
		    				espacio = false;
		    				modoLectura = 0;
		    			}
		    		}
		    		else {
		    			String etiquetaPuntuación = etiquetarPuntuacion (j);
			    		if (etiquetaPuntuación.length() > 0) {
			    			add (""+c, ""+c, etiquetaPuntuación, "");
			    			espacio = false;
			    			modoLectura = 0;
			    		}
		    		}
		    		
		    	}
		    	
		    	if (espacio) {
			    	// Separators build up in inter after the last token, or in inter[0] before any
			    	// token.
			    	if (modoLectura == 0) inter[length] += c;
	    			else 
	    			{
	    				inter[length] = "" + c;
	    				modoLectura = 0;
	    			}
		    	}
			}
			
			else
		    	{
		    		if (modoLectura == 0) 
		    		{
		    			// A token that starts with a digit keeps the tag "z" even if letters
		    			// follow, because later characters are only appended.
		    			if (tipoCaracter == 1) {
		    				add (""+c, "z", "z", "");
		    				existeNumero = true;
		    			}
		    			else
		    				add (""+c, "?", "?", "");
		    			modoLectura = 1;
		    		}
		    		else tokens[length] += c;
		    	}
		}
		
		//Comprobar números decimales con comas o puntos intermedios y corregirlos, si existen
		if (existeNumero) {
			int n2 = 1;
			// n2 does not advance after a merge, so runs chain. "1.000.000" becomes "1.000" and
			// then "1.000.000".
			while (n2 <= length - 2) {
				boolean tokenFusionado = false;
				
				// The number after the point must follow it directly. "3, 5" stays as three
				// tokens.
				if (posTags[n2].equals("z") && posTags[n2+2].equals("z") && (tokens[n2+1].equals(".") || tokens[n2+1].equals(",")) && inter[n2+1].length() == 0) {
					mergeTokens (n2, 3);
					tokenFusionado = true;
					lemmas[n2] = "z";
				}
				if (tokenFusionado == false)
	    			n2++;
			}
		}
		
	}
	
	
	
	public void mostrarTokens () {
		System.out.println ("*** Etiquetado final de la frase:");
		System.out.println ("*" + inter[0] + "*");
		for (int n = 1; n <= length; n++) {
			System.out.println (tokens[n] + "*" + posTags[n] + "*" + lemmas[n]);
			System.out.println ("*" + inter[n] + "*");
		}
	}

	
	public String convertirAtab () {
		// The layout is inter[0], then token, tag, lemma and inter for each token, all
		// tab-separated. No field may contain a tab.
		String cadenaEnTab = inter[0] + "\t";
		int n;
		for (n = 1;n <= length;n++)
			cadenaEnTab = cadenaEnTab + tokens[n] + "\t" + posTags[n] + "\t" + lemmas[n] + "\t" + inter[n] +"\t";
		
		// The final space keeps split() from dropping empty trailing fields, so the field count
		// stays 4·length+2.
		cadenaEnTab = cadenaEnTab + " ";
		
		return cadenaEnTab;
	}
	
	public void convertirDetab (String cadenaEnTab)
    {
      String datosEtiquetado[] = cadenaEnTab.split("\t");
      // For example, 2 tokens give 1 + 8 + 1 = 10 fields, and (10-2)/4 = 2.
      length = (datosEtiquetado.length - 2) / 4;
      tokens = new String[length * 2 + 1];
      lemmas = new String[length * 2 + 1];
      posTags = new String[length * 2 + 1];
      inter = new String[length * 2 + 1];
      int n;
      inter[0] = datosEtiquetado[0];
      for (n=1;n <= length;n++)
      {
    	  tokens[n] = datosEtiquetado[(n-1)*4+1];
    	  posTags[n] = datosEtiquetado[(n-1)*4+2];
    	  lemmas[n] = datosEtiquetado[(n-1)*4+3];
    	  inter[n] = datosEtiquetado[(n-1)*4+4];
      }
    }
	
	
	public static String interpretarEtiqueta (String etiquetaInterpretada) {
    	String interpretacion = "";
    	
    	String normasInterpretacion = "";
    	
    	//Obtener una cadena interpretada a partir de la primera etiqueta
    	if (etiquetaInterpretada.length() > 0) {
    		String tipoEtiqueta = etiquetaInterpretada.substring(0, 1).toLowerCase();
    		if (tipoEtiqueta.equals("a")) {
    			interpretacion = "adjetivo";
    			normasInterpretacion = "1q-calificativo&3m-masculino&3f-femenino&3c-común&4s-singular&4p-plural&4n-invariable&6p-participio";
    		}
    		if (tipoEtiqueta.equals("c")) {
    			interpretacion = "conjunción";
    			normasInterpretacion = "1c-coordinada&1s-subordinada";
    		}
    		if (tipoEtiqueta.equals("d")) {
    			interpretacion = "determinante";
    			normasInterpretacion = "1d-demostrativo&1p-posesivo&1t-interrogativo&1e-exclamativo&1i-indefinido&1a-artículo&21-primera&22-segunda&23-tercera&3m-masculino&3f-femenino&3c-común&4s-singular&4p-plural&4n-invariable";
    		}
    		if (tipoEtiqueta.equals("n")) {
    			interpretacion = "nombre";
    			normasInterpretacion = "1p-propio&1c-común&2m-masculino&2f-femenino&2c-común&3s-singular&3p-plural&3n-invariable";
    		}
    		if (tipoEtiqueta.equals("f")) {
    			interpretacion = "signo de puntuación";
    			normasInterpretacion = "";
    		}
    		if (tipoEtiqueta.equals("i")) {
    			interpretacion = "interjección";
    			normasInterpretacion = "";
    		}
    		if (tipoEtiqueta.equals("p")) {
    			interpretacion = "pronombre";
    			normasInterpretacion = "1p-personal&1d-demostrativo&1x-posesivo&1i-indefinido&1t-interrogativo&21-primera&22-segunda&23-tercera&3m-masculino&3f-femenino&3c-común&4s-singular&4p-plural&4n-invariable";
    		}
    		if (tipoEtiqueta.equals("r")) {
    			interpretacion = "adverbio";
    			normasInterpretacion = "1g-general&1n-negativo";
    		}
    		
    		if (tipoEtiqueta.equals("s")) {
    			interpretacion = "preposición";
    			normasInterpretacion = "2s-simple&2c-contraída&2m-masculino&3s-singular";
    		}
    		
    		if (tipoEtiqueta.equals("v")) {
    			interpretacion = "verbo";
    			normasInterpretacion = "1m-principal&1a-auxiliar&2i-indicativo&2s-subjuntivo&2m-imperativo&2c-condicional&2n-infinitivo&2g-gerundio&2p-participio&3p-presente&3i-imperfecto&3f-futuro&3s-pasado&41-primera&42-segunda&43-tercera&5s-singular&5p-plural&6m-masculino&6f-femenino";
    		}
    		
    		if (tipoEtiqueta.equals("y"))
    			interpretacion = "abreviatura";
    		
    		if (tipoEtiqueta.equals("z"))
    			interpretacion = "número";
    		
    		interpretacion = interpretacion + interpretarNormas (etiquetaInterpretada, normasInterpretacion);
    	}
    	
    	return interpretacion;
    }
	
	public static String interpretarNormas (String etiquetaInterpretada, String normasInterpretacion) {
		String resultado = "";
		
		//Cada norma tiene la forma "<posición><valor>-<característica>"
		String normas[] = normasInterpretacion.split("&");
		// Example: for "ncms000" with the noun rules, position 1 'c', 2 'm' and 3 's' match,
		// giving "nombre común masculino singular". A position is a single digit, and the value is
		// compared with case.
		for (int n = 0; n < normas.length; n++) {
			int pos = normas[n].indexOf("-");
			if (pos != -1) {
				int posicion = Integer.parseInt(normas[n].substring(0, 1));
				String valor = normas[n].substring(1, 2);
				String caracteristica = normas[n].substring(3);
				if (etiquetaInterpretada.length() > posicion && etiquetaInterpretada.substring(posicion, posicion+1).equals(valor))
					resultado = resultado + " " + caracteristica;
			}
		}
		
		return resultado;
	}
    
	
	private void tokenize (String texto) {
		length = 0;
		inter[0] = "";
		
		// Only these characters become separate "f" tokens. Any other symbol stays inside the
		// word.
		String puntuacion=",.;:…—()¿?¡!«»\"";
		String numeros="1234567890";
		
		String cadenaEnCurso="";
		
		int n,pos;
		
		String etiqueta = "?";
		
		boolean existeNumero = false;
		
		for (n=0;n<texto.length();n++)
		{
			String caracter=texto.substring(n,n+1);
			
			//Comprobar si es un número
			if (numeros.indexOf(caracter)!=-1) {
				existeNumero = true;
				// One digit anywhere in the current word tags the whole word "z".
				etiqueta = "z";
			}
			
			//Si el caracter actual es una comilla inicial, colocar el contenido de su interior en un token distinto
			if (caracter.equals("«")) {
				pos = texto.indexOf ("»", n);
				if (pos != -1) {
					String titulo = texto.substring (n+1, pos);
					if (cadenaEnCurso.length()>0) {
						add (cadenaEnCurso, "", etiqueta, "");
						add (caracter, "", "f", "");
						add (titulo, "", "f", "");
						cadenaEnCurso="";
						etiqueta = "?";
					}
					else {
						add (caracter, "", "f", "");
						add (titulo, "", "f", "");
					}
					// Jumping to the closing quote and setting caracter to "»" makes the
					// punctuation step below add it as its own token.
					caracter = "»";
					n = pos;
				}
			}
			
			//Si el caracter actual es un < inicial de una etiqueta, colocar la etiqueta completa en un token distinto
			if (caracter.equals("<")) {
				pos = texto.indexOf (">", n);
				if (pos != -1) {
					String textoEtiqueta = "<" + texto.substring(n+1, pos) + ">";
					if (cadenaEnCurso.length()>0) {
						add (cadenaEnCurso, "", etiqueta, "");
						add (textoEtiqueta, textoEtiqueta, "etiqueta", "");
						cadenaEnCurso="";
						etiqueta = "?";
					}
					else {
						add (textoEtiqueta, "", "etiqueta", "");
					}
					// indexOf("") returns 0, so an empty caracter enters the punctuation branch.
					// The length check there keeps it from being added.
					caracter = "";
					n = pos;
				}
			}
			
			//Si el caracter actual es una comilla inicial, colocar el contenido de su interior en un token distinto
			if (caracter.equals("\"")) {
				pos = texto.indexOf ("\"", n+1);
				if (pos != -1) {
					String titulo = texto.substring (n+1, pos);
					if (cadenaEnCurso.length()>0) {
						add (cadenaEnCurso, "", etiqueta, "");
						add ("«", "", "f", "");
						add (titulo, "", "f", "");
						cadenaEnCurso="";
						etiqueta = "?";
					}
					else {
						add ("«", "", "f", "");
						add (titulo, "", "f", "");
					}
					caracter = "»";
					n = pos;
				}
			}
			
			
			if (puntuacion.indexOf(caracter)!=-1)
			{
				if (cadenaEnCurso.length()>0)
				{
					add (cadenaEnCurso, "", etiqueta, "");
					add (caracter, "", "f", "");
					cadenaEnCurso="";
					etiqueta = "?";
				}
				else
				{
					if (caracter.length()>0) add (caracter, "", "f", "");
				}
			}
			else
			{
				// Only the space character splits words. Tabs and line breaks stay inside the
				// current word.
				if (caracter.equals(" "))
				{
					if (cadenaEnCurso.length()>0)
					{
						add (cadenaEnCurso, "", etiqueta, "");
						inter[length]=inter[length]+" ";
						cadenaEnCurso="";
						etiqueta = "?";
					}
					else
					{
						inter[length] = inter[length]+" ";
					}
				}
				else
				{
					cadenaEnCurso=cadenaEnCurso+caracter;
				}
			}
		}
		
		//Agregar el token si existe
		if (cadenaEnCurso.length()>0) {
			add (cadenaEnCurso, "", etiqueta, "");
		}
		
		//Comprobar números decimales con comas o puntos intermedios y corregirlos, si existen
		if (existeNumero) {
			for (int n2 = 1; n2 <= length - 2; n2++) {
				if (posTags[n2].equals("z") && posTags[n2+2].equals("z") && (tokens[n2+1].equals(".") || tokens[n2+1].equals(",")) && inter[n2+1].length() == 0) {
					mergeTokens (n2, 3);
					n2--;	// The merged number is checked again, so "1.000.000" becomes one token.
				}
			}
		}
	}
	
	public boolean compararTokens (TaggedSentence fraseComparada) {
		boolean resultado = true;
		
		// Separators are ignored, and tokens must match exactly, case included.
		if (length == fraseComparada.length)
		{
			for (int n = 1; n <= length; n++)
				if (!tokens[n].equals(fraseComparada.tokens[n])) resultado = false;
		}
		else
			resultado = false;
		
		return resultado;
	}
	
	public int obtenerIndice (String tokenBuscado) {
		int resultado = -1;
		
		for (int n = 1; n <= length; n++)
			if (tokens[n].equals(tokenBuscado)) resultado = n;
		
		return resultado;
	}
	
	public String subcadena (int indice0, int indice1) {
		String resultado = "";
		
		if (indice0 > 0 && indice1 > 0 && indice0 <= indice1) {
			resultado = tokens[indice0]; 
			for (int n = indice0 + 1; n <= indice1; n++)
				resultado = resultado + inter[n-1] + tokens[n];
		}
		
		return resultado;
	}
	
	public String convertirDeTokens() {
		// For text from the main tokenizer this rebuilds the spacing between tokens exactly.
		String resultado = inter[0]; 
		for (int n = 1; n <= length; n++)
			resultado = resultado + tokens[n] + inter[n];
		
		return resultado;
	}
	
	public boolean comprobarTermino (int indice, TaggedSentence termino) {
		boolean resultado = true;
		
		//No se comprueban los espacios, por lo que ésta función comprueba las palabras como tal.
		//Tampoco se comprueba que no se pase de la longitud máxima del texto
		for (int o = 0; o <= termino.length - 1; o++)
			if (!tokens[indice+o].toLowerCase().equals(termino.tokens[1+o].toLowerCase())) resultado = false;
		
		return resultado;
	}
}
