/*
 * Runs grammar-mode searches over one temporary Spanish text file. It checks both the tagged .ttxt
 * copy written next to it and the HTML report. buscar calls run() rather than start(), so the
 * search finishes on the test thread before resultados is read. The folder is new for each test,
 * so every search scans only texto.txt.
 */
package normeVan;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchGrammarTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @BeforeClass
    public static void iniciar() {
        NormeVan.init();
    }

    private String buscar(String patron, boolean mayusculas) {
        Simultaneo.iniciar(true, patron, carpeta.getRoot().getPath(), "", mayusculas, false);
        new Simultaneo().run();
        return Simultaneo.resultados;
    }

    @Test
    public void etiquetaLosArchivosYBuscaElPatronGramatical() throws Exception {
        Files.write(new File(carpeta.getRoot(), "texto.txt").toPath(),
                "El gato come pescado.\nEl Gato duerme\n".getBytes(StandardCharsets.UTF_8));

        // "comer" matches by lemma, so the form "come" is found. The tagged copy holds
        // tab-separated token, tag and lemma.
        String resultado = buscar("comer", false);
        File etiquetado = new File(carpeta.getRoot(), "texto.ttxt");
        assertTrue(etiquetado.isFile());
        assertTrue(new String(Files.readAllBytes(etiquetado.toPath()), StandardCharsets.UTF_8)
                .contains("\tcome\tvmip3s0\tcomer\t"));
        assertTrue(resultado.contains(GestorSalidas.mostrarCabecera(GestorSalidas.convertirParaHTML(etiquetado.getPath()))));
        assertTrue(resultado.contains("Line 1 - El gato <span style='color:red'>come </span>pescado."));
        assertTrue(resultado.contains("Found 1 instances in 1 files after searching 1 files"));

        // "-nc" matches by tag: gato, pescado and Gato give 3. "=Gato" matches the exact form, so
        // case matters only when mayusculas is true. Space-separated parts must match consecutive
        // tokens, with "." matching any token.
        assertTrue(buscar("-nc", false).contains("Found 3 instances in 1 files"));
        assertTrue(buscar("=Gato", true).contains("Found 1 instances in 1 files"));
        assertTrue(buscar("=Gato", false).contains("Found 2 instances in 1 files"));
        assertTrue(buscar("=duerme", false).contains("Line 2 - El Gato <span style='color:red'>duerme</span>"));
        assertTrue(buscar("el . =duerme", false).contains("Found 1 instances in 1 files"));
        // "%" marks the position whose lemmas are tallied. The tokens before each noun are El,
        // come and El, so the report ends with "el (2), comer (1)".
        assertTrue(buscar("%. -nc", false).endsWith("<br><br>el (2), comer (1)"));
    }
}
