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

import linkhandling.LinkHandler;

import menurouting.MenuRouter;

import navigation.Navigator;

import ordersrepository.OrdersRepository;

public final class DispatcherFactory implements Factory<LinkHandler.Dependencies> {
  /**
   * Passes every argument unchanged, in the same order, to DeepLinkModule.INSTANCE.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive a null LinkHandler.Dependencies.
   */
  public static LinkHandler.Dependencies provideComponent(AppComponentConfig appConfig,
      Activity activity, CountryCode country, OrdersRepository connectivityInfoLookup,
      CrashLogger crashLogger, DineInFlag dineInFlagTester,
      MenuValviVanFeature featureTester, LanraliaFeature paymentConfig,
      Navigator navigator, NavigatePointsCommand trackingLinks, NavigateTelleNiaCommand viewModel,
      MenuRouter router, BasketRepository basketCache,
      NavigateHomeCommand homeRouter, NavigateBlankCommand orderRouter) {
    return Preconditions.checkNotNullFromProvides(DeepLinkModule.INSTANCE.provideLinkHandlerDependencies(appConfig, activity, country, connectivityInfoLookup, crashLogger, dineInFlagTester, featureTester, paymentConfig, navigator, trackingLinks, viewModel, router, basketCache, homeRouter, orderRouter));
  }
}
