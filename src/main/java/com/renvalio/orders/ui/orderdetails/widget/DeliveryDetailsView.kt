/*
 * Vertical layout that inflates its own XML and shows one delivery address. setAddress fills the
 * text and makes the whole view visible in the same call.
 */
package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalio.orders.R

/**
 * The address a delivery order goes to.
 */
class DeliveryDetailsView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val addressTextView: TextView

    init {
        orientation = VERTICAL
        // Passing true attaches the inflated children to this view, so the findViewById below can
        // find the address text.
        LayoutInflater.from(context).inflate(R.layout.orders_view_delivery_details, this, true)
        addressTextView = findViewById(R.id.delivery_details_address)
    }

    fun setAddress(address: String) {
        addressTextView.text = address
        visibility = VISIBLE
    }
}
