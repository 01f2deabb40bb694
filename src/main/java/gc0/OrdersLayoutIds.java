/*
 * Holds five named int values in name order: the four orders entries are consecutive, 2131558840
 * to 2131558843, and the first entry sits well below them.
 */
package gc0;

public final class OrdersLayoutIds {
    public static int fragment_container_active_basket_finder_indicator = 2131558578;
    public static int orders_activity_review_order = 2131558840;
    public static int orders_dialog_fragment_post_order = 2131558841;
    public static int orders_dialog_fragment_review_submitted = 2131558842;
    public static int orders_include_review_order = 2131558843;
}
