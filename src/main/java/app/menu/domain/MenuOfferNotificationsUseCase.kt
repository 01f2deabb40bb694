/*
 * Deletes a menu's offer notifications by passing the menu's restaurant id to the repository, and
 * returns its result or Throwable unchanged.
 */
package app.menu.domain

import app.menu.entity.OfferNotifications
import app.menu.model.Menu
import app.menu.repository.OfferNotificationsRepository
import app.result.ResultWrapper

class MenuOfferNotificationsUseCase(
    private val offerNotificationsRepository: OfferNotificationsRepository,
) {
    suspend fun deleteOfferNotifications(menu: Menu): ResultWrapper<Throwable, OfferNotifications> {
        return offerNotificationsRepository.delete(menu.restaurantId)
    }
}
