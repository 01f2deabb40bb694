/*
 * UI event carrying the clicked post-order card and the screen showing it.
 */
package com.renvalio.offers.ui.postordercontentcards

import com.renvalio.offers.data.PostOrderContentCard

data class PostOrderContentCardClickedEvent(
    val postOrderContentCard: PostOrderContentCard,
    val screenName: String
) : UiEvent()
