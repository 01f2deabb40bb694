/*
 * Supplies a PasswordValidation that PasswordValidatorModule assembles from a PasswordValidator
 * and a PasswordMessageProvider. get resolves the validator Provider first, then the message
 * Provider, and passes both to the module singleton. The static method takes both objects
 * ready-made. Either path throws a NullPointerException if the module returns null.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.ui.passwordvalidation.PasswordMessageProvider;
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidation;
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordValidatorModule_ProvidesPasswordValidation$authorization_ui_renvalioReleaseFactory implements Factory<PasswordValidation> {
  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<PasswordMessageProvider> passwordMessageProviderProvider;

  public PasswordValidatorModule_ProvidesPasswordValidation$authorization_ui_renvalioReleaseFactory(Provider<PasswordValidator> passwordValidatorProvider, Provider<PasswordMessageProvider> passwordMessageProviderProvider) {  
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.passwordMessageProviderProvider = passwordMessageProviderProvider;
  }

  @Override
  public PasswordValidation get() {  
    // The Providers are read inside get, so each call may obtain a different validator and message
    // provider; this factory keeps neither between calls.
    return Preconditions.checkNotNull(
        PasswordValidatorModule.INSTANCE.providesPasswordValidation$authorization_ui_renvalioRelease(passwordValidatorProvider.get(), passwordMessageProviderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the two Providers in the order the module method takes them. They have different types,
   * so passing them the wrong way round would not compile.
   */
  public static PasswordValidatorModule_ProvidesPasswordValidation$authorization_ui_renvalioReleaseFactory create(Provider<PasswordValidator> passwordValidatorProvider, Provider<PasswordMessageProvider> passwordMessageProviderProvider) {  
    return new PasswordValidatorModule_ProvidesPasswordValidation$authorization_ui_renvalioReleaseFactory(passwordValidatorProvider, passwordMessageProviderProvider);
  }

  /**
   * Callers that already hold both objects use this to skip the Provider lookups.
   */
  public static PasswordValidation providesPasswordValidation$authorization_ui_renvalioRelease(PasswordValidator passwordValidator, PasswordMessageProvider passwordMessageProvider) {  
    return Preconditions.checkNotNull(
        PasswordValidatorModule.INSTANCE.providesPasswordValidation$authorization_ui_renvalioRelease(passwordValidator, passwordMessageProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
