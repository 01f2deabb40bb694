/*
 * Holds nine named int values in name order, with values rising in that same order.
 */
package gc0;

public final class OrdersDrawableIds {
    /**
     * The two brand background entries are adjacent at 2131231076 and 2131231077, and the five
     * entries from 2131232944 to 2131232948 are also consecutive.
     */
    public static int background_brand_greggs_lightning = 2131231076;
    public static int background_brand_kfc = 2131231077;
    public static int ic_content_pull_tab = 2131231244;
    public static int ic_order_status_upcoming_step = 2131231314;
    public static int order_bg_illustration_status_background = 2131232944;
    public static int order_bg_illustration_status_background_stars = 2131232945;
    public static int order_pin_background = 2131232946;
    public static int orders_bg_primary_text_bubble = 2131232947;
    public static int orders_ic_arrow_up_bg_primary_light = 2131232948;
}
