package com.renvalio.menu.viewmodel.navigator

import androidx.lifecycle.MutableLiveData
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.McDonaldsPopupsFeature
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.DisplayBasket
import com.renvalio.menu.model.mapper.DisplayCheckoutDataMapper
import com.renvalio.menu.ui.event.GoToAgeVerificationScreenEvent
import com.renvalio.menu.ui.event.GoToAllergenReminderScreenEvent
import com.renvalio.menu.ui.event.GoToCheckoutScreenEvent
import com.renvalio.menu.ui.event.GoToMcDonaldsReminderScreenEvent
import com.renvalio.menu.ui.event.GoToPaymentEvent
import com.renvalio.menu.ui.event.NavigationEvent
import com.renvalio.menu.ui.event.ProceedFromAllergenReminderToPaymentEvent
import com.renvalio.menu.ui.event.ProceedFromMcDonaldsReminderToPaymentEvent
import com.renvalio.menu.ui.event.UiEvent
import com.renvalio.utilities.livedata.SingleLiveEvent
import javax.inject.Inject

/**
 * Responsible for deciding where the user should navigated to when trying to go to the payments
 * screen (GoToPaymentEvent). Depending on the situation the user might be navigated to the
 * McDonald's reminder, allergen reminder, age verification or checkout screen.
 */
internal class CheckoutNavigator @Inject constructor(
    private val displayCheckoutDataMapper: DisplayCheckoutDataMapper,
    private val mcDonaldsPopupsFeature: McDonaldsPopupsFeature,
    private val featureFlagManager: FeatureFlagManager
) {

    data class Params(
        val event: UiEvent,
        val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>,
        val domainMenu: DomainMenu,
        val displayBasket: DisplayBasket,
        val hasInteractedWithAllergenDialogs: Boolean
    )

    operator fun invoke(params: Params) {
        navigateToNextScreen(params)
    }

    private fun navigateToNextScreen(params: Params) {
        // Branch order sets priority: the first matching check wins, so the McDonald's reminder
        // beats the allergen reminder, which beats age verification. Checkout is reached only when
        // no prompt applies.
        when {
            shouldShowMcDonaldsReminder(params) ->
                params.navigationEvent.value = SingleLiveEvent(GoToMcDonaldsReminderScreenEvent)

            // This fires only on GoToPaymentEvent, so proceeding from the McDonald's reminder
            // skips it and moves on to age verification or checkout.
            shouldShowAllergenReminder(params) ->
                params.navigationEvent.value = SingleLiveEvent(GoToAllergenReminderScreenEvent)

            // Age verification also accepts the two "proceed from reminder" events, so a basket
            // with alcohol is still checked after either reminder has been dismissed.
            shouldShowAgeVerification(params) -> {
                params.navigationEvent.value = SingleLiveEvent(GoToAgeVerificationScreenEvent)
            }

            else -> navigateToCheckout(params)
        }
    }

    /**
     * Show only when the [Params.displayBasket] contains alcoholic items and the user is
     * flagged to receive the experiment.
     */
    private fun shouldShowAgeVerification(params: Params): Boolean =
        featureFlagManager.isFlagEnabled(Flag.MENU_AGE_VERIFICATION_PROMPT)
                && params.displayBasket.hasAlcohol
                && (params.event == GoToPaymentEvent
                || params.event == ProceedFromMcDonaldsReminderToPaymentEvent
                || params.event == ProceedFromAllergenReminderToPaymentEvent)

    /**
     * Show if dialogs were interacted with by user and the user was on their way out so to speak
     */

    private fun shouldShowAllergenReminder(params: Params): Boolean =
        params.hasInteractedWithAllergenDialogs && (params.event == GoToPaymentEvent)

    /**
     * Show only when the user is checking out a restaurant with a seo name starting
     * with `mcdonald` and the user is flagged to receive the experiment.
     */
    private fun shouldShowMcDonaldsReminder(params: Params): Boolean {
        // The match ignores case, so "McDonalds-soho" and "mcdonalds-soho" both count.
        val restaurantSeoName = params.domainMenu.restaurantSeoName
        // Like the allergen reminder, this fires only on GoToPaymentEvent, so it cannot show again
        // once the user proceeds from it.
        return mcDonaldsPopupsFeature.isFeatureEnabled &&
                params.event == GoToPaymentEvent &&
                restaurantSeoName.startsWith("mcdonald", true)
    }

    private fun navigateToCheckout(params: Params) {
        // Checkout data is mapped only on this final branch, never while a prompt is still
        // pending.
        val data = displayCheckoutDataMapper.map(params.domainMenu, params.displayBasket)
        params.navigationEvent.value =
            SingleLiveEvent(GoToCheckoutScreenEvent(data))
    }
}
