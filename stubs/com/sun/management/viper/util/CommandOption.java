/*
 * Stand-in for the viper console framework (not the real framework): an option of a tool's
 * command line, read by CommandParser.
 */
package com.sun.management.viper.util;

/**
 * A command-line option such as "-d mm/dd/yy".
 */
public class CommandOption {

   /**
    * The name of the option's argument, shown in the usage.
    */
   String argName;

   /**
    * The description shown in the usage.
    */
   String description;

   /**
    * The flag, without its dash.
    */
   String flag;

   /**
    * How many arguments follow the flag.
    */
   int argCount;

   /**
    * Whether the last parse found the option.
    */
   private boolean set;

   /**
    * The argument the last parse found after the flag, or null.
    */
   private String value;

   /**
    * Creates the option. The stand-in does not use the last four parameters.
    * 
    * @param argName
    *           the name of the argument, shown in the usage
    * @param description
    *           the description, shown in the usage
    * @param flag
    *           the flag, without its dash
    * @param argCount
    *           how many arguments follow the flag
    */
   public CommandOption(String argName, String description, String flag,
         int argCount, boolean optional, boolean repeatable,
         Object defaultValue, boolean hidden) {
      this.argName = argName;
      this.description = description;
      this.flag = flag;
      this.argCount = argCount;
   }

   /**
    * Returns whether the last parse found the option.
    */
   public boolean wasSet() {
      return set;
   }

   /**
    * Returns the argument the last parse found after the flag, or null.
    */
   public String getValue() {
      return value;
   }

   /**
    * Records what a parse found of the option.
    * 
    * @param set
    *           whether the option was found
    * @param value
    *           its argument, or null
    */
   void parsed(boolean set, String value) {
      this.set = set;
      this.value = value;
   }
}
