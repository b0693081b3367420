package utiles;

import java.io.File;
import java.nio.charset.Charset;

/**
 * This is the Swiss army knife of useful class methods
 */
public class Core {
    private static File WORKING_DIRECTORY;
    public static String rutaBase = "";

    /**
     * This converts the numeric indicator for encodings to the encoding used by the Charset class, thereby avoiding having
     * to use text to specify the encoding type
     *
     * @param codificacion An indicator for the encoding (1 = UTF-8, 2 = ISO-8859-15, 3 = UTF-16, any other value = default charset)
     *
     * @return The charset for the given indicator
     */
    public static Charset getEncoding(int codificacion) {
        // Any indicator other than 1, 2 or 3, including 0 and negative values, falls back to the
        // platform default charset.
        Charset charset = Charset.defaultCharset();
        switch (codificacion) {
            case 1:
                charset = Charset.forName("UTF-8");
                break;
            case 2:
                charset = Charset.forName("ISO-8859-15");
                break;
            case 3:
                charset = Charset.forName("UTF-16");
                break;
        }
        return charset;
    }

    /**
     * Converts a String to an int value. If the String is null, empty or contains any character other than digits and signs,
     * 0 is returned
     *
     * @param texto The String object you wish to convert to a number
     *
     * @return The numeric value of that string
     */
    public static int String2int(String texto) {
        // Stays 0 for null, empty or rejected input, so a caller cannot tell "0" apart from text
        // that was not a number.
        int valor = 0;
        if (texto != null) {
            String valoresPosibles = "+-1234567890";
            boolean valorValido = true;
            for (int n = 0; n < texto.length(); n++) {
                // One character outside the allowed set rejects the whole string, e.g. "12a" and "
                // 12" both give 0.
                if (valoresPosibles.indexOf(texto.substring(n, n + 1)) == -1) {
                    valorValido = false;
                }
            }
            if (texto.length() > 0 && valorValido == true) {
                // A leading sign is stripped before parsing and applied afterwards, e.g. "-42"
                // parses "42" and returns -42.
                try {
                    if (texto.substring(0, 1).equals("+")) {
                        valor = Integer.parseInt(texto.substring(1));
                    } else if (texto.substring(0, 1).equals("-")) {
                        valor = -Integer.parseInt(texto.substring(1));
                    } else {
                        valor = Integer.parseInt(texto);
                    }
                } catch (NumberFormatException e) {
                    valor = 0;
                }
            }
        }
        return valor;
    }

    /**
     * Converts a String to a double value. Commas are treated as decimal points. If the String is empty, contains any character
     * other than digits, signs and decimal points, or has a minus sign after the first position, 0 is returned
     *
     * @param texto The object to convert to a double value
     *
     * @return The double value of said String
     */
    public static double String2double(String texto) {
        // Commas become points before the character check, since the comma is not in the allowed
        // set; "3,5" and "3.5" both give 3.5.
        texto = texto.replace(",", ".");
        double valor = 0;
        String valoresPosibles = "+-1234567890.";
        boolean valorValido = true;
        for (int n = 0; n < texto.length(); n++) {
            if (valoresPosibles.indexOf(texto.substring(n, n + 1)) == -1) {
                valorValido = false;
            }
        }
        // Only a leading minus is accepted: "-5" gives -5.0, while "5-3" gives 0.
        int pos = texto.indexOf("-");
        if (pos > 0) {
            valorValido = false;
        }
        if (texto.length() > 0 && valorValido == true) {
            try {
                if (texto.substring(0, 1).equals("+")) {
                    valor = Double.parseDouble(texto.substring(1));
                } else if (texto.substring(0, 1).equals("-")) {
                    valor = -Double.parseDouble(texto.substring(1));
                } else {
                    valor = Double.parseDouble(texto);
                }
            } catch (NumberFormatException e) {
                valor = 0;
            }
        }
        return valor;
    }

    /**
     * This converts a String to a boolean value
     *
     * @param dato - The String you wish to convert to a boolean
     *
     * @return True if the String is '1', otherwise false
     */
    public static boolean String2boolean(String dato) {
        boolean resultado = false;
        // Only the exact text "1" is true; "true", "01" and " 1" all give false.
        if (dato.equals("1")) {
            resultado = true;
        }
        return resultado;
    }

    /**
     * Checks whether a list of words (or parts of words) exists in a specified element. This is used to match search words and keywords
     * <p>
     * However a word or string preceded with the hyphen sign must not be present in the element
     *
     * @param elemento The String representing the searchable area (for example if you have a list of articles then the searchable area
     *                 should be the text in the article paragraphs(s))
     * @param palabrasClave An array containing the words or part words you wish to use a a search. Preceding any word with the hyphen sign will function as a NOT operator
     *
     * @return True if each item in the array of strings is contained in the searchable area
     */
    public static boolean comprobarPalabrasClave(String elemento, String[] palabrasClave) {
        // Starts true, so an empty keyword array matches any element.
        boolean resultadoPalabrasClave = true;
        // The element is lower-cased here and each keyword is lower-cased before matching, so
        // matching ignores case.
        elemento = TextTools.normalizeTildes(elemento).toLowerCase();
        for (int n = 0; n < palabrasClave.length; n++) {
            // Empty keywords, such as those left by two consecutive spaces, are skipped and never
            // affect the result.
            if (palabrasClave[n].length() > 0) {
                if (palabrasClave[n].substring(0, 1).equals("-")) {
                    // The hyphen is removed by writing back into the caller's array, so after the
                    // call the array holds the stripped keyword.
                    palabrasClave[n] = palabrasClave[n].substring(1);
                    // Matching is by substring, so "-cat" also rejects an element containing
                    // "category".
                    if (elemento.indexOf(palabrasClave[n].toLowerCase()) != -1) {
                        resultadoPalabrasClave = false;
                    }
                } else {
                    // Every plain keyword must be present: "red car" matches "the red sports car"
                    // but not "the red bike".
                    if (elemento.indexOf(palabrasClave[n].toLowerCase()) == -1) {
                        resultadoPalabrasClave = false;
                    }
                }
            }
        }
        return resultadoPalabrasClave;
    }

    /**
     * Checks whether a list of words (or parts of words) exists in a specified element. This is used to match search words and keywords
     * (simply separate words using spaces)
     * <p>
     * However a word or string preceded with the hyphen sign must not be present in the element
     *
     * @param elemento The String representing the searchable area (for example if you have a list of articles then the searchable area should be the text in the article paragraphs(s))
     * @param palabraClave A list of words that should be present in the searchable area. The words should be separated by spaces
     *
     * @return True if each item in the array of strings is contained in the searchable area
     */
    public static boolean checkKeyWords(String elemento, String palabraClave) {
        boolean resultadoPalabrasClave = true;
        String[] palabrasClave = palabraClave.split(" ");
        for (int n = 0; n < palabrasClave.length; n++) {
            // Keywords pass through the same TextTools.normalizeTildes call that
            // comprobarPalabrasClave applies to the element, so both sides are compared in the
            // same form.
            palabrasClave[n] = TextTools.normalizeTildes(palabrasClave[n]);
        }
        resultadoPalabrasClave = comprobarPalabrasClave(elemento, palabrasClave);
        return resultadoPalabrasClave;
    }

    /**
     * Returns the paths of all the entries in a particular directory/folder
     *
     * @param ruta - The path name to a particular directory/folder
     *
     * @return The list of entry paths, each built as the given path followed by the entry name
     */
    public static ListString obtenerArchivosDeDirectorio(String ruta) {
        ListString rutasArchivos = new ListString();
        rutasArchivos.length = 0;
        File dir = new File(ruta);
        String[] children = dir.list();
        if (children == null) {
            // Either dir does not exist or is not a directory
        } else {
            for (int i = 0; i < children.length; i++) {
                // Get filename of file or directory
                String filename = ruta + children[i];
                rutasArchivos.add(filename);
            }
        }
        // A missing path or a plain file gives an empty list, the same as an empty directory.
        return rutasArchivos;
    }

    /**
     * Return a sub-component of the element. This selects a part of the sting and excludes the regions above and below
     *
     * @param texto    - The text to extract from
     * @param etiqueta1 - Start tag
     * @param etiqueta2 - End tag
     *
     * @return The text component selected between the two text tags
     */
    public static String getFragment(String texto, String etiqueta1, String etiqueta2) {
        String resultado = "";
        int pos1 = texto.indexOf(etiqueta1);
        if (pos1 != -1) {
            // The end tag is searched after the end of the start tag, so both tags may be the same
            // text: "a|b|c" with "|" and "|" gives "b". Only the first start tag is used, and ""
            // is returned if either tag is missing.
            int pos2 = texto.indexOf(etiqueta2, pos1 + etiqueta1.length());
            if (pos2 != -1) {
                resultado = texto.substring(pos1 + etiqueta1.length(), pos2);
            }
        }
        return resultado;
    }

    /**
     * Returns a list of the directories directly contained within the specified path
     *
     * @param ruta The directory path to scan
     *
     * @return The list of the directories
     */
    public static ListString getDirectories(String ruta) {
        ListString resultado = new ListString();
        File dir = new File(ruta);
        if (dir.isDirectory()) {
            String caracter = TextTools.getLastCharacter(ruta);
            // A separator is appended only for an existing directory, so "data" becomes "data/"
            // and entry names join into valid paths; a path already ending in '/' or '\\' is left
            // as is.
            if (caracter.equals("/") == false && caracter.equals("\\") == false) {
                ruta += "/";
            }
        }
        String[] children = dir.list();
        if (children == null) {
            // Either dir does not exist or is not a directory
        } else {
            for (int i = 0; i < children.length; i++) {
                // Get filename of file or directory
                String filename = children[i];
                filename = ruta + filename;
                File newFile = new File(filename);
                // Only subdirectories are kept, and their paths carry no trailing separator.
                if (newFile.isDirectory() == true) {
                    resultado.add(filename);
                }
            }
        }
        return resultado;
    }

    /**
     * This converts the boolean value to a String which is either '1' or '0'
     *
     * @param value The boolean value
     *
     * @return This should be in String format either '1' or '0' depending on whether the value was true or false.
     */
    public static String boolean2String(boolean value) {
        String result = "0";
        if (value == true) {
            result = "1";
        }
        return result;
    }

    /**
     * Retrieves all the files contained in any folders and subfolders within the specified folder. If any other folder should exist
     * then this is searched too
     *
     * @param path The directory path of the master folder
     *
     * @return A list of all the files contained in the folder and subfolders
     */
    public static ListString getFilesInSubfolders(String path) {
        ListString resultado = new ListString();
        File dir = new File(path);
        if (dir.isDirectory()) {
            String caracter = TextTools.getLastCharacter(path);
            if (caracter.equals("/") == false && caracter.equals("\\") == false) {
                path += "/";
            }
        }
        String[] children = dir.list();
        if (children == null) {
            // Either dir does not exist or is not a directory
        } else {
            for (int i = 0; i < children.length; i++) {
                // Get filename of file or directory
                String filename = children[i];
                filename = path + filename;
                File newFile = new File(filename);
                if (newFile.isDirectory()) {
                    // The trailing "/" is added before recursing, so the recursive call finds it
                    // and adds no second one. The result is one flat list of files, in whatever
                    // order File.list returns.
                    filename += "/";
                    resultado.add(getFilesInSubfolders(filename));
                } else {
                    resultado.add(filename);
                }
            }
        }
        return resultado;
    }
}
