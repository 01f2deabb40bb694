/*
 * Supplies the personalised help login binder through a stateless factory. create() returns one
 * shared instance kept in the nested holder class, and every get() delegates to the static
 * provider method.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpLoginBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvidePersonalisedHelpLoginBinderFactory implements Factory<PersonalisedHelpLoginBinder> {
  @Override
  public PersonalisedHelpLoginBinder get() {
    return providePersonalisedHelpLoginBinder();
  }

  public static HelpCentreModule_ProvidePersonalisedHelpLoginBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module singleton's provider and turns a null result into an immediate
   * NullPointerException naming the non-nullable contract.
   */
  public static PersonalisedHelpLoginBinder providePersonalisedHelpLoginBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providePersonalisedHelpLoginBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvidePersonalisedHelpLoginBinderFactory INSTANCE = new HelpCentreModule_ProvidePersonalisedHelpLoginBinderFactory();
  }
}
