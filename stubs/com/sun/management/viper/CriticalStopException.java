/*
 * Stand-in for the viper console framework (not the real framework): the exception a tool may
 * throw from destroy().
 */
package com.sun.management.viper;

/**
 * Thrown by a tool that cannot stop cleanly.
 */
public class CriticalStopException extends Exception {
}
