/*
 * Builds LogExperimentAndAddToCacheUseCase from three providers: shared preferences, an
 * EventLogger and GetExperimentValuesUseCase. get() calls the providers in that order and passes
 * the results to newInstance, which calls the constructor, so each call returns a new use case.
 * create() wraps the providers in a new factory.
 */
package com.renvalio.network;

import android.content.SharedPreferences;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogExperimentAndAddToCacheUseCase_Factory implements Factory<LogExperimentAndAddToCacheUseCase> {
  private final Provider<SharedPreferences> experimentsSharedPreferencesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<GetExperimentValuesUseCase> experimentValuesUseCaseProvider;

  public LogExperimentAndAddToCacheUseCase_Factory(
      Provider<SharedPreferences> experimentsSharedPreferencesProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<GetExperimentValuesUseCase> experimentValuesUseCaseProvider) {
    this.experimentsSharedPreferencesProvider = experimentsSharedPreferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.experimentValuesUseCaseProvider = experimentValuesUseCaseProvider;
  }

  public static LogExperimentAndAddToCacheUseCase_Factory create(
      Provider<SharedPreferences> experimentsSharedPreferencesProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<GetExperimentValuesUseCase> experimentValuesUseCaseProvider) {
    return new LogExperimentAndAddToCacheUseCase_Factory(experimentsSharedPreferencesProvider, eventLoggerProvider, experimentValuesUseCaseProvider);
  }

  /**
   * The argument order must match the use case's constructor, which receives the three values as
   * given.
   */
  public static LogExperimentAndAddToCacheUseCase newInstance(
      SharedPreferences experimentsSharedPreferences, EventLogger eventLogger,
      GetExperimentValuesUseCase experimentValuesUseCase) {
    return new LogExperimentAndAddToCacheUseCase(experimentsSharedPreferences, eventLogger, experimentValuesUseCase);
  }

  @Override
  public LogExperimentAndAddToCacheUseCase get() {
    return newInstance(experimentsSharedPreferencesProvider.get(), eventLoggerProvider.get(), experimentValuesUseCaseProvider.get());
  }
}
