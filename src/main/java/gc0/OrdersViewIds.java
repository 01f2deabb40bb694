/*
 * Holds thirty-one named int values as public static fields with no methods. Fields are declared
 * in character-code name order and their values rise in that order, so each is distinct.
 */
package gc0;

public final class OrdersViewIds {
    public static int activeBasketFinderIndicator = 2131361907;
    public static int button_got_it = 2131362136;
    public static int button_negative = 2131362145;
    public static int button_positive = 2131362151;
    public static int container_content = 2131362400;
    public static int container_progress = 2131362409;
    public static int container_review_order = 2131362414;
    public static int delivery_time_textview = 2131362544;
    public static int description = 2131362548;
    /**
     * reviewOrderToolbar sorts before review_comment_edit because uppercase O precedes the
     * underscore in character-code order.
     */
    public static int reviewOrderToolbar = 2131363405;
    public static int review_comment_edit = 2131363409;
    /**
     * The ten review_order_delivery_time fields, 2131363410 to 2131363419, are consecutive and
     * cover early, late, on-time, the minutes label and spinner, two optional layouts,
     * sorry-to-hear and the timing radio group.
     */
    public static int review_order_delivery_time = 2131363410;
    public static int review_order_delivery_time_early = 2131363411;
    public static int review_order_delivery_time_late = 2131363412;
    public static int review_order_delivery_time_minutes_label = 2131363413;
    public static int review_order_delivery_time_minutes_spinner = 2131363414;
    public static int review_order_delivery_time_on_time = 2131363415;
    public static int review_order_delivery_time_optional_layout = 2131363416;
    public static int review_order_delivery_time_second_optional_layout = 2131363417;
    public static int review_order_delivery_time_sorry_to_hear = 2131363418;
    public static int review_order_delivery_time_timing_radiogroup = 2131363419;
    public static int review_order_included_content = 2131363420;
    public static int review_order_item_quality = 2131363421;
    public static int review_submit = 2131363422;
    public static int root_review_order = 2131363432;
    /**
     * description, text and title are broad names, and their values 2131362548, 2131363641 and
     * 2131363714 are not grouped with the review fields.
     */
    public static int text = 2131363641;
    public static int title = 2131363714;
    /**
     * The tv_ entries run 2131363746 and 2131363747, then 2131363749 and 2131363750, so
     * tv_item_quality is not one above tv_descriptor_item_quality_review.
     */
    public static int tv_descriptor_delivery_time_review = 2131363746;
    public static int tv_descriptor_item_quality_review = 2131363747;
    public static int tv_item_quality = 2131363749;
    public static int tv_order_delivered_timing_header = 2131363750;
}
