/*
 * Builds the SERP event logger by gathering seven dependencies and handing them to the
 * SerpEventLoggerModule singleton. The constructor stores one provider per dependency; get
 * resolves them in a fixed order and passes the values positionally to providesSerpEventLogger,
 * which forwards them unchanged to the module and rejects a null result. Several inputs are
 * themselves outputs of sibling factories: the Outcode, the PostcodeConverter, the
 * RestaurantTrackerApi and the Clock. Because providers are read on each get call, nothing is
 * cached by this factory itself.
 */
package com.renvalio.serp.screen.di;

import android.content.SharedPreferences;

import com.renvalio.analytics.EventLogger;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.serp.screen.model.Model;
import com.renvalio.serp.screen.model.tracker.Outcode;
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApi;
import com.renvalio.utilities.PostcodeConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class SerpEventLoggerModule_ProvidesSerpEventLoggerFactory
    implements Factory<Model.SerpEventLogger> {
  /**
   * The seven provider fields mirror the constructor parameters one-to-one and are never
   * reassigned after construction.
   */
  private final Provider<PostcodeConverter> postcodeConverterProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RestaurantTrackerApi> restaurantTrackerApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Outcode> outcodeProvider;

  /**
   * The field name doubles "Provider" because it is a Provider wrapping a
   * TokenUserDetailsProvider.
   */
  private final Provider<TokenUserDetailsProvider> userDetailsProviderProvider;

  private final Provider<Clock> clockProvider;

  public SerpEventLoggerModule_ProvidesSerpEventLoggerFactory(
      Provider<PostcodeConverter> postcodeConverterProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RestaurantTrackerApi> restaurantTrackerApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Outcode> outcodeProvider,
      Provider<TokenUserDetailsProvider> userDetailsProviderProvider,
      Provider<Clock> clockProvider) {
    this.postcodeConverterProvider = postcodeConverterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.restaurantTrackerApiProvider = restaurantTrackerApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.outcodeProvider = outcodeProvider;
    this.userDetailsProviderProvider = userDetailsProviderProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Model.SerpEventLogger get() {
    // Providers are resolved left to right in parameter order; adding a dependency means extending
    // this call, create, the constructor and providesSerpEventLogger in the same position, since
    // arguments are matched by position and several share no distinguishing type.
    return providesSerpEventLogger(
        postcodeConverterProvider.get(),
        eventLoggerProvider.get(),
        restaurantTrackerApiProvider.get(),
        sharedPreferencesProvider.get(),
        outcodeProvider.get(),
        userDetailsProviderProvider.get(),
        clockProvider.get());
  }

  /**
   * Each call returns a separate factory wrapping the given providers; unlike the clock factory,
   * no shared instance is used, because the providers differ per caller.
   */
  public static SerpEventLoggerModule_ProvidesSerpEventLoggerFactory create(
      Provider<PostcodeConverter> postcodeConverterProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RestaurantTrackerApi> restaurantTrackerApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Outcode> outcodeProvider,
      Provider<TokenUserDetailsProvider> userDetailsProviderProvider,
      Provider<Clock> clockProvider) {
    return new SerpEventLoggerModule_ProvidesSerpEventLoggerFactory(
        postcodeConverterProvider,
        eventLoggerProvider,
        restaurantTrackerApiProvider,
        sharedPreferencesProvider,
        outcodeProvider,
        userDetailsProviderProvider,
        clockProvider);
  }

  public static Model.SerpEventLogger providesSerpEventLogger(
      PostcodeConverter postcodeConverter,
      EventLogger eventLogger,
      RestaurantTrackerApi restaurantTrackerApi,
      SharedPreferences sharedPreferences,
      Outcode outcode,
      TokenUserDetailsProvider userDetailsProvider,
      Clock clock) {
    // A null from the module becomes a NullPointerException with this message; any non-null logger
    // is returned as is.
    return Preconditions.checkNotNull(
        SerpEventLoggerModule.INSTANCE.providesSerpEventLogger(
            postcodeConverter,
            eventLogger,
            restaurantTrackerApi,
            sharedPreferences,
            outcode,
            userDetailsProvider,
            clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
