/*
 * Provides the debug and app preference holders through their own static accessors, and the shared
 * preferences file named RenvaLioSharedPreferences under the CommonSharedPreferences qualifier.
 */
package com.renvalio.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.prefs.RenvaLioPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class PreferencesModule {

    @Provides
    @JvmName("provideRenvaLioDebugPreferences\$di_release")
    internal fun provideRenvaLioDebugPreferences(): DebugPreferences {
        return DebugPreferences.getInstance()
    }

    @Provides
    @JvmName("provideRenvaLioPreferences\$di_release")
    internal fun provideRenvaLioPreferences(application: Application): RenvaLioPreferences {
        return RenvaLioPreferences.init(application)
    }

    @Provides
    @Named("CommonSharedPreferences")
    @JvmName("providesPreferences\$di_release")
    internal fun providesPreferences(application: Application): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app, and Android returns the same
        // SharedPreferences object for the same name within a process.
        return application.getSharedPreferences("RenvaLioSharedPreferences", Context.MODE_PRIVATE)
    }
}
