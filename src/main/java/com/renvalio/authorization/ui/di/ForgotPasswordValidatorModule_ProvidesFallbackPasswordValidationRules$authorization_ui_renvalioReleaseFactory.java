/*
 * Supplies ForgotPasswordValidationRules from ForgotPasswordValidatorModule's
 * providesFallbackPasswordValidationRules$authorization_ui_renvalioRelease, given the Android
 * Application. get reads the Application Provider on every call and passes the result to the
 * module singleton. The static method takes the Application directly. Both throw a
 * NullPointerException if the module returns null, so the rules handed out are never null.
 */
package com.renvalio.authorization.ui.di;

import android.app.Application;

import com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordValidationRules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordValidatorModule_ProvidesFallbackPasswordValidationRules$authorization_ui_renvalioReleaseFactory implements Factory<ForgotPasswordValidationRules> {
  private final Provider<Application> applicationProvider;

  public ForgotPasswordValidatorModule_ProvidesFallbackPasswordValidationRules$authorization_ui_renvalioReleaseFactory(Provider<Application> applicationProvider) {  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgotPasswordValidationRules get() {  
    // No caching: each get repeats both the Application lookup and the module call.
    return Preconditions.checkNotNull(
        ForgotPasswordValidatorModule.INSTANCE.providesFallbackPasswordValidationRules$authorization_ui_renvalioRelease(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, wrapping the given Provider without resolving it.
   */
  public static ForgotPasswordValidatorModule_ProvidesFallbackPasswordValidationRules$authorization_ui_renvalioReleaseFactory create(Provider<Application> applicationProvider) {  
    return new ForgotPasswordValidatorModule_ProvidesFallbackPasswordValidationRules$authorization_ui_renvalioReleaseFactory(applicationProvider);
  }

  public static ForgotPasswordValidationRules providesFallbackPasswordValidationRules$authorization_ui_renvalioRelease(Application application) {  
    return Preconditions.checkNotNull(
        ForgotPasswordValidatorModule.INSTANCE.providesFallbackPasswordValidationRules$authorization_ui_renvalioRelease(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
