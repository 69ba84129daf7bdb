package DateTime.client;

import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolContext;
import com.sun.management.viper.ToolInfo;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Main tool implementation class.
 */
public class DateTimeTool extends JPanel implements Tool {

   /**
    * Minimum panel size
    */
   private Dimension minPanelSize = new Dimension(220, 200);

   /**
    * Clock typically displayed near the top-center of the panel.
    */
   private Clock clock;

   /**
    * Calendar component showing the days of the selected month.
    */
   private Calendar calendar;

   /**
    * dropdown listing the months of the year
    */
   private JComboBox month;

   /**
    * editable dropdown showing the year
    */
   private JComboBox year;

   /**
    * fields for the hours, minutes and seconds to set; an empty field keeps the
    * clock's value
    */
   private JTextField hours, minutes, seconds;

   /**
    * dropdown choosing AM or PM for the hours field
    */
   private JComboBox amPm;

   /**
    * The VConsoleProperties object containing information about the host the
    * console is connected to.
    */
   private VConsoleProperties properties = null;

   /**
    * The date panel fills the left half and the time panel the right half of a one-row grid.
    */
   public DateTimeTool() {

      calendar = new Calendar();
      clock = new Clock();
      month = new JComboBox();

      Container mainPanel = this;
      mainPanel.setLayout(new GridLayout(1, 2));

      /*
       * Create & initialize the date panel.
       */
      JPanel datePanel = new JPanel();
      datePanel.setBorder(new CompoundBorder(new TitledBorder("Date"),
            new EmptyBorder(5, 5, 5, 5)));
      datePanel.setLayout(new BoxLayout(datePanel, BoxLayout.Y_AXIS));
      datePanel.setMaximumSize(minPanelSize);
      datePanel.setMinimumSize(minPanelSize);
      datePanel.setPreferredSize(minPanelSize);

      Container monthPanel = new JPanel();
      monthPanel.setLayout(new BoxLayout(monthPanel, BoxLayout.X_AXIS));

      // Items are added in calendar order, so the selected index equals the month number 0 to 11
      // that Calendar.setMonth() expects.
      month.setEditable(false);
      month.addItem("January");
      month.addItem("February");
      month.addItem("March");
      month.addItem("April");
      month.addItem("May");
      month.addItem("June");
      month.addItem("July");
      month.addItem("August");
      month.addItem("September");
      month.addItem("October");
      month.addItem("November");
      month.addItem("December");

      // October is selected before the listener is attached, so this does not call setMonth().
      month.setSelectedIndex(9);

      month.addItemListener(new ItemListener() {

         public void itemStateChanged(ItemEvent e) {
            JComboBox cb = (JComboBox) e.getSource();
            // Fires for both the deselected and the selected item. Both calls pass the current
            // index, so the month is set twice to the same value.
            calendar.setMonth(cb.getSelectedIndex());
         }

      });

      monthPanel.add(month);

      monthPanel.add(Box.createHorizontalStrut(5));

      year = new JComboBox();
      year.setEditable(true);
      year.addItem("1998");
      year.addItem("1999");
      year.addItem("2000");
      // 1999 is selected before the listener is attached, so the calendar's year is not changed
      // here.
      year.setSelectedIndex(1);

      Dimension d = year.getMinimumSize();
      // Keeps the minimum height but lets the box shrink to 50 pixels wide.
      year.setMinimumSize(new Dimension(50, d.height));

      year.addItemListener(new ItemListener() {

         public void itemStateChanged(ItemEvent e) {
            JComboBox cb = (JComboBox) e.getSource();
            // The box is editable. Typed text that is not a whole number puts the calendar's
            // year back in the box.
            try {
               calendar.setYear(Integer.parseInt((String) cb
                     .getSelectedItem()));
            } catch (NumberFormatException ex) {
               cb.setSelectedItem(String.valueOf(calendar.getYear()));
            }
         }

      });

      monthPanel.add(year);

      datePanel.add(monthPanel);
      datePanel.add(Box.createVerticalStrut(5));
      datePanel.add(Box.createVerticalGlue());
      datePanel.add(calendar);

      /*
       * Create & initialize the time panel.
       */
      JPanel timePanel = new JPanel();
      timePanel.setBorder(new CompoundBorder(new TitledBorder("Time"),
            new EmptyBorder(5, 5, 5, 5)));
      timePanel.setLayout(new BoxLayout(timePanel, BoxLayout.Y_AXIS));

      Container clockPanel = new JPanel();
      clockPanel.setLayout(new BoxLayout(clockPanel, BoxLayout.X_AXIS));

      clockPanel.add(Box.createHorizontalGlue());
      clockPanel.add(clock);
      clockPanel.add(Box.createHorizontalGlue());
      timePanel.add(clockPanel);

      timePanel.add(Box.createVerticalStrut(10));

      hours = new JTextField(2);
      minutes = new JTextField(2);
      seconds = new JTextField(2);

      amPm = new JComboBox();
      amPm.addItem("AM");
      amPm.addItem("PM");

      Container adjustPanel = new JPanel();
      adjustPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

      adjustPanel.add(hours);
      adjustPanel.add(new JLabel(":"));
      adjustPanel.add(minutes);
      adjustPanel.add(new JLabel(":"));
      adjustPanel.add(seconds);
      adjustPanel.add(amPm);

      timePanel.add(adjustPanel);
      timePanel.add(Box.createVerticalGlue());

      mainPanel.add(datePanel);
      mainPanel.add(timePanel);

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
    * @return the date picked on the calendar at the time typed in the fields,
    *         where an empty field keeps the clock's value.
    * @throws NumberFormatException
    *            when a field does not hold a number
    */
   public Date getDate() {
      java.util.Calendar cal = new GregorianCalendar();
      cal.setTime(clock.getDate());
      cal.set(calendar.getYear(), calendar.getMonth(), calendar.getDay());

      // 12 AM is hour 0 and 12 PM is noon.
      if (hours.getText().trim().length() > 0) {
         cal.set(cal.HOUR_OF_DAY, readField(hours, 0) % 12 + 12
               * amPm.getSelectedIndex());
      }

      cal.set(cal.MINUTE, readField(minutes, cal.get(cal.MINUTE)));
      cal.set(cal.SECOND, readField(seconds, cal.get(cal.SECOND)));
      return cal.getTime();
   }

   /**
    * Returns the number in a time field, or the given value when it is empty.
    */
   private int readField(JTextField field, int empty) {
      String text = field.getText().trim();
      return (text.length() > 0) ? Integer.parseInt(text) : empty;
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
    *           the date
    */
   public void setDate(Date date) {

      // The month is read before the calendar receives the date, so date must not be null here,
      // even though calendar.setDate() would ignore null.
      java.util.Calendar cal = new GregorianCalendar();
      cal.setTime(date);
      int m = cal.get(cal.MONTH);

      calendar.setDate(date);
      // The calendar, the clock and the caller all share this Date object, and the clock thread
      // advances it every second.
      clock.setDate(date);
      // Runs after calendar.setDate(), so the listener's setMonth() applies the same month to the
      // new date. If m is already selected, no item event fires.
      month.setSelectedIndex(m);
      // The year box follows in the same way.
      year.setSelectedItem(String.valueOf(cal.get(cal.YEAR)));

      hours.setText("");
      minutes.setText("");
      seconds.setText("");

      validate();
      repaint();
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
