/*
 * Builds the UK checkout screen's object graph, creating each provided object at most once per
 * component because every provider is feature-scoped. Dispatcher data is read from the launching
 * intent. An application-backed order-count persistence helper feeds TransactionEventFactory,
 * which then feeds OrderEventLogger along with the injected EventLogger and a Facebook app-events
 * logger. The navigation dispatchers, cookie manager, push-to-rate calculator and view-model
 * factory are also created here, the factory around the injected ConsumerRepository.
 */
package com.renvalio.webcheckout.uk.di

import android.app.Activity
import android.os.Parcelable
import com.facebook.appevents.AppEventsLogger
import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.HomeDispatcher
import com.renvalio.dispatcher.OrdersDispatcher
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.io.KeyValuePersistenceHelper
import com.renvalio.webcheckout.uk.JECookieManager
import com.renvalio.webcheckout.uk.OrderCountData
import com.renvalio.webcheckout.uk.OrderEventLogger
import com.renvalio.webcheckout.uk.PushToRateTriggerCalculator
import com.renvalio.webcheckout.uk.TransactionEventFactory
import com.renvalio.webcheckout.uk.vm.UkWebCheckoutViewModelViewModelFactory
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object UkWebCheckoutModule {

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesBasketInformationCompat\$webcheckout_renvalioRelease")
    internal fun providesBasketInformationCompat(activity: Activity): CheckoutDispatcher.DispatcherData {
        val extras = activity.intent.extras
        // The contract matches the international module: both extras are required although only
        // the dispatcher params are read, and a missing bundle or key aborts injection with a
        // RuntimeException.
        if (extras == null || !extras.containsKey("EXTRA_GLOBAL_BASKET") ||
            !extras.containsKey("EXTRA_DISPATCHER_PARAMS")) {
            throw RuntimeException("You need to set checkout dispatcher data in your intent")
        }
        // A null or differently typed value under EXTRA_DISPATCHER_PARAMS makes this cast throw.
        return extras.getParcelable<Parcelable>("EXTRA_DISPATCHER_PARAMS") as CheckoutDispatcher.DispatcherData
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesCookieManager\$webcheckout_renvalioRelease")
    internal fun providesCookieManager(): JECookieManager {
        // A single JECookieManager per component, shared by everything injected from it.
        return JECookieManager()
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesHomeDispatcher\$webcheckout_renvalioRelease")
    internal fun providesHomeDispatcher(): Dispatcher.Home {
        return HomeDispatcher()
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesOrdersDispatcher\$webcheckout_renvalioRelease")
    internal fun providesOrdersDispatcher(): Dispatcher.Orders {
        return OrdersDispatcher()
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("provideOrderCountDataHelper\$webcheckout_renvalioRelease")
    internal fun provideOrderCountDataHelper(activity: Activity): KeyValuePersistenceHelper<OrderCountData> {
        // The helper is built on the application rather than the activity and named
        // "checkout_data"; TransactionEventFactory reads and writes order counts through this same
        // scoped instance.
        return KeyValuePersistenceHelper(activity.application, "checkout_data")
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesAccountDispatcher\$webcheckout_renvalioRelease")
    internal fun providesAccountDispatcher(authStateProvider: AuthStateProvider): Dispatcher.Account {
        // AccountDispatcher is handed the injected AuthStateProvider, while the home and orders
        // dispatchers are created without arguments.
        return AccountDispatcher(authStateProvider)
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesTransactionEventFactory\$webcheckout_renvalioRelease")
    internal fun providesTransactionEventFactory(keyValuePersistenceHelper: KeyValuePersistenceHelper<OrderCountData>): TransactionEventFactory {
        return TransactionEventFactory(keyValuePersistenceHelper)
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesOrderEventsLogger\$webcheckout_renvalioRelease")
    internal fun providesOrderEventsLogger(
        activity: Activity, transactionEventFactory: TransactionEventFactory, eventLogger: EventLogger
    ): OrderEventLogger {
        // AppEventsLogger.newLogger takes the activity as its context; the other two collaborators
        // are the scoped transaction factory and the injected EventLogger.
        return OrderEventLogger(
            transactionEventFactory, eventLogger, AppEventsLogger.newLogger(activity)
        )
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesPushToRateTriggerCalculator\$webcheckout_renvalioRelease")
    internal fun providesPushToRateTriggerCalculator(preferences: RenvaLioPreferences): PushToRateTriggerCalculator {
        return PushToRateTriggerCalculator(preferences)
    }

    @JvmStatic
    @FeatureScope
    @Provides
    @JvmName("providesUkWebCheckoutViewModelViewModelFactory\$webcheckout_renvalioRelease")
    internal fun providesUkWebCheckoutViewModelViewModelFactory(
        consumerRepository: ConsumerRepository
    ): UkWebCheckoutViewModelViewModelFactory {
        // The factory receives the ConsumerRepository that UkWebCheckoutViewModel requires in its
        // constructor.
        return UkWebCheckoutViewModelViewModelFactory(consumerRepository)
    }
}
