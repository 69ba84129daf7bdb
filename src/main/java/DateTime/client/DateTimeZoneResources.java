package DateTime.client;

import java.util.ListResourceBundle;

/**
 * Localizable descriptions for the DateTimeZone class.
 */
public class DateTimeZoneResources extends ListResourceBundle {

   /**
    * The localizable data.
    */
   static final Object[][] contents = {
         { "locale_file_version", "1.0" },

         /**
          * Add an entry of the form: { "java.lang.Object", CONFIG } (where
          * java.lang.Object is your VTool class name) to
          * com/sun/management/viper/locale/vtool_localization.properties to
          * demand the JVM to load this class.
          */

         { "LARGEICON", "images/icon_32.gif" },
         { "SMALLICON", "images/icon_18.gif" },

         // Action name.
         { "BEANNAME", "Date,Time Tool" },

         // Description of Action function.
         {
               "DESCRIPTION",
               "A tool to modify the date, time, and timezone settings of a machine." },
         { "VERSION", "1.0" },
         { "VENDOR", "Solaris Management Console" },
         { "_end_", "_end_" } };

   /**
    * Returns the static array itself, not a copy. ListResourceBundle looks up keys such as
    * BEANNAME and DESCRIPTION from these pairs.
    */
   public Object[][] getContents() {
      return contents;
   }
}
