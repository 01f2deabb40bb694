/*
 * Row shown in the reviews list when loading fails, with a title and a button that invokes the
 * supplied retry callback. create inflates the layout without attaching it, because RecyclerView
 * attaches rows itself. The click listener is set once in init, so bind only changes the title.
 */
package com.renvalio.reviews.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.reviews.R

class ErrorViewHolder(
    view: View,
    private val retryCallback: (() -> Unit)
) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            retryCallback: () -> Unit
        ): ErrorViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reviews_error, parent, false)
            return ErrorViewHolder(view, retryCallback)
        }
    }

    private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    private val actionButton: Button = view.findViewById(R.id.actionButton)

    init {
        actionButton.setOnClickListener {
            retryCallback()
        }
    }

    fun bind(titleText: String) {
        titleTextView.text = titleText
    }
}
