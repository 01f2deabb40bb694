/*
 * Holds named int values as public static fields, with no methods and nothing here that reads or
 * writes them. Fields are declared in character-code name order, uppercase before lowercase, and
 * their values rise strictly in that same order, so every value in the file is distinct. Related
 * names therefore sit in runs of neighbouring values.
 */
package gc0;

public final class OrdersStringIds {
    /**
     * Sorts first because uppercase O comes before every lowercase letter in character-code order,
     * while orders_no and orders_yes sit far below.
     */
    public static int orders_OK = 2132019348;
    /**
     * The four pooled-order bottom sheet entries take consecutive values 2132019349 to 2132019352,
     * with body before title in both the another-order and the your-order pair.
     */
    public static int orders_bottom_sheet_pooled_order_another_order_body = 2132019349;
    public static int orders_bottom_sheet_pooled_order_another_order_title = 2132019350;
    public static int orders_bottom_sheet_pooled_order_your_order_body = 2132019351;
    public static int orders_bottom_sheet_pooled_order_your_order_title = 2132019352;
    /**
     * The five brand signup entries run 2132019353 to 2132019357, and the next field,
     * orders_button_reorder, jumps to 2132019359, so values rise but are not always one apart.
     */
    public static int orders_brand_already_signup = 2132019353;
    public static int orders_brand_signup = 2132019354;
    public static int orders_brand_signup_cta_text = 2132019355;
    public static int orders_brand_signup_error_message = 2132019356;
    public static int orders_brand_signup_read_more_label = 2132019357;
    public static int orders_button_reorder = 2132019359;
    public static int orders_button_view_menu = 2132019360;
    public static int orders_button_view_order = 2132019361;
    /**
     * orders_content_order_number at 2132019374 is a separate entry from orders_label_order_number
     * at 2132019479, and since the names differ only in their middle word, picking the wrong one
     * still compiles.
     */
    public static int orders_content_order_number = 2132019374;
    public static int orders_delivery_and_collection_asap_eta = 2132019375;
    /**
     * Every orders_delivery_status field, from 2132019376 to 2132019399, holds a consecutive
     * value: a run of twenty-four covering cancelled, completed, delivered, delivering, driver,
     * order collected, order created, processing and ready states.
     */
    public static int orders_delivery_status_action_more_details = 2132019376;
    public static int orders_delivery_status_cancelled_subtitle = 2132019377;
    public static int orders_delivery_status_cancelled_title = 2132019378;
    public static int orders_delivery_status_completed_groceries = 2132019379;
    public static int orders_delivery_status_completed_order = 2132019380;
    public static int orders_delivery_status_delivered_title = 2132019381;
    /**
     * The two pooled-order delivering subtitles, 2132019382 and 2132019383, follow the same
     * another-order and your-order split as the bottom sheet entries above.
     */
    public static int orders_delivery_status_delivering_pooled_order_another_order_subtitle = 2132019382;
    public static int orders_delivery_status_delivering_pooled_order_your_order_subtitle = 2132019383;
    public static int orders_delivery_status_delivering_subtitle_almost_delivered = 2132019384;
    public static int orders_delivery_status_delivering_subtitle_driver_nearby = 2132019385;
    public static int orders_delivery_status_delivering_title = 2132019386;
    public static int orders_delivery_status_driver_at_restaurant_subtitle = 2132019387;
    public static int orders_delivery_status_driver_at_store_subtitle = 2132019388;
    public static int orders_delivery_status_order_collected_title = 2132019389;
    /**
     * Order-created subtitles come in three variants at 2132019390 to 2132019392: accepted, not
     * accepted for a restaurant order, and not accepted for a store order. The title follows at
     * 2132019393.
     */
    public static int orders_delivery_status_order_created_subtitle_accepted_order = 2132019390;
    public static int orders_delivery_status_order_created_subtitle_not_accepted_restaurant_order = 2132019391;
    public static int orders_delivery_status_order_created_subtitle_not_accepted_store_order = 2132019392;
    public static int orders_delivery_status_order_created_title = 2132019393;
    /**
     * Processing entries pair subtitles for changed collection time, changed delivery time and
     * non-trackable orders with separate titles for non-trackable and trackable orders, 2132019394
     * to 2132019398.
     */
    public static int orders_delivery_status_processing_subtitle_collection_time_changed = 2132019394;
    public static int orders_delivery_status_processing_subtitle_delivery_time_changed = 2132019395;
    public static int orders_delivery_status_processing_subtitle_non_trackable_order = 2132019396;
    public static int orders_delivery_status_processing_title_non_trackable_order = 2132019397;
    public static int orders_delivery_status_processing_title_trackable_order = 2132019398;
    public static int orders_delivery_status_ready_to_collection_title = 2132019399;
    /**
     * The detailed receipt date and title sit at 2132019400 and 2132019401, far from
     * orders_receipt_open_detailed_receipt_link_label at 2132019623, because name order puts
     * detailed_ and receipt_ apart.
     */
    public static int orders_detailed_receipt_ordered_on_date = 2132019400;
    public static int orders_detailed_receipt_title = 2132019401;
    /**
     * The three orders_details content description entries, 2132019402 to 2132019404, cover the
     * back button and collapsing and expanding the statuses.
     */
    public static int orders_details_back_button_content_description = 2132019402;
    public static int orders_details_collapse_statuses_content_description = 2132019403;
    public static int orders_details_expand_statuses_content_description = 2132019404;
    /**
     * All thirteen orders_dialog fields take consecutive values 2132019405 to 2132019417, and name
     * order scatters the push-to-rate body, negative, positive and title entries among the others.
     */
    public static int orders_dialog_body_allow_notifications = 2132019405;
    public static int orders_dialog_body_push_to_rate = 2132019406;
    public static int orders_dialog_close_button = 2132019407;
    public static int orders_dialog_message_review = 2132019408;
    public static int orders_dialog_negative_push_to_rate = 2132019409;
    public static int orders_dialog_non_trackable_grocery_order_body = 2132019410;
    public static int orders_dialog_non_trackable_order_body = 2132019411;
    public static int orders_dialog_positive_push_to_rate = 2132019412;
    public static int orders_dialog_review_order_success_body = 2132019413;
    public static int orders_dialog_review_order_success_title = 2132019414;
    public static int orders_dialog_title_allow_notifications = 2132019415;
    public static int orders_dialog_title_push_to_rate = 2132019416;
    public static int orders_dialog_title_thanks = 2132019417;
    public static int orders_empty = 2132019418;
    public static int orders_error_retry_button = 2132019420;
    /**
     * The four fee and discount labels run 2132019424 to 2132019427, while
     * orders_label_service_charge sits much later at 2132019515 because name order places it after
     * the paid_by entries.
     */
    public static int orders_label_deferred_fee = 2132019424;
    public static int orders_label_delivery_fee = 2132019425;
    public static int orders_label_discount_multibuy = 2132019426;
    public static int orders_label_discount_restaurant = 2132019427;
    /**
     * Seven estimated-time labels, 2132019429 to 2132019435, split by collection or delivery and
     * by accepted, preorder, processing asap or plain timestamp. Only delivery has an accepted
     * time-range entry and a plain timestamp entry.
     */
    public static int orders_label_estimated_collection_accepted_timestamp = 2132019429;
    public static int orders_label_estimated_collection_preorder_timestamp = 2132019430;
    public static int orders_label_estimated_collection_processing_asap = 2132019431;
    public static int orders_label_estimated_delivery_accepted_time_range = 2132019432;
    public static int orders_label_estimated_delivery_preorder_timestamp = 2132019433;
    public static int orders_label_estimated_delivery_processing_asap = 2132019434;
    public static int orders_label_estimated_delivery_timestamp = 2132019435;
    /**
     * The help button sits at 2132019448, while help text and title are at 2132019450 and
     * 2132019451, so the help entries do not form one unbroken run.
     */
    public static int orders_label_help_button = 2132019448;
    public static int orders_label_help_text = 2132019450;
    public static int orders_label_help_title = 2132019451;
    public static int orders_label_not_charged = 2132019478;
    public static int orders_label_order_number = 2132019479;
    /**
     * Paid-by entries run 2132019510 to 2132019513: plain, then cash, credit and voucher.
     * orders_label_to_be_paid_by at 2132019543 is a separate entry further on.
     */
    public static int orders_label_paid_by = 2132019510;
    public static int orders_label_paid_by_cash = 2132019511;
    public static int orders_label_paid_by_credit = 2132019512;
    public static int orders_label_paid_by_voucher = 2132019513;
    public static int orders_label_refund_info = 2132019514;
    public static int orders_label_service_charge = 2132019515;
    public static int orders_label_subitem = 2132019540;
    /**
     * Subtotal, tip, total paid and total refunded lie between 2132019541 and 2132019545, with
     * orders_label_to_be_paid_by taking 2132019543 in the middle by name order.
     */
    public static int orders_label_subtotal_order = 2132019541;
    public static int orders_label_tip = 2132019542;
    public static int orders_label_to_be_paid_by = 2132019543;
    public static int orders_label_total_paid = 2132019544;
    public static int orders_label_total_refunded = 2132019545;
    public static int orders_label_your_review = 2132019546;
    public static int orders_leave_review_button = 2132019547;
    public static int orders_map_availability_notification = 2132019549;
    public static int orders_no = 2132019550;
    public static int orders_open_maps = 2132019551;
    /**
     * The three order-details titles for collected, collection and delivery take 2132019552 to
     * 2132019554.
     */
    public static int orders_order_details_collected_title = 2132019552;
    public static int orders_order_details_collection_title = 2132019553;
    public static int orders_order_details_delivery_title = 2132019554;
    /**
     * Out-of-stock text is spread over 2132019617, 2132019618 and the single-item notification at
     * 2132019660, plus orders_out_of_stock_title in OrdersItemStringIds, whose values lie in a
     * different range.
     */
    public static int orders_out_of_stock_notification = 2132019617;
    public static int orders_out_of_stock_refund_details_service_charge = 2132019618;
    public static int orders_receipt_open_detailed_receipt_link_label = 2132019623;
    public static int orders_report_issue_with_map = 2132019624;
    /**
     * The five star descriptors are consecutive, so each equals 2132019624 plus its star count:
     * three stars gives 2132019624 + 3 = 2132019627.
     */
    public static int orders_review_order_1star_descriptor = 2132019625;
    public static int orders_review_order_2stars_descriptor = 2132019626;
    public static int orders_review_order_3stars_descriptor = 2132019627;
    public static int orders_review_order_4stars_descriptor = 2132019628;
    public static int orders_review_order_5stars_descriptor = 2132019629;
    public static int orders_review_order_collection_time = 2132019630;
    public static int orders_review_order_comments_hint = 2132019631;
    public static int orders_review_order_comments_label = 2132019632;
    public static int orders_review_order_delivery_time = 2132019633;
    public static int orders_review_order_delivery_time_early = 2132019634;
    /**
     * Delivery-time choices are declared in name order, not minute order. Five, at 2132019636,
     * falls between fifteen at 2132019635 and forty_five at 2132019637, and ten, thirty and twenty
     * close the run at 2132019643 to 2132019645.
     */
    public static int orders_review_order_delivery_time_fifteen_min = 2132019635;
    public static int orders_review_order_delivery_time_five_min = 2132019636;
    public static int orders_review_order_delivery_time_forty_five_min = 2132019637;
    public static int orders_review_order_delivery_time_late = 2132019638;
    public static int orders_review_order_delivery_time_no_op = 2132019639;
    public static int orders_review_order_delivery_time_on_time = 2132019640;
    public static int orders_review_order_delivery_time_over_sixty_min = 2132019641;
    public static int orders_review_order_delivery_time_sixty_min = 2132019642;
    public static int orders_review_order_delivery_time_ten_min = 2132019643;
    public static int orders_review_order_delivery_time_thirty_min = 2132019644;
    public static int orders_review_order_delivery_time_twenty_min = 2132019645;
    public static int orders_review_order_edittext_hint = 2132019646;
    public static int orders_review_order_how_early_was_it = 2132019647;
    public static int orders_review_order_how_late_was_it = 2132019648;
    public static int orders_review_order_optional = 2132019649;
    /**
     * Quality has two entries, the plain one at 2132019650 and the title at 2132019651, right
     * before the service title at 2132019652.
     */
    public static int orders_review_order_quality = 2132019650;
    public static int orders_review_order_quality_title = 2132019651;
    public static int orders_review_order_service_title = 2132019652;
    public static int orders_review_order_sorry_to_hear_that = 2132019653;
    public static int orders_review_order_sub_title = 2132019654;
    public static int orders_review_order_submit = 2132019655;
    public static int orders_review_order_submit_review_error = 2132019656;
    public static int orders_review_order_title = 2132019657;
    public static int orders_review_order_your_food_was_delivered = 2132019658;
    public static int orders_review_order_your_order_was_delivered = 2132019659;
    public static int orders_single_out_of_stock_item_notification = 2132019660;
    /**
     * orders_submit_review_sorry_to_hear_that at 2132019665 and
     * orders_review_order_sorry_to_hear_that at 2132019653 are distinct entries with
     * near-identical names.
     */
    public static int orders_submit_review_sorry_to_hear_that = 2132019665;
    public static int orders_title_activity_rate_order = 2132019666;
    public static int orders_title_orders = 2132019667;
    public static int orders_tracking_availability_notification = 2132019669;
    /**
     * The connectivity and timeout map alerts are adjacent at 2132019670 and 2132019671, right
     * after the tracking availability notification at 2132019669.
     */
    public static int orders_tracking_map_alert_connectivity_error = 2132019670;
    public static int orders_tracking_map_alert_timeout_error = 2132019671;
    public static int orders_try_elsewhere_button = 2132019672;
    /**
     * orders_yes at 2132019674 and orders_no at 2132019550 are not neighbours, since name order
     * alone decides where each sits.
     */
    public static int orders_yes = 2132019674;
    /**
     * The seven payment_type entries are consecutive, 2132019725 to 2132019731, and sort after
     * every orders_ entry because p follows o.
     */
    public static int payment_type_amex = 2132019725;
    public static int payment_type_apple_pay = 2132019726;
    public static int payment_type_google_pay = 2132019727;
    public static int payment_type_maestro = 2132019728;
    public static int payment_type_mastercard = 2132019729;
    public static int payment_type_paypal = 2132019730;
    public static int payment_type_visa = 2132019731;
}
