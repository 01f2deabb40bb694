/*
 * Supplies a PasswordValidator that PasswordValidatorModule builds from the Android Application.
 * get looks up the Application through its Provider on every call and passes it to the module
 * singleton. The static method accepts the Application directly. Both reject a null module result
 * by throwing a NullPointerException with the non-@Nullable message.
 */
package com.renvalio.authorization.ui.di;

import android.app.Application;

import com.renvalio.authorization.ui.passwordvalidation.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordValidatorModule_ProvidesPasswordValidator$authorization_ui_renvalioReleaseFactory implements Factory<PasswordValidator> {
  private final Provider<Application> applicationProvider;

  public PasswordValidatorModule_ProvidesPasswordValidator$authorization_ui_renvalioReleaseFactory(Provider<Application> applicationProvider) {  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PasswordValidator get() {  
    // Nothing is cached, so each get triggers a new Application lookup and a new module call.
    return Preconditions.checkNotNull(
        PasswordValidatorModule.INSTANCE.providesPasswordValidator$authorization_ui_renvalioRelease(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PasswordValidatorModule_ProvidesPasswordValidator$authorization_ui_renvalioReleaseFactory create(Provider<Application> applicationProvider) {  
    return new PasswordValidatorModule_ProvidesPasswordValidator$authorization_ui_renvalioReleaseFactory(applicationProvider);
  }

  public static PasswordValidator providesPasswordValidator$authorization_ui_renvalioRelease(Application application) {  
    return Preconditions.checkNotNull(
        PasswordValidatorModule.INSTANCE.providesPasswordValidator$authorization_ui_renvalioRelease(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
