/*
 * Builds the PerformanceLogger that Dagger injects. Each timer has its own provider, and
 * providePerformanceLogger puts the Firebase and Kibana timers into a list. It then passes that
 * list through the replaceable loggerDefinition function to create the logger.
 */
package com.renvalio.logging.performance.di

import com.renvalio.kirk.Kirk
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.logging.performance.timer.FirebasePerformanceTimer
import com.renvalio.logging.performance.timer.KibanaPerformanceTimer
import com.renvalio.logging.performance.timer.LogcatPerformanceTimer
import com.renvalio.logging.performance.timer.Timer
import dagger.Module
import dagger.Provides

@Module
object PerformanceModule {

  @Provides
  fun provideFirebasePerformanceTimer(): FirebasePerformanceTimer = FirebasePerformanceTimer()

  @Provides
  fun provideKibanaPerformanceLogger(
    kirk: Kirk,
  ): KibanaPerformanceTimer = KibanaPerformanceTimer(kirk)

  @Provides
  fun provideLogcatPerformanceLogger(): LogcatPerformanceTimer = LogcatPerformanceTimer()

  @Provides
  fun providePerformanceLogger(
    firebasePerformanceTimer: FirebasePerformanceTimer,
    kibanaPerformanceTimer: KibanaPerformanceTimer,
    logcatTimer: LogcatPerformanceTimer,
  ): PerformanceLogger {

    // The list order sets the call order: PerformanceLogger forwards each start and stop to the
    // Firebase timer first, then to the Kibana timer.
    val timers = mutableListOf<Timer>(
      firebasePerformanceTimer,
      kibanaPerformanceTimer
    )

    // loggerDefinition is read on every call, so assigning a new function to it before injection
    // changes which logger is returned.
    return loggerDefinition(timers)
  }

  // By default, we just have a PerformanceLogger.
  // But other implementations can hook into this method to provide their own implementation
  public var loggerDefinition: (List<Timer>) -> PerformanceLogger = { timers ->
    PerformanceLogger(timers)
  }
}
