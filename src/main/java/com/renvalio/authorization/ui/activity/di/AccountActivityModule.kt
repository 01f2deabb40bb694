/*
 * Provides Dagger with an IntentNavigationResolver built around the injected
 * FeatureGuestRegistration flag.
 */
package com.renvalio.authorization.ui.activity.di

import com.renvalio.authorization.ui.activity.IntentNavigationResolver
import com.renvalio.authorization.ui.flags.FeatureGuestRegistration
import dagger.Module
import dagger.Provides

@Module
object AccountActivityModule {

    /**
     * JvmName fixes the JVM name of this internal provider method, so it stays the same on the
     * JVM.
     */
    @Provides
    @JvmName("providesIntentNavigationResolver\$authorization_ui_renvalioRelease")
    internal fun providesIntentNavigationResolver(featureGuestRegistration: FeatureGuestRegistration): IntentNavigationResolver =
        IntentNavigationResolver(featureGuestRegistration)
}
