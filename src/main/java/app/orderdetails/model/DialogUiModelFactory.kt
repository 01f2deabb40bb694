/*
 * Builds the dialog model for each dialog type, choosing the image, title and body strings for it.
 */
package app.orderdetails.model

import gc0.OrdersStringIds.orders_delivery_status_processing_title_non_trackable_order
import gc0.OrdersStringIds.orders_dialog_close_button
import gc0.OrdersStringIds.orders_dialog_non_trackable_grocery_order_body
import gc0.OrdersStringIds.orders_dialog_non_trackable_order_body
import gc0.OrdersStringIds.orders_dialog_review_order_success_body
import gc0.OrdersStringIds.orders_dialog_review_order_success_title
import app.pie.resources.DrawableResources.img_pie_celebrate_6_large
import app.pie.resources.DrawableResources.img_pie_courier_using_app_2_large
import app.receipt.ui.DialogUiModel
import app.receipt.ui.DialogUiModel.DialogType

class DialogUiModelFactory {
    /**
     * Every branch wires the caller's action to the close button, so the same callback runs
     * whichever dialog is shown. The when is exhaustive, so a new DialogType needs a branch here
     * before this compiles.
     */
    fun createDialog(dialogType: DialogType, action: () -> Unit): DialogUiModel {
        return when (dialogType) {
            // Only the review-success dialog uses the celebrate image and its own title.
            DialogType.THANKS_FOR_YOUR_REVIEW -> DialogUiModel(
                image = img_pie_celebrate_6_large,
                title = orders_dialog_review_order_success_title,
                body = orders_dialog_review_order_success_body,
                button = DialogUiModel.Button(
                    textId = orders_dialog_close_button,
                    onClick = action,
                ),
            )

            // The two marketplace info dialogs share the courier image and the non-trackable
            // processing title, and differ only in body text: grocery orders versus other orders.
            DialogType.MARKETPLACE_GROCERY_ORDER_INFO -> DialogUiModel(
                image = img_pie_courier_using_app_2_large,
                title = orders_delivery_status_processing_title_non_trackable_order,
                body = orders_dialog_non_trackable_grocery_order_body,
                button = DialogUiModel.Button(
                    textId = orders_dialog_close_button,
                    onClick = action,
                ),
            )

            DialogType.MARKETPLACE_ORDER_INFO -> DialogUiModel(
                image = img_pie_courier_using_app_2_large,
                title = orders_delivery_status_processing_title_non_trackable_order,
                body = orders_dialog_non_trackable_order_body,
                button = DialogUiModel.Button(
                    textId = orders_dialog_close_button,
                    onClick = action,
                ),
            )
        }
    }
}
