/*
 * Shared response handling for address lookups made from ChooseAddressFragment. Whatever the
 * outcome, it first clears the fragment's pending request fields and hides progress. On success it
 * parses the result into a SearchAddress, records the tracking event and continues the fragment's
 * flow; on failure it shows a network-error toast. Subclasses such as GetPlaceByIdCallback feed
 * their responses into handleResult or onFailure.
 */
package com.renvalio.location.ui.autocomplete;

import android.widget.Toast;

import com.renvalio.location.R;
import com.renvalio.location.api.geo.service.model.Result;
import com.renvalio.location.api.model.SearchAddress;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;

import java.lang.ref.WeakReference;

abstract class GoogleApiCallback {

    /**
     * The reference is weak so a pending request does not keep a closed fragment in memory; once
     * the fragment has been cleared, both outcomes do nothing.
     */
    private WeakReference<ChooseAddressFragment> fragmentRef;
    private GeolocatorResultParser resultParser;

    GoogleApiCallback(ChooseAddressFragment fragment, GeolocatorResultParser resultParser) {
        fragmentRef = new WeakReference<>(fragment);
        this.resultParser = resultParser;
    }

    private void resetFragmentState(ChooseAddressFragment fragment) {
        fragment.requestPlaceId = null;
        fragment.requestLocation = null;
        fragment.requestAddress = null;
        fragment.showProgress(false);
    }

    private void handleGeocoderResult(ChooseAddressFragment fragment, Result result) {
        SearchAddress searchAddress = resultParser.parseGeocoderResultAsSearchAddress(result);
        fragment.locationEventTracker.trackAutoCompleteLocateMe();
        setSearchAddress(fragment, searchAddress);
        fragment.findRestaurantsOrAskForMorePrecision();
    }

    protected void handleResult(Result result, boolean statusOk) {
        ChooseAddressFragment fragment = fragmentRef.get();
        if (fragment != null) {

            resetFragmentState(fragment);

            // A null result or a non-OK status leaves the fragment reset, with searchAddress
            // unchanged.
            if (result != null && statusOk) {
                handleGeocoderResult(fragment, result);
            }
        }
    }

    protected void setSearchAddress(ChooseAddressFragment fragment, SearchAddress searchAddress) {
        fragment.searchAddress = searchAddress;
    }

    protected void onFailure(Throwable t) {
        ChooseAddressFragment fragment = fragmentRef.get();
        if (fragment != null) {

            resetFragmentState(fragment);

            Toast.makeText(fragment.getContext(), R.string.toast_network_error, Toast.LENGTH_LONG).show();
        }
    }
}
