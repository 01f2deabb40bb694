/*
 * Supplies the PrettyDateFormatter returned by JEApplicationModule.providesPrettyDateFormatter.
 * get() delegates to a static helper that calls the module again on every request.
 */
package com.renvalio.app.di;

import com.renvalio.utilities.formatting.PrettyDateFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesPrettyDateFormatterFactory implements Factory<PrettyDateFormatter> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesPrettyDateFormatterFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public PrettyDateFormatter get() {
    return providesPrettyDateFormatter(module);
  }

  public static JEApplicationModule_ProvidesPrettyDateFormatterFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesPrettyDateFormatterFactory(module);
  }

  public static PrettyDateFormatter providesPrettyDateFormatter(JEApplicationModule instance) {
    // A null formatter from the module throws NullPointerException with this message rather than
    // being handed to a caller.
    return Preconditions.checkNotNull(instance.providesPrettyDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
