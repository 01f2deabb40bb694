/*
 * Creates HeaderBinder objects with four collaborators: a money formatter, an Android Context, an
 * iconography format factory and a GlobalMenuFeature. Providers for all four are captured at
 * construction and called only inside get(). get() resolves them in that order and forwards the
 * results by position to newInstance, and from there to the HeaderBinder constructor.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import android.content.Context;

import com.renvalio.experiment.fullstack.GlobalMenuFeature;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderBinder_Factory implements Factory<HeaderBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<IconographyFormatFactory> iconographyFormatFactoryProvider;
  private final Provider<GlobalMenuFeature> globalMenuFeatureProvider;

  public HeaderBinder_Factory(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<Context> contextProvider,
      Provider<IconographyFormatFactory> iconographyFormatFactoryProvider,
      Provider<GlobalMenuFeature> globalMenuFeatureProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.contextProvider = contextProvider;
    this.iconographyFormatFactoryProvider = iconographyFormatFactoryProvider;
    this.globalMenuFeatureProvider = globalMenuFeatureProvider;
  }

  @Override
  public HeaderBinder get() {
    // The four get() calls run left to right, so the formatter is resolved before the context. An
    // exception from one provider stops construction before any later provider is called.
    return newInstance(
        moneyFormatterProvider.get(),
        contextProvider.get(),
        iconographyFormatFactoryProvider.get(),
        globalMenuFeatureProvider.get());
  }

  public static HeaderBinder_Factory create(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<Context> contextProvider,
      Provider<IconographyFormatFactory> iconographyFormatFactoryProvider,
      Provider<GlobalMenuFeature> globalMenuFeatureProvider) {
    return new HeaderBinder_Factory(
        moneyFormatterProvider,
        contextProvider,
        iconographyFormatFactoryProvider,
        globalMenuFeatureProvider);
  }

  /**
   * Parameter order here must match both the get() call and the HeaderBinder constructor, since
   * arguments are passed by position.
   */
  public static HeaderBinder newInstance(
      MoneyFormatter formatter,
      Context context,
      IconographyFormatFactory factory,
      GlobalMenuFeature feature) {
    return new HeaderBinder(formatter, context, factory, feature);
  }
}
