/*
 * Stand-in for the viper console framework (not the real framework): the context the console
 * gives a tool. The project calls none of its members.
 */
package com.sun.management.viper;

/**
 * The context of a tool.
 */
public interface ToolContext {
}
