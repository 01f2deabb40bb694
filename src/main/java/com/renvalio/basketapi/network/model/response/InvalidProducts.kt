/*
 * Names a product that the prompts list as invalid; only its name is read.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class InvalidProducts(
    @SerializedName("Name") val name: String
)
