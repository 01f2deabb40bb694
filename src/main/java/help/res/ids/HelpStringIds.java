/*
 * Maps names to fixed integer identifiers as public static int fields, with no methods and no
 * checks. Values rise in the alphabetical order of the names, from 2132017783 to 2132020171. Some
 * prefixes form long unbroken runs, and gaps appear elsewhere. No field is final, so none is a
 * compile-time constant, and any code can reassign one at run time.
 */
package help.res.ids;

public final class HelpStringIds {
    /**
     * The button_contact_ names take 2132017783 to 2132017785. button_sending_ticket then jumps to
     * 2132017787, so no field here holds 2132017786.
     */
    public static int button_contact_email_helpers = 2132017783;
    public static int button_contact_just_eat = 2132017784;
    public static int button_contact_livechat = 2132017785;
    public static int button_sending_ticket = 2132017787;
    /**
     * empty sits alone at 2132018383, 596 numbers after the last button_ value.
     */
    public static int empty = 2132018383;
    /**
     * The error_ values are spread with gaps (2132018391, 395, 397, 398, 400, then 407 to 410), so
     * neighbours in name order are not always neighbours in number.
     */
    public static int error_article_not_found = 2132018391;
    public static int error_consumer_help_flow_message = 2132018395;
    public static int error_generic_description = 2132018397;
    public static int error_generic_title = 2132018398;
    public static int error_loading_articles = 2132018400;
    public static int error_no_internet_description = 2132018407;
    public static int error_no_internet_title = 2132018408;
    public static int error_offline_description = 2132018409;
    public static int error_offline_title = 2132018410;
    /**
     * From here to help_order_picker_label_not_order_related, values run without a gap: 59 names
     * on 2132018661 through 2132018719. The run crosses the help_centre_contact_,
     * help_form_error_, help_form_hint_, help_form_label_, help_label_ and help_order_picker_
     * prefixes in sorted order.
     */
    public static int help_centre_contact_date_range_separator = 2132018661;
    public static int help_centre_contact_text_email_livechat = 2132018662;
    /**
     * The cc_close and cc_open forms sit on adjacent values, close one below open because close
     * sorts first. The email_only and email_telephony pairs below follow the same pattern.
     */
    public static int help_centre_contact_text_email_livechat_telephony_cc_close = 2132018663;
    public static int help_centre_contact_text_email_livechat_telephony_cc_open = 2132018664;
    public static int help_centre_contact_text_email_only_cc_close = 2132018665;
    public static int help_centre_contact_text_email_only_cc_open = 2132018666;
    public static int help_centre_contact_text_email_telephony_cc_close = 2132018667;
    public static int help_centre_contact_text_email_telephony_cc_open = 2132018668;
    public static int help_centre_contact_text_livechat_only = 2132018669;
    public static int help_centre_contact_text_livechat_telephony = 2132018670;
    public static int help_centre_contact_text_not_available = 2132018671;
    public static int help_centre_contact_text_telephony_only = 2132018672;
    public static int help_centre_contact_title = 2132018673;
    public static int help_form_error_contact_reason_empty = 2132018674;
    public static int help_form_error_email_empty = 2132018675;
    public static int help_form_error_email_invalid = 2132018676;
    public static int help_form_error_message_empty = 2132018677;
    public static int help_form_error_name_empty = 2132018678;
    public static int help_form_error_order_invalid_format = 2132018679;
    public static int help_form_error_phone_empty = 2132018680;
    public static int help_form_error_phone_invalid = 2132018681;
    public static int help_form_error_query_type_empty = 2132018682;
    public static int help_form_hint_contact_reason = 2132018683;
    public static int help_form_hint_email = 2132018684;
    public static int help_form_hint_legacy_message = 2132018685;
    public static int help_form_hint_message = 2132018686;
    public static int help_form_hint_name = 2132018687;
    public static int help_form_hint_order = 2132018688;
    public static int help_form_hint_phone = 2132018689;
    public static int help_form_hint_select_query = 2132018690;
    /**
     * help_form_label_ holds 19 names on 2132018691 through 2132018709. Inserting a name here
     * without renumbering would clash with the next field's value, and nothing in the class
     * detects such a clash.
     */
    public static int help_form_label_contact_reason = 2132018691;
    public static int help_form_label_email = 2132018692;
    public static int help_form_label_error_limit_exceeded_text = 2132018693;
    public static int help_form_label_error_limit_exceeded_title = 2132018694;
    public static int help_form_label_error_order_not_found_text = 2132018695;
    public static int help_form_label_error_order_not_found_title = 2132018696;
    public static int help_form_label_error_unknown_text = 2132018697;
    public static int help_form_label_error_unknown_title = 2132018698;
    public static int help_form_label_legacy_message = 2132018699;
    public static int help_form_label_message = 2132018700;
    public static int help_form_label_name = 2132018701;
    public static int help_form_label_not_order_related = 2132018702;
    public static int help_form_label_order_dropdown = 2132018703;
    public static int help_form_label_order_free_text = 2132018704;
    public static int help_form_label_phone = 2132018705;
    public static int help_form_label_problem_queries = 2132018706;
    public static int help_form_label_send_request = 2132018707;
    public static int help_form_label_success_text = 2132018708;
    public static int help_form_label_success_title = 2132018709;
    /**
     * This string value, 2132018710, is distinct from help_form_order_item_count in HelpPluralIds,
     * which is 2131886085 despite the shared name stem.
     */
    public static int help_form_order_item_date_and_id = 2132018710;
    public static int help_form_title = 2132018711;
    public static int help_label_dial_unavailable = 2132018712;
    public static int help_label_get_help = 2132018713;
    public static int help_label_get_help_other_order = 2132018714;
    public static int help_label_ok = 2132018715;
    public static int help_order_picker_label_error_message = 2132018716;
    public static int help_order_picker_label_error_title = 2132018717;
    public static int help_order_picker_label_not_logged_in_message = 2132018718;
    public static int help_order_picker_label_not_order_related = 2132018719;
    /**
     * hint_search_topic at 2132018722 follows a two-number gap after the unbroken help_ run ends
     * at 2132018719.
     */
    public static int hint_search_topic = 2132018722;
    /**
     * The label_ entries span 2132018788 to 2132018823: 36 numbers but only 19 names. Only some
     * neighbours sit side by side, such as the two textarea length errors (800, 801) and the seven
     * names from label_log_in to label_select_an_order (808 to 814).
     */
    public static int label_additional_context_error_empty = 2132018788;
    public static int label_chat_retry = 2132018792;
    public static int label_chat_with_us = 2132018793;
    public static int label_content_description_exit = 2132018794;
    public static int label_default_error_faq = 2132018798;
    public static int label_error_form_input_textarea_max_length = 2132018800;
    public static int label_error_form_input_textarea_min_length = 2132018801;
    public static int label_fab_get_feedback = 2132018802;
    public static int label_form_textarea_counter = 2132018806;
    public static int label_log_in = 2132018808;
    public static int label_log_in_title = 2132018809;
    public static int label_log_in_to_view_order = 2132018810;
    public static int label_need_help = 2132018811;
    public static int label_no_orders_placed = 2132018812;
    public static int label_no_thanks = 2132018813;
    public static int label_select_an_order = 2132018814;
    public static int label_title_order_details_helpcentre = 2132018817;
    public static int label_title_order_details_helpcentre_slingshot = 2132018818;
    public static int label_try_again = 2132018823;
    /**
     * notification_label_action_end_chat (2132019239) and notification_text_chat (2132019261) have
     * 21 unheld numbers between them. The text and title names sit on adjacent values.
     */
    public static int notification_label_action_end_chat = 2132019239;
    public static int notification_text_chat = 2132019261;
    public static int notification_title_chat = 2132019262;
    /**
     * The orders_ names open with a short head (2132019421, 2132019422, 2132019428).
     * orders_label_message_ then fills 23 consecutive values, 2132019455 to 2132019477.
     */
    public static int orders_label_assigning_driver_reason_driver_assignment_delayed = 2132019421;
    public static int orders_label_assigning_driver_reason_driver_assignment_delayed_variant = 2132019422;
    public static int orders_label_driver_assigned_reason_driver_assigned_changed = 2132019428;
    public static int orders_label_message_order_status_awaiting_confirmation_message = 2132019455;
    public static int orders_label_message_order_status_awaiting_confirmation_message_variant = 2132019456;
    public static int orders_label_message_order_status_preorder_pending_message_default = 2132019457;
    public static int orders_label_message_status_accepted = 2132019458;
    public static int orders_label_message_status_assigning_driver = 2132019459;
    /**
     * The plain, _variant and _variant_2 forms take 2132019460, 2132019461 and 2132019462, because
     * a shorter name sorts before its extensions.
     */
    public static int orders_label_message_status_assigning_driver_reason_driver_assignment_delayed = 2132019460;
    public static int orders_label_message_status_assigning_driver_reason_driver_assignment_delayed_variant = 2132019461;
    public static int orders_label_message_status_assigning_driver_reason_driver_assignment_delayed_variant_2 = 2132019462;
    public static int orders_label_message_status_awaiting_confirmation_reason_acceptance_delayed = 2132019463;
    public static int orders_label_message_status_canceled = 2132019464;
    public static int orders_label_message_status_declined = 2132019465;
    public static int orders_label_message_status_driver_assigned = 2132019466;
    public static int orders_label_message_status_driver_assigned_variant = 2132019467;
    public static int orders_label_message_status_driver_at_customer = 2132019468;
    public static int orders_label_message_status_driver_at_customer_variant = 2132019469;
    public static int orders_label_message_status_driver_at_restaurant = 2132019470;
    public static int orders_label_message_status_driver_at_restaurant_variant = 2132019471;
    public static int orders_label_message_status_driver_at_store = 2132019472;
    public static int orders_label_message_status_due_date_delayed = 2132019473;
    public static int orders_label_message_status_on_its_way = 2132019474;
    public static int orders_label_message_status_preorder_pending_date_format = 2132019475;
    public static int orders_label_message_status_restaurant_preorder_pending_date_format = 2132019476;
    public static int orders_label_message_status_store_preorder_pending_date_format = 2132019477;
    /**
     * orders_label_status_ holds 24 consecutive values, 2132019516 to 2132019539. The 38 numbers
     * between it and the message run are held by no field here.
     */
    public static int orders_label_status_accepted = 2132019516;
    public static int orders_label_status_assigning_driver = 2132019517;
    public static int orders_label_status_assumed_completed_collection = 2132019518;
    public static int orders_label_status_assumed_completed_delivery = 2132019519;
    public static int orders_label_status_assumed_completed_groceries = 2132019520;
    public static int orders_label_status_awaiting_confirmation = 2132019521;
    public static int orders_label_status_canceled = 2132019522;
    public static int orders_label_status_collection_ready = 2132019523;
    public static int orders_label_status_completed_collection = 2132019524;
    public static int orders_label_status_completed_delivery = 2132019525;
    public static int orders_label_status_completed_order_collected = 2132019526;
    public static int orders_label_status_declined = 2132019527;
    public static int orders_label_status_delayed = 2132019528;
    public static int orders_label_status_delivered = 2132019529;
    public static int orders_label_status_delivering_your_order = 2132019530;
    public static int orders_label_status_driver_assigned = 2132019531;
    public static int orders_label_status_driver_at_customer = 2132019532;
    public static int orders_label_status_driver_at_restaurant = 2132019533;
    public static int orders_label_status_onitsway = 2132019534;
    public static int orders_label_status_preorder_pending = 2132019535;
    public static int orders_label_status_preparing_your_order = 2132019536;
    public static int orders_label_status_ready_for_collection = 2132019537;
    public static int orders_label_status_still_awaiting_confirmation = 2132019538;
    public static int orders_label_status_thanks_for_your_order = 2132019539;
    /**
     * This name stands alone at 2132019661 and comes after the status run because "label" sorts
     * before "sub".
     */
    public static int orders_sub_status_reason_new_driver_assigned_subtitle = 2132019661;
    /**
     * The text_ names form a run of four, 2132020123 to 2132020126.
     */
    public static int text_generated_message_action = 2132020123;
    public static int text_generated_message_intro = 2132020124;
    public static int text_generated_message_order_number = 2132020125;
    public static int text_user_info_mail_text = 2132020126;
    /**
     * The title_ values come in clusters: 2132020131 to 2132020133, then 2132020140 and
     * 2132020141, then 2132020166 and 2132020167. Adjacent names can therefore sit seven or more
     * numbers apart.
     */
    public static int title_activity_help_centre = 2132020131;
    public static int title_activity_personalised_help_logged_in = 2132020132;
    public static int title_activity_user_info_form = 2132020133;
    public static int title_help_centre_welcome_message = 2132020140;
    public static int title_help_centre_welcome_message_offline = 2132020141;
    public static int title_receipt_order_number = 2132020166;
    public static int title_section_article_question = 2132020167;
    /**
     * toast_mail_sent_error at 2132020171 is the highest value in the class. Every value above is
     * distinct, so each number maps back to exactly one name here.
     */
    public static int toast_mail_sent_error = 2132020171;
}
