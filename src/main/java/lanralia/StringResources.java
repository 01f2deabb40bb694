/*
 * Non-final int identifiers for seven strings; code reading them gets whatever value the fields
 * hold at the time.
 */
package lanralia;

public final class StringResources {
  public static int dialog_positive_button_ok = 2132018352;

  public static int info_connection_error = 2132018742;

  public static int ok = 2132019285;

  public static int refresh_content_description = 2132019880;

  public static int retry = 2132019948;

  public static int snack_bar_location_permission_action = 2132020035;

  public static int snack_bar_location_permission_address_rationale = 2132020036;
}
