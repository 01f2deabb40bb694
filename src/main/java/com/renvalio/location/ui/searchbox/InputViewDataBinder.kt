/*
 * Renders a geolocation lookup result into the location input view. Loading turns the progress
 * indicator on, success turns it off and writes the formatted address, and error turns it off and
 * may show a dialog. For disabled-location or rationale causes the dialog offers a settings
 * action, otherwise a retry action, and in both cases a cancel. Retry calls back into the view
 * model's geo lookup, while settings opens the app settings screen through the dispatcher.
 */
package com.renvalio.location.ui.searchbox

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.error.Boom
import com.renvalio.error.action.Action
import com.renvalio.error.cause.Cause
import com.renvalio.error.model.BoomResult
import com.renvalio.location.widget.input.LocationInputView

public class InputViewDataBinder(
    private val fm: FragmentManager,
    private val boom: Boom,
    private val input: LocationInputView,
    private val viewModel: LocationViewModel,
    private val appSettingsDispatcher: Dispatcher.AppSettings
) {

    /**
     * locationSearchAddressEnabled becomes formatAddress's postcodeFirst, so enabling it puts the
     * postcode ahead of street and city.
     */
    public fun bind(
        result: BoomResult<LocationInputData, out LocationBoomCause>,
        locationSearchAddressEnabled: Boolean = false
    ) {
        when (result) {
            is BoomResult.Loading -> input.setGeoLocationProgress(true)
            is BoomResult.Success -> {
                input.setGeoLocationProgress(false)
                input.setLocation(result.value.formatAddress(locationSearchAddressEnabled))
            }
            is BoomResult.Error -> {
                input.setGeoLocationProgress(false)
                showError(result.value)
            }
        }
    }

    private fun showError(cause: Cause) {
        // LOCATION_NOT_AVAILABLE shows no dialog; by this point bind has already turned the
        // progress indicator off.
        if (cause == LocationBoomCause.LOCATION_NOT_AVAILABLE) return
        val builder = boom.emptyView(cause)
        // The when expression yields the builder after the first action is added, so CANCEL is
        // appended to the same builder in both branches before the dialog is shown on fm.
        when (cause) {
            LocationBoomCause.LOCATION_DISABLED, LocationBoomCause.LOCATION_RATIONALE -> builder.addAction(
                LocationBoomAction.SETTINGS,
                settingsAction
            )
            else -> builder.addAction(LocationBoomAction.RETRY, retryAction)
        }.addAction(
            LocationBoomAction.CANCEL,
            Action.Listener.DEFAULT
        ).showDialog(fm)
    }

    /**
     * Built on first use and reused afterwards, so every dialog from this binder shares one retry
     * listener instance.
     */
    @VisibleForTesting
    val retryAction: Action.Listener by lazy {
        object : Action.Listener {
            override fun onClick(action: Action) {
                viewModel.onGeoLookupButtonClicked()
            }
        }
    }

    /**
     * Uses the input view's context to open the settings screen.
     */
    @VisibleForTesting
    val settingsAction: Action.Listener by lazy {
        object : Action.Listener {
            override fun onClick(action: Action) {
                appSettingsDispatcher.goToAppSettingsScreen(input.context)
            }
        }
    }
}
