/*
 * Pairs a post-order content card with the screen it was shown on.
 */
package com.renvalio.offers.ui.postordercontentcards

import com.renvalio.offers.data.PostOrderContentCard

data class PostOrderContentCardVisibleEvent(val postOrderContentCard: PostOrderContentCard, val screenName: String) : UiEvent()
