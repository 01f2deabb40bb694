/*
 * Builds InfoBinder objects for Dagger: each get() call pulls a Context and a DynamicConfig from
 * the two stored providers and passes them to the InfoBinder constructor, while newInstance does
 * the same with values the caller already holds.
 */
package com.renvalio.restaurantinfo.ui.viewbinder;

import android.content.Context;

import com.renvalio.configuration.DynamicConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoBinder_Factory implements Factory<InfoBinder> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  public InfoBinder_Factory(Provider<Context> contextProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    this.contextProvider = contextProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public InfoBinder get() {
    // Nothing is cached here, so each call yields a new InfoBinder built from whatever the
    // providers return at that moment.
    return new InfoBinder(contextProvider.get(), dynamicConfigProvider.get());
  }

  public static InfoBinder_Factory create(Provider<Context> contextProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    return new InfoBinder_Factory(contextProvider, dynamicConfigProvider);
  }

  public static InfoBinder newInstance(Context context, DynamicConfig dynamicConfig) {
    return new InfoBinder(context, dynamicConfig);
  }
}
