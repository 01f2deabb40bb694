/*
 * Maps a star rating from 0 to 5 to a descriptor string resource and to a pair of background and
 * text colors. Each constant keeps its numeric rating next to these resources, and fromRating
 * looks up a constant by that number.
 */
package app.orders.rating

import android.annotation.SuppressLint
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import gc0.OrdersStringIds
import app.resources5.JetColors

enum class OrderRating(val rating: Int, @SuppressLint("ResourceType")
@StringRes
val descriptor: Int, @ColorInt val backgroundColor: Int, @ColorInt val textColor: Int) {

    /**
     * EMPTY has a background color of 0, and fromRating also uses it as the fallback for unmatched
     * ratings.
     */
    EMPTY(0, OrdersStringIds.orders_empty,
            0, JetColors.jetColorSupportError),

    ONE_STAR(1, OrdersStringIds.orders_review_order_1star_descriptor,
            JetColors.jetColorSupportError02, JetColors.jetColorContentError),

    TWO_STARS(2, OrdersStringIds.orders_review_order_2stars_descriptor,
            JetColors.jetColorSupportError02, JetColors.jetColorContentError),

    THREE_STARS(3, OrdersStringIds.orders_review_order_3stars_descriptor,
            JetColors.jetColorSupportBrand02, JetColors.jetColorContentDefault),

    FOUR_STARS(4, OrdersStringIds.orders_review_order_4stars_descriptor,
            JetColors.jetColorSupportPositive02, JetColors.jetColorContentPositive),

    FIVE_STARS(5, OrdersStringIds.orders_review_order_5stars_descriptor,
            JetColors.jetColorSupportPositive02, JetColors.jetColorContentPositive);

    companion object {
        /**
         * A linear search over entries; a value with no match, such as 6 or -1, returns EMPTY
         * instead of throwing.
         */
        fun fromRating(rating: Int): OrderRating {

            return OrderRating.entries
                    .find { it.rating == rating }
                    ?: EMPTY
        }
    }
}
