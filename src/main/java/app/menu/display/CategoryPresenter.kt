/*
 * Fills a CategoryView from one DisplayCategory. present binds the category and click listener,
 * then the subtitle, image, item count and offer badge, in that order. Each helper ends in either
 * a show or a hide call, so a reused view keeps nothing from a previous category. The offer
 * formatter is consulted only to decide whether a badge appears.
 */
package app.menu.display

import app.common.resources.StringResources
import app.menu.display2.CategoryOfferFormatter
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayCategoryOfferMessage

class CategoryPresenter(
    private val resolveCategoryOfferText: CategoryOfferFormatter
) {

    /**
     * Uses the first image whose provider equals the v2 string and loads it through loadImage.
     * Failing that, the first image with the v1 string goes through setImageUrl. With neither, or
     * with an empty image list, the placeholder is shown.
     */
    private fun bindImage(category: DisplayCategory, view: CategoryView) {
        val v2Source = category.images.firstOrNull { it.provider == "Cloudinaryv2" }
        if (v2Source != null) {
            view.loadImage(v2Source.url)
            return
        }

        val v1Source = category.images.firstOrNull { it.provider == "Cloudinary" }
        if (v1Source != null) {
            view.setImageUrl(v1Source.url)
            return
        }

        view.showPlaceholderImage()
    }

    private fun bindOfferBadge(
        message: DisplayCategoryOfferMessage,
        singleUseMultiBuy: Boolean,
        isBogofCmsMessage: Boolean,
        view: CategoryView
    ) {
        // The formatted text only decides visibility. When it is non-empty, the badge gets the
        // fixed offer string resource; when it is empty, takeIf yields null and the badge is
        // hidden.
        val offerBadgeTextResId = StringResources.offer.takeIf {
            val offerText = resolveCategoryOfferText.formatOfferMessage(
                message,
                singleUseMultiBuy,
                isBogofCmsMessage
            )
            offerText.isNotEmpty()
        }
        if (offerBadgeTextResId != null) {
            view.setOfferBadge(offerBadgeTextResId)
        } else {
            view.hideOffer()
        }
    }

    private fun bindItemCount(category: DisplayCategory, view: CategoryView) {
        if (category.itemCount > 0) {
            view.showItemCount(category.itemCount.toString())
        } else {
            view.hideItemCount()
        }
    }

    fun present(
        displayCategory: DisplayCategory,
        clickListener: (DisplayCategory) -> Unit,
        view: CategoryView
    ) {
        view.bindCategory(displayCategory, clickListener)
        view.setSubtitle(displayCategory.subtitle)
        bindImage(displayCategory, view)
        bindItemCount(displayCategory, view)

        bindOfferBadge(
            displayCategory.offerMessage,
            displayCategory.singleUseMultiBuy,
            displayCategory.isBogofCmsMessage,
            view
        )
    }
}
