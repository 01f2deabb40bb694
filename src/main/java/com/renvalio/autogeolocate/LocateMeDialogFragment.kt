/*
 * Full-screen fragment that offers to use the current location or to enter a location manually,
 * logging each step through LocateMeDialogTracker. Dependencies are injected in onActivityCreated
 * from a location component that is built on first use unless a test set one. On start it
 * subscribes once to the resolver's location updates: a success or an error logs the outcome and
 * removes the fragment. Activity and permission results are handed to the resolver, and the Google
 * API client is started and stopped with the fragment.
 */
package com.renvalio.autogeolocate

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.renvalio.di.AppComponent
import com.renvalio.location.R
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.di.ComponentFor
import com.renvalio.location.di.DaggerLocationComponent
import com.renvalio.location.di.LocationComponent
import com.renvalio.location.geo.LocationResolver
import com.renvalio.utilities.api.google.SafeGoogleApiClient
import com.renvalio.utilities.result.Result
import javax.inject.Inject

/** Asks the user to use their current location or enter a location manually. */
class LocateMeDialogFragment : Fragment() {

    @Inject
    lateinit var locationResolver: LocationResolver

    @Inject
    internal lateinit var safeGoogleApiClient: SafeGoogleApiClient

    @Inject
    internal lateinit var tracker: LocateMeDialogTracker

    /**
     * Records whether permission was already held, so that a later success is logged as the user
     * accepting permission only when it was not.
     */
    private var mHasHadGeolocationPermissionUpfront: Boolean = false

    private var locationComponent: LocationComponent? = null

    /**
     * Keeps onStart from adding a second observer on each start after a stop; the first observer
     * lives for the fragment's lifecycle.
     */
    private var isObservingLocationUpdates = false

    /**
     * Run by dismiss before the fragment is removed; it does nothing unless the host replaces it.
     */
    var dismissalCallback = {}

    private fun onLocationFound() {
        tracker.trackLocationSuccess()
        if (!mHasHadGeolocationPermissionUpfront) {
            tracker.trackUserAcceptsLocationPermission()
            // Set so that later successes do not log the acceptance again.
            mHasHadGeolocationPermissionUpfront = true
        }
        dismiss()
    }

    private fun dismiss() {
        dismissalCallback()
        // The removal commits with state loss allowed, so it does not throw if the host's state
        // has already been saved.
        val transaction = fragmentManager!!.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.request_location_dialog_in, R.anim.request_location_dialog_out
        )
        transaction.remove(this)
        transaction.commitAllowingStateLoss()
    }

    private fun injectDependencies() {
        // A component that already exists, such as one set through setDiComponent, is reused
        // rather than rebuilt.
        if (locationComponent == null) {
            // The host application must implement RecentSearchManagerProvider, otherwise this cast
            // throws.
            val recentSearchManagerProvider = requireActivity().application as RecentSearchManagerProvider
            locationComponent = DaggerLocationComponent.builder()
                .componentFor(ComponentFor.FRAGMENT)
                .fragment(this)
                .activity(activity)
                .resources(resources)
                .recentSearchManager(recentSearchManagerProvider.recentSearchManager)
                .appComponent(AppComponent.instance)
                .build()
        }

        locationComponent!!.inject(this)
    }

    private fun onLocationUnavailable(status: Int) {
        tracker.trackLocationError()
        // Status 4 means the location permission was rejected
        if (status == LocationResolver.NOT_AVAILABLE_NEED_RATIONALE) {
            tracker.trackUserRejectsLocationPermission()
        }
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        injectDependencies()

        // The bundle is null only on first creation, so recreating the fragment does not log the
        // dialog as shown again.
        if (savedInstanceState == null) {
            tracker.trackDialogShown()
        }
        locationResolver.checkLocationAvailable(object : LocationResolver.LocationAvailabilityListener {
            override fun onLocationAvailability(status: Int) {
                // Any status lower than NOT_AVAILABLE_NEED_PERMISSION is treated as permission
                // already granted.
                mHasHadGeolocationPermissionUpfront = status < LocationResolver.NOT_AVAILABLE_NEED_PERMISSION
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on so the resolver can handle results for requests it started through this
        // fragment.
        locationResolver.handleActivityResult(requestCode, resultCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_request_location_on_launch, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is passed on, so the resolver works out the outcome itself.
        locationResolver.handlePermissionsResult(requestCode)
    }

    override fun onStart() {
        super.onStart()
        if (!isObservingLocationUpdates) {
            isObservingLocationUpdates = true
            // Delivered only while the fragment is started; an error carries an int status that
            // decides whether a permission rejection is also logged.
            locationResolver.locationUpdates.asLiveData().observe(this,
                Observer { result ->
                    when (result) {
                        is Result.Error -> onLocationUnavailable(result.value)
                        is Result.Success -> onLocationFound()
                    }
                })
        }
        // Paired with the stop in onStop, so the client runs only while the fragment is visible.
        safeGoogleApiClient.start()
    }

    override fun onStop() {
        super.onStop()
        safeGoogleApiClient.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressView = view.findViewById<View>(R.id.useLocationProgress)

        view.findViewById<Button>(R.id.usePostCodeButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Manual entry only logs and removes the fragment.
                    tracker.trackClickEnterLocationManually()
                    dismiss()
                }
            })

        view.findViewById<Button>(R.id.useLocationButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    // The progress view is not hidden again here; the result of findLocation
                    // removes the fragment instead.
                    progressView.visibility = View.VISIBLE
                    tracker.trackClickUseCurrentLocation()
                    locationResolver.findLocation()
                }
            })
    }

    @VisibleForTesting
    fun setDiComponent(component: LocationComponent) {
        locationComponent = component
    }

    companion object {
        fun newInstance(): LocateMeDialogFragment = LocateMeDialogFragment()
    }
}
