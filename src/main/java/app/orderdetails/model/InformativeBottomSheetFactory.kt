/*
 * Turns each informative bottom sheet type into a sheet built from a fixed illustration, a title
 * string id and a body string id. It holds no state, so a given type always yields a sheet made
 * from the same three resources.
 */
package app.orderdetails.model

import app.pie.resources.DrawableResources
import app.receipt.ui.InformativeBottomSheet
import app.receipt.ui.InformativeBottomSheet.Type.MARKETPLACE_GROCERY_ORDER_INFO
import app.receipt.ui.InformativeBottomSheet.Type.MARKETPLACE_ORDER_INFO
import app.receipt.ui.InformativeBottomSheet.Type.POOLED_ORDER_INFO_ANOTHER_ORDER
import app.receipt.ui.InformativeBottomSheet.Type.POOLED_ORDER_INFO_YOUR_ORDER
import gc0.OrdersStringIds

class InformativeBottomSheetFactory {

    /**
     * The when is used as an expression with no else branch, so it must cover every Type constant.
     * Adding a constant to Type stops this from compiling until a branch is added here.
     */
    fun getInformativeBottomSheet(
        informativeBottomSheetType: InformativeBottomSheet.Type
    ): InformativeBottomSheet {
        return when (informativeBottomSheetType) {
            MARKETPLACE_ORDER_INFO -> {
                InformativeBottomSheet(
                    DrawableResources.img_pie_courier_using_app_2_large,
                    OrdersStringIds.orders_delivery_status_processing_title_non_trackable_order,
                    OrdersStringIds.orders_dialog_non_trackable_order_body
                )
            }
            // Shares the illustration and title with the marketplace case above and differs only
            // in the body text.
            MARKETPLACE_GROCERY_ORDER_INFO -> {
                InformativeBottomSheet(
                    DrawableResources.img_pie_courier_using_app_2_large,
                    OrdersStringIds.orders_delivery_status_processing_title_non_trackable_order,
                    OrdersStringIds.orders_dialog_non_trackable_grocery_order_body
                )
            }
            POOLED_ORDER_INFO_ANOTHER_ORDER -> {
                InformativeBottomSheet(
                    DrawableResources.img_pie_delivery_area_1_large,
                    OrdersStringIds.orders_bottom_sheet_pooled_order_another_order_title,
                    OrdersStringIds.orders_bottom_sheet_pooled_order_another_order_body
                )
            }
            // Uses the same illustration as the other pooled case; only the title and body differ.
            POOLED_ORDER_INFO_YOUR_ORDER -> {
                InformativeBottomSheet(
                    DrawableResources.img_pie_delivery_area_1_large,
                    OrdersStringIds.orders_bottom_sheet_pooled_order_your_order_title,
                    OrdersStringIds.orders_bottom_sheet_pooled_order_your_order_body
                )
            }
        }
    }
}
