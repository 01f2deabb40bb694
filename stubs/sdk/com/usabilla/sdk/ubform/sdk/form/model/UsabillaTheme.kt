// Stand-in for the Usabilla feedback SDK's form theme (font and images), which the stand-in's plain
// form doesn't apply.
package com.usabilla.sdk.ubform.sdk.form.model

import android.graphics.Typeface

@Suppress("UNUSED_PARAMETER")
class UsabillaTheme(font: Typeface? = null, images: UbImages? = null)
