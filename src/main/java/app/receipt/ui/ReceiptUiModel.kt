/*
 * Defines the immutable display models for a receipt. A sealed interface holds the shared
 * restaurant and order fields. Its variants are an overview with an action that opens the receipt,
 * a detailed form with subtotals, date and payment, and an empty placeholder. Nested types for
 * refunds, totals, subtotal lines and payment icons are shared by both variants, and click
 * handling travels inside the models as lambdas.
 */
package app.receipt.ui

import android.content.Context
import androidx.annotation.DrawableRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ui.UiText

internal sealed interface ReceiptUiModel : ReceiptItem {
    val restaurantName: String
    val orderNumber: String
    val menuItems: ImmutableList<MenuItemUiModel>
    val restaurantImage: RestaurantImageUiModel

    /**
     * Nested in the interface but not a ReceiptUiModel itself; both receipt variants may hold one
     * or null.
     */
    data class OutOfStockUiModel(
        val outOfStockItems: ImmutableList<MenuItemUiModel>,
        val refundDetails: ImmutableList<RefundDetails>,
        val totalRefunded: String,
    ) {
        data class RefundDetails(
            val type: RefundType,
            val amount: String,
        ) {
            enum class RefundType {
                SERVICE_CHARGE,
                UNKNOWN,
            }
        }
    }

    /**
     * openReceiptAction is a function value, so two instances are equal only when they hold the
     * same lambda object.
     */
    data class ReceiptOverviewUiModel(
        override val restaurantName: String,
        override val restaurantImage: RestaurantImageUiModel,
        override val orderNumber: String,
        override val menuItems: ImmutableList<MenuItemUiModel>,
        val outOfStockUiModel: OutOfStockUiModel?,
        val total: TotalUiModel,
        val openReceiptAction: () -> Unit,
    ) : ReceiptUiModel

    data class TotalUiModel(
        val total: String,
        val isCharged: Boolean
    )

    /**
     * Unlike the overview, it has no open action but adds subtotal lines, the order date and an
     * optional payment.
     */
    data class ReceiptDetailedUiModel(
        override val restaurantName: String,
        override val restaurantImage: RestaurantImageUiModel,
        override val orderNumber: String,
        override val menuItems: ImmutableList<MenuItemUiModel>,
        val outOfStockUiModel: OutOfStockUiModel?,
        val total: TotalUiModel,
        val subTotalLines: ImmutableList<SubTotalUiModel>,
        val orderDate: String,
        val payment: PaymentUiModel?,
    ) : ReceiptUiModel

    /**
     * textColor defaults to Default, so only lines that pass Green differ in color.
     */
    data class SubTotalUiModel(
        val name: UiText,
        val price: String,
        val textColor: TextColor = TextColor.Default,
    ) {
        enum class TextColor {
            Default,
            Green
        }
    }

    data class PaymentUiModel(
        val title: Int,
        val icon: Icon?,
        val name: UiText?,
    ) {
        data class Icon(
            @DrawableRes val res: Int,
            val useTint: Boolean,
        )
    }

    /**
     * action receives a Context when invoked rather than storing one.
     */
    data class RestaurantImageUiModel(
        val logoUrl: String,
        val action: (Context) -> Unit,
    )

    /**
     * Each property is a getter, so every read builds new blank values, including an image whose
     * action does nothing.
     */
    object EmptyReceiptUiModel : ReceiptUiModel {
        override val restaurantName: String get() = ""
        override val orderNumber: String get() = ""
        override val menuItems: ImmutableList<MenuItemUiModel> get() = persistentListOf()
        override val restaurantImage: RestaurantImageUiModel
            get() = RestaurantImageUiModel(logoUrl = "", action = { })
    }
}
