/*
 * Provides the EventLogger, which is Analytics or a no-op depending on EnableAnalytics, and an
 * EventTracker built on that logger.
 */
package com.renvalio.di.modules

import com.renvalio.analytics.Analytics
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.di.EnableAnalytics

import dagger.Module
import dagger.Provides

@Module
class EventsModule {

  @Provides
  fun provideEventTracker(eventLogger: EventLogger) = EventTracker(eventLogger)

  @Provides
  fun providesEventLogger(
    @EnableAnalytics enableAnalytics: Boolean,
    analytics: Analytics
  ): EventLogger {
    return if (enableAnalytics) analytics else EventLogger.NO_OP
  }
}
