package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * The items picked in an item-selection step, posted back with the step's action.
 */
data class CheckedItemList(
    @SerializedName("items")
    val items: MutableList<CheckedItem> = mutableListOf()
) {
    data class CheckedItem(
        @SerializedName("id")
        val id: String,
        @SerializedName("additionalContext")
        val additionalContext: String?
    )
}
