// Stand-in for the Usabilla feedback SDK's form field model: the field's id, title and whether it
// is required, read from its JSON, and the value the user gives.
package com.usabilla.sdk.ubform.sdk.field.model.common

import org.json.JSONObject

abstract class FieldModel<T>(json: JSONObject) {
    val id: String = json.optString("id")
    val title: String = json.optString("title")
    val isRequired: Boolean = json.optBoolean("required")
    var fieldValue: T? = null
}
