/*
 * Searches every file under a directory and builds an HTML report of the hits, either as plain
 * text or as a sequence of grammatical criteria over tagged sentences. search picks the path:
 * searchText reads each file line by line through buscarEnArchivo and buscarEnLinea, while
 * searchGrammar first has getTaggedFiles produce .ttxt tagged copies and then slides the criteria
 * over each sentence. Both paths publish progress in the static fields totalArchivos and
 * parcialArchivos and end with a summary header. init must run first, since it fills the letter
 * table used by whole-word matching and sets up the Spanish language data used for tagging.
 */
package normeVan;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import seltatra.Language;
import seltatra.TaggedSentence;

import utiles.Core;
import utiles.ListString;
import utiles.ListStringCount;
import utiles.TextTools;

import wordfinder.basictypes.StringInt;
import wordfinder.basictypes.StringIntBooleanBoolean;

public class NormeVan
{

	public static String fontName="Arial";
	public static String fontSize="11";
	/**
	 * Lines longer than this many characters are shown as a window of this width around each
	 * match, built by reducirLinea.
	 */
	public static int maximoCaracteres=170;
	private static final String espacionicial="&nbsp;&nbsp;&nbsp;";
	public static int totalArchivos=0;
	public static int parcialArchivos=0;
	public static String archivoActual="";
	public static int configCodificacion=0;
	public static boolean configMostrarResumenPorArchivos=false;
	/**
	 * Character class per code 0-255: 2 for letters and 0 for anything else; whole-word matching
	 * treats any class-0 character as a word boundary.
	 */
	private static int[] ascii = new int[256];
	private static Language language=new Language();

	public static void init()
	{
		//Letras Ascii
		for(int n=1;n<=255;n++)
		{
			ascii[n]=0;
		}

		// Only these Latin-1 ranges are marked as letters; digits, punctuation and the codes
		// between the ranges stay 0. Until init runs every entry is 0, so every character counts
		// as a boundary and a whole-word search accepts any substring match.
		for(int n='A';n<='Z';n++)
		{
			ascii[n]=2;
		}

		for(int n='a';n<='z';n++)
		{
			ascii[n]=2;
		}

		for(int n='À';n<='Ö';n++)
		{
			ascii[n]=2;
		}

		for(int n='Ù';n<='ö';n++)
		{
			ascii[n]=2;
		}

		for(int n='ù';n<='ü';n++)
		{
			ascii[n]=2;
		}		
		
		// The language data is loaded from the executable's folder; getTaggedFiles uses it to tag
		// files that have no .ttxt copy.
		language.setPathBase(Nucleo.obtenerRutaEjecutable());
		language.init("ES");
	}

	public static String search(boolean mode,String texto,String directorio,String filtro,boolean coincidirMayusculas,boolean palabraCompleta)
	{
		String resultado="";

		// True selects the grammar search and false the plain text search; both return HTML.
		if(mode)
			resultado=searchGrammar(texto,directorio,filtro,coincidirMayusculas);
		else
			resultado=searchText(texto,directorio,filtro,coincidirMayusculas,palabraCompleta);
			
		return resultado;
	}

	public static String searchText(String texto,String directorio,String filter,boolean coincidirMayusculas,boolean palabraCompleta)
	{
		String resultado="";
		int total1,total2,total=0,archivosConOcurrencias=0,totalArchivosBuscados=0;
		StringInt resultadoArchivo;
		ListString archivos;
		ListStringCount resumenArchivos=new ListStringCount();
		boolean skip;

		// Elapsed time is measured in whole seconds, so a short search reports 0 seconds.
		total1=(int)(System.currentTimeMillis()/1000);
		archivos=Core.getFilesInSubfolders(directorio);
		// The filter is a case-insensitive substring test on the full path; an empty filter keeps
		// every file.
		filter=filter.toLowerCase();
		
		totalArchivos=archivos.length;

		// An empty directory listing gives only the "No files found" header.
		if(totalArchivos>0)
		{
			// ListString items are read from index 1 to length, as everywhere in this class.
			for(int n=1;n<=archivos.length;n++)
			{
				// The progress fields are updated before each file is searched, so they expose the
				// position in the list, filtered-out files included.
				parcialArchivos=n;
				archivoActual=archivos.items[n];
				skip=false;
				if(filter.length()>0)
				{
					if(archivos.items[n].toLowerCase().indexOf(filter)==-1)
						skip=true;
				}
				
				if(!skip)
				{
					totalArchivosBuscados++;
	
					resultadoArchivo=buscarEnArchivo(texto,archivos.items[n],coincidirMayusculas,palabraCompleta);
					// Each file's HTML block is appended in list order; a file without hits adds
					// an empty string.
					resultado+=resultadoArchivo.typeString;
					total+=resultadoArchivo.typeInt;
					if(resultadoArchivo.typeInt>0)
					{
						archivosConOcurrencias++;
						resumenArchivos.add(archivos.items[n],resultadoArchivo.typeInt);
					}
				}
			}
			// The overall summary header is appended after all per-file blocks, at the end of the
			// report.
			total2=(int)(System.currentTimeMillis()/1000);
	
			//Se añade cabecera
			resultado+=GestorSalidas.mostrarCabecera(GestorSalidas.convertirParaHTML("Found "+total+" instances in "+archivosConOcurrencias+" files after searching "+totalArchivosBuscados+" files in "+(total2-total1)+" seconds."));
		
			//Mostrar resumen por archivos
			if(configMostrarResumenPorArchivos)
				resultado+=mostrarResumenPorArchivos(directorio,resumenArchivos);
		}
		else
			resultado=GestorSalidas.mostrarCabecera("No files found! Please check that the selected path is correct.");

		return resultado;
	}

	private static StringInt buscarEnArchivo(String texto,String archivo,boolean coincidirMayusculas,boolean palabraCompleta)
	{
	    StringInt resultado = new StringInt();
		boolean cabecera=false;
		int total=0;
		ListString ocurrencias;
		Charset charset;
		String linea="";
		int numeroLineas=0;
		
		//Detectar codificacion
		charset=obtenerCodificacion(archivo);

		// The charset comes from obtenerCodificacion; try-with-resources closes the reader even
		// when reading fails.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(archivo), charset)))
		{
		  // A reader that is not ready at once is treated like a read failure: the IOException is
		  // caught below, the path is printed and the file adds no hits.
		  if(!in.ready())
		  {
		    throw new IOException();
		  }
		  
		  while ((linea = in.readLine()) != null)
		  {
		  	numeroLineas++;
		  	ocurrencias=buscarEnLinea(texto,linea,coincidirMayusculas,palabraCompleta,numeroLineas);
		  	if(ocurrencias.length>0)
		  	{
		  		// The file header is written once, before the first matching line; files without
		  		// matches get neither header nor footer.
		  		if(!cabecera)
		  		{
		  			resultado.typeString+=GestorSalidas.mostrarCabecera(GestorSalidas.convertirParaHTML(archivo))+"<br>";
		  			cabecera=true;
		  		}
		  		
				for(int n=1;n<=ocurrencias.length;n++)
        			resultado.typeString+=ocurrencias.items[n];
        			
				total+=ocurrencias.length;        			
		  	}
		  }
		}
		catch (IOException e)
		{
		  // Errors are only printed; whatever was collected before the failure is still returned
		  // with its count.
		  System.out.println(e+": "+archivo);
		}
		
		if(cabecera)
			resultado.typeString+=GestorSalidas.mostrarCabecera(espacionicial+"Found "+total+" instances.")+"<br><br>";

		resultado.typeInt=total;
		return resultado;
	}

	/**
	 * Every match in the line gives one entry. The next search starts after the matched text, so
	 * overlapping matches are not reported: "aa" in "aaa" gives one entry, at 0. An empty text
	 * gives none.
	 */
	private static ListString buscarEnLinea(String texto,String linea,boolean coincidirMayusculas,boolean palabraCompleta,int numeroLineas)
	{
		ListString resultado=new ListString();
		int indice1;
		int indice2;
		int indiceCompleto;
		StringIntBooleanBoolean lineaIndice1=new StringIntBooleanBoolean();
		String lineaMostrada;

		// The match is located in the full line, so indiceCompleto indexes linea; when the line is
		// shortened, indice1 is re-based into the shown window.
		indiceCompleto=indexOfEnhanced(linea,texto,coincidirMayusculas,palabraCompleta,0);
		// The length check stops an empty search text, which would match at the same position
		// again and again without advancing.
		while(indiceCompleto != -1 && texto.length()>0)
		{
			lineaMostrada=linea;
			indice1=indiceCompleto;
			lineaIndice1.typeBoolean1=false;
			lineaIndice1.typeBoolean2=false;
			if(linea.length()>maximoCaracteres)
			{
				// With 170 characters, a 10-character match at 20 in a 500-character line gives
				// the window 0..170, indice1 stays 20, and only a trailing "[...]" is added.
				lineaIndice1=reducirLinea(texto,linea,indice1);
				lineaMostrada=lineaIndice1.typeString;
				indice1=lineaIndice1.typeInt;
			}
			if(indice1!=-1)
			{
			    // The text before the match, the match in a red span and the text after are each
			    // escaped for HTML separately.
			    indice2=indice1+texto.length();
				String elemento=GestorSalidas.convertirParaHTML(lineaMostrada.substring(0,indice1))+
					"<span style='color:red'>"+GestorSalidas.convertirParaHTML(lineaMostrada.substring(indice1,indice2))+"</span>"+
					GestorSalidas.convertirParaHTML(lineaMostrada.substring(indice2));
				if(lineaIndice1.typeBoolean1)
					elemento="[...] "+elemento;
				if(lineaIndice1.typeBoolean2)
					elemento+=" [...]";
				elemento=espacionicial+"Line "+numeroLineas+" - "+elemento+"<br>";
				resultado.add(elemento);
	
				//Busqueda de las siguientes ocurrencias
				indiceCompleto=indexOfEnhanced(linea,texto,coincidirMayusculas,palabraCompleta,indiceCompleto+texto.length());
			}
			else
			{
				System.out.println("Error");
				System.out.println(lineaMostrada);
				System.out.println("****");
				System.out.println(linea);
				indiceCompleto=-1;
			}
		}

		return resultado;
	}


	private static StringIntBooleanBoolean reducirLinea(String texto,String linea,int indice)
	{
		int indice1,indice2,mitad,disponible1,disponible2;
		StringIntBooleanBoolean lineaIndice1=new StringIntBooleanBoolean();

		lineaIndice1.typeBoolean1=false;
		lineaIndice1.typeBoolean2=false;

		// mitad is the room on each side of the match; when one side runs past the line, the
		// shortfall moves to the other side so the window keeps its full width. With 170 and a
		// 10-character text, mitad is 80; a match at 480 in a 500-character line gives 400..570,
		// the end is clamped to 500 with disponible1 70, so the start becomes 330.
		mitad=(maximoCaracteres-texto.length())/2;
		indice1=indice-mitad;
		indice2=indice+mitad+texto.length();
		disponible1=0;
		disponible2=0;

		if(indice1<0)
		{
			// disponible2 is negative here, so subtracting it below moves indice2 right by the
			// amount cut on the left: a match at 20 gives -60, and indice2 goes from 110 to 170.
			disponible2=indice1;
			indice1=0;
		}
		if(indice2>=linea.length())
		{
			disponible1=indice2-linea.length();
			indice2=linea.length();
		}

		//Cálculo de disponibilidad
		indice1=indice1-disponible1;
		indice2=indice2-disponible2;

		// This second clamp covers lines too short for the full window, where both sides run out.
		if(indice1<0)
			indice1=0;
		if(indice2>=linea.length())
			indice2=linea.length();
		
		// typeInt is the match position inside the returned substring.
		lineaIndice1.typeInt=indice-indice1;
		
		lineaIndice1.typeString=linea.substring(indice1,indice2);
		// The flags tell buscarEnLinea to add "[...]" before or after the shown text.
		if(indice1>0)
			lineaIndice1.typeBoolean1=true;
		if(indice2<linea.length())
			lineaIndice1.typeBoolean2=true;
		
		return lineaIndice1;
	}

	public static int indexOfEnhanced(String texto1,String texto2,boolean mayMin,boolean palCompleta,int posicion)
	{
		int pos=-1;

		// When mayMin is false both strings are lower-cased, so the position returned indexes the
		// lower-cased line.
		if(mayMin)
		{
			if(palCompleta)
				pos=comprobarPalabraCompleta(texto1,texto2,posicion);
			else
				pos=texto1.indexOf(texto2,posicion);			
		}
		else
		{
			if(palCompleta)
			    pos=comprobarPalabraCompleta(texto1.toLowerCase(),texto2.toLowerCase(),posicion);
			else
				pos=texto1.toLowerCase().indexOf(texto2.toLowerCase(),posicion);
		}
			

		return pos;
	}

	private static int comprobarPalabraCompleta(String texto1,String texto2,int inicio)
	{
		boolean encontrado=false;
		int pos,resultado=-1;
		boolean condicion1,condicion2;

		// A hit counts only if the characters just before and after it are class 0 or the line
		// edges; otherwise the search resumes after that hit. "cat" in "concat cat" fails at 3,
		// preceded by 'n', and succeeds at 7. An empty texto2 returns 0.
		if(texto2.length()>0)
		{
			pos=texto1.indexOf(texto2,inicio);
			while(pos!=-1 && !encontrado)
			{
				//Comprobaciones iniciales
				condicion1=false;
				condicion2=false;
	
				//Comprobación desde la izquierda
				if(pos==0)
				{
					condicion1=true;
				}
				else
				{
					// Digits and characters above code 255 are class 0, so they act as boundaries:
					// "cat" matches whole in "cat1".
					if(tipoCaracter(texto1.charAt(pos-1))==0)
						condicion1=true;
				}
	
				//Comprobación desde la derecha
				if((pos+texto2.length())==texto1.length())
				{
					condicion2=true;
				}
				else
				{
					if(tipoCaracter(texto1.charAt(pos+texto2.length()))==0)
						condicion2=true;
				}
				
				if(condicion1&&condicion2)
				{
					//Si se cumplen todas las condiciones
					encontrado=true;
				}
				else
				{
					//No se han encontrado todas las condiciones
					pos=texto1.indexOf(texto2,pos+texto2.length());
				}
			
			}
	
			if(encontrado)
				resultado=pos;
		}
		else
			resultado=0;
		
		return resultado;
	}

	public static int tipoCaracter(char caracter)
	{
		int tipoCaracter=0;
		int codigo=caracter;
		
		// Codes above 255 have no table entry and are always class 0.
		if(codigo<256)
		{
			tipoCaracter=ascii[codigo];
		}
		else
		{
			tipoCaracter=0;
		}

		return tipoCaracter;
	}

	private static Charset obtenerCodificacion(String rutaArchivo)
	{
		String nombreCodificacion="";
		Charset charset = Charset.defaultCharset();
		
		// 0 auto-detects, 1 to 3 force UTF-8, ISO-8859-15 or UTF-16, and any other value keeps the
		// platform default.
		switch(configCodificacion)
		{
			case 0: //Autodetección
				// Auto-detection only looks at the extension: .ttx in any case gives UTF-16, every
				// other file keeps the default.
				nombreCodificacion=obtenerNombreCodificacion(rutaArchivo);
				if(nombreCodificacion.length()>0)
				{
  					charset = Charset.forName(nombreCodificacion);
  				}
				break;
				
			case 1: //UTF-8
				charset = Charset.forName("UTF-8");
				break;
				
			case 2: //ISO 8859-15
				charset = Charset.forName("ISO-8859-15");
				break;

			case 3: //UTF-16
				charset = Charset.forName("UTF-16");
				break;
				
			default:
		}

		return charset;
	}
	
	private static String obtenerNombreCodificacion(String filepath)
	{
        String result="";

		if(getExtension(filepath).equals(".ttx"))
			result="UTF-16";

  	    return result;
	}
	
	private static String mostrarResumenPorArchivos(String directorio,ListStringCount archivos)
	{
		String resultado="";
		
		// An empty summary list adds nothing to the report.
		if(archivos.length>0)
		{
			archivos.sortDescending();
			resultado+="<br><br><table align='center' class='borde'>";
			resultado+="<tr><td bgcolor='#cccccc'><b>File</b></td><td bgcolor='#cccccc'><b>Instances</b></td></tr>";
			for(int n=1;n<=archivos.length;n++)
				resultado+="<tr><td>"+mostrarRutaArchivo(directorio,archivos.items[n])+"</td><td align='right'>"+archivos.counts[n]+"</td></tr>";
			
			resultado+="<tr><td bgcolor='#eeeeee'>Total</td><td align='right' bgcolor='#eeeeee'>"+archivos.getCumulativeCount()+"</td></tr>";
			resultado+="</table>";
		}
		
		return resultado;
	}
	
	private static String mostrarRutaArchivo(String directorio,String rutaArchivo)
	{
		String resultado=rutaArchivo;
		
		// Strips the search directory and the separator after it: "C:/docs" with "C:/docs/a.txt"
		// gives "a.txt". A path not longer than the directory is shown whole.
		if(rutaArchivo.length()>directorio.length())
			resultado=rutaArchivo.substring(directorio.length()+1);		
			
		return resultado;
	}
	
	private static String searchGrammar(String text,String directorio,String filter,boolean matchCase)
	{
		String result="";
		ListString files,file;
		Criteria criteria;
		ListStringCount words;
		boolean match;
		TaggedSentence sentence;
		String newWord;
		int hits;
		int totalHits,archivosConOcurrencias,totalArchivosBuscados,total2,total1;

        // Untagged files are converted here, so this call may write new .ttxt files before any
        // searching starts.
        files=getTaggedFiles(directorio,filter);
        criteria=new Criteria(text);
        words=new ListStringCount();
		sentence=new TaggedSentence();
		
		//Inicializar valores
		totalHits=0;
		archivosConOcurrencias=0;
		totalArchivosBuscados=0;

		total1=(int)(System.currentTimeMillis()/1000);

		// totalArchivos counts every file returned, while totalArchivosBuscados counts only paths
		// containing ".ttxt".
		totalArchivos=files.length;

        for(int n=1;n<=files.length;n++)
        {
        	parcialArchivos=n;
        	
        	if(files.items[n].toLowerCase().indexOf(".ttxt")!=-1)
        	{
        		file=new ListString();
        		file.load(files.items[n]);
        		hits=0;
        		for(int m=1;m<=file.length;m++)
        		{
        			// Each stored line holds one tagged sentence; convertirDetab refills sentence
        			// with its tokens, lemmas, PoS tags and separators, read from index 1.
        			sentence.convertirDetab(file.items[m]);
        			newWord="";
        			
        			// Every start o where the whole criteria sequence fits is tried: a 5-token
        			// sentence with 2 criteria tries o 1 to 4, comparing criterion p with token
        			// o+p. A sentence shorter than the criteria tries none.
        			for(int o=1;o<=sentence.length-criteria.length+1;o++)
        			{
        			    match=true;

        			    for(int p=0;p<criteria.length;p++)
    			    	{
    			    		if(!checkGrammarCondition(sentence,o+p,criteria,p,matchCase))
    			    		{
    			    			match=false;
    			    		}
    			    	}
    			    	
    			    	if(match)
    			    	{
    			    		//Guardar nueva palabra
    			    		if(criteria.selected>-1)
    			    		{
    			    		    newWord=sentence.lemmas[o+criteria.selected];
    			    			if(newWord.length()>0)
    			    				words.add(newWord);
    			    		}
    			    		
    			    		//Se ha encontrado
    			    		if(hits==0)
				        		result+=GestorSalidas.mostrarCabecera(GestorSalidas.convertirParaHTML(files.items[n]))+"<br>";
    			    		
    			    		// m is the 1-based line number in the .ttxt file; matches at different
    			    		// starts in one line each get their own entry.
    			    		result+=espacionicial+"Line "+m+" - "+showGrammarLine(sentence,o,criteria.length)+"<br>";
    			    		hits++;
    			    	}
        			}
        		}

	    		if(hits>0)
    			{
    				result+=GestorSalidas.mostrarCabecera(espacionicial+"Found "+hits+" instances.")+"<br><br>";
					totalHits+=hits;
					archivosConOcurrencias++;
    			}

				totalArchivosBuscados++;
        	}
        }

		total2=(int)(System.currentTimeMillis()/1000);

		result+=GestorSalidas.mostrarCabecera(GestorSalidas.convertirParaHTML("Found "+totalHits+" instances in "+archivosConOcurrencias+" files after searching "+totalArchivosBuscados+" files in "+(total2-total1)+" seconds."));    	

		//Todas las palabras.
		if(words.length>0)
		{
			result+="<br><br>";
			words.sortDescending();
			for(int n=1;n<=words.length;n++)
			{
				if(n>1)
					result+=", ";
					
				result+=words.items[n]+" ("+words.counts[n]+")";
			}
		}

        return result;
	}
    
    private static boolean checkGrammarCondition(TaggedSentence sentence,int indexSentence,Criteria criteria,int indexCriteria,boolean matchCase)
    {
    	boolean result=false;
    	
    	// Lemmas compare case-sensitively whatever matchCase says, PoS tags use
    	// TextTools.partialMatch, and word forms honour matchCase. Any other type never matches.
    	switch(criteria.types[indexCriteria])
    	{
    		case 0: //Any Word
				result=true;
        		break;
        		
    		case 1: //Lemma
    			if(sentence.lemmas[indexSentence].equals(criteria.values[indexCriteria]))
    				result=true;
    			break;
    			
    			
    		case 2: //PoS
    			if(TextTools.partialMatch(sentence.posTags[indexSentence],criteria.values[indexCriteria]))
    				result=true;
    			break;

    		case 3: //Word form
    			if(matchCase)
    			{
    				if(sentence.tokens[indexSentence].equals(criteria.values[indexCriteria]))
    					result=true;
    			}
    			else
    			{
    				if(sentence.tokens[indexSentence].toLowerCase().equals(criteria.values[indexCriteria].toLowerCase()))
    					result=true;
    			}
    			break;
    	}
    	
    	return result;
    }
    
    private static String showGrammarLine(TaggedSentence sentence,int index,int length)
    {
    	String result="";
    	int start,end;
    	
    	//Start
    	start=index-10;
    	if(start<1)
    		start=1;
    		
    	//End
    	end=index+20;
    	if(end>sentence.length)
    		end=sentence.length;

    	//Get result
    	for(int n=start;n<=index-1;n++)
    		result+=sentence.tokens[n]+sentence.inter[n];

    	for(int n=index;n<index+length;n++)
    		result+="<span style='color:red'>"+sentence.tokens[n]+sentence.inter[n]+"</span>";

    	for(int n=index+length;n<=end;n++)
    		result+=sentence.tokens[n]+sentence.inter[n];
    		
    	return result;
    }

	private static ListString getTaggedFiles(String path,String filter)
	{
		ListString files,ttxtFiles,otherFiles,filesToConvert;
		String filepath;
		ListString raw,converted;
		String line;
		String file1,file2;
		TaggedSentence sentence;
		boolean skip,convert;
		
		files=Core.getFilesInSubfolders(path);
		ttxtFiles=new ListString();
		otherFiles=new ListString();
		// The filter is a case-insensitive substring test on the whole path and applies to tagged
		// and untagged files alike.
		filter=filter.toLowerCase();
		
		//Separar ficheros
		for(int n=1;n<=files.length;n++)
		{
			skip=false;

			if(filter.length()>0)
			{
				if(files.items[n].toLowerCase().indexOf(filter)==-1)
				{
					skip=true;
				}
			}
		
			if(!skip)
			{
				if(getExtension(files.items[n]).equals(".ttxt"))
					ttxtFiles.add(files.items[n]);
				else
					otherFiles.add(files.items[n]);
			}
		}
		
		//Separar ficheros que se copnvertirán
		filesToConvert=new ListString();
		for(int n=1;n<=otherFiles.length;n++)
		{
			// A file is converted only if no .ttxt file shares its path without extension; the
			// comparison is case-sensitive, so "a.txt" is skipped when "a.ttxt" exists.
			file1=removeExtension(otherFiles.items[n]);
			convert=true;
			for(int m=1;m<=ttxtFiles.length;m++)
			{
				file2=removeExtension(ttxtFiles.items[m]);
				if(file1.equals(file2))
					convert=false;
			}
			
			if(convert)
				filesToConvert.add(otherFiles.items[n]);
		}
		
		//Conversión
		sentence=new TaggedSentence();
		
		for(int n=1;n<=filesToConvert.length;n++)
		{
			raw=new ListString();
			
			//Preparación
			filepath=filesToConvert.items[n];
			raw.load(filepath);
			converted=new ListString();

			// The progress text names the file being converted and its position among those to
			// convert.
			Simultaneo.additionalMessage="Converting "+n+"/"+filesToConvert.length+": "+filepath+". ";
			//Conversión
			for(int m=1;m<=raw.length;m++)
			{
				line=raw.items[m];
				
				// Tabs are removed from each raw line before tagging; each raw line becomes one
				// line of the tagged file.
				line=line.replace("\t","");

				//Convertir
				sentence.tag(line,language);
				
				line=sentence.convertirAtab();
				
				converted.add(line);
			}
			
			//Crear fichero
			filepath=removeExtension(filepath)+".ttxt";
			converted.save(filepath);
			
			ttxtFiles.add(filepath);
		}
		
		//additionalMessage
		Simultaneo.additionalMessage="";

		//Ordenar lista
		ttxtFiles.sortAlphabetically();

		return ttxtFiles;
	}

	private static String getExtension(String filepath)
	{
		String result="";
		int pos;
		
		// Returns the text from the last dot, lower-cased and with the dot: "Doc.TTXT" gives
		// ".ttxt"; no dot gives "".
		pos=filepath.lastIndexOf(".");
		if(pos!=-1)
			result=filepath.substring(pos).toLowerCase();

		return result;
	}
	
	private static String removeExtension(String filepath)
	{
		String result=filepath;
		int pos;
		
		// Keeps the original case and drops everything from the last dot; a path without a dot is
		// returned unchanged.
		pos=filepath.lastIndexOf(".");
		if(pos!=-1)
			result=filepath.substring(0,pos);

		return result;
	}
	
}
