/*
 * Converts between numbers, dates, time spans and Spanish or English words, both to read number
 * words and unit phrases from text and to build readable date and interval text. The public static
 * language field is shared state that several converters read on every call to pick a word table,
 * so changing it changes every later result. Word parsing runs unkown2int or unkown2double, then
 * word2int, then word2intES or word2intEN, whose compound cases call word2Int, which calls back
 * into word2int. Date helpers cut text at the first space, split it on "-" in year-month-day
 * order, and get month names through obtenerMes and convertirNumeroEnMes. offsetDate reads unit
 * words and hands each amount to TimeTools.offsetDate.
 */
package utiles;

import java.util.Calendar;

public class TranslatorTools
{
    /**
     * Mutable switch shared by all callers. "EN" selects English in number2word, word2int,
     * convertirNumeroEnMes and int2dayOfWeek, and any other value gives Spanish there. offsetDate
     * instead tests for "ES" and otherwise uses English, so a value such as "es" gives Spanish
     * words but English offset parsing.
     */
    public static String language = "ES";    
    
//<editor-fold defaultstate="collapsed" desc="Number to word">
    public static String number2word(int numero)
    {
        String result = "" + numero;
        if (language.equals("EN"))
            result = number2wordEN(numero);
        else
            result = number2wordES(numero);
        return result;
    }
    
    public static String number2wordES(int numero)
    {
        // Starts as the decimal digits of numero, so a value with no case comes back as digits: 16
        // gives "16", while 20 gives "veinte".
        String resultado = "" + numero;
        switch (numero)
        {
            case 0: resultado = "cero"; break;
            case 1: resultado = "un"; break;
            case 2: resultado = "dos"; break;
            case 3: resultado = "tres"; break;
            case 4: resultado = "cuatro"; break;
            case 5: resultado = "cinco"; break;
            case 6: resultado = "seis"; break;
            case 7: resultado = "siete"; break;
            case 8: resultado = "ocho"; break;
            case 9: resultado = "nueve"; break;                
            case 10: resultado = "diez"; break;
            case 11: resultado = "once"; break;
            case 12: resultado = "doce"; break;
            case 13: resultado = "trece"; break;
            case 14: resultado = "catorce"; break;
            case 15: resultado = "quince"; break;
            case 20: resultado = "veinte"; break;
            case 30: resultado = "treinta"; break;
            case 40: resultado = "cuarenta"; break;
            case 50: resultado = "cincuenta"; break;
            case 60: resultado = "sesenta"; break;
            case 70: resultado = "setenta"; break;
            case 80: resultado = "ochenta"; break;
            case 90: resultado = "noventa"; break;
            case 100: resultado = "cien"; break;
            case 1000: resultado = "mil"; break;
        }
        return resultado;
    }
    
    public static String number2wordEN(int numero)
    {
        // Uses the same digit fallback as the Spanish table: 17 returns "17" and 100 returns "one
        // hundred".
        String resultado = "" + numero;
        switch (numero)
        {
            case 0: resultado = "zero"; break;
            case 1: resultado = "one"; break;
            case 2: resultado = "two"; break;
            case 3: resultado = "three"; break;
            case 4: resultado = "four"; break;
            case 5: resultado = "five"; break;
            case 6: resultado = "six"; break;
            case 7: resultado = "seven"; break;
            case 8: resultado = "eight"; break;
            case 9: resultado = "nine"; break;                
            case 10: resultado = "ten"; break;
            case 11: resultado = "eleven"; break;
            case 12: resultado = "twelve"; break;
            case 13: resultado = "thirteen"; break;
            case 14: resultado = "fourteen"; break;
            case 15: resultado = "fifteen"; break;
            case 16: resultado = "sixteen"; break;
            case 20: resultado = "twenty"; break;
            case 30: resultado = "thirty"; break;
            case 40: resultado = "forty"; break;
            case 50: resultado = "fifty"; break;
            case 60: resultado = "sixty"; break;
            case 70: resultado = "seventy"; break;
            case 80: resultado = "eighty"; break;
            case 90: resultado = "ninety"; break;
            case 100: resultado = "one hundred"; break;
            case 1000: resultado = "one thousand"; break;
        }
        return resultado;
    }
//</editor-fold>    
//<editor-fold defaultstate="collapsed" desc="Word to number">
    public static int unkown2int(String texto)
    {
        // The numeric parse comes first, and a word match replaces it because word2int returns -1
        // when no word pattern fits. For example, "tres" under "ES" gives 3 from word2int, while
        // "42" gets -1 there, so the parse of "42" is kept.
        int numero = Core.String2int(texto);
        int posibleNumero = word2int(texto);
        if (posibleNumero != -1)
            numero = posibleNumero;
        return numero;
    }    
    
    public static double unkown2double(String texto)
    {
        // Commas become dots first, so "2,5" is parsed as "2.5". word2int only yields whole
        // values, so a number word never produces a fraction.
        texto =texto.replace(",", ".");
        double numero = Core.String2double(texto);
        double posibleNumero = word2int(texto);
        if (posibleNumero != -1)
            numero = posibleNumero;
        return numero;
    }
    
    public static String unkown2doubleAsText(String texto)
    {
        double valueDouble = unkown2double(texto);
        // The int cast truncates toward zero, so difference is 0 only for whole values. 3.0 gives
        // "3", 2.5 gives "2.5", and -2.5 (valueInt -2) gives "-2.5".
        double valueInt= (int) valueDouble;
        double difference = valueDouble - valueInt;
        String result = "";
        if (difference == 0)
            result += (int) valueDouble;
        else
            result += valueDouble;
        return result;
    }
    
    public static int word2int(String texto)
    {
        int numero = -1;
        if (language.equals("EN"))
            numero = word2intEN(texto);
        else
            numero = word2intES(texto);
        return numero;
    }
    
    public static int word2intES(String texto)
    {
        // Checks run in order and each match overwrites numero, so a later match wins. For "ciento
        // treinta y dos", the "treinta y " check gives 30 + 2 = 32. The "ciento " check then
        // parses "treinta y dos" again and gives 100 + 32 = 132, which is returned. Text with no
        // match stays -1.
        int numero = -1;
        texto = texto.toLowerCase();
        if (texto.contains("treinta y "))
            numero = word2Int(texto, "treinta y ", 30);
        if (texto.contains("cuarenta y "))
            numero = word2Int(texto, "cuarenta y ", 40);
        if (texto.contains("cincuenta y "))
            numero = word2Int(texto, "cincuenta y ", 50);
        if (texto.contains("sesenta y "))
            numero = word2Int(texto, "sesenta y ", 60);
        if (texto.contains("setenta y "))
            numero = word2Int(texto, "setenta y ", 70);
        if (texto.contains("ochenta y "))
            numero = word2Int(texto, "ochenta y ", 80);
        if (texto.contains("noventa y "))
            numero = word2Int(texto, "noventa y ", 90);
        if (texto.contains("ciento "))
            numero = word2Int(texto, "ciento ", 100);        
        
        if (texto.equals("un"))
            numero = 1;
        if (texto.equals("uno"))
            numero = 1;
        if (texto.equals("dos"))
            numero = 2;
        if (texto.equals("tres"))
            numero = 3;
        if (texto.equals("cuatro"))
            numero = 4;
        if (texto.equals("cinco"))
            numero = 5;
        if (texto.equals("seis"))
            numero = 6;
        if (texto.equals("siete"))
            numero = 7;
        if (texto.equals("ocho"))
            numero = 8;
        if (texto.equals("nueve"))
            numero = 9;
        if (texto.equals("diez"))
            numero = 10;
        if (texto.equals("once"))
            numero = 11;
        if (texto.equals("doce"))
            numero = 12;
        if (texto.equals("trece"))
            numero = 13;
        if (texto.equals("catorce"))
            numero = 14;
        if (texto.equals("quince"))
            numero = 15;
        if (texto.equals("veinte"))
            numero = 20;
        if (texto.equals("treinta"))
            numero = 30;
        if (texto.equals("cuarenta"))
            numero = 40;
        if (texto.equals("cincuenta"))
            numero = 50;
        if (texto.equals("sesenta"))
            numero = 60;
        if (texto.equals("setenta"))
            numero = 70;
        if (texto.equals("ochenta"))
            numero = 80;
        if (texto.equals("noventa"))
            numero = 90;
        if (texto.equals("cien"))
            numero = 100;
        if (texto.equals("doscientos"))
            numero = 200;
        return numero;
    }

    public static int word2intEN(String texto)
    {
        // Uses the same overwrite-in-order scheme as word2intES. "one hundred twenty five" first
        // matches "twenty " (20 + 5 = 25), then "one hundred " parses "twenty five" again for 100
        // + 25 = 125. The ordinals "first" to "tenth" and "1st" to "10th" map to 1 to 10.
        int numero = -1;
        texto = texto.toLowerCase();
        if (texto.contains("twenty "))
            numero = word2Int(texto, "twenty ", 20);
        if (texto.contains("thirty "))
            numero = word2Int(texto, "thirty ", 30);
        if (texto.contains("forty "))
            numero = word2Int(texto, "forty ", 40);
        if (texto.contains("fifty "))
            numero = word2Int(texto, "fifty ", 50);
        if (texto.contains("sixty "))
            numero = word2Int(texto, "sixty ", 60);
        if (texto.contains("seventy "))
            numero = word2Int(texto, "seventy ", 70);
        if (texto.contains("eighty "))
            numero = word2Int(texto, "eighty ", 80);
        if (texto.contains("ninety "))
            numero = word2Int(texto, "ninety ", 90);
        if (texto.contains("one hundred "))
            numero = word2Int(texto, "one hundred ", 100);        
        
        if (texto.equals("one"))
            numero = 1;
        if (texto.equals("two"))
            numero = 2;
        if (texto.equals("three"))
            numero = 3;
        if (texto.equals("four"))
            numero = 4;
        if (texto.equals("five"))
            numero = 5;
        if (texto.equals("six"))
            numero = 6;
        if (texto.equals("seven"))
            numero = 7;
        if (texto.equals("eight"))
            numero = 8;
        if (texto.equals("nine"))
            numero = 9;
        if (texto.equals("ten"))
            numero = 10;
        if (texto.equals("eleven"))
            numero = 11;
        if (texto.equals("twelve"))
            numero = 12;
        if (texto.equals("thirteen"))
            numero = 13;
        if (texto.equals("fourteen"))
            numero = 14;
        if (texto.equals("fifteen"))
            numero = 15;
        if (texto.equals("sixteen"))
            numero = 16;
        if (texto.equals("seventeen"))
            numero = 17;
        if (texto.equals("eighteen"))
            numero = 18;
        if (texto.equals("nineteen"))
            numero = 19;
        if (texto.equals("twenty"))
            numero = 20;
        if (texto.equals("thirty"))
            numero = 30;
        if (texto.equals("forty"))
            numero = 40;
        if (texto.equals("fifty"))
            numero = 50;
        if (texto.equals("sixty"))
            numero = 60;
        if (texto.equals("seventy"))
            numero = 70;
        if (texto.equals("eighty"))
            numero = 80;
        if (texto.equals("ninety"))
            numero = 90;
        if (texto.equals("hundred"))
            numero = 100;
        if (texto.equals("two hundred"))
            numero = 200;   
        if (texto.equals("first"))
            numero = 1;
        if (texto.equals("second"))
            numero = 2;
        if (texto.equals("third"))
            numero = 3;
        if (texto.equals("fourth"))
            numero = 4;
        if (texto.equals("fifth"))
            numero = 5;
        if (texto.equals("sixth"))
            numero = 6;
        if (texto.equals("seventh"))
            numero = 7;
        if (texto.equals("eighth"))
            numero = 8;
        if (texto.equals("ninth"))
            numero = 9;
        if (texto.equals("tenth"))
            numero = 10;
        
        if (texto.equals("1st"))
            numero = 1;
        if (texto.equals("2nd"))
            numero = 2;
        if (texto.equals("3rd"))
            numero = 3;
        if (texto.equals("4th"))
            numero = 4;
        if (texto.equals("5th"))
            numero = 5;
        if (texto.equals("6th"))
            numero = 6;
        if (texto.equals("7th"))
            numero = 7;
        if (texto.equals("8th"))
            numero = 8;
        if (texto.equals("9th"))
            numero = 9;
        if (texto.equals("10th"))
            numero = 10;
        
        return numero;
    }
    
    /**
     * Adds the value of the text after the first occurrence of partText to numero. Anything before
     * partText is ignored. For example, ("treinta y dos", "treinta y ", 30) gives 30 + 2 = 32, and
     * a text after partText that is no number gives -1. The recursion goes back through word2int,
     * so the global language picks the parser.
     */
    private static int word2Int(String text, String partText, int numero)
    {
        int pos = text.indexOf(partText);
        if (pos != -1)
        {
            String remaining = text.substring(pos + partText.length());
            int resto = word2int(remaining);
            if (resto == -1)
                numero = -1;
            else
                numero += resto;
        }
        return numero;
    }
//</editor-fold>             
//<editor-fold defaultstate="collapsed" desc="Mes">
    public static int getNumberOfMonth(String montName)
    {
        // Matches Spanish month names only, ignoring case and the language field. Any other text,
        // English names included, gives 0.
        montName = montName.toLowerCase();
        int result = 0;
        if (montName.equals("enero"))
            result = 1;
        if (montName.equals("febrero"))
            result = 2;
        if (montName.equals("marzo"))
            result = 3;
        if (montName.equals("abril"))
            result = 4;
        if (montName.equals("mayo"))
            result = 5;
        if (montName.equals("junio"))
            result = 6;
        if (montName.equals("julio"))
            result = 7;
        if (montName.equals("agosto"))
            result = 8;
        if (montName.equals("septiembre"))
            result = 9;
        if (montName.equals("octubre"))
            result = 10;
        if (montName.equals("noviembre"))
            result = 11;
        if (montName.equals("diciembre"))
            result = 12;        
        return result;
    }
//</editor-fold>    
//<editor-fold defaultstate="collapsed" desc="Day Of Week">
    public static String interval2words(int numberDays)
    {
        // A negative span is measured by its size. Integer.MIN_VALUE stays negative after
        // negation, skips both loops and ends as "cero días".
        if (numberDays < 0)
            numberDays = -numberDays;
        int numberYears = 0;
        int numberMonths = 0;
        // Counts a year as 365 days and a month as 30, by repeated subtraction. Both loops use a
        // strict >, so for any nonzero input the remainder ends in 1..30. For example, 365 gives
        // 12 months and 5 days, not a year.
        while (numberDays > 365)
        {
            numberDays -= 365;
            numberYears++;
        }
        while (numberDays > 30)
        {
            numberDays -= 30;
            numberMonths++;
        }
        String resultado = "";
        // Trace for 400: the loops give 1 year, 1 month and 5 days. ", " joins the year and month
        // and the day branch adds " y ", giving "1 año, 1 mes y 5 días". For 395 the month count
        // is 0, giving "1 año y 30 días".
        if (numberYears == 1)
            resultado += numberYears + " año";
        if (numberYears > 1)
            resultado += numberYears + " años";
        if (numberMonths > 0)
        {
            if (numberYears > 0 && numberDays > 0)
                resultado += ", ";
            if (numberYears > 0 && numberDays == 0)
                resultado += " y ";            
            if (numberMonths == 1)
                resultado += numberMonths + " mes";
            else
                resultado += numberMonths + " meses";
        }
        // The else discards everything built so far. Since the loops leave at least one day for
        // any positive input, it is reached only when numberDays is 0 or stayed negative.
        if (numberDays > 0)
        {
            if (resultado.length() > 0)            
                resultado += " y ";
            if (numberDays == 1)
                resultado += numberDays + " día";
            else
                resultado += numberDays + " días";
        }
        else
            resultado = "cero días";
        return resultado;
    }

    // Ejemplo de texto: Justin Bieber, Lady Gaga, Paulina y, por último, Pitbull
    public static ListString convertirTextoEnLista(String texto)
    {
        // Commas are padded with spaces so they become their own tokens, and each "," or
        // standalone "y" closes the current entry. A new entry is opened only when the current one
        // is nonempty, so "y ," adds no empty entry. For example, "rojo, verde y azul" collects
        // "rojo", "verde" and "azul".
        ListString listaDeTexto = new ListString();
        texto = texto.replace(",", " , ");
        String[] datos = texto.split(" ");
        listaDeTexto.add("");
        for (int n = 0; n < datos.length; n++)
            if (datos[n].equals(",") || datos[n].equals("y"))
            {
                // Words are always read and appended at items[listaDeTexto.length], so how
                // ListString.add updates length decides which entry this writes to.
                if (listaDeTexto.items[listaDeTexto.length].length() > 0)
                    listaDeTexto.add("");
            }
            else
            {
                // A space goes only between words of one entry. The empty tokens left by the
                // padded commas append nothing.
                if (listaDeTexto.items[listaDeTexto.length].length() > 0)
                    listaDeTexto.items[listaDeTexto.length] += " ";
                listaDeTexto.items[listaDeTexto.length] += datos[n];
            }
        return listaDeTexto;
    }   
    
    public static String obtenerDiaSemanaPresente(String texto)
    {
        String resultado = "";
        texto = TextTools.normalizeTildes(texto.toLowerCase());
        // Names are listed unaccented and matched as substrings after toLowerCase and
        // TextTools.normalizeTildes. The loop keeps the last listed name that appears, so "lunes o
        // viernes" gives "viernes", and no match gives "".
        String[] diasSemana = {"domingo", "lunes", "martes", "miercoles", "jueves", "viernes", "sabado"};
        for (int n = 0; n < diasSemana.length; n++)
            if (texto.indexOf(diasSemana[n]) != -1)
                resultado = diasSemana[n];
        return resultado;
    }
    
    
    public static int obtenerDiaSemanaPresenteInt(String texto)
    {
        int resultado = -1;
        texto = TextTools.normalizeTildes(texto.toLowerCase());
        String[] diasSemana = {"domingo", "lunes", "martes", "miercoles", "jueves", "viernes", "sabado"};
        for (int n = 0; n < diasSemana.length; n++)
            if (texto.indexOf(diasSemana[n]) != -1)
                resultado = n;
        // Index 0 (domingo) becomes 7, giving lunes = 1 through domingo = 7, the same numbering
        // int2dayOfWeek takes. -1 means no day was found.
        if (resultado == 0)
            resultado = 7;
        return resultado;
    }
//</editor-fold>  
//<editor-fold defaultstate="collapsed" desc="Show Date">
    public static String showNaturalInterval(long segundos)
    {
        String result = "";
        long minutos = 0;
        long horas = 0;
        
        // Seconds fold into minutes and minutes into hours by repeated subtraction. Leftover
        // seconds are shown only when there are no hours or minutes. For example, 3725 gives 62
        // minutes, then 1 hour and 2 minutes: "1 hora y 2 minutos". 45 gives "45 segundos", and
        // negative input skips the loops and prints as negative seconds.
        while (segundos >= 60)
        {
            segundos -= 60;
            minutos++;
        }
        while (minutos >= 60)
        {
            minutos -= 60;
            horas++;
        }
        
        if (horas == 1)
            result = "1 hora";
        if (horas > 1)
            result = horas + " horas";
        
        if (minutos == 1)
        {
            if (result.length() > 0)
                result += " y ";
            result += "1 minuto";
        }
        if (minutos > 1)
        {
            if (result.length() > 0)
                result += " y ";
            result += minutos + " minutos";
        }
        if (result.length() == 0)
            result = segundos + " segundos";
        return result;
    }
    
    public static String cambiarFormatoFecha(String fecha)
    {
        // Only the text before the first space is reformatted, giving day + " de " + month name +
        // " de " + year, with the day kept as written. Text that does not split into three "-"
        // parts is returned whole, time included.
        String resultado = fecha;         
        int pos = fecha.indexOf(" ");
        if (pos != -1)
            fecha = fecha.substring(0, pos);
        String[] datos = fecha.split("-");
        if (datos.length == 3)
            resultado = datos[2] + " de " + convertirNumeroEnMes(datos[1]) + " de " + datos[0];
        return resultado;
    }
    
    public static String mostrarFecha(String fecha)
    {
        // Builds "month name, day", with the day passed through Core.String2int. The year is added
        // in parentheses only when it differs from TimeTools.getCurrentYear(). Without three
        // parts, the input cut at its first space is returned.
        int pos = fecha.indexOf(" ");
        if (pos != -1)
            fecha = fecha.substring(0, pos);
        String[] datos = fecha.split("-");
        if (datos.length == 3)
        {
            fecha = obtenerMes(fecha) + ", " + Core.String2int(datos[2]);
            int currentYear = TimeTools.getCurrentYear();
            if (Core.String2int(datos[0]) != currentYear)
                fecha += " (" + Core.String2int(datos[0]) + ")";
        }
        return fecha;
    }

    public static String mostrarFechaNatural(String fecha)
    {
        int pos = fecha.indexOf(" ");
        if (pos != -1)
            fecha = fecha.substring(0, pos);
        String[] datos = fecha.split("-");
        // Gives "day de month", and adds " de year" only when the year is not the current one.
        if (datos.length == 3)
            fecha = Core.String2int(datos[2]) + " de " + obtenerMes(fecha);
        int anoActual = TimeTools.getCurrentYear();
        int anoFecha = Core.String2int(datos[0]);
        if (datos.length == 3 && anoActual != anoFecha)
            fecha += " de " + anoFecha;        
        return fecha;
    }      
    
    public static String convertirFechaEnTexto(String fecha)
    {
        // Unlike cambiarFormatoFecha, the text is not cut at a space and a mismatch returns "". A
        // trailing time after the day therefore stays attached to the day field.
        String resultado = "";
        String[] datos = fecha.split("-");
        if (datos.length == 3)
            resultado = datos[2] + " de " + convertirNumeroEnMes(datos[1]) + " de " + datos[0];
        return resultado;
    }
    
    public static String obtenerSemana(String fecha)
    {
        String resultado = "";
        // The week number comes from Calendar.WEEK_OF_YEAR, whose numbering depends on the
        // calendar's first-day-of-week and minimal-days settings. The month part is "" unless
        // fecha splits into three parts with a month of 1..12.
        Calendar calendario = TimeTools.Stringdate2Calendar(fecha);
        resultado = obtenerMes(fecha) + " (" + calendario.get(Calendar.WEEK_OF_YEAR) + ")/" + TimeTools.getYear(fecha);
        return resultado;
    }
//</editor-fold>    
//<editor-fold defaultstate="collapsed" desc="By Month">
    public static String isNumber(String[] data)
    {
        // Returns "1" or "0" as text and reads only data[0], so an empty array throws
        // ArrayIndexOutOfBoundsException. "cero" and text made only of '0', '.' and ',' (such as
        // "0,00") are accepted here, since the later test treats a parsed value of 0 as not a
        // number.
        String isNumber = "0";
        String text = data[0];
        if (text.length() > 0)
        {
            if (text.toLowerCase().equals("cero"))
                isNumber = "1";
            else
                if ((text.replace(".", "").replace(",", "").replace("0", "").length() == 0))
                    isNumber = "1";            
        }
        if (!isNumber.equals("1"))
        {
            double number = TranslatorTools.unkown2double(text);
            if (number != 0)
                isNumber = "1";
        }
        return isNumber;
    }
        
    public static String getByMonth(String[] data)
    {
        String result = "";
        // Accepts exactly one element holding a Spanish month name, optionally followed by a year
        // after one space. "marzo" alone gives the current year + "-3-1": the month is not
        // zero-padded and the day is always 1. More words or an unknown month give "".
        if (data.length == 1)
        {
            String[] parts = data[0].split(" ");
            if (parts.length <= 2)
            {
                int year = TimeTools.getCurrentYear();
                if (parts.length == 2)
                    year = Core.String2int(parts[1]);
                int numberMonth = getNumberOfMonth(parts[0]);
                if (numberMonth > 0)                
                    result = year + "-" + numberMonth + "-1";
            }
        }        
        return result;
    }  
//</editor-fold>    
//<editor-fold defaultstate="collapsed" desc="Get Month">
    public static String obtenerMes(String fecha)
    {
        String resultado = "";
        // Needs exactly three "-" parts and a middle part of 1..12, and the name then follows
        // language. Callers other than obtenerSemana pass text already cut at the first space.
        String[] datosFecha = fecha.split("-");
        if (datosFecha.length == 3)
            if (Core.String2int(datosFecha[1]) >= 1 && Core.String2int(datosFecha[1]) <= 12)
                resultado = convertirNumeroEnMes(datosFecha[1]);
        return resultado;
    }
    
    public static String convertirNumeroEnMes(String numeroMes)
    {
        int numero = Core.String2int(numeroMes);
        String nombre = convertirNumeroEnMes(numero);
        return nombre;
    }
    
    public static String convertirNumeroEnMes(int index)
    {
        String result = "";
        // The Spanish names are the default and are swapped for English only when language is
        // "EN". Index 1 is the first month, and 0 or anything above 12 gives "".
        String[] meses = "enero&febrero&marzo&abril&mayo&junio&julio&agosto&septiembre&octubre&noviembre&diciembre".split("&");
        if (language.equals("EN"))
            meses = "January&February&March&April&May&June&July&August&September&October&November&December".split("&");
        if (index >= 1 && index <= 12)
            result = meses[index -1];
        return result;
    }
//</editor-fold>    
//<editor-fold defaultstate="collapsed" desc="Day of Week">
    public static String int2dayOfWeek(int numero)
    {
        String resultado = "";
        // The Spanish names here carry accents, unlike the matching list in
        // obtenerDiaSemanaPresente. numero runs from 1 (Monday) to 7 (Sunday) and is decremented
        // into a 0-based index, and values outside 1..7 give "".
        String[] diasSemana = "lunes&martes&miércoles&jueves&viernes&sábado&domingo".split("&");
        if (language.equals("EN"))
            diasSemana = "Monday&Tuesday&Wednesday&Thursday&Friday&Saturday&Sunday".split("&");
        numero--;
        if (numero >= 0 && numero <= 6)
            resultado = diasSemana[numero];
        return resultado;
    }    
//</editor-fold>     
//<editor-fold defaultstate="collapsed" desc="Get Formatted">
    // Only the "time" type is formatted; any other type returns the date unchanged
    public static String getFormattedDate(String date, String type)
    {
        // Expects one space followed by three "_" parts and returns "hh:mm". When
        // TextTools.getFirstCharacters(date, 1) is "0", one character is cut, so "09_05_00"
        // becomes "9:05". Any other shape is returned unchanged.
        if (type.equals("time"))
        {
            String[] data = date.split(" ");
            if (data.length == 2)
            {
                data = data[1].split("_");
                if (data.length == 3)
                {
                    date = data[0] + ":" + data[1];
                    if (TextTools.getFirstCharacters(date, 1).equals("0"))
                        date = date.substring(1);
                }
            }
        }
        return date;
    }    
//</editor-fold>
//<editor-fold defaultstate="collapsed" desc="Offset Date">
    public static String offsetDate(String date, String offset)
    {
        // Only the exact value "ES" selects Spanish; every other value, not just "EN", takes the
        // English parser.
        if (language.equals("ES"))
            date = offsetDateES(date, offset);
        else
            date = offsetDateEN(date, offset);
        return date;
    }
    
    // offset @ two days, three hours and five minutes
    private static String offsetDateEN(String date, String offset)
    {
        // Commas become spaces and the text is split on single spaces, so ", " leaves an empty
        // token that matches no unit. The loop starts at 1 because each unit word takes its amount
        // from the token just before it, and non-unit words such as "and" are skipped. Offsets
        // apply in text order: "two days, three hours" moves 2 days, then 3 hours. Only one token
        // is read, so "twenty five days" moves 5 days.
        offset = offset.replace(",", " ");
        String[] data = offset.toLowerCase().split(" ");
        for (int n = 1; n < data.length; n++)
        {
            if (data[n].equals("second"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "seconds", value);                
            }
            if (data[n].equals("seconds"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "seconds", value);                
            }
            if (data[n].equals("minute"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "minutes", value);                
            }
            if (data[n].equals("minutes"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "minutes", value);                
            }
            if (data[n].equals("hour"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "hours", value);                
            }
            if (data[n].equals("hours"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "hours", value);                
            }
            if (data[n].equals("day"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "days", value);                
            }
            if (data[n].equals("days"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "days", value);                
            }
        }
        return date;
    }
    
    // offset @ dos días, tres horas y cinco minutos
    private static String offsetDateES(String date, String offset)
    {
        // Uses the same scheme as offsetDateEN with Spanish unit words. "día" and "días" are
        // matched with their accent, since toLowerCase keeps it. On this path language is "ES", so
        // unkown2int parses number words with word2intES.
        offset = offset.replace(",", " ");
        String[] data = offset.toLowerCase().split(" ");
        for (int n = 1; n < data.length; n++)
        {
            if (data[n].equals("segundo"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "seconds", value);                
            }
            if (data[n].equals("segundos"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "seconds", value);                
            }
            if (data[n].equals("minuto"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "minutes", value);                
            }
            if (data[n].equals("minutos"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "minutes", value);                
            }
            if (data[n].equals("hora"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "hours", value);                
            }
            if (data[n].equals("horas"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "hours", value);                
            }
            if (data[n].equals("día"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "days", value);                
            }
            if (data[n].equals("días"))
            {
                int value = unkown2int(data[n-1]);
                date = TimeTools.offsetDate(date, "days", value);                
            }
        }
        return date;
    }    
//</editor-fold>
}
