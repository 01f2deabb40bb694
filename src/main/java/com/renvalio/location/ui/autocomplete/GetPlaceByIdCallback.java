/*
 * Receives the response of a place-details lookup and hands its Result and OK status to the shared
 * GoogleApiCallback handling for the address screen.
 */
package com.renvalio.location.ui.autocomplete;

import com.renvalio.location.api.model.GeoApiResultStatus;
import com.renvalio.location.api.places.service.model.GooglePlaceDetailsResult;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.utilities.api.GenericResponseCallback;

class GetPlaceByIdCallback extends GoogleApiCallback
        implements GenericResponseCallback<GooglePlaceDetailsResult> {

    private boolean isStatusOk(GooglePlaceDetailsResult result) {
        return result.getStatus() == GeoApiResultStatus.OK;
    }

    @Override
    public void onSuccess(GooglePlaceDetailsResult result) {
        // result must be non-null. A status other than OK still clears the fragment's pending
        // request, but parsing is skipped.
        super.handleResult(result.getResult(), isStatusOk(result));
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
    }

    GetPlaceByIdCallback(ChooseAddressFragment fragment, GeolocatorResultParser resultParser) {
        super(fragment, resultParser);
    }
}
