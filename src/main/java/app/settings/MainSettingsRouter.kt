/*
 * Routes to the "main-settings-ui" screen, adding clear-top and single-top intent flags so an
 * existing instance is reused rather than stacked again.
 */
package app.settings

import android.content.Context
import android.content.Intent
import app.router.BaseRouter

class MainSettingsRouter : BaseRouter("main-settings-ui") {
    override fun configureIntent(context: Context, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
