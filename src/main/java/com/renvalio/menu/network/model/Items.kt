package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * The menu's items as served from the menu CDN at the manifest's itemsUrl.
 */
data class Items(
    @SerializedName("Items")
    val items: List<Item>
)
