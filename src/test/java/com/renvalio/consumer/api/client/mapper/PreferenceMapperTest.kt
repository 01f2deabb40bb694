/*
 * Plain JVM tests of PreferenceMapper in both directions for the international service and toward
 * the UK service. Keys travel as lower-case map keys for international and as named categories for
 * the UK.
 */
package com.renvalio.consumer.api.client.mapper

import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.consumer.api.service.model.intl.NotificationChannelNet
import com.renvalio.consumer.api.service.model.intl.NotificationPreferenceNet
import com.renvalio.consumer.api.service.model.uk.PreferenceNet
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceMapperTest {

    @Test
    fun intlCategoriesMapBothWaysAndUnknownKeysBecomeEmpty() {
        // The category key is sent lower-cased, with its three channel flags unchanged.
        val net = PreferenceMapper.toIntlPreferenceNet(listOf(Preference("Marketing", email = true, push = false, sms = true)))
        assertEquals(mapOf("marketing" to NotificationPreferenceNet(NotificationChannelNet(email = true, push = false, sms = true))), net)

        // Map order is kept, so the known category reads back first as "Marketing"; the unknown
        // "loyalty" reads back with an empty key rather than failing.
        val read = PreferenceMapper.toPreference(net + ("loyalty" to NotificationPreferenceNet(NotificationChannelNet(false, false, false))))
        assertEquals(listOf("Marketing", ""), read.map { it.key })
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownCategoryCannotBeSentToTheUkService() {
        // Mapping toward the UK service throws IllegalStateException for a category it has no name
        // for.
        PreferenceMapper.toUkPreferenceNet(Preference("Loyalty", email = true, push = true, sms = true))
    }

    @Test
    fun ukOrderStatusIsTheTransactionalCategory() {
        // The UK "orderstatus" preference is read as the "Transactional" category.
        assertEquals("Transactional", PreferenceMapper.toPreference(PreferenceNet("orderstatus", true, false, false)).key)
    }
}
