/*
 * Tests that the server's clock, kept as an offset from this machine's clock, moves its date and
 * time separately, and that text the strict parse rejects leaves the clock as it was.
 */
package DateTime.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.Test;

/**
 * The daytime server's clock.
 */
public class DaytimeImplTest {

   /**
    * setDate() moves only the date, setTime() only the time.
    */
   @Test
   public void setDateAndTimeMoveTheirPart() throws Exception {
      DaytimeImpl daytime = new DaytimeImpl();
      // Setting the time before the date checks that setDate keeps the time of day instead of
      // resetting it.
      daytime.setTime("10:00:00");
      daytime.setDate("12/25/26");
      assertEquals("12/25/26", daytime.getDate());
      // Only hours and minutes are compared because the clock keeps running between the set and
      // the read.
      assertTrue(daytime.getTime().startsWith("10:00:"));

      daytime.setTime("15:30:00");
      assertEquals("12/25/26", daytime.getDate());
      assertTrue(daytime.getTime().startsWith("15:30:"));
   }

   /**
    * Text that does not parse throws RemoteException and changes nothing.
    */
   @Test
   public void badTextThrows() throws Exception {
      DaytimeImpl daytime = new DaytimeImpl();
      daytime.setDate("12/25/26");
      // "13/45/26" fails the non-lenient month check, while "12/25/26x" parses but leaves trailing
      // text, which the position check rejects.
      String[] dates = { "13/45/26", "12/25/26x" };
      for (String date : dates) {
         try {
            daytime.setDate(date);
            fail(date);
         } catch (RemoteException e) {
            assertTrue(e.getMessage().contains(date));
         }
      }
      try {
         daytime.setTime("25:00:00");
         fail();
      } catch (RemoteException e) {
         // The date set before the loop survives both rejected dates and the rejected time.
         assertEquals("12/25/26", daytime.getDate());
      }
   }
}
