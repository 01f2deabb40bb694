/*
 * Pushes one DisplayDishItem's state onto a DishView: availability, title, price, quantity and
 * stepper controls, image and description. The quick-add highlights flag decides most branches.
 * With it off, the binder uses the dish name, legacy controls and popular or unknown tags; with it
 * on, it uses basket steppers and an edit button. Sold-out items take their own control path
 * before basket state is looked at. The binder keeps no state between calls and only issues view
 * calls, in a fixed order for each bind.
 */
package app.menu.display

import android.content.Context
import app.format.PriceFormatter
import app.menu.features.MenuOneAppQuickAddHighlightsFlag
import com.renvalio.menu.domain.model.DishType
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.ui.widget.Labels
import menuresources.StringResources
import productinfo.InfoSection
import productinfo.InitialProductInfoFormatter
import flags.FeatureFlag
import flagmanager.FeatureFlagManager

class DishItemBinder(
    private val context: Context,
    private val moneyFormatter: PriceFormatter,
    private val initialProductInfoFormatter: InitialProductInfoFormatter,
    private val menuOneAppQuickAddHighlightsFeature: MenuOneAppQuickAddHighlightsFlag,
    private val featureFlagManager: FeatureFlagManager
) {

    /**
     * Position is not used by the binder itself; it is handed to the view together with
     * clickListener so that taps can report the item and its row.
     */
    fun bind(
        displayDishItem: DisplayDishItem,
        position: Int,
        dishView: DishView,
        clickListener: (DisplayDishItem, Int) -> Unit,
        addToBasketListener: (DisplayDishItem) -> Unit
    ) {
        // The unavailable state is shown only in legacy mode; under quick add, isUnavailable
        // changes nothing in this method.
        if (displayDishItem.isUnavailable) {
            if (!isQuickAddEnabled()) {
                dishView.showUnavailable()
            }
        }
        if (!isQuickAddEnabled()) {
            dishView.setDishName(displayDishItem.name)
        }

        // The title is bound in both modes, while the separate dish name above is set only in
        // legacy mode.
        bindTitle(displayDishItem, dishView)

        dishView.setPrice(moneyFormatter.formatWithSymbol(displayDishItem.price, true))
        // A sold-out item never gets quantity controls, a click listener or an add-to-basket
        // listener. Only the stepper appearance differs between the two modes.
        if (displayDishItem.isSoldOut) {
            dishView.showSoldOut()
            if (isQuickAddEnabled()) {
                dishView.showBasketStepper()
                dishView.showQuantityBadge()
                dishView.hideQuantity()
            } else {
                dishView.showUnavailableStepper()
                dishView.showStepperDisabled()
            }
        } else {
            // Quantity controls with the click listener are bound for every item that is not sold
            // out, before the mode-specific controls.
            dishView.showQuantityControls(displayDishItem, position, clickListener)
            if (isQuickAddEnabled()) {
                dishView.showQuantityStepperWithBasket()
                // An item already in the basket gets the quantity stepper instead of a number. An
                // item not in the basket gets the add-to-basket action, and its badge depends on
                // the quantity.
                if (displayDishItem.isInBasket) {
                    dishView.showAddOnly()
                    dishView.hideQuantity()
                    dishView.showQuantityStepper(displayDishItem, position, clickListener)
                } else {
                    dishView.showAddToBasket(displayDishItem, addToBasketListener)
                    bindQuantity(displayDishItem.quantity, dishView)
                }
            } else {
                dishView.showLegacyControls()
                dishView.hideQuantityStepper()
                // Tags appear only in legacy mode. Popular uses the localized popular text, and
                // Navigation and Unknown share the unknown tag.
                when (val dishType = displayDishItem.dishType) {
                    is DishType.Popular -> {
                        val popularText = context.getString(StringResources.popular_tag)
                        dishView.showPopularTag(popularText)
                    }

                    is DishType.Navigation, is DishType.Unknown -> dishView.showUnknownTag()
                }
            }
        }
        // The image and description are bound for every item, whatever its sold-out state or the
        // flag.
        bindImage(displayDishItem, dishView)
        bindDescription(displayDishItem, dishView)
    }

    private fun bindTitle(displayDishItem: DisplayDishItem, dishView: DishView) {
        // The description is appended after " - " only when it is non-empty, so "Burger" with
        // "with cheese" becomes "Burger - with cheese".
        val title = if (displayDishItem.description.isEmpty()) {
            displayDishItem.title
        } else {
            displayDishItem.title + " - " + displayDishItem.description
        }

        // An item counts as alcohol when its labels contain the Alcohol label key; that switches
        // the title to the alcohol styling.
        val isAlcohol = displayDishItem.labels.contains(Labels.Type.Alcohol.key)
        if (isAlcohol) {
            dishView.showAlcoholTitle(title)
        } else {
            dishView.setTitle(title)
        }
    }

    private fun bindQuantity(quantity: Int, dishView: DishView) {
        // A quantity of zero shows only the add control with no number; any other value shows the
        // badge with that number.
        if (quantity == 0) {
            dishView.showAddOnly()
            dishView.hideQuantity()
        } else {
            dishView.showQuantityBadge()
            dishView.setQuantity(quantity)
        }
    }

    private fun bindDescription(item: DisplayDishItem, dishView: DishView) {
        // The calories-and-servings and deposit sections are excluded, so only the remaining
        // product info makes up this text.
        val description = initialProductInfoFormatter.format(
            info = item.initialProductInformation,
            caloriesAndServings = item.caloriesAndServings,
            resources = context.resources,
            exclusions = listOf(InfoSection.CaloriesAndServings, InfoSection.Deposit)
        )
        // A blank result hides the row, and only in that case does quick add show the edit button.
        if (description.isBlank()) {
            dishView.hideCaloriesAndServings()
            if (isQuickAddEnabled()) {
                dishView.showEditButton()
            }
        } else {
            dishView.setCaloriesAndServings(description)
        }
    }

    private fun bindImage(item: DisplayDishItem, dishView: DishView) {
        val isAspectRatioEnabled =
            featureFlagManager.isEnabled(FeatureFlag.DISH_IMAGE_ASPECT_RATIO)
        // A Cloudinaryv2 image is preferred over a Cloudinary one, whatever their order in the
        // list, and each return makes sure only one load call is made.
        item.images.firstOrNull { it.provider == "Cloudinaryv2" }?.let {
            if (isAspectRatioEnabled) {
                dishView.loadImageWithAspectRatio(it.url)
            } else {
                dishView.loadImage(it.url)
            }
            return
        }
        // Only Cloudinary images are loaded with the item's placeholder image, and they are used
        // only when no Cloudinaryv2 image exists.
        item.images.firstOrNull { it.provider == "Cloudinary" }?.let {
            dishView.loadImageWithPlaceholder(it.url, item.placeholderImage)
            return
        }
        // The placeholder is shown when neither provider matches, including when the image list is
        // empty.
        dishView.showPlaceholderImage()
    }

    /**
     * The flag is asked again on every call rather than once per bind.
     */
    private fun isQuickAddEnabled(): Boolean {
        return menuOneAppQuickAddHighlightsFeature.isEnabled()
    }
}
