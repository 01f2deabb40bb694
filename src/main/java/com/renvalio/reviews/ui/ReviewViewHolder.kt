/*
 * One review row implementing ReviewView, whose setters ReviewBinder calls after resetState.
 * Whether the show-more button appears is decided by laying the text out off-screen and comparing
 * its line count with the current maxLines. The text is measured at the parent's width minus the
 * grid_32 dimension. calculateLineCount builds a StaticLayout through the builder API on releases
 * above Android M and through the constructor on older ones, with matching spacing and padding
 * settings.
 */
package com.renvalio.reviews.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.reviews.R
import com.renvalio.widget.QuarterRatingBar
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

class ReviewViewHolder(view: View, private val parentWidth: Int) :
    RecyclerView.ViewHolder(view),
    ReviewView {

    companion object {
        fun create(parent: ViewGroup): ReviewViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_global_review, parent, false)
            // The parent's width is read once here and reused for every review this holder later
            // shows.
            return ReviewViewHolder(view, parent.width)
        }
    }

    private val nameTextView: TextView = view.findViewById(R.id.nameTextView)
    private val reviewTextView: TextView = view.findViewById(R.id.reviewTextView)
    private val dateTextView: TextView = view.findViewById(R.id.dateTextView)
    private val ratingBar: QuarterRatingBar = view.findViewById(R.id.ratingBar)
    private val showMoreButton: Button = view.findViewById(R.id.showMoreButton)
    private var restaurantNameTextView: TextView = view.findViewById(R.id.restaurantNameTextView)
    private var restaurantCommentTextView: TextView = view.findViewById(R.id.restaurantCommentTextView)
    private var topItemMargin = view.findViewById<View>(R.id.topItemMargin)

    override fun setName(name: String?) {
        nameTextView.text = name
    }

    override fun setReview(review: String?) {
        // A null review leaves the text and button untouched, while an empty string hides the text
        // view.
        review?.let {
            reviewTextView.isVisible = review.isNotEmpty()
            reviewTextView.text = review
            // Measured against the current limit, which is three lines after resetState. For
            // example, text that needs five lines at the available width shows the button, and
            // text that needs two lines hides it.
            showMoreButton.isVisible = review.exceedsMaxLines()
        }
    }

    override fun setDate(date: String?) {
        dateTextView.text = date
    }

    override fun setRestaurantResponse(restaurantName: String?, restaurantComment: String?) {
        restaurantNameTextView.text = restaurantName
        restaurantCommentTextView.text = restaurantComment
        restaurantNameTextView.isVisible = true
        restaurantCommentTextView.isVisible = true
    }

    override fun setRating(rating: Float?) {
        // A null rating is drawn as zero stars.
        ratingBar.rating = rating ?: 0f
        val content = itemView.resources.getString(R.string.rating_bar_content_description)
        // The content description resource is a format pattern that receives the rating value.
        ratingBar.contentDescription = String.format(content, rating)
    }

    /**
     * Restores defaults for a recycled row: the reply is hidden, the label reads show more and the
     * limit is three lines. Button visibility is left for setReview to decide.
     */
    override fun resetState() {
        restaurantNameTextView.isVisible = false
        restaurantCommentTextView.isVisible = false
        showMoreButton.text = itemView.resources.getString(R.string.show_more)
        reviewTextView.maxLines = 3
    }

    override fun setContracted() {
        // Only the line limit changes here; the button label keeps what resetState set.
        reviewTextView.maxLines = 3
    }

    override fun setExpanded() {
        // Removing the line limit shows the full text, and the button is forced visible so the row
        // can be collapsed again.
        reviewTextView.maxLines = Int.MAX_VALUE
        showMoreButton.text = itemView.resources.getString(R.string.show_less)
        showMoreButton.isVisible = true
    }

    override fun setShowMoreListener(listener: View.OnClickListener) {
        showMoreButton.setOnClickListener(listener)
    }

    override fun addMarginToItem() {
        topItemMargin.isVisible = true
    }

    override fun removeMarginFromItem() {
        topItemMargin.isVisible = false
    }

    private fun String?.exceedsMaxLines(): Boolean {
        // Available width is the parent width minus grid_32 in pixels; for example, a 1080 px
        // parent and a 96 px dimension give 984 px.
        val itemWidth = parentWidth - reviewTextView.resources.getDimensionPixelSize(R.dimen.grid_32)
        return reviewTextView.calculateLineCount(this.orEmpty(), itemWidth, reviewTextView.paint) > reviewTextView.maxLines
    }
}

fun TextView.calculateLineCount(text: String, deviceWidth: Int, paint: TextPaint): Int {
    // Both branches use single line spacing with no extra spacing and no font padding, so they
    // count lines the same way.
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        StaticLayout.Builder
            .obtain(text, 0, text.length, paint, deviceWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f)
            .setIncludePad(false)
            .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
            .build().lineCount
    } else {
        val sl =
            StaticLayout(
                text,
                paint,
                deviceWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
        sl.lineCount
    }
}

/**
 * Function form that is separate from the androidx isVisible property this file assigns; it reads
 * false for both INVISIBLE and GONE.
 */
fun View.isVisible() = visibility == View.VISIBLE
