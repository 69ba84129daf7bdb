package DateTime.server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The daytime server: keeps its own date and time as this machine's clock plus
 * an offset, so the machine's clock is never set.
 */
public class DaytimeImpl extends UnicastRemoteObject implements IDaytime {

   /**
    * The form of the server's date.
    */
   private static final String DATE_PATTERN = "MM/dd/yy";

   /**
    * The form of the server's time (24-hour).
    */
   private static final String TIME_PATTERN = "HH:mm:ss";

   /**
    * Milliseconds between the server's clock and this machine's clock.
    */
   private long offset;

   /**
    * Creates and exports the server, at this machine's time.
    */
   public DaytimeImpl() throws RemoteException {
   }

   /**
    * Returns the server's date as "MM/dd/yy".
    */
   public synchronized String getDate() {
      // Formats in this machine's default time zone and locale, the same zone that now() and
      // parse() use.
      return new SimpleDateFormat(DATE_PATTERN).format(now().getTime());
   }

   /**
    * Returns the server's time as "HH:mm:ss" (24-hour).
    */
   public synchronized String getTime() {
      return new SimpleDateFormat(TIME_PATTERN).format(now().getTime());
   }

   /**
    * Moves the server's date and keeps its time of day.
    * 
    * @param date
    *           the date as "MM/dd/yy"
    */
   public synchronized void setDate(String date) throws RemoteException {
      // Non-lenient parsing gives a calendar at midnight of that date. "yy" puts the year within
      // 80 years before and 20 years after the format's creation, so "26" now reads as 2026.
      Calendar parsed = parse(date, DATE_PATTERN);
      Calendar server = now();
      // Only year, month and day are copied, so the hour, minute, second and millisecond of the
      // server's clock stay as they were.
      server.set(parsed.get(Calendar.YEAR), parsed.get(Calendar.MONTH),
            parsed.get(Calendar.DATE));
      // Set only after parse() succeeded, so rejected text leaves the server's clock unchanged.
      offset = server.getTimeInMillis() - System.currentTimeMillis();
   }

   /**
    * Moves the server's time and keeps its date.
    * 
    * @param time
    *           the time as "HH:mm:ss"
    */
   public synchronized void setTime(String time) throws RemoteException {
      Calendar parsed = parse(time, TIME_PATTERN);
      Calendar server = now();
      // The parsed time lies on 1 January 1970; only its hour, minute and second are taken, and
      // the server's milliseconds stay.
      server.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
      server.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
      server.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
      offset = server.getTimeInMillis() - System.currentTimeMillis();
   }

   /**
    * Returns the server's current date and time.
    */
   private Calendar now() {
      Calendar server = new GregorianCalendar();
      // A new calendar on every call. With offset 0, as after construction, this is the machine's
      // own clock.
      server.setTimeInMillis(System.currentTimeMillis() + offset);
      return server;
   }

   /**
    * Parses the whole text with the pattern.
    * 
    * @throws RemoteException
    *            when the text does not parse
    */
   private Calendar parse(String text, String pattern) throws RemoteException {
      SimpleDateFormat format = new SimpleDateFormat(pattern);
      // Out-of-range fields such as month 13 or hour 25 are rejected instead of rolled into the
      // next month or day.
      format.setLenient(false);
      ParsePosition position = new ParsePosition(0);
      Date date = format.parse(text, position);
      // parse(String, ParsePosition) stops at the end of the match without error, so the index
      // check rejects trailing text such as "12/25/26x".
      if ((date == null) || (position.getIndex() != text.length())) {
         throw new RemoteException("Not a value of the form " + pattern
               + ": " + text);
      }
      Calendar parsed = new GregorianCalendar();
      parsed.setTime(date);
      return parsed;
   }
}
