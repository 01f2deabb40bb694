/*
 * Fetches showcase dishes for a restaurant and service type and passes them to
 * showDishesUseCase.setDishes. An empty list is passed instead when the feature flag is off or the
 * fetch fails.
 */
package app.menu.domain

import app.menu.model.ServiceType
import features.FeatureFlagManager
import flags.FeatureFlag
import recommendations.RecommendationsRepository
import resultwrapper.ResultWrapper

internal class GetDishesUseCase(
    private val recommendationsRepository: RecommendationsRepository,
    private val showDishesUseCase: OrderStatusCancelledUiModelFactory,
    private val featureFlagManager: FeatureFlagManager
) {
    data class Params(
        val restaurantId: String,
        val serviceType: ServiceType,
        val restaurantTimeZone: String
    )

    /**
     * Each of the three paths calls setDishes exactly once, so every execute ends with one
     * setDishes call, even on failure.
     */
    suspend fun execute(params: Params) {
        if (!featureFlagManager.isEnabled(FeatureFlag.MENU_DISH_SHOWCASE_API)) {
            showDishesUseCase.setDishes(emptyList())
            return
        }

        /**
         * The service type is sent as its raw value, and the time zone is forwarded as given.
         */
        val result = recommendationsRepository.getDishes(
            params.restaurantId, params.serviceType.rawValue, params.restaurantTimeZone
        )

        when (result) {
            is ResultWrapper.Failure -> {
                /* error, ignore */
                showDishesUseCase.setDishes(emptyList())
            }
            is ResultWrapper.Success -> showDishesUseCase.setDishes(result.value)
        }
    }
}
