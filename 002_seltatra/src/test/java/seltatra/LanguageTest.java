/*
 * Builds a throwaway language "XX" under a temporary folder and checks tagging, rule conditions,
 * dictionary lookup and dictionary building. idioma writes ascii.txt, a locution list with one
 * entry and, optionally, the inflected dictionary. It then sets the base path to the folder and
 * calls init, so every file must exist before init reads it. Tagged sentences are 1-based: tokens,
 * tags and lemmas for token n sit at index n, up to length.
 */
package seltatra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LanguageTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private File archivo(String nombre) {
        return new File(carpeta.getRoot(), "languages/XX/" + nombre);
    }

    private void escribir(String nombre, String... lineas) throws Exception {
        File destino = archivo(nombre);
        destino.getParentFile().mkdirs();
        // Lines are joined with \n, a final newline is added and the file is written as UTF-8.
        Files.write(destino.toPath(), (String.join("\n", lineas) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** A language whose letters are a-z, A-Z and é, and whose digits start numbers. */
    private Language idioma(String... diccionario) throws Exception {
        // Each ascii.txt line is a decimal code point, a tab and a class: digits 1, A-Z, a-z and é
        // 2.
        StringBuilder ascii = new StringBuilder();
        for (char c = '0'; c <= '9'; c++) ascii.append((int) c).append("\t1\n");
        for (char c = 'A'; c <= 'Z'; c++) ascii.append((int) c).append("\t2\n");
        for (char c = 'a'; c <= 'z'; c++) ascii.append((int) c).append("\t2\n");
        ascii.append((int) 'é').append("\t2");
        escribir("ascii.txt", ascii.toString());
        escribir("locuciones.txt", "a pesar de\tsps00");
        if (diccionario.length > 0) escribir("postFlexionado.txt", diccionario);
        Language idioma = new Language();
        idioma.setPathBase(carpeta.getRoot().getPath() + "/");
        idioma.init("XX");
        return idioma;
    }

    @Test
    public void etiquetaUnaFrase() throws Exception {
        // A dictionary line is form, tag and an optional lemma; without a lemma the form itself is
        // the lemma, as for "el" and "gato".
        Language idioma = idioma("a\tsps00", "el\tda0ms0", "de\tsps00", "la\t+pp3fsa00/lo/0/+1(E=v)&da0fs0\tel",
                "sol\tncms000", "come\tvmip3s0\tcomer", "gato\tncms000", "pesar\tvmn0000", "gatoss\tx");
        TaggedSentence frase = new TaggedSentence();
        // Two capitalized words become one np00000 token, "Ana Pérez", which is its own lemma. "a
        // pesar de" is joined from the locution file. "3.5" gets tag and lemma "z", unknown
        // "kilos" gets "?" for both, and "." is Fp. "la" takes pp3fsa00 with lemma "lo" because
        // the next tag starts with v.
        frase.tag("El gato de Ana Pérez la come a pesar de 3.5 kilos.", idioma);

        assertEquals(10, frase.length);
        String[] tokens = {"El", "gato", "de", "Ana Pérez", "la", "come", "a pesar de", "3.5", "kilos", "."};
        String[] etiquetas = {"da0ms0", "ncms000", "sps00", "np00000", "pp3fsa00", "vmip3s0", "sps00", "z", "?", "Fp"};
        String[] lemas = {"el", "gato", "de", "Ana Pérez", "lo", "comer", "a pesar de", "z", "?", "."};
        for (int n = 1; n <= frase.length; n++) {
            assertEquals(tokens[n - 1], frase.tokens[n]);
            assertEquals(etiquetas[n - 1], frase.posTags[n]);
            assertEquals(lemas[n - 1], frase.lemmas[n]);
        }
        // Joining the tokens restores the original spacing, with no space before the final period.
        assertEquals("El gato de Ana Pérez la come a pesar de 3.5 kilos.", frase.convertirDeTokens());

        // Before an unknown word the +1(E=v) condition fails, so "la" falls back to da0fs0 with
        // lemma "el" from its entry.
        frase.tag("la gata", idioma);
        assertEquals("da0fs0", frase.posTags[1]);
        assertEquals("el", frase.lemmas[1]);

        TaggedSentence copia = new TaggedSentence();
        frase.tag("El gato come.", idioma);
        // Converting to tab format and back keeps tokens, tags and lemmas.
        copia.convertirDetab(frase.convertirAtab());
        assertTrue(copia.compararTokens(frase));
        assertEquals("vmip3s0", copia.posTags[3]);
        assertEquals("comer", copia.lemmas[3]);
        assertEquals("El gato come.", copia.convertirDeTokens());

        assertEquals("nombre común masculino singular", TaggedSentence.interpretarEtiqueta("ncms000"));
        assertEquals("verbo principal indicativo presente tercera singular", TaggedSentence.interpretarEtiqueta("vmip3s0"));
    }

    @Test
    public void elTokenizadorSimpleSoloSeparaEspaciosYPuntuacion() throws Exception {
        Language idioma = idioma("a\tsps00", "el\tda0ms0", "sol\tncms000", "gato\tncms000");
        TaggedSentence frase = new TaggedSentence();
        // tokenizeSimple is static, so it is reset in finally; left on, it would change tokenizing
        // for every later test.
        TaggedSentence.tokenizeSimple = true;
        try {
            frase.tag("El gato, «dos tres» 3,5 1.000.000", idioma);
        } finally {
            TaggedSentence.tokenizeSimple = false;
        }
        // Simple mode splits only at spaces and punctuation. The eight tokens are El, gato, ",",
        // «, "dos tres", », "3,5" and "1.000.000". Text between the quotes stays one token,
        // numbers stay whole and are tagged z, and the comma is tagged f.
        assertEquals("El gato, «dos tres» 3,5 1.000.000", frase.convertirDeTokens());
        assertEquals(8, frase.length);
        assertEquals("ncms000", frase.posTags[2]);
        assertEquals("f", frase.posTags[3]);
        assertEquals("dos tres", frase.tokens[5]);
        assertEquals("3,5", frase.tokens[7]);
        assertEquals("z", frase.posTags[7]);
        assertEquals("1.000.000", frase.tokens[8]);
    }

    @Test
    public void lasReglasDeDesambiguacionLeenLasCondiciones() {
        TaggedSentence frase = new TaggedSentence();
        // Loads three tokens: la (da0fs0, el), come (vmip3s0, comer) and Casa (ncfs000, casa).
        frase.convertirDetab("\tla\tda0fs0\tel\t \tcome\tvmip3s0\tcomer\t \tCasa\tncfs000\tcasa\t\t ");
        assertTrue(frase.checkGrammarConditions(1, "+1(E=vm)"));
        assertTrue(frase.checkGrammarConditions(1, "+1(E2=mip)+2(M=x)"));
        // All conditions in one string must hold. At token 1, -1(L=el) fails because nothing comes
        // before it.
        assertFalse(frase.checkGrammarConditions(1, "+1(E=vm)-1(L=el)"));
        assertTrue(frase.checkGrammarConditions(2, "-1(L=el)+1(G=*m)"));
        assertTrue(frase.checkGrammarConditions(3, "=3(N=s)"));
        assertFalse(frase.checkGrammarConditions(2, "=3(N=s)"));
        // The regular variant accepts a comma-separated list of lemmas, so "lo,el" matches el.
        assertTrue(frase.comprobarCondicionesGramaticalesRegular(2, "-1(L=lo,el)"));
        assertEquals(3, frase.length);
        // Tokens 1 and 2 are joined with a space and the rest shift down, so length goes from 3 to
        // 2.
        frase.mergeTokens(1, 2);
        assertEquals(2, frase.length);
        assertEquals("la come", frase.tokens[1]);
        assertEquals("Casa", frase.tokens[2]);
    }

    @Test
    public void construyeElDiccionarioDeUnIdioma() throws Exception {
        // post.txt is the base dictionary and terminaciones.txt the ending rules. "gat" tagged x1
        // expands into gato, gata and gatas, all with lemma gato. In the output these sit at
        // indexes 3 to 5 of the 0-based line list, before the existing gato verb entry.
        escribir("post.txt", "a\tsps00", "de\tsps00", "sol\tncms000", "gat\tx1", "gato\tvmip1s0\tgatear",
                "perro\tncms000", "perros\tncmp000\tperro");
        escribir("terminaciones.txt", "1\to%ncms000%a%*2", "2\t%ncfs000//%s%ncfp000");
        Language idioma = idioma();
        idioma.flexionarDiccionario("XX");
        List<String> flexionado = Files.readAllLines(archivo("postFlexionado.txt").toPath(), StandardCharsets.UTF_8);
        assertEquals("gato\tncms000\tgato", flexionado.get(3));
        assertEquals("gata\tncfs000/gato/\tgato", flexionado.get(4));
        assertEquals("gatas\tncfp000\tgato", flexionado.get(5));
        assertEquals("gato\tvmip1s0\tgatear", flexionado.get(6));

        idioma.init("XX");
        // Sections in the substitution file: REPLACETOKEN renames sol to sal, REPLACETAG gives de
        // a new tag, and DELETE removes gata.
        escribir("postSustituciones.txt", "# REPLACETOKEN", "sol\tsal", "# REPLACETAG", "de\tspcms", "# DELETE", "gata\t");
        idioma.realizarSustituciones("XX");
        idioma.ordenarPorLongitud();
        idioma.guardarDiccionario("XX");
        List<String> guardado = Files.readAllLines(archivo("postFlexionado.txt").toPath(), StandardCharsets.UTF_8);
        // Nine lines minus gata and the gato verb entry leave 7. A lemma equal to the form is no
        // longer written, and ordering by length puts perro before perros.
        assertEquals(7, guardado.size());
        assertTrue(guardado.contains("gato\tncms000"));
        assertTrue(guardado.contains("gatas\tncfp000\tgato"));
        assertTrue(guardado.contains("sal\tncms000"));
        assertTrue(guardado.contains("de\tspcms"));
        assertFalse(guardado.contains("gato\tvmip1s0\tgatear"));
        assertTrue(guardado.indexOf("perro\tncms000") < guardado.indexOf("perros\tncmp000\tperro"));

        idioma.init("XX");
        // Lookup accepts the capitalized "Gato" and returns the form as written as its lemma. The
        // deleted "gata" gives two empty strings.
        assertArrayEquals(new String[] {"ncms000", "Gato"}, idioma.obtenerEtiqueta("Gato"));
        assertArrayEquals(new String[] {"ncms000", "sal"}, idioma.obtenerEtiqueta("sal"));
        assertArrayEquals(new String[] {"", ""}, idioma.obtenerEtiqueta("gata"));
    }

    @Test
    public void buscaEnElDiccionario() throws Exception {
        Language idioma = idioma("a\tsps00", "de\tsps00", "sol\tncms000", "gato\tncms000", "gata\tncfs000/gato/",
                "gatas\tncfp000\tgato", "perro\tncms000", "perros\tncmp000\tperro", "gatitos\tncmp000");
        // obtenerEtiqueta returns {tag, lemma}; a form that is not in the dictionary gives {"",
        // ""}.
        assertArrayEquals(new String[] {"ncms000", "perro"}, idioma.obtenerEtiqueta("perro"));
        assertArrayEquals(new String[] {"", ""}, idioma.obtenerEtiqueta("perra"));
        assertArrayEquals(new String[] {"ncmp000", "gatitos"}, idioma.obtenerEtiqueta("gatitos"));
        // Returns the form whose lemma matches and whose tag starts with the given prefix, or ""
        // when none does. "gata" counts even though its lemma sits between slashes in the tag
        // column.
        assertEquals("gatas", idioma.obtenerTokenFlexionado("gato", "ncfp"));
        assertEquals("gata", idioma.obtenerTokenFlexionado("gato", "ncfs"));
        assertEquals("perros", idioma.obtenerTokenFlexionado("perro", "ncmp000"));
        assertEquals("", idioma.obtenerTokenFlexionado("perro", "vm"));
        // Returns where the word starts as a whole word, searching from the given index, or -1.
        // "gat" inside "gatos" is skipped and found at 6, just before the ".".
        assertEquals(3, idioma.comprobarPalabraCompleta("un gato", "gato", 0));
        assertEquals(-1, idioma.comprobarPalabraCompleta("la gata", "gat", 0));
        assertEquals(6, idioma.comprobarPalabraCompleta("gatos gat.", "gat", 0));
    }
}
