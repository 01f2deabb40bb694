/*
 * Builds GuestRegistrationFragmentViewModel from a GuestLoginUseCase, an AuthEventLogger and a
 * MapConnectResultToGuestResult. The providers are stored at construction and read only inside
 * get(). get() fetches one value from each provider in that order and passes them to newInstance,
 * so each get() creates a new view model.
 */
package com.renvalio.authorization.ui.guest.fragment;

import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.authorization.usecase.GuestLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestRegistrationFragmentViewModel_Factory implements Factory<GuestRegistrationFragmentViewModel> {
  private final Provider<GuestLoginUseCase> guestLoginUseCaseProvider;

  private final Provider<AuthEventLogger> authEventLoggerProvider;

  private final Provider<MapConnectResultToGuestResult> mapConnectResultToGuestResultProvider;

  public GuestRegistrationFragmentViewModel_Factory(
      Provider<GuestLoginUseCase> guestLoginUseCaseProvider,
      Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<MapConnectResultToGuestResult> mapConnectResultToGuestResultProvider) {
    this.guestLoginUseCaseProvider = guestLoginUseCaseProvider;
    this.authEventLoggerProvider = authEventLoggerProvider;
    this.mapConnectResultToGuestResultProvider = mapConnectResultToGuestResultProvider;
  }

  @Override
  public GuestRegistrationFragmentViewModel get() {
    // Because the providers are resolved here and not in the constructor, this factory can be
    // created before its dependencies can be built.
    return newInstance(guestLoginUseCaseProvider.get(), authEventLoggerProvider.get(), mapConnectResultToGuestResultProvider.get());
  }

  public static GuestRegistrationFragmentViewModel_Factory create(
      Provider<GuestLoginUseCase> guestLoginUseCaseProvider,
      Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<MapConnectResultToGuestResult> mapConnectResultToGuestResultProvider) {
    return new GuestRegistrationFragmentViewModel_Factory(guestLoginUseCaseProvider, authEventLoggerProvider, mapConnectResultToGuestResultProvider);
  }

  /**
   * The parameter order matches get(): use case, logger, mapper. All three types are distinct, so
   * a change of order in only one place shows up as a type error.
   */
  public static GuestRegistrationFragmentViewModel newInstance(
      GuestLoginUseCase guestLoginUseCase, AuthEventLogger authEventLogger,
      MapConnectResultToGuestResult mapConnectResultToGuestResult) {
    return new GuestRegistrationFragmentViewModel(guestLoginUseCase, authEventLogger, mapConnectResultToGuestResult);
  }
}
