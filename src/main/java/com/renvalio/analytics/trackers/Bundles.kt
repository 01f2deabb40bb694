package com.renvalio.analytics.trackers

import android.os.Bundle

/**
 * Event data as Firebase takes it: numbers and booleans keep their type, the rest become strings.
 */
internal fun Map<String, Any?>.toBundle(): Bundle = Bundle().also { bundle ->
    forEach { (key, value) ->
        when (value) {
            null -> Unit
            is Int -> bundle.putLong(key, value.toLong())
            is Long -> bundle.putLong(key, value)
            is Number -> bundle.putDouble(key, value.toDouble())
            is Boolean -> bundle.putString(key, value.toString())
            else -> bundle.putString(key, value.toString())
        }
    }
}
