/*
 * Chooses which allergen screen to open for a restaurant and posts the resulting navigation event
 * into LiveData supplied by the caller. navigate tests the chains in a fixed order. Each test
 * needs its own feature flag and a case-insensitive prefix of the restaurant's SEO name. Anything
 * unmatched falls back to the default allergen screen, including a chain whose flag is off. The
 * McDonald's and Five Guys branches open a combined allergen and nutrition screen that carries
 * only the URL. The Starbucks and default branches open the allergen screen with a menu type.
 */
package app.menu

import androidx.lifecycle.MutableLiveData

import app.basket.display.ChainRestaurant
import app.basket.display.MenuType
import app.event.GoToAllergenAndNutritionScreenEvent
import app.event.GoToAllergenScreenEvent
import app.event.NavigationEvent
import app.featureflags.FeatureFlagManager
import app.features.Feature
import app.livedata.SingleLiveEvent
import app.menu.model.ServiceType

internal class AllergenRouter(
    private val featureFlagManager: FeatureFlagManager
) {
    /**
     * Holds the restaurant details plus the LiveData target that the router writes into. The
     * router itself keeps no state between calls.
     */
    data class Params(
        val phoneNumber: String,
        val allergenUrl: String,
        val restaurantSeoName: String,
        val serviceType: ServiceType,
        val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>
    )

    /**
     * Example: for "Starbucks-Soho" with MENU_STARBUCKS_ALLERGENS off, isStarbucks and isFiveGuys
     * both fail, so navigateToDefault runs with MenuType.DEFAULT.
     */
    fun navigate(params: Params) {
        when {
            isMcDonalds(params.restaurantSeoName) -> navigateToMcDonalds(params)
            isStarbucks(params.restaurantSeoName) -> navigateToStarbucks(params)
            isFiveGuys(params.restaurantSeoName) -> navigateToFiveGuys(params)
            else -> navigateToDefault(params)
        }
    }

    private fun isMcDonalds(restaurantSeoName: String): Boolean =
        featureFlagManager.isEnabled(Feature.MENU_MCDONALDS_POPUPS) &&
            restaurantSeoName.startsWith("mcdonald", ignoreCase = true)

    private fun isFiveGuys(restaurantSeoName: String): Boolean =
        featureFlagManager.isEnabled(Feature.MENU_FIVE_GUYS_ALLERGENS) &&
            restaurantSeoName.startsWith("five-guys", ignoreCase = true)

    private fun isStarbucks(restaurantSeoName: String): Boolean =
        featureFlagManager.isEnabled(Feature.MENU_STARBUCKS_ALLERGENS) &&
            restaurantSeoName.startsWith("starbucks", ignoreCase = true)

    private fun navigateToDefault(params: Params) {
        // Assigning value rather than posting requires navigate to be called on the main thread.
        params.navigationEvent.value = SingleLiveEvent(
            GoToAllergenScreenEvent(
                phoneNumber = params.phoneNumber,
                allergensUrl = params.allergenUrl,
                menuType = MenuType.DEFAULT,
                serviceType = params.serviceType
            )
        )
    }

    private fun navigateToStarbucks(params: Params) {
        // The event carries an empty phone number instead of params.phoneNumber.
        params.navigationEvent.value = SingleLiveEvent(
            GoToAllergenScreenEvent(
                phoneNumber = "",
                allergensUrl = params.allergenUrl,
                menuType = MenuType.STARBUCKS,
                serviceType = params.serviceType
            )
        )
    }

    private fun navigateToMcDonalds(params: Params) {
        // Only the allergen URL is forwarded; phoneNumber and serviceType are not used for this
        // chain.
        params.navigationEvent.value = SingleLiveEvent(
            GoToAllergenAndNutritionScreenEvent(
                chain = ChainRestaurant.MCDONALDS,
                url = params.allergenUrl
            )
        )
    }

    private fun navigateToFiveGuys(params: Params) {
        params.navigationEvent.value = SingleLiveEvent(
            GoToAllergenAndNutritionScreenEvent(
                chain = ChainRestaurant.FIVE_GUYS,
                url = params.allergenUrl
            )
        )
    }
}
