/*
 * Supplies a CredentialsApiWrapper from PlayServicesModule's no-argument
 * providesCredentialsApiWrapper$authorization_ui_renvalioRelease and throws a NullPointerException
 * if the module returns null.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.smartlock.CredentialsApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayServicesModule_ProvidesCredentialsApiWrapper$authorization_ui_renvalioReleaseFactory implements Factory<CredentialsApiWrapper> {
  public PlayServicesModule_ProvidesCredentialsApiWrapper$authorization_ui_renvalioReleaseFactory() {  }

  @Override
  public CredentialsApiWrapper get() {  
    // get calls the module each time, so whether callers share one wrapper depends on what the
    // module returns, not on this factory.
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesCredentialsApiWrapper$authorization_ui_renvalioRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayServicesModule_ProvidesCredentialsApiWrapper$authorization_ui_renvalioReleaseFactory create() {  
    // Every create call returns the same factory instance. Sharing one instance works because the
    // factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static CredentialsApiWrapper providesCredentialsApiWrapper$authorization_ui_renvalioRelease() {  
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesCredentialsApiWrapper$authorization_ui_renvalioRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the shared factory is built when create first reads INSTANCE, and class
   * initialisation makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final PlayServicesModule_ProvidesCredentialsApiWrapper$authorization_ui_renvalioReleaseFactory INSTANCE = new PlayServicesModule_ProvidesCredentialsApiWrapper$authorization_ui_renvalioReleaseFactory();
  }
}
