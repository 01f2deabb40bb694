package com.renvalio.braze.events

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import javax.inject.Provider

class BrazeEventTrackingLogger(
    private val appboy: Provider<Appboy>
) {

    /**
     * Log an event to Braze with optional key/value properties.
     *
     * @param eventName name of analytics event to track
     * @param properties key/value pairs to log with event
     */
    fun logEvent(eventName: String, properties: Map<String, String> = emptyMap()) {
        // Empty properties use the single-argument overload, so no empty AppboyProperties object
        // is sent.
        if (properties.isEmpty()) {
            // Appboy is looked up through the Provider on every call rather than being held.
            appboy.get().logCustomEvent(eventName)
        } else {
            AppboyProperties().apply {
                properties.forEach {
                    addProperty(it.key, it.value)
                }
            }.also { props ->
                appboy.get().logCustomEvent(eventName, props)
            }
        }
    }
}
