package DateTime.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DateTime.server.DaytimeImpl;

import com.sun.management.viper.ToolInfo;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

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
      // Autoflush is on, and out and err share one stream, so output holds both.
      PrintStream out = new PrintStream(bytes, true);
      int code = tool.runCommandLine(args, System.in, out, out);
      output = bytes.toString();
      return code;
   }

   /**
    * Returns a tool initialised against the registry.
    */
   private DateTimeZone tool() {
      return tool(new ArrayList<VConsoleEvent>());
   }

   /**
    * Returns a tool initialised against the registry, whose console log entries go to events.
    */
   private DateTimeZone tool(final List<VConsoleEvent> events) {
      DateTimeZone tool = new DateTimeZone();
      // The listener goes in before init(), so entries logged during init() are caught.
      tool.addConsoleActionListener(new VConsoleActionListener() {

         public void consoleAction(VConsoleEvent event) {
            events.add(event);
         }

      });
      // init() finds the registry through viper.port, which Fixture.serve() sets, so serve() must
      // run before this.
      tool.init(new ToolInfrastructure());
      return tool;
   }

   /**
    * Clicks the button with the given text.
    */
   private void click(DateTimeZone tool, String text) {
      // Every button with that text is clicked, not just the first.
      for (JButton button : Fixture.all(tool, JButton.class)) {
         if (text.equals(button.getText())) {
            button.doClick();
         }
      }
   }

   /**
    * Clicks a cell of the calendar.
    */
   private void clickDay(DateTimeZone tool, int row, int column) {
      JTable table = Fixture.all(tool, JTable.class).get(0);
      Rectangle cell = table.getCellRect(row, column, true);
      // The click lands one pixel inside the cell's top-left corner, so its point is within the
      // cell.
      table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0,
            cell.x + 1, cell.y + 1, 1, false));
   }

   /**
    * Returns the day selected on the calendar.
    */
   private Object selectedDay(DateTimeZone tool) {
      JTable table = Fixture.all(tool, JTable.class).get(0);
      // Needs a selected cell; with none, both indexes are -1.
      return table.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
   }

   /**
    * The window shows the server's date in the month box, the year box, the calendar and the
    * date label, and its 24-hour time on the clock.
    */
   @Test
   public void initShowsServerDate() throws Exception {
      Fixture.serve("10/15/98", "12:30:00");
      DateTimeZone tool = tool();

      List<JComboBox> boxes = Fixture.all(tool, JComboBox.class);
      // The month box starts at January as 0, so 9 is October.
      assertEquals(9, boxes.get(0).getSelectedIndex());
      assertEquals("1998", boxes.get(1).getSelectedItem());
      assertEquals("15", selectedDay(tool));
      // 12:30:00 on the 24-hour clock is noon, shown as "12:30 PM".
      assertEquals("12:30 PM", new SimpleDateFormat("h:mm a").format(
            Fixture.all(tool, Clock.class).get(0).getDate()));
      boolean shown = false;
      for (JLabel label : Fixture.all(tool, JLabel.class)) {
         shown |= label.getText().startsWith("Thu Oct 15, 1998 - ");
      }
      assertTrue(shown);
   }

   /**
    * getInfo() reads the tool's name, version and vendor from DateTimeZoneResources.
    */
   @Test
   public void infoFromResources() {
      // getInfo() works without init() or a server.
      ToolInfo info = new DateTimeZone().getInfo(Locale.US);
      assertEquals("Date,Time Tool", info.getName());
      assertEquals("1.0", info.getVersion());
      assertEquals("Solaris Management Console", info.getVendor());
   }

   /**
    * -g prints the server's date, -h the usage; without init() the command line fails.
    */
   @Test
   public void commandLineGetAndHelp() throws Exception {
      // A tool that was never initialised has no server, and the command line returns -1.
      assertEquals(-1, run(new DateTimeZone(), "-g"));

      Fixture.serve("10/15/98", "09:30:00");
      DateTimeZone tool = tool();
      assertEquals(0, run(tool, "-g"));
      // Seconds and the text before the year are not checked, because the clock keeps running and
      // the time zone varies.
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
      // The next serve() rebinds this name, so later tests are unaffected.
      Fixture.registry.unbind("DateTime.server.DaytimeImpl");
      List<VConsoleEvent> events = new ArrayList<VConsoleEvent>();
      DateTimeZone tool = tool(events);

      assertFalse(events.isEmpty());
      assertEquals("vconsole.logevent", events.get(0).getType());
      // This is the local month, not the server's 9, which shows the local date was used.
      assertEquals(new GregorianCalendar().get(GregorianCalendar.MONTH),
            Fixture.all(tool, JComboBox.class).get(0).getSelectedIndex());
      assertEquals(-1, run(tool, "-g"));
   }

   /**
    * -d and -t set the server's date and time, which -g then prints; a rejected value fails.
    */
   @Test
   public void commandLineSetsDateAndTime() throws Exception {
      DaytimeImpl daytime = Fixture.serve("10/15/98", "09:30:00");
      DateTimeZone tool = tool();

      // The options take effect in order, so -g prints the date and time just set. December 25,
      // 2026 is a Friday.
      assertEquals(0, run(tool, "-d", "12/25/26", "-t", "15:30:00", "-g"));
      assertTrue(output, output.startsWith("Current date/time: Fri Dec 25 15:30:"));
      assertEquals("12/25/26", daytime.getDate());

      // Hour 25 fails the server's non-lenient parse, so the time stays 15:30.
      assertEquals(-1, run(tool, "-t", "25:00:00"));
      assertTrue(daytime.getTime().startsWith("15:30:"));
   }

   /**
    * A clicked day and a typed PM time, applied, set the server and show on the calendar; a
    * click on an empty cell changes nothing.
    */
   @Test
   public void applyClickedDayAndTypedTime() throws Exception {
      DaytimeImpl daytime = Fixture.serve("10/15/98", "09:30:00");
      DateTimeZone tool = tool();

      // Cell 0,0 is empty in October 1998, whose 1st is in column 4, so the selection stays on 15.
      clickDay(tool, 0, 0);
      assertEquals("15", selectedDay(tool));
      // Row 3 starts on Sunday the 18th, so column 2 is the 20th.
      clickDay(tool, 3, 2);
      List<JTextField> fields = Fixture.all(tool, JTextField.class);
      fields.get(1).setText("12");
      fields.get(2).setText("05");
      fields.get(3).setText("30");
      // Index 1 is PM, and 12 PM is noon, so the server reads 12:05.
      Fixture.all(tool, JComboBox.class).get(2).setSelectedIndex(1);
      click(tool, "Apply");

      assertEquals("10/20/98", daytime.getDate());
      // Only "12:05:3" is checked, since the seconds may pass 30 before the check.
      assertTrue(daytime.getTime().startsWith("12:05:3"));
      assertEquals("20", selectedDay(tool));
      // Apply empties the time fields afterwards.
      assertEquals("", fields.get(1).getText());
   }

   /**
    * Apply with the time fields empty keeps the clock's time of day.
    */
   @Test
   public void applyKeepsClockTime() throws Exception {
      DaytimeImpl daytime = Fixture.serve("10/15/98", "09:30:00");
      DateTimeZone tool = tool();

      // Index 10 is November, so 10/15/98 becomes 11/15/98.
      Fixture.all(tool, JComboBox.class).get(0).setSelectedIndex(10);
      click(tool, "Apply");

      assertEquals("11/15/98", daytime.getDate());
      // With the time fields empty, the hour and minute stay 09:30.
      assertTrue(daytime.getTime().startsWith("09:30:"));
   }

   /**
    * Apply with a field that is not a number logs and sends nothing.
    */
   @Test
   public void applyBadFieldLogs() throws Exception {
      DaytimeImpl daytime = Fixture.serve("10/15/98", "09:30:00");
      List<VConsoleEvent> events = new ArrayList<VConsoleEvent>();
      DateTimeZone tool = tool(events);

      Fixture.all(tool, JComboBox.class).get(0).setSelectedIndex(10);
      Fixture.all(tool, JTextField.class).get(1).setText("x");
      click(tool, "Apply");

      // Exactly one log entry. The date is also unchanged, so the month change was not sent
      // either.
      assertEquals(1, events.size());
      assertEquals("10/15/98", daytime.getDate());
   }

   /**
    * Reset shows the server's date again after the month box was changed.
    */
   @Test
   public void resetShowsServerDate() throws Exception {
      Fixture.serve("10/15/98", "09:30:00");
      DateTimeZone tool = tool();
      JComboBox month = Fixture.all(tool, JComboBox.class).get(0);

      month.setSelectedIndex(3);
      click(tool, "Reset");

      // Reset brings back October (index 9), not the April chosen above.
      assertEquals(9, month.getSelectedIndex());
      assertEquals("15", selectedDay(tool));
   }
}
