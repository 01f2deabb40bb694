// Stand-in for the Usabilla feedback SDK's form field types, by the "type" string of a field.
package com.usabilla.sdk.ubform.sdk.field.view.common

enum class FieldType(val type: String) {
    CHECKBOX("checkbox"),
    CHOICE("choice"),
    EMAIL("email"),
    HEADER("header"),
    MOOD("mood"),
    STAR("star"),
    PARAGRAPH("paragraph"),
    PARAGRAPH_WITH_TITLE("paragraphwithtitle"),
    RADIO("radio"),
    NPS("nps"),
    RATING("rating"),
    TEXT("text"),
    TEXT_AREA("textarea"),
    SCREENSHOT("screenshot"),
    CONTINUE("continue")
}
