/*
 * Hands Dagger the RenvaLioPreferences that
 * JEApplicationModule.provideInternationalRenvaLioPreferences returns. get() delegates to the
 * static helper, which calls the module and checks the result. No result is kept here, so each
 * get() calls the module method again.
 */
package com.renvalio.app.di;

import com.renvalio.app.content.RenvaLioPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvideInternationalRenvaLioPreferencesFactory implements Factory<RenvaLioPreferences> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvideInternationalRenvaLioPreferencesFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public RenvaLioPreferences get() {
    return provideInternationalRenvaLioPreferences(module);
  }

  public static JEApplicationModule_ProvideInternationalRenvaLioPreferencesFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvideInternationalRenvaLioPreferencesFactory(module);
  }

  public static RenvaLioPreferences provideInternationalRenvaLioPreferences(JEApplicationModule instance) {
    // If the module returns null, this throws NullPointerException with this message, so null
    // never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideInternationalRenvaLioPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
