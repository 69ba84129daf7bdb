/*
 * Stand-in for the viper console framework (not the real framework): the console's side of a
 * tool's actions.
 */
package com.sun.management.viper.console;

/**
 * Receives the console actions of a tool.
 */
public interface VConsoleActionListener {

   /**
    * Called for each action of the tool, such as a log entry.
    */
   void consoleAction(VConsoleEvent event);
}
