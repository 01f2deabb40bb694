package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * An order item the customer can pick in an item-selection step. A complex item asks for more
 * context when it is picked.
 */
data class Item(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("isComplex")
    val isComplex: Boolean
) {
    fun isComplexItem(): Boolean = isComplex
}
