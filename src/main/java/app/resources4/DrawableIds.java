/*
 * Binds names to integer identifiers through public static int fields, with no methods and no
 * logic. Callers read a field by name through the class, so the class is only shared state and
 * imposes no order of calls. The values rise strictly in declaration order, and the declaration
 * order is also the alphabetical order of the names, so no two fields hold the same number.
 */
package app.resources4;

/**
 * The class is final, so it cannot be subclassed, but it declares no constructor, so Java supplies
 * a public no-argument one. Every member is static, so callers reach the values through the class
 * name and never need an instance.
 */
public final class DrawableIds {
    /**
     * Each field is static but not final, so it is not a compile-time constant. Java reads its
     * current value at every use instead of copying it into callers, any code can assign it a new
     * value, and it cannot be used as a case label in a switch statement, which needs constant
     * expressions. Nothing in the code checks the ascending order or the uniqueness; both hold
     * only because of how the literals are written.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230915;

    public static int abc_action_bar_item_background_material = 2131230916;

    public static int abc_btn_borderless_material = 2131230917;

    public static int abc_btn_check_material = 2131230918;

    public static int abc_btn_check_material_anim = 2131230919;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230920;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230921;

    public static int abc_btn_colored_material = 2131230922;

    public static int abc_btn_default_mtrl_shape = 2131230923;

    public static int abc_btn_radio_material = 2131230924;

    public static int abc_btn_radio_material_anim = 2131230925;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230926;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230927;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230928;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230929;

    public static int abc_cab_background_internal_bg = 2131230930;

    public static int abc_cab_background_top_material = 2131230931;

    public static int abc_cab_background_top_mtrl_alpha = 2131230932;

    public static int abc_control_background_material = 2131230933;

    public static int abc_dialog_material_background = 2131230934;

    public static int abc_edit_text_material = 2131230935;

    public static int abc_ic_ab_back_material = 2131230936;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230937;

    public static int abc_ic_clear_material = 2131230938;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230939;

    public static int abc_ic_go_search_api_material = 2131230940;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230941;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230942;

    public static int abc_ic_menu_overflow_material = 2131230943;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230944;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230945;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230946;

    public static int abc_ic_search_api_material = 2131230947;

    public static int abc_ic_voice_search_api_material = 2131230948;

    public static int abc_item_background_holo_dark = 2131230949;

    public static int abc_item_background_holo_light = 2131230950;

    public static int abc_list_divider_material = 2131230951;

    public static int abc_list_divider_mtrl_alpha = 2131230952;

    public static int abc_list_focused_holo = 2131230953;

    public static int abc_list_longpressed_holo = 2131230954;

    public static int abc_list_pressed_holo_dark = 2131230955;

    public static int abc_list_pressed_holo_light = 2131230956;

    public static int abc_list_selector_background_transition_holo_dark = 2131230957;

    public static int abc_list_selector_background_transition_holo_light = 2131230958;

    public static int abc_list_selector_disabled_holo_dark = 2131230959;

    public static int abc_list_selector_disabled_holo_light = 2131230960;

    public static int abc_list_selector_holo_dark = 2131230961;

    public static int abc_list_selector_holo_light = 2131230962;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230963;

    public static int abc_popup_background_mtrl_mult = 2131230964;

    public static int abc_ratingbar_indicator_material = 2131230965;

    public static int abc_ratingbar_material = 2131230966;

    public static int abc_ratingbar_small_material = 2131230967;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230968;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230969;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230970;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230971;

    public static int abc_scrubber_track_mtrl_alpha = 2131230972;

    public static int abc_seekbar_thumb_material = 2131230973;

    public static int abc_seekbar_tick_mark_material = 2131230974;

    public static int abc_seekbar_track_material = 2131230975;

    public static int abc_spinner_mtrl_am_alpha = 2131230976;

    public static int abc_spinner_textfield_background_material = 2131230977;

    public static int abc_star_black_48dp = 2131230978;

    public static int abc_star_half_black_48dp = 2131230979;

    public static int abc_switch_thumb_material = 2131230980;

    public static int abc_switch_track_mtrl_alpha = 2131230981;

    public static int abc_tab_indicator_material = 2131230982;

    public static int abc_tab_indicator_mtrl_alpha = 2131230983;

    public static int abc_text_cursor_material = 2131230984;

    public static int abc_text_select_handle_left_mtrl = 2131230985;

    public static int abc_text_select_handle_middle_mtrl = 2131230986;

    public static int abc_text_select_handle_right_mtrl = 2131230987;

    public static int abc_textfield_activated_mtrl_alpha = 2131230988;

    public static int abc_textfield_default_mtrl_alpha = 2131230989;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230990;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230991;

    public static int abc_textfield_search_material = 2131230992;

    /**
     * The first run is consecutive: 79 fields run from 2131230915 through 2131230993, each one
     * above the last. An entry's value is therefore 2131230915 plus its zero-based position in the
     * run, so abc_vector_test at position 78 gives 2131230915 + 78 = 2131230993.
     */
    public static int abc_vector_test = 2131230993;

    /**
     * Gaps begin here: avd_hide_password is 2131231074, which is 81 above abc_vector_test. Code
     * must not assume that neighbouring fields differ by one.
     */
    public static int avd_hide_password = 2131231074;

    public static int avd_show_password = 2131231075;

    /**
     * The btn entries form two runs of four, 2131231117 to 2131231120 and 2131231130 to
     * 2131231133, with a gap of ten between the end of one and the start of the next.
     */
    public static int btn_checkbox_checked_mtrl = 2131231117;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231118;

    public static int btn_checkbox_unchecked_mtrl = 2131231119;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231120;

    public static int btn_radio_off_mtrl = 2131231130;

    public static int btn_radio_off_to_on_mtrl_animation = 2131231131;

    public static int btn_radio_on_mtrl = 2131231132;

    public static int btn_radio_on_to_off_mtrl_animation = 2131231133;

    /**
     * The design entries are five consecutive values, 2131231206 through 2131231210.
     */
    public static int design_fab_background = 2131231206;

    public static int design_ic_visibility = 2131231207;

    public static int design_ic_visibility_off = 2131231208;

    public static int design_password_eye = 2131231209;

    public static int design_snackbar_background = 2131231210;

    /**
     * The two ic entries after the design run are not adjacent to it or to each other: 2131231243,
     * then 2131231282, then the four-value run starting at 2131231310.
     */
    public static int ic_clock_black_24dp = 2131231243;

    public static int ic_keyboard_black_24dp = 2131231282;

    public static int ic_mtrl_checked_circle = 2131231310;

    public static int ic_mtrl_chip_checked_black = 2131231311;

    public static int ic_mtrl_chip_checked_circle = 2131231312;

    public static int ic_mtrl_chip_close_circle = 2131231313;

    /**
     * The widest gap in the class falls here: 2131232862 follows 2131231313, a difference of 1549.
     * The material entries then run consecutively for ten values, up to 2131232871.
     */
    public static int material_cursor_drawable = 2131232862;

    public static int material_ic_calendar_black_24dp = 2131232863;

    public static int material_ic_clear_black_24dp = 2131232864;

    public static int material_ic_edit_black_24dp = 2131232865;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131232866;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131232867;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232868;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131232869;

    public static int material_ic_menu_arrow_down_black_24dp = 2131232870;

    public static int material_ic_menu_arrow_up_black_24dp = 2131232871;

    public static int mtrl_dialog_background = 2131232897;

    public static int mtrl_dropdown_arrow = 2131232898;

    public static int mtrl_ic_arrow_drop_down = 2131232899;

    public static int mtrl_ic_arrow_drop_up = 2131232900;

    public static int mtrl_ic_cancel = 2131232901;

    /**
     * After mtrl_ic_cancel at 2131232901, three values (2131232902 to 2131232904) are skipped.
     * mtrl_popupmenu_background then skips two more, 2131232906 and 2131232907.
     */
    public static int mtrl_ic_error = 2131232905;

    public static int mtrl_popupmenu_background = 2131232908;

    public static int mtrl_tabs_default_indicator = 2131232922;

    public static int navigation_empty_icon = 2131232923;

    public static int notification_action_background = 2131232924;

    public static int notification_bg = 2131232925;

    public static int notification_bg_low = 2131232926;

    public static int notification_bg_low_normal = 2131232927;

    public static int notification_bg_low_pressed = 2131232928;

    public static int notification_bg_normal = 2131232929;

    public static int notification_bg_normal_pressed = 2131232930;

    public static int notification_icon_background = 2131232931;

    /**
     * 2131232933 follows 2131232931, so no field in this class holds 2131232932.
     */
    public static int notification_template_icon_bg = 2131232933;

    public static int notification_template_icon_low_bg = 2131232934;

    public static int notification_tile_bg = 2131232935;

    public static int notify_panel_notification_icon_bg = 2131232936;

    /**
     * test_level_drawable at 2131232988 and tooltip_frame_dark at 2131232990 leave 2131232989
     * unused by this class.
     */
    public static int test_level_drawable = 2131232988;

    public static int tooltip_frame_dark = 2131232990;

    public static int tooltip_frame_light = 2131232991;

    /**
     * The last run is consecutive: 42 fields run from 2131233071 through 2131233112, so each
     * entry's value is 2131233071 plus its zero-based position in the run.
     */
    public static int zuia_animation_loading_juggle = 2131233071;

    public static int zuia_animation_typing_indicator = 2131233072;

    public static int zuia_attachment_button_background = 2131233073;

    public static int zuia_avatar_circular_background = 2131233074;

    public static int zuia_avatar_default = 2131233075;

    public static int zuia_conversation_avatar_default = 2131233076;

    public static int zuia_conversations_unread_messages_cell_shape = 2131233077;

    public static int zuia_cursor_background = 2131233078;

    public static int zuia_ic_arrow_back = 2131233079;

    public static int zuia_ic_attach = 2131233080;

    public static int zuia_ic_camera = 2131233081;

    public static int zuia_ic_carousel_button_circle = 2131233082;

    public static int zuia_ic_carousel_button_ripple = 2131233083;

    public static int zuia_ic_carousel_cell_action_disabled = 2131233084;

    public static int zuia_ic_carousel_cell_action_ripple = 2131233085;

    public static int zuia_ic_carousel_cell_border_shape = 2131233086;

    public static int zuia_ic_carousel_next_arrow = 2131233087;

    public static int zuia_ic_carousel_prev_arrow = 2131233088;

    public static int zuia_ic_file = 2131233089;

    public static int zuia_ic_gallery = 2131233090;

    public static int zuia_ic_send = 2131233091;

    public static int zuia_image_cell_message_inbound_shape_middle = 2131233092;

    public static int zuia_image_cell_message_inbound_shape_single = 2131233093;

    public static int zuia_image_cell_message_outbound_shape_middle = 2131233094;

    public static int zuia_image_cell_message_outbound_shape_single = 2131233095;

    public static int zuia_message_cell_inbound_shape_bottom = 2131233096;

    public static int zuia_message_cell_inbound_shape_middle = 2131233097;

    public static int zuia_message_cell_inbound_shape_single = 2131233098;

    public static int zuia_message_cell_inbound_shape_top = 2131233099;

    public static int zuia_message_cell_outbound_shape_bottom = 2131233100;

    public static int zuia_message_cell_outbound_shape_middle = 2131233101;

    public static int zuia_message_cell_outbound_shape_single = 2131233102;

    public static int zuia_message_cell_outbound_shape_top = 2131233103;

    public static int zuia_message_status_inbound = 2131233104;

    public static int zuia_message_status_outbound_failed = 2131233105;

    public static int zuia_message_status_outbound_sending = 2131233106;

    public static int zuia_message_status_outbound_sent = 2131233107;

    public static int zuia_quick_reply_option_background = 2131233108;

    public static int zuia_reload_icon = 2131233109;

    public static int zuia_retry_image = 2131233110;

    public static int zuia_skeleton_loader_inbound = 2131233111;

    /**
     * This is the highest value in the class. A field appended after it keeps the ascending order
     * only if its value is larger than 2131233112.
     */
    public static int zuia_skeleton_loader_outbound = 2131233112;

}
