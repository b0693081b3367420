package seltatra;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import utiles.ListString;

public class Language {

    /**
     * Entries are stored from index 1 (slot 0 unused), so at most 362143 entries fit.
     */
    public String[][] diccionario     = new String[362144][2];
    public int        totalDiccionario= 0;
    /**
     * Filled from index 1 as well, allowing 511 locutions.
     */
    public String[][] locuciones      = new String[512][2];
    public int        totalLocuciones;
    /**
     * Indexed by character code; type 0 means separator.
     */
    public int[]      ascii           = new int[256];                         // Almacena el tipo de caracter de cada código ASCII cargado de ascii.txt
    /**
     * indices[L] is the first position of words of length L, for L from 1 to 25; 0 means not
     * found.
     */
    public int[]      indices         = new int[26];                          // Almacena las posiciones del diccionario donde comienzan las palabras de una longitud, hasta 25

    /**
     * Modifica la ruta raíz del programa (almacenada en SeltaTra)
     * @param path  Nueva ruta raíz
     */
    public void setPathBase(String path){
        SeltaTra.rutaBase= path;
    }
    
    /**
     * Procedimiento para inicializar un fichero de idioma
     * @param nombreIdioma         Nombre del fichero de idioma (i.ej. "spanish")
     */
    public void init(String nombreIdioma){
        Charset charset= Charset.forName("UTF-8");
        String nombreArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/postFlexionado.txt";
        if(nombreArchivo!=null && !nombreArchivo.equals("")){
            totalDiccionario= 0;
            try(BufferedReader in= new BufferedReader(new InputStreamReader(new FileInputStream(nombreArchivo), charset))){
                if(in.ready() == false)throw new IOException();                                        
                String linea;                            
                while((linea= in.readLine()) != null){
                    int pos= linea.indexOf("\t");
                    if(pos!=-1){
                        totalDiccionario++;
                        diccionario[totalDiccionario][0]= linea.substring(0, pos);
                        diccionario[totalDiccionario][1]= linea.substring(pos+1);
                    }
                }
            }catch(IOException e){
                System.out.println(e);
            }                        
            nombreArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/ascii.txt";
            if(nombreArchivo!=null && !nombreArchivo.equals("")){
                // Index 0 is not reset here and keeps its previous value, 0 on a new object.
                for(int n=1; n<=255; n++)this.ascii[n]= 0;  // todos los códigos ASCII son considerados separadores
                try(BufferedReader in= new BufferedReader(new InputStreamReader(new FileInputStream(nombreArchivo), charset))){
                    if(in.ready() == false)throw new IOException();                                        
                    String linea;                            
                    while((linea= in.readLine()) != null){
                        int pos= linea.indexOf("\t");
                        if(pos!=-1){
                            // The code must be between 0 and 255. A non-numeric column throws
                            // NumberFormatException, which is not caught here and ends init.
                            int posicionAscii= Integer.parseInt(linea.substring(0, pos).trim());
                            int valorAscii   = Integer.parseInt(linea.substring(pos+1).trim());
                            this.ascii[posicionAscii]= valorAscii;
                        }
                    }
                }catch(IOException e){
                    System.out.println(e);
                }        
                nombreArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/locuciones.txt";
                if(nombreArchivo!=null && !nombreArchivo.equals("")){
                    this.totalLocuciones= 0;
                    try(BufferedReader in= new BufferedReader(new InputStreamReader(new FileInputStream(nombreArchivo), charset))){
                        if(in.ready() == false)throw new IOException();                                        
                        String linea;                            
                        while((linea= in.readLine()) != null){
                            int pos= linea.indexOf("\t");
                            if(pos!=-1){
                                this.totalLocuciones++;
                                this.locuciones[totalLocuciones][0]= linea.substring(0, pos).trim();
                                this.locuciones[totalLocuciones][1]= linea.substring(pos+1).trim();                                
                            }
                        }
                    }catch(IOException e){
                        System.out.println(e);        
                    }        
                    // Printed even if some file failed to load.
                    System.out.println("- Loaded "+this.totalDiccionario+" dictionary entries and "+this.totalLocuciones+" locutions.");                        
                    // Needs the dictionary ordered by token length, as ordenarPorLongitud leaves
                    // it before guardarDiccionario.
                    this.calculateIndexes();
                }else 
                    throw new IllegalArgumentException();
            }else 
                throw new IllegalArgumentException();
        }else 
            throw new IllegalArgumentException();
    }
    
    /**
     * Guarda el diccionario comprimido en tipo flexionado {post.txt -> postFlexionado.txt}
     * @param nombreIdioma Nombre del idioma
     * @throws IOException 
     */    
    public void flexionarDiccionario(String nombreIdioma) throws IOException{
        // Writes postFlexionado.txt from post.txt but does not reload this object; init must be
        // called again to use the result.
        IdiomaComprimido idiomaPorFlexionar= new IdiomaComprimido();
        idiomaPorFlexionar.iniciar(nombreIdioma);
        idiomaPorFlexionar.flexionar(nombreIdioma);
    }
    
    /**
     * Guarda el diccionario, excluyendo las entradas vacías y eliminando los lemas idénticos al token
     * @param nombreIdioma Nombre del idioma
     */
    public void guardarDiccionario(String nombreIdioma) throws IOException{
        // Overwrites the same file that init reads. Entries with an empty token, as left by
        // marcarRepeticionesPorIntervalo, are skipped.
        String nombreArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/postFlexionado.txt";
        BufferedWriter escritor= new BufferedWriter(new OutputStreamWriter(new FileOutputStream(nombreArchivo), Charset.forName("UTF-8")));
        int totalExcluidos    = 0;
        int totalLemasEliminados = 0;
        
        for(int n=1; n<=this.totalDiccionario; n++){
            if(diccionario[n][0].length()>0){
                int pos= diccionario[n][1].indexOf("\t");
                if(pos!=-1){
                    System.out.println("Comparando «"+this.diccionario[n][0]+"» y «"+diccionario[n][1].substring(pos+1)+"»");                                
                    // A lemma equal to its token is dropped, e.g. "gato\tn\tgato" is written as
                    // "gato\tn". Everything after the first tab counts as the lemma.
                    if(this.diccionario[n][0].equals(diccionario[n][1].substring(pos+1))){
                        this.diccionario[n][1]= this.diccionario[n][1].substring(0, pos);
                        totalLemasEliminados++;
                    }
                }
                escritor.write(diccionario[n][0]+"\t"+diccionario[n][1]);
                escritor.newLine();                                    
            }else{
                totalExcluidos++;
            }
        }           
        escritor.close();
        System.out.println("- Se ha guardado el diccionario excluyendo "+totalExcluidos+" entradas y eliminando "+totalLemasEliminados+" lemas.");
    }
    
    /**
     * Procedimiento que compara cada token con los otros del diccionario, para 
     * determinar si dicho token tiene asignados más de uno y para quedarse siempre con el
     * mejor según su valor gramatical. Entre dos etiquetas que empiezan por '+', se prefiere la más larga.
     * @param limite1 Primera posición del diccionario cuyas palabras se compara con el bloque hasta limite2
     * @param limite2 Última posición del diccionario a partir de limite1
     */
    public void marcarRepeticionesPorIntervalo(int limite1, int limite2){
        System.out.println("- Marcando repeticiones entre índices "+limite1+" y "+limite2+": "+(limite2-limite1)+" ("+totalDiccionario+")");
        // Quadratic within the interval. The loser of each pair has both columns blanked, so it no
        // longer matches the remaining entries with that word.
        for(int n=limite1; n<=limite2; n++){
            for(int m=limite1; m<n; m++){
                if(diccionario[n][0].equals(diccionario[m][0])){                                                                        // Comprobar la repetición de la palabra
                    int valor1= valorGramatical(diccionario[n][1]);
                    int valor2= valorGramatical(diccionario[m][1]);
                    // Both tags start with "+": the longer one wins, and on equal length the
                    // earlier entry m is kept.
                    if(valor1==valor2 && valor1==8){
                        // Elegir el más largo
                        System.out.println("* Eligiendo entre:");
                        System.out.println(diccionario[n][1]);
                        System.out.println(diccionario[m][1]);
                        System.out.println("* Para:");
                        System.out.println(diccionario[n][0]);
                        if(diccionario[n][1].length()>diccionario[m][1].length())valor1++; else valor2++;
                    }                                            
                    // On any other tie the later entry n is blanked and the earlier one kept.
                    if(valor1 > valor2){
                        diccionario[m][0]= "";
                        diccionario[m][1]= "";                    
                    }else{
                        diccionario[n][0]= "";
                        diccionario[n][1]= "";                    
                    }
                }
            }
        }
    }        
    
    /**
     * Ranking where higher wins: empty 0, unlisted first character 1, then v, a, n, p, s, d, and
     * "+" highest at 8.
     */
    private int valorGramatical(String etiqueta){
        int resultado= 0;
        if(etiqueta.length()>0){
            resultado= 1;
            String caracter= etiqueta.substring(0, 1);
            if(caracter.equals("v"))resultado= 2;
            if(caracter.equals("a"))resultado= 3;
            if(caracter.equals("n"))resultado= 4;
            if(caracter.equals("p"))resultado= 5;
            if(caracter.equals("s"))resultado= 6;
            if(caracter.equals("d"))resultado= 7;        
            if(caracter.equals("+"))resultado= 8;
            }
        return resultado;
    }
    
    /**
     * Procedimiento que ordena el diccionario por longitud de palabra y marca
     * las repeticiones dentro de cada bloque de igual longitud
     */
    public void ordenarPorLongitud(){
        int longitudMaxima= 0;
        for(int n=1; n<=totalDiccionario; n++)
            if(diccionario[n][0].length()>longitudMaxima)longitudMaxima= diccionario[n][0].length();
        System.out.println("* La longitud máxima es: "+longitudMaxima);
        int valorPorOrdenar= 1;
        // Each pass swaps all words of length n to the front of the unsorted part. Blanked (length
        // 0) entries are never moved forward. The order within a block is not preserved.
        for(int n=1; n<=longitudMaxima; n++){
            System.out.println("- Ordenando palabras de longitud "+n+" a partir de índice "+valorPorOrdenar);
            int limiteInicial= valorPorOrdenar;
            for(int m=valorPorOrdenar; m<=totalDiccionario; m++){
                if(diccionario[m][0].length()==n){
                    // Intercambiar la entrada con la primera posición aún sin ordenar
                    String intercambio0= diccionario[valorPorOrdenar][0];
                    String intercambio1= diccionario[valorPorOrdenar][1];
                    diccionario[valorPorOrdenar][0]= diccionario[m][0];
                    diccionario[valorPorOrdenar][1]= diccionario[m][1];
                    diccionario[m][0]= intercambio0;
                    diccionario[m][1]= intercambio1;
                    valorPorOrdenar++;
                }
            }
            if(valorPorOrdenar>totalDiccionario)valorPorOrdenar= totalDiccionario;
            // The upper bound is one past the block; that slot holds a word of another length, so
            // it never matches. The clamp keeps the bound inside the dictionary.
            marcarRepeticionesPorIntervalo(limiteInicial, valorPorOrdenar);
        }
    }
    
    /**
     * Procedimiento que recorre todo el diccionario hasta encontrar el token a localizar
     * @param lema        Palabra sobre la que se desea saber el token
     * @param etiqueta    Etiqueta simple o compleja
     * @return El token flexionado, o una cadena vacía si no se encuentra
     */
    public String obtenerTokenFlexionado(String lema, String etiqueta){
        String resultado= "";
        // Linear scan; the first entry matching both lemma and tag wins.
        for(int n=1; n<=totalDiccionario && resultado.length()==0; n++){                                    
            String posibleLema    = diccionario[n][0];
            String posibleEtiqueta= diccionario[n][1];
            int pos= posibleEtiqueta.indexOf("\t");
            if(pos!=-1){
                posibleLema=     posibleEtiqueta.substring(pos+1);
                posibleEtiqueta= posibleEtiqueta.substring(0, pos);
            }else{
                posibleLema= diccionario[n][0];
            }            
            // Comprobar si el lema coincide con el almacenado en la entrada
            boolean coincideLema= false;
            // The lemma is the text after the tab, or the token itself when the entry has no
            // lemma. A "/lemma/" anywhere in the tag column also counts.
            if(posibleLema.equals(lema))coincideLema= true;
            String lemaEntreBarras= "/"+lema+"/";
            if(this.diccionario[n][1].indexOf(lemaEntreBarras)!=-1)coincideLema= true;
            if(coincideLema){                                                                 // Hay una cadena de coincidencia en  el post flexionado
                // Tags match by containment, so a short tag such as "n" matches any longer tag
                // containing it.
                if(posibleEtiqueta.indexOf(etiqueta)!=-1)
                    resultado= this.diccionario[n][0];              // Palabra correspondiente a la misma raíz y con la misma etiqueta
            }
        }         
        return resultado;
    }
    
    /**
     * Procedimiento que sustituye o elimina en el diccionario los tokens y etiquetas que se le asignen,
     * según el fichero postSustituciones.txt, cuyas secciones son:
     * REPLACETOKEN  {token}\t{nuevo token}
     * REPLACETAG    {token}\t{nueva etiqueta}
     * DELETE        {token}
     * @param nombreIdioma Nombre del idioma
     */
    public void realizarSustituciones(String nombreIdioma){
        String rutaArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/postSustituciones.txt";
        ListString sustituciones= new ListString();
        sustituciones.load(rutaArchivo, "UTF-8");
        int operacion= 0;
        for(int n=1; n<=sustituciones.length; n++){
            int pos= sustituciones.items[n].indexOf("#");
            // Any line containing one of these words, in any case, switches the mode. Before the
            // first header the mode is token replacement.
            if(sustituciones.items[n].toLowerCase().indexOf("replacetoken")!=-1)operacion= 0;
            if(sustituciones.items[n].toLowerCase().indexOf("replacetag"  )!=-1)operacion= 1;
            if(sustituciones.items[n].toLowerCase().indexOf("delete")!=-1)operacion= 2;
            pos= sustituciones.items[n].indexOf("\t");
            // Only lines with a tab are applied; for DELETE the text before the tab is the token
            // and the rest is ignored.
            if(pos!=-1){
                String tokenSustituido   = sustituciones.items[n].substring(0, pos);
                String elementoSustituido= sustituciones.items[n].substring(pos+1);
                if(operacion==0)sustituirPorToken(tokenSustituido, elementoSustituido, 0);        // Reemplazo del token
                if(operacion==1)sustituirPorToken(tokenSustituido, elementoSustituido, 1);        // Reemplazo de la etiqueta
                if(operacion==2)eliminarPorToken(tokenSustituido);                                // Eliminación completa
            }
        }
    }
    
    /**
     * Procedimiento que sustituye en todas las entradas del diccionario con un token
     * el elemento indicado por otro especificado explícitamente
     * @param tokenSustituido    Token completo a buscar
     * @param elementoSustituido Nuevo valor del elemento
     * @param indice             Elemento de la entrada a sustituir: 0=token, 1=etiqueta
     */
    private void sustituirPorToken(String tokenSustituido, String elementoSustituido, int indice){
        // Exact, case-sensitive token match. indices is not recomputed, so a token of another
        // length leaves the ordering by length out of date.
        for(int n=1; n<=totalDiccionario; n++)
            if(diccionario[n][0].equals(tokenSustituido))
                diccionario[n][indice]= elementoSustituido;        
    }    
        
    /**
     * Procedimiento que anula el token ofrecido, rebajando el total del diccionario
     * @param tokenSustituido    Token completo a eliminar
     */
    private void eliminarPorToken(String tokenSustituido){
        for(int n=1; n<=totalDiccionario; n++){
            if(diccionario[n][0].equals(tokenSustituido)){
                // Eliminamos este elemento
                for(int m=n+1; m<=totalDiccionario; m++){
                    diccionario[m-1][0]= diccionario[m][0];
                    diccionario[m-1][1]= diccionario[m][1];
                }
                totalDiccionario--;
                n--;                // Volver a comprobar la entrada desplazada a esta posición
            }
        }
    }
    
    /**
     * Procedimiento que busca un token en el diccionario
     * para averiguar cuál es su etiqueta
     * @param token  Palabra cuyas etiquetas se desean conocer (se buscará en el bloque de su longitud)
     * @return       Un vector de dos variables: una con etiqueta y otra con el token
     */
    public String[] obtenerEtiqueta(String token){
        String[] datos= new String[2];
        datos[0]= "";
        datos[1]= "";
        int inicioDiccionario, finDiccionario;
        
        // Searches only the block of the token's length. The inclusive end reaches the first entry
        // of the next block, whose length differs, or the end when no next block was found. Longer
        // tokens search from the length-22 block to the end.
        if(token.length()<25){
            inicioDiccionario= this.indices[token.length()];
            finDiccionario=    this.indices[token.length()+1];
            if(finDiccionario==0)finDiccionario= this.totalDiccionario;
        }else{
            inicioDiccionario= this.indices[22];
            finDiccionario=    this.totalDiccionario;            
        }
        for(int m=inicioDiccionario; m<=finDiccionario && datos[0].length()==0; m++){
            // Case-insensitive; the first match wins. Returns the tag column and the token, or two
            // empty strings when nothing matches.
            if(token.equalsIgnoreCase(diccionario[m][0])){
                datos[0]= diccionario[m][1];
                datos[1]= token;
                int pos= datos[1].indexOf("\t");
                if(pos != -1){
                    datos[0]= datos[1].substring(pos+1);
                    datos[1]= datos[1].substring(0, pos);
                }
            }
        }
        return datos;
    }    
    
    /**
     * Procedimiento que inicializa el vector índice, que contiene los índice del diccionario
     * en donde comienzan las palabras de cada longitud. Para ello, el diccionario debe estar ordenado.
     */
    private void calculateIndexes(){
        for(int n=0; n<this.indices.length; n++)this.indices[n]= 0;
        int indiceBuscado= 1;
        
        // Lengths must appear in unbroken order from 1. For example, lengths 1,1,2,3 give
        // indices[1]=1, [2]=3 and [3]=4; a missing length stops the scan and leaves it and every
        // longer length at 0.
        for(int n=1; n<=this.totalDiccionario; n++){
            if(this.diccionario[n][0].length()==indiceBuscado && indiceBuscado < this.indices.length){
                this.indices[indiceBuscado]= n;
                indiceBuscado++;        
            }
        }   
    }
    
    // ------------------------------------ Motor de búsqueda de tokens ------------------------------------
    
    /**
     * Función que comprueba si la subcadena está presente completa en la cadena
     * @param texto1 Cadena mayor
     * @param texto2 Subcadena a comprobar
     * @param inicio Posición desde la que comenzar la búsqueda.
     * @return       Posición de comienzo del token a partir de la posición en que comienza la búsqueda, si encuentra segmento (o -1 en caso contrario)
     */
    public int comprobarPalabraCompleta(String texto1, String texto2, int inicio){
        boolean encontrado= false;
        int     resultado = -1;
        
        // An empty word counts as found at position 0.
        if(texto2.length()>0){                                          // Para saber si la subcadena tiene caracteres y sacar así el tipo de caracter de la izquierda y la derecha
            int pos= texto1.indexOf(texto2, inicio);            
            while(pos != -1 && !encontrado){
                boolean condicion1= false;
                boolean condicion2= false;
                if(pos==0)
                    condicion1= true;
                else{
                    // A match counts only if the characters on both sides are separators (type 0)
                    // or it touches the text's start or end.
                    if(tipoCaracter(texto1.charAt(pos-1))==0)
                        condicion1= true;                                                   // Caracter anterior es un separador                
                }
                if(pos+texto2.length() == texto1.length())
                    condicion2= true;
                else{
                    if(tipoCaracter(texto1.charAt(pos+texto2.length()))== 0)
                        condicion2= true;                                                   // Caracter siguiente es un separador
                }
                if(condicion1 && condicion2)
                    encontrado= true;
                else
                    pos= texto1.indexOf(texto2, pos+texto2.length());
            }
       
            if(encontrado)resultado= pos;
        }else 
            resultado= 0;
        
        return resultado;
    }
    
    /**
     * Función que devuelve el tipo de un caracter según la tabla ascii cargada
     * @param caracter    Caracter cuyo tipo se desea conocer (0=separadores)
     * @return el tipo de caracter correspondiente (0 si el código no es menor que 256)
     */
    public int tipoCaracter(char caracter){
        int tipoCaracter= 0;
        int codigo      = caracter;
        // Codes of 256 or more, and codes missing from ascii.txt, count as separators.
        if(codigo<256)
            tipoCaracter= this.ascii[codigo];
        else
            tipoCaracter= 0;
        return tipoCaracter;
    }    

}
