/*
 * Supplies an org.threeten.bp Clock derived from the help centre configuration. It passes the
 * resolved configuration to the module singleton's providesClock$helpcentre_renvalioRelease and
 * rejects a null clock.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class HelpCentreModule_ProvidesClock$helpcentre_renvalioReleaseFactory implements Factory<Clock> {
  private final Provider<HelpCentreConfiguration> configurationProvider;

  public HelpCentreModule_ProvidesClock$helpcentre_renvalioReleaseFactory(
      Provider<HelpCentreConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Clock get() {
    // The configuration is read on each get(), so the clock reflects whatever configuration the
    // provider returns at that moment.
    return providesClock$helpcentre_renvalioRelease(configurationProvider.get());
  }

  public static HelpCentreModule_ProvidesClock$helpcentre_renvalioReleaseFactory create(
      Provider<HelpCentreConfiguration> configurationProvider) {
    return new HelpCentreModule_ProvidesClock$helpcentre_renvalioReleaseFactory(configurationProvider);
  }

  /**
   * Callers already holding a configuration can obtain the clock here without a Provider, and the
   * null check lives here for both paths.
   */
  public static Clock providesClock$helpcentre_renvalioRelease(HelpCentreConfiguration configuration) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesClock$helpcentre_renvalioRelease(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
