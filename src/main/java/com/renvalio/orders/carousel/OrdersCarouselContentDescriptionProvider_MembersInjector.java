/*
 * Fills the @Inject fields of an OrdersCarouselContentDescriptionProvider that already exists. It
 * holds one Provider per field. injectMembers() resolves each provider once and passes the value
 * to a static inject method that assigns the matching field. Those static setters can also be
 * called one at a time, and each carries an InjectedFieldSignature naming the property it writes.
 */
package com.renvalio.orders.carousel;

import com.renvalio.analytics.Analytics;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.OrderItAgainSeeMoreFeature;
import com.renvalio.experiment.fullstack.ReorderGlazeFeature;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Wires an already existing OrdersCarouselContentDescriptionProvider by writing its fields, instead of constructing it.
 */
public final class OrdersCarouselContentDescriptionProvider_MembersInjector implements MembersInjector<OrdersCarouselContentDescriptionProvider> {
  /**
   * Kept as providers, not values, so nothing is resolved until injectMembers runs, and one
   * injector can fill several instances.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<OrdersCardProductsFormatter> ordersCardProductsFormatterProvider;

  private final Provider<Dispatcher.Orders> ordersDispatcherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<OrderItAgainSeeMoreFeature> seeMoreFeatureProvider;

  private final Provider<ReorderGlazeFeature> reorderGlazeFeatureProvider;

  private final Provider<EnvironmentInfo> environmentInfoProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * Parameter order matches the field order in the target class and the order in which
   * injectMembers writes the fields.
   */
  public OrdersCarouselContentDescriptionProvider_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<OrdersCardProductsFormatter> ordersCardProductsFormatterProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OrderItAgainSeeMoreFeature> seeMoreFeatureProvider,
      Provider<ReorderGlazeFeature> reorderGlazeFeatureProvider,
      Provider<EnvironmentInfo> environmentInfoProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.picassoProvider = picassoProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.ordersCardProductsFormatterProvider = ordersCardProductsFormatterProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.seeMoreFeatureProvider = seeMoreFeatureProvider;
    this.reorderGlazeFeatureProvider = reorderGlazeFeatureProvider;
    this.environmentInfoProvider = environmentInfoProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<OrdersCarouselContentDescriptionProvider> create(Provider<Picasso> picassoProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<OrdersCardProductsFormatter> ordersCardProductsFormatterProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OrderItAgainSeeMoreFeature> seeMoreFeatureProvider,
      Provider<ReorderGlazeFeature> reorderGlazeFeatureProvider,
      Provider<EnvironmentInfo> environmentInfoProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new OrdersCarouselContentDescriptionProvider_MembersInjector(picassoProvider, moneyFormatterProvider, ordersCardProductsFormatterProvider, ordersDispatcherProvider, analyticsProvider, seeMoreFeatureProvider, reorderGlazeFeatureProvider, environmentInfoProvider, ordersRepositoryProvider);
  }

  /**
   * Each call resolves all nine providers again. With unscoped providers, injecting the same
   * instance twice replaces every field with new objects.
   */
  @Override
  public void injectMembers(OrdersCarouselContentDescriptionProvider instance) {
    // Fields are written one by one. If a provider throws, the fields already set keep their new
    // values and the rest stay as they were, still uninitialized on a first injection.
    injectPicasso(instance, picassoProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectOrdersCardProductsFormatter(instance, ordersCardProductsFormatterProvider.get());
    injectOrdersDispatcher(instance, ordersDispatcherProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSeeMoreFeature(instance, seeMoreFeatureProvider.get());
    injectReorderGlazeFeature(instance, reorderGlazeFeatureProvider.get());
    injectEnvironmentInfo(instance, environmentInfoProvider.get());
    // Written last. The description provider reads this field right after inject(this) returns,
    // and by then all nine fields are set.
    injectOrdersRepository(instance, ordersRepositoryProvider.get());
  }

  /**
   * The string names the Kotlin property this setter writes, by its fully qualified name.
   */
  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.picasso")
  public static void injectPicasso(OrdersCarouselContentDescriptionProvider instance, Picasso picasso) {
    // A direct field write. Kotlin exposes a lateinit var's backing field with the setter's
    // visibility, so this compiles only while the property stays non-private.
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.moneyFormatter")
  public static void injectMoneyFormatter(OrdersCarouselContentDescriptionProvider instance, MoneyFormatter moneyFormatter) {
    // Writing null here makes the lateinit property read as uninitialized, so its next read throws
    // UninitializedPropertyAccessException.
    instance.moneyFormatter = moneyFormatter;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.ordersCardProductsFormatter")
  public static void injectOrdersCardProductsFormatter(OrdersCarouselContentDescriptionProvider instance, OrdersCardProductsFormatter ordersCardProductsFormatter) {
    // Passed unchanged to every OrderViewHolder the carousel creates.
    instance.ordersCardProductsFormatter = ordersCardProductsFormatter;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.ordersDispatcher")
  public static void injectOrdersDispatcher(OrdersCarouselContentDescriptionProvider instance, Dispatcher.Orders ordersDispatcher) {
    // The see-more link and every tile both use this dispatcher.
    instance.ordersDispatcher = ordersDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.analytics")
  public static void injectAnalytics(OrdersCarouselContentDescriptionProvider instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.seeMoreFeature")
  public static void injectSeeMoreFeature(OrdersCarouselContentDescriptionProvider instance, OrderItAgainSeeMoreFeature seeMoreFeature) {
    // bindSeeMore reads this once per inflated row to set the link's visibility.
    instance.seeMoreFeature = seeMoreFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.reorderGlazeFeature")
  public static void injectReorderGlazeFeature(OrdersCarouselContentDescriptionProvider instance, ReorderGlazeFeature reorderGlazeFeature) {
    instance.reorderGlazeFeature = reorderGlazeFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.environmentInfo")
  public static void injectEnvironmentInfo(OrdersCarouselContentDescriptionProvider instance, EnvironmentInfo environmentInfo) {
    // In the carousel component, this comes from OrdersCarouselModule.provideEnvironmentInfo,
    // which reads AppComponent.instance when it is provided.
    instance.environmentInfo = environmentInfo;
  }

  @InjectedFieldSignature("com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider.ordersRepository")
  public static void injectOrdersRepository(OrdersCarouselContentDescriptionProvider instance, OrdersRepository ordersRepository) {
    // In the carousel component, this comes from OrdersCarouselModule.provideOrdersRepository,
    // built with the same component's EnvironmentInfo country code.
    instance.ordersRepository = ordersRepository;
  }
}
