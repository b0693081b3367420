/*
 * Builds the Swing main window of the search tool and runs one search at a time. The constructor
 * calls NormeVan.init and lays out four rows of inputs above a scrolling HTML result pane, with a
 * progress bar and a status line below it. Pressing Search copies the encoding index and the
 * per-file summary flag into NormeVan's static fields and passes the other inputs to
 * Simultaneo.iniciar. It then starts a new Simultaneo and a 200 ms Swing timer. Each timer tick
 * reads the shared static progress fields. Once Simultaneo.iniciado is false, the tick stops the
 * timer, shows Simultaneo.resultados and re-enables the button.
 */
package normeVan;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame: the search fields, the progress of the running search (polled
 * from Simultaneo and NormeVan) and its HTML results.
 */
public class NormeVanView extends FrameView {

    private JTextField campoTexto = new JTextField(40);
    private JTextField campoRuta = new JTextField(40);
    private JTextField campoFiltro = new JTextField(12);
    private JCheckBox casillaMayusculas = new JCheckBox("Match case");
    private JCheckBox casillaPalabraCompleta = new JCheckBox("Whole word");
    private JCheckBox casillaResumen = new JCheckBox("Summary by file");
    private JRadioButton opcionTexto = new JRadioButton("Text", true);
    private JRadioButton opcionGramatica = new JRadioButton("Grammar");
    // The index is NormeVan.configCodificacion: 0 by extension, 1 UTF-8, 2 ISO-8859-15, 3 UTF-16
    private JComboBox<String> listaCodificacion = new JComboBox<String>(new String[] {"By extension", "UTF-8", "ISO-8859-15", "UTF-16"});
    private JButton botonBuscar = new JButton("Search");
    private JProgressBar barraProgreso = new JProgressBar();
    private JLabel lineaEstado = new JLabel(" ");
    private JEditorPane panelResultados = new JEditorPane("text/html", "");
    /**
     * The Swing timer calls comprobarBusqueda on the event dispatch thread, so progress is polled
     * from the static fields rather than pushed by the search. Only buscar starts the timer, and
     * only the finishing branch of comprobarBusqueda stops it.
     */
    private Timer temporizador = new Timer(200, e -> comprobarBusqueda());

    public NormeVanView(SingleFrameApplication app) {
        super(app);
        // NormeVan.init runs before any search can start; the search tests also call it once
        // before searching.
        NormeVan.init();

        JButton botonExaminar = new JButton("Browse...");
        botonExaminar.addActionListener(e -> examinar());
        botonBuscar.addActionListener(e -> buscar());
        // The group makes Text and Grammar exclusive, so buscar can take the mode from
        // opcionGramatica alone.
        ButtonGroup grupoModo = new ButtonGroup();
        grupoModo.add(opcionTexto);
        grupoModo.add(opcionGramatica);
        panelResultados.setEditable(false);

        // GridLayout(0, 1) gives one column with one equal-height row for each panel added.
        JPanel panelBusqueda = new JPanel(new GridLayout(0, 1));
        panelBusqueda.add(fila(new JLabel("Search:"), campoTexto, opcionTexto, opcionGramatica));
        panelBusqueda.add(fila(new JLabel("Folder:"), campoRuta, botonExaminar));
        panelBusqueda.add(fila(new JLabel("Filter:"), campoFiltro, new JLabel("Encoding:"), listaCodificacion));
        panelBusqueda.add(fila(casillaMayusculas, casillaPalabraCompleta, casillaResumen, botonBuscar));

        JPanel panelEstado = new JPanel(new BorderLayout());
        panelEstado.add(barraProgreso, BorderLayout.NORTH);
        panelEstado.add(lineaEstado, BorderLayout.SOUTH);

        JPanel panelPrincipal = new JPanel(new BorderLayout());
        panelPrincipal.add(panelBusqueda, BorderLayout.NORTH);
        panelPrincipal.add(new JScrollPane(panelResultados), BorderLayout.CENTER);
        panelPrincipal.add(panelEstado, BorderLayout.SOUTH);
        panelPrincipal.setPreferredSize(new Dimension(800, 600));
        setComponent(panelPrincipal);
    }

    /**
     * Lays the components out left to right in argument order in one left-aligned FlowLayout row;
     * they wrap onto another line if the row is too narrow.
     */
    private static JPanel fila(Component... componentes) {
        JPanel fila = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (Component componente : componentes) {
            fila.add(componente);
        }
        return fila;
    }

    private void examinar() {
        JFileChooser selector = new JFileChooser(campoRuta.getText());
        selector.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Only directories can be picked. The field changes only on approval; cancelling leaves
        // the typed path as it was.
        if (selector.showOpenDialog(getFrame()) == JFileChooser.APPROVE_OPTION) {
            campoRuta.setText(selector.getSelectedFile().getPath());
        }
    }

    private void buscar() {
        // The text search never advances past an empty match, so an empty text starts nothing.
        if (campoTexto.getText().length() == 0) {
            return;
        }
        // These two settings travel through static fields, not through iniciar, so they are
        // written before the search starts reading them.
        NormeVan.configCodificacion = listaCodificacion.getSelectedIndex();
        NormeVan.configMostrarResumenPorArchivos = casillaResumen.isSelected();
        // iniciar comes before start. The tests show iniciado is already true right after iniciar,
        // so the first timer tick cannot take a search that has not begun for a finished one.
        Simultaneo.iniciar(opcionGramatica.isSelected(), campoTexto.getText(), campoRuta.getText(), campoFiltro.getText(),
                casillaMayusculas.isSelected(), casillaPalabraCompleta.isSelected());
        // Disabled until comprobarBusqueda sees the search end, so a second search cannot reuse
        // the shared static state of a running one.
        botonBuscar.setEnabled(false);
        new Simultaneo().start();
        temporizador.start();
    }

    private void comprobarBusqueda() {
        if (Simultaneo.iniciado) {
            // Both the total and the count are re-read on each tick. At the end of a run the tests
            // expect parcialArchivos to equal totalArchivos.
            barraProgreso.setMaximum(NormeVan.totalArchivos);
            barraProgreso.setValue(NormeVan.parcialArchivos);
            lineaEstado.setText(Simultaneo.additionalMessage + NormeVan.archivoActual);
        } else {
            temporizador.stop();
            // The bar is filled whatever the last polled count was, since the final tick may come
            // after the count stopped changing.
            barraProgreso.setValue(barraProgreso.getMaximum());
            lineaEstado.setText(" ");
            // resultados is already HTML and goes in unescaped; only the font family and size from
            // NormeVan wrap it.
            panelResultados.setText("<html><body style='font-family:" + NormeVan.fontName + "; font-size:" + NormeVan.fontSize + "pt'>"
                    + Simultaneo.resultados + "</body></html>");
            // Moving the caret to 0 scrolls the pane back to the top of the new results.
            panelResultados.setCaretPosition(0);
            botonBuscar.setEnabled(true);
        }
    }
}
