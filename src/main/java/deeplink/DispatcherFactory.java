/*
 * Produces the LinkHandler.Dependencies object the deep-link dispatcher needs, from fifteen
 * inputs. It can be used in two ways. As a Factory, it holds one Provider per input, and get pulls
 * each value and passes it on. The static provideComponent takes values that are already built,
 * and DeepLinkComponent calls it directly. Both paths end in
 * DeepLinkModule.INSTANCE.provideLinkHandlerDependencies, and a null result from that call becomes
 * an exception.
 */
package deeplink;

import android.app.Activity;

import app.featureflags.DineInFlag;
import app.featureflags.LanraliaFeature;
import app.featureflags.MenuValviVanFeature;

import app.links.navigation.NavigateBlankCommand;
import app.links.navigation.NavigateHomeCommand;
import app.links.navigation.NavigatePointsCommand;
import app.links.navigation.NavigateTelleNiaCommand;

import basket.BasketRepository;

import common.CountryCode;

import config.AppComponentConfig;

import crash.CrashLogger;

import core.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import linkhandling.LinkHandler;

import menurouting.MenuRouter;

import navigation.Navigator;

import ordersrepository.OrdersRepository;

public final class DispatcherFactory implements Factory<LinkHandler.Dependencies> {
  private final Provider<AppComponentConfig> appConfigProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<CountryCode> countryProvider;

  /**
   * Supplies the OrdersRepository that is passed fourth to the module.
   */
  private final Provider<OrdersRepository> connectivityInfoLookupProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * The three flag providers are read after the crash logger and before the navigator, matching
   * the module's parameter order.
   */
  private final Provider<DineInFlag> dineInFlagTesterProvider;

  private final Provider<MenuValviVanFeature> featureTesterProvider;

  private final Provider<LanraliaFeature> paymentConfigProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NavigatePointsCommand> trackingLinksProvider;

  private final Provider<NavigateTelleNiaCommand> viewModelProvider;

  private final Provider<MenuRouter> routerProvider;

  private final Provider<BasketRepository> basketCacheProvider;

  private final Provider<NavigateHomeCommand> homeRouterProvider;

  private final Provider<NavigateBlankCommand> orderRouterProvider;

  /**
   * Only stores the providers; none is called until get, so a provider that would fail is not
   * noticed at construction.
   */
  public DispatcherFactory(Provider<AppComponentConfig> appConfigProvider,
      Provider<Activity> activityProvider, Provider<CountryCode> countryProvider,
      Provider<OrdersRepository> connectivityInfoLookupProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<DineInFlag> dineInFlagTesterProvider,
      Provider<MenuValviVanFeature> featureTesterProvider,
      Provider<LanraliaFeature> paymentConfigProvider, Provider<Navigator> navigatorProvider,
      Provider<NavigatePointsCommand> trackingLinksProvider,
      Provider<NavigateTelleNiaCommand> viewModelProvider, Provider<MenuRouter> routerProvider,
      Provider<BasketRepository> basketCacheProvider,
      Provider<NavigateHomeCommand> homeRouterProvider,
      Provider<NavigateBlankCommand> orderRouterProvider) {
    this.appConfigProvider = appConfigProvider;
    this.activityProvider = activityProvider;
    this.countryProvider = countryProvider;
    this.connectivityInfoLookupProvider = connectivityInfoLookupProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.dineInFlagTesterProvider = dineInFlagTesterProvider;
    this.featureTesterProvider = featureTesterProvider;
    this.paymentConfigProvider = paymentConfigProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingLinksProvider = trackingLinksProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.basketCacheProvider = basketCacheProvider;
    this.homeRouterProvider = homeRouterProvider;
    this.orderRouterProvider = orderRouterProvider;
  }

  @Override
  public LinkHandler.Dependencies get() {
    // Calls each provider's get exactly once, in parameter order, so every call here asks all
    // fifteen providers again; whether that yields new objects depends on the providers.
    return provideComponent(appConfigProvider.get(), activityProvider.get(), countryProvider.get(), connectivityInfoLookupProvider.get(), crashLoggerProvider.get(), dineInFlagTesterProvider.get(), featureTesterProvider.get(), paymentConfigProvider.get(), navigatorProvider.get(), trackingLinksProvider.get(), viewModelProvider.get(), routerProvider.get(), basketCacheProvider.get(), homeRouterProvider.get(), orderRouterProvider.get());
  }

  /**
   * The parameter order must match the module method's order, because each value is passed
   * positionally.
   */
  public static LinkHandler.Dependencies provideComponent(AppComponentConfig appConfig,
      Activity activity, CountryCode country, OrdersRepository connectivityInfoLookup,
      CrashLogger crashLogger, DineInFlag dineInFlagTester,
      MenuValviVanFeature featureTester, LanraliaFeature paymentConfig,
      Navigator navigator, NavigatePointsCommand trackingLinks, NavigateTelleNiaCommand viewModel,
      MenuRouter router, BasketRepository basketCache,
      NavigateHomeCommand homeRouter, NavigateBlankCommand orderRouter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null Dependencies.
    return Preconditions.checkNotNullFromProvides(DeepLinkModule.INSTANCE.provideLinkHandlerDependencies(appConfig, activity, country, connectivityInfoLookup, crashLogger, dineInFlagTester, featureTester, paymentConfig, navigator, trackingLinks, viewModel, router, basketCache, homeRouter, orderRouter));
  }
}
