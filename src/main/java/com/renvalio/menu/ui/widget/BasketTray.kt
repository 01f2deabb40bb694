/*
 * Shows a basket summary bar with an item count, a total price, a status message or a loading
 * message. Its background and basket icon are coloured to mark whether the basket is complete or
 * incomplete. It implements BasketTrayView, so a caller drives it through paired show and hide
 * calls for each text and through four showUiState methods that restyle the bar. The view inflates
 * its own layout once, keeps no fields, and looks up each child by id on every call. The state
 * methods change only colours and backgrounds, so text and visibility must be set through the
 * separate show and hide calls.
 */
package com.renvalio.menu.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.renvalio.menu.R
import com.renvalio.menu.ui.viewbinder.BasketTrayView

/**
 *
 * A widget to display the total number of items in the basket
 *
 */
class BasketTray(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), BasketTrayView {

    /**
     * Inflating with attachToRoot true adds the layout's children to this ConstraintLayout, which
     * is what lets the later findViewById calls find them; the cast result is not kept.
     */
    init {
        LayoutInflater.from(this.context)
            .inflate(R.layout.basket_tray, this, true) as ConstraintLayout
    }

    /**
     * Loads the basket icon afresh, wraps it for tinting and mutates it before setTint, so the
     * tint applies to this copy and not to other users of the same drawable resource. A missing
     * drawable makes the !! throw.
     */
    private fun tintBasketIcon(colorId: Int) {
        val basketIcon = ResourcesCompat.getDrawable(
            resources, R.drawable.iconography_basket, context.theme
        )
        val wrappedDrawable = DrawableCompat.wrap(basketIcon!!)
        DrawableCompat.setTint(
            wrappedDrawable.mutate(),
            ResourcesCompat.getColor(resources, colorId, context.theme)
        )
        findViewById<ImageView>(R.id.basketIcon).setImageDrawable(wrappedDrawable)
    }

    private fun applyTextColor(view: TextView, colorId: Int) {
        view.setTextColor(
            ResourcesCompat.getColor(
                resources,
                colorId,
                context.theme
            )
        )
    }

    override fun hideLoadingStatus() {
        findViewById<TextView>(R.id.loadingStatusTextView).visibility = View.GONE
    }

    override fun hideQuantity() {
        findViewById<TextView>(R.id.quantityTextView).visibility = View.GONE
    }

    override fun hideStatus() {
        findViewById<TextView>(R.id.statusTextView).visibility = View.GONE
    }

    override fun hideTotalAmount() {
        findViewById<TextView>(R.id.totalPriceTextView).visibility = View.GONE
    }

    /**
     * Both status methods write the same statusTextView; the incomplete one takes a
     * SpannableStringBuilder so that styled spans in the message are kept.
     */
    override fun showCompleteStatus(message: String) {
        findViewById<TextView>(R.id.statusTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.statusTextView).text = message
    }

    override fun showIncompleteStatus(message: SpannableStringBuilder) {
        findViewById<TextView>(R.id.statusTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.statusTextView).text = message
    }

    override fun showLoadingStatus() {
        findViewById<TextView>(R.id.loadingStatusTextView).visibility = View.VISIBLE
    }

    /**
     * The count is shown as its decimal string, so zero shows as 0; hiding it is left to
     * hideQuantity.
     */
    override fun showQuantity(quantity: Int) {
        findViewById<TextView>(R.id.quantityTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.quantityTextView).text = quantity.toString()
    }

    override fun showTotalAmount(formattedPrice: String) {
        findViewById<TextView>(R.id.totalPriceTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.totalPriceTextView).text = formattedPrice
    }

    override fun showUiStateComplete() {
        setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.basket_tray_complete_bg,
                context.theme
            )
        )
        tintBasketIcon(R.color.white)
        applyTextColor(
            findViewById<TextView>(R.id.statusTextView),
            R.color.basket_tray_status_text_complete
        )
        applyTextColor(
            findViewById<TextView>(R.id.totalPriceTextView),
            R.color.basket_tray_price_text_complete
        )
        // The quantity text takes the bar's complete background colour and sits on the complete
        // badge drawable. This is the inverse of the incomplete state, where the quantity text is
        // white.
        applyTextColor(findViewById<TextView>(R.id.quantityTextView), R.color.basket_tray_complete_bg)
        findViewById<TextView>(R.id.quantityTextView).background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.basket_quantity_bg_complete,
            context.theme
        )
    }

    override fun showUiStateIncomplete() {
        setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.basket_tray_incomplete_bg,
                context.theme
            )
        )
        tintBasketIcon(R.color.basket_tray_incomplete_icon_tint)
        applyTextColor(
            findViewById<TextView>(R.id.statusTextView),
            R.color.basket_tray_status_text_incomplete
        )
        applyTextColor(
            findViewById<TextView>(R.id.totalPriceTextView),
            R.color.basket_tray_price_text_incomplete
        )
        applyTextColor(findViewById<TextView>(R.id.quantityTextView), R.color.white)
        findViewById<TextView>(R.id.quantityTextView).background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.basket_quantity_bg_incomplete,
            context.theme
        )
    }

    /**
     * The loading states set the bar and icon colours and only the loading text colour; the
     * status, price and quantity texts keep whatever colours they already had.
     */
    override fun showUiStateLoadingComplete() {
        setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.basket_tray_complete_bg,
                context.theme
            )
        )
        tintBasketIcon(R.color.white)
        applyTextColor(
            findViewById<TextView>(R.id.loadingStatusTextView),
            R.color.basket_tray_status_text_complete
        )
    }

    override fun showUiStateLoadingIncomplete() {
        setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.basket_tray_incomplete_bg,
                context.theme
            )
        )
        tintBasketIcon(R.color.basket_tray_incomplete_icon_tint)
        applyTextColor(
            findViewById<TextView>(R.id.loadingStatusTextView),
            R.color.basket_tray_status_text_incomplete
        )
    }
}
