/*
 * Reports whether platform autofill is enabled; a null context or an absent AutofillManager yields
 * false.
 */
package app.credentials

import android.content.Context
import android.view.autofill.AutofillManager

class AutofillChecker {
    fun isAutofillEnabled(context: Context?): Boolean = context?.let {
        it.getSystemService(AutofillManager::class.java)?.isEnabled
    } ?: false
}
