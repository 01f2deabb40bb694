/*
 * Shows a coloured banner with a title, a subtitle and an icon, styled either as success or as
 * error. The constructor inflates the banner layout into this view and looks up its parts once.
 * Each setter then overwrites the background, the title appearance, both texts, the icon and its
 * tint, so calling one after the other leaves no trace of the first.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.views

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renvalio.orders.R
import com.renvalio.utilities.ui.UiUtils

internal class MapBanner(context: Context) : ConstraintLayout(context) {

    private val rootView: ViewGroup
    private val topText: TextView
    private val bottomText: TextView
    private val icon: ImageView

    init {
        inflate(context, R.layout.orders_view_map_banner, this)
        // This is the child with this id inside the inflated layout, so it is the banner's own
        // background view, not the window root.
        rootView = findViewById(R.id.rootView)
        topText = findViewById(R.id.top_text)
        bottomText = findViewById(R.id.bottom_text)
        icon = findViewById(R.id.icon)
    }

    fun setSuccessfulBanner(@StringRes topTextStringId: Int, @StringRes bottomTextStringId: Int) {
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_success))
        // Only the top text gets the success appearance; the bottom text keeps the style from the
        // layout.
        UiUtils.setTextAppearance(topText, context, R.style.TextAppearance_Medium_Success)
        topText.text = resources.getString(topTextStringId)
        bottomText.text = resources.getString(bottomTextStringId)
        icon.setImageResource(R.drawable.iconography_tick_active)
        icon.setColorFilter(
            ResourcesCompat.getColor(
                icon.resources,
                R.color.text_color_success, icon.context.theme
            )
        )
    }

    fun setErrorBanner(@StringRes topTextStringId: Int, @StringRes bottomTextStringId: Int) {
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_error))
        UiUtils.setTextAppearance(topText, context, R.style.TextAppearance_Medium_Error)
        topText.text = resources.getString(topTextStringId)
        bottomText.text = resources.getString(bottomTextStringId)
        icon.setImageResource(R.drawable.iconography_error_filled_error)
        icon.setColorFilter(
            ResourcesCompat.getColor(
                icon.resources,
                R.color.text_color_error, icon.context.theme
            )
        )
    }
}
