/*
 * Stand-in for the viper console framework (not the real framework): the base of a tool that
 * the console shows as a panel.
 */
package com.sun.management.viper;

import javax.swing.JPanel;

/**
 * A tool with a graphical panel.
 */
public abstract class VTool extends JPanel implements Tool {
}
