/*
 * Holds three consecutive named int values, 2131886101 to 2131886103, in a range apart from those
 * in OrdersStringIds.
 */
package gc0;

public final class OrdersItemStringIds {
    public static int orders_label_num_items = 2131886101;
    public static int orders_out_of_stock_title = 2131886102;
    public static int orders_receipt_multiple_sub_items_description = 2131886103;
}
