/*
 * Supplies a PlayServicesChecker that PlayServicesModule builds from a GoogleApiAvailability and a
 * CrashLogger. get resolves the availability Provider first, then the CrashLogger Provider, and
 * passes both to the module singleton. The static method takes the two objects directly. Both
 * paths throw a NullPointerException if the module returns null.
 */
package com.renvalio.authorization.ui.di;

import com.google.android.gms.common.GoogleApiAvailability;
import com.renvalio.logging.CrashLogger;
import com.renvalio.smartlock.PlayServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayServicesModule_ProvidesPlayServicesChecker$authorization_ui_renvalioReleaseFactory implements Factory<PlayServicesChecker> {
  /**
   * The GoogleApiAvailability arrives through a Provider, so its binding is consulted on every get
   * rather than once at construction.
   */
  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public PlayServicesModule_ProvidesPlayServicesChecker$authorization_ui_renvalioReleaseFactory(Provider<GoogleApiAvailability> googleApiAvailabilityProvider, Provider<CrashLogger> crashLoggerProvider) {  
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public PlayServicesChecker get() {  
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesPlayServicesChecker$authorization_ui_renvalioRelease(googleApiAvailabilityProvider.get(), crashLoggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the two Providers without resolving either of them.
   */
  public static PlayServicesModule_ProvidesPlayServicesChecker$authorization_ui_renvalioReleaseFactory create(Provider<GoogleApiAvailability> googleApiAvailabilityProvider, Provider<CrashLogger> crashLoggerProvider) {  
    return new PlayServicesModule_ProvidesPlayServicesChecker$authorization_ui_renvalioReleaseFactory(googleApiAvailabilityProvider, crashLoggerProvider);
  }

  /**
   * Skips the lookups for callers that already hold both objects; the checkNotNull message matches
   * the one in get.
   */
  public static PlayServicesChecker providesPlayServicesChecker$authorization_ui_renvalioRelease(GoogleApiAvailability googleApiAvailability, CrashLogger crashLogger) {  
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesPlayServicesChecker$authorization_ui_renvalioRelease(googleApiAvailability, crashLogger), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
