package utiles;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeTools {
    
    /**
     * Calendar.getInstance holds the current moment. A parsed date has 0 milliseconds and
     * starts at 0 hours unless a time follows it; a malformed date returns now.
     */
    public static Calendar Stringdate2Calendar(String stringdate) {
        // String con formato: 2007-7-10
        // String con formato: 2007-7-10 14_23_35
        
        Calendar Calendario = Calendar.getInstance();
        String hora = "";
        
        int pos = stringdate.indexOf(" ");
        if (pos != -1) {
            hora = stringdate.substring(pos + 1);
            stringdate = stringdate.substring(0, pos);
            // Only the first space-separated token after the date is read as the time.
            pos = hora.indexOf(" ");
            if (pos != -1) {
                hora = hora.substring(0, pos);
            }
        }
        
        String [] datosFecha = stringdate.split("-");
        if (datosFecha.length == 3) {
             // Importante: en el mes se resta 1
            Calendario.set(Core.String2int(datosFecha[0]), Core.String2int(datosFecha[1]) - 1, Core.String2int(datosFecha[2]), 0, 0, 0);
            Calendario.set(Calendar.MILLISECOND, 0);

             String [] datosHora = hora.split("_");
             if (datosHora.length == 3) {
                 // Importante: en el mes se resta 1
                 Calendario.set(Core.String2int(datosFecha[0]), Core.String2int(datosFecha[1]) - 1, Core.String2int(datosFecha[2]), Core.String2int(datosHora[0]), Core.String2int(datosHora[1]), Core.String2int(datosHora[2]));
             }
        }
        
        return Calendario;
    }

    /**
     * Seconds are ignored: "16-10-2009 16_10_11" gives 970. Returns 0 when there is no space or
     * not three time fields.
     */
    public static int Stringdate2minutes(String fecha) {
        // El formato se supone así: 16-10-2009 16_10_11
        // Lo convierte en el número de minutos desde las 0 horas
        int resultado = 0;
        int pos = fecha.indexOf(" ");
        if (pos != -1)  {
            fecha = fecha.substring(pos + 1);
            String [] datos = fecha.split("_");
            if (datos.length == 3) {
                resultado = Core.String2int(datos[0]) * 60 + Core.String2int(datos[1]);
            }

            
        }
        
        return resultado;
    }
    
    public static Calendar obtenerCalendarioActual() {
        Calendar Calendario = Calendar.getInstance();
        return Calendario;
    }
    
    /**
     * Uses day-of-month difference within the same year and month, ignoring time of day. Jan 3
     * 23:00 to Jan 4 01:00 gives 1 there, while the millisecond division gives 0. The result is
     * always a whole number.
     */
    public static double obtenerIntervaloDias(Calendar fecha1, Calendar fecha2) {
        long valor = (fecha2.getTimeInMillis() - fecha1.getTimeInMillis()) / 86400000;
        int fecha1Convertida [];
        int fecha2Convertida [];
        
        // Si ambas fechas son del mismo año y mes, se usa directamente la diferencia de días del mes
        fecha1Convertida = obtenerFechaConvertida(fecha1);
        fecha2Convertida = obtenerFechaConvertida(fecha2);
        if (fecha1Convertida[0] == fecha2Convertida[0] && fecha1Convertida[1] == fecha2Convertida[1]) {
            valor = fecha2Convertida[2] - fecha1Convertida[2];
        }

        return valor;
    }
    
    public static double obtenerIntervaloDias(String fecha1, String fecha2) {
        Calendar Calendario1, Calendario2;
        double resultado = 0;
        Calendario1 = Stringdate2Calendar(fecha1);
        Calendario2 = Stringdate2Calendar(fecha2);
        
        resultado = obtenerIntervaloDias(Calendario1, Calendario2);
        
        return resultado;
    }
 
    public static double obtenerIntervaloHoras(Calendar fecha1, Calendar fecha2) {
        // Integer division truncates toward zero, so partial hours are dropped.
        long valor = (fecha2.getTimeInMillis() - fecha1.getTimeInMillis()) / 3600000; 
        return valor;
    }

    public static double obtenerIntervaloMinutos(Calendar fecha1, Calendar fecha2) {
        long valor = (fecha2.getTimeInMillis() - fecha1.getTimeInMillis()) / 60000;
        return valor;
    }

    
    public static int [] obtenerFechaConvertida (Calendar fecha) {
        int fechaConvertida [] = new int [3];
        
        fechaConvertida[0] = fecha.get(Calendar.YEAR);
        // Month stays zero-based here, unlike getMonth and getCurrentMonth.
        fechaConvertida[1] = fecha.get(Calendar.MONTH);
        fechaConvertida[2] = fecha.get(Calendar.DAY_OF_MONTH);
        
        
        return fechaConvertida;
    }
    
        
    public static int getYear(String fecha) {
         // String con formato: 2007-7-10
         int resultado = 0;
         
         String [] datosFecha = fecha.split("-");
         if (datosFecha.length == 3) {
             resultado = Core.String2int(datosFecha[0]);
         }

        return resultado;
    }
    
    public static int getMonth(String stringdate) {
        // Salida: mes en formato número, correspondiente a la fecha recibida
         // Formato fecha: 2007-7-10
         int resultado = 0;
         
         String [] datosFecha = stringdate.split("-");
         
         if (datosFecha.length == 3) {
             // Returns the month as written, so it is 1-based.
             resultado = Core.String2int(datosFecha[1]);
         }
         
        return resultado;
    }
    
    public static int getCurrentYear() {
        // Salida: año actual, numérico
        String actual = "2010";
        String texto = getStringdateCurrent();
        int pos = texto.indexOf("-");
        if (pos != -1) {
            actual = texto.substring(0, pos);
        }
        return Core.String2int(actual);
    }

    public static int getCurrentMonth() {
        Calendar Calendario = Calendar.getInstance();
        // En la librería java los meses comienzan desde cero, para no llevarnos a confusión hacemos una corrección
        int currentMonth = Calendario.get(Calendar.MONTH) + 1;
        
        return currentMonth;
    }

    /**
     * Mutates and returns the same Calendar, setting 12:12 on the same date. Seconds and
     * milliseconds are left as they were.
     */
    public static Calendar definirHora(Calendar fecha) {
    	
    	fecha.set(fecha.get(Calendar.YEAR), fecha.get(Calendar.MONTH), fecha.get(Calendar.DATE), 12, 12);
    	
    	return fecha;
    }
    	
    
    public static int getDayOfWeekCurrent() {
        // Salida: desde 1 hasta 7. 7 es domingo
        int resultado = 0;
        Calendar Calendario = Calendar.getInstance();
        resultado = Calendario.get(Calendar.DAY_OF_WEEK);
        
        // Corregimos para que coincida con nuestro estándar
        resultado = resultado - 1;
        if (resultado == 0) {
            resultado = 7;
        }
        
        
        
        return resultado;
    }
    
    public static int getDayOfWeek(String fecha) {
        // Se recibe la fecha en formato 2008-12-07
        // Se devuelve el número de día de la semana
        int resultado = 0;
        Calendar Calendario = Stringdate2Calendar(fecha);

        resultado = Calendario.get(Calendar.DAY_OF_WEEK);
        // Corregimos para que coincida con nuestro estándar
        resultado = resultado - 1;
        if (resultado == 0) {
            resultado = 7;
        }
        
        
        return resultado;
    }
    
    
    
    public static int getDayOfYear(String fecha) {
        // Se recibe la fecha en formato 2008-12-07
        // Se devuelve el número de día del año
        int resultado = 0;
        Calendar Calendario = Stringdate2Calendar(fecha);

        resultado = Calendario.get(Calendar.DAY_OF_YEAR);
        
        
        return resultado;
    }
    
    public static int getDayOfMonthCurrent() {
        // Salida: día del mes actual
        int resultado = 0;
        Calendar Calendario = Calendar.getInstance();

        resultado = Calendario.get(Calendar.DAY_OF_MONTH);
        
        
        return resultado;
    }

    public static int getDayOfYearCurrent() {
        // Salida: día del año actual
        int resultado = 0;
        Calendar Calendario = Calendar.getInstance();

        resultado = Calendario.get(Calendar.DAY_OF_YEAR);
        
        
        return resultado;
    }
    
    public static int getDayOfMonth(String stringdate) {
        int result = 0;
        String [] data;
        
        data = stringdate.split("-");
        if (data.length == 3) {
            // Drops a time part that follows the day.
            int pos = data[2].indexOf(" ");
            if (pos != -1) {
                data[2] = data[2].substring(0, pos);
            }
            
            result = Core.String2int(data[2]);
        }
        
        return result;
    }
    
    public static int compareStringdates(String fecha1, String fecha2) {
        // Se recibe la fecha en formato AÑO-MES-DÍA
        // Salida: resultado -> comparación
        // Si el valor es 1, significa que fecha1 es posterior a fecha2
        // Si el valor es -1, significa que fecha2 es posterior a fecha1
        // Si el valor es 0, significa que fecha1 es igual a fecha2
    
        int resultado = 0;
        Calendar calendario1 = Calendar.getInstance();
        Calendar calendario2 = Calendar.getInstance();
        
        calendario1 = Stringdate2Calendar(fecha1);
        calendario2 = Stringdate2Calendar(fecha2);

        // Calendar.compareTo returns only -1, 0 or 1.
        resultado = calendario1.compareTo(calendario2);
        
        return resultado;
    }
    
    
    /**
     * Expects a time part after a space, which is appended unchanged. Month and day are not
     * zero-padded: "2009-1-5 10_00_00". An offset of 0 returns date as given.
     */
    public static String offsetDate(String date, int offset) {
        String [] division = date.split(" ");
        if (offset != 0) {
            Calendar calendar = Stringdate2Calendar(date);
            calendar.add(Calendar.DAY_OF_MONTH, offset);
            date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + division[1]; 
        }
        
        return date;
    }
    
    /**
     * Any unrecognised type adds days. The result always has the padded form with time, even for
     * date-only input. An offset of 0 returns date unformatted.
     */
    public static String offsetDate(String date, String type, int offset) {
        // Sirve para añadir/quitar a una fecha minutos, segundos, horas o días
        if (offset != 0) {
            Calendar calendar = Stringdate2Calendar(date);

            if (type.equals("minutes")) {
                calendar.add(Calendar.MINUTE, offset);
            } else if (type.equals("seconds")) {
                calendar.add(Calendar.SECOND, offset);
            } else if (type.equals("hours")) {
                calendar.add(Calendar.HOUR, offset);
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, offset);
            }
            
            date = TimeTools.Calendar2Stringdate(calendar);
        }
        
        return date;
    }
    
    /**
     * When recurrente is non-empty, fecha must split into three "-" fields, since datos is reused
     * to advance the year. A "*" year becomes the current year.
     */
    public static String adaptarFecha(String fecha, String recurrente) {
        // Se recibe la fecha de un evento, en formato AÑO-MES-DÍA
        // Y en caso de que sea recurrente, se comprueba si es posterior a la fecha actual
        // Si no es así se le ajusta el año a uno posterior (el siguiente) para que sirva para planificar eventos
        
        Calendar fechaActual = Calendar.getInstance();
        Calendar fechaEvento;
        double intervalo;
        String [] datos;
        
        datos = fecha.split("-");
        if (datos.length == 3) {
            if (datos[0].equals("*")) {
                datos[0] = "" + getCurrentYear();
            }
            fecha = datos[0] + "-" + datos[1] + "-" + datos[2];
        }
        
        
        if (recurrente.length() > 0) {
            fechaEvento = Stringdate2Calendar(fecha);
            intervalo = obtenerIntervaloDias(fechaActual, fechaEvento);
            
           
            // Advances one year at a time until the event is no longer before today. An event
            // dated today gives interval 0 and is kept.
            while (intervalo < 0) {
                // Incrementamos el año
                datos[0] = "" + (Core.String2int(datos[0]) + 1);
                fecha = datos[0] + "-" + datos[1] + "-" + datos[2];
                fechaEvento = Stringdate2Calendar(fecha);
                intervalo = obtenerIntervaloDias(fechaActual, fechaEvento);
            }


        }
        
        return fecha;
    }
    
    
    /**
     * Colons become underscores to match the stringdate form parsed by Stringdate2Calendar.
     */
    public static String Calendar2Stringdate(Calendar calendario) {
        // Recibe un calendario y devuelve una stringdate formada por sus variables
        String resultado = ""; // Resultado de la operación
        String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        resultado = sdf.format(calendario.getTime());
        resultado = resultado.replace(":", "_");
        
        return resultado;
    }    
    
    public static String getStringdateCurrent() {
        // Devuelve la fecha actual en formato: 2007-07-10 14_23_35
        String resultado = ""; // Resultado de la operación
        String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        resultado = sdf.format(cal.getTime());
        resultado = resultado.replace(":", "_");
        
        return resultado;
    }

    public static int getTimeOfDay(String stringdate) {
        int hour = 0;
        
        int pos1 = stringdate.indexOf(" ");
        
        if (pos1 != -1) {
            int pos2 = stringdate.indexOf("_", pos1);
            if (pos2 != -1) {
                // Hour is the text between the first space and the next underscore, or 0 if either
                // is missing.
                hour = Core.String2int(stringdate.substring(pos1 + 1, pos2));
            }
        }

        return hour;
    }

    public static String getTime(String stringdate) {
        // Formato de entrada: cualquiera que tenga una fecha seguida por un espacio y la hora con guiones bajos entre los números
        // Formato de salida: hora, minutos
        String time = "";
        int pos1 = stringdate.indexOf(" ");
        String [] data;
        if (pos1 != -1) {
        	// Returns "HH:mm"; seconds are dropped.
        	data = stringdate.substring(pos1 + 1).split("_");
        	if (data.length > 1) {
        		time = data[0] + ":" + data[1];
        	}
        }

        return time;
    }
    
    
    public static String obtenerDiaSemanaTexto(String stringdate) {
        // Se recibe una string-data, y se devuelve el día íntegro de la semana
        // Formato entrada: 2008-12-07 o 2008-12-07 15_10_00
        
        // El sistema de numeración es el internacional: domingo es 7, lunes es 1
        String resultado = "";
        int indice = getDayOfWeek(stringdate);
        resultado = TranslatorTools.int2dayOfWeek(indice);
        return resultado;
    }
    
    public static String getTimeStamp() {
        // Devuelve la fecha actual en formato: 2007-07-10 14_23_35
        String resultado = ""; // Resultado de la operación
        String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        resultado = sdf.format(cal.getTime());
        resultado = resultado.replace(":", "_");
        
        return resultado;
    }
    
    public static String getDay(String fecha) {
        // El formato se supone así: 16-10-2009 16_10_11
        int pos = fecha.indexOf(" ");
        if (pos != -1) {
            fecha = fecha.substring(0, pos);
        }
        
        return fecha;
    }
   
    public static long Stringdate2seconds(String stringdate) {
       // Returns the string-date converted to seconds
       long result;
       Calendar calendar;

       calendar = Stringdate2Calendar(stringdate);
       // Epoch seconds. Date-only input counts from 0 hours.
       result = calendar.getTimeInMillis() / 1000; 
       
       return result;
    }
    
    public static long getIntervalInSeconds(String date1, String date2) {
       // Returns the interval of distance between two string-dates

    	Calendar calendar1;
    	long miliseconds1;
    	Calendar calendar2;
    	long miliseconds2;
    	long interval;

    	calendar1 = Stringdate2Calendar(date1);
    	miliseconds1 = calendar1.getTimeInMillis();
    	calendar2 = Stringdate2Calendar(date2);
    	miliseconds2 = calendar2.getTimeInMillis();
       
    	interval = (miliseconds2 - miliseconds1) / 1000; 

    	return interval;
    }
    
    public static String getLastDayOfMonth(String stringdate) {
    	// Returns the last day of the month of the given string-date, as a string-date without time
    	
    	Calendar date;
    	int year;
    	int month;
    	int dayOfMonth;
    	
    	date = Stringdate2Calendar(stringdate);
    	year = date.get(Calendar.YEAR);
    	month = date.get(Calendar.MONTH) + 1;
    	// getActualMaximum accounts for leap years: "2008-2-10" gives "2008-2-29". There is no
    	// zero padding.
    	dayOfMonth = date.getActualMaximum(Calendar.DAY_OF_MONTH);
    	
    	stringdate = year + "-" + month + "-" + dayOfMonth;
    	return stringdate;
    }

    public static int getSeason(String stringdate) {
        // Se devuelve el identificador numérico de la estación del año según el día del año (cortes en 80, 172 y 264)
        // Se recibe la fecha en formato 2008-12-07
        // Valor de salida: de 0 a 3
    	
    	int result = 0;
    	Calendar date;
    	int daysOfYear;
    	
    	date = Stringdate2Calendar(stringdate);
    	daysOfYear = date.get(Calendar.DAY_OF_YEAR);
    	
    	// Checks run in ascending order, so the highest cutoff reached wins. In leap years each
    	// cutoff falls one calendar day earlier.
    	if (daysOfYear >= 80) {
    		result = 1;
    	}
    	if (daysOfYear >= 172) {
    		result = 2;
    	}
    	if (daysOfYear >= 264) {
    		result = 3;
    	}
    	
    	return result;
    }
}
