/*
 * Lets Dagger obtain a DeepLinkController from LinksModule by holding one Provider per input: the
 * country code, eleven dispatcher interfaces and the orders repository. get resolves all thirteen
 * providers and passes their values to the static provideDeepLinksController. That method forwards
 * them unchanged to LinksModule.INSTANCE and rejects a null result. The static method can also be
 * called with ready-made values, as DaggerDeepLinkComponent does, which skips the Providers
 * entirely.
 */
package com.renvalio.links.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.links.api.DeepLinkController;
import com.renvalio.ordersapi.repository.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinksModule_ProvideDeepLinksControllerFactory implements Factory<DeepLinkController> {
  /**
   * Apart from the orders repository, the country code is the only input that is not a dispatcher,
   * and it comes first in every parameter list.
   */
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Dispatcher.Serp> serpDispatcherProvider;

  private final Provider<Dispatcher.Reorder> reorderDispatcherProvider;

  private final Provider<Dispatcher.Home> homeDispatcherProvider;

  private final Provider<Dispatcher.Orders> ordersDispatcherProvider;

  /**
   * Sits between the Orders and GlobalRestaurant dispatchers in every parameter list, so
   * positional arguments must keep that slot.
   */
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider;

  private final Provider<Dispatcher.Account> accountDispatcherProvider;

  private final Provider<Dispatcher.InfoScreens> infoScreensDispatcherProvider;

  private final Provider<Dispatcher.NotificationPreferences> notificationPreferencesDispatcherProvider;

  private final Provider<Dispatcher.Feedback> feedbackDispatcherProvider;

  private final Provider<Dispatcher.Help> helpDispatcherProvider;

  private final Provider<Dispatcher.OfferList> offerListDispatcherProvider;

  /**
   * Only stores the providers. None of them is called until get runs.
   */
  public LinksModule_ProvideDeepLinksControllerFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<Dispatcher.Reorder> reorderDispatcherProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Dispatcher.InfoScreens> infoScreensDispatcherProvider,
      Provider<Dispatcher.NotificationPreferences> notificationPreferencesDispatcherProvider,
      Provider<Dispatcher.Feedback> feedbackDispatcherProvider,
      Provider<Dispatcher.Help> helpDispatcherProvider,
      Provider<Dispatcher.OfferList> offerListDispatcherProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.reorderDispatcherProvider = reorderDispatcherProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.globalRestaurantDispatcherProvider = globalRestaurantDispatcherProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.infoScreensDispatcherProvider = infoScreensDispatcherProvider;
    this.notificationPreferencesDispatcherProvider = notificationPreferencesDispatcherProvider;
    this.feedbackDispatcherProvider = feedbackDispatcherProvider;
    this.helpDispatcherProvider = helpDispatcherProvider;
    this.offerListDispatcherProvider = offerListDispatcherProvider;
  }

  @Override
  public DeepLinkController get() {
    // Each provider is called exactly once per get, in declaration order, so a provider that does
    // not cache yields fresh objects for every controller.
    return provideDeepLinksController(countryCodeProvider.get(), serpDispatcherProvider.get(), reorderDispatcherProvider.get(), homeDispatcherProvider.get(), ordersDispatcherProvider.get(), ordersRepositoryProvider.get(), globalRestaurantDispatcherProvider.get(), accountDispatcherProvider.get(), infoScreensDispatcherProvider.get(), notificationPreferencesDispatcherProvider.get(), feedbackDispatcherProvider.get(), helpDispatcherProvider.get(), offerListDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks of its
   * own.
   */
  public static LinksModule_ProvideDeepLinksControllerFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<Dispatcher.Reorder> reorderDispatcherProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Dispatcher.InfoScreens> infoScreensDispatcherProvider,
      Provider<Dispatcher.NotificationPreferences> notificationPreferencesDispatcherProvider,
      Provider<Dispatcher.Feedback> feedbackDispatcherProvider,
      Provider<Dispatcher.Help> helpDispatcherProvider,
      Provider<Dispatcher.OfferList> offerListDispatcherProvider) {
    return new LinksModule_ProvideDeepLinksControllerFactory(countryCodeProvider, serpDispatcherProvider, reorderDispatcherProvider, homeDispatcherProvider, ordersDispatcherProvider, ordersRepositoryProvider, globalRestaurantDispatcherProvider, accountDispatcherProvider, infoScreensDispatcherProvider, notificationPreferencesDispatcherProvider, feedbackDispatcherProvider, helpDispatcherProvider, offerListDispatcherProvider);
  }

  /**
   * The argument order follows LinksModule.provideDeepLinksController exactly. A null result from
   * the module raises a NullPointerException with the given message rather than being returned.
   */
  public static DeepLinkController provideDeepLinksController(CountryCode countryCode,
      Dispatcher.Serp serpDispatcher, Dispatcher.Reorder reorderDispatcher,
      Dispatcher.Home homeDispatcher, Dispatcher.Orders ordersDispatcher,
      OrdersRepository ordersRepository, Dispatcher.GlobalRestaurant globalRestaurantDispatcher,
      Dispatcher.Account accountDispatcher, Dispatcher.InfoScreens infoScreensDispatcher,
      Dispatcher.NotificationPreferences notificationPreferencesDispatcher,
      Dispatcher.Feedback feedbackDispatcher, Dispatcher.Help helpDispatcher,
      Dispatcher.OfferList offerListDispatcher) {
    return Preconditions.checkNotNull(LinksModule.INSTANCE.provideDeepLinksController(countryCode, serpDispatcher, reorderDispatcher, homeDispatcher, ordersDispatcher, ordersRepository, globalRestaurantDispatcher, accountDispatcher, infoScreensDispatcher, notificationPreferencesDispatcher, feedbackDispatcher, helpDispatcher, offerListDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
