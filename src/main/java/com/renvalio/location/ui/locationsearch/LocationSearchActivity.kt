/*
 * Hosts the location search flow. On creation it builds its DI component, injects itself and
 * inflates its layout, and on first creation only it asks LocationFragmentManager to show the
 * suggestions fragment. The suggestions fragment reports back through the Listener callbacks,
 * which set RESULT_OK or RESULT_CANCELED, hide the keyboard and finish, so the caller learns the
 * outcome from the activity result. The component is exposed through getComponent as the
 * ComponentOwner.
 */
package com.renvalio.location.ui.locationsearch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.di.AppComponent
import com.renvalio.di.HasComponent
import com.renvalio.location.ComponentOwner
import com.renvalio.location.R
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.di.DaggerLocationComponent
import com.renvalio.location.di.LocationComponent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class LocationSearchActivity : AppCompatActivity(),
    ComponentOwner<LocationComponent>,
    LocationSearchSuggestionsFragment.Listener {

    private var diComponent: LocationComponent? = null
    private lateinit var locationFragmentManager: LocationFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        setContentView(R.layout.activity_location_search)
        // A new helper is built on every onCreate, including recreation, because it keeps this
        // activity instance to read the intent extra.
        locationFragmentManager = LocationFragmentManager(supportFragmentManager, this)
        // Runs only on first creation; on recreation the fragment manager restores the
        // fragment and its back stack.
        if (savedInstanceState == null) {
            locationFragmentManager.openLocationSuggestionsScreen()
        }
    }

    override fun onAddressSearchAddressSelected() {
        setResult(Activity.RESULT_OK)
        // The keyboard is hidden before finish(), while currentFocus can still supply a window
        // token.
        hideKeyboard()
        finish()
    }

    override fun onAddressSearchCancelled() {
        setResult(Activity.RESULT_CANCELED)
        hideKeyboard()
        finish()
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The hide request is sent only while the input method is taking text, so it is skipped
        // when no text field is being edited.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    private fun injectDependencies() {
        // A component is built only when none is set, so one passed through setDiComponent before
        // onCreate is used unchanged.
        if (diComponent == null) {
            // The application must implement both RecentSearchManagerProvider and
            // HasComponent<AppComponent>; otherwise these casts throw ClassCastException.
            val provider = application as RecentSearchManagerProvider
            diComponent = DaggerLocationComponent
                .builder()
                .activity(this)
                .resources(resources)
                .recentSearchManager(provider.recentSearchManager)
                .appComponent((application as HasComponent<AppComponent>).component)
                .build()
        }
        // Injection runs on every onCreate, whether the component was just built or was already
        // present.
        diComponent?.inject(this)
    }

    @VisibleForTesting
    fun setDiComponent(component: LocationComponent) {
        diComponent = component
    }

    override fun getComponent(): LocationComponent? {
        return diComponent
    }

    companion object {
        /**
         * Intent extra key for the starting address, read by LocationFragmentManager and handed to
         * the suggestions fragment.
         */
        const val BUNDLE_PARAM_ADDRESS: String = "address"
        const val LOCATION_SEARCH_ACTIVITY_REQUEST_CODE = 103
    }
}
