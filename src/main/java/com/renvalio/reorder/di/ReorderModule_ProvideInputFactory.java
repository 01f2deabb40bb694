/*
 * Builds ReorderParams from five values (restaurant id, order number, order id, restaurant SEO
 * name and menu location params) by delegating to ReorderModule.INSTANCE.provideInput. The factory
 * holds one provider per value and resolves each of them on every get, so every call asks the
 * module again with the providers' current values. Any caching must come from whoever holds this
 * factory.
 */
package com.renvalio.reorder.di;

import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.reorder.model.ReorderParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReorderModule_ProvideInputFactory implements Factory<ReorderParams> {
  private final Provider<String> restaurantIdProvider;

  private final Provider<String> orderNumberProvider;

  private final Provider<String> orderIdProvider;

  private final Provider<String> restaurantSeoNameProvider;

  private final Provider<Dispatcher.Reorder.LocationParams> menuLocationParamsProvider;

  public ReorderModule_ProvideInputFactory(
      Provider<String> restaurantIdProvider,
      Provider<String> orderNumberProvider,
      Provider<String> orderIdProvider,
      Provider<String> restaurantSeoNameProvider,
      Provider<Dispatcher.Reorder.LocationParams> menuLocationParamsProvider) {
    this.restaurantIdProvider = restaurantIdProvider;
    this.orderNumberProvider = orderNumberProvider;
    this.orderIdProvider = orderIdProvider;
    this.restaurantSeoNameProvider = restaurantSeoNameProvider;
    this.menuLocationParamsProvider = menuLocationParamsProvider;
  }

  @Override
  public ReorderParams get() {
    // Arguments are fetched in parameter order. Any of them may be null, since their providers are
    // marked @Nullable; only the result is checked.
    return provideInput(
        restaurantIdProvider.get(),
        orderNumberProvider.get(),
        orderIdProvider.get(),
        restaurantSeoNameProvider.get(),
        menuLocationParamsProvider.get());
  }

  public static ReorderModule_ProvideInputFactory create(
      Provider<String> restaurantIdProvider,
      Provider<String> orderNumberProvider,
      Provider<String> orderIdProvider,
      Provider<String> restaurantSeoNameProvider,
      Provider<Dispatcher.Reorder.LocationParams> menuLocationParamsProvider) {
    return new ReorderModule_ProvideInputFactory(
        restaurantIdProvider,
        orderNumberProvider,
        orderIdProvider,
        restaurantSeoNameProvider,
        menuLocationParamsProvider);
  }

  /**
   * The static entry lets callers pass ready values without providers. checkNotNull throws
   * NullPointerException with this message if the module returns null, so the result is never
   * null.
   */
  public static ReorderParams provideInput(
      String restaurantId,
      String orderNumber,
      String orderId,
      String restaurantSeoName,
      Dispatcher.Reorder.LocationParams menuLocationParams) {
    return Preconditions.checkNotNull(
        ReorderModule.INSTANCE.provideInput(
            restaurantId, orderNumber, orderId, restaurantSeoName, menuLocationParams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
