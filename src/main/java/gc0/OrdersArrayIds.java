/*
 * Holds a single named int value, and nothing in this file reads or changes it.
 */
package gc0;

public final class OrdersArrayIds {
    public static int orders_late_order_options_array = 2130903048;
}
