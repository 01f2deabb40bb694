package com.renvalio.notificationprefs.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.TwoStatePreference
import com.renvalio.notificationprefs.R
import com.renvalio.notificationprefs.di.DaggerNotificationPreferencesComponent
import com.renvalio.di.AppComponent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * One switch per category and channel. The switches write the default shared preferences, which
 * are the local store the view model sends to the server after each change.
 */
class NotificationPreferencesFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: NotificationPreferenceViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        DaggerNotificationPreferencesComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.notification_preferences, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switches stay disabled until the server's values are in the local store.
        setSwitchesEnabled(false)
        viewModel.showPreferences.observe(viewLifecycleOwner, Observer { event ->
            when (event.getContentIfNotHandled()) {
                is Result.Success -> {
                    // The store now holds the server's values, so the switches are read again.
                    setPreferencesFromResource(R.xml.notification_preferences, null)
                    listenToSwitches()
                }
                is Result.Error -> Toast.makeText(
                    requireContext(),
                    R.string.notification_preferences_load_error,
                    Toast.LENGTH_LONG
                ).show()
                null -> Unit
            }
        })
        viewModel.showUpdatePreferencesError.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { (key, checked) ->
                // The server kept the old value, so the switch goes back to it.
                findPreference<TwoStatePreference>(key)?.isChecked = !checked
                Toast.makeText(requireContext(), R.string.notification_preferences_update_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun listenToSwitches() {
        forEachSwitch { switch ->
            switch.setOnPreferenceChangeListener { preference, newValue ->
                // The new value is written to the store once this returns true, so the update
                // is posted after that.
                view?.post { viewModel.updatePreference(preference.key to (newValue as Boolean)) }
                true
            }
        }
    }

    private fun setSwitchesEnabled(enabled: Boolean) = forEachSwitch { it.isEnabled = enabled }

    private fun forEachSwitch(action: (TwoStatePreference) -> Unit) {
        val screen = preferenceScreen ?: return
        for (index in 0 until screen.preferenceCount) {
            val category = screen.getPreference(index) as? androidx.preference.PreferenceGroup ?: continue
            for (child in 0 until category.preferenceCount) {
                (category.getPreference(child) as? TwoStatePreference)?.let(action)
            }
        }
    }
}
