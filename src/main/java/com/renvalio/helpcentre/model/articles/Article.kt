/*
 * Gson model of a help article, mapping the capitalised JSON keys to camel-case properties through
 * SerializedName.
 */
package com.renvalio.helpcentre.model.articles

import com.google.gson.annotations.SerializedName

data class Article(
        @SerializedName("Id")
        val id: Long,
        @SerializedName("Title")
        val title: String,
        @SerializedName("Body")
        val body: String,
        @SerializedName("SectionId")
        val sectionId: Long,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("LabelNames")
        val labels: List<String>
    ) {
    companion object {
        /**
         * Zero is the marker for an article id that is not valid.
         */
        const val INVALID_ID = 0L
    }
}
