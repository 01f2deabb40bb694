/*
 * Contract between the sign-up screen's host and the view that draws the form. The host pushes UI,
 * autofill and GDPR states and error calls in, and reads entered values through the properties.
 * User actions come back to the host through Callback. The companion picks one of two
 * implementations by a flag and holds the limit and flipper indexes they share.
 */
package com.renvalio.authorization.ui.fragments.createaccount.viewbinder

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.renvalio.authorization.ui.AuthFeatures
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.common.AutoFillButtonState
import com.renvalio.authorization.ui.common.CreateAccountUiState
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.gdpr.UiGdprState
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidation
import com.renvalio.authorization.ui.tracking.AuthEvent

interface CreateAccountViewBinder {
    val email: String
    val name: String
    val password: String
    val wantsNewsLetter: Boolean

    fun setCredentials(name: String?, lastName: String?, email: String, password: String?)

    fun handleUiState(createAccountUiState: CreateAccountUiState)
    fun handleAutoFillButton(autoFillButtonState: AutoFillButtonState)
    fun handleGdprState(uiGdprState: UiGdprState, hasMarketingBoxBeenPreTickedOnceAlready: Boolean)

    fun showConnectFailedError()
    fun showUserExistsError()
    fun showInvalidCredentialsError()

    interface Callback {
        fun logEvent(authEvent: AuthEvent)
        fun sendFormEntryStartEventOnce()
        fun setActionBar(toolbar: Toolbar)

        fun onCreateAccountButtonPressed(
            email: String,
            password: String,
            name: String,
            lastName: String?,
            wantsNewsLetter: Boolean
        )

        fun onLoginLinkClicked()
        fun stopPreTick()
        fun onAutoFillButtonClicked()
    }

    companion object {
        /**
         * Upper bound, in characters, on the trimmed names and email in the global binder's
         * checks: 50 passes, 51 fails.
         */
        const val MAX_NAME_EMAIL_LENGTH = 50

        /**
         * Child positions in the view flipper: handleUiState shows 0 for content and 1 for
         * progress, so the layout must keep that child order.
         */
        const val INDEX_CONTENT = 0
        const val INDEX_PROGRESS = 1


        @Suppress("LongParameterList")
        fun createViewBinder(
            view: View,
            callback: Callback,
            autoCompleteEmailHandler: AutoCompleteEmailHandler,
            passwordValidation: PasswordValidation,
            authFeatures: AuthFeatures,
            deepLinkHost: DeepLinkHost,
            useGlobalAccountRegistration: Boolean
        ): CreateAccountViewBinder {
            // A true flag builds the global form, which takes the whole PasswordValidation.
            // Otherwise the legacy form gets the validator and message provider separately, plus
            // the feature flags.
            return if (useGlobalAccountRegistration) {
                GlobalCreateAccountViewBinder(
                    view, callback, autoCompleteEmailHandler, passwordValidation, deepLinkHost
                )
            } else {
                LegacyCreateAccountViewBinder(
                    view,
                    callback,
                    autoCompleteEmailHandler,
                    passwordValidation.validator,
                    passwordValidation.messageProvider,
                    authFeatures,
                    deepLinkHost
                )
            }
        }
    }
}
