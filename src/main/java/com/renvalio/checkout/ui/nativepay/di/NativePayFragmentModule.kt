/*
 * Supplies the fragment-level bindings for native pay: the Google API connection, form validation,
 * the view model and its factory, a UTC clock, and the order analytics chain. Order tracking is
 * built in layers: a KeyValuePersistenceHelper for OrderCountData feeds TransactionEventFactory,
 * which OrderEventLogger combines with EventLogger and an app events logger. Most providers are
 * @FragmentScope, so one instance is shared across a NativePayFragmentComponent. The view model
 * factory is unscoped and is made fresh for each request.
 */
package com.renvalio.checkout.ui.nativepay.di

import android.app.Activity

import androidx.lifecycle.ViewModelProviders

import com.facebook.appevents.AppEventsLogger
import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.checkout.api.repository.CheckoutRepository
import com.renvalio.checkout.ui.nativecheckout.di.FragmentScope
import com.renvalio.checkout.ui.nativepay.googleapi.GoogleApiClientConnection
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModelFactory
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderCountData
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderEventLogger
import com.renvalio.checkout.ui.nativepay.util.tracking.OrdersInAppCounter
import com.renvalio.checkout.ui.nativepay.util.tracking.TransactionEventFactory
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.utilities.io.KeyValuePersistenceHelper
import com.renvalio.utilities.validation.FormValidator

import dagger.Module
import dagger.Provides

import org.threeten.bp.Clock

@Module
object NativePayFragmentModule {

    @FragmentScope
    @Provides
    @JvmName("googleApiClientConnection\$checkout_ui_renvalioRelease")
    internal fun googleApiClientConnection(activity: Activity) = GoogleApiClientConnection(activity)

    @FragmentScope
    @Provides
    @JvmName("provideFormValidator\$checkout_ui_renvalioRelease")
    internal fun provideFormValidator() = FormValidator()

    @FragmentScope
    @Provides
    @JvmName("provideNativePayConfirmationViewModel\$checkout_ui_renvalioRelease")
    internal fun provideNativePayConfirmationViewModel(
        fragment: NativePayFragment,
        factory: NativePayViewModelFactory
    ): NativePayViewModel {
        // ViewModelProviders keeps the view model in the fragment's ViewModelStore, so an existing
        // instance is returned and the factory is only used when none exists yet; the view model
        // can therefore outlive this component.
        return ViewModelProviders.of(fragment, factory).get(NativePayViewModel::class.java)
    }

    @FragmentScope
    @Provides
    @JvmName("provideOrderCountDataKeyValuePersistenceHelper\$checkout_ui_renvalioRelease")
    internal fun provideOrderCountDataKeyValuePersistenceHelper(activity: Activity): KeyValuePersistenceHelper<OrderCountData> {
        // The same scoped helper, stored under the name checkout_data, is handed to
        // TransactionEventFactory, so order-count data for the fragment goes through this one
        // instance.
        return KeyValuePersistenceHelper(activity, "checkout_data")
    }

    @FragmentScope
    @Provides
    @JvmName("providesClock\$checkout_ui_renvalioRelease")
    internal fun providesClock(): Clock = Clock.systemUTC()

    /**
     * Unscoped, so each injection site gets a new factory; it reads activity.intent at that moment
     * and passes it to NativePayViewModelFactory along with the basket cache and the basket,
     * consumer and checkout repositories.
     */
    @Provides
    @JvmName("providesNativePayConfirmationViewModelFactory\$checkout_ui_renvalioRelease")
    internal fun providesNativePayConfirmationViewModelFactory(
        activity: Activity,
        basketCache: BasketCache,
        basketRepository: BasketRepository,
        consumerRepository: ConsumerRepository,
        checkoutRepository: CheckoutRepository
    ): NativePayViewModelFactory {
        return NativePayViewModelFactory(activity.intent, basketCache, basketRepository, consumerRepository, checkoutRepository)
    }

    @FragmentScope
    @Provides
    @JvmName("providesOrderEventsLogger\$checkout_ui_renvalioRelease")
    internal fun providesOrderEventsLogger(
        activity: Activity,
        transactionEventFactory: TransactionEventFactory,
        eventLogger: EventLogger
    ): OrderEventLogger = OrderEventLogger(
        transactionEventFactory,
        eventLogger,
        AppEventsLogger.newLogger(activity)
    )

    @FragmentScope
    @Provides
    @JvmName("providesOrdersInAppCounter\$checkout_ui_renvalioRelease")
    internal fun providesOrdersInAppCounter(preferences: RenvaLioPreferences): OrdersInAppCounter =
        OrdersInAppCounter(preferences)

    @FragmentScope
    @Provides
    @JvmName("providesTransactionEventFactory\$checkout_ui_renvalioRelease")
    internal fun providesTransactionEventFactory(keyValuePersistenceHelper: KeyValuePersistenceHelper<OrderCountData>): TransactionEventFactory =
        TransactionEventFactory(keyValuePersistenceHelper)
}
