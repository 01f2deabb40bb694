/*
 * Translates Preference to and from the Intl and UK network shapes using the category tables.
 * Going out, the category name is looked up as an API key, and an unknown name fails. Coming in,
 * an unknown API key becomes an empty category name. Intl uses a map keyed by API key with a
 * nested channel object, while UK uses a flat object that carries its own key.
 */
package com.renvalio.consumer.api.client.mapper

import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.consumer.api.service.model.intl.NotificationChannelNet
import com.renvalio.consumer.api.service.model.intl.NotificationPreferenceNet
import com.renvalio.consumer.api.service.model.uk.PreferenceNet

object PreferenceMapper {
    fun toIntlPreferenceNet(item: Preference): Pair<String, NotificationPreferenceNet> {
        // For example, "Marketing" gives "marketing", while a name not in the table throws an
        // IllegalStateException carrying this message.
        val key = checkNotNull(intlCategoryKeys[item.key]) {
            "Key ${item.key} doesn't exist for Intl"
        }

        return key to NotificationPreferenceNet(
            channel = NotificationChannelNet(
                email = item.email,
                push = item.push,
                sms = item.sms
            )
        )
    }

    /**
     * If two items resolve to the same key, toMap keeps the later one.
     */
    fun toIntlPreferenceNet(items: List<Preference>) = items
        .map(this::toIntlPreferenceNet)
        .toMap()

    fun toUkPreferenceNet(item: Preference): PreferenceNet {
        val key = checkNotNull(ukCategoryKeys[item.key]) {
            "Key ${item.key} doesn't exist for UK"
        }

        return PreferenceNet(
            key = key,
            email = item.email,
            push = item.push,
            sms = item.sms
        )
    }

    /**
     * For example, "news" gives "Marketing", and an unrecognised key gives an empty string instead
     * of failing.
     */
    fun toPreference(item: PreferenceNet) = Preference(
        key = ukCategoryNames[item.key].orEmpty(),
        push = item.push,
        email = item.email,
        sms = item.sms
    )

    fun toPreference(items: Map<String, NotificationPreferenceNet>): List<Preference> {
        return items.map { item ->
            val key = intlCategoryNames[item.key].orEmpty()
            val emailEnabled = item.value.channel.email
            val pushEnabled = item.value.channel.push
            val smsEnabled = item.value.channel.sms
            Preference(
                key = key,
                push = pushEnabled,
                email = emailEnabled,
                sms = smsEnabled
            )
        }
    }
}
