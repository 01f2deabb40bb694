/*
 * Builds NotificationPreferenceViewModel from providers of its two use cases. get pulls one
 * instance from each provider and passes them to newInstance, which calls the constructor. create
 * is the static entry point the component uses to obtain this factory.
 */
package com.renvalio.notificationprefs.ui;

import com.renvalio.consumer.api.GetNotificationPrefsUseCase;
import com.renvalio.consumer.api.UpdateNotificationPrefUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferenceViewModel_Factory
    implements Factory<NotificationPreferenceViewModel> {
  private final Provider<GetNotificationPrefsUseCase> getPrefsUseCaseProvider;

  private final Provider<UpdateNotificationPrefUseCase> updatePrefUseCaseProvider;

  public NotificationPreferenceViewModel_Factory(
      Provider<GetNotificationPrefsUseCase> getPrefsUseCaseProvider,
      Provider<UpdateNotificationPrefUseCase> updatePrefUseCaseProvider) {
    this.getPrefsUseCaseProvider = getPrefsUseCaseProvider;
    this.updatePrefUseCaseProvider = updatePrefUseCaseProvider;
  }

  @Override
  public NotificationPreferenceViewModel get() {
    // The providers are queried on every call, so each get yields a new view model holding
    // whatever use cases the providers return at that time.
    return newInstance(getPrefsUseCaseProvider.get(), updatePrefUseCaseProvider.get());
  }

  public static NotificationPreferenceViewModel_Factory create(
      Provider<GetNotificationPrefsUseCase> getPrefsUseCaseProvider,
      Provider<UpdateNotificationPrefUseCase> updatePrefUseCaseProvider) {
    return new NotificationPreferenceViewModel_Factory(
        getPrefsUseCaseProvider, updatePrefUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model without going through
   * providers.
   */
  public static NotificationPreferenceViewModel newInstance(
      GetNotificationPrefsUseCase getPrefsUseCase,
      UpdateNotificationPrefUseCase updatePrefUseCase) {
    return new NotificationPreferenceViewModel(getPrefsUseCase, updatePrefUseCase);
  }
}
