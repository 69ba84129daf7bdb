package DateTime.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The calendar's layout of a month.
 */
public class CalendarTest {

   /**
    * Returns a calendar set to the given day.
    */
   private Calendar calendar(int year, int month, int day) {
      Calendar calendar = new Calendar();
      // GregorianCalendar counts months from 0, so OCTOBER is 9 and the 1 passed in februaryLength
      // is February.
      calendar.setDate(new GregorianCalendar(year, month, day).getTime());
      return calendar;
   }

   /**
    * October 15, 1998, a Thursday in the third week, sits in row 2, column 4 and is selected.
    */
   @Test
   public void selectedDayCell() {
      Calendar calendar = calendar(1998, GregorianCalendar.OCTOBER, 15);
      JTable table = Fixture.all(calendar, JTable.class).get(0);

      // October 1, 1998 was a Thursday, so columns count from Sunday at 0. Day 31 then falls at
      // row (4 + 30) / 7 = 4, column (4 + 30) % 7 = 6.
      assertEquals("15", calendar.data[2][4]);
      assertEquals("1", calendar.data[0][4]);
      assertEquals("31", calendar.data[4][6]);
      assertEquals(2, table.getSelectedRow());
      assertEquals(4, table.getSelectedColumn());
   }

   /**
    * Under a Monday-first locale a Sunday the 1st still sits in row 0, column 0.
    */
   @Test
   public void mondayFirstLocale() {
      Locale locale = Locale.getDefault();
      // The default locale is JVM-wide, so it is restored in finally to keep UK week rules out of
      // other tests.
      Locale.setDefault(Locale.UK);
      try {
         assertEquals("1", calendar(2023, GregorianCalendar.OCTOBER, 1).data[0][0]);
      } finally {
         Locale.setDefault(locale);
      }
   }

   /**
    * February has 29 days in 2000 and 28 in 1900.
    */
   @Test
   public void februaryLength() {
      assertTrue(Arrays.deepToString(calendar(2000, 1, 1).data).contains("29"));
      // 1900 is divisible by 100 but not by 400, so it has no February 29.
      assertFalse(Arrays.deepToString(calendar(1900, 1, 1).data).contains("29"));
   }
}
