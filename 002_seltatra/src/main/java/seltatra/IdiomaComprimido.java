package seltatra;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import utiles.Core;

public class IdiomaComprimido{
    
    /**
     * Entries are stored from index 1 and slot 0 stays unused, so the table holds at most 16383
     * entries.
     */
    public String[][] diccionario     = new String[16384][2];
    /**
     * Indexed directly by the number in the first column of terminaciones.txt, so those numbers
     * must be between 0 and 255.
     */
    public String[]   terminaciones   = new String[256];
    public int        totalDiccionario= 0;
    
    public void iniciar(String nombreIdioma){
        totalDiccionario= 0;
        String nombreArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/post.txt";
        Charset charset= Charset.forName("UTF-8");

        // Lectura del diccionario POST
        if(nombreArchivo!=null && nombreArchivo.length()!=0){
            try(BufferedReader in= new BufferedReader(new InputStreamReader(new FileInputStream(nombreArchivo), charset))){
                // A reader that reports nothing ready is handled like a read error: the exception
                // is printed and loading goes on with whatever was read.
                if(in.ready() == false)throw new IOException();                                        
                String linea;                            
                while((linea= in.readLine()) != null){
                    // Each line is split at its first tab; lines without a tab are skipped, and
                    // the right part keeps any further tabs (tag plus lemma).
                    int pos= linea.indexOf('\t');
                    if(pos!=-1){
                        // Incremented before storing, so the first entry lands at index 1.
                        totalDiccionario++;
                        diccionario[totalDiccionario][0]= linea.substring(0, pos);
                        diccionario[totalDiccionario][1]= linea.substring(pos+1);
                    }
                }
            }catch(IOException e){
                System.out.println(e);
            } 
            // Printed even after a read error, showing the count actually loaded.
            System.out.println("- Se ha cargado un diccionario comprimido con "+totalDiccionario+" entradas.");
        }else 
            throw new IllegalArgumentException();
        
        // Lectura de las terminaciones de las reglas de flexión de un idioma
        nombreArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/terminaciones.txt";
        if(nombreArchivo!=null && !nombreArchivo.equals("")){            
            try(BufferedReader in= new BufferedReader(new InputStreamReader(new FileInputStream(nombreArchivo), charset))){
                if(in.ready() == false)throw new IOException();                                        
                String linea;                            
                while((linea= in.readLine()) != null){
                    int pos= linea.indexOf('\t');
                    if(pos!=-1){                        
                        String numero     = linea.substring(0, pos);
                        String terminacion= linea.substring(pos+1);
                        // A non-numeric number throws NumberFormatException, which is not an
                        // IOException and is not caught here.
                        terminaciones[Integer.parseInt(numero.trim())]= terminacion;
                    }
                }
            }catch(IOException e){
                System.out.println(e);        
            }             
        }else 
            throw new IllegalArgumentException();                
    }
    
    public void flexionar(String nombreIdioma) throws IOException{
        System.out.println("* Flexionando diccionario comprimido...");
        String               nombreArchivo= SeltaTra.rutaBase+"languages/"+nombreIdioma+"/postFlexionado.txt";

        // Escritura del diccionario flexionado
        BufferedWriter escritor= new BufferedWriter(new OutputStreamWriter(new FileOutputStream(nombreArchivo), Charset.forName("UTF-8")));
        for(int m=1; m<=totalDiccionario; m++){
            // Tags starting with "x" mark a root to expand; every other entry is copied unchanged.
            // Each tag needs at least one character.
            if(diccionario[m][1].substring(0, 1).equals("x")){
                String raiz            = diccionario[m][0];     // Palabra en raíz que contiene una numeración de flexión
                String posibleEtiqueta = diccionario[m][1];     // Etiqueta a la palabra en raíz
                String posibleLema     = "";                    // Lema de la palabra en raíz
                // Only the part before the first tab reaches flexionarRaiz as the ending number.
                int pos= posibleEtiqueta.indexOf("\t");
                if(pos!=-1){
                    posibleLema     = posibleEtiqueta.substring(pos+1);
                    posibleEtiqueta = posibleEtiqueta.substring(0, pos);                    
                }
                // An empty lemma makes flexionarRaiz derive it from the first ending of this root.
                flexionarRaiz(escritor, raiz, posibleEtiqueta, posibleLema, raiz);                
            }else{
                escritor.write(diccionario[m][0]+"\t"+diccionario[m][1]);
                escritor.newLine();                                    
            }            
        }
        escritor.close();        
    }
    
    /**
     * Función que realiza la flexión de una palabra en raíz especificada,
     * según las reglas de terminaciones numeradas sobre el diccionario POST
     * @param escritor            Escritor de texto (para guardar el diccionario resultante)
     * @param raiz                Palabra en raíz
     * @param numeroTerminacion   Números de la palabra en raíz
     * @param lemaAsignado        Lema a la palabra
     * @param raizPura            Raíz sin lema (si se asigna al menos un lema explícito, dejará de valer y debe mantenerse aparte)
     * @throws IOException 
     */ 
    public void flexionarRaiz(BufferedWriter escritor, String raiz, String numeroTerminacion, String lemaAsignado, String raizPura) throws IOException{
        // Drops the leading marker ("x" or "*") and looks up the ending by number, e.g. "x 12"
        // gives terminaciones[12].
        numeroTerminacion= terminaciones[Core.String2int(numeroTerminacion.substring(1).trim())];
        if(numeroTerminacion != null){                                                                // La terminación numerada existe
            // The ending is a "%"-separated list of ending/tag pairs. For example, "o%ms%a%fs"
            // with root "gat" sets the lemma to "gato" and writes "gato" with "ms" and "gata" with
            // "fs". An odd trailing element is ignored.
            String[] terminacionesFlexionadas= numeroTerminacion.split("%");            
            // Only the outermost call sets lemma and pure root; nested calls inherit them.
            if(lemaAsignado.length()==0){
                lemaAsignado= raiz+terminacionesFlexionadas[0];
                raizPura    = raiz;                
            }
            
            for(int i=0; i < terminacionesFlexionadas.length/2; i++){                   
                // A tag starting with "*" names another ending number, expanded recursively on the
                // root plus this ending. Tags must not be empty.
                if(terminacionesFlexionadas[i*2+1].substring(0,1).equals("*")){
                    flexionarRaiz(escritor, raiz+terminacionesFlexionadas[i*2], terminacionesFlexionadas[i*2+1], lemaAsignado, raizPura);   // Flexión anidada que hereda el lema y la raíz
                }else{
                    String etiquetaFlexion= terminacionesFlexionadas[i*2+1];
                    // Every "$" in the tag becomes the pure root.
                    etiquetaFlexion= sustituir(etiquetaFlexion, "$", raizPura);
                    // Looked up on the raw tag, before "$" and "=" are handled; a tab means the
                    // tag carries its own lemma.
                    int pos= terminacionesFlexionadas[i*2+1].indexOf("\t");
                    if(etiquetaFlexion.substring(0,1).equals("=")){
                        // This form becomes the lemma for its own line and for later pairs and
                        // nested calls in this loop; the caller's lemma is unchanged.
                        lemaAsignado  = raiz+terminacionesFlexionadas[i*2];      // Cambiar el lema de cara a su herencia
                        etiquetaFlexion= etiquetaFlexion.substring(1);     // Anular el símbolo =
                    }                    
                                                     
                    if(pos!=-1){                                        // En este caso no se añade lema, porque dispone de uno específico
                        escritor.write(raiz+terminacionesFlexionadas[i*2]+"\t"+etiquetaFlexion);
                        escritor.newLine();                                    
                    }else{
                        // "//" becomes "/lemma/" (e.g. "n//" with lemma "gato" gives "n/gato/") so
                        // obtenerTokenFlexionado can match the lemma between slashes.
                        if(etiquetaFlexion.indexOf("//")!=-1){      // Se codifica que este es el lema de la palabra actual (convertir en el lema heredado)
                            
                            String lineaParaEscribir=raiz+terminacionesFlexionadas[i*2]+"\t"+etiquetaFlexion+"\t"+lemaAsignado;
                            lineaParaEscribir= lineaParaEscribir.replace("//", "/"+lemaAsignado+"/");     // Sustituir para que el lema de la palabra apunte a sí mismo.
                            escritor.write(lineaParaEscribir);
                            escritor.newLine();                                    
                            
                        }else{
                            escritor.write(raiz+terminacionesFlexionadas[i*2]+"\t"+etiquetaFlexion+"\t"+lemaAsignado);
                            escritor.newLine();                                    
                        }
                    }
                }
            }
        }else
            System.out.println("Se ha especificado una terminación inexistente para la raíz '"+raiz+"'");
    }

    /**
     * Removes exactly one character per match, so the pattern is expected to be one character
     * long. Each pass searches again from the start, including text just inserted.
     */
    private String sustituir(String texto1, String texto2, String texto3){
    int pos= texto1.indexOf(texto2);
        while(pos!=-1){
            texto1= texto1.substring(0,pos)+texto3+texto1.substring(pos+1);
            pos   = texto1.indexOf(texto2);
        }
        return texto1;
    }
}
