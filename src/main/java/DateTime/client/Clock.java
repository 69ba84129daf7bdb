package DateTime.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * A clock component that can be updated to any calendar time.
 */
public class Clock extends JPanel implements Runnable {

   /**
    * Contains the date set in this Clock.
    */
   private Date currentDate;

   /**
    * JLabel containing the time.
    */
   private JLabel clockLabel;

   /**
    * Thread running the clock.
    */
   private Thread runner;

   /**
    * formatter for the date
    */
   private SimpleDateFormat formatter;

   /**
    * start time
    */
   private long startTime;

   /**
    * time stamp
    */
   private long timeStamp;

   /**
    * Default constructor.
    */
   public Clock() {

      setBorder(new CompoundBorder(new BevelBorder(BevelBorder.LOWERED),
            new EmptyBorder(5, 5, 5, 5)));
      setLayout(new BorderLayout());

      clockLabel = new JLabel();
      clockLabel.setHorizontalAlignment(SwingConstants.CENTER);
      clockLabel.setFont(new Font("SansSerif", Font.BOLD, 28));
      clockLabel.setForeground(Color.black);
      add(clockLabel, BorderLayout.CENTER);

      formatter = new SimpleDateFormat("h:mm:ss a");
      // A Thread can be started only once, so setDate() starts it only when it is not already
      // alive.
      runner = new Thread(this);
      // The ticking thread does not keep the JVM running.
      runner.setDaemon(true);

   }

   /**
    * Returns the current time.
    */
   public Date getDate() {
      return currentDate;
   }

   /**
    * Implements run() interface
    */
   public void run() {

      boolean done = false;

      while (!done) {

         try {
            // An interrupt only cuts one sleep short; the loop keeps running.
            Thread.sleep(1000);
            // Shows the date given to setDate() plus the time elapsed since then. For example, a
            // clock set to 10:00:00 reads 10:00:03 three seconds later.
            // Locked with setDate(), so a new date is never set from the old start time.
            synchronized (this) {
               long thisTime = System.currentTimeMillis();
               long timeSince = thisTime - timeStamp;
               // Changes the caller's Date object in place, because setDate() keeps the reference.
               currentDate.setTime(startTime + timeSince);
            }
            // The label is changed on the Swing event thread.
            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  updateDisplay();
               }
            });
         } catch (InterruptedException ex) {
         }

      }

   }

   /**
    * Sets the date to a specific value.
    */
   public synchronized void setDate(Date date) {

      if (date != null) {
         currentDate = date;
         startTime = currentDate.getTime();
         timeStamp = System.currentTimeMillis();

         if (!runner.isAlive()) {
            runner.start();
         }

      }

   }

   /**
    * Updates the display with customized data from the current date.
    */
   private void updateDisplay() {
      clockLabel.setText(formatter.format(currentDate));
   }

}
