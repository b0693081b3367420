package utiles;

// Utilidades sencillas para tratar texto xml
public class XmlParser {

    /**
     * Extrae el contenido del atributo especificado para elemento <input>. 
     * Si no existe, retorna una cadena vacía.
     * @param input xml a analizar
     * @param attribute atributo a buscar
     */
    public static String getAttribute(String input, String attribute) {
        String resultado = "";
        if (input != null) {
            // Takes only the first occurrence of the name followed by =", and it is a plain text
            // match. The +2 skips the = and the opening quote.
            int pos1 = input.indexOf(attribute + "=\"");
            if (pos1 != -1) {
                int pos2 = input.indexOf("\"", pos1 + attribute.length() + 2);
                if (pos2 != -1) {
                    // The value is returned as it appears, with entities not decoded; xml2texto
                    // does that.
                    resultado = input.substring(pos1 + attribute.length() + 2, pos2);
                }
            }
        }
        return resultado;
    }

    /**
     * Lee un fichero que en cada linea tiene un elemento concreto, del que ha de extraer cada uno de ellos
     * Ejemplo uso: extraer las reglas de los elementos <reglas> de cada línea
     * @param filepath fichero con uno o más elemento por línea
     * @param item elemento a buscar
     */
    public static ListString load(String filepath, String item) {
        // Se acumulan las líneas en una cadena. De este modo detecta
        // las reglas que se dividen en dos o más líneas
        // Una línea puede contener varias reglas
        ListString elementosLeidos = new ListString();
        ListString lineas = new ListString();
        lineas.load(filepath, "UTF-8");
        String lineaEnCurso="";
        // ListString items are read from index 1 to length.
        for (int n=1;n<=lineas.length;n++) {
            // Acumulación de líena
            lineaEnCurso+=lineas.items[n];
            // Búsqueda de elementos
            int pos=lineaEnCurso.indexOf(item);
            while (pos!=-1) {
                // Encontró regla
                String regla=lineaEnCurso.substring(0,pos+item.length());
                // Añade regla
                elementosLeidos.add(regla);
                // Elimina regla
                lineaEnCurso=lineaEnCurso.substring(pos+item.length());
                // Busca siguiente
                pos=lineaEnCurso.indexOf(item);
            }
        }
        return elementosLeidos;
    }
    
    
    public static ListString getElements(String texto,String elemento) {
        ListString elementos = new ListString();
        int pos1=texto.indexOf("<"+elemento);
        while (pos1!=-1) {
            int pos2=texto.indexOf(">",pos1);  
            if (pos2!=-1) {
                String nuevoElemento=texto.substring(pos1,pos2+1);
                elementos.add(nuevoElemento);
                // The text is cut after each match, so the next search starts past the previous
                // tag.
                texto=texto.substring(pos2+1);
                pos1=texto.indexOf("<"+elemento);
            } else pos1=-1;
        }
        return elementos;
    }
    
    /**
     * Almacena los elementos xml en ficheros, de forma que cada línea contenga un único elemento
     */
    public static void save(ListString items,String filepath) {
        // Fragmenta los elementos uno por línea
        ListString elementosDivididos = new ListString();
        for (int n=1;n<=items.length;n++) {
            // Recupera elemento
            String texto=items.items[n];
            // ajusta elemento
            int pos=texto.indexOf(">");
            // Every written line ends in '>'. Text after the last '>' of an item is not written.
            while (pos!=-1) {
                String nuevoElemento=texto.substring(0,pos+1);
                texto=texto.substring(pos+1);
                elementosDivididos.add(nuevoElemento);
                pos=texto.indexOf(">");
            }
            
        }
        elementosDivididos.save(filepath, "UTF-8");
    }
    
    // Reemplaza los elementos de la lista por el atributo indicado de cada uno
    public static ListString replaceByAttribute(ListString list,String attribute) {
        for (int n=1;n<=list.length;n++) {
            // Changes the given list in place and returns that same list. Items without the
            // attribute become "".
            list.items[n]=getAttribute(list.items[n],attribute);
        }
        return list;
    }
    
    // Extrae el nombre del elemento
    public static String getElement(String input) {
        String elemento="";
        if (input!=null) {
            int pos1=input.indexOf("<");
            if (pos1!=-1) {
                // The name ends at the first space, '/' or '>', so "<regla>" and "<regla/>" give
                // "regla", and a closing tag gives "".
                elemento=input.substring(pos1+1).split("[ />]")[0];
            }
        }
        return elemento;
    }
    
    public static String replaceAttribute(String input,String attribute,String newValue) {
        String resultado = input;
        int pos1 = input.indexOf(attribute + "=\"");
        if (pos1 != -1) {
            int pos2 = input.indexOf("\"", pos1 + attribute.length() + 2);
            if (pos2 != -1) {
                // Only the first occurrence is replaced, and newValue is inserted as given. The
                // input comes back unchanged if the attribute or its closing quote is missing.
                resultado = input.substring(0, pos1 + attribute.length() + 2) + newValue + input.substring(pos2);
            }
        }    
        return resultado;
    }
    
    public static String replaceAddAttribute(String input,String element,String attribute,String newValue) {
        String resultado = input;
        int pos1 = input.indexOf(attribute + "=\"");
        boolean replaced=false;
        if (pos1 != -1) {
            int pos2 = input.indexOf("\"", pos1 + attribute.length() + 2);
            if (pos2 != -1) {
                resultado = input.substring(0, pos1 + attribute.length() + 2) + newValue + input.substring(pos2);
                replaced=true;
            }
        }
        // Si no encontró el atributo, lo añade
        if (!replaced) {
            // Primero debe encontrar el final de la etiqueta del elemento, antes de " />" o "/>"
            int pos=input.indexOf("<"+element);
            if (pos!=-1) pos=input.indexOf(">",pos);
            if (pos>0 && input.charAt(pos-1)=='/') pos--;
            if (pos>0 && input.charAt(pos-1)==' ') pos--;
            if (pos!=-1) {
                // If no insertion point is found, the input is returned unchanged.
                resultado=input.substring(0,pos)+" "+attribute+"=\""+newValue+"\""+input.substring(pos);
            }
        }
        return resultado;
    }
    
    // Convierte un texto para que pueda incluirse en xml
    public static String texto2xml(String texto) {
            // & must be escaped first. Otherwise the & in the &lt; produced from "a<b" would be
            // escaped again, giving &amp;lt;.
            texto=texto.replace("&", "&amp;");
            texto=texto.replace("<", "&lt;");
            texto=texto.replace(">", "&gt;");
            texto=texto.replace("\"", "&quot;");
        return texto;
    }
    
    // Convierte una cadena xml en una cadena normal
    public static String xml2texto(String texto) {
        texto=texto.replace("&lt;","<");
        texto=texto.replace("&gt;",">");
        texto=texto.replace("&quot;","\"");
        // &amp; must be decoded last, so that "&amp;lt;" becomes "&lt;" and not "<".
        texto=texto.replace("&amp;","&");
        return texto;
    }
    
    // Añade un elemento
    public static String addSubelement(String element,String subelement) {
        // Determina el tipo de elemento
        String tipoElemento=getElement(element);
        // Determina el elemento final
        String elementoFinal="</"+tipoElemento+">";
        // Lo busca
        int pos=element.indexOf(elementoFinal);
        if (pos==-1) {
            // Lo busca como una etiqueta independiente
            int posBarra=element.indexOf("/>");
            if (posBarra!=-1) {
                // Lo rehace para que pueda estar terminado en el elemento final
                element=element.substring(0,posBarra)+">"+elementoFinal;
            }
        }
        // Lo busca
        pos=element.indexOf(elementoFinal);
        // Si lo encontró, añade el subelemento
        if (pos!=-1) {
            element=element.substring(0,pos)+subelement+element.substring(pos);
        }
        return element;
    }
    
    public static ListString getSubelements(String element,String subelement) {
        ListString resultado = new ListString();
        // Separa el elemento en sus elementos componentes
        String datos[] = element.split(">");
        // Analiza cada uno de ellos para ver si es el adecuado
        for (int n=0;n<datos.length;n++) {
            // Splitting drops the '>', so it is put back. Any text before the tag stays in the
            // piece, but only the tag name after '<' is compared.
            String posibleSubelemento=datos[n]+">";
            // Obtiene el tipo de elemento
            if (subelement.equals(getElement(posibleSubelemento))) {
                resultado.add(posibleSubelemento);
            }
        }
        return resultado;
    }
    
    public static String deleteSubelements(String element,String subelement) {
        String resultado="";
        // Separa el elemento en sus elementos componentes
        String datos[] = element.split(">");
        // Analiza cada uno de ellos para ver si es el adecuado
        for (int n=0;n<datos.length;n++) {
            // Only pieces whose tag name matches are dropped. Text in the same piece goes with
            // them, and other pieces are kept in order.
            String posibleSubelemento=datos[n]+">";
            // Obtiene el tipo de elemento
            if (!subelement.equals(getElement(posibleSubelemento))) {
                resultado+=posibleSubelemento;
            }
        }
        return resultado;
    }
    
    public static String getElementContent(String input, String element) {
        String resultado = "";
        if ((input != null)&&(element != null)) {
            int pos1 = input.indexOf("<" + element);
            if (pos1 != -1) {
                int pos2 = input.indexOf(">", pos1);
                if (pos2 != -1) {
                    // The content ends at the first closing tag after the opening one, even if an
                    // element of the same name is nested inside.
                    int pos3=input.indexOf("</"+element,pos2);
                    if (pos3!=-1) {
                        resultado=input.substring(pos2+1,pos3);
                    }
                }
            }
        }
        return resultado;
    }
    
    // Su finalidad es extraer determinados elementos que pueden contener parte del texto.
    // Limitación: no tiene en cuenta si hay estructura en árbol
    public static ListString getElementsContent(String input, String element,boolean includeElement) {
        ListString elements = new ListString();
        // Busca el elemento inicial
        int pos1=input.indexOf("<"+element);
        String finElemento="</"+element+">";
        while (pos1!=-1) {
            int pos2=input.indexOf(">",pos1);  
            if (pos2!=-1) {
                // Busca elemento final
                int pos3=input.indexOf(finElemento,pos2);
                if (pos3!=-1) {
                    // The whole element is returned, opening and closing tags included.
                    String nuevoElemento=input.substring(pos1,pos3+finElemento.length());
                    elements.add(nuevoElemento);
                    // The input is cut only past the opening tag, so occurrences nested inside
                    // this element are found again as separate entries.
                    input=input.substring(pos2+1);
                    pos1=input.indexOf("<"+element);
                } else pos1=-1;
            } else pos1=-1;
        }
        return elements;
    }
    
    public static ListString getAttributeNames(String xml) {
        // Los nombres de los atributos son aquellas etiquetas seguidas inmediatamente por =
        ListString names = new ListString();
        int pos1 = xml.indexOf("=\"");
        // Bucle para buscar todos los atributos y recuperar sus nombres
        while (pos1 != -1) {
            // La etiqueta está antes de este texto, inmediatamente después de un espacio
            // Busca primer espacio anterior a pos1
            int pos2=xml.lastIndexOf(" ",pos1);
            if (pos1!=-1) {
                // Recupera el nombre del atributo
                String name=xml.substring(pos2+1,pos1);
                // Añade el nombre a names
                names.add(name);
                // Busca el siguiente
                pos1=xml.indexOf("=\"",pos1+2);
            } else pos1=-1;
        }
        return names;
    }

}
