/*
 * Stand-in for the viper console framework (not the real framework): parses a tool's command
 * line against its CommandOptions and prints the usage.
 */
package com.sun.management.viper.util;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A command-line parser.
 */
public class CommandParser {

   /**
    * The command's name.
    */
   private String name;

   /**
    * The command's description.
    */
   private String description;

   /**
    * Where messages and the usage are printed.
    */
   private PrintStream out;

   /**
    * The options, in the order they were added.
    */
   private List options = new ArrayList();

   /**
    * Creates the parser. The stand-in does not use the flag and the input stream.
    * 
    * @param name
    *           the command's name
    * @param description
    *           the command's description
    * @param out
    *           where messages and the usage are printed
    */
   public CommandParser(String name, String description, boolean flag,
         InputStream in, PrintStream out) {
      this.name = name;
      this.description = description;
      this.out = out;
   }

   /**
    * Adds an option.
    */
   public void addOption(CommandOption option) {
      options.add(option);
   }

   /**
    * Parses the arguments. Every option starts unset.
    * 
    * @param args
    *           the arguments, such as "-d", "12/25/26", "-g"
    * @return false, after printing why, on an unknown option, a missing
    *         argument or a stray word
    */
   public boolean parseArgs(String[] args) {
      for (int i = 0; i < options.size(); i++) {
         ((CommandOption) options.get(i)).parsed(false, null);
      }

      for (int i = 0; i < args.length; i++) {
         CommandOption option = null;
         for (int j = 0; j < options.size(); j++) {
            if (args[i].equals("-" + ((CommandOption) options.get(j)).flag)) {
               option = (CommandOption) options.get(j);
            }
         }
         if (option == null) {
            out.println(name + ": unknown option " + args[i]);
            return false;
         }
         if (i + option.argCount >= args.length) {
            out.println(name + ": " + args[i] + " needs " + option.argName);
            return false;
         }
         option.parsed(true, (option.argCount > 0) ? args[i + 1] : null);
         i += option.argCount;
      }
      return true;
   }

   /**
    * Prints the usage: a message, if any, then each option's flag, argument
    * name and description.
    * 
    * @param message
    *           printed first, or null
    */
   public void printUsage(String message) {
      if (message != null) {
         out.println(message);
      }
      out.println("Usage: " + name + " [options]: " + description);
      for (int i = 0; i < options.size(); i++) {
         CommandOption option = (CommandOption) options.get(i);
         out.println("   -" + option.flag + " " + option.argName + "   "
               + option.description);
      }
   }
}
