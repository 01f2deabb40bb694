/*
 * Fills the three injectable fields of a ReviewsActivity that already exists: the view model
 * factory, the event logger and the crash logger. Dagger passes the activity to injectMembers,
 * which resolves each provider at that moment and hands the value to a static setter for the
 * matching field. The activity must be created before injection, and its fields stay null until
 * injectMembers has run.
 */
package com.renvalio.reviews.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.logging.CrashLogger;
import com.renvalio.reviews.viewmodel.ReviewsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReviewsActivity_MembersInjector implements MembersInjector<ReviewsActivity> {
  /**
   * Each provider is resolved again on every injectMembers call, so injecting two activities may
   * give them the same object or different ones, depending on the provider.
   */
  private final Provider<ReviewsViewModelFactory> viewModelFactoryProvider;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<CrashLogger> crashLoggerProvider;

  public ReviewsActivity_MembersInjector(
      Provider<ReviewsViewModelFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  public static MembersInjector<ReviewsActivity> create(
      Provider<ReviewsViewModelFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new ReviewsActivity_MembersInjector(
        viewModelFactoryProvider, eventLoggerProvider, crashLoggerProvider);
  }

  /**
   * Sets the fields in a fixed order: view model factory, event logger, crash logger. If a
   * provider throws, the fields earlier in that order stay set and the later ones keep their old
   * values.
   */
  @Override
  public void injectMembers(ReviewsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
  }

  /**
   * The annotation names the exact field being written. The static setter assigns the field
   * directly from this class, so ReviewsActivity.viewModelFactory cannot be private, and the
   * setter can also be called with a ready object, without a provider.
   */
  @InjectedFieldSignature("com.renvalio.reviews.ui.ReviewsActivity.viewModelFactory")
  public static void injectViewModelFactory(
      ReviewsActivity instance, ReviewsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.reviews.ui.ReviewsActivity.eventLogger")
  public static void injectEventLogger(ReviewsActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.reviews.ui.ReviewsActivity.crashLogger")
  public static void injectCrashLogger(ReviewsActivity instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }
}
