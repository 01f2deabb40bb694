/*
 * Holds one provider for each injected field of RestaurantInfoActivity. injectMembers reads each
 * provider once and assigns the value to the matching field. Each static inject method sets one
 * field and can be called on its own. create() builds the injector from the same nine providers in
 * the constructor's order. Until injectMembers runs, these fields stay unset.
 */
package com.renvalio.restaurantinfo.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.logging.CrashLogger;
import com.renvalio.restaurantinfo.config.RestaurantInfoConfig;
import com.renvalio.restaurantinfo.ui.viewbinder.InfoBinder;
import com.renvalio.restaurantinfo.viewmodel.RestaurantInfoViewModelFactory;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of a RestaurantInfoActivity after the platform has created it.
 */
public final class RestaurantInfoActivity_MembersInjector implements MembersInjector<RestaurantInfoActivity> {
  /**
   * Providers are kept rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<RestaurantInfoViewModelFactory> viewModelFactoryProvider;

  private final Provider<InfoBinder> infoBinderProvider;

  private final Provider<IconographyFormatFactory> iconographyFormatFactoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * restaurantInfoConfig and countryCode arrive together; isHygieneRatingAvailable needs a
   * CountryCode and is true only for CountryCode.UK.
   */
  private final Provider<RestaurantInfoConfig> restaurantInfoConfigProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Parameter order follows the field order and must match create()'s, since both are positional.
   */
  public RestaurantInfoActivity_MembersInjector(
      Provider<RestaurantInfoViewModelFactory> viewModelFactoryProvider,
      Provider<InfoBinder> infoBinderProvider,
      Provider<IconographyFormatFactory> iconographyFormatFactoryProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<RestaurantInfoConfig> restaurantInfoConfigProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.infoBinderProvider = infoBinderProvider;
    this.iconographyFormatFactoryProvider = iconographyFormatFactoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.picassoProvider = picassoProvider;
    this.restaurantInfoConfigProvider = restaurantInfoConfigProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  /**
   * Builds the injector; it forwards all nine providers unchanged to the constructor.
   */
  public static MembersInjector<RestaurantInfoActivity> create(
      Provider<RestaurantInfoViewModelFactory> viewModelFactoryProvider,
      Provider<InfoBinder> infoBinderProvider,
      Provider<IconographyFormatFactory> iconographyFormatFactoryProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<RestaurantInfoConfig> restaurantInfoConfigProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new RestaurantInfoActivity_MembersInjector(viewModelFactoryProvider, infoBinderProvider, iconographyFormatFactoryProvider, crashLoggerProvider, eventLoggerProvider, featureFlagManagerProvider, picassoProvider, restaurantInfoConfigProvider, countryCodeProvider);
  }

  /**
   * Fields are set in declaration order, with one provider read per field; calling this again on
   * the same activity assigns every field again.
   */
  @Override
  public void injectMembers(RestaurantInfoActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInfoBinder(instance, infoBinderProvider.get());
    injectIconographyFormatFactory(instance, iconographyFormatFactoryProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectRestaurantInfoConfig(instance, restaurantInfoConfigProvider.get());
    injectCountryCode(instance, countryCodeProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes; the field must not be
   * private, or the direct assignment would not compile.
   */
  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.viewModelFactory")
  public static void injectViewModelFactory(RestaurantInfoActivity instance, RestaurantInfoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.infoBinder")
  public static void injectInfoBinder(RestaurantInfoActivity instance, InfoBinder infoBinder) {
    instance.infoBinder = infoBinder;
  }

  /**
   * Each inject method writes only its own field and checks nothing, so whatever the provider
   * returned is stored as is.
   */
  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.iconographyFormatFactory")
  public static void injectIconographyFormatFactory(RestaurantInfoActivity instance, IconographyFormatFactory iconographyFormatFactory) {
    instance.iconographyFormatFactory = iconographyFormatFactory;
  }

  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.crashLogger")
  public static void injectCrashLogger(RestaurantInfoActivity instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.eventLogger")
  public static void injectEventLogger(RestaurantInfoActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.featureFlagManager")
  public static void injectFeatureFlagManager(RestaurantInfoActivity instance, FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.picasso")
  public static void injectPicasso(RestaurantInfoActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.restaurantInfoConfig")
  public static void injectRestaurantInfoConfig(RestaurantInfoActivity instance, RestaurantInfoConfig restaurantInfoConfig) {
    instance.restaurantInfoConfig = restaurantInfoConfig;
  }

  /**
   * The last of the nine; injectMembers calls them in this same order.
   */
  @InjectedFieldSignature("com.renvalio.restaurantinfo.ui.RestaurantInfoActivity.countryCode")
  public static void injectCountryCode(RestaurantInfoActivity instance, CountryCode countryCode) {
    instance.countryCode = countryCode;
  }
}
