/*
 * Stand-in for the viper console's server (not the real server): an RMI registry on localhost, at
 * the port in the system property viper.port (1099 by default), that serves a new instance of
 * each class named on the command line under its class name.
 */
package com.sun.management.viper;

import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Serves services to tools.
 */
public class ServiceServer {

   /**
    * The registry, held so that it keeps serving.
    */
   private static Registry registry;

   /**
    * Starts the registry and binds the services.
    * 
    * @param args
    *           the class names of the services
    */
   public static void main(String[] args) throws Exception {
      System.setProperty("java.rmi.server.hostname", "localhost");
      int port = Integer.getInteger("viper.port", 1099).intValue();
      registry = LocateRegistry.createRegistry(port);
      for (int i = 0; i < args.length; i++) {
         Remote service = (Remote) Class.forName(args[i])
               .getDeclaredConstructor().newInstance();
         registry.rebind(args[i], service);
      }
      System.out.println("ServiceServer: serving "
            + String.join(", ", args) + " on localhost:" + port);
   }
}
