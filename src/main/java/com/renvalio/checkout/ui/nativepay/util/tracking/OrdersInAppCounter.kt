/*
 * Keeps two order counts in app preferences, an overall one and one since the newsletter
 * preferences feature, and raises both by one on each increment.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking

import com.renvalio.app.prefs.RenvaLioPreferences
import javax.inject.Inject

class OrdersInAppCounter @Inject constructor(
    private val preferences: RenvaLioPreferences,
) {
    fun getAppOrderCount(): Int = preferences.appOrderCount

    fun incrementAppOrderCount() {
        preferences.run {
            updateAppOrderCount(appOrderCount + 1)
            updateAppOrderCountSinceNewsLetterPrefsFeature(
                appOrderCountSinceNewsLetterPrefsFeature + 1,
            )
        }
    }
}
