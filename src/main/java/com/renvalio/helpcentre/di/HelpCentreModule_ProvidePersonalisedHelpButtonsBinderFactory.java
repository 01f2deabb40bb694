/*
 * Supplies the personalised help buttons binder. Both get() and the static provider end in the
 * module singleton's method, whose result must be non-null or a NullPointerException is thrown.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpButtonsBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvidePersonalisedHelpButtonsBinderFactory implements Factory<PersonalisedHelpButtonsBinder> {
  @Override
  public PersonalisedHelpButtonsBinder get() {
    return providePersonalisedHelpButtonsBinder();
  }

  public static HelpCentreModule_ProvidePersonalisedHelpButtonsBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalisedHelpButtonsBinder providePersonalisedHelpButtonsBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providePersonalisedHelpButtonsBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the single factory instance that create() returns. The factory keeps no per-graph state,
   * so one lazily initialised object serves every caller.
   */
  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvidePersonalisedHelpButtonsBinderFactory INSTANCE = new HelpCentreModule_ProvidePersonalisedHelpButtonsBinderFactory();
  }
}
