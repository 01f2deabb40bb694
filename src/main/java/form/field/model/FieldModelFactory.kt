/*
 * Turns one form field's JSON object into the matching field model by switching on its "type"
 * string. The mood type splits further on an optional "mode" value, and several type strings share
 * one model class. NPS and rating both produce a SliderModel that differs only by a boolean flag.
 * Unrecognised types end in a JSONException, which callers must handle.
 */
package form.field.model

import com.usabilla.sdk.ubform.sdk.field.model.ButtonModel
import com.usabilla.sdk.ubform.sdk.field.model.CheckboxModel
import com.usabilla.sdk.ubform.sdk.field.model.EmailModel
import com.usabilla.sdk.ubform.sdk.field.model.HeaderModel
import com.usabilla.sdk.ubform.sdk.field.model.MoodModel
import com.usabilla.sdk.ubform.sdk.field.model.ParagraphModel
import com.usabilla.sdk.ubform.sdk.field.model.PickerModel
import com.usabilla.sdk.ubform.sdk.field.model.RadioModel
import com.usabilla.sdk.ubform.sdk.field.model.ScreenshotModel
import com.usabilla.sdk.ubform.sdk.field.model.SliderModel
import com.usabilla.sdk.ubform.sdk.field.model.StarModel
import com.usabilla.sdk.ubform.sdk.field.model.TextBoxModel
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.field.model.common.MaskModel
import com.usabilla.sdk.ubform.sdk.field.view.common.FieldType

import org.json.JSONException
import org.json.JSONObject

object FieldModelFactory {
    /**
     * One MaskModel instance is shared by every text and text-area model this object creates.
     */
    private var defaultMask = MaskModel()
    @JvmStatic
    @Throws(JSONException::class)
    fun createFieldModel(fieldJson: JSONObject): FieldModel<*> {
        // getString throws JSONException when "type" is absent, so a field without a type fails
        // before any branch runs.
        return when (fieldJson.getString("type")) {
            FieldType.CHECKBOX.type -> {
                CheckboxModel(fieldJson)
            }
            FieldType.CHOICE.type -> {
                PickerModel(fieldJson)
            }
            FieldType.EMAIL.type -> {
                EmailModel(fieldJson)
            }
            FieldType.HEADER.type -> {
                HeaderModel(fieldJson)
            }
            FieldType.MOOD.type -> {
                // has is checked first because getString would throw on a missing mode. A missing
                // or non-star mode falls back to MoodModel.
                if (fieldJson.has("mode") && FieldType.STAR.type == fieldJson.getString("mode")) {
                    StarModel(fieldJson)
                } else {
                    MoodModel(fieldJson)
                }
            }
            FieldType.PARAGRAPH.type,
            FieldType.PARAGRAPH_WITH_TITLE.type,
            -> {
                ParagraphModel(fieldJson)
            }
            FieldType.RADIO.type -> {
                RadioModel(fieldJson)
            }
            FieldType.NPS.type -> {
                // This flag is true for NPS and false for rating below.
                SliderModel(fieldJson, true)
            }
            FieldType.RATING.type -> {
                SliderModel(fieldJson, false)
            }
            FieldType.TEXT.type,
            FieldType.TEXT_AREA.type,
            -> {
                TextBoxModel(fieldJson, defaultMask)
            }
            FieldType.SCREENSHOT.type -> {
                ScreenshotModel(fieldJson)
            }
            FieldType.CONTINUE.type -> {
                ButtonModel(fieldJson)
            }
            else -> {
                throw JSONException("Unknown field type: " + fieldJson.getString("type"))
            }
        }
    }
}
