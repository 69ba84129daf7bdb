/*
 * Stand-in for the viper console framework (not the real framework): hands a tool the services
 * that ServiceServer serves in the RMI registry on localhost, at the port in the system property
 * viper.port (1099 by default).
 */
package com.sun.management.viper;

import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;

/**
 * Obtains and releases services for a tool.
 */
public class ToolInfrastructure {

   /**
    * The services obtained and not yet released.
    */
   private List held = new ArrayList();

   /**
    * Looks the service up by name in the registry.
    * 
    * @param name
    *           the name the service is bound under
    * @return the service
    * @throws VException
    *            when the registry or the service cannot be reached
    */
   public Service getServiceByName(String name) throws VException {
      int port = Integer.getInteger("viper.port", 1099).intValue();
      try {
         Service service = (Service) LocateRegistry.getRegistry("localhost",
               port).lookup(name);
         held.add(service);
         return service;
      } catch (Exception e) {
         throw new VException("Service " + name + " not available on localhost:"
               + port + ": " + e, e);
      }
   }

   /**
    * Releases a service obtained from getServiceByName().
    * 
    * @param service
    *           the service to release
    * @throws VException
    *            when the service was not obtained here or is already released
    */
   public void releaseService(Service service) throws VException {
      if (!held.remove(service)) {
         throw new VException("Service not held: " + service, null);
      }
   }
}
