/*
 * Stand-in for the viper console framework (not the real framework): the checked exception of
 * framework calls.
 */
package com.sun.management.viper;

/**
 * Thrown when a framework call fails.
 */
public class VException extends Exception {

   /**
    * Creates the exception.
    * 
    * @param message
    *           why the call failed
    * @param cause
    *           the underlying exception, or null
    */
   public VException(String message, Throwable cause) {
      super(message, cause);
   }
}
