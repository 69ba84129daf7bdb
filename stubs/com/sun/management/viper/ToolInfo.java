/*
 * Stand-in for the viper console framework (not the real framework): what a tool tells the
 * console about itself.
 */
package com.sun.management.viper;

/**
 * Describes a tool: its name, class name, description, version and vendor.
 */
public class ToolInfo {

   /**
    * The tool's name.
    */
   private String name;

   /**
    * The tool's class name.
    */
   private String className;

   /**
    * What the tool does.
    */
   private String description;

   /**
    * The tool's version.
    */
   private String version;

   /**
    * Who makes the tool.
    */
   private String vendor;

   /**
    * Creates the description of a tool.
    */
   public ToolInfo(String name, String className, String description,
         String version, String vendor) {
      this.name = name;
      this.className = className;
      this.description = description;
      this.version = version;
      this.vendor = vendor;
   }

   /**
    * Returns the tool's name.
    */
   public String getName() {
      return name;
   }

   /**
    * Returns what the tool does.
    */
   public String getDescription() {
      return description;
   }

   /**
    * Returns the tool's version.
    */
   public String getVersion() {
      return version;
   }

   /**
    * Returns who makes the tool.
    */
   public String getVendor() {
      return vendor;
   }
}
