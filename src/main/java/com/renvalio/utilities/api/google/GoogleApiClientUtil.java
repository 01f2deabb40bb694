package com.renvalio.utilities.api.google;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

/**
 * Builds the GoogleApiClient of a screen from the APIs it asks for.
 */
@SuppressWarnings("deprecation")
public final class GoogleApiClientUtil {

    private GoogleApiClientUtil() {
    }

    /**
     * Null when Play services are missing or out of date, or no API is asked for; callers then do
     * without them.
     */
    @Nullable
    public static GoogleApiClient.Builder createBuilder(Activity activity, Set<GoogleApiBundle> bundles) {
        if (bundles.isEmpty()
                || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            return null;
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
        for (GoogleApiBundle bundle : bundles) {
            builder.addApi(bundle.getApi());
        }
        return builder;
    }
}
