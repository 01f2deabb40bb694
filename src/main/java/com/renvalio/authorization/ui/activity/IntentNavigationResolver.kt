/*
 * Routes an incoming intent to one screen by checking its extras for known keys, navigating the
 * given NavController there, and then clearing the extras. The `when` checks keys in a fixed
 * order, so if an intent carries several keys only the first match runs. Clearing uses an empty
 * bundle, so a later call with the same intent finds none of the keys and does nothing. The class
 * is also a `() -> String` that returns a fixed label.
 */
package com.renvalio.authorization.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.flags.FeatureGuestRegistration
import com.renvalio.logging.logDebug

class IntentNavigationResolver(private val featureGuestRegistration: FeatureGuestRegistration) : () -> String {

    private val nameProvider: () -> String = { "IntentNavigationResolver" }

    /**
     * Meets the `() -> String` contract by returning the label from nameProvider.
     */
    override fun invoke(): String = nameProvider()

    /**
     * Navigates to the destination selected by the [intent] extras and clears them afterwards.
     * When the [intent] bundle is null, LoginFragment stays the start destination.
     */
    operator fun invoke(intent: Intent, navController: NavController) {
        val extras = intent.extras

        when {
            extras == null -> logDebug { "Bundle is null. Landing on the default LoginFragment." }
            // The login key only clears the extras, so the current start destination stays.
            extras.containsKey("key.login") -> {
                intent.replaceExtras(Bundle.EMPTY)
            }
            extras.containsKey("key.change.password") -> {
                // The token is passed under the destination's own argument key, and it is null if
                // the extra is not a String.
                val destinationArgsBundle = Bundle().apply {
                    putString(
                        "INTENT_EXTRA_PASSWORD_RESET_TOKEN",
                        extras.getString("key.change.password")
                    )
                }
                navController.navigate(R.id.action_global_changePasswordFragment, destinationArgsBundle)
                intent.replaceExtras(Bundle.EMPTY)
            }
            extras.containsKey("key.create.account") -> {
                // Extras are cleared even if navigate then throws.
                intent.replaceExtras(Bundle.EMPTY)
                navController.navigate(R.id.action_global_createAccountFragment)
            }
            extras.containsKey("key.create.guest_account") -> {
                intent.replaceExtras(Bundle.EMPTY)
                // With the feature off, the extras are still cleared, so the request is dropped
                // without navigating.
                if (featureGuestRegistration.isFeatureEnabled) {
                    navController.navigate(R.id.action_global_createGuestAccountFragment)
                }
            }
            extras.containsKey("key.reset.password") -> {
                val destinationArgsBundle = Bundle().apply {
                    putString(
                        "INTENT_EXTRA_PRE_FILL_EMAIL",
                        extras.getString("key.reset.password")
                    )
                }
                navController.navigate(R.id.action_global_resetPasswordFragment, destinationArgsBundle)
                intent.replaceExtras(Bundle.EMPTY)
            }
        }
    }
}
