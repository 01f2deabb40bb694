// Stand-in for the Usabilla feedback SDK's ready callback.
package com.usabilla.sdk.ubform

interface UsabillaReadyCallback {
    fun onUsabillaInitialized()
}
