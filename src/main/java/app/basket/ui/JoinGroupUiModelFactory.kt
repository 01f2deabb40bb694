/*
 * Builds a JoinGroupUiModel. A null description becomes an empty string, and there is no
 * restaurant when no menu is given. Both actions are passed through unchanged.
 */
package app.basket.ui

import app.basket.display.DisplayMenu
import cyneza.ui.JoinGroupUiModel

class JoinGroupUiModelFactory(private val joinRestaurantUiModelFactory: RestaurantUiModelFactory) {

    fun createJoinGroupUiModel(
        description: String?,
        displayMenu: DisplayMenu?,
        learnMoreAction: () -> Unit,
        joinGroupAction: () -> Unit
    ): JoinGroupUiModel = JoinGroupUiModel(
        description = description.orEmpty(),
        restaurant = displayMenu?.let { joinRestaurantUiModelFactory.createRestaurantUiModel(it.restaurantName, it.logoUrl) },
        learnMoreAction = learnMoreAction,
        joinGroupAction = joinGroupAction
    )
}
