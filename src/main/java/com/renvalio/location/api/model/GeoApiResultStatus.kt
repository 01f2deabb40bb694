/*
 * Lists the status codes a geocoding response can carry; Gson matches each JSON string to a
 * constant through its SerializedName.
 */
package com.renvalio.location.api.model

import com.google.gson.annotations.SerializedName

/**
 * status holds the same text as the JSON name.
 */
enum class GeoApiResultStatus(val status: String) {
    @SerializedName("OK")
    OK("OK"),
    @SerializedName("ZERO_RESULTS")
    ZERO_RESULTS("ZERO_RESULTS"),
    @SerializedName("OVER_QUERY_LIMIT")
    OVER_QUERY_LIMIT("OVER_QUERY_LIMIT"),
    @SerializedName("REQUEST_DENIED")
    REQUEST_DENIED("REQUEST_DENIED"),
    @SerializedName("INVALID_REQUEST")
    INVALID_REQUEST("INVALID_REQUEST"),
    @SerializedName("UNKNOWN_ERROR")
    UNKNOWN_ERROR("UNKNOWN_ERROR");
}
