/*
 * Dagger factory for DealFormatter: get() takes a MoneyFormatter from its provider and passes it,
 * with the stored module, to the static providesDealFormatter, which calls the module and rejects
 * null.
 */
package com.renvalio.app.module;

import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CountryAppModule.providesDealFormatter. The component wraps it in a
 * DoubleCheck, which keeps the formatter feature-scoped.
 */
public final class CountryAppModule_ProvidesDealFormatterFactory implements Factory<DealFormatter> {
  private final CountryAppModule module;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public CountryAppModule_ProvidesDealFormatterFactory(CountryAppModule module,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.module = module;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public DealFormatter get() {
    // The MoneyFormatter is fetched on each call; whether it is the same instance each time
    // depends on how its provider is scoped.
    return providesDealFormatter(module, moneyFormatterProvider.get());
  }

  public static CountryAppModule_ProvidesDealFormatterFactory create(CountryAppModule module,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    // create() is a plain constructor call; it keeps the provider without calling it.
    return new CountryAppModule_ProvidesDealFormatterFactory(module, moneyFormatterProvider);
  }

  public static DealFormatter providesDealFormatter(CountryAppModule instance,
      MoneyFormatter moneyFormatter) {
    return Preconditions.checkNotNull(instance.providesDealFormatter(moneyFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
