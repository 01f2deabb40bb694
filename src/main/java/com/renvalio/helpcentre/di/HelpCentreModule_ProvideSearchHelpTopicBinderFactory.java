/*
 * Builds a WelcomeBlockBinder through the module's provideSearchHelpTopicBinder method, using the
 * help centre configuration. The configuration provider is stored at construction and resolved on
 * every get(), and its value is passed to the module singleton. The result must be non-null, or a
 * NullPointerException is thrown.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.ui.helpcentre.binder.WelcomeBlockBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvideSearchHelpTopicBinderFactory implements Factory<WelcomeBlockBinder> {
  private final Provider<HelpCentreConfiguration> configurationProvider;

  public HelpCentreModule_ProvideSearchHelpTopicBinderFactory(
      Provider<HelpCentreConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public WelcomeBlockBinder get() {
    // The configuration is fetched at call time, so each get() builds from whatever the
    // configuration provider returns at that moment.
    return provideSearchHelpTopicBinder(configurationProvider.get());
  }

  public static HelpCentreModule_ProvideSearchHelpTopicBinderFactory create(
      Provider<HelpCentreConfiguration> configurationProvider) {
    return new HelpCentreModule_ProvideSearchHelpTopicBinderFactory(configurationProvider);
  }

  public static WelcomeBlockBinder provideSearchHelpTopicBinder(
      HelpCentreConfiguration configuration) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideSearchHelpTopicBinder(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
