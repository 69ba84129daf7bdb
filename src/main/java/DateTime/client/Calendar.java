package DateTime.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A customizeable calendar component.
 */
public class Calendar extends JPanel {

   /**
    * Contains the current date selected in this Calendar.
    */
   private Date currentDate;

   /**
    * Graphical component showing the calendar days/dates in a JTable.
    */
   private JTable calendar;

   /**
    * helper object used to manipulate date values.
    */
   private GregorianCalendar gc;

   /**
    * Default constructor.
    */
   public Calendar() {

      // The table is built only by updateDisplay(), so a setter, normally setDate(), must run
      // before the panel is painted, because paint() uses the table directly.
      setBackground(Color.white);
      setLayout(new BorderLayout());

      // Starts at the current local time, so getDay(), getMonth() and getYear() return values even
      // before setDate() is called.
      gc = new GregorianCalendar();
      // Weeks count from Sunday, with a one-day first week, to match the Sunday-first columns
      // whatever the default locale.
      gc.setFirstDayOfWeek(GregorianCalendar.SUNDAY);
      gc.setMinimalDaysInFirstWeek(1);

   }

   /**
    * Returns the currently selected date.
    */
   public Date getDate() {
      // Only setDate() replaces this. setDay(), setMonth() and setYear() move gc alone, so the two
      // can disagree.
      return currentDate;
   }

   /**
    * Returns the currently selected day. (e.g. if the date is May 5, 1998, the
    * getDay() method will return "5")
    */
   public int getDay() {
      return gc.get(gc.DATE);
   }

   /**
    * Takes the month between 0-11, and a year value, then returns the number of
    * days in that month, represented by an int.
    */
   private int getLengthOfMonth(int month, int year) {

      // The default of 31 covers January, March, May, July, August, October and December.
      int days = 31;

      switch (month) {
      case GregorianCalendar.APRIL:
      case GregorianCalendar.JUNE:
      case GregorianCalendar.SEPTEMBER:
      case GregorianCalendar.NOVEMBER:
         days = 30;
         break;
      case GregorianCalendar.FEBRUARY:

         // Gregorian leap rule: 2000 gives 29 days, 1900 gives 28.
         if (gc.isLeapYear(year)) {
            days = 29;
         } else {
            days = 28;
         }

         break;
      default:
         break;
      }

      return days;
   }

   /**
    * Returns the month of the year, between 0-11, of the current date.
    */
   public int getMonth() {
      return gc.get(gc.MONTH);
   }

   /**
    * Returns the year of the current date.
    */
   public int getYear() {
      return gc.get(gc.YEAR);
   }

   /**
    * Overrides paint(): computes row height based on the panel's size, sets the
    * row height accordingly, then paints.
    */
   public void paint(Graphics g) {
      // A seventh of the panel height; for example, a 140-pixel panel gives 20-pixel rows.
      int rowHeight = getSize().height / 7;

      // JTable rejects row heights below 1. Panels shorter than 14 pixels keep the previous row
      // height.
      if (rowHeight > 1) {
         calendar.setRowHeight(rowHeight);
      }

      super.paint(g);
   }

   /**
    * Sets the date to a specific value.
    */
   public void setDate(Date date) {

      // A null date is ignored, and the previous date and display stay.
      if (date != null) {
         currentDate = date;
         gc.setTime(currentDate);
         updateDisplay();
      }

   }

   /**
    * Sets the day of the month to the calendar.
    */
   public void setDay(int day) {
      // GregorianCalendar is lenient by default, so a day past the month's end carries into the
      // next month. For example, 32 in January shows February 1.
      gc.set(GregorianCalendar.DATE, day);
      updateDisplay();
   }

   /**
    * Sets the month to the calendar.
    */
   public void setMonth(int month) {

      // Only 0 to 11 change the month; other values leave it as is but still refresh the display.
      // A day the new month lacks carries forward, so day 31 set to April shows May 1.
      switch (month) {
      case 0:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.JANUARY);
         break;
      case 1:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.FEBRUARY);
         break;
      case 2:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.MARCH);
         break;
      case 3:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.APRIL);
         break;
      case 4:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.MAY);
         break;
      case 5:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.JUNE);
         break;
      case 6:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.JULY);
         break;
      case 7:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.AUGUST);
         break;
      case 8:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.SEPTEMBER);
         break;
      case 9:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.OCTOBER);
         break;
      case 10:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.NOVEMBER);
         break;
      case 11:
         gc.clear(GregorianCalendar.MONTH);
         gc.set(GregorianCalendar.MONTH, GregorianCalendar.DECEMBER);
         break;
      default:
         break;
      }

      updateDisplay();

   }

   /**
    * Sets the year to the calendar.
    */
   public void setYear(int year) {
      gc.clear(GregorianCalendar.YEAR);
      gc.set(GregorianCalendar.YEAR, year);
      updateDisplay();
   }

   /**
    * Updates the display with customized data from the current date.
    */
   private void updateDisplay() {
      // Rebuilds the whole table and scroll pane from gc on every call.
      int daysInMonth = getLengthOfMonth(gc.get(GregorianCalendar.MONTH), gc
            .get(GregorianCalendar.YEAR));
      wipeData();

      int currentDay = gc.get(GregorianCalendar.DATE);

      if (currentDay > daysInMonth) {
         currentDay -= daysInMonth;
      }

      // Start filling the data[] in reverse.
      int dayOfWeek = gc.get(gc.DAY_OF_WEEK);
      // WEEK_OF_MONTH counts Sunday-first weeks, as set in the constructor, so it is the row.
      int weekOfMonth = gc.get(gc.WEEK_OF_MONTH);

      // Walks back from the selected day to day 1. DAY_OF_WEEK runs from 1 (Sunday) to 7, hence
      // the minus one, and each earlier row starts at Saturday. For October 15, 1998, a Thursday
      // in week 3, 15 lands in row 2 column 4, 10 to 4 fill row 1, and 3 to 1 sit in row 0 columns
      // 6 to 4.
      for (int weekNumber = (weekOfMonth - 1); (weekNumber > -1)
            && (currentDay > 0); weekNumber--) {

         for (int columnNumber = (dayOfWeek - 1); (columnNumber > -1)
               && (currentDay > 0); columnNumber--) {
            data[weekNumber][columnNumber] = String.valueOf(currentDay--);
         }

         dayOfWeek = 7;
      }

      // Now start filling the data[] normally.
      currentDay = gc.get(GregorianCalendar.DATE);
      dayOfWeek = gc.get(GregorianCalendar.DAY_OF_WEEK);

      if (currentDay > daysInMonth) {
         currentDay -= daysInMonth;
      }

      // Fills forward from the cell after the selected day; the 1-based DAY_OF_WEEK is already
      // that column. In the October 15 example, 16 and 17 end row 2 and 18 starts row 3. Six rows
      // suffice, since a 31-day month starting on Saturday ends in row 5.
      for (int weekNumber = (weekOfMonth - 1); (weekNumber < 7)
            && (currentDay < daysInMonth); weekNumber++) {

         for (int columnNumber = dayOfWeek; (columnNumber < 7)
               && (currentDay < daysInMonth); columnNumber++) {
            data[weekNumber][columnNumber] = String.valueOf(++currentDay);
         }

         dayOfWeek = 0;
      }

      // Build a new table model to work with
      TableModel dataModel = new AbstractTableModel() {

         // Every cell holds a String, so each column reports String. Row 0 must never hold null.
         public Class getColumnClass(int c) {
            return getValueAt(0, c).getClass();
         }

         public int getColumnCount() {
            return headers.length;
         }

         public String getColumnName(int col) {
            return headers[col];
         }

         public int getRowCount() {
            return data.length;
         }

         public Object getValueAt(int row, int col) {
            return data[row][col];
         }

         /**
          * Prevents the user from editing the calendar.
          */
         public boolean isCellEditable(int row, int column) {
            return false;
         }

         // Writes straight into the shared data array, which the model reads live.
         public void setValueAt(Object aValue, int row, int col) {
            data[row][col] = aValue;
         }
      };

      // A new table replaces the previous one on every update, and the old one leaves with its
      // scroll pane below.
      calendar = new JTable(dataModel);
      calendar.getTableHeader().setReorderingAllowed(false);
      calendar.setShowGrid(false);
      calendar.setRowSelectionAllowed(false);
      // Together with the row and column intervals added below, this highlights only the selected
      // day's cell.
      calendar.setCellSelectionEnabled(true);

      // A click on a day selects it. A click on an empty cell keeps the selected day, and the
      // redrawn table moves the highlight back to it.
      calendar.addMouseListener(new MouseAdapter() {

         public void mouseClicked(MouseEvent e) {
            String day = (String) data[calendar.rowAtPoint(e.getPoint())][calendar
                  .columnAtPoint(e.getPoint())];
            setDay(day.equals("") ? getDay() : Integer.parseInt(day));
         }

      });

      // Center text in columns
      DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
      centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

      TableColumnModel columnModel = calendar.getColumnModel();

      for (int c = 0; c < columnModel.getColumnCount(); c++) {
         columnModel.getColumn(c).setCellRenderer(centerRenderer);
      }

      // Searches for the selected day and highlights it
      int rowNum = 0;
      int colNum = 0;
      String today = String.valueOf(getDay());

      // The break leaves only the inner loop. Each day number appears in just one cell, so later
      // rows find no second match. If nothing matches, cell (0, 0) is selected.
      for (int row = 0; row < dataModel.getRowCount(); row++) {

         for (int col = 0; col < dataModel.getColumnCount(); col++) {

            try {
               if (((String) dataModel.getValueAt(row, col)).equals(today)) {
                  rowNum = row;
                  colNum = col;
                  break;
               }
            } catch (Exception e) {
            }
         }

      }

      calendar.addRowSelectionInterval(rowNum, rowNum);
      calendar.addColumnSelectionInterval(colNum, colNum);

      if (tablePane != null) {
         remove(tablePane);
      }

      tablePane = new JScrollPane(calendar);
      add(tablePane, BorderLayout.CENTER);

      // Keeps the preferred width but fixes the preferred height at 100 pixels.
      Dimension d = getPreferredSize();
      setPreferredSize(new Dimension(d.width, 100));

      validate();
      repaint();

   }

   /**
    * Clears all the data from the data[] array, but does not reset it to null,
    * as it needs to maintain the same number of columns as the header[].
    */
   private void wipeData() {
      // These bounds match the 6 by 7 data array and must change with it.
      for (int row = 0; row < 6; row++) {
         for (int col = 0; col < 7; col++) {
            data[row][col] = "";
         }
      }
   }

   /**
    * Scroll pane used to display the table for zoomability.
    */
   private JScrollPane tablePane;

   /**
    * Contains the column headers (Sunday, Monday,...Saturday)
    */
   final String[] headers = { "S", "M", "T", "W", "T", "F", "S" };

   /**
    * Contains the table data (1,2,...31, depending on the number of days in
    * that month)
    */
   Object[][] data = {

         {
               "",
               "",
               "",
               "",
               "",
               "",
               "" },
         {
               "",
               "",
               "",
               "",
               "",
               "",
               "" },
         {
               "",
               "",
               "",
               "",
               "",
               "",
               "" },
         {
               "",
               "",
               "",
               "",
               "",
               "",
               "" },
         {
               "",
               "",
               "",
               "",
               "",
               "",
               "" },
         {
               "",
               "",
               "",
               "",
               "",
               "",
               "" },
   };

}
