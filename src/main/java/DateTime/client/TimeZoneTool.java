package DateTime.client;

import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolContext;
import com.sun.management.viper.ToolInfo;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Time zone tool (user selects time zone by this component).
 */
public class TimeZoneTool extends JPanel implements Tool {

   /**
    * Minimum panel size
    */
   private Dimension minPanelSize = new Dimension(200, 175);

   /**
    * Clock component.
    */
   private Clock clock;

   /**
    * Formatter used to show the name of each time zone in the list.
    */
   private SimpleDateFormat formatter;

   /**
    * The VConsoleProperties object containing information about the host the
    * console is connected to.
    */
   private VConsoleProperties properties = null;

   /**
    * The whole list is built here and never changes afterwards; setDate() has no effect on it.
    */
   public TimeZoneTool() {

      clock = new Clock();
      // One formatter serves every zone. setCalendar() below switches the zone it formats in, and
      // the last zone stays set afterwards.
      formatter = new SimpleDateFormat("zzzz");

      Container mainPanel = this;
      mainPanel.setLayout(new BorderLayout());

      setBorder(new CompoundBorder(new TitledBorder("Time Zone"),
            new EmptyBorder(5, 5, 5, 5)));

      // Every zone ID the JVM knows, often several hundred, each formatted once during
      // construction.
      String timeZoneIDs[] = TimeZone.getAvailableIDs();
      Vector v = new Vector();

      // Each entry pairs the ID with the zone's full name at construction time. That name is the
      // daylight or standard one in force then, for example "America/New_York - Eastern Daylight
      // Time" in July.
      for (int i = 0; i < timeZoneIDs.length; i++) {
         TimeZone tz = TimeZone.getTimeZone(timeZoneIDs[i]);
         GregorianCalendar cal = new GregorianCalendar(tz);
         // Must come before format(), or the name would come from the previous zone.
         formatter.setCalendar(cal);
         String zoneName = formatter.format(new Date());
         v.addElement(timeZoneIDs[i] + " - " + zoneName);
      }

      JList timezones = new JList(v);
      timezones.setFont(new Font("Courier", Font.PLAIN, 12));

      // The scroll pane is needed because the list holds far more entries than fit in the panel.
      mainPanel.add(new JScrollPane(timezones), BorderLayout.CENTER);

   }

   /**
    * Registers a panel to respond to VConsole actions.
    * 
    * @param action
    *           the action listener
    */
   public void addConsoleActionListener(VConsoleActionListener action) {
   }

   /**
    * Notification to close any open files, db connections, etc. Do not throw any
    * exceptions unless it is fatal. All exceptions are logged by Viper. Please
    * do not rely on this method being called as there is no guarantee when your
    * tool will be destroyed.
    */
   public void destroy() {
   }

   /**
    * Each tool desires date to initialize itself. A tool is constructed with
    * null date. This allows each Tool to store its date independently. There is
    * no guarantee that a tool instance will be constructed (or initialized)
    * from run to run.
    * 
    * @return a Date object for the purposes of display.
    */
   public Date getDate() {
      return null;
   }

   /**
    * Return ToolInfo structure about Tool. All instances of the tool must return
    * the same ToolInfo structure. The following is a list of considerations for
    * the tool: 1. Tool Name 2. ClassName 3, Description 4. Version. 5. Vendor
    *
    * 
    * @param locale
    *           locale which to use for the toolinfo
    * @return a ToolInfo object
    */
   public ToolInfo getInfo(Locale locale) {
      return null;
   }

   /**
    * Returns the scope node associated with this tool.
    * 
    * @return a VScopeNode object.
    */
   public VScopeNode getScopeNode() {
      return null;
   }

   /**
    * Each tool is given a ToolInfrastructure object to access infrastructure
    * services such as raising events. It is the responsibility of the Tool to
    * provide its own scope information by calling ToolInfrastructure methods.
    * Infrastructure objects are valid for as long as the constructor instance
    * (as soon as destroy() is called, the infrastructure framework may not be
    * notified upon certain events).
    * 
    * 
    * @param framework
    *           the ToolInfrastructure framework
    */
   public void init(ToolInfrastructure framework) {
   }

   /**
    * Runs this Tool instance as if from the command line.
    * 
    * @param args
    *           command line arguments
    * @param in
    *           input stream
    * @param out
    *           output stream
    * @param err
    *           error stream
    * @return always -1
    */
   public int runCommandLine(String[] args, InputStream in,
         PrintStream out, PrintStream err) {
      return -1;
   }

   /**
    * Give each tool a date.
    *
    * @param date
    *           the date (may be null)
    */
   public void setDate(Date date) {

   }

   /**
    * Receives properties containing information about the host the console is
    * connected to.
    * 
    * @param properties
    *           a VConsoleProperties object containing the system properties.
    */
   public void setProperties(VConsoleProperties properties) {
      this.properties = properties;
   }

   /**
    * Tool infrastructure will always supply a ToolContext object. It is expected
    * that any object the Tool needs is obtained through ToolContext methods.
    * 
    * 
    * @param context
    *           the tool's context.
    */
   public void setToolContext(ToolContext context) {
   }

   /**
    * This method is always called before the tool is added to any containers,
    * but after init(). Tool's must expect that start() is called, followed by a
    * stop(), then start() again. Start/stop must be thought of as a way for the
    * tool to either conserve resources or go into sleep mode.
    */
   public void start() {
   }

   /**
    * This method is always after the tool's container is removed, before
    * destroy() is called. Start/stop must be thought of as a way for the tool to
    * either conserve resources or go into sleep mode. Do not perform operations
    * that rely on the container being present.
    */
   public void stop() {
   }
}
