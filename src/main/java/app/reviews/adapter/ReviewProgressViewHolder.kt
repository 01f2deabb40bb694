/*
 * Holder for the loading row of the reviews list, with no binding of its own; create inflates the
 * progress layout against the parent without attaching it.
 */
package app.reviews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ReviewProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun create(parent: ViewGroup): ReviewProgressViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_reviews_progress, parent, false)
            return ReviewProgressViewHolder(itemView)
        }
    }
}
