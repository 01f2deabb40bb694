/*
 * Fills the view model factory and event logger fields of an existing ReviewOrderActivity from two
 * providers. injectMembers fetches one value from each provider per call and writes them through
 * the static inject methods. Those methods assign the fields directly, so the fields have to be
 * visible from this package.
 */
package com.renvalio.orders.ui.reviews;

import com.renvalio.analytics.EventLogger;
import com.renvalio.orders.viewmodel.ReviewOrderViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReviewOrderActivity_MembersInjector implements MembersInjector<ReviewOrderActivity> {
  private final Provider<ReviewOrderViewModelFactory> viewModelFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ReviewOrderActivity_MembersInjector(
      Provider<ReviewOrderViewModelFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(ReviewOrderActivity instance) {
    // The view model factory is assigned before the event logger, and each provider is asked once
    // per injection.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
  }

  public static MembersInjector<ReviewOrderActivity> create(
      Provider<ReviewOrderViewModelFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ReviewOrderActivity_MembersInjector(viewModelFactoryProvider, eventLoggerProvider);
  }

  /**
   * The annotation records which activity field this method writes.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.reviews.ReviewOrderActivity.mViewModelFactory")
  public static void injectMViewModelFactory(ReviewOrderActivity instance,
      ReviewOrderViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.reviews.ReviewOrderActivity.mEventLogger")
  public static void injectMEventLogger(ReviewOrderActivity instance, EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }
}
