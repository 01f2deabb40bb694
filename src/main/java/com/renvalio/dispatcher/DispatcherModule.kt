/*
 * Maps each Dispatcher sub-interface to its concrete class, so callers inject an interface such as
 * Dispatcher.Home and receive the matching implementation. Each @Binds method is abstract because
 * Dagger generates the wiring. The parameter type must implement the return type, and its class
 * needs an @Inject constructor or another binding. Binding the same interface twice in one graph
 * fails at compile time, so a new dispatcher needs exactly one method here.
 */
package com.renvalio.dispatcher

import dagger.Binds
import dagger.Module

/**
 * Module for injecting Dispatcher implementations throughout the app.
 */
@Module
abstract class DispatcherModule {

    /**
     * Parameter names play no part in the binding; only the parameter and return types matter.
     */
    @Binds
    abstract fun bindAddressBookDispatcher(addressBookDispatcher: AddressBookDispatcher): Dispatcher.AddressBook

    @Binds
    abstract fun bindAppSettingsDispatcher(restaurantDispatcher: AppSettingsDispatcher): Dispatcher.AppSettings

    @Binds
    abstract fun bindCheckoutDispatcher(checkoutDispatcher: CheckoutDispatcher): Dispatcher.Checkout

    @Binds
    abstract fun bindDebugDispatcher(debugDispatcher: DebugDispatcher): Dispatcher.Debug

    @Binds
    abstract fun bindFeedbackDispatcher(feedbackDispatcher: FeedbackDispatcher): Dispatcher.Feedback

    /**
     * GlobalRestaurantDispatcher's constructor takes Dispatcher.Menu, Dispatcher.RestaurantInfo
     * and Dispatcher.Reviews, so it relies on the bindings for those three interfaces further down
     * in this module.
     */
    @Binds
    abstract fun bindGlobalRestaurantDispatcher(globalRestaurantDispatcher: GlobalRestaurantDispatcher): Dispatcher.GlobalRestaurant

    @Binds
    abstract fun bindHelpDispatcher(helpDispatcher: HelpDispatcher): Dispatcher.Help

    @Binds
    abstract fun bindHomeDispatcher(homeDispatcher: HomeDispatcher): Dispatcher.Home

    @Binds
    abstract fun bindInfoScreensDispatcher(infoScreensDispatcher: InfoScreensDispatcher): Dispatcher.InfoScreens

    @Binds
    abstract fun bindLocationDispatcher(locationDispatcher: LocationDispatcher): Dispatcher.Location

    @Binds
    abstract fun bindMenuDispatcher(menuDispatcher: MenuDispatcher): Dispatcher.Menu

    @Binds
    abstract fun bindNotificationPreferencesDispatcher(notificationPreferencesDispatcher: NotificationPreferencesDispatcher): Dispatcher.NotificationPreferences

    @Binds
    abstract fun bindOfferListDispatcher(offerListDispatcher: OfferListDispatcher): Dispatcher.OfferList

    @Binds
    abstract fun bindOrdersDispatcher(ordersDispatcher: OrdersDispatcher): Dispatcher.Orders

    @Binds
    abstract fun bindPlayStoreDispatcher(playStoreDispatcher: PlayStoreDispatcher): Dispatcher.PlayStore

    @Binds
    abstract fun bindRateOrderDispatcher(rateOrderDispatcher: RateOrderDispatcher): Dispatcher.RateOrder

    @Binds
    abstract fun bindReorderDispatcher(reorderDispatcher: ReorderDispatcher): Dispatcher.Reorder

    /**
     * Dispatcher.Restaurant and Dispatcher.GlobalRestaurant are distinct interfaces with separate
     * bindings, so injecting one never yields the other's implementation.
     */
    @Binds
    abstract fun bindRestaurantDispatcher(restaurantDispatcher: RestaurantDispatcher): Dispatcher.Restaurant

    @Binds
    abstract fun bindRestaurantInfoDispatcher(restaurantInfoDispatcher: RestaurantInfoDispatcher): Dispatcher.RestaurantInfo

    @Binds
    abstract fun bindAccountDispatcher(accountDispatcher: AccountDispatcher): Dispatcher.Account

    @Binds
    abstract fun bindReviewsDispatcher(reviewsDispatcher: ReviewsDispatcher): Dispatcher.Reviews

    @Binds
    abstract fun bindSerpDispatcher(serpDispatcher: SerpDispatcher): Dispatcher.Serp

    @Binds
    abstract fun bindSettingsDispatcher(settingsDispatcher: SettingsDispatcher): Dispatcher.Settings
}
