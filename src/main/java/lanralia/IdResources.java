/*
 * Public static int identifiers grouped for the lanralia package; the fields are not final, so any
 * code may reassign them.
 */
package lanralia;

public final class IdResources {
  public static int btn_error_action = 2131362095;

  public static int group_error = 2131362775;

  public static int iv_error = 2131362916;

  public static int menu_item_reload = 2131363122;

  public static int progress_indicator = 2131363342;

  public static int toolbar = 2131363721;

  public static int tv_error = 2131363748;

  public static int web_view = 2131363833;

  public static int web_view_root = 2131363834;
}
