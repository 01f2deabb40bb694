/*
 * Provides a Clock on system time, using the default zone read each time a Clock is provided.
 */
package com.renvalio.serp.screen.di

import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId

@Module
internal object ClockModule {

    @Provides
    @JvmName("providesClock\$serp_renvalioRelease")
    internal fun providesClock(): Clock {
        return Clock.system(ZoneId.systemDefault())
    }
}
