/*
 * Stand-in for the viper console framework (not the real framework): a node of the console's
 * scope tree. The project calls none of its members.
 */
package com.sun.management.viper.console;

/**
 * A node of the console's scope tree.
 */
public class VScopeNode {
}
