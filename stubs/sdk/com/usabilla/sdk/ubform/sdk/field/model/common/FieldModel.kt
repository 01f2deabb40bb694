// Stand-in for the Usabilla feedback SDK's form field model, made from the field's JSON; the
// stand-in's plain form reads none of it.
package com.usabilla.sdk.ubform.sdk.field.model.common

import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
abstract class FieldModel<T>(json: JSONObject)
