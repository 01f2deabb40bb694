/*
 * Progress row for the reviews list. It has no bind step, so create only inflates the layout
 * against the parent without attaching it.
 */
package com.renvalio.reviews.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.reviews.R

class PagingProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): PagingProgressViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reviews_progress, parent, false)
            return PagingProgressViewHolder(view)
        }
    }
}
