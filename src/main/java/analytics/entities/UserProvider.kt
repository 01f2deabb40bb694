/*
 * Wraps the stored anonymous id in a UserEntity, using an empty string when none is stored.
 */
package analytics.entities

import storage.BasketRepository
import com.renvalio.analytics.snowplowtracker.entity.UserEntityPayload
import analytics.model.UserEntity

class UserProvider(
        private val renvaLioPreferences: BasketRepository
) {
    fun createUserEntity(): UserEntity = UserEntity(UserEntityPayload(renvaLioPreferences.anonymousId() ?: ""))
}
