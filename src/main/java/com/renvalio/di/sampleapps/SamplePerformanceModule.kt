/*
 * Provides a PerformanceLogger backed by a single LogcatPerformanceTimer; the binding is unscoped,
 * so Dagger creates a new logger for each injection.
 */
package com.renvalio.di.sampleapps

import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.logging.performance.timer.LogcatPerformanceTimer
import dagger.Module
import dagger.Provides

@Module
object SamplePerformanceModule {

    @Provides
    fun providePerformanceLogger(): PerformanceLogger {
        return PerformanceLogger(listOf(LogcatPerformanceTimer()))
    }
}
