/*
 * Stand-in for the viper console framework (not the real framework): an entry for the console
 * log.
 */
package com.sun.management.viper.console;

import java.util.Date;
import java.util.EventObject;

/**
 * A console log entry.
 */
public class VLogEvent extends EventObject {

   /**
    * The text the entry prints as.
    */
   private String text;

   /**
    * Creates the entry.
    * 
    * @param source
    *           the tool
    * @param level
    *           the severity
    * @param date
    *           when it happened
    * @param category
    *           the category
    * @param shortDescription
    *           a short description
    * @param longDescription
    *           the full description
    * @param cause
    *           the exception behind the entry, or null
    * @param data
    *           further data, or null
    */
   public VLogEvent(Object source, int level, Date date, String category,
         String shortDescription, String longDescription, Throwable cause,
         Object data) {
      super(source);
      text = date + " [" + level + "] " + category + ": " + shortDescription
            + ": " + longDescription;
   }

   /**
    * Returns the entry as one line.
    */
   public String toString() {
      return text;
   }
}
