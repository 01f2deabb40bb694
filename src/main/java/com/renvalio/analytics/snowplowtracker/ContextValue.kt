/*
 * Gson-serialized pair of a schema string and flat string data.
 */
package com.renvalio.analytics.snowplowtracker

import com.google.gson.annotations.SerializedName

data class ContextValue(
    @SerializedName(SCHEMA_KEY) val schema: String,
    @SerializedName(DATA_KEY) val data: Map<String, String>
)
