/*
 * Supplies a UTC system clock to the menu dependency graph.
 */
package com.renvalio.menu.di

import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock

@Module
object ClockModule {

    @Provides
    @JvmName("providesClock\$menu_renvalioRelease")
    internal fun providesClock(): Clock {
        return Clock.systemUTC()
    }
}
