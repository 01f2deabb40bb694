/*
 * Supplies OrdersViewModelFactory instances to the Dagger graph from three providers: the orders
 * repository, the user preference repository and the order update manager. The constructor and
 * create() both just keep the three providers unresolved. get() resolves all three and hands the
 * values to newInstance, which is the one place the OrdersViewModelFactory constructor is called.
 */
package com.renvalio.orders.viewmodel;

import com.renvalio.orders.ui.PubNubOrderUpdateManager;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.user.preferences.api.repository.UserPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModelFactory_Factory implements Factory<OrdersViewModelFactory> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<PubNubOrderUpdateManager> pubNubOrderUpdateManagerProvider;

  public OrdersViewModelFactory_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PubNubOrderUpdateManager> pubNubOrderUpdateManagerProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.pubNubOrderUpdateManagerProvider = pubNubOrderUpdateManagerProvider;
  }

  @Override
  public OrdersViewModelFactory get() {
    // Java evaluates arguments left to right, so the orders repository is fetched first. If any
    // provider throws, the later ones are not asked and no factory is built. Each call builds a
    // new object, and nothing is cached here.
    return newInstance(ordersRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), pubNubOrderUpdateManagerProvider.get());
  }

  public static OrdersViewModelFactory_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PubNubOrderUpdateManager> pubNubOrderUpdateManagerProvider) {
    return new OrdersViewModelFactory_Factory(ordersRepositoryProvider,
        userPreferenceRepositoryProvider, pubNubOrderUpdateManagerProvider);
  }

  public static OrdersViewModelFactory newInstance(OrdersRepository ordersRepository,
      UserPreferenceRepository userPreferenceRepository,
      PubNubOrderUpdateManager pubNubOrderUpdateManager) {
    // The argument order must match the OrdersViewModelFactory constructor. Callers that already
    // hold the three values can call newInstance directly and skip the providers.
    return new OrdersViewModelFactory(ordersRepository, userPreferenceRepository, pubNubOrderUpdateManager);
  }
}
