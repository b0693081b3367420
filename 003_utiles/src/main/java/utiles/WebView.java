/*
 * Builds HTML fragments for report pages: frequency tables, centred titles and styled text spans.
 * The ListStringCount overload turns items and counts into a three-column string grid of row
 * number, item, and count with percentage, then hands it to the grid overload for rendering. The
 * grid overload splits the rows into side-by-side sub-tables, and each sub-table repeats the
 * header row. Titles are wrapped by aplicarEstilo, which maps a style number to a CSS class span.
 */
package utiles;

public class WebView {

    // Tablas de frecuencias
    public static String mostrarTabla(String titulo,String cabecera,ListStringCount datos,int numeroColumnas,boolean totales) {
        String result="";
        // Row 0 holds the headers and rows 1..length hold the items, matching the 1-based items
        // and counts of datos; with totales, one extra last row holds the total.
        int filas=datos.length+1;
        if (totales) filas++;
        String[][] datosTabla=new String[3][filas];
        datosTabla[0][0]="";
        datosTabla[1][0]=cabecera;
        datosTabla[2][0]="N.º";
        // Every percentage uses this sum as its denominator, so counts 3 and 1 are shown as parts
        // of 4.
        int cumulativeCount=datos.getCumulativeCount();
        for (int n=1;n<=datos.length;n++) {
            datosTabla[0][n]=""+n;
            datosTabla[1][n]=datos.items[n];
            datosTabla[2][n]="" + datos.counts[n] +" ("+ TextTools.percentage2text(datos.counts[n],cumulativeCount)+")";
        }
        if (totales) {
            datosTabla[0][filas-1]="";
            datosTabla[1][filas-1]="";
            datosTabla[2][filas-1]=""+cumulativeCount;
        }
        // Only the count column is right aligned.
        String[] estilosColumnas={"","",  " align='right'"};
        result=mostrarTabla(titulo, datosTabla, estilosColumnas, numeroColumnas, totales);
        return result;
    }
    
    // Muestra una tabla de datos en un formato HTML
    // Tiene en cuenta si hay más datos de los que pueden caber en una simple fila
    public static String mostrarTabla(String titulo,String[][] datos,String[] estilosColumnas,int numeroColumnas,boolean totales) {
        String result = "";
        int columnas=datos.length;
        // Each datos[o] is one column, so the row count comes from the first column, and index 0
        // is the header row.
        int filas=datos[0].length;
        if (numeroColumnas==0) {
            // Se determina el número de columnas
            numeroColumnas=1;
            // When no column count is given, grids of more than 64 rows are split into four
            // side-by-side blocks.
            if (filas>64) numeroColumnas=4;
        }
        
        // Se muestra el título
        result += mostrarTituloSubapartado(titulo);
        
        result += "<table border='0' align='center'><tr>";
        // n is one above the grid row it reads (datos[o][n-1]), so starting at 2 skips the header
        // row, which each block prints on its own.
        int inicioIndice=2;
        // Each block covers incrementoIndice+1 rows; with filas=101 and four blocks the increment
        // is 25, giving grid rows 1-26, 27-52, 53-78 and 79-100.
        int incrementoIndice=(filas-1)/numeroColumnas;
        for (int m=0;m<numeroColumnas;m++) {
            // Apertura de celda para cada columna
            result += "<td valign='top'>";
            // Cabecera de la tabla
            String textoFila = "<table><tr bgcolor='#adf3ad'>";
            for (int o=0;o<columnas;o++) {
                textoFila+="<th>"+datos[o][0]+"</th>";
            }
            textoFila+="</tr>";
            result += textoFila;
            // Se muestran las filas
            // Calcula el número de líneas
            int finIndice=inicioIndice+incrementoIndice;
            // The cap keeps the last block from reading past the final grid row.
            if (finIndice>filas) finIndice=filas;
            // Itera las filas
            boolean turno=false;
            String color="";
            for (int n=inicioIndice;n<=finIndice;n++) {
                // n equal to filas reads the last grid row, which holds the total when totales is
                // set; it is drawn bold on grey and does not advance the striping.
                if ((totales)&&(n==filas)) {
                    textoFila="<tr bgcolor='#dddddd'>";
                    for (int o=0;o<columnas;o++) {
                        String estiloColumna="";
                        if (o<estilosColumnas.length) estiloColumna=estilosColumnas[o];
                        textoFila+="<td"+estiloColumna+"><b>"+datos[o][n-1]+"</b></td>";
                    }
                    textoFila+="</tr>";
                    result += textoFila;
                } else {
                    // turno is reset for every block, so each block's striping starts on an
                    // unshaded row.
                    if (!turno) color=""; else color=" bgcolor='#eeeeee'";
                    textoFila="<tr"+color+">";
                    for (int o=0;o<columnas;o++) {
                        String estiloColumna="";
                        if (o<estilosColumnas.length) estiloColumna=estilosColumnas[o];
                        textoFila+="<td"+estiloColumna+">"+datos[o][n-1]+"</td>";
                    }
                    textoFila+="</tr>";
                    result += textoFila;
                    turno=!turno;
                }
            }
            // Cierre de la subtabla y de la celda de la columna
            result += "</table></td>";
            // The next block starts on the row after this block's last one.
            inicioIndice=finIndice+1;
        }
        result += "</tr></table>";
        return result;
    }


  
    public static String mostrarTitulo(String titulo) {
        // Uses style 6, with a blank line above and below the title.
        String result="<div align='center'>"+aplicarEstilo("&nbsp;<br>"+titulo+"<br>&nbsp;",6)+"</div>";
        return result;
    }
    
    public static String mostrarTituloSubapartado(String titulo) {
        String result = "<div align='center'>" + aplicarEstilo(titulo,1) + "</div>";
        return result;
    }

    // Aplica diversos tipos de estilo al texto suministrado para causar determinado efecto impacto
    public static String aplicarEstilo(String texto, int Estilo) {
        if (Estilo==1) texto="<span class='titulo'>"+texto+"</span>";
        if (Estilo==2) texto="<span class='cabecera'>"+texto+"</span>";
        if (Estilo==3) texto="<span class='resaltado'>"+texto+"</span>";
        if (Estilo==4) texto="<span class='cambioOrden'>"+texto+"</span>";
        if (Estilo==5) texto="<span class='etiqueta'>"+texto+"</span>";
        if (Estilo==6) texto="<span class='titulo' style='color:#008800'>"+texto+"</span>";
        return texto;
    }
}
