/*
 * Gson writes this as a JSON object with "schema" and "data" fields.
 */
package snowplow

import com.google.gson.annotations.SerializedName

data class ContextValue(
  @SerializedName("schema") val schema: String,
  @SerializedName("data") val data: Map<String, String>
)
