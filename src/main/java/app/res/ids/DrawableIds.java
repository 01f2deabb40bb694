/*
 * Holds integer ids for drawable resources as public static fields, one per name, with no methods
 * or logic. Callers read a field by name and pass the int wherever an id is expected. Because no
 * field is final, every read fetches the current value at run time, and an assignment to a field
 * changes it for every later reader in the same class loader. Values rise strictly in declaration
 * order, which follows the character order of the names. They also skip numbers in places, so no
 * id can be derived from another by arithmetic.
 */
package app.res.ids;

/**
 * Final, so it cannot be subclassed, but with no constructor written Java supplies a public
 * no-argument one. An instance gains nothing, since every field is static and shared by the whole
 * class.
 */
public final class DrawableIds {

	/**
	 * Every field follows this pattern: public static int without final, so the value is not a
	 * compile-time constant. It therefore cannot be used as a switch case label, and it is loaded
	 * at each read rather than copied into callers. This is the smallest value in the class; all
	 * values are positive and well below Integer.MAX_VALUE.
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

	/**
	 * The previous id is 2131230977 and this one is 2131230980, so 2131230978 and 2131230979
	 * belong to no field here. Adding 1 to one id does not give the next name's id.
	 */
	public static int abc_switch_thumb_material = 2131230980;

	public static int abc_switch_track_mtrl_alpha = 2131230981;

	public static int abc_tab_indicator_material = 2131230982;

	public static int abc_tab_indicator_mtrl_alpha = 2131230983;

	public static int abc_text_cursor_material = 2131230984;

	/**
	 * Skips again, from 2131230984 to 2131230988. With the earlier skip, the 74 abc_ names span 79
	 * numbers (2131230915 through 2131230993), so five numbers in that range have no field.
	 */
	public static int abc_textfield_activated_mtrl_alpha = 2131230988;

	public static int abc_textfield_default_mtrl_alpha = 2131230989;

	public static int abc_textfield_search_activated_mtrl_alpha = 2131230990;

	public static int abc_textfield_search_default_mtrl_alpha = 2131230991;

	public static int abc_textfield_search_material = 2131230992;

	public static int abc_vector_test = 2131230993;

	/**
	 * Jumps by 81 from the last abc_ id, 2131230993, to 2131231074. Ids are grouped by name
	 * prefix, and each group starts at a higher number than the last.
	 */
	public static int avd_hide_password = 2131231074;

	public static int avd_show_password = 2131231075;

	/**
	 * The 14 belvedere_ names take 14 consecutive ids, 2131231089 through 2131231102, with no
	 * skips inside the group.
	 */
	public static int belvedere_fam_icon_add = 2131231089;

	public static int belvedere_fam_icon_add_file = 2131231090;

	public static int belvedere_fam_icon_close = 2131231091;

	public static int belvedere_fam_icon_send = 2131231092;

	public static int belvedere_ic_camera = 2131231093;

	public static int belvedere_ic_camera_black = 2131231094;

	public static int belvedere_ic_check_bg = 2131231095;

	public static int belvedere_ic_check_circle = 2131231096;

	public static int belvedere_ic_close = 2131231097;

	public static int belvedere_ic_collections = 2131231098;

	public static int belvedere_ic_file = 2131231099;

	public static int belvedere_ic_image = 2131231100;

	public static int belvedere_round_corner_background = 2131231101;

	public static int belvedere_toolbar_shadow = 2131231102;

	/**
	 * The four checkbox ids run 2131231117 to 2131231120 and the four radio ids run 2131231130 to
	 * 2131231133. That leaves a gap of nine unassigned numbers between the two runs.
	 */
	public static int btn_checkbox_checked_mtrl = 2131231117;

	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231118;

	public static int btn_checkbox_unchecked_mtrl = 2131231119;

	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231120;

	public static int btn_radio_off_mtrl = 2131231130;

	public static int btn_radio_off_to_on_mtrl_animation = 2131231131;

	public static int btn_radio_on_mtrl = 2131231132;

	public static int btn_radio_on_to_off_mtrl_animation = 2131231133;

	public static int design_fab_background = 2131231206;

	public static int design_ic_visibility = 2131231207;

	public static int design_ic_visibility_off = 2131231208;

	public static int design_password_eye = 2131231209;

	public static int design_snackbar_background = 2131231210;

	/**
	 * Only the last four ic_ ids are consecutive, 2131231310 to 2131231313. The first two are 39
	 * apart, at 2131231243 and 2131231282.
	 */
	public static int ic_clock_black_24dp = 2131231243;

	public static int ic_keyboard_black_24dp = 2131231282;

	public static int ic_mtrl_checked_circle = 2131231310;

	public static int ic_mtrl_chip_checked_black = 2131231311;

	public static int ic_mtrl_chip_checked_circle = 2131231312;

	public static int ic_mtrl_chip_close_circle = 2131231313;

	/**
	 * The largest jump in the class, 1549, from 2131231313 to 2131232862. Code that scans a
	 * numeric range of ids would cross many values with no field here.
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
	 * The mtrl_ run breaks here: 2131232901 is followed by 2131232905, then 2131232907. There is a
	 * further skip from 2131232908 to 2131232922 at the tabs indicator.
	 */
	public static int mtrl_ic_error = 2131232905;

	public static int mtrl_navigation_bar_item_background = 2131232907;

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
	 * 2131232932 is skipped between the icon background and this template background, so
	 * notification_ and notify_ ids are not one unbroken run.
	 */
	public static int notification_template_icon_bg = 2131232933;

	public static int notification_template_icon_low_bg = 2131232934;

	public static int notification_tile_bg = 2131232935;

	public static int notify_panel_notification_icon_bg = 2131232936;

	public static int tooltip_frame_dark = 2131232990;

	public static int tooltip_frame_light = 2131232991;

	/**
	 * The 31 zui_ names hold the 31 consecutive ids 2131233040 through 2131233070, the last of
	 * which is the largest value in the class. Adding a name in the middle of this group while
	 * keeping the order would shift every later value by one.
	 */
	public static int zui_avatar_bot_default = 2131233040;

	public static int zui_avd_typing_indicator = 2131233041;

	public static int zui_background_agent_cell = 2131233042;

	public static int zui_background_attachments_indicator_counter = 2131233043;

	public static int zui_background_cell_errored = 2131233044;

	public static int zui_background_cell_file = 2131233045;

	public static int zui_background_cell_options_content = 2131233046;

	public static int zui_background_cell_options_footer = 2131233047;

	public static int zui_background_composer_disabled = 2131233048;

	public static int zui_background_composer_inactive = 2131233049;

	public static int zui_background_composer_pressed = 2131233050;

	public static int zui_background_composer_selected = 2131233051;

	public static int zui_background_end_user_cell = 2131233052;

	public static int zui_background_progressbar = 2131233053;

	public static int zui_background_response_option = 2131233054;

	public static int zui_background_response_option_selected = 2131233055;

	public static int zui_background_supplementary_label = 2131233056;

	public static int zui_background_typing_indicator_dot = 2131233057;

	public static int zui_cell_option_background = 2131233058;

	public static int zui_composer = 2131233059;

	public static int zui_ic_article = 2131233060;

	public static int zui_ic_attach_file = 2131233061;

	public static int zui_ic_back = 2131233062;

	public static int zui_ic_default_avatar_16 = 2131233063;

	public static int zui_ic_insert_drive_file = 2131233064;

	public static int zui_ic_send = 2131233065;

	public static int zui_ic_status_fail = 2131233066;

	public static int zui_ic_status_pending = 2131233067;

	public static int zui_ic_status_sent = 2131233068;

	public static int zui_shadow_toolbar = 2131233069;

	public static int zui_view_stacked_response_options_divider = 2131233070;
}
