/*
 * Supplies the personalised help binder by calling the module singleton's provider method on each
 * get(), throwing a NullPointerException if it returns null. create() always hands back the same
 * stateless factory.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvidePersonalisedHelpBinderFactory implements Factory<PersonalisedHelpBinder> {
  @Override
  public PersonalisedHelpBinder get() {
    return providePersonalisedHelpBinder();
  }

  public static HelpCentreModule_ProvidePersonalisedHelpBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalisedHelpBinder providePersonalisedHelpBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providePersonalisedHelpBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The shared factory instance is built lazily and thread-safely on the first call to create().
   */
  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvidePersonalisedHelpBinderFactory INSTANCE = new HelpCentreModule_ProvidePersonalisedHelpBinderFactory();
  }
}
