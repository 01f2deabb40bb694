/*
 * Supplies ContactByChapiBinder to the Dagger graph from a HelpCentreConfiguration and Android
 * Resources, resolved in that order on each get and passed through the static
 * provideContactByChapiBinder to HelpCentreModule.INSTANCE. A null from the module throws
 * NullPointerException instead of reaching the graph.
 */
package com.renvalio.helpcentre.di;

import android.content.res.Resources;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactByChapiBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvideContactByChapiBinderFactory implements Factory<ContactByChapiBinder> {
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  /**
   * An Android Resources object; this factory only forwards it to the module and reads nothing
   * from it.
   */
  private final Provider<Resources> resourcesProvider;

  public HelpCentreModule_ProvideContactByChapiBinderFactory(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ContactByChapiBinder get() {
    // Each get repeats both provider reads, so nothing from an earlier call is reused by the
    // factory itself.
    return provideContactByChapiBinder(helpCentreConfigurationProvider.get(), resourcesProvider.get());
  }

  public static HelpCentreModule_ProvideContactByChapiBinderFactory create(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    return new HelpCentreModule_ProvideContactByChapiBinderFactory(helpCentreConfigurationProvider, resourcesProvider);
  }

  public static ContactByChapiBinder provideContactByChapiBinder(
      HelpCentreConfiguration helpCentreConfiguration, Resources resources) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideContactByChapiBinder(helpCentreConfiguration, resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
