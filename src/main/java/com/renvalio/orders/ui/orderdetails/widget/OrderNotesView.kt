/*
 * Vertical layout that inflates its own XML for one note. setNotes sets the text and makes the
 * whole view visible in the same call.
 */
package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalio.orders.R

/**
 * The customer's note to the restaurant.
 */
class OrderNotesView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val notesTextView: TextView

    init {
        orientation = VERTICAL
        // Passing true attaches the inflated children here, so findViewById can reach the note
        // text.
        LayoutInflater.from(context).inflate(R.layout.orders_view_order_notes, this, true)
        notesTextView = findViewById(R.id.order_notes_text)
    }

    fun setNotes(notes: String) {
        notesTextView.text = notes
        visibility = VISIBLE
    }
}
