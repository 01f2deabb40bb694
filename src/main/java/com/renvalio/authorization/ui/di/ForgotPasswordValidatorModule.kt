/*
 * Supplies the forgot-password validation rules along with the invalid-email error message taken
 * from string resources.
 */
package com.renvalio.authorization.ui.di

import android.app.Application

import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordValidationRules

import dagger.Module
import dagger.Provides

@Module
object ForgotPasswordValidatorModule {

    @Provides
    @JvmName("providesFallbackPasswordValidationRules\$authorization_ui_renvalioRelease")
    internal fun providesFallbackPasswordValidationRules(application: Application): ForgotPasswordValidationRules {
        // The text is resolved each time this binding is provided, so it follows the locale in
        // effect at that moment.
        return ForgotPasswordValidationRules(application.getString(R.string.auth_label_form_error_invalid_email))
    }
}
