/*
 * Startup hook: initialise, the only public member, switches Firebase Performance collection on.
 */
package com.renvalio.logging

import com.google.firebase.perf.FirebasePerformance

object LoggerLibrary {

    private fun enablePerformanceCollection() {
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true
    }

    @JvmStatic
    fun initialise() {
        enablePerformanceCollection()
    }
}
