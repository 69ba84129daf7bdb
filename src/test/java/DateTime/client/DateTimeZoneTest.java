package DateTime.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The tool as the console joins it: init(), then its window or its command line.
 */
public class DateTimeZoneTest {

   /**
    * Output of the last run().
    */
   private String output;

   /**
    * Runs the tool's command line and keeps its output.
    */
   private int run(DateTimeZone tool, String... args) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      PrintStream out = new PrintStream(bytes, true);
      int code = tool.runCommandLine(args, System.in, out, out);
      output = bytes.toString();
      return code;
   }

   /**
    * Returns a tool initialised against the registry.
    */
   private DateTimeZone tool() {
      DateTimeZone tool = new DateTimeZone();
      tool.init(new ToolInfrastructure());
      return tool;
   }

   /**
    * The window shows the server's date in the month box, the calendar and the date label.
    */
   @Test
   public void initShowsServerDate() throws Exception {
      Fixture.serve("10/15/98", "09:30:00");
      DateTimeZone tool = tool();

      assertEquals(9, Fixture.all(tool, JComboBox.class).get(0).getSelectedIndex());
      JTable table = Fixture.all(tool, JTable.class).get(0);
      assertEquals("15", table.getValueAt(table.getSelectedRow(), table.getSelectedColumn()));
      boolean shown = false;
      for (JLabel label : Fixture.all(tool, JLabel.class)) {
         shown |= label.getText().startsWith("Thu Oct 15, 1998 - ");
      }
      assertTrue(shown);
   }

   /**
    * -g prints the server's date, -h the usage; without init() the command line fails.
    */
   @Test
   public void commandLine() throws Exception {
      assertEquals(-1, run(new DateTimeZone(), "-g"));

      Fixture.serve("10/15/98", "09:30:00");
      DateTimeZone tool = tool();
      assertEquals(0, run(tool, "-g"));
      assertTrue(output, output.startsWith("Current date/time: Thu Oct 15 09:30:"));
      assertTrue(output, output.trim().endsWith("1998"));

      assertEquals(0, run(tool, "-h"));
      assertTrue(output, output.contains("-g getDate"));
      assertTrue(output, output.contains("Set the current time on the server."));
   }

   /**
    * Without a server, init() logs to the console listener and shows the local date.
    */
   @Test
   public void initWithoutServer() throws Exception {
      Fixture.serve("10/15/98", "09:30:00");
      Fixture.registry.unbind("DateTime.server.DaytimeImpl");
      final List<VConsoleEvent> events = new ArrayList<VConsoleEvent>();
      DateTimeZone tool = new DateTimeZone();
      tool.addConsoleActionListener(new VConsoleActionListener() {

         public void consoleAction(VConsoleEvent event) {
            events.add(event);
         }

      });
      tool.init(new ToolInfrastructure());

      assertFalse(events.isEmpty());
      assertEquals("vconsole.logevent", events.get(0).getType());
      assertEquals(new GregorianCalendar().get(GregorianCalendar.MONTH),
            Fixture.all(tool, JComboBox.class).get(0).getSelectedIndex());
      assertEquals(-1, run(tool, "-g"));
   }
}
