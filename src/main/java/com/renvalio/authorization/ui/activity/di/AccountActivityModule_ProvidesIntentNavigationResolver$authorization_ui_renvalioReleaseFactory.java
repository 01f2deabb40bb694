/*
 * Supplies an IntentNavigationResolver by passing the FeatureGuestRegistration from its provider
 * to the providesIntentNavigationResolver method on the AccountActivityModule's shared INSTANCE.
 * get() fetches the flag and delegates to the static method. That method turns a null result from
 * the module into a NullPointerException carrying the message shown, so callers never receive null
 * from this factory.
 */
package com.renvalio.authorization.ui.activity.di;

import com.renvalio.authorization.ui.activity.IntentNavigationResolver;
import com.renvalio.authorization.ui.flags.FeatureGuestRegistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivityModule_ProvidesIntentNavigationResolver$authorization_ui_renvalioReleaseFactory implements Factory<IntentNavigationResolver> {
  private final Provider<FeatureGuestRegistration> featureGuestRegistrationProvider;

  public AccountActivityModule_ProvidesIntentNavigationResolver$authorization_ui_renvalioReleaseFactory(Provider<FeatureGuestRegistration> featureGuestRegistrationProvider) {
    this.featureGuestRegistrationProvider = featureGuestRegistrationProvider;
  }

  @Override
  public IntentNavigationResolver get() {
    return providesIntentNavigationResolver$authorization_ui_renvalioRelease(featureGuestRegistrationProvider.get());
  }

  public static AccountActivityModule_ProvidesIntentNavigationResolver$authorization_ui_renvalioReleaseFactory create(Provider<FeatureGuestRegistration> featureGuestRegistrationProvider) {
    return new AccountActivityModule_ProvidesIntentNavigationResolver$authorization_ui_renvalioReleaseFactory(featureGuestRegistrationProvider);
  }

  /** Proxies {@link AccountActivityModule#providesIntentNavigationResolver$authorization_ui_renvalioRelease(FeatureGuestRegistration)}. */
  public static IntentNavigationResolver providesIntentNavigationResolver$authorization_ui_renvalioRelease(FeatureGuestRegistration featureGuestRegistration) {
    // The check sits in the static method rather than in get(), so direct callers of this method
    // get the same null check. If the module returned null, the error would appear at this call
    // rather than later, when the resolver is first used.
    return Preconditions.checkNotNull(
        AccountActivityModule.INSTANCE.providesIntentNavigationResolver$authorization_ui_renvalioRelease(featureGuestRegistration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
