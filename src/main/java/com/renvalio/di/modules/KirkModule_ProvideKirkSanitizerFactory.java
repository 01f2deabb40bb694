/*
 * Supplies a KirkLogSanitizer by calling provideKirkSanitizer on the stored KirkModule; there are
 * no providers, so each get() depends only on that module.
 */
package com.renvalio.di.modules;

import com.renvalio.kirk.KirkLogSanitizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KirkModule_ProvideKirkSanitizerFactory implements Factory<KirkLogSanitizer> {
  private final KirkModule module;

  public KirkModule_ProvideKirkSanitizerFactory(KirkModule module) {
    this.module = module;
  }

  @Override
  public KirkLogSanitizer get() {
    return provideKirkSanitizer(module);
  }

  public static KirkModule_ProvideKirkSanitizerFactory create(KirkModule module) {
    return new KirkModule_ProvideKirkSanitizerFactory(module);
  }

  public static KirkLogSanitizer provideKirkSanitizer(KirkModule instance) {
    // A null from the module raises NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideKirkSanitizer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
