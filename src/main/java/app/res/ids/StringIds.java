/*
 * Holds one named integer identifier as a reassignable public static int.
 */
package app.res.ids;

public final class StringIds {
    public static int zui_message_options_copy_retry_delete = 2131689481;
}
