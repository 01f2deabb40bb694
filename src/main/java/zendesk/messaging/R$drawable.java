/*
 * Maps drawable names to the int IDs that Android resource lookups take, one public static field
 * per drawable, so Java code can name a drawable by field instead of by raw number. Each value
 * puts 0x7f08 in its upper half and an entry index in its lower half, following Android's package,
 * type and entry layout for resource IDs. The fields are listed in name order, and every value is
 * larger than the one before it, so no two fields share an ID. Nothing here runs any logic: the
 * class only holds values that other code reads.
 */
package zendesk.messaging;

/**
 * Declared final, so no subclass can add or hide IDs. All of its state is the static fields below,
 * so the one shared copy of each value belongs to the class itself and not to any instance.
 */
public final class R$drawable {
  /**
   * These fields are static but not final, so Java does not treat them as compile-time constants.
   * A caller's reference is not copied into that caller's bytecode as a literal; each read fetches
   * the current value from this class at run time. Any code that assigned a new value to a field
   * would change every later read of that field.
   */
  public static int abc_ab_share_pack_mtrl_alpha=0x7f0800c3;

  /**
   * Inside this first run the entries rise by exactly one per field. For example, 0x7f0800c3 is
   * followed by 0x7f0800c4, and the run ends at 0x7f080111. That gives 0x111 - 0xc3 + 1 = 79
   * consecutive IDs with no gaps.
   */
  public static int abc_action_bar_item_background_material=0x7f0800c4;

  public static int abc_btn_borderless_material=0x7f0800c5;

  public static int abc_btn_check_material=0x7f0800c6;

  public static int abc_btn_check_material_anim=0x7f0800c7;

  public static int abc_btn_check_to_on_mtrl_000=0x7f0800c8;

  public static int abc_btn_check_to_on_mtrl_015=0x7f0800c9;

  public static int abc_btn_colored_material=0x7f0800ca;

  public static int abc_btn_default_mtrl_shape=0x7f0800cb;

  public static int abc_btn_radio_material=0x7f0800cc;

  public static int abc_btn_radio_material_anim=0x7f0800cd;

  public static int abc_btn_radio_to_on_mtrl_000=0x7f0800ce;

  public static int abc_btn_radio_to_on_mtrl_015=0x7f0800cf;

  /**
   * Going from 0x7f0800cf to 0x7f0800d0 carries into the next hex digit, yet it is still a step of
   * one. Read these values as plain integers, not as strings of digits.
   */
  public static int abc_btn_switch_to_on_mtrl_00001=0x7f0800d0;

  public static int abc_btn_switch_to_on_mtrl_00012=0x7f0800d1;

  public static int abc_cab_background_internal_bg=0x7f0800d2;

  public static int abc_cab_background_top_material=0x7f0800d3;

  public static int abc_cab_background_top_mtrl_alpha=0x7f0800d4;

  public static int abc_control_background_material=0x7f0800d5;

  public static int abc_dialog_material_background=0x7f0800d6;

  public static int abc_edit_text_material=0x7f0800d7;

  public static int abc_ic_ab_back_material=0x7f0800d8;

  public static int abc_ic_arrow_drop_right_black_24dp=0x7f0800d9;

  public static int abc_ic_clear_material=0x7f0800da;

  public static int abc_ic_commit_search_api_mtrl_alpha=0x7f0800db;

  public static int abc_ic_go_search_api_material=0x7f0800dc;

  public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f0800dd;

  public static int abc_ic_menu_cut_mtrl_alpha=0x7f0800de;

  public static int abc_ic_menu_overflow_material=0x7f0800df;

  public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f0800e0;

  public static int abc_ic_menu_selectall_mtrl_alpha=0x7f0800e1;

  public static int abc_ic_menu_share_mtrl_alpha=0x7f0800e2;

  public static int abc_ic_search_api_material=0x7f0800e3;

  public static int abc_ic_voice_search_api_material=0x7f0800e4;

  public static int abc_item_background_holo_dark=0x7f0800e5;

  public static int abc_item_background_holo_light=0x7f0800e6;

  public static int abc_list_divider_material=0x7f0800e7;

  public static int abc_list_divider_mtrl_alpha=0x7f0800e8;

  public static int abc_list_focused_holo=0x7f0800e9;

  public static int abc_list_longpressed_holo=0x7f0800ea;

  public static int abc_list_pressed_holo_dark=0x7f0800eb;

  public static int abc_list_pressed_holo_light=0x7f0800ec;

  public static int abc_list_selector_background_transition_holo_dark=0x7f0800ed;

  public static int abc_list_selector_background_transition_holo_light=0x7f0800ee;

  public static int abc_list_selector_disabled_holo_dark=0x7f0800ef;

  public static int abc_list_selector_disabled_holo_light=0x7f0800f0;

  public static int abc_list_selector_holo_dark=0x7f0800f1;

  public static int abc_list_selector_holo_light=0x7f0800f2;

  public static int abc_menu_hardkey_panel_mtrl_mult=0x7f0800f3;

  public static int abc_popup_background_mtrl_mult=0x7f0800f4;

  public static int abc_ratingbar_indicator_material=0x7f0800f5;

  public static int abc_ratingbar_material=0x7f0800f6;

  public static int abc_ratingbar_small_material=0x7f0800f7;

  public static int abc_scrubber_control_off_mtrl_alpha=0x7f0800f8;

  public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f0800f9;

  public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f0800fa;

  public static int abc_scrubber_primary_mtrl_alpha=0x7f0800fb;

  public static int abc_scrubber_track_mtrl_alpha=0x7f0800fc;

  public static int abc_seekbar_thumb_material=0x7f0800fd;

  public static int abc_seekbar_tick_mark_material=0x7f0800fe;

  public static int abc_seekbar_track_material=0x7f0800ff;

  /**
   * Here the lower half passes 0x00ff and becomes 0x0100, so the value gains a third significant
   * hex digit. The 0x7f08 upper half stays the same.
   */
  public static int abc_spinner_mtrl_am_alpha=0x7f080100;

  public static int abc_spinner_textfield_background_material=0x7f080101;

  public static int abc_star_black_48dp=0x7f080102;

  public static int abc_star_half_black_48dp=0x7f080103;

  public static int abc_switch_thumb_material=0x7f080104;

  public static int abc_switch_track_mtrl_alpha=0x7f080105;

  public static int abc_tab_indicator_material=0x7f080106;

  public static int abc_tab_indicator_mtrl_alpha=0x7f080107;

  public static int abc_text_cursor_material=0x7f080108;

  public static int abc_text_select_handle_left_mtrl=0x7f080109;

  public static int abc_text_select_handle_middle_mtrl=0x7f08010a;

  public static int abc_text_select_handle_right_mtrl=0x7f08010b;

  public static int abc_textfield_activated_mtrl_alpha=0x7f08010c;

  public static int abc_textfield_default_mtrl_alpha=0x7f08010d;

  public static int abc_textfield_search_activated_mtrl_alpha=0x7f08010e;

  public static int abc_textfield_search_default_mtrl_alpha=0x7f08010f;

  public static int abc_textfield_search_material=0x7f080110;

  public static int abc_vector_test=0x7f080111;

  /**
   * The sequence is not contiguous across prefix groups. From 0x7f080111 to 0x7f080162 the jump is
   * 0x51, or 81. An ID therefore cannot be found by adding an offset to another field's value; it
   * has to be read from its own field.
   */
  public static int avd_hide_password=0x7f080162;

  public static int avd_show_password=0x7f080163;

  /**
   * Another gap: 0x7f080163 to 0x7f08018d is a step of 42. The four IDs from here on are
   * consecutive only in pairs, since 0x190 is followed by 0x19a.
   */
  public static int btn_checkbox_checked_mtrl=0x7f08018d;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08018e;

  public static int btn_checkbox_unchecked_mtrl=0x7f08018f;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080190;

  public static int btn_radio_off_mtrl=0x7f08019a;

  public static int btn_radio_off_to_on_mtrl_animation=0x7f08019b;

  public static int btn_radio_on_mtrl=0x7f08019c;

  public static int btn_radio_on_to_off_mtrl_animation=0x7f08019d;

  /**
   * A step of 48 from 0x7f08019d leads into a run of 19 consecutive IDs, 0x1cd through 0x1df.
   */
  public static int common_full_open_on_phone=0x7f0801cd;

  public static int common_google_signin_btn_icon_dark=0x7f0801ce;

  public static int common_google_signin_btn_icon_dark_focused=0x7f0801cf;

  public static int common_google_signin_btn_icon_dark_normal=0x7f0801d0;

  public static int common_google_signin_btn_icon_dark_normal_background=0x7f0801d1;

  public static int common_google_signin_btn_icon_disabled=0x7f0801d2;

  public static int common_google_signin_btn_icon_light=0x7f0801d3;

  public static int common_google_signin_btn_icon_light_focused=0x7f0801d4;

  public static int common_google_signin_btn_icon_light_normal=0x7f0801d5;

  public static int common_google_signin_btn_icon_light_normal_background=0x7f0801d6;

  public static int common_google_signin_btn_text_dark=0x7f0801d7;

  public static int common_google_signin_btn_text_dark_focused=0x7f0801d8;

  public static int common_google_signin_btn_text_dark_normal=0x7f0801d9;

  public static int common_google_signin_btn_text_dark_normal_background=0x7f0801da;

  public static int common_google_signin_btn_text_disabled=0x7f0801db;

  public static int common_google_signin_btn_text_light=0x7f0801dc;

  public static int common_google_signin_btn_text_light_focused=0x7f0801dd;

  public static int common_google_signin_btn_text_light_normal=0x7f0801de;

  public static int common_google_signin_btn_text_light_normal_background=0x7f0801df;

  /**
   * The jump from 0x7f0801df to 0x7f0801e6 is 7. The five IDs that follow, up to 0x1ea, are
   * contiguous.
   */
  public static int design_fab_background=0x7f0801e6;

  public static int design_ic_visibility=0x7f0801e7;

  public static int design_ic_visibility_off=0x7f0801e8;

  public static int design_password_eye=0x7f0801e9;

  public static int design_snackbar_background=0x7f0801ea;

  public static int googleg_disabled_color_18=0x7f0801f1;

  public static int googleg_standard_color_18=0x7f0801f2;

  /**
   * The values here are spread out: 0x1f2 to 0x20b is 25, and 0x20b to 0x232 is 39. Each field
   * still holds a distinct, ascending value.
   */
  public static int ic_clock_black_24dp=0x7f08020b;

  public static int ic_keyboard_black_24dp=0x7f080232;

  public static int ic_mtrl_checked_circle=0x7f08024e;

  public static int ic_mtrl_chip_checked_black=0x7f08024f;

  public static int ic_mtrl_chip_checked_circle=0x7f080250;

  public static int ic_mtrl_chip_close_circle=0x7f080251;

  /**
   * This is the largest jump in the list. It goes from 0x7f080251 to 0x7f08085e, a difference of
   * 0x60d, or 1549. Code that scans or compares ranges of drawable IDs must not assume they are
   * dense.
   */
  public static int material_cursor_drawable=0x7f08085e;

  public static int material_ic_calendar_black_24dp=0x7f08085f;

  public static int material_ic_clear_black_24dp=0x7f080860;

  public static int material_ic_edit_black_24dp=0x7f080861;

  public static int material_ic_keyboard_arrow_left_black_24dp=0x7f080862;

  public static int material_ic_keyboard_arrow_next_black_24dp=0x7f080863;

  public static int material_ic_keyboard_arrow_previous_black_24dp=0x7f080864;

  public static int material_ic_keyboard_arrow_right_black_24dp=0x7f080865;

  public static int material_ic_menu_arrow_down_black_24dp=0x7f080866;

  public static int material_ic_menu_arrow_up_black_24dp=0x7f080867;

  /**
   * The step from 0x7f080867 to 0x7f080881 is 26.
   */
  public static int mtrl_dialog_background=0x7f080881;

  public static int mtrl_dropdown_arrow=0x7f080882;

  public static int mtrl_ic_arrow_drop_down=0x7f080883;

  public static int mtrl_ic_arrow_drop_up=0x7f080884;

  public static int mtrl_ic_cancel=0x7f080885;

  /**
   * 0x7f080885 is followed by 0x7f080889, a step of 4, so three index values in between belong to
   * none of these fields. The next step to 0x88c is 3.
   */
  public static int mtrl_ic_error=0x7f080889;

  public static int mtrl_popupmenu_background=0x7f08088c;

  public static int mtrl_tabs_default_indicator=0x7f08089a;

  public static int navigation_empty_icon=0x7f08089b;

  public static int notification_action_background=0x7f08089c;

  public static int notification_bg=0x7f08089d;

  public static int notification_bg_low=0x7f08089e;

  public static int notification_bg_low_normal=0x7f08089f;

  public static int notification_bg_low_pressed=0x7f0808a0;

  public static int notification_bg_normal=0x7f0808a1;

  public static int notification_bg_normal_pressed=0x7f0808a2;

  public static int notification_icon_background=0x7f0808a3;

  /**
   * Only one index, 0x8a4, is skipped between 0x7f0808a3 and this value.
   */
  public static int notification_template_icon_bg=0x7f0808a5;

  public static int notification_template_icon_low_bg=0x7f0808a6;

  public static int notification_tile_bg=0x7f0808a7;

  public static int notify_panel_notification_icon_bg=0x7f0808a8;

  /**
   * Another wide step, 0x8a8 to 0x8dc, a difference of 52. After it, 0x8dd is skipped before
   * 0x8de.
   */
  public static int test_level_drawable=0x7f0808dc;

  public static int tooltip_frame_dark=0x7f0808de;

  public static int tooltip_frame_light=0x7f0808df;

  /**
   * The step from 0x7f0808df to 0x7f08090f is 48.
   */
  public static int zma_default_notification_icon=0x7f08090f;

  /**
   * The final group begins with a step of 32 from 0x90f and then runs without gaps. The 42 fields
   * from here to the end hold 0x7f08092f through 0x7f080958, and 0x958 - 0x92f + 1 = 42.
   */
  public static int zuia_animation_loading_juggle=0x7f08092f;

  public static int zuia_animation_typing_indicator=0x7f080930;

  public static int zuia_attachment_button_background=0x7f080931;

  public static int zuia_avatar_circular_background=0x7f080932;

  public static int zuia_avatar_default=0x7f080933;

  public static int zuia_conversation_avatar_default=0x7f080934;

  public static int zuia_conversations_unread_messages_cell_shape=0x7f080935;

  public static int zuia_cursor_background=0x7f080936;

  public static int zuia_ic_arrow_back=0x7f080937;

  public static int zuia_ic_attach=0x7f080938;

  public static int zuia_ic_camera=0x7f080939;

  public static int zuia_ic_carousel_button_circle=0x7f08093a;

  public static int zuia_ic_carousel_button_ripple=0x7f08093b;

  public static int zuia_ic_carousel_cell_action_disabled=0x7f08093c;

  public static int zuia_ic_carousel_cell_action_ripple=0x7f08093d;

  public static int zuia_ic_carousel_cell_border_shape=0x7f08093e;

  public static int zuia_ic_carousel_next_arrow=0x7f08093f;

  public static int zuia_ic_carousel_prev_arrow=0x7f080940;

  public static int zuia_ic_file=0x7f080941;

  public static int zuia_ic_gallery=0x7f080942;

  public static int zuia_ic_send=0x7f080943;

  /**
   * The shape IDs in this group run in name order: inbound before outbound, and middle before
   * single. An entry's position in the list says nothing about how it is drawn.
   */
  public static int zuia_image_cell_message_inbound_shape_middle=0x7f080944;

  public static int zuia_image_cell_message_inbound_shape_single=0x7f080945;

  public static int zuia_image_cell_message_outbound_shape_middle=0x7f080946;

  public static int zuia_image_cell_message_outbound_shape_single=0x7f080947;

  public static int zuia_message_cell_inbound_shape_bottom=0x7f080948;

  public static int zuia_message_cell_inbound_shape_middle=0x7f080949;

  public static int zuia_message_cell_inbound_shape_single=0x7f08094a;

  public static int zuia_message_cell_inbound_shape_top=0x7f08094b;

  public static int zuia_message_cell_outbound_shape_bottom=0x7f08094c;

  public static int zuia_message_cell_outbound_shape_middle=0x7f08094d;

  public static int zuia_message_cell_outbound_shape_single=0x7f08094e;

  public static int zuia_message_cell_outbound_shape_top=0x7f08094f;

  /**
   * Each of these four status IDs is its own field. Choosing among them is left to code that reads
   * this class; no logic here links them.
   */
  public static int zuia_message_status_inbound=0x7f080950;

  public static int zuia_message_status_outbound_failed=0x7f080951;

  public static int zuia_message_status_outbound_sending=0x7f080952;

  public static int zuia_message_status_outbound_sent=0x7f080953;

  public static int zuia_quick_reply_option_background=0x7f080954;

  public static int zuia_reload_icon=0x7f080955;

  public static int zuia_retry_image=0x7f080956;

  public static int zuia_skeleton_loader_inbound=0x7f080957;

  /**
   * This is the last and highest ID in the class, 0x7f080958. Every field above holds a smaller
   * value.
   */
  public static int zuia_skeleton_loader_outbound=0x7f080958;

  /**
   * A public no-argument constructor with an empty body. An instance carries no state of its own,
   * because every field is static and is reached through the class name.
   */
  public R$drawable() {}
}
