package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName

/**
 * A card's text and buttons, and how the buttons are laid out ("list" or "carousel").
 */
class AttachmentContent(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("buttonsStyle")
        val buttonsStyle: String? = null,
        @SerializedName("buttons")
        val buttons: List<AttachmentButton>? = null
)
