/*
 * Supplies a PasswordMessageProvider that PasswordValidatorModule builds from the Android
 * Application. The constructor or create only store the Application Provider. get resolves it and
 * calls the module singleton each time, and the static method does the same with an Application
 * the caller passes in. In both cases a null from the module throws a NullPointerException.
 */
package com.renvalio.authorization.ui.di;

import android.app.Application;

import com.renvalio.authorization.ui.passwordvalidation.PasswordMessageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordValidatorModule_ProvidesPasswordMessageProvider$authorization_ui_renvalioReleaseFactory implements Factory<PasswordMessageProvider> {
  private final Provider<Application> applicationProvider;

  public PasswordValidatorModule_ProvidesPasswordMessageProvider$authorization_ui_renvalioReleaseFactory(Provider<Application> applicationProvider) {  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PasswordMessageProvider get() {  
    return Preconditions.checkNotNull(
        PasswordValidatorModule.INSTANCE.providesPasswordMessageProvider$authorization_ui_renvalioRelease(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PasswordValidatorModule_ProvidesPasswordMessageProvider$authorization_ui_renvalioReleaseFactory create(Provider<Application> applicationProvider) {  
    return new PasswordValidatorModule_ProvidesPasswordMessageProvider$authorization_ui_renvalioReleaseFactory(applicationProvider);
  }

  /**
   * Direct route that needs no Provider. The checkNotNull message matches the one in get, so a
   * failure looks the same whichever path is used.
   */
  public static PasswordMessageProvider providesPasswordMessageProvider$authorization_ui_renvalioRelease(Application application) {  
    return Preconditions.checkNotNull(
        PasswordValidatorModule.INSTANCE.providesPasswordMessageProvider$authorization_ui_renvalioRelease(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
