/*
 * Stand-in for the viper console framework (not the real framework): an action a tool hands to
 * the console.
 */
package com.sun.management.viper.console;

import java.util.EventObject;

/**
 * A console action, such as "vconsole.logevent" with a VLogEvent.
 */
public class VConsoleEvent extends EventObject {

   /**
    * The kind of action.
    */
   private String type;

   /**
    * The data of the action.
    */
   private Object payload;

   /**
    * Creates the event.
    * 
    * @param source
    *           the tool
    * @param type
    *           the kind of action
    * @param payload
    *           the data of the action
    */
   public VConsoleEvent(Object source, String type, Object payload) {
      super(source);
      this.type = type;
      this.payload = payload;
   }

   /**
    * Returns the kind of action.
    */
   public String getType() {
      return type;
   }

   /**
    * Returns the data of the action.
    */
   public Object getPayload() {
      return payload;
   }
}
