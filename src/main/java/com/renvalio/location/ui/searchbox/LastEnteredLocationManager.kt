/*
 * Abstract store for the last typed location string; NO_OP discards saves and always restores an
 * empty string, for callers that keep nothing.
 */
package com.renvalio.location.ui.searchbox

public abstract class LastEnteredLocationManager {

    public abstract fun save(location: String)

    public abstract fun restore(): String

    public companion object {
        @JvmField
        public val NO_OP: LastEnteredLocationManager = object : LastEnteredLocationManager() {
            override fun save(location: String) {
            }
            override fun restore(): String {
                return ""
            }
        }
    }
}
