/*
 * Builds GuestLoginService objects for dependency injection. The three providers stored at
 * construction are each queried inside get(), and their results are passed in fixed order to the
 * GuestLoginService constructor through newInstance.
 */
package app.factory2;

import app.core.CoreService;

import app.data.DataRepository;

import app.featureflags.RewardsGuestUserLoginFeature;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GuestLoginServiceFactory implements Factory<GuestLoginService> {
  private final Provider<CoreService> firstProvider;

  private final Provider<RewardsGuestUserLoginFeature> secondProvider;

  private final Provider<DataRepository> thirdProvider;

  public GuestLoginServiceFactory(Provider<CoreService> coreServiceProvider, Provider<RewardsGuestUserLoginFeature> provider, Provider<DataRepository> provider2) {
    this.firstProvider = coreServiceProvider;
    this.secondProvider = provider;
    this.thirdProvider = provider2;
  }

  public static GuestLoginServiceFactory create(Provider<CoreService> provider, Provider<RewardsGuestUserLoginFeature> provider2, Provider<DataRepository> provider3) {
    return new GuestLoginServiceFactory(provider, provider2, provider3);
  }

  /**
   * Lets a caller that already holds the three dependencies build the service without wrapping
   * them in providers.
   */
  public static GuestLoginService newInstance(CoreService coreService, RewardsGuestUserLoginFeature rewardsGuestUserLoginFeature,
      DataRepository dataRepository) {
    return new GuestLoginService(coreService, rewardsGuestUserLoginFeature, dataRepository);
  }

  @Override
  public GuestLoginService get() {
    // Each call builds a new service and calls get() on every provider, so whether instances are
    // shared depends only on the providers passed to the constructor.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
