/*
 * Centres the banner's text and pads all four sides by one fixed dp amount, which is turned into
 * pixels once, when the view is built.
 */
package com.renvalio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line banner announcing an offer above a list.
 */
class OfferBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        // The dp amount is scaled by the screen density: 12 dp at density 2.5 gives 30 px, and
        // toInt drops any fraction.
        val padding = (BANNER_PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private companion object {
        const val BANNER_PADDING_DP = 12
    }
}
