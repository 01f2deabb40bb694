/*
 * Holds the views of one favourite item row and lets a binder write title, price, selection and
 * availability into them; the Complex subtype also fills a details view. Since holders are
 * recycled, each bind has to set every state again.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvalio.menu.R

sealed class FavouriteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val textViewTitle = view.findViewById<TextView>(R.id.item_favourite_textview_title)
    private val textViewPrice = view.findViewById<TextView>(R.id.item_favourite_textview_price)
    private val checkBoxSelected = view.findViewById<CheckBox>(R.id.item_favourite_checkbox_selected)
    private val textViewItemUnavailable = view.findViewById<TextView>(R.id.item_favourite_textview_unavailable)

    fun removeOnCheckBoxSelectionChangedListener() {
        // Replaces the current listener with one that does nothing
        checkBoxSelected.setOnClickListener { }
    }

    fun setItemSelection(selected: Boolean) {
        checkBoxSelected.isChecked = selected
    }

    /**
     * This uses a click listener, so it fires on taps only and not when setItemSelection changes
     * isChecked. The position is captured now, so it must be set again on each bind.
     */
    fun setOnCheckBoxSelectionChangedListener(position: Int, listener: (Int) -> Unit) {
        checkBoxSelected.setOnClickListener { listener(position) }
    }

    fun setPrice(price: String) {
        textViewPrice.text = price
    }

    fun setTitle(title: String) {
        textViewTitle.text = title
    }

    fun showAsAvailable() {
        textViewPrice.visibility = View.VISIBLE
        checkBoxSelected.visibility = View.VISIBLE
        textViewItemUnavailable.visibility = View.GONE
    }

    /**
     * This mirrors showAsAvailable: each sets all three views, so no state leaks from a recycled
     * row.
     */
    fun showAsUnavailable() {
        textViewPrice.visibility = View.GONE
        checkBoxSelected.visibility = View.GONE
        textViewItemUnavailable.visibility = View.VISIBLE
    }

    class Simple(view: View): FavouriteItemViewHolder(view)

    class Complex(view: View): FavouriteItemViewHolder(view) {
        private val textViewDetails = view.findViewById<TextView>(R.id.item_favourite_textview_details)

        fun setDetails(details: String) {
            textViewDetails.text = details
        }
    }
}
