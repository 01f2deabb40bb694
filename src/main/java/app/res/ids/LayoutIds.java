/*
 * Maps names to fixed integer identifiers as public static int fields, with no methods, and
 * callers read the fields directly. Values rise in the same order as the names sort
 * alphabetically. They come in runs of consecutive numbers, with gaps between some prefixes.
 * Nothing in the class checks that two fields hold different values.
 */
package app.res.ids;

public final class LayoutIds {
    /**
     * No field is final, so none is a compile-time constant: any code can reassign one at run
     * time, readers see whatever value it holds then, and the fields cannot serve as switch case
     * labels or annotation arguments. The abc_ run holds 28 names on 2131558400 through
     * 2131558427, one step per name.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    /**
     * abc_tooltip ends the first run at 2131558427, and the next value in this class is
     * 2131558493. Two of the numbers in between, 2131558429 and 2131558436, are held by
     * HelpActivityIds.
     */
    public static int abc_tooltip = 2131558427;
    /**
     * The belvedere_ names take nine consecutive values, 2131558493 to 2131558501. Inserting a
     * name inside this run without renumbering would reuse a neighbour's value.
     */
    public static int belvedere_bottom_sheet = 2131558493;
    public static int belvedere_dialog = 2131558494;
    public static int belvedere_dialog_row = 2131558495;
    public static int belvedere_floating_action_menu = 2131558496;
    public static int belvedere_floating_action_menu_item = 2131558497;
    public static int belvedere_image_stream = 2131558498;
    public static int belvedere_stream_list_item = 2131558499;
    public static int belvedere_stream_list_item_genric_file = 2131558500;
    public static int belvedere_stream_list_item_square_static = 2131558501;
    /**
     * custom_dialog stands alone at 2131558548, with unheld numbers on both sides.
     */
    public static int custom_dialog = 2131558548;
    /**
     * The design_ run has 15 names on 2131558552 through 2131558566. It keeps alphabetical order
     * even within pairs: text_input_end_icon is one below text_input_start_icon because end sorts
     * before start.
     */
    public static int design_bottom_navigation_item = 2131558552;
    public static int design_bottom_sheet_dialog = 2131558553;
    public static int design_layout_snackbar = 2131558554;
    public static int design_layout_snackbar_include = 2131558555;
    public static int design_layout_tab_icon = 2131558556;
    public static int design_layout_tab_text = 2131558557;
    public static int design_menu_item_action_area = 2131558558;
    public static int design_navigation_item = 2131558559;
    public static int design_navigation_item_header = 2131558560;
    public static int design_navigation_item_separator = 2131558561;
    public static int design_navigation_item_subheader = 2131558562;
    public static int design_navigation_menu = 2131558563;
    public static int design_navigation_menu_item = 2131558564;
    public static int design_text_input_end_icon = 2131558565;
    public static int design_text_input_start_icon = 2131558566;
    /**
     * The material_ run holds 14 consecutive values, 2131558765 to 2131558778. material_ sorts
     * before mtrl_ and has lower values, so name order and number order stay aligned.
     */
    public static int material_chip_input_combo = 2131558765;
    public static int material_clock_display = 2131558766;
    public static int material_clock_display_divider = 2131558767;
    public static int material_clock_period_toggle = 2131558768;
    public static int material_clock_period_toggle_land = 2131558769;
    public static int material_clockface_textview = 2131558770;
    public static int material_clockface_view = 2131558771;
    public static int material_radial_view_group = 2131558772;
    public static int material_textinput_timepicker = 2131558773;
    public static int material_time_chip = 2131558774;
    public static int material_time_input = 2131558775;
    public static int material_timepicker = 2131558776;
    public static int material_timepicker_dialog = 2131558777;
    public static int material_timepicker_textinput_display = 2131558778;
    /**
     * The mtrl_ run spans 2131558785 to 2131558814 with 29 names, one short of the 30 numbers.
     * 2131558791 is skipped between mtrl_alert_select_dialog_singlechoice and mtrl_calendar_day,
     * so no field here holds it.
     */
    public static int mtrl_alert_dialog = 2131558785;
    public static int mtrl_alert_dialog_actions = 2131558786;
    public static int mtrl_alert_dialog_title = 2131558787;
    public static int mtrl_alert_select_dialog_item = 2131558788;
    public static int mtrl_alert_select_dialog_multichoice = 2131558789;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558790;
    public static int mtrl_calendar_day = 2131558792;
    public static int mtrl_calendar_day_of_week = 2131558793;
    public static int mtrl_calendar_days_of_week = 2131558794;
    public static int mtrl_calendar_horizontal = 2131558795;
    public static int mtrl_calendar_month = 2131558796;
    public static int mtrl_calendar_month_labeled = 2131558797;
    public static int mtrl_calendar_month_navigation = 2131558798;
    public static int mtrl_calendar_months = 2131558799;
    public static int mtrl_calendar_vertical = 2131558800;
    public static int mtrl_calendar_year = 2131558801;
    public static int mtrl_layout_snackbar = 2131558802;
    public static int mtrl_layout_snackbar_include = 2131558803;
    public static int mtrl_navigation_rail_item = 2131558804;
    public static int mtrl_picker_actions = 2131558805;
    public static int mtrl_picker_dialog = 2131558806;
    public static int mtrl_picker_fullscreen = 2131558807;
    public static int mtrl_picker_header_dialog = 2131558808;
    public static int mtrl_picker_header_fullscreen = 2131558809;
    public static int mtrl_picker_header_selection_text = 2131558810;
    public static int mtrl_picker_header_title_text = 2131558811;
    public static int mtrl_picker_header_toggle = 2131558812;
    public static int mtrl_picker_text_input_date = 2131558813;
    public static int mtrl_picker_text_input_date_range = 2131558814;
    /**
     * The notification_ entries are not consecutive: they form pairs at 2131558818–2131558819,
     * 2131558827–2131558828 and 2131558832–2131558833. The numbers between the pairs belong to no
     * field in this class.
     */
    public static int notification_action = 2131558818;
    public static int notification_action_tombstone = 2131558819;
    public static int notification_template_custom_big = 2131558827;
    public static int notification_template_icon_group = 2131558828;
    public static int notification_template_part_chronometer = 2131558832;
    public static int notification_template_part_time = 2131558833;
    /**
     * The select_dialog_ names take 2131558867 to 2131558869. support_simple_spinner_dropdown_item
     * follows at 2131558870, so the run continues across the prefix change because "se" sorts
     * before "su".
     */
    public static int select_dialog_item_material = 2131558867;
    public static int select_dialog_multichoice_material = 2131558868;
    public static int select_dialog_singlechoice_material = 2131558869;
    public static int support_simple_spinner_dropdown_item = 2131558870;
    /**
     * The zui_ run is the longest unbroken one: 38 names on 2131558909 through 2131558946. They
     * are grouped by second word (activity, banner, cell, layout, messaging, response, view) in
     * sorted order.
     */
    public static int zui_activity_messaging = 2131558909;
    public static int zui_banner_lost_connection = 2131558910;
    public static int zui_cell_action_options = 2131558911;
    public static int zui_cell_agent_file_view = 2131558912;
    public static int zui_cell_agent_image_view = 2131558913;
    public static int zui_cell_agent_message_view = 2131558914;
    public static int zui_cell_agent_response_label = 2131558915;
    public static int zui_cell_articles_response = 2131558916;
    public static int zui_cell_end_user_file_view = 2131558917;
    public static int zui_cell_end_user_image_view = 2131558918;
    public static int zui_cell_end_user_message = 2131558919;
    public static int zui_cell_file_content = 2131558920;
    public static int zui_cell_response_options = 2131558921;
    public static int zui_cell_response_options_stacked = 2131558922;
    public static int zui_cell_system_message = 2131558923;
    public static int zui_cell_typing_indicator = 2131558924;
    public static int zui_layout_navbar = 2131558925;
    public static int zui_messaging_dialog = 2131558926;
    public static int zui_response_options_option = 2131558927;
    public static int zui_response_options_selected_option = 2131558928;
    public static int zui_view_action_option = 2131558929;
    public static int zui_view_action_options_content = 2131558930;
    public static int zui_view_agent_file_cell_content = 2131558931;
    public static int zui_view_agent_image_cell_content = 2131558932;
    public static int zui_view_article = 2131558933;
    public static int zui_view_article_suggestion = 2131558934;
    public static int zui_view_articles_response_content = 2131558935;
    public static int zui_view_attachments_indicator = 2131558936;
    public static int zui_view_avatar = 2131558937;
    public static int zui_view_end_user_file_cell_content = 2131558938;
    public static int zui_view_end_user_image_cell_content = 2131558939;
    public static int zui_view_end_user_message_cell_content = 2131558940;
    public static int zui_view_input_box = 2131558941;
    public static int zui_view_messaging = 2131558942;
    public static int zui_view_response_options_content = 2131558943;
    public static int zui_view_system_message = 2131558944;
    public static int zui_view_text_response_content = 2131558945;
    /**
     * 2131558946 is the highest value here and 2131558400 the lowest. Every value lies in that
     * 547-number range, and no two fields share a value.
     */
    public static int zui_view_typing_indicator_content = 2131558946;
}
