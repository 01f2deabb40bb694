/*
 * Supplies ContactBinder to the Dagger graph from a HelpCentreConfiguration and Android Resources,
 * both resolved on each get. The static provideContactBinder forwards them to
 * HelpCentreModule.INSTANCE and throws NullPointerException if the module returns null.
 */
package com.renvalio.helpcentre.di;

import android.content.res.Resources;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvideContactBinderFactory implements Factory<ContactBinder> {
  /**
   * Resolved before the Resources on each get, so when this is backed by the configuration
   * factory, its ten inputs are built first.
   */
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  public HelpCentreModule_ProvideContactBinderFactory(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ContactBinder get() {
    return provideContactBinder(helpCentreConfigurationProvider.get(), resourcesProvider.get());
  }

  public static HelpCentreModule_ProvideContactBinderFactory create(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    return new HelpCentreModule_ProvideContactBinderFactory(helpCentreConfigurationProvider, resourcesProvider);
  }

  /**
   * Takes the same two inputs as the ContactByChapiBinder factory; the two differ only in which
   * module method they call.
   */
  public static ContactBinder provideContactBinder(HelpCentreConfiguration helpCentreConfiguration,
      Resources resources) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideContactBinder(helpCentreConfiguration, resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
