/*
 * Dagger module that builds a ResetBundleValidator from the injected CrashLogger.
 */
package com.renvalio.authorization.ui.fragments.resetpassword.di

import com.renvalio.authorization.ui.fragments.resetpassword.interactor.ResetBundleValidator
import com.renvalio.logging.CrashLogger
import dagger.Module
import dagger.Provides

@Module
object ResetPasswordModule {

    /**
     * The provider has no scope, so Dagger calls it again for each injection and each consumer
     * gets its own validator.
     */
    @Provides
    fun providesResetBundleValidator(
        crashLogger: CrashLogger
    ) = ResetBundleValidator(crashLogger)
}
