package com.renvalio.analytics.snowplowtracker

import javax.inject.Inject

class SnowPlowScreenViewEventParser @Inject constructor() {

    fun screenViewEvent(map: Map<String, Any?>): Pair<String?, String?> {
        // A missing key gives null. A present non-string value throws ClassCastException.
        val screenName = map[SCREEN_NAME_KEY] as String? // Ok, otherwise we should crash
        val screenId = map[SCREEN_ID_KEY] as String? // Ok, otherwise we should crash
        return screenName to screenId
    }
}
