/*
 * Gson model of a bot message attachment. Each JSON key matches its property name, and content is
 * read into a nested AttachmentContent.
 */
package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName

data class Attachment (
        @SerializedName("contentType")
        val contentType: String,
        @SerializedName("contentUrl")
        val contentUrl: String,
        @SerializedName("content")
        val content: AttachmentContent,
        @SerializedName("name")
        val name: String,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String
)
