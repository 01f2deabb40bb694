/*
 * Runs an address search box whose autocomplete drop-down offers current location, typed-address
 * predictions and past searches, and turns the user's pick into a SearchAddress. A pick resolves
 * in one of three ways: a lookup by place id, reverse geocoding of the device location from
 * LocationResolver, or forward geocoding of the address built so far. The result is then checked
 * for precision, optionally saved as a recent search, and reported to the host activity through
 * ChooseAddressCallback. The shared fields searchAddress, requestPlaceId, requestLocation and
 * requestAddress hold the address under construction and the requests in flight. They are saved
 * across recreation so onStart can reissue those requests. The lifecycle order matters: onAttach
 * injects and binds the callback, onCreate restores state, onCreateView binds the view, and
 * onActivityCreated wires the resolver and adapter.
 */
package com.renvalio.location.ui.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.google.android.material.snackbar.Snackbar;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dialogs.Dialogs;
import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.dispatcher.AppSettingsDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.location.ComponentOwner;
import com.renvalio.location.R;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.api.geo.service.model.GeolocationResult;
import com.renvalio.location.api.geo.service.model.GeolocationResultKt;
import com.renvalio.location.api.model.GeoApiResultStatus;
import com.renvalio.location.api.model.SearchAddress;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.data.autocomplete.ChooseAddressAutocompleteAdapter;
import com.renvalio.location.data.autocomplete.Suggestion;
import com.renvalio.location.di.LocationComponent;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.network.api.GooglePlaces;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment;
import com.renvalio.location.ui.searchbox.LocationEventTracker;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.widget.MaterialAutoCompleteTextView;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.GenericResponseCallback;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.api.subscription.Subscription;
import com.renvalio.utilities.formatting.Strings;
import com.renvalio.utilities.result.Result;
import com.renvalio.utilities.ui.Keyboard;

import dagger.Lazy;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as listener for four sources: location results from the resolver, hint and place-id events
 * from the autocomplete adapter, the street-number dialog closing, and confirm-dialog buttons such
 * as the no-network dialog.
 */
public class ChooseAddressFragment extends Fragment implements LocationResolver.Listener, ChooseAddressAutocompleteAdapter.Callback,
        StreetNumberDialogFragment.Listener, JEStyledDialogFragment.ConfirmDialogListener {

    private static final String TAG = ChooseAddressFragment.class.getSimpleName();

    /**
     * Extra key for the chosen Suggestion in the result Intent, used only when the calling
     * activity's short class name contains "AddressActivity".
     */
    public static final String RESULT_SUGGESTION = "com.renvalio.location.LOCATION_SUGGESTION_RESULT";

    /**
     * The host activity must implement this, otherwise attachCallback throws during onAttach.
     * onShowProgressIndicator mirrors showProgress, and onAddressChosen fires once the address has
     * been resolved and optionally saved.
     */
    public interface ChooseAddressCallback {
        void onAddressChosen();

        void onAddressCancelled();

        void onShowProgressIndicator(boolean show);

        void showSearchHint(String hint);
    }

    /**
     * Lazy, so the geocoding client is created on the first geocodeSearchAddress or
     * geocodeLocation call rather than at injection.
     */
    @SuppressWarnings("ConstantConditions")
    @Inject
    Lazy<Geolocator> geolocator;

    @SuppressWarnings("NullableProblems")
    @Inject
    LocationEventTracker locationEventTracker;

    @Inject
    Lazy<GooglePlaces> googlePlaces;

    /**
     * Supplies device location; its results arrive through the LiveData subscribed in
     * onActivityCreated, not through direct callbacks.
     */
    @SuppressWarnings("NullableProblems")
    @Inject
    LocationResolver locationResolver;

    @SuppressWarnings("NullableProblems")
    @Inject
    Keyboard keyboard;

    @SuppressWarnings("ConstantConditions")
    @Inject
    ConnectivityChecker connectivityChecker;

    @Inject
    AppSettingsDispatcher appSettingsDispatcher;

    @Inject
    EventLogger eventLogger;

    @Inject
    RecentSearchManager recentSearchManager;

    @Inject
    DynamicConfig dynamicConfig;

    @Inject
    ValidationExpressionProvider validationExpressionProvider;

    /**
     * Collects every request subscription added through addSubscription; onDestroyView either only
     * unsubscribes or also cancels the operations, depending on whether the activity is finishing.
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    GeolocatorResultParser resultParser;

    @Inject
    NetworkConfiguration networkConfiguration;

    @Inject
    ChooseAddressAutocompleteAdapter autocompleteAdapter;

    @Inject
    Dispatcher.Serp serpDispatcher;

    @Inject
    CountryCode countryCode;

    @Inject
    Environment environment;

    /**
     * Picks between the two completion flows in findRestaurantsOrAskForMorePrecision: street-level
     * precision with a street-number dialog, or a city and postcode save.
     */
    @Inject
    SuggestionSourceChecker suggestionSourceChecker;

    @Inject
    LocationInputConfiguration locationInputConfiguration;

    /**
     * Created in onCreate and passed to locationResolver.subscribe, so it must exist before
     * onActivityCreated runs.
     */
    private CoroutineScope coroutineScope;

    private ChooseAddressCallback chooseAddressCallback;
    /**
     * The three per-kind subscriptions are kept apart from the composite so onSaveInstanceState
     * can cut each in-flight request before saving state.
     */
    private Subscription placeByIdSubscription;
    private Subscription latLngSubscription;
    private Subscription searchAddressSubscription;
    /**
     * Set when the user is sent to app or location settings; onResume consumes it to retry the
     * location search once on return.
     */
    private boolean pendingLocationSearch = false;
    /**
     * These three come only from XML attributes in onInflate; a fragment created in code keeps
     * false and null.
     */
    private boolean saveSearchResult;
    private String gaEventCategory;
    private String snackbarOpeningMessage;
    /**
     * Tracks whether location permission was already granted, so the "Accepted" permission event
     * is logged at most once.
     */
    private boolean locationPermissionAccepted;

    @BindView(R.id.address)
    MaterialAutoCompleteTextView mAutoCompleteSearchView;

    /**
     * The address being built. A history pick sets it directly, AddressUpdateCallback mutates it
     * in place, and the street-number dialog fills in its number. Saved under "address".
     */
    SearchAddress searchAddress;
    /**
     * Place id last reported by the adapter; the search key uses it when the typed text does not
     * match searchAddress.
     */
    String recentSuggestionPlaceId;
    /**
     * Non-null values mark a request that was issued; onStart reissues it and onSaveInstanceState
     * persists it.
     */
    String requestPlaceId;
    Location requestLocation;

    /**
     * The geocode callbacks' constructors null these markers, and the issuing method then
     * reassigns them, so after each call the marker holds the value just sent.
     */
    SearchAddress requestAddress;
    /**
     * Saved and restored so a device-location search interrupted by a stop or recreation is
     * restarted in onStart.
     */
    boolean locationSearchInProgress = false;
    /**
     * Persisted so the screen event is logged once per logical screen, even across configuration
     * changes.
     */
    boolean screenEventLogged = false;
    /**
     * Last visibility applied by setVisibility, restored and reapplied in onActivityCreated;
     * defaults to true.
     */
    boolean visible = true;

    private static class AddressUpdateCallback extends GoogleGeocodeApiCallback {

        /**
         * The superclass runs first, then requestAddress is cleared; geocodeSearchAddress sets it
         * again right after this object is built inside the addSubscription call.
         */
        public AddressUpdateCallback(ChooseAddressFragment target, GeolocatorResultParser resultParser) {
            super(target, resultParser);
            target.requestAddress = null;
        }

        @Override
        protected void setSearchAddress(ChooseAddressFragment presenter, SearchAddress address) {
            SearchAddress searchAddress = presenter.searchAddress;
            presenter.locationEventTracker.trackValidSelected();
            // If search result location doesn't provide lat/long, keep Google Search location
            if (address.getLatitude() != 0
                    && address.getLongitude() != 0) {
                searchAddress.setLatitude(address.getLatitude());
                searchAddress.setLongitude(address.getLongitude());
            }

            // If search result location doesn't provide an admin area, keep search area
            if (address.getAdminArea() != null
                    && !address.getAdminArea().isEmpty()) {
                searchAddress.setAdminArea(address.getAdminArea());
            }

            // If search result location doesn't provide postcode, keep search postcode
            if (address.getPostcode() != null
                    && !address.getPostcode().isEmpty()) {
                searchAddress.setPostcode(address.getPostcode());
            }
        }
    }

    private static class GetAddressFromLatLngCallback extends GoogleGeocodeApiCallback {

        /**
         * Same pattern as AddressUpdateCallback: clears requestLocation, which geocodeLocation
         * then sets to the location being sent.
         */
        public GetAddressFromLatLngCallback(ChooseAddressFragment target, GeolocatorResultParser resultParser) {
            super(target, resultParser);
            target.requestLocation = null;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring before the view exists lets onActivityCreated and onStart act on the saved
            // flags and request markers.
            restoreState(savedInstanceState);
            Logger.d(TAG, "[Restore State] " + savedInstanceState);
        }
        coroutineScope = com.renvalio.utilities.lifecycle.CoroutineScope.coroutineScope(ChooseAddressFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the activity's inflater and attachToRoot false, since the fragment manager
        // adds the view to the container itself.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_choose_address, container, false);
        // Binds mAutoCompleteSearchView and the onEditorAction handler; both are used only after
        // this call.
        ButterKnife.bind(ChooseAddressFragment.this, v);
        return v;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed. Anything other than Success is treated as an Error carrying an integer reason
        // for onLocationUnavailable.
        locationResolver.subscribe(coroutineScope).observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Result.Success) {
                onLocationReady(((Result.Success<Location>) result).getValue());
            } else {
                onLocationUnavailable(((Result.Error<Integer>) result).getValue());
            }
        });

        // The permission flag starts true when the resolver reports a status below 3 (0, 1 or
        // 2). When it is false, the first location fix logs "Accepted" once and then sets it.
        locationResolver.checkLocationAvailable(status -> locationPermissionAccepted = status < LocationResolver.NOT_AVAILABLE_NEED_PERMISSION);

        // Runs after the view is bound; setVisibility needs getView to be non-null to apply the
        // restored visible flag.
        setUpAutoComplete();
        setVisibility(visible);
        setCountryHint();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Speech recognition result
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            mAutoCompleteSearchView.setText(results.get(0));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((LocationComponent) ((ComponentOwner) getActivity()).getComponent()).inject(ChooseAddressFragment.this);
        attachCallback();
    }

    private void attachCallback() {
        if (getActivity() instanceof ChooseAddressCallback) {
            chooseAddressCallback = (ChooseAddressCallback) getActivity();
        } else {
            throw new RuntimeException("Activity must implement ChooseAddressCallback");
        }
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseAddressFragment);
        saveSearchResult = a.getBoolean(R.styleable.ChooseAddressFragment_save_search_result, false);
        gaEventCategory = a.getString(R.styleable.ChooseAddressFragment_ga_event_category);
        snackbarOpeningMessage = a.getString(R.styleable.ChooseAddressFragment_snackbar_opening_message);
        a.recycle();
    }

    private void setUpAutoComplete() {
        mAutoCompleteSearchView.setAdapter(autocompleteAdapter);
        mAutoCompleteSearchView.setOnItemClickListener((parent, view, position, id) -> {
            // Checked first, so no suggestion is handled offline. The dialog reports back through
            // onDialogPositiveButtonPressed with this fragment as listener.
            if (!connectivityChecker.isConnectedToNetwork()) {
                Dialogs.showNoNetworkConnectionDialog(getContext(), getActivity().getSupportFragmentManager(), ChooseAddressFragment.this);
                return;
            }
            Suggestion suggestion = autocompleteAdapter.getItem(position);
            // When the activity was started from AddressActivity, the suggestion is returned and
            // the activity finishes, so none of the cases below run.
            if (returnSuggestionToCaller(suggestion)) return;

            switch (suggestion.getSuggestionType()) {
                // Sets the in-progress flag so onStart restarts the search if the fragment stops
                // before a result arrives; the result comes back in onLocationReady or
                // onLocationUnavailable.
                case GEOLOCATION:
                    showProgress(true);
                    locationResolver.findLocation();
                    locationSearchInProgress = true;
                    break;
                case AUTOCOMPLETE:
                    requestPlaceById(suggestion.getPlaceId());
                    break;
                // History entries already hold a full address, so no network lookup is made before
                // the precision check.
                case HISTORY:
                    searchAddress = suggestion.convertToSearchAddress();
                    onAddressHistoryItemSelected();
                    break;
            }
        });
        mAutoCompleteSearchView.setMaterialAutocompleteListener(new MaterialAutoCompleteTextView.MaterialAutocompleteListener() {
            @Override
            public void backArrowClicked() {
                // Logs a cancel event, hides the keyboard and lets the host decide how to close
                // the screen.
                eventLogger.logEvent(TrackingEvent.builder().setType("Simple")
                        .addData("eventExtra", "cancel").build());
                keyboard.hideSoftKeyboard(mAutoCompleteSearchView);
                if (chooseAddressCallback != null) {
                    chooseAddressCallback.onAddressCancelled();
                }
            }

            @Override
            public void micClicked() {
                // Requests free-form speech in the current locale. When no activity can handle the
                // intent, the exception is caught and a toast is shown instead.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                        getResources().getConfiguration().locale.toString());
                try {
                    startActivityForResult(intent, 1002);
                } catch (Exception e) {
                    Toast.makeText(getContext(), R.string.error_initializing_stt_engine,
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Only these five country codes get a custom hint; any other code keeps the hint from the
     * layout.
     */
    private void setCountryHint() {
        switch (countryCode) {
            case AU:
                mAutoCompleteSearchView.setHint(getString(R.string.au_home_input_hint));
                break;
            case ES:
                mAutoCompleteSearchView.setHint(getString(R.string.es_home_input_hint));
                break;
            case IE:
                mAutoCompleteSearchView.setHint(getString(R.string.ie_home_input_hint));
                break;
            case IT:
                mAutoCompleteSearchView.setHint(getString(R.string.it_home_input_hint));
                break;
            case NZ:
                mAutoCompleteSearchView.setHint(getString(R.string.nz_home_input_hint));
                break;
        }
    }

    /**
     * attachCallback already assigns the activity in onAttach; calling this afterwards replaces
     * that callback.
     */
    @Deprecated
    public void setChooseAddressCallback(ChooseAddressCallback callback) {
        chooseAddressCallback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume, not just the first, whenever the XML attribute supplied a
        // non-empty message.
        if (!TextUtils.isEmpty(snackbarOpeningMessage)) {
            showOpeningSnackbar();
        }
        if (pendingLocationSearch) {
            // Cleared before retrying so returning from settings triggers exactly one new search.
            pendingLocationSearch = false;
            locationResolver.findLocation();
            locationSearchInProgress = true;
        }
        // A dialog restored by the child fragment manager is a new instance without the listener
        // set in showStreetNumberDialog, so it is reattached here to keep
        // onStreetNumberDialogClose reaching this fragment.
        StreetNumberDialogFragment streetNumberDialogFragment = (StreetNumberDialogFragment) getChildFragmentManager().findFragmentByTag(StreetNumberDialogFragment
                .TAG);
        if (streetNumberDialogFragment != null) {
            streetNumberDialogFragment.setListener(this);
        }
    }

    private void showOpeningSnackbar() {
        Snackbar.make(mAutoCompleteSearchView, snackbarOpeningMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onSaveInstanceState cancels in-flight requests but keeps their markers, so each non-null
        // marker is reissued here. This also repeats a request whose marker is still set after a
        // plain stop and start.
        if (requestPlaceId != null) {
            requestPlaceById(requestPlaceId);
        }
        if (locationSearchInProgress) {
            locationResolver.findLocation();
        }
        if (requestLocation != null) {
            geocodeLocation(requestLocation);
        }
        if (requestAddress != null) {
            geocodeSearchAddress();
        }
        logScreenEvent();
    }

    private void logScreenEvent() {
        // Guards against relogging on every onStart; the flag survives recreation through the
        // saved state.
        if (screenEventLogged) return;
        screenEventLogged = true;
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", gaEventCategory).build());
    }

    private boolean returnSuggestionToCaller(
            Suggestion suggestion) {

        // When started for a result from AddressActivity,
        // return the selected suggestion back to that activity
        if ((getActivity() != null) && (getActivity().getCallingActivity() != null)
                && getActivity().getCallingActivity().getShortClassName().contains("AddressActivity")) {
            Intent result = new Intent();
            result.putExtra(RESULT_SUGGESTION, suggestion);
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cancelling here keeps callbacks from arriving after the state is saved; the request
        // markers stored below let onStart reissue the requests.
        if (placeByIdSubscription != null) {
            placeByIdSubscription.unsubscribe();
        }
        if (latLngSubscription != null) {
            latLngSubscription.unsubscribe();
        }
        if (searchAddressSubscription != null) {
            searchAddressSubscription.unsubscribe();
        }
        outState.putParcelable("address", searchAddress);
        outState.putString("recentSuggestionPlaceId", recentSuggestionPlaceId);
        outState.putString("requestPlaceId", requestPlaceId);
        outState.putParcelable("requestLocation", requestLocation);
        outState.putParcelable("requestAddress", requestAddress);
        outState.putBoolean("wasScreenEventLogged", this.screenEventLogged);
        outState.putBoolean("isVisible", this.visible);
        outState.putBoolean("locationSearchInProgress", this.locationSearchInProgress);
        Logger.d(TAG, "[Save State] " + outState);
        super.onSaveInstanceState(outState);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Null is already excluded by onCreate; this guard only matters for other callers.
        if (savedInstanceState == null) return;
        searchAddress = savedInstanceState.getParcelable("address");
        recentSuggestionPlaceId = savedInstanceState.getString("recentSuggestionPlaceId");
        requestPlaceId = savedInstanceState.getString("requestPlaceId");
        requestLocation = savedInstanceState.getParcelable("requestLocation");
        requestAddress = savedInstanceState.getParcelable("requestAddress");
        // Missing keys fall back to false for both flags and true for visibility, matching the
        // field defaults.
        locationSearchInProgress = savedInstanceState.getBoolean("locationSearchInProgress");
        screenEventLogged = savedInstanceState.getBoolean("wasScreenEventLogged", false);
        visible = savedInstanceState.getBoolean("isVisible", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the view reference bound earlier, which is still held after onDestroyView.
        keyboard.hideSoftKeyboard(mAutoCompleteSearchView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // distinguish between the activity finishing and a configuration change (f.e. orientation)
        if (getActivity().isFinishing()) {
            // activity is finishing, cancel all pending operations
            subscriptions.unsubscribeAndCancelOperations();
        } else {
            // configuration was changed, only unsubscribe
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onLocationReady(Location location) {
        showProgress(false);
        locationSearchInProgress = false;
        // locationPermissionAccepted starts false only when the initial check reported a
        // permission problem, so the first fix after that counts as a newly granted permission.
        if (!locationPermissionAccepted) {
            logLocationPermission("Accepted");
            locationPermissionAccepted = true;
        }
        // Progress is switched off and immediately back on by geocodeLocation while the
        // coordinates are reverse-geocoded.
        geocodeLocation(location);
    }

    @Override
    public void onLocationUnavailable(int reason) {
        showProgress(false);
        locationSearchInProgress = false;
        // Reopens the suggestion list so the user can choose another option after the failure.
        mAutoCompleteSearchView.showDropDown();

        switch (reason) {
            // Any reason not listed below, such as an unknown code, gets the generic "no current
            // location" toast.
            default: {
                Toast.makeText(getContext(), R.string.address_search_box_no_current_location, Toast.LENGTH_LONG).show();
            }
            break;

            // location services need to be enabled
            case LocationResolver.NOT_AVAILABLE_LOCATION_SETTING_RESTRICTED: {
                showEnableLocationSnackbar();
            }
            break;

            // No message for this reason; the code simply takes no further action.
            case LocationResolver.NOT_AVAILABLE_NEED_PERMISSION:
                break;

            // location permission denied
            case LocationResolver.NOT_AVAILABLE_NEED_RATIONALE: {
                showPermissionRationaleSnackbar();
                logLocationPermission("Rejected");
            }
            break;
        }
    }

    private void showPermissionRationaleSnackbar() {
        // Indefinite, so it stays until the user acts; the action opens app settings and queues a
        // retry.
        Snackbar.make(mAutoCompleteSearchView, R.string.snack_bar_location_permission_rationale, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snack_bar_location_permission_action, view -> openAppSettings())
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.icon_error_tint))
                .show();
    }

    private void showEnableLocationSnackbar() {
        Snackbar.make(mAutoCompleteSearchView, R.string.snack_bar_enable_location_msg, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snack_bar_enable_location_action, view -> openLocationSettings())
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.text_color_error))
                .show();
    }

    private void openAppSettings() {
        appSettingsDispatcher.goToAppSettingsScreen(getActivity());
        // Set after launching settings so onResume runs the location search again when the user
        // comes back.
        pendingLocationSearch = true;
    }

    private void logLocationPermission(String permissionResponse) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Permission")
                .addData("permissionName", "Location")
                .addData("permissionResponse", permissionResponse)
                .build());
    }

    private void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        pendingLocationSearch = true;
    }

    @Override
    public void onGooglePlacesHintEvent(int messageId) {
        // Checks that the fragment is attached before calling getString, which needs a context. A
        // messageId of 0 or less sends an empty hint, clearing it.
        if (!isDetached() && isAdded() && getActivity() != null) {
            String message = messageId > 0 ? getString(messageId) : "";
            chooseAddressCallback.showSearchHint(message);
        }
    }

    /**
     * Adapts a geolocation response to the superclass's handleResult, passing the first result (or
     * null when there are none) and whether the status was OK. A non-OK status can still carry a
     * first result, which is passed along with false.
     */
    private static abstract class GoogleGeocodeApiCallback extends GoogleApiCallback implements GenericResponseCallback<GeolocationResult> {

        public GoogleGeocodeApiCallback(ChooseAddressFragment target, GeolocatorResultParser resultParser) {
            super(target, resultParser);
        }

        @Override
        public void onSuccess(GeolocationResult geoResult) {
            GeolocationResult geolocationResult = geoResult;
            super.handleResult(GeolocationResultKt.getFirstResultOrNull(geolocationResult),
                    geolocationResult.getStatus() == GeoApiResultStatus.OK);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
        }

    }

    /**
     * History picks skip any lookup and go straight to the precision check.
     */
    protected void onAddressHistoryItemSelected() {
        findRestaurantsOrAskForMorePrecision();
    }

    /**
     * With place suggestions, an address lacking a street number or building needs one unless the
     * country is Ireland and a postcode is present. For example, an IE address with a postcode but
     * no number proceeds directly. Street and city present opens the number dialog; otherwise a
     * toast asks for more detail. Other sources save only city and postcode with zero coordinates.
     */
    protected void findRestaurantsOrAskForMorePrecision() {
        if (suggestionSourceChecker.isGooglePlaces()) {
            if ((searchAddress.getStreetNumberOrBuilding() == null) && !(isIreland() && searchAddress.getPostcode() != null)) {
                if ((searchAddress.getStreet() != null) && (searchAddress.getCity() != null)) {
                    locationEventTracker.trackAutoCompleteNeedsNumberOrBuilding();
                    showStreetNumberDialog();
                    // Shows "street, city" in the box while the dialog asks for the number;
                    // closing the dialog continues in onStreetNumberDialogClose.
                    setSearchText(String.format(getString(R.string.address_format_street_city), searchAddress.getStreet(), searchAddress.getCity()));
                } else {
                    locationEventTracker.trackAutocompletePredictionMissingComponents();
                    Toast.makeText(getContext(), R.string.address_search_box_provide_more_details,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                locationEventTracker.trackValidAddressFromAutoComplete();
                saveSearchAndFindRestaurants();
            }
        } else {
            // Saved here without a completion callback, so the flow does not wait for the save
            // before saveSearchAndFindRestaurants runs.
            recentSearchManager.saveMostRecentSearch(null,
                    null,
                    searchAddress.getCity(),
                    searchAddress.getPostcode(),
                    null,
                    0, 0);
            locationEventTracker.trackValidSaved();
            saveSearchAndFindRestaurants();
            keyboard.hideSoftKeyboard(mAutoCompleteSearchView);
            mAutoCompleteSearchView.setText(searchAddress.getCity());
        }
    }

    @OnEditorAction(R.id.address)
    boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (Strings.isNullOrEmpty(mAutoCompleteSearchView.getText().toString())) {
                locationEventTracker.trackAutoCompleteEmptyAddress();
                return false;
            }
            if (mAutoCompleteSearchView.getText().length() >= mAutoCompleteSearchView.getThreshold()) {
                if (mAutoCompleteSearchView.getText().toString().matches(getString(validationExpressionProvider.getValidationExpressionResourceId()))) {
                    Toast.makeText(getContext(), R.string.address_search_box_search_postcode,
                            Toast.LENGTH_LONG).show();
                } else {
                    boolean addressAligned = isSearchTextMatchingAddress();
                    // Neither a matching address nor a remembered place id means there is nothing
                    // to resolve, so the user is asked for a more specific address.
                    if ((recentSuggestionPlaceId == null) && !addressAligned) {
                        Toast.makeText(getContext(), R.string.address_search_box_provide_specific_address,
                                Toast.LENGTH_LONG).show();
                    } else if (!connectivityChecker.isConnectedToNetwork()) {
                        Dialogs.showNoNetworkConnectionDialog(getContext(), getActivity().getSupportFragmentManager(), ChooseAddressFragment.this);
                    } else {
                        if (addressAligned) {
                            findRestaurantsOrAskForMorePrecision();
                        } else { // from search AutoComplete dropDown, look up the place by id
                            requestPlaceById(recentSuggestionPlaceId);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact text comparison against "street, city". For example, street "Main St" and city "Cork"
     * match only the text "Main St, Cork".
     */
    private boolean isSearchTextMatchingAddress() {
        return (searchAddress != null)
                && (searchAddress.getStreet() != null)
                && (searchAddress.getCity() != null)
                && (TextUtils.equals(mAutoCompleteSearchView.getText().toString(),
                String.format("%s, %s", searchAddress.getStreet(), searchAddress.getCity())));
    }

    void focusSearchView() {
        mAutoCompleteSearchView.requestFocus();
        // performClick after requestFocus lets the view's own click handling run, such as showing
        // its drop-down.
        mAutoCompleteSearchView.performClick();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    private boolean isIreland() {
        return countryCode == CountryCode.IE;
    }

    /**
     * The marker is set after the call starts so onStart and state saving can reissue it; the
     * result goes to GetPlaceByIdCallback.
     */
    private void requestPlaceById(String googlePlacesId) {
        showProgress(true);
        addSubscription(placeByIdSubscription = googlePlaces.get().getPlaceById(dynamicConfig.getGooglePlacesKey(), googlePlacesId, createGooglePlacesApiCallback()));
        this.requestPlaceId = googlePlacesId;
    }

    @NotNull
    GetPlaceByIdCallback createGooglePlacesApiCallback() {
        return new GetPlaceByIdCallback(ChooseAddressFragment.this, resultParser);
    }

    /**
     * Geocodes the current searchAddress for the configured country; AddressUpdateCallback then
     * merges the result into that same object.
     */
    private void geocodeSearchAddress() {
        showProgress(true);
        addSubscription(searchAddressSubscription = geolocator.get().getGeocodedAddressesFromSearchAddress(
                searchAddress,
                countryCode,
                new AddressUpdateCallback(this, resultParser),
                dynamicConfig.getGooglePlacesKey())
        );
        this.requestAddress = searchAddress;
    }

    private void geocodeLocation(Location location) {
        showProgress(true);
        // Coordinates are joined as "latitude,longitude"; latitude 53.3 and longitude -6.2 are
        // sent as "53.3,-6.2".
        addSubscription(latLngSubscription = geolocator.get().getGeocodedAddressesFromLatLng(location.getLatitude() + "," + location.getLongitude(),
                new GetAddressFromLatLngCallback(ChooseAddressFragment.this, resultParser),
                dynamicConfig.getGooglePlacesKey()));
        this.requestLocation = location;
    }

    /**
     * Before the view exists the call does nothing and does not update visible; onActivityCreated
     * later applies the stored value.
     */
    public void setVisibility(boolean v) {
        View view = getView();
        if (view != null) {
            visible = v;
            view.setVisibility(v ? View.VISIBLE : View.GONE);
            if (v) {
                mAutoCompleteSearchView.requestFocus();
            }
        }
    }

    @Override
    public void onStreetNumberDialogClose(String streetNumberOrBuilding) {
        // Fills in the number, then forward-geocodes the completed address to refresh coordinates,
        // admin area and postcode.
        searchAddress.setStreetNumberOrBuilding(streetNumberOrBuilding);
        geocodeSearchAddress();
    }


    public void showSearchHint(String message) {
        // Unlike showProgress, this has no null check, so it requires the host callback to be
        // attached.
        chooseAddressCallback.showSearchHint(message);
    }

    @Override
    public void onDialogNegativeButtonPressed(JEStyledDialogFragment dialogFragment, int dialogId, Bundle dialogData) {
        dialogFragment.dismiss();
    }

    @Override
    public void onDialogPositiveButtonPressed(JEStyledDialogFragment dialogFragment, int dialogId, Bundle dialogData) {
        if (dialogId == R.id.dialog_no_network) {
            try {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            dialogFragment.dismiss();
        }
    }

    protected void saveSearchAndFindRestaurants() {
        // Connectivity is checked again here because the history and dialog paths reach this
        // method without the item-click check.
        if (!connectivityChecker.isConnectedToNetwork()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Context context = getContext();
            ChooseAddressFragment target = ChooseAddressFragment.this;
            Dialogs.showNoNetworkConnectionDialog(context, fragmentManager, target);
        } else if (suggestionSourceChecker.isGooglePlaces()) {
            // When saving is enabled, the host is notified only after the save completes;
            // otherwise it is notified right away.
            if (saveSearchResult) {
                recentSearchManager.saveMostRecentSearch(
                        searchAddress.getStreet(),
                        searchAddress.getStreetNumberOrBuilding(),
                        searchAddress.getCity(),
                        searchAddress.getPostcode(),
                        searchAddress.getAdminArea(),
                        searchAddress.getLatitude(),
                        searchAddress.getLongitude(),
                        () -> {
                            if (chooseAddressCallback != null) {
                                chooseAddressCallback.onAddressChosen();
                            }
                        });
            } else if (chooseAddressCallback != null) {
                chooseAddressCallback.onAddressChosen();
            }
            // Reset the saved unit number
            getContext().getSharedPreferences("RenvaLioPreferences", Context.MODE_PRIVATE)
                    .edit()
                    .putString("UNIT_NUMBER", null)
                    .apply();
        } else {
            // The non-place flow already saved city and postcode in
            // findRestaurantsOrAskForMorePrecision, so it only notifies the host.
            if (chooseAddressCallback != null) {
                chooseAddressCallback.onAddressChosen();
            }
        }
    }

    @Override
    public void setRecentSuggestionPlaceId(String id) {
        this.recentSuggestionPlaceId = id;
    }

    void showProgress(boolean show) {
        if (chooseAddressCallback != null) {
            if (show) {
                chooseAddressCallback.onShowProgressIndicator(true);
            } else {
                chooseAddressCallback.onShowProgressIndicator(false);
            }
        }
        // The input is disabled and unfocusable while a request runs, so the text and
        // searchAddress cannot change under it.
        mAutoCompleteSearchView.setEnabled(!show);
        mAutoCompleteSearchView.setFocusable(!show);
        mAutoCompleteSearchView.setFocusableInTouchMode(!show);
    }

    private void setSearchText(String address) {
        keyboard.hideSoftKeyboard(mAutoCompleteSearchView);
        // Hides the keyboard first so the dialog shown just before is not covered.
        mAutoCompleteSearchView.setText(address, false);
    }

    private void showStreetNumberDialog() {
        StreetNumberDialogFragment dialogFragment = StreetNumberDialogFragment.newInstance();
        dialogFragment.setListener(this);
        // Shown with the tag onResume uses to find the dialog again after recreation.
        dialogFragment.show(getChildFragmentManager(), StreetNumberDialogFragment.TAG);
    }

}
