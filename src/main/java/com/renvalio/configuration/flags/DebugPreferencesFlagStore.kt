/*
 * Reads three-state debug flags from a private SharedPreferences file whose name comes from a
 * string resource. Each stored string maps onto FlagValue by comparison with the resource strings
 * for true, false and disabled.
 */
package com.renvalio.configuration.flags

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import com.renvalio.configuration.api.R

open class DebugPreferencesFlagStore(
    context: Context,
    @StringRes stringId: Int
) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        context.resources.getString(stringId),
        Context.MODE_PRIVATE
    )

    private val disabledValue = context.resources.getString(R.string.disabled_value)
    private val trueValue = context.resources.getString(R.string.true_value)
    private val falseValue = context.resources.getString(R.string.false_value)
    private val disabledValueFallback = context.resources.getString(R.string.disabled_value)

    /**
     * A missing key yields disabledValue and so DISABLED; any stored string other than the true or
     * false text also gives DISABLED.
     */
    open fun getValue(key: String): FlagValue {
        return when (preferences.getString(key, disabledValue)) {
            trueValue -> FlagValue.TRUE
            falseValue -> FlagValue.FALSE
            disabledValueFallback -> FlagValue.DISABLED
            else -> {
                FlagValue.DISABLED
            }
        }
    }
}
