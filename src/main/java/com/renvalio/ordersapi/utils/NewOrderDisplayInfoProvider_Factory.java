/*
 * Provides NewOrderDisplayInfoProvider instances from six dependencies: the Application, an
 * OrdersDateTimeResolver, a Timer, an OrderDueTimeBandHelper, an OrdersCancelledSubStatusFeature
 * and a GetCancelledTextsUseCase. Two of these types, OrderDueTimeBandHelper and
 * GetCancelledTextsUseCase, have their own factories in this package. The constructor keeps all
 * six providers unresolved. get() resolves them in parameter order and passes the values to
 * newInstance, which calls the constructor.
 */
package com.renvalio.ordersapi.utils;

import android.app.Application;

import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.utilities.formatting.OrdersDateTimeResolver;
import com.renvalio.utilities.time.Timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOrderDisplayInfoProvider_Factory implements Factory<NewOrderDisplayInfoProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<OrdersDateTimeResolver> ordersDateTimeResolverProvider;

  private final Provider<Timer> timerProvider;

  private final Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider;

  private final Provider<OrdersCancelledSubStatusFeature> ordersCancelledSubStatusFeatureProvider;

  private final Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider;

  public NewOrderDisplayInfoProvider_Factory(Provider<Application> applicationProvider,
      Provider<OrdersDateTimeResolver> ordersDateTimeResolverProvider,
      Provider<Timer> timerProvider, Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider,
      Provider<OrdersCancelledSubStatusFeature> ordersCancelledSubStatusFeatureProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider) {
    // Storing providers rather than values defers every dependency lookup to get(). Building this
    // factory therefore never constructs the helper or the use case.
    this.applicationProvider = applicationProvider;
    this.ordersDateTimeResolverProvider = ordersDateTimeResolverProvider;
    this.timerProvider = timerProvider;
    this.orderDueTimeBandHelperProvider = orderDueTimeBandHelperProvider;
    this.ordersCancelledSubStatusFeatureProvider = ordersCancelledSubStatusFeatureProvider;
    this.getCancelledTextsUseCaseProvider = getCancelledTextsUseCaseProvider;
  }

  @Override
  public NewOrderDisplayInfoProvider get() {
    // Resolution runs left to right, Application first and GetCancelledTextsUseCase last. Each
    // get() builds a new display info provider and caches nothing.
    return newInstance(applicationProvider.get(), ordersDateTimeResolverProvider.get(), timerProvider.get(), orderDueTimeBandHelperProvider.get(), ordersCancelledSubStatusFeatureProvider.get(), getCancelledTextsUseCaseProvider.get());
  }

  public static NewOrderDisplayInfoProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<OrdersDateTimeResolver> ordersDateTimeResolverProvider,
      Provider<Timer> timerProvider, Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider,
      Provider<OrdersCancelledSubStatusFeature> ordersCancelledSubStatusFeatureProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider) {
    return new NewOrderDisplayInfoProvider_Factory(applicationProvider, ordersDateTimeResolverProvider, timerProvider, orderDueTimeBandHelperProvider, ordersCancelledSubStatusFeatureProvider, getCancelledTextsUseCaseProvider);
  }

  public static NewOrderDisplayInfoProvider newInstance(Application application,
      OrdersDateTimeResolver ordersDateTimeResolver, Timer timer,
      OrderDueTimeBandHelper orderDueTimeBandHelper,
      OrdersCancelledSubStatusFeature ordersCancelledSubStatusFeature,
      GetCancelledTextsUseCase getCancelledTextsUseCase) {
    // The six values are passed in the constructor's order. newInstance can be called directly
    // when a caller already holds them.
    return new NewOrderDisplayInfoProvider(application, ordersDateTimeResolver, timer, orderDueTimeBandHelper, ordersCancelledSubStatusFeature, getCancelledTextsUseCase);
  }
}
