/*
 * Holds eleven named int values as public static fields, declared in name order with consecutive
 * values from 2131099819 to 2131099829.
 */
package gc;

public final class SignInCommonIds {
    /**
     * The five dark entries run 2131099819 to 2131099823 and the five light ones 2131099824 to
     * 2131099828, each as base, default, disabled, focused, pressed.
     */
    public static int common_google_signin_btn_text_dark = 2131099819;
    public static int common_google_signin_btn_text_dark_default = 2131099820;
    public static int common_google_signin_btn_text_dark_disabled = 2131099821;
    public static int common_google_signin_btn_text_dark_focused = 2131099822;
    public static int common_google_signin_btn_text_dark_pressed = 2131099823;
    public static int common_google_signin_btn_text_light = 2131099824;
    public static int common_google_signin_btn_text_light_default = 2131099825;
    public static int common_google_signin_btn_text_light_disabled = 2131099826;
    public static int common_google_signin_btn_text_light_focused = 2131099827;
    public static int common_google_signin_btn_text_light_pressed = 2131099828;
    public static int common_google_signin_btn_tint = 2131099829;
}
