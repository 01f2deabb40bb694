/*
 * Supplies a FormValidator for the native pay feature through NativePayFragmentModule, which needs
 * no inputs. Because the factory has no state, create() always hands back one shared instance
 * instead of allocating new factories.
 */
package com.renvalio.checkout.ui.nativepay.di;

import com.renvalio.utilities.validation.FormValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativePayFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory implements Factory<FormValidator> {
  @Override
  public FormValidator get() {
    // Calls the module on every get(), so sharing the factory does not mean sharing the validator.
    return provideFormValidator$checkout_ui_renvalioRelease();
  }

  public static NativePayFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory create(
      ) {
    // Returns the same instance on every call. It is created when InstanceHolder is first loaded,
    // which the JVM's class initialization makes happen exactly once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static FormValidator provideFormValidator$checkout_ui_renvalioRelease() {
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.provideFormValidator$checkout_ui_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final NativePayFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory INSTANCE = new NativePayFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory();
  }
}
