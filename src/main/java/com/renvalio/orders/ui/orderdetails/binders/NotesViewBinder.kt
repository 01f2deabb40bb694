/*
 * Shows the order's restaurant note in the notes view and leaves the view unchanged when that note
 * is null or empty.
 */
package com.renvalio.orders.ui.orderdetails.binders

import com.renvalio.orders.ui.orderdetails.widget.OrderNotesView
import app.order.Order
import javax.inject.Inject

class NotesViewBinder @Inject constructor() {

    fun bind(order: Order, view: OrderNotesView) {
        val note = order.information.notes.restaurant

        if (!note.isNullOrEmpty()) {
            view.setNotes(note)
        }
    }
}
