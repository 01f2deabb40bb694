/*
 * Service types, read and written by Gson as Collection or Delivery; value holds the same string.
 */
package com.renvalio.reorder.api.model

import com.google.gson.annotations.SerializedName

enum class ServiceType(val value: String) {
    @SerializedName("Collection") COLLECTION("Collection"),
    @SerializedName("Delivery") DELIVERY("Delivery")
}
