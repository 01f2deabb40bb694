/*
 * Builds PostOrderContentCardViewModel from its injected dependencies when a ViewModelProvider
 * asks for a view model.
 */
package com.renvalio.offers.ui.postordercontentcards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.offers.analytics.CardAnalytics
import javax.inject.Inject

class PostOrderContentCardViewModelFactory @Inject constructor(
    private val postOrderContentUseCase: PostOrderContentUseCase,
    private val analytics: CardAnalytics
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds this view model. Because of type erasure the cast to T
     * is not checked here, so a different requested class fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PostOrderContentCardViewModel(
            postOrderContentUseCase, analytics
        ) as T
    }
}
