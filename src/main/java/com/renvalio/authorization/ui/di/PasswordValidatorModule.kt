/*
 * Provides the password validator, its message provider and the PasswordValidation that combines
 * the two, all built from the Application's resources.
 */
package com.renvalio.authorization.ui.di

import android.app.Application
import com.renvalio.authorization.ui.passwordvalidation.PasswordMessageProvider
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidation
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidator
import dagger.Module
import dagger.Provides

/**
 * The rules and messages come from the Application's resources, so they follow its locale.
 */
@Module
object PasswordValidatorModule {

    /**
     * JvmName fixes the JVM name of this internal function to the module-suffixed form, so Java
     * callers outside Kotlin can reach it by that name.
     */
    @Provides
    @JvmName("providesPasswordValidator\$authorization_ui_renvalioRelease")
    internal fun providesPasswordValidator(application: Application) = PasswordValidator(application.resources)

    @Provides
    @JvmName("providesPasswordMessageProvider\$authorization_ui_renvalioRelease")
    internal fun providesPasswordMessageProvider(application: Application) = PasswordMessageProvider(application.resources)

    /**
     * Dagger fills both arguments from the two provides methods above.
     */
    @Provides
    @JvmName("providesPasswordValidation\$authorization_ui_renvalioRelease")
    internal fun providesPasswordValidation(
        passwordValidator: PasswordValidator,
        passwordMessageProvider: PasswordMessageProvider
    ) = PasswordValidation(passwordValidator, passwordMessageProvider)
}
