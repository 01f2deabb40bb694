/*
 * Holds 1737 public static int fields that each bind one name to one int value, the ids this
 * class's name labels as drawables, and has no methods and no other state. Callers read a field by
 * name to get its number; nothing here loads, checks or looks up a drawable. All values lie
 * between 2131230915 and 2131232991, and in file order they rise in long runs of consecutive
 * numbers broken by gaps. The fields are static but not final, so they are shared variables set by
 * their initializers when the class is first initialized, not compile-time constants.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance holds nothing because every field is static. Because the fields
 * lack the final modifier, none is a constant variable: javac reads each at run time instead of
 * copying its value into callers. For the same reason none can serve as a switch case label or an
 * annotation element value, since both require constants.
 */
public final class DrawableIds {
	/**
	 * The 79 abc_ fields run without a break from 2131230915 to 2131230993, each one more than the
	 * field above. A field's value minus 2131230915 is therefore its place in this run, counting
	 * from zero: abc_btn_radio_material gives 2131230924 - 2131230915 = 9, the tenth field. Ids
	 * are compared only as ints, so two fields holding the same value could not be told apart by
	 * any caller.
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
	/**
	 * Number suffixes in names don't track the values: abc_btn_switch_to_on_mtrl_00001 is
	 * 2131230928 and abc_btn_switch_to_on_mtrl_00012 is 2131230929, a suffix step of 11 but a
	 * value step of 1. The scrubber _000 and _005 fields further down behave the same way, sitting
	 * on adjacent values.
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
	/**
	 * The list selector fields come in dark and light pairs on adjacent values, 2131230957 to
	 * 2131230962, so each theme variant is its own id and nothing here picks one from the other.
	 */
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
	 * avd_hide_password and avd_show_password take two adjacent values, 2131231074 and 2131231075.
	 * The jump from the end of the abc_ run is 2131231074 - 2131230993 = 81, so the 80 numbers in
	 * between belong to no field in this class; nothing here reserves or fills such gaps.
	 */
	public static int avd_hide_password = 2131231074;
	public static int avd_show_password = 2131231075;
	/**
	 * Six bg_jet_card_pattern_colour_brand_ fields hold six consecutive values, 2131231105 through
	 * 2131231110, although their suffixes read 01 and then 03 to 07. The suffix therefore does not
	 * give the value: brand_03 is 2131231106, one above brand_01, not two. The matching
	 * iconography_jet_bg_card_pattern_colour_brand_ names further down carry different values, so
	 * the two sets are distinct ids.
	 */
	public static int bg_jet_card_pattern_colour_brand_01 = 2131231105;
	public static int bg_jet_card_pattern_colour_brand_03 = 2131231106;
	public static int bg_jet_card_pattern_colour_brand_04 = 2131231107;
	public static int bg_jet_card_pattern_colour_brand_05 = 2131231108;
	public static int bg_jet_card_pattern_colour_brand_06 = 2131231109;
	public static int bg_jet_card_pattern_colour_brand_07 = 2131231110;
	/**
	 * The four btn_checkbox_ fields sit at 2131231117 to 2131231120. The checked and unchecked
	 * states and the two transition names each have a separate id, and no mapping between them
	 * exists here, so a caller moving between states picks each field itself.
	 */
	public static int btn_checkbox_checked_mtrl = 2131231117;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231118;
	public static int btn_checkbox_unchecked_mtrl = 2131231119;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231120;
	/**
	 * The btn_radio_ fields start at 2131231130, ten above the last checkbox value 2131231120, so
	 * the nine numbers between the two sets are unused here. Their four values are consecutive and
	 * follow the listing: off, off-to-on, on, on-to-off.
	 */
	public static int btn_radio_off_mtrl = 2131231130;
	public static int btn_radio_off_to_on_mtrl_animation = 2131231131;
	public static int btn_radio_on_mtrl = 2131231132;
	public static int btn_radio_on_to_off_mtrl_animation = 2131231133;
	/**
	 * Five design_ fields take 2131231206 to 2131231210 in a row, after a gap of 72 unused numbers
	 * above the radio set's 2131231133. design_snackbar_background is a different field from
	 * snackbar_background near the end of the class, and their values, 2131231210 and 2131232982,
	 * differ.
	 */
	public static int design_fab_background = 2131231206;
	public static int design_ic_visibility = 2131231207;
	public static int design_ic_visibility_off = 2131231208;
	public static int design_password_eye = 2131231209;
	public static int design_snackbar_background = 2131231210;
	/**
	 * ic_2020_cog holds 2131231225 and ic_arrow_back_black_24 skips to 2131231227, so 2131231226
	 * has no field here. The loose ic_ fields down to ic_mtrl_chip_close_circle come in short runs
	 * separated by such gaps, while the ic_jet_ and ic_pie_ blocks among them form longer runs.
	 */
	public static int ic_2020_cog = 2131231225;
	public static int ic_arrow_back_black_24 = 2131231227;
	public static int ic_arrow_down_24dp = 2131231228;
	/**
	 * Six call icons take 2131231234 to 2131231239 and alternate between a plain name and a _low
	 * name, so each _low field is exactly one above its partner: ic_call_decline is 2131231238 and
	 * ic_call_decline_low is 2131231239. That fixed offset holds only within this run of three
	 * pairs.
	 */
	public static int ic_call_answer = 2131231234;
	public static int ic_call_answer_low = 2131231235;
	public static int ic_call_answer_video = 2131231236;
	public static int ic_call_answer_video_low = 2131231237;
	public static int ic_call_decline = 2131231238;
	public static int ic_call_decline_low = 2131231239;
	/**
	 * ic_clear_black_24 and ic_clock_black_24dp are adjacent at 2131231242 and 2131231243; the two
	 * numbers above the last call icon, 2131231240 and 2131231241, are unused.
	 */
	public static int ic_clear_black_24 = 2131231242;
	public static int ic_clock_black_24dp = 2131231243;
	/**
	 * The favorite pair, 2131231247 and 2131231248, are separate ids for the plain and bordered
	 * forms, so showing both states takes two fields, and 2131231244 to 2131231246 are unused
	 * before them.
	 */
	public static int ic_favorite_24px = 2131231247;
	public static int ic_favorite_border_24px = 2131231248;
	/**
	 * The 28 ic_jet_ fields span 2131231252 to 2131231281, 30 numbers, so two are skipped:
	 * 2131231258, between ic_jet_communicate_2_for_mozzarella and
	 * ic_jet_customer_getting_notification_3_for_mozzarella, and 2131231278, between
	 * ic_jet_restaurant_offer and ic_jet_something_went_wrong. A value computed from a field's
	 * place in this block would be off by one after the first skip and by two after the second.
	 */
	public static int ic_jet_brand_logo = 2131231252;
	public static int ic_jet_brandlogo_large = 2131231253;
	public static int ic_jet_brandlogo_small = 2131231254;
	public static int ic_jet_celebrate_3_for_mozzarella = 2131231255;
	public static int ic_jet_celebrate_reward = 2131231256;
	public static int ic_jet_communicate_2_for_mozzarella = 2131231257;
	public static int ic_jet_customer_getting_notification_3_for_mozzarella = 2131231259;
	public static int ic_jet_eye_looking_large = 2131231260;
	public static int ic_jet_goodbye = 2131231261;
	public static int ic_jet_google_logo = 2131231262;
	public static int ic_jet_helping_1_for_mozzarella = 2131231263;
	public static int ic_jet_large_scale_app_down_1_for_mozzarella = 2131231264;
	public static int ic_jet_legacy_arrow_long_left = 2131231265;
	public static int ic_jet_local_legend_logo = 2131231266;
	public static int ic_jet_locked_1_for_mozzarella = 2131231267;
	/**
	 * Five ic_jet_logo_full_ fields take the consecutive values 2131231268 to 2131231272. The same
	 * five suffixes reappear under iconography_jet_logo_full_ at 2131232631 to 2131232635, each
	 * exactly 2131232631 - 2131231268 = 1363 above its counterpart; that offset is a property of
	 * these ten values only, not a rule of the class.
	 */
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
	 * ic_keyboard_black_24dp, at 2131231282, directly follows the last ic_jet_ value 2131231281,
	 * so the ic_jet_ run and this field form one unbroken stretch despite the different prefix.
	 */
	public static int ic_keyboard_black_24dp = 2131231282;
	/**
	 * The two ic_logo_ fields sit at 2131231301 and 2131231302, after the 18 unused numbers
	 * 2131231283 to 2131231300.
	 */
	public static int ic_logo_pay_with_googlepay = 2131231301;
	public static int ic_logo_paypal = 2131231302;
	/**
	 * Three ic_m3_chip_ fields take 2131231305 to 2131231307 and four ic_mtrl_ fields take
	 * 2131231310 to 2131231313; the two unused numbers between the sets mean these seven are not
	 * one run. ic_m3_chip_checked_circle and ic_mtrl_chip_checked_circle are different ids despite
	 * the shared suffix.
	 */
	public static int ic_m3_chip_check = 2131231305;
	public static int ic_m3_chip_checked_circle = 2131231306;
	public static int ic_m3_chip_close = 2131231307;
	public static int ic_mtrl_checked_circle = 2131231310;
	public static int ic_mtrl_chip_checked_black = 2131231311;
	public static int ic_mtrl_chip_checked_circle = 2131231312;
	public static int ic_mtrl_chip_close_circle = 2131231313;
	/**
	 * The ic_pie_ block starts here at 2131231315 and runs without a gap through
	 * ic_pie_travel_transport_world_large at 2131232590: 1276 fields holding 1276 consecutive
	 * values in listing order. A field's value minus 2131231315 is its position in the block;
	 * ic_pie_food_pizza is 2131231662, position 347. Every number in that range already belongs to
	 * a field of the block, so a new field given a value inside it would equal an existing id. The
	 * six agelimit fields cover three age numbers, each only in a _filled and a _filled_large
	 * form.
	 */
	public static int ic_pie_agelimit_over_16_filled = 2131231315;
	public static int ic_pie_agelimit_over_16_filled_large = 2131231316;
	public static int ic_pie_agelimit_over_18_filled = 2131231317;
	public static int ic_pie_agelimit_over_18_filled_large = 2131231318;
	public static int ic_pie_agelimit_over_21_filled = 2131231319;
	public static int ic_pie_agelimit_over_21_filled_large = 2131231320;
	/**
	 * The 18 alert_info fields, 2131231321 to 2131231338, form four shapes of four fields each,
	 * plain, _filled, _filled_large and _large, plus info_marker with its _large. The listing puts
	 * the _filled pair between a plain name and its _large twin, so ic_pie_alert_info_alert_circle
	 * is 2131231321 and its _large 2131231324, three above.
	 */
	public static int ic_pie_alert_info_alert_circle = 2131231321;
	public static int ic_pie_alert_info_alert_circle_filled = 2131231322;
	public static int ic_pie_alert_info_alert_circle_filled_large = 2131231323;
	public static int ic_pie_alert_info_alert_circle_large = 2131231324;
	public static int ic_pie_alert_info_alert_triangle = 2131231325;
	public static int ic_pie_alert_info_alert_triangle_filled = 2131231326;
	public static int ic_pie_alert_info_alert_triangle_filled_large = 2131231327;
	public static int ic_pie_alert_info_alert_triangle_large = 2131231328;
	public static int ic_pie_alert_info_help_circle = 2131231329;
	public static int ic_pie_alert_info_help_circle_filled = 2131231330;
	public static int ic_pie_alert_info_help_circle_filled_large = 2131231331;
	public static int ic_pie_alert_info_help_circle_large = 2131231332;
	public static int ic_pie_alert_info_info_circle = 2131231333;
	public static int ic_pie_alert_info_info_circle_filled = 2131231334;
	public static int ic_pie_alert_info_info_circle_filled_large = 2131231335;
	public static int ic_pie_alert_info_info_circle_large = 2131231336;
	public static int ic_pie_alert_info_info_marker = 2131231337;
	public static int ic_pie_alert_info_info_marker_large = 2131231338;
	/**
	 * Four app names each have a plain field and a _large field listed right after it, so in this
	 * group a _large value is always one above its partner: ic_pie_app_app_order is 2131231339 and
	 * ic_pie_app_app_order_large 2131231340. The eight values end at 2131231346.
	 */
	public static int ic_pie_app_app_order = 2131231339;
	public static int ic_pie_app_app_order_large = 2131231340;
	public static int ic_pie_app_app_restaurant = 2131231341;
	public static int ic_pie_app_app_restaurant_large = 2131231342;
	public static int ic_pie_app_app_success = 2131231343;
	public static int ic_pie_app_app_success_large = 2131231344;
	public static int ic_pie_app_app_users = 2131231345;
	public static int ic_pie_app_app_users_large = 2131231346;
	/**
	 * The 18 arrow fields run from 2131231347 to 2131231364. arrow_down carries circle and
	 * circle_filled forms with their _large twins, listed between it and its own _large, so
	 * ic_pie_arrow_arrow_down is 2131231347 and ic_pie_arrow_arrow_down_large 2131231352, five
	 * above. The other six arrow names pair with their _large at an offset of one.
	 */
	public static int ic_pie_arrow_arrow_down = 2131231347;
	public static int ic_pie_arrow_arrow_down_circle = 2131231348;
	public static int ic_pie_arrow_arrow_down_circle_filled = 2131231349;
	public static int ic_pie_arrow_arrow_down_circle_filled_large = 2131231350;
	public static int ic_pie_arrow_arrow_down_circle_large = 2131231351;
	public static int ic_pie_arrow_arrow_down_large = 2131231352;
	public static int ic_pie_arrow_arrow_in_circle = 2131231353;
	public static int ic_pie_arrow_arrow_in_circle_large = 2131231354;
	public static int ic_pie_arrow_arrow_left = 2131231355;
	public static int ic_pie_arrow_arrow_left_large = 2131231356;
	public static int ic_pie_arrow_arrow_out_circle = 2131231357;
	public static int ic_pie_arrow_arrow_out_circle_large = 2131231358;
	public static int ic_pie_arrow_arrow_right = 2131231359;
	public static int ic_pie_arrow_arrow_right_large = 2131231360;
	public static int ic_pie_arrow_arrow_up = 2131231361;
	public static int ic_pie_arrow_arrow_up_large = 2131231362;
	public static int ic_pie_arrow_arrow_up_left = 2131231363;
	public static int ic_pie_arrow_arrow_up_left_large = 2131231364;
	/**
	 * The 32 av fields take 2131231365 to 2131231396, and every plain name here has a _large twin.
	 * The distance between twins depends on how many longer names are listed between them: camera
	 * and its _large differ by 1, while ic_pie_av_pause is 2131231379 and ic_pie_av_pause_large
	 * 2131231384, because the four pause_circle fields lie in between. So a twin's id cannot be
	 * derived by one fixed offset; it has to be read from its own field.
	 */
	public static int ic_pie_av_camera = 2131231365;
	public static int ic_pie_av_camera_large = 2131231366;
	public static int ic_pie_av_headset = 2131231367;
	public static int ic_pie_av_headset_large = 2131231368;
	public static int ic_pie_av_image = 2131231369;
	public static int ic_pie_av_image_add = 2131231370;
	public static int ic_pie_av_image_add_large = 2131231371;
	public static int ic_pie_av_image_filled = 2131231372;
	public static int ic_pie_av_image_filled_large = 2131231373;
	public static int ic_pie_av_image_large = 2131231374;
	public static int ic_pie_av_megaphone = 2131231375;
	public static int ic_pie_av_megaphone_large = 2131231376;
	public static int ic_pie_av_microphone = 2131231377;
	public static int ic_pie_av_microphone_large = 2131231378;
	public static int ic_pie_av_pause = 2131231379;
	public static int ic_pie_av_pause_circle = 2131231380;
	public static int ic_pie_av_pause_circle_filled = 2131231381;
	public static int ic_pie_av_pause_circle_filled_large = 2131231382;
	public static int ic_pie_av_pause_circle_large = 2131231383;
	public static int ic_pie_av_pause_large = 2131231384;
	public static int ic_pie_av_play = 2131231385;
	public static int ic_pie_av_play_circle = 2131231386;
	public static int ic_pie_av_play_circle_filled = 2131231387;
	public static int ic_pie_av_play_circle_filled_large = 2131231388;
	public static int ic_pie_av_play_circle_large = 2131231389;
	public static int ic_pie_av_play_large = 2131231390;
	public static int ic_pie_av_sound_off = 2131231391;
	public static int ic_pie_av_sound_off_large = 2131231392;
	public static int ic_pie_av_sound_on = 2131231393;
	public static int ic_pie_av_sound_on_filled = 2131231394;
	public static int ic_pie_av_sound_on_filled_large = 2131231395;
	public static int ic_pie_av_sound_on_large = 2131231396;
	/**
	 * Eight bag_basket fields, 2131231397 to 2131231404: backpack and basket as adjacent plain and
	 * _large pairs, and bag with _filled forms as well, which puts ic_pie_bag_basket_bag at
	 * 2131231399 and its _large at 2131231402.
	 */
	public static int ic_pie_bag_basket_backpack = 2131231397;
	public static int ic_pie_bag_basket_backpack_large = 2131231398;
	public static int ic_pie_bag_basket_bag = 2131231399;
	public static int ic_pie_bag_basket_bag_filled = 2131231400;
	public static int ic_pie_bag_basket_bag_filled_large = 2131231401;
	public static int ic_pie_bag_basket_bag_large = 2131231402;
	public static int ic_pie_bag_basket_basket = 2131231403;
	public static int ic_pie_bag_basket_basket_large = 2131231404;
	/**
	 * The 20 benefits fields span 2131231405 to 2131231424. ic_pie_benefits_offer at 2131231415 is
	 * followed by its _large at 2131231416 because offer_large is listed ahead of offer_star,
	 * while ic_pie_benefits_gift at 2131231405 reaches its _large only at 2131231410, past
	 * gift_card and gift_filled and their twins.
	 */
	public static int ic_pie_benefits_gift = 2131231405;
	public static int ic_pie_benefits_gift_card = 2131231406;
	public static int ic_pie_benefits_gift_card_large = 2131231407;
	public static int ic_pie_benefits_gift_filled = 2131231408;
	public static int ic_pie_benefits_gift_filled_large = 2131231409;
	public static int ic_pie_benefits_gift_large = 2131231410;
	public static int ic_pie_benefits_meal_voucher = 2131231411;
	public static int ic_pie_benefits_meal_voucher_filled = 2131231412;
	public static int ic_pie_benefits_meal_voucher_filled_large = 2131231413;
	public static int ic_pie_benefits_meal_voucher_large = 2131231414;
	public static int ic_pie_benefits_offer = 2131231415;
	public static int ic_pie_benefits_offer_large = 2131231416;
	public static int ic_pie_benefits_offer_star = 2131231417;
	public static int ic_pie_benefits_offer_star_filled = 2131231418;
	public static int ic_pie_benefits_offer_star_filled_large = 2131231419;
	public static int ic_pie_benefits_offer_star_large = 2131231420;
	public static int ic_pie_benefits_voucher = 2131231421;
	public static int ic_pie_benefits_voucher_filled = 2131231422;
	public static int ic_pie_benefits_voucher_filled_large = 2131231423;
	public static int ic_pie_benefits_voucher_large = 2131231424;
	/**
	 * A single brand_highlight name with its _large, 2131231425 and 2131231426, sits between the
	 * benefits and calendar groups with no gap on either side.
	 */
	public static int ic_pie_brand_brand_highlight = 2131231425;
	public static int ic_pie_brand_brand_highlight_large = 2131231426;
	/**
	 * Eighteen calendar fields run from 2131231427 to 2131231444. The plain
	 * ic_pie_calendar_calendar at 2131231427 and ic_pie_calendar_calendar_large at 2131231440 are
	 * 13 apart, since the add, alert, day, edit, error and filled forms and their _large twins all
	 * sit between; the repeat and star pairs follow after.
	 */
	public static int ic_pie_calendar_calendar = 2131231427;
	public static int ic_pie_calendar_calendar_add = 2131231428;
	public static int ic_pie_calendar_calendar_add_large = 2131231429;
	public static int ic_pie_calendar_calendar_alert = 2131231430;
	public static int ic_pie_calendar_calendar_alert_large = 2131231431;
	public static int ic_pie_calendar_calendar_day = 2131231432;
	public static int ic_pie_calendar_calendar_day_large = 2131231433;
	public static int ic_pie_calendar_calendar_edit = 2131231434;
	public static int ic_pie_calendar_calendar_edit_large = 2131231435;
	public static int ic_pie_calendar_calendar_error = 2131231436;
	public static int ic_pie_calendar_calendar_error_large = 2131231437;
	public static int ic_pie_calendar_calendar_filled = 2131231438;
	public static int ic_pie_calendar_calendar_filled_large = 2131231439;
	public static int ic_pie_calendar_calendar_large = 2131231440;
	public static int ic_pie_calendar_calendar_repeat = 2131231441;
	public static int ic_pie_calendar_calendar_repeat_large = 2131231442;
	public static int ic_pie_calendar_calendar_star = 2131231443;
	public static int ic_pie_calendar_calendar_star_large = 2131231444;
	/**
	 * Sixteen caret fields, 2131231445 to 2131231460, cover four directions with the same four
	 * forms each, plain, _filled, _filled_large and _large. A direction's fields are four
	 * consecutive values and each direction starts four above the previous: down at 2131231445,
	 * left 2131231449, right 2131231453, up 2131231457.
	 */
	public static int ic_pie_caret_caret_down = 2131231445;
	public static int ic_pie_caret_caret_down_filled = 2131231446;
	public static int ic_pie_caret_caret_down_filled_large = 2131231447;
	public static int ic_pie_caret_caret_down_large = 2131231448;
	public static int ic_pie_caret_caret_left = 2131231449;
	public static int ic_pie_caret_caret_left_filled = 2131231450;
	public static int ic_pie_caret_caret_left_filled_large = 2131231451;
	public static int ic_pie_caret_caret_left_large = 2131231452;
	public static int ic_pie_caret_caret_right = 2131231453;
	public static int ic_pie_caret_caret_right_filled = 2131231454;
	public static int ic_pie_caret_caret_right_filled_large = 2131231455;
	public static int ic_pie_caret_caret_right_large = 2131231456;
	public static int ic_pie_caret_caret_up = 2131231457;
	public static int ic_pie_caret_caret_up_filled = 2131231458;
	public static int ic_pie_caret_caret_up_filled_large = 2131231459;
	public static int ic_pie_caret_caret_up_large = 2131231460;
	/**
	 * Twelve chat fields, 2131231461 to 2131231472. The plain chat field and chat_large bracket
	 * the whole group, 11 apart, because every other chat name is listed between them, each
	 * immediately followed by its own _large.
	 */
	public static int ic_pie_chat_chat = 2131231461;
	public static int ic_pie_chat_chat_bot = 2131231462;
	public static int ic_pie_chat_chat_bot_large = 2131231463;
	public static int ic_pie_chat_chat_conversation = 2131231464;
	public static int ic_pie_chat_chat_conversation_large = 2131231465;
	public static int ic_pie_chat_chat_filled = 2131231466;
	public static int ic_pie_chat_chat_filled_large = 2131231467;
	public static int ic_pie_chat_chat_heart = 2131231468;
	public static int ic_pie_chat_chat_heart_large = 2131231469;
	public static int ic_pie_chat_chat_help = 2131231470;
	public static int ic_pie_chat_chat_help_large = 2131231471;
	public static int ic_pie_chat_chat_large = 2131231472;
	/**
	 * Seven chevron names each take two adjacent values, plain then _large, from 2131231473 to
	 * 2131231486; the double_left and double_right names are separate ids from left and right.
	 */
	public static int ic_pie_chevron_chevron_double_left = 2131231473;
	public static int ic_pie_chevron_chevron_double_left_large = 2131231474;
	public static int ic_pie_chevron_chevron_double_right = 2131231475;
	public static int ic_pie_chevron_chevron_double_right_large = 2131231476;
	public static int ic_pie_chevron_chevron_down = 2131231477;
	public static int ic_pie_chevron_chevron_down_large = 2131231478;
	public static int ic_pie_chevron_chevron_left = 2131231479;
	public static int ic_pie_chevron_chevron_left_large = 2131231480;
	public static int ic_pie_chevron_chevron_right = 2131231481;
	public static int ic_pie_chevron_chevron_right_large = 2131231482;
	public static int ic_pie_chevron_chevron_split = 2131231483;
	public static int ic_pie_chevron_chevron_split_large = 2131231484;
	public static int ic_pie_chevron_chevron_up = 2131231485;
	public static int ic_pie_chevron_chevron_up_large = 2131231486;
	/**
	 * Twelve communication fields, 2131231487 to 2131231498: copy and email each have four forms
	 * with the _filled pair between plain and _large, and send and share have a plain and a _large
	 * field each.
	 */
	public static int ic_pie_communication_copy = 2131231487;
	public static int ic_pie_communication_copy_filled = 2131231488;
	public static int ic_pie_communication_copy_filled_large = 2131231489;
	public static int ic_pie_communication_copy_large = 2131231490;
	public static int ic_pie_communication_email = 2131231491;
	public static int ic_pie_communication_email_filled = 2131231492;
	public static int ic_pie_communication_email_filled_large = 2131231493;
	public static int ic_pie_communication_email_large = 2131231494;
	public static int ic_pie_communication_send = 2131231495;
	public static int ic_pie_communication_send_large = 2131231496;
	public static int ic_pie_communication_share = 2131231497;
	public static int ic_pie_communication_share_large = 2131231498;
	/**
	 * Eight controls fields, 2131231499 to 2131231506, give the selected and unselected checkbox
	 * and radio images each a plain and a _large id. No field here carries a selection state
	 * itself; selected and unselected are simply different ints.
	 */
	public static int ic_pie_controls_checkbox_selected = 2131231499;
	public static int ic_pie_controls_checkbox_selected_large = 2131231500;
	public static int ic_pie_controls_checkbox_unselected = 2131231501;
	public static int ic_pie_controls_checkbox_unselected_large = 2131231502;
	public static int ic_pie_controls_radio_selected = 2131231503;
	public static int ic_pie_controls_radio_selected_large = 2131231504;
	public static int ic_pie_controls_radio_unselected = 2131231505;
	public static int ic_pie_controls_radio_unselected_large = 2131231506;
	/**
	 * Eleven corporate names, each a plain and a _large field on adjacent values, fill 2131231507
	 * to 2131231528, so throughout this group a _large value is one above its plain partner.
	 */
	public static int ic_pie_corporate_chart_increase = 2131231507;
	public static int ic_pie_corporate_chart_increase_large = 2131231508;
	public static int ic_pie_corporate_chart_marker = 2131231509;
	public static int ic_pie_corporate_chart_marker_large = 2131231510;
	public static int ic_pie_corporate_employee_search = 2131231511;
	public static int ic_pie_corporate_employee_search_large = 2131231512;
	public static int ic_pie_corporate_hand_coins = 2131231513;
	public static int ic_pie_corporate_hand_coins_large = 2131231514;
	public static int ic_pie_corporate_hand_heart = 2131231515;
	public static int ic_pie_corporate_hand_heart_large = 2131231516;
	public static int ic_pie_corporate_id_card = 2131231517;
	public static int ic_pie_corporate_id_card_large = 2131231518;
	public static int ic_pie_corporate_office = 2131231519;
	public static int ic_pie_corporate_office_large = 2131231520;
	public static int ic_pie_corporate_pie_chart = 2131231521;
	public static int ic_pie_corporate_pie_chart_large = 2131231522;
	public static int ic_pie_corporate_presentation_chart = 2131231523;
	public static int ic_pie_corporate_presentation_chart_large = 2131231524;
	public static int ic_pie_corporate_target = 2131231525;
	public static int ic_pie_corporate_target_large = 2131231526;
	public static int ic_pie_corporate_vision = 2131231527;
	public static int ic_pie_corporate_vision_large = 2131231528;
	/**
	 * The 18 currency fields run 2131231529 to 2131231546; conversion_rate has four forms and each
	 * currency sign has a plain and a _large field. These are ids only and carry no currency code
	 * or rate: ic_pie_currency_pound, for example, is just the int 2131231541.
	 */
	public static int ic_pie_currency_conversion_rate = 2131231529;
	public static int ic_pie_currency_conversion_rate_filled = 2131231530;
	public static int ic_pie_currency_conversion_rate_filled_large = 2131231531;
	public static int ic_pie_currency_conversion_rate_large = 2131231532;
	public static int ic_pie_currency_dollar = 2131231533;
	public static int ic_pie_currency_dollar_large = 2131231534;
	public static int ic_pie_currency_euro = 2131231535;
	public static int ic_pie_currency_euro_large = 2131231536;
	public static int ic_pie_currency_lei = 2131231537;
	public static int ic_pie_currency_lei_large = 2131231538;
	public static int ic_pie_currency_lev = 2131231539;
	public static int ic_pie_currency_lev_large = 2131231540;
	public static int ic_pie_currency_pound = 2131231541;
	public static int ic_pie_currency_pound_large = 2131231542;
	public static int ic_pie_currency_shekel = 2131231543;
	public static int ic_pie_currency_shekel_large = 2131231544;
	public static int ic_pie_currency_swiss_franc = 2131231545;
	public static int ic_pie_currency_swiss_franc_large = 2131231546;
	/**
	 * The 38 dietary fields, 2131231547 to 2131231584, are seventeen plain and _large pairs plus
	 * vegetarian with _filled forms. Each pair sits on adjacent values, as ic_pie_dietary_gluten
	 * at 2131231555 and its _large at 2131231556; only vegetarian differs, with its _large at
	 * 2131231584, three above the plain 2131231581.
	 */
	public static int ic_pie_dietary_celery = 2131231547;
	public static int ic_pie_dietary_celery_large = 2131231548;
	public static int ic_pie_dietary_crustaceans = 2131231549;
	public static int ic_pie_dietary_crustaceans_large = 2131231550;
	public static int ic_pie_dietary_eggs = 2131231551;
	public static int ic_pie_dietary_eggs_large = 2131231552;
	public static int ic_pie_dietary_fish = 2131231553;
	public static int ic_pie_dietary_fish_large = 2131231554;
	public static int ic_pie_dietary_gluten = 2131231555;
	public static int ic_pie_dietary_gluten_large = 2131231556;
	public static int ic_pie_dietary_kosher = 2131231557;
	public static int ic_pie_dietary_kosher_large = 2131231558;
	public static int ic_pie_dietary_lupin = 2131231559;
	public static int ic_pie_dietary_lupin_large = 2131231560;
	public static int ic_pie_dietary_milk = 2131231561;
	public static int ic_pie_dietary_milk_large = 2131231562;
	public static int ic_pie_dietary_molluscs = 2131231563;
	public static int ic_pie_dietary_molluscs_large = 2131231564;
	public static int ic_pie_dietary_mustard = 2131231565;
	public static int ic_pie_dietary_mustard_large = 2131231566;
	public static int ic_pie_dietary_nuts = 2131231567;
	public static int ic_pie_dietary_nuts_large = 2131231568;
	public static int ic_pie_dietary_peanuts = 2131231569;
	public static int ic_pie_dietary_peanuts_large = 2131231570;
	public static int ic_pie_dietary_sesame_seeds = 2131231571;
	public static int ic_pie_dietary_sesame_seeds_large = 2131231572;
	public static int ic_pie_dietary_soybeans = 2131231573;
	public static int ic_pie_dietary_soybeans_large = 2131231574;
	public static int ic_pie_dietary_spicy = 2131231575;
	public static int ic_pie_dietary_spicy_large = 2131231576;
	public static int ic_pie_dietary_sulphites = 2131231577;
	public static int ic_pie_dietary_sulphites_large = 2131231578;
	public static int ic_pie_dietary_vegan = 2131231579;
	public static int ic_pie_dietary_vegan_large = 2131231580;
	public static int ic_pie_dietary_vegetarian = 2131231581;
	public static int ic_pie_dietary_vegetarian_filled = 2131231582;
	public static int ic_pie_dietary_vegetarian_filled_large = 2131231583;
	public static int ic_pie_dietary_vegetarian_large = 2131231584;
	/**
	 * Four documents names, each a plain and a _large field, take 2131231585 to 2131231592 in
	 * adjacent pairs.
	 */
	public static int ic_pie_documents_consent = 2131231585;
	public static int ic_pie_documents_consent_large = 2131231586;
	public static int ic_pie_documents_cookie_policy = 2131231587;
	public static int ic_pie_documents_cookie_policy_large = 2131231588;
	public static int ic_pie_documents_document = 2131231589;
	public static int ic_pie_documents_document_large = 2131231590;
	public static int ic_pie_documents_terms_and_conditions = 2131231591;
	public static int ic_pie_documents_terms_and_conditions_large = 2131231592;
	/**
	 * Six elements names in adjacent plain and _large pairs fill 2131231593 to 2131231604, with
	 * ic_pie_elements_temp_large closing the group at 2131231604.
	 */
	public static int ic_pie_elements_fire = 2131231593;
	public static int ic_pie_elements_fire_large = 2131231594;
	public static int ic_pie_elements_lightning = 2131231595;
	public static int ic_pie_elements_lightning_large = 2131231596;
	public static int ic_pie_elements_moon = 2131231597;
	public static int ic_pie_elements_moon_large = 2131231598;
	public static int ic_pie_elements_snowflake = 2131231599;
	public static int ic_pie_elements_snowflake_large = 2131231600;
	public static int ic_pie_elements_sun = 2131231601;
	public static int ic_pie_elements_sun_large = 2131231602;
	public static int ic_pie_elements_temp = 2131231603;
	public static int ic_pie_elements_temp_large = 2131231604;
	/**
	 * Eight eye fields, 2131231605 to 2131231612: eye_off and eye_on each have plain, _filled,
	 * _filled_large and _large forms, so the plain off and on fields are four apart, 2131231605
	 * and 2131231609, and showing both states takes two separate ids.
	 */
	public static int ic_pie_eye_eye_off = 2131231605;
	public static int ic_pie_eye_eye_off_filled = 2131231606;
	public static int ic_pie_eye_eye_off_filled_large = 2131231607;
	public static int ic_pie_eye_eye_off_large = 2131231608;
	public static int ic_pie_eye_eye_on = 2131231609;
	public static int ic_pie_eye_eye_on_filled = 2131231610;
	public static int ic_pie_eye_eye_on_filled_large = 2131231611;
	public static int ic_pie_eye_eye_on_large = 2131231612;
	/**
	 * The 23 flag fields, 2131231613 to 2131231635, differ from the groups around them: none has a
	 * _large or _filled form, so each country name maps to exactly one id. The values are
	 * consecutive in listing order, ic_pie_flag_australia first and ic_pie_flag_united_states
	 * last.
	 */
	public static int ic_pie_flag_australia = 2131231613;
	public static int ic_pie_flag_austria = 2131231614;
	public static int ic_pie_flag_belgium = 2131231615;
	public static int ic_pie_flag_bulgaria = 2131231616;
	public static int ic_pie_flag_canada = 2131231617;
	public static int ic_pie_flag_denmark = 2131231618;
	public static int ic_pie_flag_france = 2131231619;
	public static int ic_pie_flag_germany = 2131231620;
	public static int ic_pie_flag_ireland = 2131231621;
	public static int ic_pie_flag_israel = 2131231622;
	public static int ic_pie_flag_italy = 2131231623;
	public static int ic_pie_flag_luxembourg = 2131231624;
	public static int ic_pie_flag_netherlands = 2131231625;
	public static int ic_pie_flag_new_zealand = 2131231626;
	public static int ic_pie_flag_norway = 2131231627;
	public static int ic_pie_flag_poland = 2131231628;
	public static int ic_pie_flag_portugal = 2131231629;
	public static int ic_pie_flag_romania = 2131231630;
	public static int ic_pie_flag_slovakia = 2131231631;
	public static int ic_pie_flag_spain = 2131231632;
	public static int ic_pie_flag_switzerland = 2131231633;
	public static int ic_pie_flag_united_kingdom = 2131231634;
	public static int ic_pie_flag_united_states = 2131231635;
	/**
	 * Thirty-eight food fields run from 2131231636 to 2131231673, and every plain name has a
	 * _large twin. Most twins are adjacent, as ic_pie_food_pizza 2131231662 and its _large
	 * 2131231663, but alcohol and food carry _filled forms in between, and kebab has kebab_bowl
	 * listed before kebab_large, putting ic_pie_food_kebab at 2131231654 and its _large at
	 * 2131231657.
	 */
	public static int ic_pie_food_alcohol = 2131231636;
	public static int ic_pie_food_alcohol_filled = 2131231637;
	public static int ic_pie_food_alcohol_filled_large = 2131231638;
	public static int ic_pie_food_alcohol_large = 2131231639;
	public static int ic_pie_food_curry = 2131231640;
	public static int ic_pie_food_curry_large = 2131231641;
	public static int ic_pie_food_drink = 2131231642;
	public static int ic_pie_food_drink_large = 2131231643;
	public static int ic_pie_food_food = 2131231644;
	public static int ic_pie_food_food_filled = 2131231645;
	public static int ic_pie_food_food_filled_large = 2131231646;
	public static int ic_pie_food_food_large = 2131231647;
	public static int ic_pie_food_fried_chicken = 2131231648;
	public static int ic_pie_food_fried_chicken_large = 2131231649;
	public static int ic_pie_food_fries = 2131231650;
	public static int ic_pie_food_fries_large = 2131231651;
	public static int ic_pie_food_ice_cream = 2131231652;
	public static int ic_pie_food_ice_cream_large = 2131231653;
	public static int ic_pie_food_kebab = 2131231654;
	public static int ic_pie_food_kebab_bowl = 2131231655;
	public static int ic_pie_food_kebab_bowl_large = 2131231656;
	public static int ic_pie_food_kebab_large = 2131231657;
	public static int ic_pie_food_nachos = 2131231658;
	public static int ic_pie_food_nachos_large = 2131231659;
	public static int ic_pie_food_noodles = 2131231660;
	public static int ic_pie_food_noodles_large = 2131231661;
	public static int ic_pie_food_pizza = 2131231662;
	public static int ic_pie_food_pizza_large = 2131231663;
	public static int ic_pie_food_salad = 2131231664;
	public static int ic_pie_food_salad_large = 2131231665;
	public static int ic_pie_food_sandwich = 2131231666;
	public static int ic_pie_food_sandwich_large = 2131231667;
	public static int ic_pie_food_sushi = 2131231668;
	public static int ic_pie_food_sushi_large = 2131231669;
	public static int ic_pie_food_taco = 2131231670;
	public static int ic_pie_food_taco_large = 2131231671;
	public static int ic_pie_food_wrap = 2131231672;
	public static int ic_pie_food_wrap_large = 2131231673;
	/**
	 * Four fullscreen fields, exit and expand each with a _large, take 2131231674 to 2131231677 as
	 * two adjacent pairs.
	 */
	public static int ic_pie_fullscreen_fullscreen_exit = 2131231674;
	public static int ic_pie_fullscreen_fullscreen_exit_large = 2131231675;
	public static int ic_pie_fullscreen_fullscreen_expand = 2131231676;
	public static int ic_pie_fullscreen_fullscreen_expand_large = 2131231677;
	/**
	 * The 92 functionality fields, 2131231678 to 2131231769, form the largest ic_pie_ group
	 * outside the payment sets. Every plain name has a _large twin, but offsets range from 1, as
	 * for drag, to 5 for check, close, minus, plus and sort, which each have circle or ascending
	 * and descending variants between: ic_pie_functionality_sort is 2131231756 and its _large
	 * 2131231761.
	 */
	public static int ic_pie_functionality_bookmark = 2131231678;
	public static int ic_pie_functionality_bookmark_filled = 2131231679;
	public static int ic_pie_functionality_bookmark_filled_large = 2131231680;
	public static int ic_pie_functionality_bookmark_large = 2131231681;
	public static int ic_pie_functionality_check = 2131231682;
	public static int ic_pie_functionality_check_circle = 2131231683;
	public static int ic_pie_functionality_check_circle_filled = 2131231684;
	public static int ic_pie_functionality_check_circle_filled_large = 2131231685;
	public static int ic_pie_functionality_check_circle_large = 2131231686;
	public static int ic_pie_functionality_check_large = 2131231687;
	public static int ic_pie_functionality_close = 2131231688;
	public static int ic_pie_functionality_close_circle = 2131231689;
	public static int ic_pie_functionality_close_circle_filled = 2131231690;
	public static int ic_pie_functionality_close_circle_filled_large = 2131231691;
	public static int ic_pie_functionality_close_circle_large = 2131231692;
	public static int ic_pie_functionality_close_large = 2131231693;
	public static int ic_pie_functionality_drag = 2131231694;
	public static int ic_pie_functionality_drag_large = 2131231695;
	public static int ic_pie_functionality_edit = 2131231696;
	public static int ic_pie_functionality_edit_filled = 2131231697;
	public static int ic_pie_functionality_edit_filled_large = 2131231698;
	public static int ic_pie_functionality_edit_large = 2131231699;
	public static int ic_pie_functionality_filters = 2131231700;
	public static int ic_pie_functionality_filters_filled = 2131231701;
	public static int ic_pie_functionality_filters_filled_large = 2131231702;
	public static int ic_pie_functionality_filters_large = 2131231703;
	public static int ic_pie_functionality_grid_view = 2131231704;
	public static int ic_pie_functionality_grid_view_filled = 2131231705;
	public static int ic_pie_functionality_grid_view_filled_large = 2131231706;
	public static int ic_pie_functionality_grid_view_large = 2131231707;
	public static int ic_pie_functionality_image_flip_horizontal = 2131231708;
	public static int ic_pie_functionality_image_flip_horizontal_large = 2131231709;
	public static int ic_pie_functionality_image_flip_vertical = 2131231710;
	public static int ic_pie_functionality_image_flip_vertical_large = 2131231711;
	public static int ic_pie_functionality_layers = 2131231712;
	public static int ic_pie_functionality_layers_large = 2131231713;
	public static int ic_pie_functionality_list = 2131231714;
	public static int ic_pie_functionality_list_large = 2131231715;
	public static int ic_pie_functionality_log_out = 2131231716;
	public static int ic_pie_functionality_log_out_large = 2131231717;
	public static int ic_pie_functionality_menu = 2131231718;
	public static int ic_pie_functionality_menu_large = 2131231719;
	public static int ic_pie_functionality_minus = 2131231720;
	public static int ic_pie_functionality_minus_circle = 2131231721;
	public static int ic_pie_functionality_minus_circle_filled = 2131231722;
	public static int ic_pie_functionality_minus_circle_filled_large = 2131231723;
	public static int ic_pie_functionality_minus_circle_large = 2131231724;
	public static int ic_pie_functionality_minus_large = 2131231725;
	public static int ic_pie_functionality_more_horizontal = 2131231726;
	public static int ic_pie_functionality_more_horizontal_large = 2131231727;
	public static int ic_pie_functionality_more_vertical = 2131231728;
	public static int ic_pie_functionality_more_vertical_large = 2131231729;
	public static int ic_pie_functionality_navigation_collapse = 2131231730;
	public static int ic_pie_functionality_navigation_collapse_large = 2131231731;
	public static int ic_pie_functionality_navigation_expand = 2131231732;
	public static int ic_pie_functionality_navigation_expand_large = 2131231733;
	public static int ic_pie_functionality_note = 2131231734;
	public static int ic_pie_functionality_note_large = 2131231735;
	public static int ic_pie_functionality_plus = 2131231736;
	public static int ic_pie_functionality_plus_circle = 2131231737;
	public static int ic_pie_functionality_plus_circle_filled = 2131231738;
	public static int ic_pie_functionality_plus_circle_filled_large = 2131231739;
	public static int ic_pie_functionality_plus_circle_large = 2131231740;
	public static int ic_pie_functionality_plus_large = 2131231741;
	public static int ic_pie_functionality_refresh = 2131231742;
	public static int ic_pie_functionality_refresh_large = 2131231743;
	public static int ic_pie_functionality_resize = 2131231744;
	public static int ic_pie_functionality_resize_large = 2131231745;
	public static int ic_pie_functionality_restricted = 2131231746;
	public static int ic_pie_functionality_restricted_filled = 2131231747;
	public static int ic_pie_functionality_restricted_filled_large = 2131231748;
	public static int ic_pie_functionality_restricted_large = 2131231749;
	public static int ic_pie_functionality_search = 2131231750;
	public static int ic_pie_functionality_search_large = 2131231751;
	public static int ic_pie_functionality_settings = 2131231752;
	public static int ic_pie_functionality_settings_filled = 2131231753;
	public static int ic_pie_functionality_settings_filled_large = 2131231754;
	public static int ic_pie_functionality_settings_large = 2131231755;
	public static int ic_pie_functionality_sort = 2131231756;
	public static int ic_pie_functionality_sort_ascending = 2131231757;
	public static int ic_pie_functionality_sort_ascending_large = 2131231758;
	public static int ic_pie_functionality_sort_descending = 2131231759;
	public static int ic_pie_functionality_sort_descending_large = 2131231760;
	public static int ic_pie_functionality_sort_large = 2131231761;
	public static int ic_pie_functionality_switch_product = 2131231762;
	public static int ic_pie_functionality_switch_product_large = 2131231763;
	public static int ic_pie_functionality_sync = 2131231764;
	public static int ic_pie_functionality_sync_large = 2131231765;
	public static int ic_pie_functionality_trash = 2131231766;
	public static int ic_pie_functionality_trash_filled = 2131231767;
	public static int ic_pie_functionality_trash_filled_large = 2131231768;
	public static int ic_pie_functionality_trash_large = 2131231769;
	/**
	 * house has four forms, 2131231770 to 2131231773, with the _filled pair between the plain and
	 * _large fields.
	 */
	public static int ic_pie_home_house = 2131231770;
	public static int ic_pie_home_house_filled = 2131231771;
	public static int ic_pie_home_house_filled_large = 2131231772;
	public static int ic_pie_home_house_large = 2131231773;
	/**
	 * Four language fields, 2131231774 to 2131231777: the language pair, then translate in a
	 * _filled form and its _large only, with no unfilled translate field.
	 */
	public static int ic_pie_language_language = 2131231774;
	public static int ic_pie_language_language_large = 2131231775;
	public static int ic_pie_language_translate_filled = 2131231776;
	public static int ic_pie_language_translate_filled_large = 2131231777;
	/**
	 * Six link fields, 2131231778 to 2131231783: link with link_external and its _large between it
	 * and link_large, then unlink and its _large on adjacent values.
	 */
	public static int ic_pie_link_link = 2131231778;
	public static int ic_pie_link_link_external = 2131231779;
	public static int ic_pie_link_link_external_large = 2131231780;
	public static int ic_pie_link_link_large = 2131231781;
	public static int ic_pie_link_unlink = 2131231782;
	public static int ic_pie_link_unlink_large = 2131231783;
	/**
	 * The 26 location fields span 2131231784 to 2131231809. geolocation has eight forms, and
	 * location_pin is followed by its _filled pair and the four pin_food fields before
	 * location_pin_large, so ic_pie_location_location_pin is 2131231792 and its _large 2131231799,
	 * seven above; pin_restaurant and pin_user come after.
	 */
	public static int ic_pie_location_geolocation = 2131231784;
	public static int ic_pie_location_geolocation_circle = 2131231785;
	public static int ic_pie_location_geolocation_circle_filled = 2131231786;
	public static int ic_pie_location_geolocation_circle_filled_large = 2131231787;
	public static int ic_pie_location_geolocation_circle_large = 2131231788;
	public static int ic_pie_location_geolocation_filled = 2131231789;
	public static int ic_pie_location_geolocation_filled_large = 2131231790;
	public static int ic_pie_location_geolocation_large = 2131231791;
	public static int ic_pie_location_location_pin = 2131231792;
	public static int ic_pie_location_location_pin_filled = 2131231793;
	public static int ic_pie_location_location_pin_filled_large = 2131231794;
	public static int ic_pie_location_location_pin_food = 2131231795;
	public static int ic_pie_location_location_pin_food_filled = 2131231796;
	public static int ic_pie_location_location_pin_food_filled_large = 2131231797;
	public static int ic_pie_location_location_pin_food_large = 2131231798;
	public static int ic_pie_location_location_pin_large = 2131231799;
	public static int ic_pie_location_location_pin_restaurant = 2131231800;
	public static int ic_pie_location_location_pin_restaurant_large = 2131231801;
	public static int ic_pie_location_location_pin_user = 2131231802;
	public static int ic_pie_location_location_pin_user_large = 2131231803;
	public static int ic_pie_location_location_restaurant = 2131231804;
	public static int ic_pie_location_location_restaurant_large = 2131231805;
	public static int ic_pie_location_location_target = 2131231806;
	public static int ic_pie_location_location_target_large = 2131231807;
	public static int ic_pie_location_route_pin = 2131231808;
	public static int ic_pie_location_route_pin_large = 2131231809;
	/**
	 * Six lock fields, 2131231810 to 2131231815: key, key_unlock and lock, each on two adjacent
	 * values with its _large.
	 */
	public static int ic_pie_lock_key = 2131231810;
	public static int ic_pie_lock_key_large = 2131231811;
	public static int ic_pie_lock_key_unlock = 2131231812;
	public static int ic_pie_lock_key_unlock_large = 2131231813;
	public static int ic_pie_lock_lock = 2131231814;
	public static int ic_pie_lock_lock_large = 2131231815;
	/**
	 * Eight logo fields, 2131231816 to 2131231823: points with its _large, then skip with circle
	 * and circle_filled forms, so ic_pie_logo_skip at 2131231818 reaches its _large only at
	 * 2131231823.
	 */
	public static int ic_pie_logo_points = 2131231816;
	public static int ic_pie_logo_points_large = 2131231817;
	public static int ic_pie_logo_skip = 2131231818;
	public static int ic_pie_logo_skip_circle = 2131231819;
	public static int ic_pie_logo_skip_circle_filled = 2131231820;
	public static int ic_pie_logo_skip_circle_filled_large = 2131231821;
	public static int ic_pie_logo_skip_circle_large = 2131231822;
	public static int ic_pie_logo_skip_large = 2131231823;
	/**
	 * The 68 misc fields run from 2131231824 to 2131231891, thirty-four plain names each with a
	 * _large twin. Most twins are adjacent; pet_supplies and pharmacy each have an _alt form
	 * listed between, so ic_pie_misc_pet_supplies is 2131231870 and its _large 2131231873.
	 */
	public static int ic_pie_misc_bakery = 2131231824;
	public static int ic_pie_misc_bakery_large = 2131231825;
	public static int ic_pie_misc_ballot_box = 2131231826;
	public static int ic_pie_misc_ballot_box_large = 2131231827;
	public static int ic_pie_misc_beauty = 2131231828;
	public static int ic_pie_misc_beauty_large = 2131231829;
	public static int ic_pie_misc_books = 2131231830;
	public static int ic_pie_misc_books_large = 2131231831;
	public static int ic_pie_misc_building_blocks = 2131231832;
	public static int ic_pie_misc_building_blocks_large = 2131231833;
	public static int ic_pie_misc_bulb_lightning = 2131231834;
	public static int ic_pie_misc_bulb_lightning_large = 2131231835;
	public static int ic_pie_misc_cannabis = 2131231836;
	public static int ic_pie_misc_cannabis_large = 2131231837;
	public static int ic_pie_misc_cleaning = 2131231838;
	public static int ic_pie_misc_cleaning_large = 2131231839;
	public static int ic_pie_misc_clothing = 2131231840;
	public static int ic_pie_misc_clothing_large = 2131231841;
	public static int ic_pie_misc_convenience = 2131231842;
	public static int ic_pie_misc_convenience_large = 2131231843;
	public static int ic_pie_misc_directions = 2131231844;
	public static int ic_pie_misc_directions_large = 2131231845;
	public static int ic_pie_misc_diy = 2131231846;
	public static int ic_pie_misc_diy_large = 2131231847;
	public static int ic_pie_misc_electronic_accessories = 2131231848;
	public static int ic_pie_misc_electronic_accessories_large = 2131231849;
	public static int ic_pie_misc_flowers = 2131231850;
	public static int ic_pie_misc_flowers_large = 2131231851;
	public static int ic_pie_misc_fresh_food = 2131231852;
	public static int ic_pie_misc_fresh_food_large = 2131231853;
	public static int ic_pie_misc_gifts = 2131231854;
	public static int ic_pie_misc_gifts_large = 2131231855;
	public static int ic_pie_misc_grocery = 2131231856;
	public static int ic_pie_misc_grocery_large = 2131231857;
	public static int ic_pie_misc_hi_vis = 2131231858;
	public static int ic_pie_misc_hi_vis_large = 2131231859;
	public static int ic_pie_misc_high_contrast = 2131231860;
	public static int ic_pie_misc_high_contrast_large = 2131231861;
	public static int ic_pie_misc_law = 2131231862;
	public static int ic_pie_misc_law_large = 2131231863;
	public static int ic_pie_misc_loading = 2131231864;
	public static int ic_pie_misc_loading_large = 2131231865;
	public static int ic_pie_misc_pacifier = 2131231866;
	public static int ic_pie_misc_pacifier_large = 2131231867;
	public static int ic_pie_misc_paintbrush = 2131231868;
	public static int ic_pie_misc_paintbrush_large = 2131231869;
	public static int ic_pie_misc_pet_supplies = 2131231870;
	public static int ic_pie_misc_pet_supplies_alt = 2131231871;
	public static int ic_pie_misc_pet_supplies_alt_large = 2131231872;
	public static int ic_pie_misc_pet_supplies_large = 2131231873;
	public static int ic_pie_misc_pharmacy = 2131231874;
	public static int ic_pie_misc_pharmacy_alt = 2131231875;
	public static int ic_pie_misc_pharmacy_alt_large = 2131231876;
	public static int ic_pie_misc_pharmacy_large = 2131231877;
	public static int ic_pie_misc_recycle = 2131231878;
	public static int ic_pie_misc_recycle_large = 2131231879;
	public static int ic_pie_misc_shops = 2131231880;
	public static int ic_pie_misc_shops_large = 2131231881;
	public static int ic_pie_misc_sponsored_filled = 2131231882;
	public static int ic_pie_misc_sponsored_filled_large = 2131231883;
	public static int ic_pie_misc_stationery = 2131231884;
	public static int ic_pie_misc_stationery_large = 2131231885;
	public static int ic_pie_misc_toilet = 2131231886;
	public static int ic_pie_misc_toilet_large = 2131231887;
	public static int ic_pie_misc_toys_games = 2131231888;
	public static int ic_pie_misc_toys_games_large = 2131231889;
	public static int ic_pie_misc_tutorial = 2131231890;
	public static int ic_pie_misc_tutorial_large = 2131231891;
	/**
	 * Six notifications fields, 2131231892 to 2131231897: notification with _filled forms, then
	 * notification_off and its _large, which are ids separate from the plain notification.
	 */
	public static int ic_pie_notifications_notification = 2131231892;
	public static int ic_pie_notifications_notification_filled = 2131231893;
	public static int ic_pie_notifications_notification_filled_large = 2131231894;
	public static int ic_pie_notifications_notification_large = 2131231895;
	public static int ic_pie_notifications_notification_off = 2131231896;
	public static int ic_pie_notifications_notification_off_large = 2131231897;
	/**
	 * Two number names, each a plain and a _large field on adjacent values, take 2131231898 to
	 * 2131231901.
	 */
	public static int ic_pie_number_number_symbol = 2131231898;
	public static int ic_pie_number_number_symbol_large = 2131231899;
	public static int ic_pie_number_numero_symbol = 2131231900;
	public static int ic_pie_number_numero_symbol_large = 2131231901;
	/**
	 * The 22 online fields run 2131231902 to 2131231923. cloud's download and error variants are
	 * listed before cloud_large and its success and upload variants after it, so
	 * ic_pie_online_cloud is 2131231902, cloud_large 2131231907, and cloud_success follows at
	 * 2131231908.
	 */
	public static int ic_pie_online_cloud = 2131231902;
	public static int ic_pie_online_cloud_download = 2131231903;
	public static int ic_pie_online_cloud_download_large = 2131231904;
	public static int ic_pie_online_cloud_error = 2131231905;
	public static int ic_pie_online_cloud_error_large = 2131231906;
	public static int ic_pie_online_cloud_large = 2131231907;
	public static int ic_pie_online_cloud_success = 2131231908;
	public static int ic_pie_online_cloud_success_large = 2131231909;
	public static int ic_pie_online_cloud_upload = 2131231910;
	public static int ic_pie_online_cloud_upload_large = 2131231911;
	public static int ic_pie_online_download = 2131231912;
	public static int ic_pie_online_download_large = 2131231913;
	public static int ic_pie_online_network_error = 2131231914;
	public static int ic_pie_online_network_error_large = 2131231915;
	public static int ic_pie_online_rss = 2131231916;
	public static int ic_pie_online_rss_large = 2131231917;
	public static int ic_pie_online_upload = 2131231918;
	public static int ic_pie_online_upload_large = 2131231919;
	public static int ic_pie_online_wifi = 2131231920;
	public static int ic_pie_online_wifi_alert = 2131231921;
	public static int ic_pie_online_wifi_alert_large = 2131231922;
	public static int ic_pie_online_wifi_large = 2131231923;
	/**
	 * The 46 pay fields fill 2131231924 to 2131231969. cash and cash_card interleave, as do
	 * credit_card and credit_card_home, so ic_pie_pay_cash is 2131231928 and ic_pie_pay_cash_large
	 * 2131231935, seven apart, with the four cash_card fields and the two cash_filled fields
	 * between.
	 */
	public static int ic_pie_pay_account_credit = 2131231924;
	public static int ic_pie_pay_account_credit_large = 2131231925;
	public static int ic_pie_pay_barcode = 2131231926;
	public static int ic_pie_pay_barcode_large = 2131231927;
	public static int ic_pie_pay_cash = 2131231928;
	public static int ic_pie_pay_cash_card = 2131231929;
	public static int ic_pie_pay_cash_card_filled = 2131231930;
	public static int ic_pie_pay_cash_card_filled_large = 2131231931;
	public static int ic_pie_pay_cash_card_large = 2131231932;
	public static int ic_pie_pay_cash_filled = 2131231933;
	public static int ic_pie_pay_cash_filled_large = 2131231934;
	public static int ic_pie_pay_cash_large = 2131231935;
	public static int ic_pie_pay_cheque = 2131231936;
	public static int ic_pie_pay_cheque_filled = 2131231937;
	public static int ic_pie_pay_cheque_filled_large = 2131231938;
	public static int ic_pie_pay_cheque_large = 2131231939;
	public static int ic_pie_pay_coins = 2131231940;
	public static int ic_pie_pay_coins_filled = 2131231941;
	public static int ic_pie_pay_coins_filled_large = 2131231942;
	public static int ic_pie_pay_coins_large = 2131231943;
	public static int ic_pie_pay_credit_card = 2131231944;
	public static int ic_pie_pay_credit_card_filled = 2131231945;
	public static int ic_pie_pay_credit_card_filled_large = 2131231946;
	public static int ic_pie_pay_credit_card_home = 2131231947;
	public static int ic_pie_pay_credit_card_home_filled = 2131231948;
	public static int ic_pie_pay_credit_card_home_filled_large = 2131231949;
	public static int ic_pie_pay_credit_card_home_large = 2131231950;
	public static int ic_pie_pay_credit_card_large = 2131231951;
	public static int ic_pie_pay_instant_bank = 2131231952;
	public static int ic_pie_pay_instant_bank_large = 2131231953;
	public static int ic_pie_pay_pin_at_home = 2131231954;
	public static int ic_pie_pay_pin_at_home_filled = 2131231955;
	public static int ic_pie_pay_pin_at_home_filled_large = 2131231956;
	public static int ic_pie_pay_pin_at_home_large = 2131231957;
	public static int ic_pie_pay_service_charge = 2131231958;
	public static int ic_pie_pay_service_charge_large = 2131231959;
	public static int ic_pie_pay_takeaway_pay = 2131231960;
	public static int ic_pie_pay_takeaway_pay_filled = 2131231961;
	public static int ic_pie_pay_takeaway_pay_filled_large = 2131231962;
	public static int ic_pie_pay_takeaway_pay_large = 2131231963;
	public static int ic_pie_pay_unpaid = 2131231964;
	public static int ic_pie_pay_unpaid_large = 2131231965;
	public static int ic_pie_pay_wallet = 2131231966;
	public static int ic_pie_pay_wallet_filled = 2131231967;
	public static int ic_pie_pay_wallet_filled_large = 2131231968;
	public static int ic_pie_pay_wallet_large = 2131231969;
	/**
	 * The 146 payment_card fields, 2131231970 to 2131232115, hold 73 names and 73 filled
	 * counterparts, with no _large forms. Nothing ties a name to its filled counterpart except
	 * their listing; in most cases the filled field is the next value, as ic_pie_payment_card_cash
	 * 2131231998 and its _filled 2131231999.
	 */
	public static int ic_pie_payment_card_abn = 2131231970;
	public static int ic_pie_payment_card_abn_filled = 2131231971;
	public static int ic_pie_payment_card_account_credit = 2131231972;
	public static int ic_pie_payment_card_account_credit_filled = 2131231973;
	public static int ic_pie_payment_card_affirm = 2131231974;
	public static int ic_pie_payment_card_affirm_filled = 2131231975;
	public static int ic_pie_payment_card_alipay = 2131231976;
	public static int ic_pie_payment_card_alipay_filled = 2131231977;
	public static int ic_pie_payment_card_amazon = 2131231978;
	public static int ic_pie_payment_card_amazon_filled = 2131231979;
	public static int ic_pie_payment_card_amex = 2131231980;
	public static int ic_pie_payment_card_amex_filled = 2131231981;
	public static int ic_pie_payment_card_applepay = 2131231982;
	public static int ic_pie_payment_card_applepay_filled = 2131231983;
	public static int ic_pie_payment_card_bancontact = 2131231984;
	public static int ic_pie_payment_card_bancontact_filled = 2131231985;
	public static int ic_pie_payment_card_bank_of_ireland_uk = 2131231986;
	public static int ic_pie_payment_card_bank_of_ireland_uk_filled = 2131231987;
	public static int ic_pie_payment_card_bank_of_scotland = 2131231988;
	public static int ic_pie_payment_card_bank_of_scotland_filled = 2131231989;
	public static int ic_pie_payment_card_barclays = 2131231990;
	public static int ic_pie_payment_card_barclays_filled = 2131231991;
	public static int ic_pie_payment_card_bitcoin = 2131231992;
	public static int ic_pie_payment_card_bitcoin_cash = 2131231993;
	public static int ic_pie_payment_card_bitcoin_cash_filled = 2131231994;
	public static int ic_pie_payment_card_bitcoin_filled = 2131231995;
	public static int ic_pie_payment_card_bitpay = 2131231996;
	public static int ic_pie_payment_card_bitpay_filled = 2131231997;
	public static int ic_pie_payment_card_cash = 2131231998;
	public static int ic_pie_payment_card_cash_filled = 2131231999;
	public static int ic_pie_payment_card_citadele = 2131232000;
	public static int ic_pie_payment_card_citadele_filled = 2131232001;
	public static int ic_pie_payment_card_credit_card = 2131232002;
	public static int ic_pie_payment_card_credit_filled = 2131232003;
	public static int ic_pie_payment_card_danske_bank = 2131232004;
	public static int ic_pie_payment_card_danske_bank_filled = 2131232005;
	public static int ic_pie_payment_card_dinersclub = 2131232006;
	public static int ic_pie_payment_card_dinersclub_filled = 2131232007;
	public static int ic_pie_payment_card_discover = 2131232008;
	public static int ic_pie_payment_card_discover_filled = 2131232009;
	public static int ic_pie_payment_card_elo = 2131232010;
	public static int ic_pie_payment_card_elo_filled = 2131232011;
	public static int ic_pie_payment_card_eps = 2131232012;
	public static int ic_pie_payment_card_eps_filled = 2131232013;
	public static int ic_pie_payment_card_etherium = 2131232014;
	public static int ic_pie_payment_card_etherium_filled = 2131232015;
	public static int ic_pie_payment_card_first_direct = 2131232016;
	public static int ic_pie_payment_card_first_direct_filled = 2131232017;
	public static int ic_pie_payment_card_forbrugsforeningen = 2131232018;
	public static int ic_pie_payment_card_forbrugsforeningen_filled = 2131232019;
	public static int ic_pie_payment_card_giropay = 2131232020;
	public static int ic_pie_payment_card_giropay_filled = 2131232021;
	public static int ic_pie_payment_card_googlepay = 2131232022;
	public static int ic_pie_payment_card_googlepay_filled = 2131232023;
	public static int ic_pie_payment_card_halifax = 2131232024;
	public static int ic_pie_payment_card_halifax_filled = 2131232025;
	public static int ic_pie_payment_card_hsbc = 2131232026;
	public static int ic_pie_payment_card_hsbc_filled = 2131232027;
	public static int ic_pie_payment_card_ideal = 2131232028;
	public static int ic_pie_payment_card_ideal_filled = 2131232029;
	public static int ic_pie_payment_card_ing = 2131232030;
	public static int ic_pie_payment_card_ing_filled = 2131232031;
	public static int ic_pie_payment_card_instant_bank = 2131232032;
	public static int ic_pie_payment_card_instant_bank_filled = 2131232033;
	public static int ic_pie_payment_card_interac = 2131232034;
	public static int ic_pie_payment_card_interac_filled = 2131232035;
	public static int ic_pie_payment_card_jcb = 2131232036;
	public static int ic_pie_payment_card_jcb_filled = 2131232037;
	/**
	 * ic_pie_payment_card_lanralia and its filled field are listed before klarna and take the
	 * lower values 2131232038 and 2131232039, so ids here follow the listing rather than
	 * alphabetical order.
	 */
	public static int ic_pie_payment_card_lanralia = 2131232038;
	public static int ic_pie_payment_card_lanralia_filled = 2131232039;
	public static int ic_pie_payment_card_klarna = 2131232040;
	public static int ic_pie_payment_card_klarna_filled = 2131232041;
	public static int ic_pie_payment_card_lightcoin = 2131232042;
	public static int ic_pie_payment_card_lightcoin_filled = 2131232043;
	public static int ic_pie_payment_card_lloyds = 2131232044;
	public static int ic_pie_payment_card_lloyds_filled = 2131232045;
	public static int ic_pie_payment_card_maestro = 2131232046;
	public static int ic_pie_payment_card_maestro_filled = 2131232047;
	public static int ic_pie_payment_card_mastercard = 2131232048;
	public static int ic_pie_payment_card_masterfilled = 2131232049;
	public static int ic_pie_payment_card_mobilepay = 2131232050;
	public static int ic_pie_payment_card_mobilepay_filled = 2131232051;
	public static int ic_pie_payment_card_monzo = 2131232052;
	public static int ic_pie_payment_card_monzo_filled = 2131232053;
	public static int ic_pie_payment_card_nationwide = 2131232054;
	public static int ic_pie_payment_card_nationwide_filled = 2131232055;
	public static int ic_pie_payment_card_natwest = 2131232056;
	public static int ic_pie_payment_card_natwest_filled = 2131232057;
	public static int ic_pie_payment_card_payoneer = 2131232058;
	public static int ic_pie_payment_card_payoneer_filled = 2131232059;
	public static int ic_pie_payment_card_paypal = 2131232060;
	public static int ic_pie_payment_card_paypal_filled = 2131232061;
	public static int ic_pie_payment_card_paysafe = 2131232062;
	public static int ic_pie_payment_card_paysafe_filled = 2131232063;
	public static int ic_pie_payment_card_payu = 2131232064;
	public static int ic_pie_payment_card_payu_filled = 2131232065;
	public static int ic_pie_payment_card_postfinance = 2131232066;
	public static int ic_pie_payment_card_postfinance_filled = 2131232067;
	public static int ic_pie_payment_card_qiwi = 2131232068;
	public static int ic_pie_payment_card_qiwi_filled = 2131232069;
	public static int ic_pie_payment_card_revolut = 2131232070;
	public static int ic_pie_payment_card_revolut_filled = 2131232071;
	public static int ic_pie_payment_card_royal_bank_of_scotland = 2131232072;
	public static int ic_pie_payment_card_royal_bank_of_scotland_filled = 2131232073;
	public static int ic_pie_payment_card_santander = 2131232074;
	public static int ic_pie_payment_card_santander_filled = 2131232075;
	public static int ic_pie_payment_card_sepa = 2131232076;
	public static int ic_pie_payment_card_sepa_filled = 2131232077;
	public static int ic_pie_payment_card_shoppay = 2131232078;
	public static int ic_pie_payment_card_shoppay_filled = 2131232079;
	public static int ic_pie_payment_card_skrill = 2131232080;
	public static int ic_pie_payment_card_skrill_filled = 2131232081;
	public static int ic_pie_payment_card_sodexo = 2131232082;
	public static int ic_pie_payment_card_sodexo_filled = 2131232083;
	public static int ic_pie_payment_card_sofort = 2131232084;
	public static int ic_pie_payment_card_sofort_filled = 2131232085;
	public static int ic_pie_payment_card_starling = 2131232086;
	public static int ic_pie_payment_card_starling_filled = 2131232087;
	public static int ic_pie_payment_card_stripe = 2131232088;
	public static int ic_pie_payment_card_stripe_filled = 2131232089;
	public static int ic_pie_payment_card_tesco_bank = 2131232090;
	public static int ic_pie_payment_card_tesco_bank_filled = 2131232091;
	public static int ic_pie_payment_card_tsb = 2131232092;
	public static int ic_pie_payment_card_tsb_filled = 2131232093;
	public static int ic_pie_payment_card_twint = 2131232094;
	public static int ic_pie_payment_card_twint_filled = 2131232095;
	public static int ic_pie_payment_card_ulster_bank = 2131232096;
	public static int ic_pie_payment_card_ulster_bank_filled = 2131232097;
	public static int ic_pie_payment_card_unionpay = 2131232098;
	public static int ic_pie_payment_card_unionpay_filled = 2131232099;
	public static int ic_pie_payment_card_verifone = 2131232100;
	public static int ic_pie_payment_card_verifone_filled = 2131232101;
	public static int ic_pie_payment_card_visa = 2131232102;
	public static int ic_pie_payment_card_visa_filled = 2131232103;
	public static int ic_pie_payment_card_voucher = 2131232104;
	public static int ic_pie_payment_card_voucher_filled = 2131232105;
	public static int ic_pie_payment_card_vvv = 2131232106;
	public static int ic_pie_payment_card_vvv_filled = 2131232107;
	public static int ic_pie_payment_card_wallet = 2131232108;
	public static int ic_pie_payment_card_wallet_filled = 2131232109;
	public static int ic_pie_payment_card_wbmoney = 2131232110;
	public static int ic_pie_payment_card_wbmoney_filled = 2131232111;
	public static int ic_pie_payment_card_wechat = 2131232112;
	public static int ic_pie_payment_card_wechat_filled = 2131232113;
	public static int ic_pie_payment_card_yandex = 2131232114;
	public static int ic_pie_payment_card_yandex_filled = 2131232115;
	/**
	 * The 67 payment_default fields, 2131232116 to 2131232182, have one field per name and no
	 * filled or _large forms. Their count differs from the card set's 73 names, so some names in
	 * one set have no field in the other, and a field must be looked up in the set it belongs to.
	 */
	public static int ic_pie_payment_default_10bis = 2131232116;
	public static int ic_pie_payment_default_abn = 2131232117;
	public static int ic_pie_payment_default_affirm = 2131232118;
	public static int ic_pie_payment_default_ali_pay = 2131232119;
	public static int ic_pie_payment_default_amazon = 2131232120;
	public static int ic_pie_payment_default_amex = 2131232121;
	public static int ic_pie_payment_default_apple_pay = 2131232122;
	public static int ic_pie_payment_default_bancontact = 2131232123;
	public static int ic_pie_payment_default_bank_of_ireland_uk = 2131232124;
	public static int ic_pie_payment_default_bank_of_scotland = 2131232125;
	public static int ic_pie_payment_default_barclays = 2131232126;
	public static int ic_pie_payment_default_bit_pay = 2131232127;
	public static int ic_pie_payment_default_bitcoin = 2131232128;
	public static int ic_pie_payment_default_bitcoin_cash = 2131232129;
	public static int ic_pie_payment_default_citadele = 2131232130;
	public static int ic_pie_payment_default_danske_bank = 2131232131;
	public static int ic_pie_payment_default_diners_club = 2131232132;
	public static int ic_pie_payment_default_discover = 2131232133;
	public static int ic_pie_payment_default_elo = 2131232134;
	public static int ic_pie_payment_default_eps = 2131232135;
	public static int ic_pie_payment_default_etherium = 2131232136;
	public static int ic_pie_payment_default_first_direct = 2131232137;
	public static int ic_pie_payment_default_forbrugsforeningen = 2131232138;
	public static int ic_pie_payment_default_giropay = 2131232139;
	public static int ic_pie_payment_default_google_pay = 2131232140;
	public static int ic_pie_payment_default_halifax = 2131232141;
	public static int ic_pie_payment_default_hsbc = 2131232142;
	public static int ic_pie_payment_default_i_deal = 2131232143;
	public static int ic_pie_payment_default_ing = 2131232144;
	public static int ic_pie_payment_default_interac = 2131232145;
	public static int ic_pie_payment_default_jcb = 2131232146;
	public static int ic_pie_payment_default_klarna = 2131232147;
	public static int ic_pie_payment_default_litecoin = 2131232148;
	public static int ic_pie_payment_default_lloyds = 2131232149;
	public static int ic_pie_payment_default_maestro = 2131232150;
	public static int ic_pie_payment_default_mastercard = 2131232151;
	public static int ic_pie_payment_default_mobile_pay = 2131232152;
	public static int ic_pie_payment_default_monzo = 2131232153;
	public static int ic_pie_payment_default_nationwide = 2131232154;
	public static int ic_pie_payment_default_natwest = 2131232155;
	public static int ic_pie_payment_default_payoneer = 2131232156;
	public static int ic_pie_payment_default_paypal = 2131232157;
	public static int ic_pie_payment_default_paysafe = 2131232158;
	public static int ic_pie_payment_default_payu = 2131232159;
	public static int ic_pie_payment_default_post_finance = 2131232160;
	public static int ic_pie_payment_default_qiwi = 2131232161;
	public static int ic_pie_payment_default_revolut = 2131232162;
	public static int ic_pie_payment_default_royal_bank_of_scotland = 2131232163;
	public static int ic_pie_payment_default_santander = 2131232164;
	public static int ic_pie_payment_default_sepa = 2131232165;
	public static int ic_pie_payment_default_shop_pay = 2131232166;
	public static int ic_pie_payment_default_skrill = 2131232167;
	public static int ic_pie_payment_default_sodexo = 2131232168;
	public static int ic_pie_payment_default_sofort = 2131232169;
	public static int ic_pie_payment_default_starling = 2131232170;
	public static int ic_pie_payment_default_stripe = 2131232171;
	public static int ic_pie_payment_default_tesco_bank = 2131232172;
	public static int ic_pie_payment_default_tsb = 2131232173;
	public static int ic_pie_payment_default_twint = 2131232174;
	public static int ic_pie_payment_default_ulster_bank = 2131232175;
	public static int ic_pie_payment_default_union_pay = 2131232176;
	public static int ic_pie_payment_default_verifone = 2131232177;
	public static int ic_pie_payment_default_visa = 2131232178;
	public static int ic_pie_payment_default_vvv = 2131232179;
	public static int ic_pie_payment_default_we_chat = 2131232180;
	public static int ic_pie_payment_default_web_money = 2131232181;
	public static int ic_pie_payment_default_yandex = 2131232182;
	/**
	 * The 146 payment_thumbnail fields run 2131232183 to 2131232328, the same count as the
	 * payment_card set. Since both sets are consecutive runs of equal length, the field at a given
	 * position here is exactly 213 above the card field at that position: ic_pie_payment_card_cash
	 * 2131231998 against ic_pie_payment_thumbnail_cash 2131232211. That holds only while both
	 * lists keep the same length and order.
	 */
	public static int ic_pie_payment_thumbnail_abn = 2131232183;
	public static int ic_pie_payment_thumbnail_abn_filled = 2131232184;
	public static int ic_pie_payment_thumbnail_account_credit = 2131232185;
	public static int ic_pie_payment_thumbnail_account_credit_filled = 2131232186;
	public static int ic_pie_payment_thumbnail_affirm = 2131232187;
	public static int ic_pie_payment_thumbnail_affirm_filled = 2131232188;
	public static int ic_pie_payment_thumbnail_alipay = 2131232189;
	public static int ic_pie_payment_thumbnail_alipay_filled = 2131232190;
	public static int ic_pie_payment_thumbnail_amazon = 2131232191;
	public static int ic_pie_payment_thumbnail_amazon_filled = 2131232192;
	public static int ic_pie_payment_thumbnail_amex = 2131232193;
	public static int ic_pie_payment_thumbnail_amex_filled = 2131232194;
	public static int ic_pie_payment_thumbnail_applepay = 2131232195;
	public static int ic_pie_payment_thumbnail_applepay_filled = 2131232196;
	public static int ic_pie_payment_thumbnail_bancontact = 2131232197;
	public static int ic_pie_payment_thumbnail_bancontact_filled = 2131232198;
	public static int ic_pie_payment_thumbnail_bank_of_ireland_uk = 2131232199;
	public static int ic_pie_payment_thumbnail_bank_of_ireland_uk_filled = 2131232200;
	public static int ic_pie_payment_thumbnail_bank_of_scotland = 2131232201;
	public static int ic_pie_payment_thumbnail_bank_of_scotland_filled = 2131232202;
	public static int ic_pie_payment_thumbnail_barclays = 2131232203;
	public static int ic_pie_payment_thumbnail_barclays_filled = 2131232204;
	public static int ic_pie_payment_thumbnail_bitcoin = 2131232205;
	public static int ic_pie_payment_thumbnail_bitcoin_cash = 2131232206;
	public static int ic_pie_payment_thumbnail_bitcoin_cash_filled = 2131232207;
	public static int ic_pie_payment_thumbnail_bitcoin_filled = 2131232208;
	public static int ic_pie_payment_thumbnail_bitpay = 2131232209;
	public static int ic_pie_payment_thumbnail_bitpay_filled = 2131232210;
	public static int ic_pie_payment_thumbnail_cash = 2131232211;
	public static int ic_pie_payment_thumbnail_cash_filled = 2131232212;
	public static int ic_pie_payment_thumbnail_citadele = 2131232213;
	public static int ic_pie_payment_thumbnail_citadele_filled = 2131232214;
	public static int ic_pie_payment_thumbnail_credit_card = 2131232215;
	public static int ic_pie_payment_thumbnail_credit_card_filled = 2131232216;
	public static int ic_pie_payment_thumbnail_danske_bank = 2131232217;
	public static int ic_pie_payment_thumbnail_danske_bank_filled = 2131232218;
	public static int ic_pie_payment_thumbnail_dinersclub = 2131232219;
	public static int ic_pie_payment_thumbnail_dinersclub_filled = 2131232220;
	public static int ic_pie_payment_thumbnail_discover = 2131232221;
	public static int ic_pie_payment_thumbnail_discover_filled = 2131232222;
	public static int ic_pie_payment_thumbnail_elo = 2131232223;
	public static int ic_pie_payment_thumbnail_elo_filled = 2131232224;
	public static int ic_pie_payment_thumbnail_eps = 2131232225;
	public static int ic_pie_payment_thumbnail_eps_filled = 2131232226;
	public static int ic_pie_payment_thumbnail_etherium = 2131232227;
	public static int ic_pie_payment_thumbnail_etherium_filled = 2131232228;
	public static int ic_pie_payment_thumbnail_first_direct = 2131232229;
	public static int ic_pie_payment_thumbnail_first_direct_filled = 2131232230;
	public static int ic_pie_payment_thumbnail_forbrugsforeningen = 2131232231;
	public static int ic_pie_payment_thumbnail_forbrugsforeningen_filled = 2131232232;
	public static int ic_pie_payment_thumbnail_giropay = 2131232233;
	public static int ic_pie_payment_thumbnail_giropay_filled = 2131232234;
	public static int ic_pie_payment_thumbnail_googlepay = 2131232235;
	public static int ic_pie_payment_thumbnail_googlepay_filled = 2131232236;
	public static int ic_pie_payment_thumbnail_halifax = 2131232237;
	public static int ic_pie_payment_thumbnail_halifax_filled = 2131232238;
	public static int ic_pie_payment_thumbnail_hsbc = 2131232239;
	public static int ic_pie_payment_thumbnail_hsbc_filled = 2131232240;
	public static int ic_pie_payment_thumbnail_ideal = 2131232241;
	public static int ic_pie_payment_thumbnail_ideal_filled = 2131232242;
	public static int ic_pie_payment_thumbnail_ing = 2131232243;
	public static int ic_pie_payment_thumbnail_ing_filled = 2131232244;
	public static int ic_pie_payment_thumbnail_instant_bank = 2131232245;
	public static int ic_pie_payment_thumbnail_instant_bank_filled = 2131232246;
	public static int ic_pie_payment_thumbnail_interac = 2131232247;
	public static int ic_pie_payment_thumbnail_interac_filled = 2131232248;
	public static int ic_pie_payment_thumbnail_jcb = 2131232249;
	public static int ic_pie_payment_thumbnail_jcb_filled = 2131232250;
	public static int ic_pie_payment_thumbnail_lanralia = 2131232251;
	public static int ic_pie_payment_thumbnail_lanralia_filled = 2131232252;
	public static int ic_pie_payment_thumbnail_klarna = 2131232253;
	public static int ic_pie_payment_thumbnail_klarna_filled = 2131232254;
	public static int ic_pie_payment_thumbnail_lightcoin = 2131232255;
	public static int ic_pie_payment_thumbnail_lightcoin_filled = 2131232256;
	public static int ic_pie_payment_thumbnail_lloyds = 2131232257;
	public static int ic_pie_payment_thumbnail_lloyds_filled = 2131232258;
	public static int ic_pie_payment_thumbnail_maestro = 2131232259;
	public static int ic_pie_payment_thumbnail_maestro_filled = 2131232260;
	public static int ic_pie_payment_thumbnail_mastercard = 2131232261;
	public static int ic_pie_payment_thumbnail_mastercard_filled = 2131232262;
	public static int ic_pie_payment_thumbnail_mobilepay = 2131232263;
	public static int ic_pie_payment_thumbnail_mobilepay_filled = 2131232264;
	public static int ic_pie_payment_thumbnail_monzo = 2131232265;
	public static int ic_pie_payment_thumbnail_monzo_filled = 2131232266;
	public static int ic_pie_payment_thumbnail_nationwide = 2131232267;
	public static int ic_pie_payment_thumbnail_nationwide_filled = 2131232268;
	public static int ic_pie_payment_thumbnail_natwest = 2131232269;
	public static int ic_pie_payment_thumbnail_natwest_filled = 2131232270;
	public static int ic_pie_payment_thumbnail_payoneer = 2131232271;
	public static int ic_pie_payment_thumbnail_payoneer_filled = 2131232272;
	public static int ic_pie_payment_thumbnail_paypal = 2131232273;
	public static int ic_pie_payment_thumbnail_paypal_filled = 2131232274;
	public static int ic_pie_payment_thumbnail_paysafe = 2131232275;
	public static int ic_pie_payment_thumbnail_paysafe_filled = 2131232276;
	public static int ic_pie_payment_thumbnail_payu = 2131232277;
	public static int ic_pie_payment_thumbnail_payu_filled = 2131232278;
	public static int ic_pie_payment_thumbnail_postfinance = 2131232279;
	public static int ic_pie_payment_thumbnail_postfinance_filled = 2131232280;
	public static int ic_pie_payment_thumbnail_qiwi = 2131232281;
	public static int ic_pie_payment_thumbnail_qiwi_filled = 2131232282;
	public static int ic_pie_payment_thumbnail_revolut = 2131232283;
	public static int ic_pie_payment_thumbnail_revolut_filled = 2131232284;
	public static int ic_pie_payment_thumbnail_royal_bank_of_scotland = 2131232285;
	public static int ic_pie_payment_thumbnail_royal_bank_of_scotland_filled = 2131232286;
	public static int ic_pie_payment_thumbnail_santander = 2131232287;
	public static int ic_pie_payment_thumbnail_santander_filled = 2131232288;
	public static int ic_pie_payment_thumbnail_sepa = 2131232289;
	public static int ic_pie_payment_thumbnail_sepa_filled = 2131232290;
	public static int ic_pie_payment_thumbnail_shoppay = 2131232291;
	public static int ic_pie_payment_thumbnail_shoppay_filled = 2131232292;
	public static int ic_pie_payment_thumbnail_skrill = 2131232293;
	public static int ic_pie_payment_thumbnail_skrill_filled = 2131232294;
	public static int ic_pie_payment_thumbnail_sodexo = 2131232295;
	public static int ic_pie_payment_thumbnail_sodexo_filled = 2131232296;
	public static int ic_pie_payment_thumbnail_sofort = 2131232297;
	public static int ic_pie_payment_thumbnail_sofort_filled = 2131232298;
	public static int ic_pie_payment_thumbnail_starling = 2131232299;
	public static int ic_pie_payment_thumbnail_starling_filled = 2131232300;
	public static int ic_pie_payment_thumbnail_stripe = 2131232301;
	public static int ic_pie_payment_thumbnail_stripe_filled = 2131232302;
	public static int ic_pie_payment_thumbnail_tesco_bank = 2131232303;
	public static int ic_pie_payment_thumbnail_tesco_bank_filled = 2131232304;
	public static int ic_pie_payment_thumbnail_tsb = 2131232305;
	public static int ic_pie_payment_thumbnail_tsb_filled = 2131232306;
	public static int ic_pie_payment_thumbnail_twint = 2131232307;
	public static int ic_pie_payment_thumbnail_twint_filled = 2131232308;
	public static int ic_pie_payment_thumbnail_ulster_bank = 2131232309;
	public static int ic_pie_payment_thumbnail_ulster_bank_filled = 2131232310;
	public static int ic_pie_payment_thumbnail_unionpay = 2131232311;
	public static int ic_pie_payment_thumbnail_unionpay_filled = 2131232312;
	public static int ic_pie_payment_thumbnail_verifone = 2131232313;
	public static int ic_pie_payment_thumbnail_verifone_filled = 2131232314;
	public static int ic_pie_payment_thumbnail_visa = 2131232315;
	public static int ic_pie_payment_thumbnail_visa_filled = 2131232316;
	public static int ic_pie_payment_thumbnail_voucher = 2131232317;
	public static int ic_pie_payment_thumbnail_voucher_filled = 2131232318;
	public static int ic_pie_payment_thumbnail_vvv = 2131232319;
	public static int ic_pie_payment_thumbnail_vvv_filled = 2131232320;
	public static int ic_pie_payment_thumbnail_wallet = 2131232321;
	public static int ic_pie_payment_thumbnail_wallet_filled = 2131232322;
	public static int ic_pie_payment_thumbnail_webmoney = 2131232323;
	public static int ic_pie_payment_thumbnail_webmoney_filled = 2131232324;
	public static int ic_pie_payment_thumbnail_wechat = 2131232325;
	public static int ic_pie_payment_thumbnail_wechat_filled = 2131232326;
	public static int ic_pie_payment_thumbnail_yandex = 2131232327;
	public static int ic_pie_payment_thumbnail_yandex_filled = 2131232328;
	/**
	 * Thirty people fields span 2131232329 to 2131232358. The user name has fourteen variant
	 * fields listed between it and user_large, so ic_pie_people_user is 2131232333 and its _large
	 * 2131232348, fifteen apart, while user_marker and later variants come after.
	 */
	public static int ic_pie_people_baby_kid = 2131232329;
	public static int ic_pie_people_baby_kid_large = 2131232330;
	public static int ic_pie_people_face_happy = 2131232331;
	public static int ic_pie_people_face_happy_large = 2131232332;
	public static int ic_pie_people_user = 2131232333;
	public static int ic_pie_people_user_add = 2131232334;
	public static int ic_pie_people_user_add_large = 2131232335;
	public static int ic_pie_people_user_circle = 2131232336;
	public static int ic_pie_people_user_circle_filled = 2131232337;
	public static int ic_pie_people_user_circle_filled_large = 2131232338;
	public static int ic_pie_people_user_circle_large = 2131232339;
	public static int ic_pie_people_user_community = 2131232340;
	public static int ic_pie_people_user_community_large = 2131232341;
	public static int ic_pie_people_user_filled = 2131232342;
	public static int ic_pie_people_user_filled_large = 2131232343;
	public static int ic_pie_people_user_group = 2131232344;
	public static int ic_pie_people_user_group_large = 2131232345;
	public static int ic_pie_people_user_highlight = 2131232346;
	public static int ic_pie_people_user_highlight_large = 2131232347;
	public static int ic_pie_people_user_large = 2131232348;
	public static int ic_pie_people_user_marker = 2131232349;
	public static int ic_pie_people_user_marker_large = 2131232350;
	public static int ic_pie_people_user_partnership = 2131232351;
	public static int ic_pie_people_user_partnership_large = 2131232352;
	public static int ic_pie_people_user_repeat = 2131232353;
	public static int ic_pie_people_user_repeat_large = 2131232354;
	public static int ic_pie_people_user_shield = 2131232355;
	public static int ic_pie_people_user_shield_large = 2131232356;
	public static int ic_pie_people_users = 2131232357;
	public static int ic_pie_people_users_large = 2131232358;
	/**
	 * Five pie names in adjacent plain and _large pairs fill 2131232359 to 2131232368;
	 * ic_pie_pie_pie is 2131232367 and its _large 2131232368.
	 */
	public static int ic_pie_pie_components = 2131232359;
	public static int ic_pie_pie_components_large = 2131232360;
	public static int ic_pie_pie_engineers = 2131232361;
	public static int ic_pie_pie_engineers_large = 2131232362;
	public static int ic_pie_pie_foundations = 2131232363;
	public static int ic_pie_pie_foundations_large = 2131232364;
	public static int ic_pie_pie_patterns = 2131232365;
	public static int ic_pie_pie_patterns_large = 2131232366;
	public static int ic_pie_pie_pie = 2131232367;
	public static int ic_pie_pie_pie_large = 2131232368;
	/**
	 * The placeholder pair, 2131232369 and 2131232370, sits between the pie names and the reaction
	 * group with no gap.
	 */
	public static int ic_pie_placeholder_placeholder = 2131232369;
	public static int ic_pie_placeholder_placeholder_large = 2131232370;
	/**
	 * Fourteen reaction fields, 2131232371 to 2131232384: heart with four forms, then star with
	 * circle, filled and half_filled variants, which puts ic_pie_reaction_star at 2131232375 and
	 * its _large at the end of the group, 2131232384. Each star form is its own id; no field here
	 * holds a rating.
	 */
	public static int ic_pie_reaction_heart = 2131232371;
	public static int ic_pie_reaction_heart_filled = 2131232372;
	public static int ic_pie_reaction_heart_filled_large = 2131232373;
	public static int ic_pie_reaction_heart_large = 2131232374;
	public static int ic_pie_reaction_star = 2131232375;
	public static int ic_pie_reaction_star_circle = 2131232376;
	public static int ic_pie_reaction_star_circle_filled = 2131232377;
	public static int ic_pie_reaction_star_circle_filled_large = 2131232378;
	public static int ic_pie_reaction_star_circle_large = 2131232379;
	public static int ic_pie_reaction_star_filled = 2131232380;
	public static int ic_pie_reaction_star_filled_large = 2131232381;
	public static int ic_pie_reaction_star_half_filled = 2131232382;
	public static int ic_pie_reaction_star_half_filled_large = 2131232383;
	public static int ic_pie_reaction_star_large = 2131232384;
	/**
	 * The 46 restaurant fields run 2131232385 to 2131232430. Twin offsets vary with what is listed
	 * between: cutlery 2131232387 to cutlery_large 2131232392, and prepare 2131232409 to
	 * prepare_large 2131232412, with prepare_pause and its _large listed after that twin at
	 * 2131232413 and 2131232414.
	 */
	public static int ic_pie_restaurant_collect = 2131232385;
	public static int ic_pie_restaurant_collect_large = 2131232386;
	public static int ic_pie_restaurant_cutlery = 2131232387;
	public static int ic_pie_restaurant_cutlery_circle_filled = 2131232388;
	public static int ic_pie_restaurant_cutlery_circle_filled_large = 2131232389;
	public static int ic_pie_restaurant_cutlery_filled = 2131232390;
	public static int ic_pie_restaurant_cutlery_filled_large = 2131232391;
	public static int ic_pie_restaurant_cutlery_large = 2131232392;
	public static int ic_pie_restaurant_delivery_fee = 2131232393;
	public static int ic_pie_restaurant_delivery_fee_large = 2131232394;
	public static int ic_pie_restaurant_dine_in = 2131232395;
	public static int ic_pie_restaurant_dine_in_large = 2131232396;
	public static int ic_pie_restaurant_dish = 2131232397;
	public static int ic_pie_restaurant_dish_large = 2131232398;
	public static int ic_pie_restaurant_food_ready = 2131232399;
	public static int ic_pie_restaurant_food_ready_large = 2131232400;
	public static int ic_pie_restaurant_management = 2131232401;
	public static int ic_pie_restaurant_management_large = 2131232402;
	public static int ic_pie_restaurant_order = 2131232403;
	public static int ic_pie_restaurant_order_filled = 2131232404;
	public static int ic_pie_restaurant_order_filled_large = 2131232405;
	public static int ic_pie_restaurant_order_large = 2131232406;
	public static int ic_pie_restaurant_pick_up = 2131232407;
	public static int ic_pie_restaurant_pick_up_large = 2131232408;
	public static int ic_pie_restaurant_prepare = 2131232409;
	public static int ic_pie_restaurant_prepare_bag = 2131232410;
	public static int ic_pie_restaurant_prepare_bag_large = 2131232411;
	public static int ic_pie_restaurant_prepare_large = 2131232412;
	public static int ic_pie_restaurant_prepare_pause = 2131232413;
	public static int ic_pie_restaurant_prepare_pause_large = 2131232414;
	public static int ic_pie_restaurant_receipt = 2131232415;
	public static int ic_pie_restaurant_receipt_error = 2131232416;
	public static int ic_pie_restaurant_receipt_error_large = 2131232417;
	public static int ic_pie_restaurant_receipt_large = 2131232418;
	public static int ic_pie_restaurant_receipt_success = 2131232419;
	public static int ic_pie_restaurant_receipt_success_large = 2131232420;
	public static int ic_pie_restaurant_restaurant = 2131232421;
	public static int ic_pie_restaurant_restaurant_filled = 2131232422;
	public static int ic_pie_restaurant_restaurant_filled_large = 2131232423;
	public static int ic_pie_restaurant_restaurant_large = 2131232424;
	public static int ic_pie_restaurant_restaurant_menu = 2131232425;
	public static int ic_pie_restaurant_restaurant_menu_large = 2131232426;
	public static int ic_pie_restaurant_review = 2131232427;
	public static int ic_pie_restaurant_review_large = 2131232428;
	public static int ic_pie_restaurant_sign_closed = 2131232429;
	public static int ic_pie_restaurant_sign_closed_large = 2131232430;
	/**
	 * Three ribbon names in adjacent plain and _large pairs take 2131232431 to 2131232436.
	 */
	public static int ic_pie_ribbon_ribbon_heart = 2131232431;
	public static int ic_pie_ribbon_ribbon_heart_large = 2131232432;
	public static int ic_pie_ribbon_ribbon_star = 2131232433;
	public static int ic_pie_ribbon_ribbon_star_large = 2131232434;
	public static int ic_pie_ribbon_ribbon_success = 2131232435;
	public static int ic_pie_ribbon_ribbon_success_large = 2131232436;
	/**
	 * The 66 social fields, 2131232437 to 2131232502, make eleven stems of six fields each, stem
	 * after stem in listing order, so each stem starts six above the one before:
	 * ic_pie_social_android_circle at 2131232437, then the next stem at 2131232443.
	 */
	public static int ic_pie_social_android_circle = 2131232437;
	public static int ic_pie_social_android_circle_filled = 2131232438;
	public static int ic_pie_social_android_circle_filled_large = 2131232439;
	public static int ic_pie_social_android_circle_large = 2131232440;
	public static int ic_pie_social_android_static = 2131232441;
	public static int ic_pie_social_android_static_large = 2131232442;
	public static int ic_pie_social_apple = 2131232443;
	public static int ic_pie_social_apple_circle = 2131232444;
	public static int ic_pie_social_apple_circle_filled = 2131232445;
	public static int ic_pie_social_apple_circle_filled_large = 2131232446;
	public static int ic_pie_social_apple_circle_large = 2131232447;
	public static int ic_pie_social_apple_large = 2131232448;
	public static int ic_pie_social_blogger_circle = 2131232449;
	public static int ic_pie_social_blogger_circle_filled = 2131232450;
	public static int ic_pie_social_blogger_circle_filled_large = 2131232451;
	public static int ic_pie_social_blogger_circle_large = 2131232452;
	public static int ic_pie_social_blogger_static = 2131232453;
	public static int ic_pie_social_blogger_static_large = 2131232454;
	public static int ic_pie_social_facebook_circle = 2131232455;
	public static int ic_pie_social_facebook_circle_filled = 2131232456;
	public static int ic_pie_social_facebook_circle_filled_large = 2131232457;
	public static int ic_pie_social_facebook_circle_large = 2131232458;
	public static int ic_pie_social_facebook_static = 2131232459;
	public static int ic_pie_social_facebook_static_large = 2131232460;
	public static int ic_pie_social_google_circle = 2131232461;
	public static int ic_pie_social_google_circle_filled = 2131232462;
	public static int ic_pie_social_google_circle_filled_large = 2131232463;
	public static int ic_pie_social_google_circle_large = 2131232464;
	public static int ic_pie_social_google_static = 2131232465;
	public static int ic_pie_social_google_static_large = 2131232466;
	public static int ic_pie_social_instagram_circle = 2131232467;
	public static int ic_pie_social_instagram_circle_filled = 2131232468;
	public static int ic_pie_social_instagram_circle_filled_large = 2131232469;
	public static int ic_pie_social_instagram_circle_large = 2131232470;
	public static int ic_pie_social_instagram_static = 2131232471;
	public static int ic_pie_social_instagram_static_large = 2131232472;
	public static int ic_pie_social_linkedin_circle = 2131232473;
	public static int ic_pie_social_linkedin_circle_filled = 2131232474;
	public static int ic_pie_social_linkedin_circle_filled_large = 2131232475;
	public static int ic_pie_social_linkedin_circle_large = 2131232476;
	public static int ic_pie_social_linkedin_static = 2131232477;
	public static int ic_pie_social_linkedin_static_large = 2131232478;
	public static int ic_pie_social_microsoft_circle = 2131232479;
	public static int ic_pie_social_microsoft_circle_filled = 2131232480;
	public static int ic_pie_social_microsoft_circle_filled_large = 2131232481;
	public static int ic_pie_social_microsoft_circle_large = 2131232482;
	public static int ic_pie_social_microsoft_large_static = 2131232483;
	public static int ic_pie_social_microsoft_static = 2131232484;
	public static int ic_pie_social_pinterest_circle = 2131232485;
	public static int ic_pie_social_pinterest_circle_filled = 2131232486;
	public static int ic_pie_social_pinterest_circle_filled_large = 2131232487;
	public static int ic_pie_social_pinterest_circle_large = 2131232488;
	public static int ic_pie_social_pinterest_static = 2131232489;
	public static int ic_pie_social_pinterest_static_large = 2131232490;
	public static int ic_pie_social_twitter_circle = 2131232491;
	public static int ic_pie_social_twitter_circle_filled = 2131232492;
	public static int ic_pie_social_twitter_circle_filled_large = 2131232493;
	public static int ic_pie_social_twitter_circle_large = 2131232494;
	public static int ic_pie_social_twitter_static = 2131232495;
	public static int ic_pie_social_twitter_static_large = 2131232496;
	public static int ic_pie_social_youtube_circle = 2131232497;
	public static int ic_pie_social_youtube_circle_filled = 2131232498;
	public static int ic_pie_social_youtube_circle_filled_large = 2131232499;
	public static int ic_pie_social_youtube_circle_large = 2131232500;
	public static int ic_pie_social_youtube_static = 2131232501;
	public static int ic_pie_social_youtube_static_large = 2131232502;
	/**
	 * Ten stampcard fields, 2131232503 to 2131232512: percentage with its _large, then stampcard
	 * with a _10 set and _filled forms, which places ic_pie_stampcard_stampcard at 2131232505 and
	 * its _large at 2131232512, seven above.
	 */
	public static int ic_pie_stampcard_percentage = 2131232503;
	public static int ic_pie_stampcard_percentage_large = 2131232504;
	public static int ic_pie_stampcard_stampcard = 2131232505;
	public static int ic_pie_stampcard_stampcard_10 = 2131232506;
	public static int ic_pie_stampcard_stampcard_10_filled = 2131232507;
	public static int ic_pie_stampcard_stampcard_10_filled_large = 2131232508;
	public static int ic_pie_stampcard_stampcard_10_large = 2131232509;
	public static int ic_pie_stampcard_stampcard_filled = 2131232510;
	public static int ic_pie_stampcard_stampcard_filled_large = 2131232511;
	public static int ic_pie_stampcard_stampcard_large = 2131232512;
	/**
	 * Thirty technology fields, 2131232513 to 2131232542. Six names sit in adjacent plain and
	 * _large pairs; laptop has error, highlight and success variants split around laptop_large at
	 * 2131232530, phone has _filled and _off forms, and printer has _filled forms.
	 */
	public static int ic_pie_technology_at_symbol = 2131232513;
	public static int ic_pie_technology_at_symbol_large = 2131232514;
	public static int ic_pie_technology_atom = 2131232515;
	public static int ic_pie_technology_atom_large = 2131232516;
	public static int ic_pie_technology_battery = 2131232517;
	public static int ic_pie_technology_battery_large = 2131232518;
	public static int ic_pie_technology_bug = 2131232519;
	public static int ic_pie_technology_bug_large = 2131232520;
	public static int ic_pie_technology_fingerprint = 2131232521;
	public static int ic_pie_technology_fingerprint_large = 2131232522;
	public static int ic_pie_technology_google_voice = 2131232523;
	public static int ic_pie_technology_google_voice_large = 2131232524;
	public static int ic_pie_technology_laptop = 2131232525;
	public static int ic_pie_technology_laptop_error = 2131232526;
	public static int ic_pie_technology_laptop_error_large = 2131232527;
	public static int ic_pie_technology_laptop_highlight = 2131232528;
	public static int ic_pie_technology_laptop_highlight_large = 2131232529;
	public static int ic_pie_technology_laptop_large = 2131232530;
	public static int ic_pie_technology_laptop_success = 2131232531;
	public static int ic_pie_technology_laptop_success_large = 2131232532;
	public static int ic_pie_technology_phone = 2131232533;
	public static int ic_pie_technology_phone_filled = 2131232534;
	public static int ic_pie_technology_phone_filled_large = 2131232535;
	public static int ic_pie_technology_phone_large = 2131232536;
	public static int ic_pie_technology_phone_off = 2131232537;
	public static int ic_pie_technology_phone_off_large = 2131232538;
	public static int ic_pie_technology_printer = 2131232539;
	public static int ic_pie_technology_printer_filled = 2131232540;
	public static int ic_pie_technology_printer_filled_large = 2131232541;
	public static int ic_pie_technology_printer_large = 2131232542;
	/**
	 * Eight thumbs fields, 2131232543 to 2131232550: down and up each with plain, _filled,
	 * _filled_large and _large, so the plain up field starts four above the plain down field.
	 */
	public static int ic_pie_thumbs_thumbs_down = 2131232543;
	public static int ic_pie_thumbs_thumbs_down_filled = 2131232544;
	public static int ic_pie_thumbs_thumbs_down_filled_large = 2131232545;
	public static int ic_pie_thumbs_thumbs_down_large = 2131232546;
	public static int ic_pie_thumbs_thumbs_up = 2131232547;
	public static int ic_pie_thumbs_thumbs_up_filled = 2131232548;
	public static int ic_pie_thumbs_thumbs_up_filled_large = 2131232549;
	public static int ic_pie_thumbs_thumbs_up_large = 2131232550;
	/**
	 * Fourteen time fields, 2131232551 to 2131232564: clock with add, alert, filled and refresh
	 * variants, which puts ic_pie_time_clock at 2131232551 and its _large at 2131232558, then
	 * stopwatch with four forms at the end.
	 */
	public static int ic_pie_time_clock = 2131232551;
	public static int ic_pie_time_clock_add = 2131232552;
	public static int ic_pie_time_clock_add_large = 2131232553;
	public static int ic_pie_time_clock_alert = 2131232554;
	public static int ic_pie_time_clock_alert_large = 2131232555;
	public static int ic_pie_time_clock_filled = 2131232556;
	public static int ic_pie_time_clock_filled_large = 2131232557;
	public static int ic_pie_time_clock_large = 2131232558;
	public static int ic_pie_time_clock_refresh = 2131232559;
	public static int ic_pie_time_clock_refresh_large = 2131232560;
	public static int ic_pie_time_stopwatch = 2131232561;
	public static int ic_pie_time_stopwatch_filled = 2131232562;
	public static int ic_pie_time_stopwatch_filled_large = 2131232563;
	public static int ic_pie_time_stopwatch_large = 2131232564;
	/**
	 * Twenty-six travel_transport fields, 2131232565 to 2131232590, close the ic_pie_ block: bike
	 * and car have four fields each and the other nine names are adjacent plain and _large pairs.
	 */
	public static int ic_pie_travel_transport_bike = 2131232565;
	public static int ic_pie_travel_transport_bike_filled = 2131232566;
	public static int ic_pie_travel_transport_bike_filled_large = 2131232567;
	public static int ic_pie_travel_transport_bike_large = 2131232568;
	public static int ic_pie_travel_transport_car = 2131232569;
	public static int ic_pie_travel_transport_car_clock = 2131232570;
	public static int ic_pie_travel_transport_car_clock_large = 2131232571;
	public static int ic_pie_travel_transport_car_large = 2131232572;
	public static int ic_pie_travel_transport_dashboard = 2131232573;
	public static int ic_pie_travel_transport_dashboard_large = 2131232574;
	public static int ic_pie_travel_transport_driver_car = 2131232575;
	public static int ic_pie_travel_transport_driver_car_large = 2131232576;
	public static int ic_pie_travel_transport_driver_moped = 2131232577;
	public static int ic_pie_travel_transport_driver_moped_large = 2131232578;
	public static int ic_pie_travel_transport_helmet = 2131232579;
	public static int ic_pie_travel_transport_helmet_large = 2131232580;
	public static int ic_pie_travel_transport_moped = 2131232581;
	public static int ic_pie_travel_transport_moped_large = 2131232582;
	public static int ic_pie_travel_transport_plane = 2131232583;
	public static int ic_pie_travel_transport_plane_large = 2131232584;
	public static int ic_pie_travel_transport_rocket_ship = 2131232585;
	public static int ic_pie_travel_transport_rocket_ship_large = 2131232586;
	public static int ic_pie_travel_transport_walking = 2131232587;
	public static int ic_pie_travel_transport_walking_large = 2131232588;
	public static int ic_pie_travel_transport_world = 2131232589;
	/**
	 * Last field of the ic_pie_ block, at 2131232590; 2131232590 - 2131231315 = 1275 is its
	 * position counting from zero, matching the 1276 consecutive values the block holds.
	 */
	public static int ic_pie_travel_transport_world_large = 2131232590;
	/**
	 * ic_search_black_24 resumes the loose ic_ names at 2131232593, leaving 2131232591 and
	 * 2131232592 unused after the ic_pie_ block.
	 */
	public static int ic_search_black_24 = 2131232593;
	/**
	 * Six ic_star_ fields, 2131232596 to 2131232601, give large, medium and small sizes an empty
	 * and a full id each, on adjacent values with empty first. They are separate from the
	 * ratingbar_ fields near the end, whose values are 2131232958 to 2131232960.
	 */
	public static int ic_star_large_empty = 2131232596;
	public static int ic_star_large_full = 2131232597;
	public static int ic_star_medium_empty = 2131232598;
	public static int ic_star_medium_full = 2131232599;
	public static int ic_star_small_empty = 2131232600;
	public static int ic_star_small_full = 2131232601;
	/**
	 * ic_thumb_up_24px at 2131232604 is a different id from the ic_pie_thumbs_thumbs_up fields at
	 * 2131232547 to 2131232550; 2131232602 and 2131232603 are unused before it.
	 */
	public static int ic_thumb_up_24px = 2131232604;
	/**
	 * The 34 iconography_jet_ fields span 2131232608 to 2131232646, 39 numbers, so five are
	 * skipped: 2131232619, 2131232620, 2131232624, 2131232642 and 2131232643. Many names repeat an
	 * ic_jet_ or bg_jet_ name under this prefix but hold their own value, such as
	 * iconography_jet_brand_logo 2131232615 against ic_jet_brand_logo 2131231252, so changing the
	 * prefix changes the id.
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
	 * iconography_jet_reward_celebration at 2131232641 has no ic_jet_ field with the same suffix;
	 * the closest, ic_jet_celebrate_reward at 2131231256, has the two words the other way round,
	 * so swapping prefixes does not lead from one to the other.
	 */
	public static int iconography_jet_reward_celebration = 2131232641;
	public static int iconography_jet_something_went_wrong = 2131232644;
	public static int iconography_jet_sorry_3_for_mozzarella = 2131232645;
	public static int iconography_jet_unlocked_1_for_mozzarella = 2131232646;
	/**
	 * The 180 img_pie_ fields run without a gap from 2131232650 to 2131232829. Names carry a size
	 * word, and many exist in one size only: img_pie_bag_fees_1_large has no _small partner.
	 * Number suffixes skip without the values skipping, so img_pie_celebrate_4_large is 2131232674
	 * and the next field, img_pie_celebrate_6_large, is 2131232675.
	 */
	public static int img_pie_account_credit_small = 2131232650;
	public static int img_pie_add_logo_small = 2131232651;
	public static int img_pie_age_verification_large = 2131232652;
	public static int img_pie_announcement_1_large = 2131232653;
	public static int img_pie_announcement_1_small = 2131232654;
	public static int img_pie_announcement_2_large = 2131232655;
	public static int img_pie_app_down_1_large = 2131232656;
	public static int img_pie_app_down_1_small = 2131232657;
	public static int img_pie_app_down_2_large = 2131232658;
	public static int img_pie_awaiting_order_confirmation_1_small = 2131232659;
	public static int img_pie_awaiting_order_confirmation_2_small = 2131232660;
	public static int img_pie_back_soon_1_small = 2131232661;
	public static int img_pie_bag_fees_1_large = 2131232662;
	public static int img_pie_bank_details_large = 2131232663;
	public static int img_pie_budget_small = 2131232664;
	public static int img_pie_camera_small = 2131232665;
	public static int img_pie_cancel_payment_small = 2131232666;
	public static int img_pie_cancelled_order_1_small = 2131232667;
	public static int img_pie_cancelled_order_2_small = 2131232668;
	public static int img_pie_cancelled_small = 2131232669;
	public static int img_pie_celebrate_1_large = 2131232670;
	public static int img_pie_celebrate_1_small = 2131232671;
	public static int img_pie_celebrate_2_large = 2131232672;
	public static int img_pie_celebrate_3_large = 2131232673;
	public static int img_pie_celebrate_4_large = 2131232674;
	public static int img_pie_celebrate_6_large = 2131232675;
	public static int img_pie_celebrate_7_large = 2131232676;
	public static int img_pie_chef_chopping_1_small = 2131232677;
	public static int img_pie_chef_cooking_1_large = 2131232678;
	public static int img_pie_chef_cooking_meal_1_small = 2131232679;
	public static int img_pie_chef_getting_order_1_small = 2131232680;
	public static int img_pie_chef_getting_order_2_small = 2131232681;
	public static int img_pie_chef_holding_bags_1_large = 2131232682;
	public static int img_pie_chef_holding_bags_1_small = 2131232683;
	/**
	 * The b forms are separate ids listed right after the matching numbered _small field:
	 * img_pie_chef_holding_bags_1_small is 2131232683 and img_pie_chef_holding_bags_1b_small
	 * 2131232684.
	 */
	public static int img_pie_chef_holding_bags_1b_small = 2131232684;
	public static int img_pie_chef_holding_bags_2_large = 2131232685;
	public static int img_pie_chef_holding_bags_2_small = 2131232686;
	public static int img_pie_chef_holding_bags_2b_small = 2131232687;
	public static int img_pie_chef_holding_bags_3_large = 2131232688;
	public static int img_pie_chef_holding_bags_with_facemask_1_large = 2131232689;
	public static int img_pie_chef_holding_bags_with_facemask_2_large = 2131232690;
	public static int img_pie_chef_holding_bags_with_facemask_3_large = 2131232691;
	public static int img_pie_chef_using_orderpad_1_large = 2131232692;
	public static int img_pie_chef_using_orderpad_1_small = 2131232693;
	public static int img_pie_chef_using_orderpad_2_large = 2131232694;
	public static int img_pie_chef_using_orderpad_2_small = 2131232695;
	public static int img_pie_chef_using_orderpad_3_large = 2131232696;
	public static int img_pie_closed_1_large = 2131232697;
	public static int img_pie_closed_2_large = 2131232698;
	public static int img_pie_commission_small = 2131232699;
	public static int img_pie_communicate_1_large = 2131232700;
	public static int img_pie_communicate_1_small = 2131232701;
	public static int img_pie_communicate_2_large = 2131232702;
	public static int img_pie_communicate_2_small = 2131232703;
	public static int img_pie_communicate_3_large = 2131232704;
	public static int img_pie_compulsory_fields_small = 2131232705;
	public static int img_pie_cookie_policy_large = 2131232706;
	public static int img_pie_courier_on_moped_1_large = 2131232707;
	public static int img_pie_courier_on_moped_2_large = 2131232708;
	public static int img_pie_courier_using_app_1_large = 2131232709;
	public static int img_pie_courier_using_app_1_small = 2131232710;
	public static int img_pie_courier_using_app_1b_small = 2131232711;
	public static int img_pie_courier_using_app_2_large = 2131232712;
	public static int img_pie_courier_using_app_2_small = 2131232713;
	public static int img_pie_courier_using_app_2b_small = 2131232714;
	public static int img_pie_courier_using_app_3_large = 2131232715;
	public static int img_pie_courier_using_app_3_small = 2131232716;
	public static int img_pie_courier_using_app_3b_small = 2131232717;
	public static int img_pie_courier_using_app_4_large = 2131232718;
	public static int img_pie_courier_using_app_5_large = 2131232719;
	public static int img_pie_customer_getting_notification_1_large = 2131232720;
	public static int img_pie_customer_getting_notification_2_large = 2131232721;
	public static int img_pie_customer_getting_notification_4_large = 2131232722;
	public static int img_pie_customer_getting_notification_5_large = 2131232723;
	public static int img_pie_customer_notification_3_large = 2131232724;
	public static int img_pie_customer_waiting_for_food_1_large = 2131232725;
	public static int img_pie_cvv_3_small = 2131232726;
	public static int img_pie_cvv_4_small = 2131232727;
	public static int img_pie_delivery_area_1_large = 2131232728;
	public static int img_pie_delivery_area_1_small = 2131232729;
	public static int img_pie_delivery_area_2_large = 2131232730;
	public static int img_pie_dine_in_large = 2131232731;
	public static int img_pie_do_not_cook_large = 2131232732;
	public static int img_pie_dob_large = 2131232733;
	public static int img_pie_documents_large = 2131232734;
	public static int img_pie_dollar_small = 2131232735;
	public static int img_pie_error_sorry_1_large = 2131232736;
	public static int img_pie_error_sorry_1_small = 2131232737;
	public static int img_pie_error_sorry_2_large = 2131232738;
	public static int img_pie_error_sorry_2_small = 2131232739;
	public static int img_pie_error_sorry_3_large = 2131232740;
	public static int img_pie_error_sorry_4_large = 2131232741;
	public static int img_pie_euro_small = 2131232742;
	public static int img_pie_flustered_1_large = 2131232743;
	public static int img_pie_flustered_1_small = 2131232744;
	public static int img_pie_food_rating_small = 2131232745;
	public static int img_pie_food_small = 2131232746;
	public static int img_pie_getting_more_orders_1_large = 2131232747;
	public static int img_pie_goodbye_large = 2131232748;
	public static int img_pie_group_ordering_large = 2131232749;
	public static int img_pie_help_small = 2131232750;
	public static int img_pie_jet_help_2_large = 2131232751;
	public static int img_pie_jet_help_2_small = 2131232752;
	public static int img_pie_jet_help_large = 2131232753;
	public static int img_pie_jet_open_source_small = 2131232754;
	public static int img_pie_jet_sorry_3_small = 2131232755;
	public static int img_pie_lanralia_small = 2131232756;
	public static int img_pie_lev_small = 2131232757;
	public static int img_pie_locked_1_large = 2131232758;
	public static int img_pie_locked_1_small = 2131232759;
	public static int img_pie_looking_1_large = 2131232760;
	public static int img_pie_looking_1_small = 2131232761;
	public static int img_pie_looking_2_large = 2131232762;
	public static int img_pie_looking_2_small = 2131232763;
	public static int img_pie_looking_3_small = 2131232764;
	public static int img_pie_managing_reviews_large = 2131232765;
	public static int img_pie_menu_created_small = 2131232766;
	public static int img_pie_missing_item_1_large = 2131232767;
	public static int img_pie_missing_item_1_small = 2131232768;
	public static int img_pie_missing_item_1b_small = 2131232769;
	public static int img_pie_missing_item_2_large = 2131232770;
	public static int img_pie_missing_item_3_large = 2131232771;
	public static int img_pie_no_orders_large = 2131232772;
	public static int img_pie_not_on_menu_large = 2131232773;
	public static int img_pie_not_on_menu_small = 2131232774;
	public static int img_pie_offers_1_large = 2131232775;
	public static int img_pie_offers_2_large = 2131232776;
	public static int img_pie_offers_3_large = 2131232777;
	public static int img_pie_open_sign_1_large = 2131232778;
	public static int img_pie_order_being_cooked_large = 2131232779;
	public static int img_pie_order_cancelled_large = 2131232780;
	public static int img_pie_order_confirmation_1_small = 2131232781;
	public static int img_pie_order_done_1_large = 2131232782;
	public static int img_pie_order_done_2_thankyou_1_large = 2131232783;
	public static int img_pie_order_done_3_thankyou_2_large = 2131232784;
	public static int img_pie_order_done_4_large = 2131232785;
	public static int img_pie_order_history_large = 2131232786;
	public static int img_pie_order_not_ready_to_cook_large = 2131232787;
	public static int img_pie_order_on_its_way_1_small = 2131232788;
	public static int img_pie_order_on_its_way_1b_small = 2131232789;
	public static int img_pie_order_on_its_way_2_small = 2131232790;
	public static int img_pie_order_on_its_way_3_small = 2131232791;
	public static int img_pie_order_time_large = 2131232792;
	public static int img_pie_orderpad_adjustments_large = 2131232793;
	public static int img_pie_orderpad_business_adjustments_large = 2131232794;
	public static int img_pie_orderpad_intro_large = 2131232795;
	public static int img_pie_orderpad_process_an_order_large = 2131232796;
	public static int img_pie_orderpad_set_up_large = 2131232797;
	public static int img_pie_orderpad_small = 2131232798;
	public static int img_pie_out_for_delivery_1_large = 2131232799;
	public static int img_pie_out_for_delivery_2_large = 2131232800;
	/**
	 * These two fields end with a colour word after the size, at 2131232801 and 2131232802, so the
	 * size word is not always the last part of an img_pie_ name.
	 */
	public static int img_pie_pay_with_card_small_blue = 2131232801;
	public static int img_pie_pay_with_card_small_yellow = 2131232802;
	public static int img_pie_pay_with_mobile_small = 2131232803;
	public static int img_pie_pencil_small = 2131232804;
	public static int img_pie_performance_score_small = 2131232805;
	public static int img_pie_points_small = 2131232806;
	public static int img_pie_pound_small = 2131232807;
	public static int img_pie_preparing_your_order_1_small = 2131232808;
	public static int img_pie_preparing_your_order_2_small = 2131232809;
	public static int img_pie_preparing_your_order_3_small = 2131232810;
	public static int img_pie_preparing_your_order_4_small = 2131232811;
	public static int img_pie_promoted_placement_1_large = 2131232812;
	public static int img_pie_promoted_placement_1_small = 2131232813;
	public static int img_pie_restaurant_business_large = 2131232814;
	public static int img_pie_restaurant_business_small = 2131232815;
	public static int img_pie_restaurant_invoices_large = 2131232816;
	public static int img_pie_restaurant_using_partner_center_large = 2131232817;
	public static int img_pie_schedule_small = 2131232818;
	public static int img_pie_serving_dine_in_large = 2131232819;
	public static int img_pie_something_went_wrong_2_large = 2131232820;
	public static int img_pie_tellenia_large = 2131232821;
	public static int img_pie_tellenia_small = 2131232822;
	public static int img_pie_timeout_small = 2131232823;
	public static int img_pie_unlocked_1_large = 2131232824;
	public static int img_pie_unlocked_1_small = 2131232825;
	public static int img_pie_voucher_small = 2131232826;
	public static int img_pie_you_are_next_large = 2131232827;
	public static int img_pie_you_can_track_order_1_small = 2131232828;
	public static int img_pie_you_can_track_order_2_small = 2131232829;
	/**
	 * Seven jet_ fields lie between 2131232835 and 2131232847 with gaps: 2131232837 and the five
	 * numbers 2131232841 to 2131232845 are unused. The three jet_logo_ fields are distinct from
	 * both the ic_jet_logo_full_ and iconography_jet_logo_full_ sets.
	 */
	public static int jet_caretdown_large = 2131232835;
	public static int jet_internal_navigation_view_background = 2131232836;
	public static int jet_logo_just_eat = 2131232838;
	public static int jet_logo_lieferando = 2131232839;
	public static int jet_logo_menulog = 2131232840;
	public static int jet_network_connection_error = 2131232846;
	public static int jet_restaurant_illustration = 2131232847;
	/**
	 * The eleven m3_ fields take 2131232851 to 2131232861, and the material_ fields continue from
	 * 2131232862 without a gap, so the two prefixes share one run of 21 values.
	 * m3_avd_hide_password and m3_password_eye are ids separate from avd_hide_password and
	 * design_password_eye near the top of the class.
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
	/**
	 * Ten material_ fields take 2131232862 to 2131232871; after them the 14 numbers 2131232872 to
	 * 2131232885 are unused before the mtrl_ run starts.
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
	/**
	 * The 37 mtrl_ fields run from 2131232886 to 2131232922, and navigation_empty_icon and the
	 * notification fields continue the run to 2131232936 with no gap, 51 values in all.
	 * mtrl_bottomsheet_drag_handle is a separate id from m3_bottom_sheet_drag_handle.
	 */
	public static int mtrl_bottomsheet_drag_handle = 2131232886;
	/**
	 * Ten mtrl_checkbox_button fields, 2131232887 to 2131232896, give the button, its icon and
	 * each listed pairing of checked, unchecked and indeterminate their own ids; nothing here
	 * derives one pairing's id from another.
	 */
	public static int mtrl_checkbox_button = 2131232887;
	public static int mtrl_checkbox_button_checked_unchecked = 2131232888;
	public static int mtrl_checkbox_button_icon = 2131232889;
	public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232890;
	public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232891;
	public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232892;
	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232893;
	public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232894;
	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232895;
	public static int mtrl_checkbox_button_unchecked_checked = 2131232896;
	/**
	 * mtrl_dialog_background at 2131232897 is a different id from abc_dialog_material_background
	 * at 2131230934, so the two dialog backgrounds are chosen by field, not by value.
	 */
	public static int mtrl_dialog_background = 2131232897;
	public static int mtrl_dropdown_arrow = 2131232898;
	public static int mtrl_ic_arrow_drop_down = 2131232899;
	public static int mtrl_ic_arrow_drop_up = 2131232900;
	public static int mtrl_ic_cancel = 2131232901;
	public static int mtrl_ic_check_mark = 2131232902;
	public static int mtrl_ic_checkbox_checked = 2131232903;
	public static int mtrl_ic_checkbox_unchecked = 2131232904;
	public static int mtrl_ic_error = 2131232905;
	public static int mtrl_ic_indeterminate = 2131232906;
	public static int mtrl_navigation_bar_item_background = 2131232907;
	public static int mtrl_popupmenu_background = 2131232908;
	public static int mtrl_popupmenu_background_overlay = 2131232909;
	/**
	 * Ten mtrl_switch_thumb fields, 2131232910 to 2131232919, cover the plain thumb and
	 * combinations of checked, unchecked and pressed; each combination is its own consecutive
	 * value.
	 */
	public static int mtrl_switch_thumb = 2131232910;
	public static int mtrl_switch_thumb_checked = 2131232911;
	public static int mtrl_switch_thumb_checked_pressed = 2131232912;
	public static int mtrl_switch_thumb_checked_unchecked = 2131232913;
	public static int mtrl_switch_thumb_pressed = 2131232914;
	public static int mtrl_switch_thumb_pressed_checked = 2131232915;
	public static int mtrl_switch_thumb_pressed_unchecked = 2131232916;
	public static int mtrl_switch_thumb_unchecked = 2131232917;
	public static int mtrl_switch_thumb_unchecked_checked = 2131232918;
	public static int mtrl_switch_thumb_unchecked_pressed = 2131232919;
	/**
	 * mtrl_switch_track and mtrl_switch_track_decoration, 2131232920 and 2131232921, follow the
	 * thumb fields directly, so a switch's track and thumb take different fields.
	 */
	public static int mtrl_switch_track = 2131232920;
	public static int mtrl_switch_track_decoration = 2131232921;
	public static int mtrl_tabs_default_indicator = 2131232922;
	/**
	 * navigation_empty_icon, 2131232923, directly follows mtrl_tabs_default_indicator at
	 * 2131232922.
	 */
	public static int navigation_empty_icon = 2131232923;
	/**
	 * Twelve notification_ fields and notify_panel_notification_icon_bg take the 13 consecutive
	 * values 2131232924 to 2131232936; notification_bg with its low, normal and pressed variants
	 * makes six of them, each its own id.
	 */
	public static int notification_action_background = 2131232924;
	public static int notification_bg = 2131232925;
	public static int notification_bg_low = 2131232926;
	public static int notification_bg_low_normal = 2131232927;
	public static int notification_bg_low_pressed = 2131232928;
	public static int notification_bg_normal = 2131232929;
	public static int notification_bg_normal_pressed = 2131232930;
	public static int notification_icon_background = 2131232931;
	public static int notification_oversize_large_icon_bg = 2131232932;
	public static int notification_template_icon_bg = 2131232933;
	public static int notification_template_icon_low_bg = 2131232934;
	public static int notification_tile_bg = 2131232935;
	public static int notify_panel_notification_icon_bg = 2131232936;
	/**
	 * preference_list_divider_material at 2131232957 comes after the 20 unused numbers 2131232937
	 * to 2131232956; it is a separate id from abc_list_divider_material at 2131230951.
	 */
	public static int preference_list_divider_material = 2131232957;
	/**
	 * The three ratingbar_ sizes take 2131232958 to 2131232960 in the order large, medium, small.
	 */
	public static int ratingbar_large = 2131232958;
	public static int ratingbar_medium = 2131232959;
	public static int ratingbar_small = 2131232960;
	/**
	 * snackbar_background and spinner_bg sit on adjacent values, 2131232982 and 2131232983, after
	 * the 21 unused numbers 2131232961 to 2131232981.
	 */
	public static int snackbar_background = 2131232982;
	public static int spinner_bg = 2131232983;
	/**
	 * test_level_drawable holds 2131232988, with 2131232984 to 2131232987 unused before it and
	 * 2131232989 unused after it.
	 */
	public static int test_level_drawable = 2131232988;
	/**
	 * The two tooltip frames close the class at 2131232990 and 2131232991, the largest value here.
	 * 2131232991 - 2131230915 = 2076, so the 1737 fields spread over 2077 numbers and 340 of those
	 * belong to no field.
	 */
	public static int tooltip_frame_dark = 2131232990;
	public static int tooltip_frame_light = 2131232991;
}
