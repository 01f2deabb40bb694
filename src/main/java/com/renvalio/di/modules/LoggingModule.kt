/*
 * Binds CrashLogger to one app-scoped ProductionCrashLogger built from Kirk and the app
 * preferences.
 */
package com.renvalio.di.modules

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.di.AppScope
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.ProductionCrashLogger
import dagger.Module
import dagger.Provides

@Module
class LoggingModule {
    @AppScope
    @Provides
    fun providesCrashLogger(kirk: Kirk, renvaLioPreferences: RenvaLioPreferences): CrashLogger {
        return ProductionCrashLogger(kirk, renvaLioPreferences)
    }
}
