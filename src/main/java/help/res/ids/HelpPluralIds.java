/*
 * Holds one reassignable int identifier, 2131886085, outside every other range shown.
 */
package help.res.ids;

public final class HelpPluralIds {
    public static int help_form_order_item_count = 2131886085;
}
