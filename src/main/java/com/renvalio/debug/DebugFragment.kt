package com.renvalio.debug

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.debug.di.DaggerDebugComponent
import com.renvalio.debug.preference.ChangeablePreference
import com.renvalio.debug.preference.DebugPreference
import com.renvalio.di.AppComponent
import javax.inject.Inject

/**
 * The debug settings: each row is a DebugPreference, set up once the rows are inflated. A row
 * that reacts to a changed value is told through the shared preferences listener.
 */
class DebugFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    internal lateinit var debugPreferences: Set<@JvmSuppressWildcards DebugPreference>

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.debug_preferences, rootKey)
        DaggerDebugComponent.builder()
            .preferenceFragment(this)
            .appComponent(AppComponent.getInstance())
            .build()
            .inject(this)
        debugPreferences.forEach { it.setup() }
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        debugPreferences
            .filter { it.preferenceKeyString == key }
            .filterIsInstance<ChangeablePreference>()
            .forEach { it.onPreferenceChanged(sharedPreferences, key) }
    }
}
