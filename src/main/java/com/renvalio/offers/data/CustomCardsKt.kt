/*
 * Helpers that read the title, image URL and description from the SDK card subtypes that carry
 * them, returning null for every other card type. They also derive a content card id by decoding
 * the card's own id.
 */
package com.renvalio.offers.data

import android.util.Base64
import com.appboy.models.cards.Card
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard

internal fun Card.extractTitle(): String? {
    return when (this) {
        is TextAnnouncementCard -> title
        is ShortNewsCard -> title
        else -> null
    }
}

/**
 * Only ShortNewsCard exposes an image here, so a TextAnnouncementCard gives null.
 */
internal fun Card.extractImageUrl(): String? {
    return when (this) {
        is ShortNewsCard -> imageUrl
        else -> null
    }
}

internal fun Card.extractDescription(): String? {
    return when (this) {
        is TextAnnouncementCard -> description
        is ShortNewsCard -> description
        else -> null
    }
}

// The card id is a Base64-encoded query string; the content card id is its "cc" value.
val CustomCard.contentCardId: String
    get() = try {
        // If the id decodes to "a=1&cc=42&b=2", the result is "42". If there is no "cc=",
        // substringAfter keeps the whole decoded text up to its first "&". Invalid Base64 throws
        // IllegalArgumentException, and the catch turns that into an empty string.
        Base64.decode(id, Base64.NO_WRAP)
            .toString(Charsets.UTF_8)
            .substringAfter("cc=")
            .substringBefore("&")
    } catch (exception: IllegalArgumentException) {
        ""
    }
