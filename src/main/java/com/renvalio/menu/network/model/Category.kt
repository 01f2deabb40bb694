/*
 * A menu category as Gson reads it from JSON. Each field is mapped from its capitalised key, and
 * itemIds lists the ids of the category's items.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Preview")
    val preview: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Buy1Get1Free")
    val buy1Get1Free: Boolean,
    @SerializedName("Buy1Get1HalfPrice")
    val buy1Get1HalfPrice: Boolean,
    @SerializedName("ItemIds")
    val itemIds: List<String>
)
