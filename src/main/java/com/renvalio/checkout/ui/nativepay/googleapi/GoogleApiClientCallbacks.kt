/*
 * Merges the Google API client's connection callbacks and connection-failure listener into one
 * interface, so a single object can receive every connection event.
 */
package com.renvalio.checkout.ui.nativepay.googleapi

import android.os.Bundle

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

interface GoogleApiClientCallbacks : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    companion object {
        /**
         * Default whose three handlers ignore all events, so holders of a listener can forward
         * events without null checks.
         */
        val NO_OP: GoogleApiClientCallbacks = object : GoogleApiClientCallbacks {
            override fun onConnected(bundle: Bundle?) {

            }

            override fun onConnectionSuspended(cause: Int) {

            }

            override fun onConnectionFailed(connectionResult: ConnectionResult) {

            }
        }
    }
}
