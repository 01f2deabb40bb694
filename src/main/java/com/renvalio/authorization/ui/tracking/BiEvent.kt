/*
 * Collects the analytics fields for one event. Each String property is a delegate that, on
 * assignment, stores the value and immediately adds it to the shared TrackingEvent.Builder, keyed
 * by the property name or an explicit key. toTrackingEvent then sets the type and builds, so only
 * fields assigned before that call have reached the builder.
 */
package com.renvalio.authorization.ui.tracking

import com.renvalio.analytics.events.TrackingEvent
import kotlin.reflect.KProperty

@Suppress("TooManyFunctions")
class BiEvent(
    val type: String,
    val builder: TrackingEvent.Builder = TrackingEvent.Builder()
) {

    abstract class TrackingDataDelegate<T> {

        private var value: T? = null

        operator fun getValue(thisRef: BiEvent?, property: KProperty<*>): T? = value

        abstract operator fun setValue(thisRef: BiEvent?, property: KProperty<*>, value: T?)

        fun setValue(value: T?) {
            this.value = value
        }

        fun getValue(): T? {
            return value
        }
    }

    inner class TrackingDataStringString(private val dataKey: String? = null) :
        TrackingDataDelegate<String>() {

        /**
         * Example: authType = "login" calls builder.addData("userData_authType", "login"), while
         * eventLabel = "start" has no explicit key and uses the property name eventLabel.
         */
        override fun setValue(thisRef: BiEvent?, property: KProperty<*>, value: String?) {
            setValue(value)
            val key = dataKey ?: property.name
            builder.addData(key, value)
        }
    }

    private fun createDataDelegate(dataKey: String? = null): TrackingDataDelegate<String> =
        TrackingDataStringString(dataKey)

    var screenName: String? by createDataDelegate()
    var eventCategory: String? by createDataDelegate()
    var eventAction: String? by createDataDelegate()
    var eventLabel: String? by createDataDelegate()
    var authType: String? by createDataDelegate("userData_authType")
    var signInType: String? by createDataDelegate("userData_signinType")
    var conversationId: String? by createDataDelegate()

    fun toTrackingEvent(): TrackingEvent {
        builder.setType(type)
        return builder.build()
    }
}
