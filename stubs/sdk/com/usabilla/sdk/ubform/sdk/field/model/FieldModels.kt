// Stand-in for the Usabilla feedback SDK's models of each form field type.
package com.usabilla.sdk.ubform.sdk.field.model

import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.field.model.common.MaskModel
import org.json.JSONObject

class CheckboxModel(json: JSONObject) : FieldModel<List<String>>(json)
class PickerModel(json: JSONObject) : FieldModel<String>(json)
class EmailModel(json: JSONObject) : FieldModel<String>(json)
class HeaderModel(json: JSONObject) : FieldModel<String>(json)
class MoodModel(json: JSONObject) : FieldModel<Int>(json)
class StarModel(json: JSONObject) : FieldModel<Int>(json)
class ParagraphModel(json: JSONObject) : FieldModel<String>(json)
class RadioModel(json: JSONObject) : FieldModel<String>(json)
/**
 * isNps is dropped here, so an NPS slider and a rating slider give alike models, while the SDK
 * tells the two apart by this flag.
 */
@Suppress("UNUSED_PARAMETER")
class SliderModel(json: JSONObject, isNps: Boolean) : FieldModel<Int>(json)
@Suppress("UNUSED_PARAMETER")
class TextBoxModel(json: JSONObject, mask: MaskModel) : FieldModel<String>(json)
class ScreenshotModel(json: JSONObject) : FieldModel<String>(json)
class ButtonModel(json: JSONObject) : FieldModel<String>(json)
