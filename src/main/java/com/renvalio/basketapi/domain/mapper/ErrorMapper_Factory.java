/*
 * Supplies ErrorMapper instances to Dagger. get() requests a ConnectivityChecker from the provider
 * and passes it to the mapper's constructor, so each call builds a separate mapper.
 */
package com.renvalio.basketapi.domain.mapper;

import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMapper_Factory implements Factory<ErrorMapper> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public ErrorMapper_Factory(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  @Override
  public ErrorMapper get() {
    return newInstance(connectivityCheckerProvider.get());
  }

  /**
   * create only wraps the provider. No ConnectivityChecker is resolved until get() is called.
   */
  public static ErrorMapper_Factory create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new ErrorMapper_Factory(connectivityCheckerProvider);
  }

  public static ErrorMapper newInstance(ConnectivityChecker connectivityChecker) {
    return new ErrorMapper(connectivityChecker);
  }
}
