package DateTime.client;

import DateTime.server.DaytimeImpl;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

/**
 * A DaytimeImpl bound in a registry on a free port (viper.port), and a search
 * of the tool's components.
 */
class Fixture {

   /**
    * The registry, one for the whole test run.
    */
   static Registry registry;

   /**
    * The served daytime server.
    */
   static DaytimeImpl daytime;

   /**
    * Binds the server, set to the given date and time.
    */
   static DaytimeImpl serve(String date, String time) throws Exception {
      if (registry == null) {
         // Port 0 asks for any free port. The socket is closed so that the registry can bind that
         // port.
         ServerSocket socket = new ServerSocket(0);
         int port = socket.getLocalPort();
         socket.close();
         // ToolInfrastructure reads viper.port, so tools initialised later find this registry.
         System.setProperty("viper.port", String.valueOf(port));
         registry = LocateRegistry.createRegistry(port);
         // Registry and server are static and made once, so they are shared by every test in the
         // run.
         daytime = new DaytimeImpl();
      }
      // Rebinding on every call undoes an unbind left by an earlier test.
      registry.rebind("DateTime.server.DaytimeImpl", daytime);
      // Sets the clock on every call, because the offset would otherwise carry over from the last
      // test.
      daytime.setDate(date);
      daytime.setTime(time);
      return daytime;
   }

   /**
    * Returns the components of the given type inside the container, in depth-first order.
    */
   static <T> List<T> all(Container container, Class<T> type) {
      List<T> found = new ArrayList<T>();
      for (Component c : container.getComponents()) {
         if (type.isInstance(c)) {
            found.add(type.cast(c));
         }
         // Containers are searched depth-first, and tests pick components by index, so the layout
         // order fixes which box or field is which.
         if (c instanceof Container) {
            found.addAll(all((Container) c, type));
         }
      }
      return found;
   }
}
