/*
 * Wires the deep-link feature's object graph on top of an AppComponent and exposes only a
 * DeepLinkViewModel.Factory. Each private method builds one dependency: shared services come from
 * the AppComponent, and dispatchers with no dependencies are created directly. deepLinkController
 * then composes them all. Nothing is cached, so every deepLinkViewModelFactory call rebuilds the
 * controller, the orders repository, the services and the dispatchers. Instances come only from
 * the Builder, which requires both an AppComponent and an Activity.
 */
package com.renvalio.links.di;

import android.app.Activity;

import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.FeedbackDispatcher;
import com.renvalio.dispatcher.GlobalRestaurantDispatcher;
import com.renvalio.dispatcher.HelpDispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.InfoScreensDispatcher;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.NotificationPreferencesDispatcher;
import com.renvalio.dispatcher.OfferListDispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.dispatcher.ReorderDispatcher;
import com.renvalio.dispatcher.RestaurantInfoDispatcher;
import com.renvalio.dispatcher.ReviewsDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.experiment.fullstack.GlobalReorderFeature;
import com.renvalio.links.api.DeepLinkController;
import com.renvalio.links.api.DeepLinkViewModel;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.service.OOService;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;
import com.renvalio.ordersapi.service.OrderOrchestratorService;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerDeepLinkComponent implements DeepLinkComponent {
  private final AppComponent appComponent;

  /**
   * Private so that construction always goes through the Builder's checks.
   */
  private DaggerDeepLinkComponent(
      AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;

  }

  /**
   * Each AppComponent lookup is wrapped in checkNotNull. If the AppComponent returns null, that
   * call throws a NullPointerException carrying the given message.
   */
  private OrderOrchestratorService orderOrchestratorService() {
    return OrdersApiModule_ProvideOrderOrchestratorService$links_renvalioReleaseFactory.provideOrderOrchestratorService$links_renvalioRelease(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderOrchestratorKongService orderOrchestratorKongService() {
    return OrdersApiModule_ProvideOrderOrchestratorKongService$links_renvalioReleaseFactory.provideOrderOrchestratorKongService$links_renvalioRelease(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both orders services are built first and passed, together with the Kong migration feature, to
   * OOService, which the repository below uses.
   */
  private OOService ooService() {
    return new OOService(orderOrchestratorService(), orderOrchestratorKongService(), Preconditions.checkNotNull(appComponent.ordersKongMigrationFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes a network executor from OrdersApiModule, plus the connectivity checker, auth state,
   * crash logger and country code from the AppComponent.
   */
  private OrdersRepository ordersRepository() {
    return OrdersApiModule_ProvideOrdersRepository$links_renvalioReleaseFactory.provideOrdersRepository$links_renvalioRelease(ooService(), OrdersApiModule_ProvideNetworkExecutor$links_renvalioReleaseFactory.provideNetworkExecutor$links_renvalioRelease(), Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  private GlobalReorderFeature globalReorderFeature() {
    return new GlobalReorderFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReorderDispatcher reorderDispatcher() {
    return new ReorderDispatcher(globalReorderFeature());
  }

  /**
   * The menu, restaurant info and reviews dispatchers are created fresh and combined under the
   * global menu feature.
   */
  private GlobalRestaurantDispatcher globalRestaurantDispatcher() {
    return new GlobalRestaurantDispatcher(new MenuDispatcher(), new RestaurantInfoDispatcher(), new ReviewsDispatcher(), Preconditions.checkNotNull(appComponent.globalMenuFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  private AccountDispatcher accountDispatcher() {
    return new AccountDispatcher(Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The argument order must match LinksModule.provideDeepLinksController: country code first, then
   * the dispatchers and the orders repository in that factory's declared order.
   */
  private DeepLinkController deepLinkController() {
    return LinksModule_ProvideDeepLinksControllerFactory.provideDeepLinksController(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), new SerpDispatcher(), reorderDispatcher(), new HomeDispatcher(), new OrdersDispatcher(), ordersRepository(), globalRestaurantDispatcher(), accountDispatcher(), new InfoScreensDispatcher(), new NotificationPreferencesDispatcher(), new FeedbackDispatcher(), new HelpDispatcher(), new OfferListDispatcher());
  }

  /**
   * Each call builds a whole new controller graph. Callers that need one shared factory must keep
   * the returned instance.
   */
  @Override
  public DeepLinkViewModel.Factory deepLinkViewModelFactory() {
    return LinksModule_ProvideDeepLinkViewModelProviderFactory.provideDeepLinkViewModelProvider(deepLinkController());
  }

  public static DeepLinkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements DeepLinkComponent.Builder {
    private AppComponent appComponent;

    private Activity activity;

    @Override
    public DeepLinkComponent build() {
      // build throws an IllegalStateException if either appComponent or activity was not set
      // beforehand.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new DaggerDeepLinkComponent(appComponent, activity);
    }

    @Override
    public DeepLinkComponent.Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException at set time, before build is ever
      // reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeepLinkComponent.Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }
}
