/*
 * Holds named integer color ids as public static int fields, with no methods and no code here that
 * reads them.
 */
package easy.launcher;

public abstract class ColorIds {
   /**
    * These are mutable statics, not constants, so they can be reassigned at run time and cannot
    * serve as case labels. Values jump between runs, for example from 2131099698 to 2131101841, so
    * none can be derived from another.
    */
   public static int androidx_core_ripple_material_light = 2131099697;
   public static int androidx_core_secondary_text_default_material_light = 2131099698;
   public static int notification_action_color_filter = 2131101841;
   public static int notification_icon_bg_color = 2131101842;
   public static int ripple_material_light = 2131101924;
   public static int secondary_text_default_material_light = 2131101928;
   public static int zxing_custom_possible_result_points = 2131102014;
   public static int zxing_custom_result_view = 2131102015;
   public static int zxing_custom_viewfinder_laser = 2131102016;
   public static int zxing_custom_viewfinder_mask = 2131102017;
   public static int zxing_possible_result_points = 2131102018;
   public static int zxing_result_view = 2131102019;
   public static int zxing_status_text = 2131102020;
   public static int zxing_transparent = 2131102021;
   public static int zxing_viewfinder_laser = 2131102022;
   public static int zxing_viewfinder_mask = 2131102023;
}
