/*
 * Creates GetCancelledTextsUseCase objects from Android Resources and an EventLogger. The two
 * providers are stored by the constructor and resolved only when get() runs, Resources first.
 * get() then calls newInstance to invoke the use case's constructor.
 */
package com.renvalio.ordersapi.utils;

import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCancelledTextsUseCase_Factory implements Factory<GetCancelledTextsUseCase> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public GetCancelledTextsUseCase_Factory(Provider<Resources> resourcesProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public GetCancelledTextsUseCase get() {
    return newInstance(resourcesProvider.get(), eventLoggerProvider.get());
  }

  public static GetCancelledTextsUseCase_Factory create(Provider<Resources> resourcesProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // create() is a static alternative to the constructor with the same effect, and neither one
    // resolves a provider.
    return new GetCancelledTextsUseCase_Factory(resourcesProvider, eventLoggerProvider);
  }

  public static GetCancelledTextsUseCase newInstance(Resources resources, EventLogger eventLogger) {
    return new GetCancelledTextsUseCase(resources, eventLogger);
  }
}
