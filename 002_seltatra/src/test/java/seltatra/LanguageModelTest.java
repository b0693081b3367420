/*
 * Checks the bigram language model, built from a small corpus or loaded from a tab-separated file.
 * modelo fills a Language's ascii class table by hand, giving letters class 2 and digits class 1,
 * instead of reading language files. It then passes the lines to addFromText with a token limit
 * and the lemma flag. Probabilities come back as natural logarithms.
 */
package seltatra;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utiles.ListString;

public class LanguageModelTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /** A model of the lines, over a language whose letters are a-z and A-Z and whose digits start numbers. */
    private static LanguageModel modelo(int maximoTokens, boolean lemas, String... lineas) {
        Language idioma = new Language();
        for (char c = 'a'; c <= 'z'; c++) idioma.ascii[c] = idioma.ascii[Character.toUpperCase(c)] = 2;
        for (char c = '0'; c <= '9'; c++) idioma.ascii[c] = 1;
        ListString corpus = new ListString();
        corpus.add(lineas);
        LanguageModel modelo = new LanguageModel();
        modelo.addFromText(corpus, maximoTokens, false, lemas, idioma);
        return modelo;
    }

    @Test
    public void calculaLaProbabilidadDeBigramas() throws Exception {
        // The empty line adds nothing: 3 tokens + 4 ("El", "gato", ",", "duerme") + 3 = 10. "El"
        // and "el" are counted as the same word, 3 times, 2 of them before "gato", so el-gato is
        // log(2/3).
        LanguageModel modelo = modelo(0, false, "el gato come", "", "El gato, duerme", "el perro come");

        assertEquals(10, modelo.totalTokens);
        assertEquals(Math.log(2.0 / 3), modelo.getBigramProbability("el\tgato"), 1e-9);
        assertEquals(0, modelo.getBigramProbability("gato\t,"), 0);
        // A sentence scores the sum of its bigram logs: el-gato log(2/3) plus gato-come log(1/2),
        // since "gato" occurs twice and is followed by "come" once.
        assertEquals(Math.log(2.0 / 3) + Math.log(1.0 / 2), modelo.calculate("el gato come"), 1e-9);
        // "perro duerme" never occurs, and the score is 2. A sum of logarithms of probabilities
        // can never be positive, so 2 cannot be mistaken for a real score.
        assertEquals(2, modelo.calculate("el perro duerme"), 0);
        // With lemmas on, numbers become "z" and unknown words "?". "z" occurs 3 times and is
        // followed by "?" once, giving log(1/3).
        assertEquals(Math.log(1.0 / 3), modelo(0, true, "tengo 3 gatos", "3 3").getBigramProbability("z\t?"), 1e-9);

        File archivo = carpeta.newFile("bigramas.txt");
        // A line holds first word, second word, pair count and first-word count, so a\tb is
        // log(3/12). The line "mal" is skipped, leaving one bigram.
        Files.write(archivo.toPath(), "a\tb\t3\t12\nmal\n".getBytes(StandardCharsets.UTF_8));
        LanguageModel cargado = new LanguageModel();
        cargado.load(archivo.getPath());
        assertEquals(Math.log(3.0 / 12), cargado.getBigramProbability("a\tb"), 1e-9);
        assertEquals(1, cargado.modelBigram.length);
    }

    @Test
    public void elLimiteDeTokensDejaFueraLasFrasesQueNoCaben() {
        // Limit 6: the first sentence gives 3 tokens, and the four-token one would reach 7, so it
        // is left out. "el pez" brings the total to 5, and el-perro stays 0.
        LanguageModel modelo = modelo(6, false, "el gato come", "el perro come mucho", "el pez");
        assertEquals(5, modelo.totalTokens);
        assertEquals(0, modelo.getBigramProbability("el\tperro"), 0);
        assertEquals(Math.log(1.0 / 3), modelo.getBigramProbability("el\tpez"), 1e-9);
    }
}
