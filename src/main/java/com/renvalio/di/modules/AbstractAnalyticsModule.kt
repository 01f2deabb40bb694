/*
 * Binds SnowPlowTracker as the SnowPlowInitializer, so anything that injects the initializer
 * receives the tracker.
 */
package com.renvalio.di.modules

import com.renvalio.analytics.snowplowtracker.SnowPlowInitializer
import com.renvalio.analytics.snowplowtracker.SnowPlowTracker

import dagger.Binds
import dagger.Module

@Module
abstract class AbstractAnalyticsModule {

  @Binds
  abstract fun bindSnowPlowInitializer(homePresenterImp: SnowPlowTracker): SnowPlowInitializer
}
