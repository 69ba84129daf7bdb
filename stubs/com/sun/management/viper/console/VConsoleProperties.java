/*
 * Stand-in for the viper console framework (not the real framework): the properties of the host
 * the console is connected to. The project calls none of its members.
 */
package com.sun.management.viper.console;

/**
 * The properties of the console's host.
 */
public class VConsoleProperties {
}
