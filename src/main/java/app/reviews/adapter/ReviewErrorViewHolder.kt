/*
 * Row holder for an error item in the reviews list, which shows a title and a button that runs the
 * caller's retry callback. create builds each instance by inflating the error layout against the
 * parent without attaching it.
 */
package app.reviews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ReviewErrorViewHolder(view: View,
                            private val retryCallback : () -> Unit)
    : RecyclerView.ViewHolder(view) {

    private val titleView: TextView = view.findViewById(R.id.titleTextView)
    private val actionButton: Button = view.findViewById(R.id.actionButton)

    /**
     * The listener is set only once here, so a recycled holder keeps the callback it was created
     * with.
     */
    init {
        actionButton.setOnClickListener { retryCallback() }
    }

    fun bindTitle(titleText: String) {
        titleView.text = titleText
    }

    companion object {
        fun create(parent: ViewGroup, retryCallback : () -> Unit): ReviewErrorViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_reviews_error, parent, false)
            return ReviewErrorViewHolder(itemView, retryCallback)
        }
    }
}
