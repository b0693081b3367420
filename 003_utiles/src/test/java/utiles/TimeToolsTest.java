/*
 * Checks the language-dependent conversions in TranslatorTools and the date arithmetic in
 * TimeTools, with dates written as year-month-day plus an optional hour_minute_second part.
 * TranslatorTools.language is static state shared by every test; it selects Spanish or English
 * words, and several tests switch it to EN part-way. The @After method puts it back to ES, so each
 * test starts in Spanish whatever the run order.
 */
package utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class TimeToolsTest {

    @After
    public void restaurarIdioma() {
        TranslatorTools.language = "ES";
    }

    @Test
    public void numerosEnPalabras() {
        // In Spanish 1 becomes un and 16 stays as digits, while the English branch below spells
        // sixteen.
        assertEquals("un", TranslatorTools.number2word(1));
        assertEquals("16", TranslatorTools.number2word(16));
        // The initial capital is ignored, and a word sequence that is not recognised gives -1.
        assertEquals(132, TranslatorTools.word2int("Ciento treinta y dos"));
        assertEquals(-1, TranslatorTools.word2int("ciento dieciséis"));
        assertEquals(45, TranslatorTools.unkown2int("cuarenta y cinco"));
        // unkown2int takes either words or digits, and unkown2doubleAsText turns a comma decimal
        // into a point.
        assertEquals(12, TranslatorTools.unkown2int("12"));
        assertEquals("2.5", TranslatorTools.unkown2doubleAsText("2,5"));
        assertEquals("1", TranslatorTools.isNumber(new String[] {"0,0"}));
        TranslatorTools.language = "EN";
        assertEquals("sixteen", TranslatorTools.number2word(16));
        // English words are joined by spaces; the hyphenated form gives -1, while 3rd parses to 3.
        assertEquals(121, TranslatorTools.word2int("one hundred twenty one"));
        assertEquals(-1, TranslatorTools.word2int("twenty-one"));
        assertEquals(3, TranslatorTools.word2int("3rd"));
    }

    @Test
    public void mesesDiasEIntervalos() {
        assertEquals(3, TranslatorTools.getNumberOfMonth("Marzo"));
        assertEquals("diciembre", TranslatorTools.convertirNumeroEnMes("12"));
        // Month 13 has no name and yields an empty string; the month may be passed as text or as
        // an int.
        assertEquals("", TranslatorTools.convertirNumeroEnMes(13));
        // Day 7 is domingo, matching 2008-12-07, a Sunday, which getDayOfWeek also maps to 7.
        assertEquals("domingo", TranslatorTools.int2dayOfWeek(7));
        assertEquals(7, TranslatorTools.obtenerDiaSemanaPresenteInt("el Domingo"));
        // The accent is stripped from the returned name, so miércoles comes back as miercoles.
        assertEquals("miercoles", TranslatorTools.obtenerDiaSemanaPresente("el miércoles"));
        // The sign is dropped and months count 30 days, years 365: 800 days are 730 plus 60 plus
        // 10, and 31 days are 1 month and 1 day.
        assertEquals("2 años, 2 meses y 10 días", TranslatorTools.interval2words(-800));
        assertEquals("1 mes y 1 día", TranslatorTools.interval2words(31));
        assertEquals("cero días", TranslatorTools.interval2words(0));
        // The argument is in seconds: 3720 is 3600 plus 120, one hour and two minutes.
        assertEquals("1 hora y 2 minutos", TranslatorTools.showNaturalInterval(3720));
        assertEquals("45 segundos", TranslatorTools.showNaturalInterval(45));
        // Both the comma and the conjunction y split the names.
        assertTrue(TranslatorTools.convertirTextoEnLista("Lady Gaga, Paulina y Pitbull")
                .containSameItems(ListString.split("Lady Gaga,Paulina,Pitbull", ",")));
        TranslatorTools.language = "EN";
        assertEquals("Sunday", TranslatorTools.int2dayOfWeek(7));
        assertEquals("March", TranslatorTools.convertirNumeroEnMes(3));
    }

    @Test
    public void fechasComoTexto() {
        // Single or zero-padded day fields and an optional time all give the same long Spanish
        // date.
        assertEquals("5 de marzo de 2009", TranslatorTools.cambiarFormatoFecha("2009-3-5 10_00_00"));
        assertEquals("5 de marzo de 2009", TranslatorTools.convertirFechaEnTexto("2009-3-5"));
        assertEquals("5 de marzo de 2009", TranslatorTools.mostrarFechaNatural("2009-3-05"));
        assertEquals("marzo, 5 (2009)", TranslatorTools.mostrarFecha("2009-3-05"));
        // The time form drops the leading zero of the hour but keeps it in the minutes.
        assertEquals("9:05", TranslatorTools.getFormattedDate("2009-3-5 09_05_00", "time"));
        // A month name with a year gives the first day of that month.
        assertEquals("2009-3-1", TranslatorTools.getByMonth(new String[] {"marzo 2009"}));
        // Offsets in words cross the month end: two days and three hours from 30 January 10:00
        // reach 1 February 13:00, and the English form accepts a comma between parts.
        assertEquals("2009-02-01 13_00_00", TranslatorTools.offsetDate("2009-1-30 10_00_00", "dos días y tres horas"));
        TranslatorTools.language = "EN";
        assertEquals("2009-01-31 10_30_00", TranslatorTools.offsetDate("2009-1-30 10_00_00", "one day, thirty minutes"));
    }

    @Test
    public void calculaFechas() {
        // The day-count overload returns unpadded fields, while the unit overload and
        // Calendar2Stringdate pad them with zeros.
        assertEquals("2009-2-1 10_00_00", TimeTools.offsetDate("2009-1-31 10_00_00", 1));
        assertEquals("2009-01-31 09_00_00", TimeTools.offsetDate("2009-1-31 10_00_00", "hours", -1));
        // Only the time of day counts: 16 hours and 10 minutes give 970, with the seconds dropped.
        assertEquals(970, TimeTools.Stringdate2minutes("16-10-2009 16_10_11"));
        assertEquals(7, TimeTools.getDayOfWeek("2008-12-07"));
        assertEquals("domingo", TimeTools.obtenerDiaSemanaTexto("2008-12-07 15_10_00"));
        // 2008 is a leap year, so the days before December sum to 335 and 7 December is day 342.
        assertEquals(342, TimeTools.getDayOfYear("2008-12-07"));
        assertEquals(3, TimeTools.getSeason("2008-12-07"));
        // February 2008 ends on the 29th because 2008 is a leap year.
        assertEquals("2008-2-29", TimeTools.getLastDayOfMonth("2008-2-10"));
        assertEquals(7, TimeTools.obtenerIntervaloDias("2009-1-3", "2009-1-10"), 0);
        assertEquals(90, TimeTools.getIntervalInSeconds("2009-1-3 10_00_00", "2009-1-3 10_01_30"));
        // The result is 1 when the first date is later, and a date without time equals midnight of
        // that day.
        assertEquals(1, TimeTools.compareStringdates("2009-1-4 00_00_00", "2009-1-3 23_59_59"));
        assertEquals(0, TimeTools.compareStringdates("2009-1-3", "2009-1-3 00_00_00"));
        assertEquals(2009, TimeTools.getYear("2009-1-3"));
        assertEquals(1, TimeTools.getMonth("2009-1-3"));
        assertEquals(3, TimeTools.getDayOfMonth("2009-1-3 10_00_00"));
        assertEquals(16, TimeTools.getTimeOfDay("2009-1-3 16_10_00"));
        assertEquals("16:10", TimeTools.getTime("2009-1-3 16_10_00"));
        assertEquals("2009-01-03 16_10_05", TimeTools.Calendar2Stringdate(TimeTools.Stringdate2Calendar("2009-1-3 16_10_05")));
        // An asterisk in the year position is replaced by the current year.
        assertEquals(TimeTools.getCurrentYear() + "-1-1", TimeTools.adaptarFecha("*-1-1", ""));
    }
}
