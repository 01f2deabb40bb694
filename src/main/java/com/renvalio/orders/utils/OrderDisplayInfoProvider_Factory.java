/*
 * Dagger factory for OrderDisplayInfoProvider. It holds one provider per constructor argument, and
 * on each get() it reads all five and passes them to the constructor through newInstance() in
 * constructor order. create() returns a new factory on every call.
 */
package com.renvalio.orders.utils;

import android.app.Application;

import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.time.Timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDisplayInfoProvider_Factory implements Factory<OrderDisplayInfoProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<PrettyDateFormatter> dateFormatterProvider;

  /**
   * Supplies the food-not-arrived feature flag. The boxed Boolean is unboxed when passed on, so a
   * null from this provider would throw a NullPointerException.
   */
  private final Provider<Boolean> featureFlagProvider;

  private final Provider<Timer> timerProvider;

  private final Provider<OrderDueTimeBandHelper> dueTimeBandHelperProvider;

  public OrderDisplayInfoProvider_Factory(Provider<Application> applicationProvider,
      Provider<PrettyDateFormatter> dateFormatterProvider,
      Provider<Boolean> featureFlagProvider, Provider<Timer> timerProvider,
      Provider<OrderDueTimeBandHelper> dueTimeBandHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.timerProvider = timerProvider;
    this.dueTimeBandHelperProvider = dueTimeBandHelperProvider;
  }

  @Override
  public OrderDisplayInfoProvider get() {
    // Argument order must match newInstance and the constructor: application, date formatter,
    // feature flag, timer, due-time band helper.
    return newInstance(applicationProvider.get(), dateFormatterProvider.get(), featureFlagProvider.get(), timerProvider.get(), dueTimeBandHelperProvider.get());
  }

  public static OrderDisplayInfoProvider_Factory create(Provider<Application> applicationProvider,
      Provider<PrettyDateFormatter> dateFormatterProvider,
      Provider<Boolean> featureFlagProvider, Provider<Timer> timerProvider,
      Provider<OrderDueTimeBandHelper> dueTimeBandHelperProvider) {
    return new OrderDisplayInfoProvider_Factory(applicationProvider, dateFormatterProvider, featureFlagProvider, timerProvider, dueTimeBandHelperProvider);
  }

  /**
   * Builds the provider directly from values the caller already holds; the boolean is the value
   * the constructor receives under its FEATURE_FOOD_NOT_ARRIVED_YET qualifier.
   */
  public static OrderDisplayInfoProvider newInstance(Application application,
      PrettyDateFormatter dateFormatter, boolean featureFlagNotArrivedYet, Timer timer,
      OrderDueTimeBandHelper dueTimeBandHelper) {
    return new OrderDisplayInfoProvider(application, dateFormatter, featureFlagNotArrivedYet, timer, dueTimeBandHelper);
  }
}
