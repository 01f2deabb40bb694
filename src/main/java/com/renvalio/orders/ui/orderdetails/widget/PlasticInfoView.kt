/*
 * Shows a horizontal, centred strip with a rounded light-grey background that holds a button.
 * Tapping the button opens the URL last given to setURL through an ACTION_VIEW intent.
 */
package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.renvalio.orders.R

class PlasticInfoView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var url: String? = null

    init {
        applyLayoutStyle()

        with(LayoutInflater.from(context)) {
            // With attachToRoot true, the inflated children are added to this view, so rootView is
            // this view itself.
            val rootView = inflate(R.layout.orders_plastic_waste_info_view, this@PlasticInfoView, true)
            rootView.findViewById<Button>(R.id.order_details_plastic_info_button).setOnClickListener {
                openPlasticInfoUrl()
            }
        }
    }

    private fun openPlasticInfoUrl() {
        // A null or blank URL makes the tap do nothing, and so does never calling setURL.
        url.takeUnless { it.isNullOrBlank() }?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
    }

    private fun applyLayoutStyle() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.orders_bg_rounded_lightest_grey)
    }

    fun setURL(plasticWasteInfoURL: String?) {
        url = plasticWasteInfoURL
    }

    fun setVisibility(visible: Boolean) = setVisibility(if (visible) VISIBLE else GONE)

}
