/*
 * Stand-in for the viper console's command line (not the real console): loads a tool, prints the
 * log entries it writes, and runs its command line.
 */
package com.sun.management.viper;

import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;

import java.util.Arrays;
import java.util.Locale;

/**
 * Runs a tool's command line.
 */
public class CommandLineConsole {

   /**
    * Runs the tool and exits with the code its command line returned.
    * 
    * @param args
    *           the tool's class name, then its arguments
    */
   public static void main(String[] args) throws Exception {
      Tool tool = (Tool) Class.forName(args[0]).getDeclaredConstructor()
            .newInstance();
      ToolInfo info = tool.getInfo(Locale.getDefault());
      System.out.println(info.getName() + " " + info.getVersion() + ": "
            + info.getDescription());
      tool.addConsoleActionListener(new VConsoleActionListener() {

         public void consoleAction(VConsoleEvent event) {
            System.out.println("Console log: " + event.getPayload());
         }

      });
      tool.init(new ToolInfrastructure());
      int code = tool.runCommandLine(Arrays.copyOfRange(args, 1, args.length),
            System.in, System.out, System.err);
      tool.destroy();
      System.exit(code);
   }
}
