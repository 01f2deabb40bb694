/*
 * Shows a rating-stars composable inside an Android view, with every display option held as
 * Compose state so that setting any property from view code redraws the stars. Nothing is drawn
 * while numberOfRatings is null, which is its starting value, so callers must set it before
 * anything appears. The view composition strategy is set once in init, before any content is
 * composed.
 */
package com.renvalio.menu.ui.adapter.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.t4_2
import androidx.compose.ui.semantics.semantics
import app.resources.OrderStatusDeliveryStatusFactory
import app.theme.AppTheme
import app.theme.JetTheme
import h3.v_2

/**
 * Compose-ized Rating stars component
 */
class ComposeRestaurantCardRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Null means nothing is drawn at all, including the theme wrapper; any non-null count, even
     * zero, shows the stars.
     */
    var numberOfRatings: Int? by mutableStateOf(null)
    var ratingFraction: Float by mutableStateOf(0f)
    var hideNumberOfRatings: Boolean by mutableStateOf(false)

    /**
     * Passed as maxWholeStars, so by default the stars are drawn against a maximum of 5.
     */
    var maximumRating: Int by mutableStateOf(5)
    var hideMaxRating by mutableStateOf(false)

    // Whether to draw an underline beneath the rating
    var hasUnderLine by mutableStateOf(false)

    // Limit the displayed number of ratings
    var limitNumberOfRating by mutableStateOf(false)

    init {
        setViewCompositionStrategy(t4_2.d_2.b)
    }

    @Composable
    override fun Content() {
        // When numberOfRatings is null, let skips the block and Content emits nothing.
        numberOfRatings?.let { ratings ->
            AppTheme {
                // limitNumberOfRating is passed as truncateNumberOfRatings, and the rating text
                // colour is read from JetTheme inside AppTheme.
                OrderStatusDeliveryStatusFactory.RatingStars(
                    modifier = Modifier.semantics { v_2.x(this) },
                    numberOfRatings = ratings,
                    hasUnderLine = hasUnderLine,
                    ratingsFraction = ratingFraction,
                    maxWholeStars = maximumRating,
                    hideMaxWholeStars = hideMaxRating,
                    hideNumberOfRatings = hideNumberOfRatings,
                    ratingTextColor = JetTheme.colors.ratingText,
                    truncateNumberOfRatings = limitNumberOfRating
                )
            }
        }
    }
}
