/*
 * Base for debug preference controllers. The constructor resolves the context from the fragment
 * and then finds the Preference whose key is the given string resource. It fails at once if the
 * fragment is detached or has no such preference. Subclasses attach behaviour in setup.
 */
package com.renvalio.debug.preference

import android.content.Context
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

abstract class DebugPreference(
    preferenceFragmentCompat: PreferenceFragmentCompat,
    @StringRes preferenceKey: Int
) {
    
    abstract fun setup()
    
    protected val context: Context = preferenceFragmentCompat.requireContext()
    
    val preferenceKeyString: String = context.getString(preferenceKey)
    
    protected val preference: Preference = preferenceFragmentCompat.findPreference(preferenceKeyString)!!
    
    /**
     * Wraps an action in a listener that always returns true, which marks the click as handled.
     */
    protected fun clickListener(f: () -> Unit) = Preference.OnPreferenceClickListener {
        f()
        true
    }
}
