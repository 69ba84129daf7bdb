package DateTime.client;

import DateTime.server.IDaytime;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.ToolInfo;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.VException;
import com.sun.management.viper.VTool;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VLogEvent;
import com.sun.management.viper.util.CommandOption;
import com.sun.management.viper.util.CommandParser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Sample vtool.
 */
public class DateTimeZone extends VTool {

   /**
    * Infrastructure used to obtain and release services.
    */
   private ToolInfrastructure inf;

   /**
    * The main service instance used to set/get the date and time on the server.
    */
   private IDaytime daytime;

   /**
    * Formatting object used to convert a date/time string into a java Date
    * object.
    */
   private SimpleDateFormat formatter;

   /**
    * Allows the tool to write info to the console log.
    */
   private VConsoleActionListener listener;

   /**
    * Options for the Viper command-line tool.
    */
   static CommandOption getOption = new CommandOption("getDate",
         "Get the current date and time on the server.", "g", 0, true, false,
         null, false);
   static CommandOption dateOption = new CommandOption("mm/dd/yy",
         "Set the current date on the server.", "d", 1, true, false, null,
         false);
   static CommandOption timeOption = new CommandOption("hh:mm:ss",
         "Set the current time on the server.", "t", 1, true, false, null,
         false);
   static CommandOption helpOption = new CommandOption("Help",
         "Print out this usage statement.", "h", 0, true, false, null, false);

   /**
    * Registers the listener used to write entries to the console log.
    * 
    * @param listener
    *           the VConsoleActionListener to invoke when certain tool actions
    *           occur.
    */
   public void addConsoleActionListener(VConsoleActionListener listener) {
      this.listener = listener;
   }

   /**
    * Notification to close any sequential files, network connections, etc.
    * !!Important: Any exceptions thrown must be of type VException or
    * CriticalStopException.
    */
   public void destroy() throws CriticalStopException {
      // A failed release is ignored, so it does not surface from destroy().
      try {
         inf.releaseService(daytime);
      } catch (VException e) {
         // Do nothing.
      }
   }

   /**
    * Return ToolInfo structure about Tool. All instances of the tool must return
    * the same ToolInfo structure. The following is a list of considerations for
    * the tool: 1. Tool Name 2. ClassName 3, Description 4. Version. 5. Vendor
    * 6. Context --- WHAT data do you work on? 6. Information on if/how you are
    * used in an :: aggregate. 7. Console which can be started on a host. All
    * strings must be localized for different locales.
    * 
    * @param locale
    *           the locale to use in the ToolInfo object
    * @return a ToolInfo object
    */
   public ToolInfo getInfo(Locale locale) {
      ResourceBundle resources = ResourceBundle.getBundle(
            "DateTime.client.DateTimeZoneResources", locale);
      return new ToolInfo(resources.getString("BEANNAME"), DateTimeZone.class
            .getName(), resources.getString("DESCRIPTION"), resources
            .getString("VERSION"), resources.getString("VENDOR"));
   }

   /**
    * Each tool is given a ToolInfrastructure object to access infrastructure
    * services such as raising events. It is the responsibility of the Tool to
    * provide its own scope information by calling ToolInfrastructure methods.
    * Infrastructure objects are valid for as long as the constructor instance
    * (as soon as destroy() is called, the infrastructure framework may not be
    * notified upon certain events).
    */
   public void init(ToolInfrastructure framework) {
      // Kept for the release in destroy().
      inf = framework;

      DateTimeTool dateTab = new DateTimeTool();
      TimeZoneTool timeTab = new TimeZoneTool();
      String dateString = null;
      String timeString = null;
      Date currentDate = null;

      // Retrieve the server's current date & time.
      try {
         // Any failure in the lookup, the cast or either call is logged and leaves the strings
         // null, so the local time is used below. daytime can be set even when a later call
         // failed.
         daytime = (IDaytime) inf
               .getServiceByName("DateTime.server.DaytimeImpl");
         dateString = daytime.getDate();
         timeString = daytime.getTime();
      } catch (Exception e) {
         writeConsoleLog(e.getMessage(), e);
      }

      if ((dateString != null) && (timeString != null)) {
         String dateTimeString = dateString + " " + timeString;
         // Created only when both strings arrived. runCommandLine() parses with it, so without it
         // that method returns -1.
         formatter = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
         try {
            // SimpleDateFormat places a two-digit year in a century relative to the current date.
            currentDate = formatter.parse(dateTimeString);
         } catch (Exception e) {
            writeConsoleLog(e.getMessage(), e);
         }
      }

      // Use "now" as the date & time if one could not be
      // obtained from the server.
      if (currentDate == null) {
         currentDate = new Date();
      }

      // Both tabs get the same Date object, and the date tab's clock advances it every second.
      dateTab.setDate(currentDate);
      timeTab.setDate(currentDate);

      setLayout(new BorderLayout());

      setBorder(new CompoundBorder(new LineBorder(Color.gray, 1),
            new EmptyBorder(5, 5, 5, 5)));

      JTabbedPane mainPanel = new JTabbedPane();
      mainPanel.addTab("Date & Time", dateTab);
      mainPanel.addTab("Time Zone", timeTab);

      add(mainPanel, BorderLayout.CENTER);

      Container buttonPanel = new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

      // zzzz gives the full name of the default time zone.
      DateFormat dateFormat = new SimpleDateFormat("EEE MMM d, yyyy - zzzz");
      Container datePanel = new JPanel();
      datePanel.setLayout(new BoxLayout(datePanel, BoxLayout.Y_AXIS));
      // Formatted here and again on Reset and Apply, so the label does not follow the clock.
      JLabel dateLabel = new JLabel(dateFormat.format(currentDate));
      dateLabel.setVerticalAlignment(SwingConstants.CENTER);

      datePanel.add(Box.createVerticalGlue());
      datePanel.add(dateLabel);
      datePanel.add(Box.createVerticalStrut(5));

      buttonPanel.add(datePanel);

      buttonPanel.add(Box.createHorizontalGlue());
      // Reset shows the server's date and time again; any failure goes to the console log.
      ActionListener reset = new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            try {
               Date serverDate = formatter.parse(daytime.getDate() + " "
                     + daytime.getTime());
               dateTab.setDate(serverDate);
               dateLabel.setText(dateFormat.format(serverDate));
            } catch (Exception ex) {
               writeConsoleLog(ex.getMessage(), ex);
            }
         }

      };

      JButton apply = new JButton("Apply");
      apply.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            try {
               // getDate() throws before anything is sent when a field is not a number.
               Date newDate = dateTab.getDate();
               daytime.setDate(new SimpleDateFormat("MM/dd/yy").format(newDate));
               daytime.setTime(new SimpleDateFormat("HH:mm:ss").format(newDate));
               reset.actionPerformed(e);
            } catch (Exception ex) {
               writeConsoleLog(ex.getMessage(), ex);
            }
         }

      });
      buttonPanel.add(apply);
      buttonPanel.add(Box.createHorizontalStrut(5));
      JButton resetButton = new JButton("Reset");
      resetButton.addActionListener(reset);
      buttonPanel.add(resetButton);

      add(buttonPanel, BorderLayout.SOUTH);

      validate();
      repaint();

   }

   /**
    * Main method: can run DateTimeZone as standalone.
    */
   public static void main(String[] args) {
      JFrame f = new JFrame();
      f.getContentPane().setLayout(new BorderLayout());
      DateTimeZone tool = new DateTimeZone();
      tool.init(new ToolInfrastructure());
      f.getContentPane().add(tool, BorderLayout.CENTER);
      f.pack();
      f.setVisible(true);
      f.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            // Closing the standalone window ends the JVM.
            System.exit(0);
         }
      });
   }

   /**
    * Runs this Tool instance as if from the command line. Prints the usage
    * statement, sets the date and time on the server, or retrieves the current
    * date and time from the server.
    * 
    * @param args
    *           command line arguments
    * @param in
    *           input stream
    * @param out
    *           output stream
    * @param err
    *           error stream
    * @return 0 for success, -1 otherwise
    */
   public int runCommandLine(String[] args, InputStream in, PrintStream out,
         PrintStream err) {

      // Command-line use needs the service obtained in init().
      if (daytime == null) {
         return -1;
      }

      CommandParser cp = new CommandParser("DateTime",
            "Date/Time/Zone example Viper tool.", true, in, out);

      try {
         cp.addOption(getOption);
         cp.addOption(dateOption);
         cp.addOption(timeOption);
         cp.addOption(helpOption);

         // When parsing fails, nothing runs and the method returns -1.
         if (cp.parseArgs(args)) {

            // Help is checked first and returns before -g is handled.
            if (helpOption.wasSet()) {
               cp.printUsage(null);
               return 0;
            }

            // -d and -t set the server's date and time before -g prints them.
            if (dateOption.wasSet()) {
               daytime.setDate(dateOption.getValue());
            }

            if (timeOption.wasSet()) {
               daytime.setTime(timeOption.getValue());
            }

            if (getOption.wasSet()) {
               String datetime = daytime.getDate() + " " + daytime.getTime();
               // Parsed back with the formatter built in init(), then printed through
               // Date.toString() in the default time zone.
               out.println("Current date/time: " + formatter.parse(datetime));
            }

         } else {
            return -1;
         }

      } catch (Throwable tr) {
         // Any error, including a null formatter or an unparsable server string, ends in -1.
         return -1;
      }

      return 0;
   }

   /**
    * Writes an entry to the console log table.
    * 
    * @param descText
    *           the description of the log entry.
    * @param e
    *           the Exception that caused this log entry. May be null.
    */
   private void writeConsoleLog(String descText, Throwable e) {

      String title = "Datetime Tool: " + descText;
      // Always printed to standard output, even before a listener is registered. A null message
      // prints as "null".
      System.out.println(title);

      if (listener == null) {
         return;
      }

      VLogEvent logEvent = new VLogEvent(this, 30, new Date(),
            "Time action error", // category
            "Time action error", // short description
            descText, e, // long description
            null);

      VConsoleEvent consoleEvent = new VConsoleEvent(this,
            "vconsole.logevent", logEvent);

      // Hands the entry to the console registered through addConsoleActionListener().
      listener.consoleAction(consoleEvent);
   }
}
