/*
 * Supplies the GoogleApiAvailability object from PlayServicesModule's no-argument method. Both get
 * and the static method turn a null result into a NullPointerException.
 */
package com.renvalio.authorization.ui.di;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayServicesModule_ProvidesGoogleApiAvailability$authorization_ui_renvalioReleaseFactory implements Factory<GoogleApiAvailability> {
  public PlayServicesModule_ProvidesGoogleApiAvailability$authorization_ui_renvalioReleaseFactory() {  }

  @Override
  public GoogleApiAvailability get() {  
    // No instance is kept here, so each get asks the module again.
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesGoogleApiAvailability$authorization_ui_renvalioRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayServicesModule_ProvidesGoogleApiAvailability$authorization_ui_renvalioReleaseFactory create() {  
    // Shares a single stateless factory through InstanceHolder rather than building one per create
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static GoogleApiAvailability providesGoogleApiAvailability$authorization_ui_renvalioRelease() {  
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesGoogleApiAvailability$authorization_ui_renvalioRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialised on first access to InstanceHolder, so the shared factory is created once, and only
   * if create is used.
   */
  private static final class InstanceHolder {
    private static final PlayServicesModule_ProvidesGoogleApiAvailability$authorization_ui_renvalioReleaseFactory INSTANCE = new PlayServicesModule_ProvidesGoogleApiAvailability$authorization_ui_renvalioReleaseFactory();
  }
}
