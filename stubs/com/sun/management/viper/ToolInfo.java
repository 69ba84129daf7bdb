/*
 * Stand-in for the viper console framework (not the real framework): what a tool tells the
 * console about itself.
 */
package com.sun.management.viper;

/**
 * Describes a tool.
 */
public class ToolInfo {
}
