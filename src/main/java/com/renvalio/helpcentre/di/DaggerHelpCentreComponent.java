/*
 * Builds the help-centre object graph on top of an AppComponent and fills the fields of
 * help-centre activities, fragments and one view. The nested builder must receive the AppComponent
 * before build, which creates a BotChatModule and calls the constructor. The constructor stores
 * both and runs initialize, which sets every Provider field, so injection only works after
 * construction finishes. Providers wrapped in DoubleCheck hand out one shared instance per
 * component, while the private factory methods build new objects on every call. Each public inject
 * method delegates to a private helper that sets fields through MembersInjector calls.
 */
package com.renvalio.helpcentre.di;

import android.app.Application;
import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature;
import com.renvalio.experiment.fullstack.HelpCentreFeature;
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.experiment.fullstack.OrdersChapiHelpFeature;
import com.renvalio.experiment.fullstack.OrdersTimeBandsPostAcceptFeature;
import com.renvalio.helpcentre.ZendeskInitializer;
import com.renvalio.helpcentre.ZendeskInitializer_Factory;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.analytics.ZopimAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.data.chatbot.BotChatRepository;
import com.renvalio.helpcentre.data.chatbot.source.remote.BotChatRemoteSource;
import com.renvalio.helpcentre.delegate.HelpCentreLoginActivityResultDelegate;
import com.renvalio.helpcentre.injector.GlobalHelpCentreConfiguration;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ArticleApiService;
import com.renvalio.helpcentre.network.BotApiHolder;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.repository.article.source.ArticleSource;
import com.renvalio.helpcentre.ui.article.ArticleSectionActivity;
import com.renvalio.helpcentre.ui.article.ArticleSectionActivity_MembersInjector;
import com.renvalio.helpcentre.ui.article.ArticleSectionFragment;
import com.renvalio.helpcentre.ui.article.ArticleSectionFragment_MembersInjector;
import com.renvalio.helpcentre.ui.article.ArticleViewerActivity;
import com.renvalio.helpcentre.ui.article.ArticleViewerFragment;
import com.renvalio.helpcentre.ui.article.ArticleViewerFragment_MembersInjector;
import com.renvalio.helpcentre.ui.bot.BotActivity;
import com.renvalio.helpcentre.ui.bot.BotChatFragment;
import com.renvalio.helpcentre.ui.bot.BotChatFragment_MembersInjector;
import com.renvalio.helpcentre.ui.bot.presenter.BotChatPresenter;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity_MembersInjector;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment_MembersInjector;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreBinderRegistrar;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver;
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactByChapiBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.WelcomeBlockBinder;
import com.renvalio.helpcentre.ui.livechat.ChatOfflineFragment;
import com.renvalio.helpcentre.ui.livechat.ChatOfflineFragment_MembersInjector;
import com.renvalio.helpcentre.ui.livechat.LiveChatActivity;
import com.renvalio.helpcentre.ui.livechat.LiveChatActivity_MembersInjector;
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment;
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment_MembersInjector;
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment;
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment_MembersInjector;
import com.renvalio.helpcentre.ui.order.chapi.FlowTypeBinder;
import com.renvalio.helpcentre.ui.orderdetails.DriverReassignTracker;
import com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment;
import com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment_MembersInjector;
import com.renvalio.helpcentre.ui.orderdetails.dialog.HelpOptionSelectorFragment;
import com.renvalio.helpcentre.ui.orderdetails.dialog.HelpOptionSelectorFragment_MembersInjector;
import com.renvalio.helpcentre.ui.userform.UserInfoFormActivity;
import com.renvalio.helpcentre.ui.userform.UserInfoFormFragment;
import com.renvalio.helpcentre.ui.userform.UserInfoFormFragment_MembersInjector;
import com.renvalio.helpcentre.util.MessageGenerator;
import com.renvalio.helpcentre.widget.OrderDetailsHelpCentreView;
import com.renvalio.helpcentre.widget.OrderDetailsHelpCentreView_MembersInjector;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;
import com.renvalio.mvp.PresenterManager;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.service.OOService;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;
import com.renvalio.ordersapi.service.OrderOrchestratorService;
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase;
import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.formatting.OrdersDateTimeResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.threeten.bp.Clock;

/**
 * Instances come only from the private constructor through Builder.build, so each build yields an
 * independent graph whose DoubleCheck singletons are not shared with any other build.
 */
public final class DaggerHelpCentreComponent implements HelpCentreComponent {
  /**
   * Used by the private factory methods and inject helpers, which call AppComponent accessors
   * directly at each use instead of going through a Provider field. Each result is null-checked,
   * and a null aborts with a NullPointerException carrying the shown message.
   */
  private final AppComponent appComponent;

  /**
   * Passed as the receiver to every BotChatModule factory call. It is created fresh in
   * Builder.build, so each component has its own module instance.
   */
  private final BotChatModule botChatModule;

  /**
   * The AppComponent-backed provider fields are thin adapters: each get() calls the matching
   * AppComponent accessor anew and null-checks it, caching nothing. They let module factories take
   * Provider arguments and put off those accessor calls until first use.
   */
  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<HelpCentreFeature> helpCentreFeatureProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<Environment> environmentProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<AuthStateProvider> authStateProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private Provider<TokenUserDetailsProvider> tokeUserDetailsProvider;

  private Provider<Application> applicationProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  /**
   * Unscoped, so each get() builds a new initializer from the application, feature and
   * coroutine-context providers. The configuration factory is its only consumer here.
   */
  private Provider<ZendeskInitializer> zendeskInitializerProvider;

  /**
   * Scoped with DoubleCheck: the first get() builds the configuration and every later get() in
   * this component returns that same object. Most inject helpers and factory methods read it, so
   * the first injection pays the construction cost.
   */
  private Provider<HelpCentreConfiguration> providesHelpCentreConfigurationProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<ZopimAnalytics> providesZopimAnalyticsProvider;

  private Provider<HelpCentreAnalytics> providesHelpCentreAnalyticsProvider;

  /**
   * The memory and network sources share the ArticleSource type. They are told apart only by which
   * field and factory feeds them into the repository.
   */
  private Provider<ArticleSource> providesArticleMemorySourceProvider;

  private Provider<OkHttpClient> baseOkHttpClientProvider;

  /**
   * Unscoped, but its only consumer here is the scoped network source, so it is requested when
   * that source is first built.
   */
  private Provider<ArticleApiService> providesArticleApiServiceProvider;

  private Provider<ArticleSource> providesArticleNetworkSourceProvider;

  private Provider<ArticleRepository> providesArticleRepositoryProvider;

  private Provider<Kirk> kirkProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<ConsumerHelpApiService> provideConsumerHelpApiServiceProvider;

  private Provider<AccountDispatcher> accountDispatcher$helpcentre_renvalioReleaseProvider;

  private Provider<PresenterManager> providesPresenterManagerProvider;

  /**
   * Private, so Builder is the only way to create one. The fields are assigned before initialize
   * runs, although initialize itself reads only its parameters.
   */
  private DaggerHelpCentreComponent(
      BotChatModule botChatModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.botChatModule = botChatModuleParam;
    // Must finish before any inject or factory method runs, since those read the Provider fields
    // it assigns; until then those fields are null.
    initialize(botChatModuleParam, appComponentParam);
  }

  /**
   * Entry point: callers set the AppComponent on the returned builder, then call build.
   */
  public static HelpCentreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new BotApiHolder on each call from the shared configuration and the AppComponent's
   * base OkHttp client. Only botChatRemoteSource calls it.
   */
  private BotApiHolder botApiHolder() {
    return BotChatModule_ProvidesBotApiHolderFactory.providesBotApiHolder(
        botChatModule,
        providesHelpCentreConfigurationProvider.get(),
        Preconditions.checkNotNull(
            appComponent.baseOkHttpClient(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new remote source per call around a new BotApiHolder, so no holder is shared between
   * bot chat injections.
   */
  private BotChatRemoteSource botChatRemoteSource() {
    return BotChatModule_ProvidesBotChatRemoteSourceFactory.providesBotChatRemoteSource(
        botChatModule, botApiHolder());
  }

  /**
   * Combines a new remote source with a new memory source from the module. Because neither is
   * cached, each presenter built by botChatPresenter gets its own repository and its own memory
   * source.
   */
  private BotChatRepository botChatRepository() {
    return BotChatModule_ProvidesBotChatRepositoryFactory.providesBotChatRepository(
        botChatModule,
        botChatRemoteSource(),
        BotChatModule_ProvidesBotChatMemorySourceFactory.providesBotChatMemorySource(botChatModule));
  }

  /**
   * Resolves Resources from the application through the module on each call. One
   * HelpCentreFragment injection reaches it five times: via the nugget resolver, the message
   * generator, contactBinder, contactByChapiBinder and the cancelled-texts use case.
   */
  private Resources resources() {
    return BotChatModule_ProvidesResourcesFactory.providesResources(
        botChatModule,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the whole bot chain on every call: holder, remote source, then repository with memory
   * source, then the presenter with configuration, resources and crash logger. Only
   * injectBotChatFragment calls it, so each BotChatFragment gets a fresh presenter.
   */
  private BotChatPresenter botChatPresenter() {
    return BotChatModule_ProvidesBotChatPresenterFactory.providesBotChatPresenter(
        botChatModule,
        providesHelpCentreConfigurationProvider.get(),
        resources(),
        botChatRepository(),
        Preconditions.checkNotNull(
            appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assignment order matters, because each create call receives the current value of every
   * Provider field passed to it. A field passed before it is assigned would hand the factory null.
   * For example, the initializer provider needs the application, feature and coroutine-context
   * providers above it, and the configuration needs that initializer.
   */
  private void initialize(final BotChatModule botChatModuleParam, final AppComponent appComponentParam) {
    // Each anonymous provider runs its AppComponent call at get() time and repeats it on every
    // get(). Whether the value is shared therefore depends on AppComponent, not on this component.
    this.featureFlagManagerProvider =
        new Provider<FeatureFlagManager>() {
          @Override
          public FeatureFlagManager get() {
            return Preconditions.checkNotNull(
                appComponentParam.featureFlagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.helpCentreFeatureProvider =
        new Provider<HelpCentreFeature>() {
          @Override
          public HelpCentreFeature get() {
            return Preconditions.checkNotNull(
                appComponentParam.helpCentreFeature(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.countryCodeProvider =
        new Provider<CountryCode>() {
          @Override
          public CountryCode get() {
            return Preconditions.checkNotNull(
                appComponentParam.countryCode(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.environmentProvider =
        new Provider<Environment>() {
          @Override
          public Environment get() {
            return Preconditions.checkNotNull(
                appComponentParam.environment(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.connectivityCheckerProvider =
        new Provider<ConnectivityChecker>() {
          @Override
          public ConnectivityChecker get() {
            return Preconditions.checkNotNull(
                appComponentParam.connectivityChecker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.networkConfigurationProvider =
        new Provider<NetworkConfiguration>() {
          @Override
          public NetworkConfiguration get() {
            return Preconditions.checkNotNull(
                appComponentParam.networkConfiguration(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.authStateProvider =
        new Provider<AuthStateProvider>() {
          @Override
          public AuthStateProvider get() {
            return Preconditions.checkNotNull(
                appComponentParam.authStateProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.renvaLioPreferencesProvider =
        new Provider<RenvaLioPreferences>() {
          @Override
          public RenvaLioPreferences get() {
            return Preconditions.checkNotNull(
                appComponentParam.renvaLioPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.tokeUserDetailsProvider =
        new Provider<TokenUserDetailsProvider>() {
          @Override
          public TokenUserDetailsProvider get() {
            return Preconditions.checkNotNull(
                appComponentParam.tokeUserDetailsProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationProvider =
        new Provider<Application>() {
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponentParam.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.coroutineContextsProvider =
        new Provider<CoroutineContexts>() {
          @Override
          public CoroutineContexts get() {
            return Preconditions.checkNotNull(
                appComponentParam.coroutineContexts(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so every get() creates a new initializer. It is reached only
    // through the configuration factory below.
    this.zendeskInitializerProvider =
        ZendeskInitializer_Factory.create(
            applicationProvider, helpCentreFeatureProvider, coroutineContextsProvider);
    // The ten providers are passed unresolved, so none of their AppComponent accessors run until
    // the first configuration get(). DoubleCheck then caches the result, and its synchronized
    // double check makes concurrent first calls still produce one instance.
    this.providesHelpCentreConfigurationProvider =
        DoubleCheck.provider(
            HelpCentreApiModule_ProvidesHelpCentreConfigurationFactory.create(
                featureFlagManagerProvider,
                helpCentreFeatureProvider,
                countryCodeProvider,
                environmentProvider,
                connectivityCheckerProvider,
                networkConfigurationProvider,
                authStateProvider,
                renvaLioPreferencesProvider,
                tokeUserDetailsProvider,
                zendeskInitializerProvider));
    // Assigned here because its only consumer is the analytics provider a few steps below.
    this.eventLoggerProvider =
        new Provider<EventLogger>() {
          @Override
          public EventLogger get() {
            return Preconditions.checkNotNull(
                appComponentParam.eventLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Scoped and takes no dependencies. It must be assigned before the analytics provider, its
    // only consumer here.
    this.providesZopimAnalyticsProvider =
        DoubleCheck.provider(HelpCentreApiModule_ProvidesZopimAnalyticsFactory.create());
    // Scoped analytics built from the event logger and the provider just above. Every inject
    // helper, login delegate, flow binder and deferred action handler in this component shares it.
    this.providesHelpCentreAnalyticsProvider =
        DoubleCheck.provider(
            HelpCentreApiModule_ProvidesHelpCentreAnalyticsFactory.create(
                eventLoggerProvider, providesZopimAnalyticsProvider));
    // Scoped, so the article repository below, its only holder, keeps this single memory source
    // for the component's lifetime.
    this.providesArticleMemorySourceProvider =
        DoubleCheck.provider(HelpCentreModule_ProvidesArticleMemorySourceFactory.create());
    // Assigned just before the article API service that needs it. botApiHolder reads the client
    // straight from AppComponent instead of using this field.
    this.baseOkHttpClientProvider =
        new Provider<OkHttpClient>() {
          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                appComponentParam.baseOkHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Depends on the configuration provider, which is why the configuration is assigned earlier in
    // this method.
    this.providesArticleApiServiceProvider =
        HelpCentreModule_ProvidesArticleApiServiceFactory.create(
            baseOkHttpClientProvider, providesHelpCentreConfigurationProvider);
    // Scoped network source. Caching it also means the unscoped API service above is built only
    // once through this path.
    this.providesArticleNetworkSourceProvider =
        DoubleCheck.provider(
            HelpCentreModule_ProvidesArticleNetworkSourceFactory.create(
                providesArticleApiServiceProvider, providesHelpCentreConfigurationProvider));
    // Scoped repository combining the two scoped sources. The same instance reaches
    // HelpCentreFragment, ArticleViewerFragment, ArticleSectionActivity, ArticleSectionFragment
    // and every nugget resolver built here.
    this.providesArticleRepositoryProvider =
        DoubleCheck.provider(
            HelpCentreModule_ProvidesArticleRepositoryFactory.create(
                providesArticleMemorySourceProvider, providesArticleNetworkSourceProvider));
    // Kirk and crash logger providers are assigned ahead of the consumer help service, their only
    // consumer among this method's factories.
    this.kirkProvider =
        new Provider<Kirk>() {
          @Override
          public Kirk get() {
            return Preconditions.checkNotNull(
                appComponentParam.kirk(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.crashLoggerProvider =
        new Provider<CrashLogger>() {
          @Override
          public CrashLogger get() {
            return Preconditions.checkNotNull(
                appComponentParam.crashLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Scoped service with nine inputs, including the configuration and analytics singletons.
    // Fragments and every deferred action handler built here receive this one instance.
    this.provideConsumerHelpApiServiceProvider =
        DoubleCheck.provider(
            HelpCentreModule_ProvideConsumerHelpApiServiceFactory.create(
                countryCodeProvider,
                renvaLioPreferencesProvider,
                networkConfigurationProvider,
                kirkProvider,
                providesHelpCentreConfigurationProvider,
                baseOkHttpClientProvider,
                crashLoggerProvider,
                providesHelpCentreAnalyticsProvider,
                coroutineContextsProvider));
    // Scoped account dispatcher built only from the auth state provider. The helpers for
    // HelpCentreFragment, both consumer-help flow fragments and the personalised help fragment
    // share it.
    this.accountDispatcher$helpcentre_renvalioReleaseProvider =
        DoubleCheck.provider(
            HelpCentreModule_AccountDispatcher$helpcentre_renvalioReleaseFactory.create(
                authStateProvider));
    // Scoped PresenterManager with no dependencies. Only BotChatFragment receives it, and it is
    // the object bot fragments share while their presenters are rebuilt per injection.
    this.providesPresenterManagerProvider =
        DoubleCheck.provider(HelpCentreApiModule_ProvidesPresenterManagerFactory.create());
  }

  /**
   * No-op: nothing is injected into this target, so calling it changes nothing.
   */
  @Override
  public void inject(GlobalHelpCentreConfiguration target) {}

  @Override
  public void inject(HelpCentreActivity target) {
    injectHelpCentreActivity(target);
  }

  /**
   * Sets the configuration, then analytics, both from scoped providers, so activities injected by
   * one component share them. The public inject ignores the returned instance.
   */
  private HelpCentreActivity injectHelpCentreActivity(HelpCentreActivity instance) {
    HelpCentreActivity_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    HelpCentreActivity_MembersInjector.injectMHelpCentreAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    return instance;
  }

  /**
   * Returns the WelcomeBlockBinder built from the configuration singleton. It is the first of the
   * binders passed to helpCentreBinderRegistrar.
   */
  private WelcomeBlockBinder searchHelpTopicBinder() {
    return HelpCentreModule_ProvideSearchHelpTopicBinderFactory.provideSearchHelpTopicBinder(
        providesHelpCentreConfigurationProvider.get());
  }

  /**
   * Creates a new FlowTypeBinder per call, pairing the shared analytics with a new Clock from
   * clock(). Both consumer-help flow fragments call it.
   */
  private FlowTypeBinder flowTypeBinder() {
    return HelpCentreModule_ProvidesFlowTypeBinder$helpcentre_renvalioReleaseFactory
        .providesFlowTypeBinder$helpcentre_renvalioRelease(
            providesHelpCentreAnalyticsProvider.get(), clock());
  }

  /**
   * Derives a Clock from the configuration on every call, so callers never share a Clock object.
   * One HelpCentreFragment injection builds two: one injected directly and one inside the resolver
   * of orderDueTimeBandHelper.
   */
  private Clock clock() {
    return HelpCentreModule_ProvidesClock$helpcentre_renvalioReleaseFactory
        .providesClock$helpcentre_renvalioRelease(providesHelpCentreConfigurationProvider.get());
  }

  /**
   * Constructed directly rather than through a module, holding only the shared analytics. Each
   * injection gets its own delegate.
   */
  private HelpCentreLoginActivityResultDelegate loginActivityResultDelegate() {
    return new HelpCentreLoginActivityResultDelegate(providesHelpCentreAnalyticsProvider.get());
  }

  /**
   * Creates a new feature object per call from the experiment manager and feature flag manager.
   * Unlike the time-band features and OrdersChapiHelpFeature, it takes no country code.
   */
  private OrdersCancelledSubStatusFeature ordersCancelledSubStatusFeature() {
    return new OrdersCancelledSubStatusFeature(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs resources with the event logger. A new one is built for each HelpCentreFragment, its
   * only caller.
   */
  private GetCancelledTextsUseCase getCancelledTextsUseCase() {
    return new GetCancelledTextsUseCase(
        resources(),
        Preconditions.checkNotNull(
            appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(HelpCentreFragment target) {
    injectHelpCentreFragment(target);
  }

  /**
   * Fields are set in a fixed sequence. Since singletons are created on first get(), the first
   * HelpCentreFragment injection may be what builds the configuration, analytics, article
   * repository and consumer help service. Two fragments share those singletons but not their
   * resolvers, binders, orders repository, clocks or timers, which every helper here builds fresh.
   */
  private HelpCentreFragment injectHelpCentreFragment(HelpCentreFragment instance) {
    HelpCentreFragment_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    HelpCentreFragment_MembersInjector.injectMAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    HelpCentreFragment_MembersInjector.injectMHelpCentreNuggetResolver(
        instance, helpCentreNuggetResolver());
    HelpCentreFragment_MembersInjector.injectMMessageGenerator(instance, messageGenerator());
    HelpCentreFragment_MembersInjector.injectMArticleRepository(
        instance, providesArticleRepositoryProvider.get());
    // Read straight from AppComponent at injection time. A null here or from any later direct
    // accessor throws after earlier fields were already set, leaving the fragment partly injected.
    HelpCentreFragment_MembersInjector.injectMCrashLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    HelpCentreFragment_MembersInjector.injectMHelpCentreBinderRegistrar(
        instance, helpCentreBinderRegistrar());
    HelpCentreFragment_MembersInjector.injectMOrdersRepository(instance, ordersRepository());
    HelpCentreFragment_MembersInjector.injectMClock(instance, clock());
    // A new timer comes from the module on every injection; that module method takes no arguments.
    HelpCentreFragment_MembersInjector.injectMTimer(
        instance, HelpCentreModule_ProvidesTimerFactory.providesTimer());
    HelpCentreFragment_MembersInjector.injectMPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    HelpCentreFragment_MembersInjector.injectMHelpChatRoutingDeliveryTypeFeature(
        instance,
        Preconditions.checkNotNull(
            appComponent.helpChatRoutingDeliveryTypeFeature(),
            "Cannot return null from a non-@Nullable component method"));
    HelpCentreFragment_MembersInjector.injectMDeferredActionHandler(
        instance, deferredActionHandler());
    HelpCentreFragment_MembersInjector.injectMConsumerHelpApiService(
        instance, provideConsumerHelpApiServiceProvider.get());
    HelpCentreFragment_MembersInjector.injectMEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    HelpCentreFragment_MembersInjector.injectMAccountDispatcher(
        instance, accountDispatcher$helpcentre_renvalioReleaseProvider.get());
    // The login delegate and the three order-related helpers below each build new objects,
    // including the second Clock via orderDueTimeBandHelper.
    HelpCentreFragment_MembersInjector.injectMLoginActivityDelegate(
        instance, loginActivityResultDelegate());
    HelpCentreFragment_MembersInjector.injectMOrderDueTimeBandHelper(
        instance, orderDueTimeBandHelper());
    HelpCentreFragment_MembersInjector.injectMOrdersCancelledFeature(
        instance, ordersCancelledSubStatusFeature());
    HelpCentreFragment_MembersInjector.injectMGetCancelledTextsUseCase(
        instance, getCancelledTextsUseCase());
    return instance;
  }

  /**
   * Wraps resources in a new MessageGenerator. HelpCentreFragment and ArticleViewerFragment each
   * get their own.
   */
  private MessageGenerator messageGenerator() {
    return new MessageGenerator(resources());
  }

  /**
   * Combines the configuration and article repository singletons with freshly resolved resources.
   * Resolvers in different fragments are separate objects but use the same repository object.
   */
  private HelpCentreNuggetResolver helpCentreNuggetResolver() {
    return HelpCentreModule_ProvidesHelpCentreNuggetResolverFactory
        .providesHelpCentreNuggetResolver(
            providesHelpCentreConfigurationProvider.get(),
            resources(),
            providesArticleRepositoryProvider.get());
  }

  /**
   * Passes eleven binders to the module. Three are built from configuration or resources (the
   * WelcomeBlockBinder, contactBinder and contactByChapiBinder), and eight come from no-argument
   * factories. It runs on every HelpCentreFragment and ArticleSectionFragment injection.
   */
  private HelpCentreBinderRegistrar helpCentreBinderRegistrar() {
    return HelpCentreModule_ProvideHelpCentreBinderRegistrarFactory
        .provideHelpCentreBinderRegistrar(
            searchHelpTopicBinder(),
            HelpCentreModule_ProvideFeaturedArticlesBinderFactory.provideFeaturedArticlesBinder(),
            HelpCentreModule_ProvideArticleSectionBinderFactory.provideArticleSectionBinder(),
            HelpCentreModule_ProvideArticleBinderFactory.provideArticleBinder(),
            contactBinder(),
            contactByChapiBinder(),
            HelpCentreModule_ProvideHeaderBinderFactory.provideHeaderBinder(),
            HelpCentreModule_ProvidePersonalisedHelpBinderFactory.providePersonalisedHelpBinder(),
            HelpCentreModule_ProvidePersonalisedHelpButtonsBinderFactory
                .providePersonalisedHelpButtonsBinder(),
            HelpCentreModule_ProvidePersonalisedHelpNoOrderBinderFactory
                .providePersonalisedHelpNoOrderBinder(),
            HelpCentreModule_ProvidePersonalisedHelpLoginBinderFactory
                .providePersonalisedHelpLoginBinder());
  }

  /**
   * Builds an unscoped orders repository per call from a new OOService, a network executor from
   * the module and four AppComponent values. Only HelpCentreFragment uses it, so each such
   * fragment has its own repository.
   */
  private OrdersRepository ordersRepository() {
    return OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory
        .provideOrdersRepository$orders_api_renvalioRelease(
            ooService(),
            OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory
                .provideNetworkExecutor$orders_api_renvalioRelease(),
            Preconditions.checkNotNull(
                appComponent.connectivityChecker(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authStateProvider(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines orderOrchestratorService and orderOrchestratorKongService with
   * ordersKongMigrationFeature from AppComponent. Both services are built from the same retrofit
   * accessor.
   */
  private OOService ooService() {
    return new OOService(
        orderOrchestratorService(),
        orderOrchestratorKongService(),
        Preconditions.checkNotNull(
            appComponent.ordersKongMigrationFeature(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates the service from AppComponent's retrofit instance on each call.
   */
  private OrderOrchestratorService orderOrchestratorService() {
    return OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory
        .provideOrderOrchestratorService$orders_api_renvalioRelease(
            Preconditions.checkNotNull(
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built like orderOrchestratorService but also takes the network configuration.
   */
  private OrderOrchestratorKongService orderOrchestratorKongService() {
    return OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory
        .provideOrderOrchestratorKongService$orders_api_renvalioRelease(
            Preconditions.checkNotNull(
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.networkConfiguration(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the same inputs as contactBinder: the configuration singleton and freshly resolved
   * resources.
   */
  private ContactByChapiBinder contactByChapiBinder() {
    return HelpCentreModule_ProvideContactByChapiBinderFactory.provideContactByChapiBinder(
        providesHelpCentreConfigurationProvider.get(), resources());
  }

  /**
   * Creates a new handler per call. Only kirk is read directly from AppComponent; the other three
   * inputs are this component's singletons, so handlers in different fragments are distinct
   * objects sharing those dependencies.
   */
  private DeferredActionHandler deferredActionHandler() {
    return HelpCentreModule_ProvideDeferredActionHandlerFactory.provideDeferredActionHandler(
        providesHelpCentreConfigurationProvider.get(),
        Preconditions.checkNotNull(
            appComponent.kirk(), "Cannot return null from a non-@Nullable component method"),
        provideConsumerHelpApiServiceProvider.get(),
        providesHelpCentreAnalyticsProvider.get());
  }

  private ContactBinder contactBinder() {
    return HelpCentreModule_ProvideContactBinderFactory.provideContactBinder(
        providesHelpCentreConfigurationProvider.get(), resources());
  }

  /**
   * Needs the experiment manager, feature flag manager and country code. It is built per call and
   * consumed only by orderDueTimeBandHelper.
   */
  private CheckoutDeliveryTimeBandsFeature checkoutDeliveryTimeBandsFeature() {
    return new CheckoutDeliveryTimeBandsFeature(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a fresh Clock from clock(), so each resolver has its own Clock.
   */
  private OrdersDateTimeResolver ordersDateTimeResolver() {
    return new OrdersDateTimeResolver(clock());
  }

  /**
   * Takes the same three inputs as checkoutDeliveryTimeBandsFeature and is also consumed only by
   * orderDueTimeBandHelper.
   */
  private OrdersTimeBandsPostAcceptFeature ordersTimeBandsPostAcceptFeature() {
    return new OrdersTimeBandsPostAcceptFeature(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles the resolver and both time-band features. One call builds five objects here: the
   * Clock, the resolver, two features and the helper itself.
   */
  private OrderDueTimeBandHelper orderDueTimeBandHelper() {
    return new OrderDueTimeBandHelper(
        ordersDateTimeResolver(),
        ordersTimeBandsPostAcceptFeature(),
        checkoutDeliveryTimeBandsFeature());
  }

  @Override
  public void inject(ConsumerHelpApiFlowFragment target) {
    injectConsumerHelpApiFlowFragment(target);
  }

  /**
   * Sets eight fields. The deferred action handler, flow binder and login delegate are new for
   * this fragment; the rest are shared singletons or AppComponent values.
   */
  private ConsumerHelpApiFlowFragment injectConsumerHelpApiFlowFragment(
      ConsumerHelpApiFlowFragment instance) {
    ConsumerHelpApiFlowFragment_MembersInjector.injectMDeferredActionHandler(
        instance, deferredActionHandler());
    ConsumerHelpApiFlowFragment_MembersInjector.injectMFlowTypeBinder(instance, flowTypeBinder());
    ConsumerHelpApiFlowFragment_MembersInjector.injectMConsumerHelpApiService(
        instance, provideConsumerHelpApiServiceProvider.get());
    ConsumerHelpApiFlowFragment_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    ConsumerHelpApiFlowFragment_MembersInjector.injectMKirk(
        instance,
        Preconditions.checkNotNull(
            appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
    ConsumerHelpApiFlowFragment_MembersInjector.injectMHelpCentreAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    ConsumerHelpApiFlowFragment_MembersInjector.injectMAccountDispatcher(
        instance, accountDispatcher$helpcentre_renvalioReleaseProvider.get());
    ConsumerHelpApiFlowFragment_MembersInjector.injectMLoginActivityDelegate(
        instance, loginActivityResultDelegate());
    return instance;
  }

  @Override
  public void inject(ConsumerHelpApiFlowDialogFragment target) {
    injectConsumerHelpApiFlowDialogFragment(target);
  }

  /**
   * Sets five fields. Unlike ConsumerHelpApiFlowFragment, the dialog gets no deferred action
   * handler, consumer help service or kirk.
   */
  private ConsumerHelpApiFlowDialogFragment injectConsumerHelpApiFlowDialogFragment(
      ConsumerHelpApiFlowDialogFragment instance) {
    ConsumerHelpApiFlowDialogFragment_MembersInjector.injectMFlowTypeBinder(
        instance, flowTypeBinder());
    ConsumerHelpApiFlowDialogFragment_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    ConsumerHelpApiFlowDialogFragment_MembersInjector.injectMHelpCentreAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    ConsumerHelpApiFlowDialogFragment_MembersInjector.injectMAccountDispatcher(
        instance, accountDispatcher$helpcentre_renvalioReleaseProvider.get());
    ConsumerHelpApiFlowDialogFragment_MembersInjector.injectMLoginActivityDelegate(
        instance, loginActivityResultDelegate());
    return instance;
  }

  @Override
  public void inject(OrderDetailsPersonalisedHelpFragment target) {
    injectOrderDetailsPersonalisedHelpFragment(target);
  }

  /**
   * driverReassignTracker and ordersChapiHelpFeature are built fresh per injection. The other five
   * values are shared singletons or freshly built helpers around them.
   */
  private OrderDetailsPersonalisedHelpFragment injectOrderDetailsPersonalisedHelpFragment(
      OrderDetailsPersonalisedHelpFragment instance) {
    OrderDetailsPersonalisedHelpFragment_MembersInjector.injectDeferredActionHandler(
        instance, deferredActionHandler());
    OrderDetailsPersonalisedHelpFragment_MembersInjector.injectConsumerHelpApiService(
        instance, provideConsumerHelpApiServiceProvider.get());
    OrderDetailsPersonalisedHelpFragment_MembersInjector.injectHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    OrderDetailsPersonalisedHelpFragment_MembersInjector.injectAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    OrderDetailsPersonalisedHelpFragment_MembersInjector.injectAccountDispatcher(
        instance, accountDispatcher$helpcentre_renvalioReleaseProvider.get());
    OrderDetailsPersonalisedHelpFragment_MembersInjector.injectDriverReassignTracker(
        instance, driverReassignTracker());
    OrderDetailsPersonalisedHelpFragment_MembersInjector.injectOrdersChapiHelpFeature(
        instance, ordersChapiHelpFeature());
    return instance;
  }

  /**
   * Holds only the event logger read from AppComponent at call time.
   */
  private DriverReassignTracker driverReassignTracker() {
    return new DriverReassignTracker(
        Preconditions.checkNotNull(
            appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same three AppComponent inputs as the time-band features, built anew for each
   * personalised help fragment.
   */
  private OrdersChapiHelpFeature ordersChapiHelpFeature() {
    return new OrdersChapiHelpFeature(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ArticleViewerFragment target) {
    injectArticleViewerFragment(target);
  }

  /**
   * Sets seven fields. Only the message generator is new; the rest are singletons or AppComponent
   * values read at injection time.
   */
  private ArticleViewerFragment injectArticleViewerFragment(ArticleViewerFragment instance) {
    ArticleViewerFragment_MembersInjector.injectHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    ArticleViewerFragment_MembersInjector.injectMAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    ArticleViewerFragment_MembersInjector.injectArticleRepository(
        instance, providesArticleRepositoryProvider.get());
    ArticleViewerFragment_MembersInjector.injectCrashLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    ArticleViewerFragment_MembersInjector.injectMessageGenerator(instance, messageGenerator());
    ArticleViewerFragment_MembersInjector.injectConsumerHelpApiService(
        instance, provideConsumerHelpApiServiceProvider.get());
    ArticleViewerFragment_MembersInjector.injectKirk(
        instance,
        Preconditions.checkNotNull(
            appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No-op: this activity has no fields to inject.
   */
  @Override
  public void inject(ArticleViewerActivity target) {}

  /**
   * No-op, like the article viewer activity; the bot fragment is injected separately.
   */
  @Override
  public void inject(BotActivity target) {}

  @Override
  public void inject(ArticleSectionActivity target) {
    injectArticleSectionActivity(target);
  }

  /**
   * Injects only the shared article repository and configuration.
   */
  private ArticleSectionActivity injectArticleSectionActivity(ArticleSectionActivity instance) {
    ArticleSectionActivity_MembersInjector.injectMArticleRepository(
        instance, providesArticleRepositoryProvider.get());
    ArticleSectionActivity_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    return instance;
  }

  @Override
  public void inject(ArticleSectionFragment target) {
    injectArticleSectionFragment(target);
  }

  /**
   * Sets eight fields. The nugget resolver, deferred action handler and binder registrar are built
   * new, so this fragment shares the article repository with HelpCentreFragment but not its
   * registrar.
   */
  private ArticleSectionFragment injectArticleSectionFragment(ArticleSectionFragment instance) {
    ArticleSectionFragment_MembersInjector.injectHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    ArticleSectionFragment_MembersInjector.injectAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    ArticleSectionFragment_MembersInjector.injectArticleRepository(
        instance, providesArticleRepositoryProvider.get());
    ArticleSectionFragment_MembersInjector.injectHelpCentreNuggetResolver(
        instance, helpCentreNuggetResolver());
    ArticleSectionFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    ArticleSectionFragment_MembersInjector.injectDeferredActionHandler(
        instance, deferredActionHandler());
    ArticleSectionFragment_MembersInjector.injectHelpCentreBinderRegistrar(
        instance, helpCentreBinderRegistrar());
    ArticleSectionFragment_MembersInjector.injectEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LiveChatActivity target) {
    injectLiveChatActivity(target);
  }

  /**
   * Reads the help centre feature directly from AppComponent rather than through
   * helpCentreFeatureProvider, though both call the same accessor.
   */
  private LiveChatActivity injectLiveChatActivity(LiveChatActivity instance) {
    LiveChatActivity_MembersInjector.injectMHelpCentreFeature(
        instance,
        Preconditions.checkNotNull(
            appComponent.helpCentreFeature(),
            "Cannot return null from a non-@Nullable component method"));
    LiveChatActivity_MembersInjector.injectMKirk(
        instance,
        Preconditions.checkNotNull(
            appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
    LiveChatActivity_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    return instance;
  }

  @Override
  public void inject(ChatOfflineFragment target) {
    injectChatOfflineFragment(target);
  }

  /**
   * Injects only the two component singletons, configuration and analytics.
   */
  private ChatOfflineFragment injectChatOfflineFragment(ChatOfflineFragment instance) {
    ChatOfflineFragment_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    ChatOfflineFragment_MembersInjector.injectMHelpCentreAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    return instance;
  }

  @Override
  public void inject(BotChatFragment target) {
    injectBotChatFragment(target);
  }

  /**
   * No-op: the user info form's dependencies go to UserInfoFormFragment instead.
   */
  @Override
  public void inject(UserInfoFormActivity target) {}

  @Override
  public void inject(UserInfoFormFragment target) {
    injectUserInfoFormFragment(target);
  }

  /**
   * The time provider comes from a no-argument module method on every injection, and kirk and the
   * event logger are read from AppComponent at that moment.
   */
  private UserInfoFormFragment injectUserInfoFormFragment(UserInfoFormFragment instance) {
    UserInfoFormFragment_MembersInjector.injectHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    UserInfoFormFragment_MembersInjector.injectAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    UserInfoFormFragment_MembersInjector.injectMKirk(
        instance,
        Preconditions.checkNotNull(
            appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
    UserInfoFormFragment_MembersInjector.injectMTimeProvider(
        instance, HelpCentreModule_ProvideTimeProviderFactory.provideTimeProvider());
    UserInfoFormFragment_MembersInjector.injectMEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is built fresh here while the PresenterManager, configuration and analytics are
   * component singletons, so two bot fragments share the manager but not their presenters.
   */
  private BotChatFragment injectBotChatFragment(BotChatFragment instance) {
    BotChatFragment_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    BotChatFragment_MembersInjector.injectMAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    BotChatFragment_MembersInjector.injectMKirk(
        instance,
        Preconditions.checkNotNull(
            appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
    BotChatFragment_MembersInjector.injectMBotChatPresenter(instance, botChatPresenter());
    BotChatFragment_MembersInjector.injectMSupportPresenterManager(
        instance, providesPresenterManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(HelpOptionSelectorFragment target) {
    injectHelpOptionSelectorFragment(target);
  }

  /**
   * Both feature objects come straight from AppComponent; only the configuration comes from this
   * component.
   */
  private HelpOptionSelectorFragment injectHelpOptionSelectorFragment(
      HelpOptionSelectorFragment instance) {
    HelpOptionSelectorFragment_MembersInjector.injectCallRestaurantFeature(
        instance,
        Preconditions.checkNotNull(
            appComponent.callRestaurantButtonOrderDetailsFeature(),
            "Cannot return null from a non-@Nullable component method"));
    HelpOptionSelectorFragment_MembersInjector.injectFeatureFlagManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
    HelpOptionSelectorFragment_MembersInjector.injectHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    return instance;
  }

  @Override
  public void inject(OrderDetailsHelpCentreView target) {
    injectOrderDetailsHelpCentreView(target);
  }

  /**
   * Analytics is set before the configuration; both are the component singletons.
   */
  private OrderDetailsHelpCentreView injectOrderDetailsHelpCentreView(
      OrderDetailsHelpCentreView instance) {
    OrderDetailsHelpCentreView_MembersInjector.injectMAnalytics(
        instance, providesHelpCentreAnalyticsProvider.get());
    OrderDetailsHelpCentreView_MembersInjector.injectMHelpCentreConfiguration(
        instance, providesHelpCentreConfigurationProvider.get());
    return instance;
  }

  /**
   * Collects the only required input; BotChatModule takes no arguments and is created inside
   * build.
   */
  private static final class Builder implements HelpCentreComponent.Builder {
    private AppComponent appComponent;

    @Override
    public HelpCentreComponent.Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, so a null AppComponent fails here rather
      // than at the first injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HelpCentreComponent build() {
      // Fails with IllegalStateException if appComponent was never set, before any module or
      // component is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new module and component, so calling build twice yields two graphs with
      // separate singletons.
      return new DaggerHelpCentreComponent(new BotChatModule(), appComponent);
    }
  }
}
