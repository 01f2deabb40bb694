/*
 * Hands out the HtmlSanitizer that JEApplicationModule.providesHtmlSanitizer returns, through a
 * static helper that get() calls on every request.
 */
package com.renvalio.app.di;

import com.renvalio.utilities.formatting.HtmlSanitizer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesHtmlSanitizerFactory implements Factory<HtmlSanitizer> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesHtmlSanitizerFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public HtmlSanitizer get() {
    return providesHtmlSanitizer(module);
  }

  public static JEApplicationModule_ProvidesHtmlSanitizerFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesHtmlSanitizerFactory(module);
  }

  public static HtmlSanitizer providesHtmlSanitizer(JEApplicationModule instance) {
    // A null sanitizer is rejected with NullPointerException and this message before any caller
    // can use it.
    return Preconditions.checkNotNull(instance.providesHtmlSanitizer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
