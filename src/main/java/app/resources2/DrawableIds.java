/*
 * Holds a flat table of named int identifiers for drawable images, one public static field per
 * name, with no methods or logic. Code finds an image's id by reading the field whose name matches
 * it. The values are distinct and rise with the order of declaration. They run in separate blocks
 * with gaps between them, so no value can be worked out from another value or from a field's
 * position, and each must be read by name.
 */
package app.resources2;

/**
 * Every member is static, so nothing here depends on an instance.
 */
public final class DrawableIds {
  /**
   * The fields are not final, so they are not compile-time constants. Each read fetches the
   * current value at run time instead of a number copied into the caller, and an assignment
   * anywhere would change what every later reader gets.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230915;

  public static int abc_action_bar_item_background_material = 2131230916;

  public static int abc_btn_borderless_material = 2131230917;

  public static int abc_btn_check_material = 2131230918;

  public static int abc_btn_check_material_anim = 2131230919;

  /**
   * A number at the end of a name, such as 000 and 015 here, is only part of the name and says
   * nothing about the value, which for these two is 2131230920 and 2131230921.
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
   * The same holds for 00001 and 00012: their values, 2131230928 and 2131230929, are adjacent
   * although the numbers in the names are eleven apart.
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

  /**
   * The block of names sharing this prefix is contiguous, running from 2131230915 to 2131230993
   * with no value skipped, which gives 79 entries.
   */
  public static int abc_vector_test = 2131230993;

  /**
   * The next value, 2131231105, is 112 above the last one, so the table is not a single run. The
   * card pattern set has suffixes 01 and 03 to 07 with no 02, so code that forms a name from a
   * number must not assume 02 exists.
   */
  public static int bg_jet_card_pattern_colour_brand_01 = 2131231105;

  public static int bg_jet_card_pattern_colour_brand_03 = 2131231106;

  public static int bg_jet_card_pattern_colour_brand_04 = 2131231107;

  public static int bg_jet_card_pattern_colour_brand_05 = 2131231108;

  public static int bg_jet_card_pattern_colour_brand_06 = 2131231109;

  public static int bg_jet_card_pattern_colour_brand_07 = 2131231110;

  /**
   * The checkbox and radio groups each hold four ids: a checked image, an unchecked image, and one
   * transition for each direction.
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
   * Most entries with the ic_jet_ prefix have a counterpart under iconography_jet_ with the same
   * remaining name, but the two carry different values, for example 2131231252 here against
   * 2131232615. Swapping the prefix therefore changes which id is used.
   */
  public static int ic_jet_brand_logo = 2131231252;

  public static int ic_jet_brandlogo_large = 2131231253;

  public static int ic_jet_brandlogo_small = 2131231254;

  public static int ic_jet_celebrate_3_for_mozzarella = 2131231255;

  /**
   * No iconography_jet_ field shares this suffix, so code that builds a name by swapping the
   * prefix finds no match here. The same holds for the large_scale_app_down entry below.
   */
  public static int ic_jet_celebrate_reward = 2131231256;

  public static int ic_jet_communicate_2_for_mozzarella = 2131231257;

  /**
   * 2131231259 follows 2131231257 and skips one number, so gaps occur inside blocks as well as
   * between them.
   */
  public static int ic_jet_customer_getting_notification_3_for_mozzarella = 2131231259;

  public static int ic_jet_eye_looking_large = 2131231260;

  public static int ic_jet_goodbye = 2131231261;

  public static int ic_jet_google_logo = 2131231262;

  public static int ic_jet_helping_1_for_mozzarella = 2131231263;

  public static int ic_jet_large_scale_app_down_1_for_mozzarella = 2131231264;

  public static int ic_jet_legacy_arrow_long_left = 2131231265;

  public static int ic_jet_local_legend_logo = 2131231266;

  public static int ic_jet_locked_1_for_mozzarella = 2131231267;

  public static int ic_jet_logo_full_just_eat = 2131231268;

  public static int ic_jet_logo_full_lieferando = 2131231269;

  public static int ic_jet_logo_full_menulog = 2131231270;

  public static int ic_jet_logo_full_takeaway = 2131231271;

  public static int ic_jet_logo_full_thuisbezorgd = 2131231272;

  public static int ic_jet_looking_for_cookie = 2131231273;

  public static int ic_jet_looking_glass = 2131231274;

  public static int ic_jet_no_internet = 2131231275;

  public static int ic_jet_restaurant_logo_placeholder = 2131231276;

  public static int ic_jet_restaurant_offer = 2131231277;

  public static int ic_jet_something_went_wrong = 2131231279;

  public static int ic_jet_sorry_3_for_mozzarella = 2131231280;

  public static int ic_jet_unlocked_1_for_mozzarella = 2131231281;

  /**
   * The iconography_jet_ block starts at 2131232608, well above the ic_jet_ block. It has its own
   * card pattern entries, again with no 02.
   */
  public static int iconography_jet_app_down = 2131232608;

  public static int iconography_jet_bg_card_pattern_colour_brand_01 = 2131232609;

  public static int iconography_jet_bg_card_pattern_colour_brand_03 = 2131232610;

  public static int iconography_jet_bg_card_pattern_colour_brand_04 = 2131232611;

  public static int iconography_jet_bg_card_pattern_colour_brand_05 = 2131232612;

  public static int iconography_jet_bg_card_pattern_colour_brand_06 = 2131232613;

  public static int iconography_jet_bg_card_pattern_colour_brand_07 = 2131232614;

  public static int iconography_jet_brand_logo = 2131232615;

  public static int iconography_jet_brandlogo_large = 2131232616;

  public static int iconography_jet_brandlogo_small = 2131232617;

  public static int iconography_jet_celebrate_3_for_mozzarella = 2131232618;

  public static int iconography_jet_communicate_2_for_mozzarella = 2131232621;

  public static int iconography_jet_customer_getting_notification_3_for_mozzarella = 2131232622;

  public static int iconography_jet_eye_looking_large = 2131232623;

  public static int iconography_jet_goodbye = 2131232625;

  public static int iconography_jet_google_logo = 2131232626;

  public static int iconography_jet_helping_1_for_mozzarella = 2131232627;

  public static int iconography_jet_legacy_arrow_long_left = 2131232628;

  public static int iconography_jet_local_legend_logo = 2131232629;

  public static int iconography_jet_locked_1_for_mozzarella = 2131232630;

  public static int iconography_jet_logo_full_just_eat = 2131232631;

  public static int iconography_jet_logo_full_lieferando = 2131232632;

  public static int iconography_jet_logo_full_menulog = 2131232633;

  public static int iconography_jet_logo_full_takeaway = 2131232634;

  public static int iconography_jet_logo_full_thuisbezorgd = 2131232635;

  public static int iconography_jet_looking_for_cookie = 2131232636;

  public static int iconography_jet_looking_glass = 2131232637;

  public static int iconography_jet_no_internet = 2131232638;

  public static int iconography_jet_restaurant_logo_placeholder = 2131232639;

  public static int iconography_jet_restaurant_offer = 2131232640;

  /**
   * The next field is 2131232644, so 2131232642 and 2131232643 belong to no field here.
   */
  public static int iconography_jet_reward_celebration = 2131232641;

  public static int iconography_jet_something_went_wrong = 2131232644;

  public static int iconography_jet_sorry_3_for_mozzarella = 2131232645;

  public static int iconography_jet_unlocked_1_for_mozzarella = 2131232646;

  /**
   * This logo set has three names, fewer than the five full logo entries above, so not every
   * suffix there has a match here.
   */
  public static int jet_logo_just_eat = 2131232838;

  public static int jet_logo_lieferando = 2131232839;

  public static int jet_logo_menulog = 2131232840;

  /**
   * These follow the logos after a gap of six, from 2131232840 to 2131232846.
   */
  public static int jet_network_connection_error = 2131232846;

  public static int jet_restaurant_illustration = 2131232847;

  /**
   * The notification entries run from 2131232924 to 2131232936 with 2131232932 missing, so twelve
   * fields cover thirteen numbers.
   */
  public static int notification_action_background = 2131232924;

  public static int notification_bg = 2131232925;

  public static int notification_bg_low = 2131232926;

  public static int notification_bg_low_normal = 2131232927;

  public static int notification_bg_low_pressed = 2131232928;

  public static int notification_bg_normal = 2131232929;

  public static int notification_bg_normal_pressed = 2131232930;

  public static int notification_icon_background = 2131232931;

  public static int notification_template_icon_bg = 2131232933;

  public static int notification_template_icon_low_bg = 2131232934;

  public static int notification_tile_bg = 2131232935;

  public static int notify_panel_notification_icon_bg = 2131232936;

  /**
   * The last three entries end the table at its highest value, 2131232991. 2131232989 is skipped
   * between the first and second of them.
   */
  public static int test_level_drawable = 2131232988;

  public static int tooltip_frame_dark = 2131232990;

  public static int tooltip_frame_light = 2131232991;
}
