/*
 * Assembles the three analytics context entries: platform, user and consent. Each provider builds
 * a fresh entity. Its payload is serialized through PayloadBuilder with that payload type's
 * serializer into a map. The map is then paired with the entity's schema in a b_2.
 */
package analytics.entities

import com.renvalio.analytics.snowplowtracker.entity.ConsentPayload
import com.renvalio.analytics.snowplowtracker.entity.PlatformEntityPayLoad
import com.renvalio.analytics.snowplowtracker.entity.UserEntityPayload
import analytics.encoding.PayloadBuilder
import xm0.b_2

class SnowplowContextFactory constructor(
        private val platformProvider: PlatformProvider,
        private val userProvider: UserProvider,
        private val consentProvider: ConsentProvider
) {
    fun buildContexts(): List<b_2> {
        val platformEntity = platformProvider.createPlatformEntity()
        val platformElement = PayloadBuilder().apply { putValue(PlatformEntityPayLoad.serializer(), platformEntity.data()) }.toMap()
        val platformContext = b_2(
                platformEntity.schema(),
                platformElement
        )
        val userEntity = userProvider.createUserEntity()
        val userElement = PayloadBuilder().apply { putValue(UserEntityPayload.serializer(), userEntity.data()) }.toMap()
        val userContext = b_2(
                userEntity.schema(),
                userElement
        )
        val consentEntity = consentProvider.createConsentEntity()
        val consentContext = b_2(
            consentEntity.schema(),
            PayloadBuilder().apply { putValue(ConsentPayload.serializer(), consentEntity.data()) }.toMap()
        )
        // The order is platform, user, consent. The entities are rebuilt on every call, so a
        // changed locale or anonymous id appears in the next list.
        return listOf(platformContext, userContext, consentContext)
    }
}
