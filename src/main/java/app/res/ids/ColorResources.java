/*
 * Maps color names to int identifiers, one public static field per color, and holds no other state
 * and no methods. Every value shown has 0x7f06 in its upper 16 bits. The values are all distinct
 * and rise strictly from the first field to the last. Fields appear in text sort order of their
 * names. Because nothing here runs beyond field initialisation, no call order applies; readers
 * simply read a field whenever they need its identifier.
 */
package app.res.ids;

/**
 * Color resources
 */
public final class ColorResources {
    /**
     * None of these fields is final, so none is a compile-time constant. A reference to one reads
     * its current value at run time instead of having the number inlined. For the same reason, no
     * field here can serve as a switch case label. Any assignment anywhere changes the value that
     * every later reader sees, and could break the distinctness the values hold as written.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static int abc_btn_colored_text_material = 0x7f060003;
    public static int abc_color_highlight_material = 0x7f060004;
    public static int abc_decor_view_status_guard = 0x7f060005;
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    public static int abc_tint_switch_track = 0x7f060018;
    /**
     * Each dark and light pair sits side by side and differs by exactly one, here 0x7f060019 and
     * 0x7f06001a. That follows only from names ending "_dark" sorting just before "_light". It is
     * not an arithmetic rule that the code enforces.
     */
    public static int accent_material_dark = 0x7f060019;
    public static int accent_material_light = 0x7f06001a;
    public static int androidx_core_ripple_material_light = 0x7f06001b;
    public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;
    /**
     * The value steps from 0x7f06001c above to 0x7f060031 here, a gap of 21. Identifiers are
     * therefore not contiguous, so never derive one by adding an offset to a neighbouring field's
     * value; read the named field instead.
     */
    public static int background_floating_material_dark = 0x7f060031;
    public static int background_floating_material_light = 0x7f060032;
    public static int background_material_dark = 0x7f060033;
    public static int background_material_light = 0x7f060034;
    /**
     * These seven entries run without a break from 0x7f060037 to 0x7f06003d, starting three above
     * 0x7f060034 on the previous line.
     */
    public static int belvedere_bottom_sheet_action_color = 0x7f060037;
    public static int belvedere_bottom_sheet_background = 0x7f060038;
    public static int belvedere_bottom_sheet_text_color = 0x7f060039;
    public static int belvedere_floating_action_menu_icon_color = 0x7f06003a;
    public static int belvedere_floating_action_menu_item_background = 0x7f06003b;
    public static int belvedere_floating_action_menu_item_icon_color = 0x7f06003c;
    public static int belvedere_image_stream_status_bar_color = 0x7f06003d;
    public static int bright_foreground_disabled_material_dark = 0x7f06004d;
    public static int bright_foreground_disabled_material_light = 0x7f06004e;
    public static int bright_foreground_inverse_material_dark = 0x7f06004f;
    public static int bright_foreground_inverse_material_light = 0x7f060050;
    public static int bright_foreground_material_dark = 0x7f060051;
    public static int bright_foreground_material_light = 0x7f060052;
    public static int button_material_dark = 0x7f06005f;
    public static int button_material_light = 0x7f060060;
    public static int cardview_dark_background = 0x7f060066;
    public static int cardview_light_background = 0x7f060067;
    public static int cardview_shadow_end_color = 0x7f060068;
    public static int cardview_shadow_start_color = 0x7f060069;
    /**
     * Another jump occurs here, from 0x7f060069 to 0x7f0600b6, which is 77. The design-prefixed
     * run then continues without a gap through 0x7f0600db.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f0600b6;
    public static int design_box_stroke_color = 0x7f0600b7;
    /**
     * These thirteen entries span 0x7f0600b8 to 0x7f0600c4. The block starting at
     * design_default_color_background repeats the same thirteen suffixes in the same order, so
     * each id here is thirteen below its counterpart. For example, 0x7f0600b8 plus 13 gives
     * 0x7f0600c5. Treat this only as a reading aid, not a relation to compute with.
     */
    public static int design_dark_default_color_background = 0x7f0600b8;
    public static int design_dark_default_color_error = 0x7f0600b9;
    public static int design_dark_default_color_on_background = 0x7f0600ba;
    public static int design_dark_default_color_on_error = 0x7f0600bb;
    public static int design_dark_default_color_on_primary = 0x7f0600bc;
    public static int design_dark_default_color_on_secondary = 0x7f0600bd;
    public static int design_dark_default_color_on_surface = 0x7f0600be;
    public static int design_dark_default_color_primary = 0x7f0600bf;
    public static int design_dark_default_color_primary_dark = 0x7f0600c0;
    public static int design_dark_default_color_primary_variant = 0x7f0600c1;
    public static int design_dark_default_color_secondary = 0x7f0600c2;
    public static int design_dark_default_color_secondary_variant = 0x7f0600c3;
    public static int design_dark_default_color_surface = 0x7f0600c4;
    /**
     * This block's thirteen values, 0x7f0600c5 through 0x7f0600d1, mirror the dark block above it
     * name for name.
     */
    public static int design_default_color_background = 0x7f0600c5;
    public static int design_default_color_error = 0x7f0600c6;
    public static int design_default_color_on_background = 0x7f0600c7;
    public static int design_default_color_on_error = 0x7f0600c8;
    public static int design_default_color_on_primary = 0x7f0600c9;
    public static int design_default_color_on_secondary = 0x7f0600ca;
    public static int design_default_color_on_surface = 0x7f0600cb;
    public static int design_default_color_primary = 0x7f0600cc;
    public static int design_default_color_primary_dark = 0x7f0600cd;
    public static int design_default_color_primary_variant = 0x7f0600ce;
    public static int design_default_color_secondary = 0x7f0600cf;
    public static int design_default_color_secondary_variant = 0x7f0600d0;
    public static int design_default_color_surface = 0x7f0600d1;
    public static int design_error = 0x7f0600d2;
    public static int design_fab_shadow_end_color = 0x7f0600d3;
    public static int design_fab_shadow_mid_color = 0x7f0600d4;
    public static int design_fab_shadow_start_color = 0x7f0600d5;
    public static int design_fab_stroke_end_inner_color = 0x7f0600d6;
    public static int design_fab_stroke_end_outer_color = 0x7f0600d7;
    public static int design_fab_stroke_top_inner_color = 0x7f0600d8;
    public static int design_fab_stroke_top_outer_color = 0x7f0600d9;
    public static int design_icon_tint = 0x7f0600da;
    public static int design_snackbar_background_color = 0x7f0600db;
    public static int dim_foreground_disabled_material_dark = 0x7f0600dc;
    public static int dim_foreground_disabled_material_light = 0x7f0600dd;
    public static int dim_foreground_material_dark = 0x7f0600de;
    public static int dim_foreground_material_light = 0x7f0600df;
    public static int error_color_material_dark = 0x7f0600e4;
    public static int error_color_material_light = 0x7f0600e5;
    public static int foreground_material_dark = 0x7f0600e6;
    public static int foreground_material_light = 0x7f0600e7;
    public static int highlighted_text_material_dark = 0x7f0600f2;
    public static int highlighted_text_material_light = 0x7f0600f3;
    /**
     * The largest gap in the list falls here: from 0x7f0600f3 to 0x7f0602fe is 523. Any code that
     * assumes a dense table indexed by the low bits would need hundreds of empty slots between
     * these neighbours.
     */
    public static int material_blue_grey_800 = 0x7f0602fe;
    public static int material_blue_grey_900 = 0x7f0602ff;
    public static int material_blue_grey_950 = 0x7f060300;
    public static int material_cursor_color = 0x7f060301;
    public static int material_deep_teal_200 = 0x7f060302;
    public static int material_deep_teal_500 = 0x7f060303;
    /**
     * Names sort as text, not by their numeric suffix, so grey_50 (0x7f060350) comes after
     * grey_300 (0x7f06034f). The character '5' sorts after '3'. When adding a shade, place it by
     * string order to keep values rising with field order.
     */
    public static int material_grey_100 = 0x7f06034e;
    public static int material_grey_300 = 0x7f06034f;
    public static int material_grey_50 = 0x7f060350;
    public static int material_grey_600 = 0x7f060351;
    public static int material_grey_800 = 0x7f060352;
    public static int material_grey_850 = 0x7f060353;
    public static int material_grey_900 = 0x7f060354;
    public static int material_on_background_disabled = 0x7f060359;
    public static int material_on_background_emphasis_high_type = 0x7f06035a;
    public static int material_on_background_emphasis_medium = 0x7f06035b;
    public static int material_on_primary_disabled = 0x7f06035c;
    public static int material_on_primary_emphasis_high_type = 0x7f06035d;
    public static int material_on_primary_emphasis_medium = 0x7f06035e;
    public static int material_on_surface_disabled = 0x7f06035f;
    public static int material_on_surface_emphasis_high_type = 0x7f060360;
    public static int material_on_surface_emphasis_medium = 0x7f060361;
    public static int material_on_surface_stroke = 0x7f060362;
    public static int material_slider_active_tick_marks_color = 0x7f060397;
    public static int material_slider_active_track_color = 0x7f060398;
    public static int material_slider_halo_color = 0x7f060399;
    public static int material_slider_inactive_tick_marks_color = 0x7f06039a;
    public static int material_slider_inactive_track_color = 0x7f06039b;
    public static int material_slider_thumb_color = 0x7f06039c;
    public static int material_timepicker_button_background = 0x7f06039d;
    public static int material_timepicker_button_stroke = 0x7f06039e;
    public static int material_timepicker_clock_text_color = 0x7f06039f;
    public static int material_timepicker_clockface = 0x7f0603a0;
    public static int material_timepicker_modebutton_tint = 0x7f0603a1;
    /**
     * From here to mtrl_scrim_color, 40 names hold 40 consecutive values, 0x7f0603a2 through
     * 0x7f0603c9. An inserted field would have to shift values or break that run.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0603a2;
    public static int mtrl_btn_ripple_color = 0x7f0603a3;
    public static int mtrl_btn_stroke_color_selector = 0x7f0603a4;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0603a5;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0603a6;
    public static int mtrl_btn_text_color_disabled = 0x7f0603a7;
    public static int mtrl_btn_text_color_selector = 0x7f0603a8;
    public static int mtrl_btn_transparent_bg_color = 0x7f0603a9;
    public static int mtrl_calendar_item_stroke_color = 0x7f0603aa;
    public static int mtrl_calendar_selected_range = 0x7f0603ab;
    public static int mtrl_card_view_foreground = 0x7f0603ac;
    public static int mtrl_card_view_ripple = 0x7f0603ad;
    public static int mtrl_chip_background_color = 0x7f0603ae;
    public static int mtrl_chip_close_icon_tint = 0x7f0603af;
    public static int mtrl_chip_surface_color = 0x7f0603b0;
    public static int mtrl_chip_text_color = 0x7f0603b1;
    public static int mtrl_choice_chip_background_color = 0x7f0603b2;
    public static int mtrl_choice_chip_ripple_color = 0x7f0603b3;
    public static int mtrl_choice_chip_text_color = 0x7f0603b4;
    public static int mtrl_error = 0x7f0603b5;
    public static int mtrl_fab_bg_color_selector = 0x7f0603b6;
    public static int mtrl_fab_icon_text_color_selector = 0x7f0603b7;
    public static int mtrl_fab_ripple_color = 0x7f0603b8;
    public static int mtrl_filled_background_color = 0x7f0603b9;
    public static int mtrl_filled_icon_tint = 0x7f0603ba;
    public static int mtrl_filled_stroke_color = 0x7f0603bb;
    public static int mtrl_indicator_text_color = 0x7f0603bc;
    public static int mtrl_navigation_bar_colored_item_tint = 0x7f0603bd;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0603be;
    public static int mtrl_navigation_bar_item_tint = 0x7f0603bf;
    public static int mtrl_navigation_bar_ripple_color = 0x7f0603c0;
    public static int mtrl_navigation_item_background_color = 0x7f0603c1;
    public static int mtrl_navigation_item_icon_tint = 0x7f0603c2;
    public static int mtrl_navigation_item_text_color = 0x7f0603c3;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603c4;
    public static int mtrl_on_surface_ripple_color = 0x7f0603c5;
    public static int mtrl_outlined_icon_tint = 0x7f0603c6;
    public static int mtrl_outlined_stroke_color = 0x7f0603c7;
    public static int mtrl_popupmenu_overlay_color = 0x7f0603c8;
    public static int mtrl_scrim_color = 0x7f0603c9;
    /**
     * A gap of five follows, from 0x7f0603c9 to 0x7f0603ce. The tabs and textinput entries then
     * continue consecutively through 0x7f0603d8.
     */
    public static int mtrl_tabs_colored_ripple_color = 0x7f0603ce;
    public static int mtrl_tabs_icon_color_selector = 0x7f0603cf;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0603d0;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0603d1;
    public static int mtrl_tabs_ripple_color = 0x7f0603d2;
    public static int mtrl_text_btn_text_color_selector = 0x7f0603d3;
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0603d4;
    public static int mtrl_textinput_disabled_color = 0x7f0603d5;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603d6;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0603d7;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603d8;
    public static int notification_action_color_filter = 0x7f0603d9;
    public static int notification_icon_bg_color = 0x7f0603da;
    public static int primary_dark_material_dark = 0x7f0603e6;
    public static int primary_dark_material_light = 0x7f0603e7;
    public static int primary_material_dark = 0x7f0603e8;
    public static int primary_material_light = 0x7f0603e9;
    public static int primary_text_default_material_dark = 0x7f0603ea;
    public static int primary_text_default_material_light = 0x7f0603eb;
    public static int primary_text_disabled_material_dark = 0x7f0603ec;
    public static int primary_text_disabled_material_light = 0x7f0603ed;
    public static int ripple_material_dark = 0x7f0603f0;
    public static int ripple_material_light = 0x7f0603f1;
    public static int secondary_text_default_material_dark = 0x7f0603f2;
    public static int secondary_text_default_material_light = 0x7f0603f3;
    public static int secondary_text_disabled_material_dark = 0x7f0603f4;
    public static int secondary_text_disabled_material_light = 0x7f0603f5;
    public static int switch_thumb_disabled_material_dark = 0x7f0603fb;
    public static int switch_thumb_disabled_material_light = 0x7f0603fc;
    public static int switch_thumb_material_dark = 0x7f0603fd;
    public static int switch_thumb_material_light = 0x7f0603fe;
    public static int switch_thumb_normal_material_dark = 0x7f0603ff;
    public static int switch_thumb_normal_material_light = 0x7f060400;
    /**
     * The tooltip pair ends at 0x7f06040e. The next field jumps 48 to 0x7f06043e, where the final
     * run begins.
     */
    public static int tooltip_background_dark = 0x7f06040d;
    public static int tooltip_background_light = 0x7f06040e;
    /**
     * The last 47 fields run without a gap from 0x7f06043e to 0x7f06046c. Those are 47 values for
     * 47 names, in name order.
     */
    public static int zui_action_option_background_color = 0x7f06043e;
    public static int zui_action_option_text_color = 0x7f06043f;
    public static int zui_attachment_indicator_color_inactive = 0x7f060440;
    public static int zui_avatar_view_text_color = 0x7f060441;
    public static int zui_banner_lost_connection_background_color = 0x7f060442;
    public static int zui_banner_lost_connection_text_color = 0x7f060443;
    public static int zui_cell_pending_indicator_color = 0x7f060444;
    public static int zui_color_accent = 0x7f060445;
    /**
     * Suffix digits again sort as text, giving black_07, then black_100, then black_12 at
     * 0x7f060446, 0x7f060447 and 0x7f060448. The leading zero in "07" keeps it ahead of "100".
     */
    public static int zui_color_black_07 = 0x7f060446;
    public static int zui_color_black_100 = 0x7f060447;
    public static int zui_color_black_12 = 0x7f060448;
    public static int zui_color_black_13 = 0x7f060449;
    public static int zui_color_black_34 = 0x7f06044a;
    public static int zui_color_black_38 = 0x7f06044b;
    public static int zui_color_black_54 = 0x7f06044c;
    public static int zui_color_black_60 = 0x7f06044d;
    public static int zui_color_black_87 = 0x7f06044e;
    public static int zui_color_disabled = 0x7f06044f;
    public static int zui_color_grey_400 = 0x7f060450;
    public static int zui_color_light_grey = 0x7f060451;
    public static int zui_color_platinum = 0x7f060452;
    public static int zui_color_primary = 0x7f060453;
    public static int zui_color_primary_dark = 0x7f060454;
    public static int zui_color_red_300 = 0x7f060455;
    public static int zui_color_red_600 = 0x7f060456;
    public static int zui_color_surface_disabled = 0x7f060457;
    public static int zui_color_transparent = 0x7f060458;
    public static int zui_color_white_100 = 0x7f060459;
    public static int zui_color_white_60 = 0x7f06045a;
    public static int zui_color_white_80 = 0x7f06045b;
    public static int zui_divider_color = 0x7f06045c;
    public static int zui_error_background_color = 0x7f06045d;
    public static int zui_error_text_color = 0x7f06045e;
    public static int zui_icon_background_color = 0x7f06045f;
    /**
     * A shorter name sorts before longer ones that extend it. Hint_color (0x7f060460) therefore
     * precedes its disabled and enabled variants, which take the next two values.
     */
    public static int zui_input_box_hint_color = 0x7f060460;
    public static int zui_input_box_hint_color_disabled = 0x7f060461;
    public static int zui_input_box_hint_color_enabled = 0x7f060462;
    public static int zui_input_box_send_btn_color_inactive = 0x7f060463;
    public static int zui_notification_indicator_color = 0x7f060464;
    public static int zui_progress_toolbar_background_color = 0x7f060465;
    public static int zui_response_bubble_color = 0x7f060466;
    public static int zui_text_color_dark_primary = 0x7f060467;
    public static int zui_text_color_dark_secondary = 0x7f060468;
    public static int zui_text_color_light_primary = 0x7f060469;
    public static int zui_text_color_light_primary_dark = 0x7f06046a;
    public static int zui_text_color_light_white = 0x7f06046b;
    /**
     * This is the highest value in the list, 0x7f06046c. Because every value is distinct, a
     * reverse lookup built from these fields maps each number back to exactly one name. That holds
     * only while no field is reassigned and any new entry keeps a unique value.
     */
    public static int zui_window_background_color = 0x7f06046c;
}
