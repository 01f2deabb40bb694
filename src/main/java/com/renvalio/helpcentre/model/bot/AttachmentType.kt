/*
 * Maps an attachment's content type string to a known type, ignoring case.
 */
package com.renvalio.helpcentre.model.bot

/**
 * The attachment content types the chat shows.
 */
enum class AttachmentType(val contentType: String) {
    REVIEW("application/vnd.renvalio.card.review"),
    CARD_THUMBNAIL("application/vnd.microsoft.card.thumbnail"),
    CARD_EMPTY_ORDER("application/vnd.renvalio.card.emptyorder"),
    CARD_ORDER("application/vnd.renvalio.card.order"),
    CARD_PHONE_CALL("application/vnd.renvalio.card.phonecall"),
    CARD_LINK("application/vnd.renvalio.card.link"),
    HERO("application/vnd.microsoft.card.hero"),
    IMAGE_JPEG("image/jpeg"),
    IMAGE_JPG("image/jpg"),
    IMAGE_PNG("image/png"),
    RECEIPT("application/vnd.microsoft.card.receipt"),
    UNKNOWN("");

    companion object {
        /**
         * UNKNOWN is left out of the search, so only the fallback returns it. For example,
         * "IMAGE/PNG" gives IMAGE_PNG, while null or an unlisted type gives UNKNOWN.
         */
        fun getTypeFromString(contentType: String?): AttachmentType =
                values().firstOrNull { it != UNKNOWN && it.contentType.equals(contentType, ignoreCase = true) } ?: UNKNOWN
    }
}
