package com.renvalio.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import kotlin.math.roundToInt

/**
 * A read-only five star bar that shows a rating rounded to the nearest quarter star.
 */
class QuarterRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    init {
        numStars = 5
        stepSize = 0.25f
        setIsIndicator(true)
    }

    override fun setRating(rating: Float) {
        super.setRating((rating * 4).roundToInt() / 4f)
    }
}
