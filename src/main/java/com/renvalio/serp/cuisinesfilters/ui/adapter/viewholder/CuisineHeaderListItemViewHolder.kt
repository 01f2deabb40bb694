/*
 * Holds the TextView of a cuisine section header and sets its title text.
 */
package com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R

class CuisineHeaderListItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val headerTextView: TextView = view.findViewById(R.id.cuisine_header)

    /**
     * Gives callers the header TextView itself, for changes beyond the title text.
     */
    val cuisineHeaderTextView
        get() = headerTextView

    fun setHeaderTitle(headerTitle: String) {
        headerTextView.text = headerTitle
    }
}
