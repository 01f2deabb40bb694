/*
 * Adapts GoogleApiServicesModule.providesGoogleSignInClient to Dagger's Factory: get() and the
 * static method both call the module and turn a null result into a NullPointerException with the
 * shown message.
 */
package com.renvalio.app.module;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiServicesModule_ProvidesGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final GoogleApiServicesModule module;

  public GoogleApiServicesModule_ProvidesGoogleSignInClientFactory(GoogleApiServicesModule module) {
    this.module = module;
  }

  @Override
  public GoogleSignInClient get() {
    // Only the module is stored, so its weakly held activity is read afresh on each call.
    return providesGoogleSignInClient(module);
  }

  public static GoogleApiServicesModule_ProvidesGoogleSignInClientFactory create(
      GoogleApiServicesModule module) {
    return new GoogleApiServicesModule_ProvidesGoogleSignInClientFactory(module);
  }

  public static GoogleSignInClient providesGoogleSignInClient(GoogleApiServicesModule instance) {
    return Preconditions.checkNotNull(instance.providesGoogleSignInClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
