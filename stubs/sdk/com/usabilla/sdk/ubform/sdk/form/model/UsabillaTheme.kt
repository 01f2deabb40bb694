// Stand-in for the Usabilla feedback SDK's form theme (font and images).
package com.usabilla.sdk.ubform.sdk.form.model

import android.graphics.Typeface

class UsabillaTheme(val font: Typeface? = null, val images: UbImages? = null)
