/*
 * Stand-in for the viper console framework (not the real framework): the calls the console
 * makes on a tool it loads.
 */
package com.sun.management.viper;

import com.sun.management.viper.console.VConsoleActionListener;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.Locale;

/**
 * A tool loaded by the console.
 */
public interface Tool {

   /**
    * Gives the tool its infrastructure.
    */
   void init(ToolInfrastructure infrastructure);

   /**
    * Returns the description of the tool in the given locale.
    */
   ToolInfo getInfo(Locale locale);

   /**
    * Registers the listener that receives the tool's console actions.
    */
   void addConsoleActionListener(VConsoleActionListener listener);

   /**
    * Runs the tool as if from the command line and returns its exit code.
    */
   int runCommandLine(String[] args, InputStream in, PrintStream out,
         PrintStream err);

   /**
    * Tells the tool that it is closed.
    */
   void destroy() throws CriticalStopException;
}
