/*
 * Holds reusable composable lambdas for recommendation search results: an 8dp-wide spacer for lazy
 * items, a header text, and a full recommendations message built from previewRecommendations whose
 * callbacks ignore their arguments. They are object-level vals, so each lambda is created once and
 * shared by every caller.
 */
package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RecommendationsSearchResultSingletons {
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(8.dp))
    }

    val recommendationHeaderContent: @Composable ColumnScope.() -> Unit = {
        Text(text = "Here are your recommendations")
    }

    // Shows the recommendations message with no-op actions
    val recommendationsListContent: @Composable () -> Unit =
        {
            RecommendationsSearchResultMessage(onMoreInfoActionClicked = { _, _ -> }, onConfirmAddRecommendedItemToBasket = { _, _, _ -> }, recommendations = previewRecommendations, headerContent =  recommendationHeaderContent)
        }
}
