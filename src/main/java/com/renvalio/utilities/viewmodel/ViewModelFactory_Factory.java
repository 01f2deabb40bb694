/*
 * Supplies ViewModelFactory objects to dependency injection. It holds only a provider of the map
 * from view model class to view model provider; create() wraps that provider, and newInstance()
 * builds a factory straight from a map.
 */
package com.renvalio.utilities.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a new ViewModelFactory on every get(), over the view model map its provider returns.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactory_Factory(providersProvider);
  }

  public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return new ViewModelFactory(providers);
  }

  @Override
  public ViewModelFactory get() {
    // The map is read from the provider at each call rather than when this object is built, so
    // nothing is fetched until a factory is asked for.
    return newInstance(providersProvider.get());
  }
}
