/*
 * Dagger factory for MoneyFormatter: get() pulls the Application and DynamicConfig from their
 * providers and passes them, with the stored module, to the static providesMoneyFormatter, which
 * calls the module method and rejects null.
 */
package com.renvalio.app.module;

import android.app.Application;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CountryAppModule.providesMoneyFormatter. The component wraps it in a
 * DoubleCheck, which keeps the formatter feature-scoped.
 */
public final class CountryAppModule_ProvidesMoneyFormatterFactory implements Factory<MoneyFormatter> {
  private final CountryAppModule module;

  private final Provider<Application> appProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  public CountryAppModule_ProvidesMoneyFormatterFactory(CountryAppModule module,
      Provider<Application> appProvider, Provider<DynamicConfig> dynamicConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public MoneyFormatter get() {
    // Both providers are called in argument order on every get(), so each new formatter can
    // receive a fresh DynamicConfig if that provider is unscoped.
    return providesMoneyFormatter(module, appProvider.get(), dynamicConfigProvider.get());
  }

  public static CountryAppModule_ProvidesMoneyFormatterFactory create(CountryAppModule module,
      Provider<Application> appProvider, Provider<DynamicConfig> dynamicConfigProvider) {
    return new CountryAppModule_ProvidesMoneyFormatterFactory(module, appProvider, dynamicConfigProvider);
  }

  public static MoneyFormatter providesMoneyFormatter(CountryAppModule instance, Application app,
      DynamicConfig dynamicConfig) {
    // A null MoneyFormatter from the module becomes a NullPointerException with this message,
    // rather than an injected null.
    return Preconditions.checkNotNull(instance.providesMoneyFormatter(app, dynamicConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
