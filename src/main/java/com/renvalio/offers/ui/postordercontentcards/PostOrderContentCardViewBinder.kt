/*
 * Fills a PostOrderContentCardView from a PostOrderContentCard. bind picks the primary layout when
 * headerImageUrl has text and the secondary one otherwise, then fills that layout's fields through
 * private helpers. It finishes by setting up visibility and click handling, which happens for both
 * layouts. Each optional helper skips a null or blank value, so that view keeps whatever it showed
 * before. The body title is the only field set without a check. The injected Picasso instance is
 * handed to the view for every image load.
 */
package com.renvalio.offers.ui.postordercontentcards

import com.renvalio.offers.data.PostOrderContentCard
import com.squareup.picasso.Picasso
import javax.inject.Inject

class PostOrderContentCardViewBinder @Inject constructor(private val picasso: Picasso) {
    /**
     * Example: null, "" and "   " all leave the call-to-action untouched, while "Order now" makes
     * it visible with that text.
     */
    private fun bindBodyCta(bodyCta: String?, postOrderContentCardView: PostOrderContentCardView) {
        bodyCta?.let {
            if (it.isNotBlank()) postOrderContentCardView.setBodyCta(it)
        }
    }

    private fun bindBodyDescription(bodyDescription: String?, postOrderContentCardView: PostOrderContentCardView) {
        bodyDescription?.let {
            if (it.isNotBlank()) postOrderContentCardView.setBodyDescription(it)
        }
    }

    private fun bindCardClickHandling(
        postOrderContentCard: PostOrderContentCard,
        cardClickedCallback: () -> Unit,
        postOrderContentCardView: PostOrderContentCardView
    ) {
        postOrderContentCardView.setUpCardClickHandling(
            postOrderContentCard.card,
            cardClickedCallback
        )
    }

    private fun bindHeaderTitle(headerTitle: String?, postOrderContentCardView: PostOrderContentCardView) {
        headerTitle?.let {
            if (it.isNotBlank()) postOrderContentCardView.setHeaderTitle(it)
        }
    }

    private fun bindLogoImage(logoImageUrl: String?, postOrderContentCardView: PostOrderContentCardView) {
        logoImageUrl?.let {
            if (it.isNotBlank()) postOrderContentCardView.setLogoImage(picasso, it)
        }
    }

    private fun bindSecondaryBodyCta(
        bodyCta: String?,
        postOrderContentCardView: PostOrderContentCardView
    ) {
        bodyCta?.let {
            if (it.isNotBlank()) postOrderContentCardView.setSecondaryBodyCta(it)
        }
    }

    private fun bindSecondaryBodyDescription(
        bodyDescription: String?,
        postOrderContentCardView: PostOrderContentCardView
    ) {
        bodyDescription?.let {
            if (it.isNotBlank()) postOrderContentCardView.setSecondaryBodyDescription(it)
        }
    }

    private fun bindSecondaryHeaderTitle(
        headerTitle: String?,
        postOrderContentCardView: PostOrderContentCardView
    ) {
        headerTitle?.let {
            if (it.isNotBlank()) postOrderContentCardView.setSecondaryHeaderTitle(it)
        }
    }

    private fun bindSecondaryLogoImage(
        logoImageUrl: String?,
        postOrderContentCardView: PostOrderContentCardView
    ) {
        logoImageUrl?.let {
            if (it.isNotBlank()) postOrderContentCardView.setSecondaryLogoImage(picasso, it)
        }
    }

    /**
     * Passes FIFTY_ONE_PERCENT, 51, as the visibility percentage, so cardVisibleCallback is tied
     * to just over half of the card being on screen.
     */
    private fun bindCardVisibilityHandling(
        cardVisibleCallback: () -> Unit,
        postOrderContentCardView: PostOrderContentCardView
    ) {
        postOrderContentCardView.setUpCardVisibilityHandling(
            FIFTY_ONE_PERCENT,
            cardVisibleCallback
        )
    }

    /**
     * Takes a non-null String and does no blank check, because bind calls it only in the branch
     * where headerImageUrl is neither null nor blank.
     */
    private fun bindHeaderImage(headerImageUrl: String, postOrderContentCardView: PostOrderContentCardView) {
        postOrderContentCardView.setHeaderImage(picasso, headerImageUrl)
    }

    fun bind(
        postOrderContentCard: PostOrderContentCard,
        cardVisibleCallback: () -> Unit,
        cardClickedCallback: () -> Unit,
        postOrderContentCardView: PostOrderContentCardView
    ) {
        // Example: a headerImageUrl of null or "  " picks the secondary layout, which has no
        // header image view, and any non-blank URL picks the primary layout. The isNullOrBlank
        // check lets the else branch pass headerImageUrl as a non-null String.
        if (postOrderContentCard.headerImageUrl.isNullOrBlank()) {
            postOrderContentCardView.showSecondaryLayout()
            bindSecondaryHeaderTitle(
                postOrderContentCard.headerTitle,
                postOrderContentCardView
            )
            bindSecondaryLogoImage(
                postOrderContentCard.logoImageUrl,
                postOrderContentCardView
            )
            // The body title is set without a null or blank check, so even a blank title makes its
            // view visible.
            postOrderContentCardView.setSecondaryBodyTitle(postOrderContentCard.bodyTitle)
            bindSecondaryBodyDescription(
                postOrderContentCard.bodyDescription,
                postOrderContentCardView
            )
            bindSecondaryBodyCta(postOrderContentCard.bodyCta, postOrderContentCardView)
        } else {
            postOrderContentCardView.showPrimaryLayout()
            bindHeaderTitle(postOrderContentCard.headerTitle, postOrderContentCardView)
            bindHeaderImage(postOrderContentCard.headerImageUrl, postOrderContentCardView)
            bindLogoImage(postOrderContentCard.logoImageUrl, postOrderContentCardView)
            postOrderContentCardView.setBodyTitle(postOrderContentCard.bodyTitle)
            bindBodyDescription(postOrderContentCard.bodyDescription, postOrderContentCardView)
            bindBodyCta(postOrderContentCard.bodyCta, postOrderContentCardView)
        }
        // Runs after either branch, so both layouts get the same visibility and click setup. The
        // click setup replaces any listener left from an earlier bind of this view.
        bindCardVisibilityHandling(cardVisibleCallback, postOrderContentCardView)
        bindCardClickHandling(postOrderContentCard, cardClickedCallback, postOrderContentCardView)
    }
}
