/*
 * Supplies the personalised help no-order binder. get() forwards to the static provider, which
 * asks the module singleton on each call, and create() returns one shared factory kept in a lazily
 * loaded holder.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpNoOrderBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvidePersonalisedHelpNoOrderBinderFactory implements Factory<PersonalisedHelpNoOrderBinder> {
  @Override
  public PersonalisedHelpNoOrderBinder get() {
    return providePersonalisedHelpNoOrderBinder();
  }

  public static HelpCentreModule_ProvidePersonalisedHelpNoOrderBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Non-null is enforced here, so callers of either get() or this method never receive a null
   * binder.
   */
  public static PersonalisedHelpNoOrderBinder providePersonalisedHelpNoOrderBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providePersonalisedHelpNoOrderBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvidePersonalisedHelpNoOrderBinderFactory INSTANCE = new HelpCentreModule_ProvidePersonalisedHelpNoOrderBinderFactory();
  }
}
