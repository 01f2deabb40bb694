/*
 * Decides the single next step when an order event fires on a menu: a snackbar validation message,
 * a chain-specific or default allergen reminder, an age-verification navigation, checkout, or a
 * group-order prompt. dispatch hands Params to a prioritised when, whose conditions are extension
 * properties on Params that read the basket summary, the menu's seo name, the triggering event and
 * feature flags from featureFlagManager. The result goes to one of the LiveData channels the
 * caller passed in Params, and checkout data is first built by displayCheckoutDataMapper.
 */
package app.menu

import androidx.lifecycle.MutableLiveData
import app.featureflag.FeatureFlag
import app.featureflag.FeatureFlagManager
import app.basket.display.ChainRestaurant
import app.basket.display.DisplayBasket
import app.basket.display.MenuType
import app.event.AgeVerificationDismissedEvent
import app.event.AgeVerificationRequiredEvent
import app.event.BackEvent
import app.event.ConfirmValviVanCheckoutEvent
import app.event.DismissDialogEvent
import app.event.GoToAllergenAndNutritionReminderScreenEvent
import app.event.GoToAllergenReminderScreenEvent
import app.event.ValviVanPromptEvent
import app.event.MinimumOrderValueNotMetEvent
import app.event.NavigateUpEvent
import app.event.NavigationEvent
import app.event.OpenBasketEvent
import app.event.OrderEvent
import app.event.ValidationEvent
import app.event.GoToCheckoutEvent
import app.livedata.SingleLiveEvent
import app.menu.model.Menu
import app.menu.override.MenuOverride
import menu.display.DisplayCheckoutDataMapper

class MenuNavigationDispatcher constructor(
    private val displayCheckoutDataMapper: DisplayCheckoutDataMapper,
    private val featureFlagManager: FeatureFlagManager,
) {

    /**
     * Used only as the payload of the minimum-order event, so that message shows the current
     * total, for example 0.0 for an empty basket.
     */
    private val Params.basketTotal: Double
        get() = displayBasket.summary.total

    /**
     * A regular order always goes to checkout. A group order only does so on
     * ConfirmValviVanCheckoutEvent; otherwise it falls through to the group prompt.
     */
    private val Params.shouldDispatchCheckout: Boolean
        get() = when (this) {
            is Params.RegularOrder -> true
            is Params.GroupOrder -> event is ConfirmValviVanCheckoutEvent
        }

    /**
     * Maps menu, basket, referral flag and the nullable override data into checkout data, then
     * posts that as the only navigation event for this call.
     */
    private fun dispatchCheckout(params: Params) {
        val dispatcherData = displayCheckoutDataMapper.map(
            domainMenu = params.domainMenu,
            displayBasket = params.displayBasket,
            hasMenuOpenedFromReferralCampaign = params.hasMenuOpenedFromReferralCampaign,
            menuOverrideData = params.menuOverrideData,
        )
        params.navigationEvent.value = SingleLiveEvent(GoToCheckoutEvent(dispatcherData))
    }

    private fun dispatchMenuNavigation(params: Params) {
        // The first matching branch wins, so branch order is the priority. The last two branches
        // together cover both Params subclasses, so every call posts exactly one event. A basket
        // total of 0.0 or less stops here, which means checkout is only reached at a total above
        // 0.0.
        when {
            !params.hasBasketTotal -> params.snackBarEvent.value =
                SingleLiveEvent(MinimumOrderValueNotMetEvent(params.basketTotal))
            // A locked basket is reported as BackEvent on snackBarEvent, not navigationEvent, and
            // it blocks every later branch, checkout included.
            params.isBasketLocked -> params.snackBarEvent.value =
                SingleLiveEvent(BackEvent)
            // Unlike the two chain checks after it, this one does not require
            // hasInteractedWithAllergenDialogs, and it opens the basket instead of showing an
            // allergen screen.
            params.isMcDonaldsMenu -> params.navigationEvent.value =
                SingleLiveEvent(OpenBasketEvent)
            params.isStarbucksMenu -> params.navigationEvent.value =
                SingleLiveEvent(
                    GoToAllergenReminderScreenEvent(
                        menuType = MenuType.STARBUCKS,
                        allergenUrl = params.domainMenu.allergenUrl,
                        restaurantPhoneNumber = params.domainMenu.restaurantPhoneNumber,
                        serviceType = params.domainMenu.serviceType
                    )
                )
            params.isFiveGuysMenu -> params.navigationEvent.value =
                SingleLiveEvent(
                    GoToAllergenAndNutritionReminderScreenEvent(
                        chainRestaurant = ChainRestaurant.FIVE_GUYS,
                        restaurantPhoneNumber = params.domainMenu.restaurantPhoneNumber,
                        serviceType = params.domainMenu.serviceType
                    )
                )
            // Default allergen reminder for menus that matched none of the chain checks above. It
            // has the same interaction and dismiss-event conditions as the two allergen chain
            // checks, so a matching chain takes precedence.
            params.shouldShowAllergenDialog -> params.navigationEvent.value =
                SingleLiveEvent(
                    GoToAllergenReminderScreenEvent(
                        menuType = MenuType.DEFAULT,
                        allergenUrl = params.domainMenu.allergenUrl,
                        restaurantPhoneNumber = params.domainMenu.restaurantPhoneNumber,
                        serviceType = params.domainMenu.serviceType
                    )
                )
            params.shouldShowAgeVerification -> params.navigationEvent.value =
                SingleLiveEvent(NavigateUpEvent)
            params.shouldDispatchCheckout -> dispatchCheckout(params)
            // Reached only by a GroupOrder whose event is not ConfirmValviVanCheckoutEvent; a
            // RegularOrder never gets here because shouldDispatchCheckout is true for it.
            params is Params.GroupOrder -> params.valviVanPromptEvent.value =
                SingleLiveEvent(ValviVanPromptEvent.Show())
        }
    }

    /**
     * Reads the feature flag again on every access. Needs alcohol in the basket and one of three
     * events; because the chain and allergen branches run first, a DismissDialogEvent can be taken
     * by them before this is reached.
     */
    private val Params.shouldShowAgeVerification: Boolean
        get() = featureFlagManager.isEnabled(FeatureFlag.MENU_AGE_VERIFICATION_PROMPT) &&
            displayBasket.hasAlcohol &&
            (event == DismissDialogEvent ||
                event == AgeVerificationDismissedEvent ||
                event == AgeVerificationRequiredEvent)

    private val Params.shouldShowAllergenDialog: Boolean
        get() = hasInteractedWithAllergenDialogs &&
            event == DismissDialogEvent

    /**
     * The seo name check is a case-insensitive substring test, so the constant anywhere in the
     * name, in any case, matches. It also needs the flag, a prior allergen-dialog interaction and
     * a DismissDialogEvent.
     */
    private val Params.isFiveGuysMenu: Boolean
        get() {
            val serviceSeoName = domainMenu.restaurantSeoName
            return featureFlagManager.isEnabled(FeatureFlag.MENU_FIVE_GUYS_ALLERGENS) &&
                hasInteractedWithAllergenDialogs &&
                event == DismissDialogEvent &&
                serviceSeoName.contains(FIVE_GUYS_SUB_TEXT, ignoreCase = true)
        }

    private val Params.isMcDonaldsMenu: Boolean
        get() {
            val serviceSeoName = domainMenu.restaurantSeoName
            return featureFlagManager.isEnabled(FeatureFlag.MENU_MCDONALDS_POPUPS) &&
                event == DismissDialogEvent &&
                serviceSeoName.contains(MCDONALDS_SUB_TEXT, ignoreCase = true)
        }

    private val Params.hasBasketTotal: Boolean
        get() = displayBasket.summary.total > 0.0

    private val Params.isBasketLocked: Boolean
        get() = displayBasket.summary.isLocked

    private val Params.isStarbucksMenu: Boolean
        get() {
            val serviceSeoName = domainMenu.restaurantSeoName
            return featureFlagManager.isEnabled(FeatureFlag.MENU_STARBUCKS_ALLERGENS) &&
                hasInteractedWithAllergenDialogs &&
                event == DismissDialogEvent &&
                serviceSeoName.contains(STARBUCKS_SUB_TEXT, ignoreCase = true)
        }

    /**
     * Delegates directly, so all the rules sit in dispatchMenuNavigation. LiveData values are set
     * synchronously, so call this on the main thread.
     */
    fun dispatch(params: Params) {
        dispatchMenuNavigation(params)
    }

    /**
     * Sealed, so the when in shouldDispatchCheckout covers both subclasses without an else. Both
     * carry the same shared fields, and GroupOrder adds valviVanPromptEvent, the only channel for
     * the group prompt.
     */
    sealed class Params {

        abstract val event: OrderEvent
        abstract val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>
        abstract val snackBarEvent: MutableLiveData<SingleLiveEvent<ValidationEvent>>
        abstract val domainMenu: Menu
        abstract val displayBasket: DisplayBasket
        abstract val menuOverrideData: MenuOverride?
        abstract val hasInteractedWithAllergenDialogs: Boolean
        abstract val hasMenuOpenedFromReferralCampaign: Boolean

        data class RegularOrder(
            override val event: OrderEvent,
            override val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>,
            override val snackBarEvent: MutableLiveData<SingleLiveEvent<ValidationEvent>>,
            override val domainMenu: Menu,
            override val displayBasket: DisplayBasket,
            override val menuOverrideData: MenuOverride?,
            override val hasInteractedWithAllergenDialogs: Boolean,
            override val hasMenuOpenedFromReferralCampaign: Boolean,
        ) : Params()

        data class GroupOrder(
            override val event: OrderEvent,
            override val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>,
            override val snackBarEvent: MutableLiveData<SingleLiveEvent<ValidationEvent>>,
            val valviVanPromptEvent: MutableLiveData<SingleLiveEvent<ValviVanPromptEvent>>,
            override val domainMenu: Menu,
            override val displayBasket: DisplayBasket,
            override val menuOverrideData: MenuOverride?,
            override val hasInteractedWithAllergenDialogs: Boolean,
            override val hasMenuOpenedFromReferralCampaign: Boolean,
        ) : Params()
    }

    /**
     * Matched against restaurantSeoName with ignoreCase, so the case of these constants does not
     * affect the result.
     */
    private companion object {
        const val MCDONALDS_SUB_TEXT = "mcdonald"
        const val STARBUCKS_SUB_TEXT = "starbucks"
        const val FIVE_GUYS_SUB_TEXT = "five-guys"
    }
}
