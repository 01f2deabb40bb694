/*
 * Holds one non-final int identifier for menu_lanralia_webview.
 */
package lanralia;

public final class MenuResources {
  public static int menu_lanralia_webview = 2131689475;
}
