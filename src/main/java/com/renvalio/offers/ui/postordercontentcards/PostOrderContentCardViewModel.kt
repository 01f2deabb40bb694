/*
 * Loads at most one post-order content card for the UI and reports card views and clicks to
 * analytics. postOrderContentCardData runs the use case and emits the card only on success.
 * dispatchUiEvent sends each visible or clicked event to the matching CardAnalytics call.
 */
package com.renvalio.offers.ui.postordercontentcards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvalio.logging.logDebug
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.offers.data.PostOrderContentCard
import com.renvalio.utilities.result.Result
import javax.inject.Inject

class PostOrderContentCardViewModel @Inject constructor(
    private val postOrderContentUseCase: PostOrderContentUseCase,
    private val cardAnalytics: CardAnalytics
) : ViewModel(), () -> String by { "PostOrderContentCardViewModel" } {

    // The liveData builder runs this block once the LiveData has an active observer. On Error only
    // a debug log is written and nothing is emitted, so observers receive no value.
    val postOrderContentCardData: LiveData<PostOrderContentCard> = liveData {
        when (val result = postOrderContentUseCase()) {
            is Result.Error ->
                logDebug { "No Post Order Content Cards found" }
            is Result.Success -> {
                emit(result.value)
            }
        }
    }

    private fun trackCardSelected(card: PostOrderContentCard, screenName: String) {
        cardAnalytics.cardSelected(card, screenName)
    }

    private fun trackCardViewed(card: PostOrderContentCard, screenName: String) {
        cardAnalytics.cardViewed(card, screenName)
    }

    fun dispatchUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is PostOrderContentCardVisibleEvent -> {
                trackCardViewed(uiEvent.postOrderContentCard, uiEvent.screenName)
            }
            is PostOrderContentCardClickedEvent -> {
                trackCardSelected(uiEvent.postOrderContentCard, uiEvent.screenName)
            }
        }
    }
}
