/*
 * Wraps UtilitiesModule's provideMoneyFormatter$di_release as a Dagger Factory: get() pulls a
 * MoneyFormatterConfig from its provider and passes it with the module to the static method, which
 * calls the module and rejects a null result.
 */
package com.renvalio.di.modules;

import com.renvalio.utilities.di.MoneyFormatterConfig;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the money formatter from the country's money formats.
 */
public final class UtilitiesModule_ProvideMoneyFormatter$di_releaseFactory implements Factory<MoneyFormatter> {
  private final UtilitiesModule module;

  private final Provider<MoneyFormatterConfig> moneyFormatterConfigProvider;

  public UtilitiesModule_ProvideMoneyFormatter$di_releaseFactory(UtilitiesModule module, Provider<MoneyFormatterConfig> moneyFormatterConfigProvider) {
    this.module = module;
    this.moneyFormatterConfigProvider = moneyFormatterConfigProvider;
  }

  @Override
  public MoneyFormatter get() {
    // The config provider is asked on every get(), so how often a config is built depends on that
    // provider's scoping, not on this factory.
    return provideMoneyFormatter$di_release(module, moneyFormatterConfigProvider.get());
  }

  public static UtilitiesModule_ProvideMoneyFormatter$di_releaseFactory create(UtilitiesModule module, Provider<MoneyFormatterConfig> moneyFormatterConfigProvider) {
    return new UtilitiesModule_ProvideMoneyFormatter$di_releaseFactory(module, moneyFormatterConfigProvider);
  }

  public static MoneyFormatter provideMoneyFormatter$di_release(UtilitiesModule instance, MoneyFormatterConfig moneyFormatterConfig) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideMoneyFormatter$di_release(moneyFormatterConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
