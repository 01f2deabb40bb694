/*
 * Configures the menu header view from a DisplayMenu and several feature flags. present runs a
 * fixed sequence: delivery, added fee and its listener, the note, allergen info, calorie intake,
 * and then the search slot. The search slot ends up with a search button, an allergens button or
 * nothing. Every choice issues either a show or a hide call, except allergen info and calories,
 * which are only ever shown.
 */
package app.menu.display

import android.content.Context
import app.basket.display.DisplayMenu
import app.common.resources.StringResources
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagManager
import app.common.utils.ResultWrapper
import app.menu.dialogs.CalorieIntakeMessageResolver
import app.menu.features.MenuDisplayAllergensFromItemSelectorFeature
import app.menu.features.MenuDisplayDepositFeature
import app.menu.features.MenuDsaFeeTransparencyFlag
import app.menu.features.MenuOneAppHeaderFlag
import app.menu.model.ServiceType
import com.renvalio.menu.model.ServiceFeeType

class MenuInfoPresenter(
    private val context: Context,
    private val calorieIntakeMessageResolver: CalorieIntakeMessageResolver,
    private val featureFlagManager: FeatureFlagManager,
    private val menuOneAppHeaderFeature: MenuOneAppHeaderFlag,
    private val menuDsaFeeTransparencyFeature: MenuDsaFeeTransparencyFlag,
    private val menuDisplayDepositFeature: MenuDisplayDepositFeature,
    private val menuDisplayAllergensFromItemSelectorFeature: MenuDisplayAllergensFromItemSelectorFeature
) {

    private fun showCalorieIntake(view: MenuInfoView, displayMenu: DisplayMenu) {
        // The resolver's Error branch carries the Int to display. Success shows nothing and leaves
        // the calorie view untouched.
        when (val result: ResultWrapper<Unit, Int> = calorieIntakeMessageResolver(displayMenu.caloriesAndServings.intake)) {
            is ResultWrapper.Error -> view.showCalories(result.value)
            is ResultWrapper.Success -> Unit
        }
    }

    private fun bindSearch(
        displayMenu: DisplayMenu,
        searchClickListener: () -> Unit,
        view: MenuInfoView
    ) {
        // The header flag, dine-in, or placeholders each hide the search slot on their own. Only
        // otherwise does bindAllergens pick which button fills it.
        val hideSearchButton = when {
            isOneAppHeaderEnabled() -> true
            isDineIn(displayMenu) -> true
            displayMenu.displayPlaceHolders -> true
            else -> false
        }

        when {
            hideSearchButton -> view.hideSearch()
            else -> bindAllergens(displayMenu, searchClickListener, view)
        }
    }

    private fun isAllergenButtonEnabled(): Boolean {
        return featureFlagManager.isEnabled(FeatureFlag.MENU_DISPLAY_ALLERGEN_INFO_BUTTON) &&
            !menuDisplayAllergensFromItemSelectorFeature.isEnabled()
    }

    private fun shouldShowServiceFee(displayMenu: DisplayMenu): Boolean {
        // True only when the dynamic service fee type is None, the deposit feature is off and the
        // service type is collection. A null fees or dynamicServiceFee makes the first comparison
        // false.
        val isServiceFeeNone = displayMenu.fees?.dynamicServiceFee?.type == ServiceFeeType.None
        val isDepositEnabled = !menuDisplayDepositFeature.isEnabled()
        val isCollection = displayMenu.serviceInfo.serviceType == ServiceType.COLLECTION

        return isServiceFeeNone && isDepositEnabled && isCollection
    }

    private fun isOneAppHeaderEnabled(): Boolean {
        return menuOneAppHeaderFeature.isEnabled()
    }

    /**
     * True for a new menu of any service type except dine-in.
     */
    private fun isDelivery(displayMenu: DisplayMenu): Boolean {
        return displayMenu.isNew && displayMenu.serviceInfo.serviceType != ServiceType.DINE_IN
    }

    private fun isDineIn(displayMenu: DisplayMenu): Boolean {
        return displayMenu.isOffline && displayMenu.serviceInfo.serviceType == ServiceType.DINE_IN
    }

    private fun shouldShowAllergens(displayMenu: DisplayMenu): Boolean {
        // The allergens button replaces search only when the allergen flags allow it, the
        // description is empty and placeholders are off; both buttons receive the search listener.
        return isAllergenButtonEnabled() && displayMenu.description.isEmpty() && !displayMenu.displayPlaceHolders
    }

    private fun bindAllergens(displayMenu: DisplayMenu, searchClickListener: () -> Unit, view: MenuInfoView) {
        val showAllergenInfoButton = shouldShowAllergens(displayMenu)

        when {
            showAllergenInfoButton -> view.showAllergensButton(searchClickListener)
            else -> view.showSearchButton(searchClickListener)
        }
    }

    @Suppress("LongParameterList")
    fun present(
        displayMenu: DisplayMenu,
        allergensClickListener: (phoneNumber: String, allergenUrl: String) -> Unit,
        searchClickListener: () -> Unit,
        addedFeeClickListener: () -> Unit,
        view: MenuInfoView
    ) {
        if (isDelivery(displayMenu)) {
            view.showDelivery()
        } else {
            view.hideDelivery()
        }

        val shouldShowAddedFee = when {
            // Example: with the fee-transparency flag on, a collection menu whose service fee type
            // is None and whose deposit feature is off shows no added fee. Change any one of those
            // three and the fee is shown. With the flag off, the fee is always hidden.
            menuDsaFeeTransparencyFeature.isEnabled() && !shouldShowServiceFee(displayMenu) -> true
            else -> false
        }

        if (shouldShowAddedFee) {
            view.showAddedFee()
            view.setAddedFeeClickListener(addedFeeClickListener)
        } else {
            view.hideAddedFee()
        }

        // The note is the localized note prefix, a space, then the description. It is hidden while
        // placeholders display.
        if (displayMenu.description.isNotEmpty() && !displayMenu.displayPlaceHolders) {
            view.showNote(
                context.resources
                    .getString(StringResources.note) + " " +
                    displayMenu.description
            )
        } else {
            view.hideNote()
        }

        // Shown whenever the allergen flags allow, regardless of whether bindSearch later puts the
        // allergens button in the search slot.
        if (isAllergenButtonEnabled()) {
            view.showAllergens(
                displayMenu.restaurantPhoneNumber,
                displayMenu.allergenUrl,
                allergensClickListener
            )
        }

        showCalorieIntake(view, displayMenu)
        bindSearch(displayMenu, searchClickListener, view)
    }
}
