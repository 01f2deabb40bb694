package com.renvalio.location.validation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.renvalio.location.R

/**
 * The message shown under the location box when what was typed can't be searched.
 */
class ValidationMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The address search tells the user what to pick instead, so its message goes without the
     * warning icon.
     */
    fun show(@StringRes resId: Int, locationSearchAddressFeatureEnabled: Boolean) {
        findViewById<TextView>(R.id.location_validation_message_text).setText(resId)
        findViewById<ImageView>(R.id.postCodeInvalidWarningIcon).visibility =
            if (locationSearchAddressFeatureEnabled) GONE else VISIBLE
    }
}
