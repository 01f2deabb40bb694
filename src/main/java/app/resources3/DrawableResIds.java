/*
 * Holds a second table of names to numbers as 180 public static int fields with no methods. The
 * values climb in step with the alphabetical order of the names, from 2131230915 to 2131232991,
 * but they are consecutive only in stretches, with gaps between the runs. No two fields share a
 * value, and every value is above the highest animator value, 2130837543. So across both tables a
 * number matches at most one name.
 */
package app.resources3;

/**
 * Like the animator table, this class is final yet can be instantiated through the implicit
 * constructor. Its fields are mutable statics rather than constants, so a read returns whatever
 * the field holds at that moment.
 */
public final class DrawableResIds {
    /**
     * This opens the longest run: 79 fields from here to abc_vector_test take every value from
     * 2131230915 to 2131230993, with none skipped. A new name sorted inside this run has no free
     * number between its neighbours.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230915;
    public static int abc_action_bar_item_background_material = 2131230916;
    public static int abc_btn_borderless_material = 2131230917;
    public static int abc_btn_check_material = 2131230918;
    public static int abc_btn_check_material_anim = 2131230919;
    /**
     * Digit suffixes such as 000 and 015 are part of the names and sort as text. The values follow
     * that text order and still step by one, without reflecting the digits.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230920;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230921;
    public static int abc_btn_colored_material = 2131230922;
    public static int abc_btn_default_mtrl_shape = 2131230923;
    public static int abc_btn_radio_material = 2131230924;
    public static int abc_btn_radio_material_anim = 2131230925;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230926;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230927;
    /**
     * The suffixes 00001 and 00012 sort as text here too, and the two fields take the neighbouring
     * values 2131230928 and 2131230929.
     */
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
    public static int abc_vector_test = 2131230993;
    /**
     * This is the first gap. After abc_vector_test at 2131230993 the next value is 2131231074, so
     * the 80 numbers from 2131230994 to 2131231073 belong to no field.
     */
    public static int avd_hide_password = 2131231074;
    public static int avd_show_password = 2131231075;
    /**
     * The value jumps from 2131231075 to 2131231117, leaving 41 numbers unassigned. This run of
     * four and the next run of four are separated by the unused 2131231121 to 2131231129.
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
     * Five consecutive values, 2131231206 to 2131231210, follow a gap of 72 after 2131231133.
     */
    public static int design_fab_background = 2131231206;
    public static int design_ic_visibility = 2131231207;
    public static int design_ic_visibility_off = 2131231208;
    public static int design_password_eye = 2131231209;
    public static int design_snackbar_background = 2131231210;
    /**
     * From here to ic_search_black_24 the entries are single values or short runs. For example,
     * ic_arrow_back_black_24 at 2131231227 and ic_clear_black_24 at 2131231242 sit on adjacent
     * lines yet are 15 apart.
     */
    public static int ic_arrow_back_black_24 = 2131231227;
    public static int ic_clear_black_24 = 2131231242;
    public static int ic_clock_black_24dp = 2131231243;
    public static int ic_keyboard_black_24dp = 2131231282;
    public static int ic_m3_chip_check = 2131231305;
    public static int ic_m3_chip_checked_circle = 2131231306;
    public static int ic_m3_chip_close = 2131231307;
    /**
     * ic_m3_chip_close ends at 2131231307 and this run starts at 2131231310, so 2131231308 and
     * 2131231309 are unused here.
     */
    public static int ic_mtrl_checked_circle = 2131231310;
    public static int ic_mtrl_chip_checked_black = 2131231311;
    public static int ic_mtrl_chip_checked_circle = 2131231312;
    public static int ic_mtrl_chip_close_circle = 2131231313;
    /**
     * This is the widest gap on either side of a single field. 2131232593 is 1280 above
     * ic_mtrl_chip_close_circle and 258 below m3_avd_hide_password.
     */
    public static int ic_search_black_24 = 2131232593;
    /**
     * Starts a run of 21 consecutive values that ends with material_ic_menu_arrow_up_black_24dp at
     * 2131232871.
     */
    public static int m3_avd_hide_password = 2131232851;
    public static int m3_avd_show_password = 2131232852;
    public static int m3_bottom_sheet_drag_handle = 2131232853;
    public static int m3_password_eye = 2131232854;
    public static int m3_popupmenu_background_overlay = 2131232855;
    public static int m3_radiobutton_ripple = 2131232856;
    public static int m3_selection_control_ripple = 2131232857;
    public static int m3_tabs_background = 2131232858;
    public static int m3_tabs_line_indicator = 2131232859;
    public static int m3_tabs_rounded_line_indicator = 2131232860;
    public static int m3_tabs_transparent_background = 2131232861;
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
    /**
     * After 14 unused numbers, 2131232872 to 2131232885, a second long run begins: 46 consecutive
     * values ending with notification_icon_background at 2131232931.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131232886;
    public static int mtrl_checkbox_button = 2131232887;
    /**
     * mtrl_checkbox_button_checked_unchecked at 2131232888 and
     * mtrl_checkbox_button_unchecked_checked at 2131232896 are eight apart. This is because the
     * icon names sort between them and take the values in between.
     */
    public static int mtrl_checkbox_button_checked_unchecked = 2131232888;
    public static int mtrl_checkbox_button_icon = 2131232889;
    /**
     * The six icon names cover every ordered pair of checked, indeterminate and unchecked. Each
     * takes its own consecutive value, from 2131232890 to 2131232895.
     */
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232890;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232891;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232892;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232893;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232894;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232895;
    public static int mtrl_checkbox_button_unchecked_checked = 2131232896;
    public static int mtrl_dialog_background = 2131232897;
    public static int mtrl_dropdown_arrow = 2131232898;
    public static int mtrl_ic_arrow_drop_down = 2131232899;
    public static int mtrl_ic_arrow_drop_up = 2131232900;
    public static int mtrl_ic_cancel = 2131232901;
    /**
     * The values keep rising across each name-prefix boundary, as they do throughout the table.
     * Here mtrl_ic_ follows mtrl_dropdown_arrow and precedes mtrl_navigation_.
     */
    public static int mtrl_ic_check_mark = 2131232902;
    public static int mtrl_ic_checkbox_checked = 2131232903;
    public static int mtrl_ic_checkbox_unchecked = 2131232904;
    public static int mtrl_ic_error = 2131232905;
    public static int mtrl_ic_indeterminate = 2131232906;
    public static int mtrl_navigation_bar_item_background = 2131232907;
    public static int mtrl_popupmenu_background = 2131232908;
    public static int mtrl_popupmenu_background_overlay = 2131232909;
    public static int mtrl_switch_thumb = 2131232910;
    public static int mtrl_switch_thumb_checked = 2131232911;
    /**
     * Both orderings of each two-state thumb name get separate values. So checked_pressed at
     * 2131232912 and pressed_checked at 2131232915 are distinct entries, not aliases.
     */
    public static int mtrl_switch_thumb_checked_pressed = 2131232912;
    public static int mtrl_switch_thumb_checked_unchecked = 2131232913;
    public static int mtrl_switch_thumb_pressed = 2131232914;
    public static int mtrl_switch_thumb_pressed_checked = 2131232915;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131232916;
    public static int mtrl_switch_thumb_unchecked = 2131232917;
    public static int mtrl_switch_thumb_unchecked_checked = 2131232918;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131232919;
    public static int mtrl_switch_track = 2131232920;
    public static int mtrl_switch_track_decoration = 2131232921;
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
     * The sequence skips 2131232932 here. notification_icon_background holds 2131232931 and this
     * field holds 2131232933, so the run of 46 ends above and a run of four starts here.
     */
    public static int notification_template_icon_bg = 2131232933;
    public static int notification_template_icon_low_bg = 2131232934;
    public static int notification_tile_bg = 2131232935;
    public static int notify_panel_notification_icon_bg = 2131232936;
    /**
     * The last three fields leave 2131232937 to 2131232987, and also 2131232989, unassigned. The
     * table ends at 2131232991 with tooltip_frame_light.
     */
    public static int test_level_drawable = 2131232988;
    public static int tooltip_frame_dark = 2131232990;
    public static int tooltip_frame_light = 2131232991;
}
