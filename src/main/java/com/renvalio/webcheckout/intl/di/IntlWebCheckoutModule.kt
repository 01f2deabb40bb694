/*
 * Supplies the international checkout screen's feature-scoped objects directly from the host
 * Activity bound in the component builder. Dispatcher data comes from the launching intent's
 * extras and the recent-search manager comes from the Application. Each provider therefore fails
 * during injection if the activity was started without the expected extras or runs under an
 * application of the wrong type.
 */
package com.renvalio.webcheckout.intl.di

import android.app.Activity
import android.os.Parcelable
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object IntlWebCheckoutModule {

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesCheckoutDispatcherData\$webcheckout_renvalioRelease")
    internal fun providesCheckoutDispatcherData(
        activity: Activity
    ): CheckoutDispatcher.DispatcherData {
        val extras = activity.intent.extras
        // Both extras must be present, although only the dispatcher params are read here; a
        // missing bundle or either missing key aborts injection with a RuntimeException.
        if (extras == null || !extras.containsKey("EXTRA_GLOBAL_BASKET") || !extras.containsKey(
                "EXTRA_DISPATCHER_PARAMS"
            )
        ) {
            throw RuntimeException("You need to set checkout dispatcher data in your intent")
        }
        // A null or differently typed parcel under this key makes the cast throw.
        return extras.getParcelable<Parcelable>("EXTRA_DISPATCHER_PARAMS") as CheckoutDispatcher.DispatcherData
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesRecentSearchManager\$webcheckout_renvalioRelease")
    internal fun providesRecentSearchManager(activity: Activity): RecentSearchManager {
        // The explicit check gives a clear IllegalStateException from error() instead of a bare
        // ClassCastException on the cast below.
        if (activity.application !is RecentSearchManagerProvider) {
            error("Your application must implement RecentSearchManagerProvider")
        }
        return (activity.application as RecentSearchManagerProvider).recentSearchManager
    }
}
