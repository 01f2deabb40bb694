/*
 * Wraps UtilitiesModule's provideSpannableBuilder$di_release as a Dagger Factory that needs only
 * the module.
 */
package com.renvalio.di.modules;

import com.renvalio.utilities.ui.SpannableBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new SpannableBuilder on each get().
 */
public final class UtilitiesModule_ProvideSpannableBuilder$di_releaseFactory implements Factory<SpannableBuilder> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideSpannableBuilder$di_releaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public SpannableBuilder get() {
    // Each get() calls the module's method again; whether callers share an instance rests on that
    // method and on scoping outside this factory.
    return provideSpannableBuilder$di_release(module);
  }

  public static UtilitiesModule_ProvideSpannableBuilder$di_releaseFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideSpannableBuilder$di_releaseFactory(module);
  }

  public static SpannableBuilder provideSpannableBuilder$di_release(UtilitiesModule instance) {
    // A null from the module ends in a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(instance.provideSpannableBuilder$di_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
