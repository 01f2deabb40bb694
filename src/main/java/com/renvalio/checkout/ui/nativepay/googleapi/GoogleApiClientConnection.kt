/*
 * Wraps a Google API client so one object owns its build, connect and teardown, and relays each
 * connection event to a swappable listener. Configure the builder through enableAutoManage before
 * connect, because connect builds the client only once. free unregisters this object, disconnects
 * and clears the client, so a later connect builds a fresh one from the same builder.
 */
package com.renvalio.checkout.ui.nativepay.googleapi

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

class GoogleApiClientConnection(
        context: Context
) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private val builder = GoogleApiClient.Builder(context)
    var apiClient: GoogleApiClient? = null
        private set
    var listener: GoogleApiClientCallbacks = GoogleApiClientCallbacks.NO_OP

    fun connect() {
        // Calls made while a client exists do nothing, so builder settings at the first call hold
        // until free.
        if (apiClient == null) {
            apiClient = builder.build().apply {
                registerConnectionCallbacks(this@GoogleApiClientConnection)
                registerConnectionFailedListener(this@GoogleApiClientConnection)
                connect()
            }
        }
    }

    fun isConnected(): Boolean {
        // False both before the first connect and after free.
        return apiClient?.isConnected ?: false
    }

    fun enableAutoManage(fragmentActivity: FragmentActivity, connectionId: Int) {
        // Affects only clients built after this call. The null argument means no separate
        // unresolved-failure listener is given.
        builder.apply { enableAutoManage(fragmentActivity, connectionId, null) }
    }

    fun free() {
        apiClient?.apply {
            unregisterConnectionFailedListener(this@GoogleApiClientConnection)
            unregisterConnectionCallbacks(this@GoogleApiClientConnection)
            disconnect()
        }
        apiClient = null
    }

    override fun onConnected(bundle: Bundle?) {
        listener.onConnected(bundle)
    }

    override fun onConnectionSuspended(cause: Int) {
        listener.onConnectionSuspended(cause)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        listener.onConnectionFailed(connectionResult)
    }
}
