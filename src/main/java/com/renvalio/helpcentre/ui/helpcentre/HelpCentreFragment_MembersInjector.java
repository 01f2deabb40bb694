/*
 * Fills the dependency fields of a HelpCentreFragment through Dagger's MembersInjector contract.
 * The constructor, or the static create factory, stores one javax.inject.Provider per dependency,
 * and nothing is resolved at that point. injectMembers later calls get() on each provider in a
 * fixed order and passes each result to a matching public static inject method, which writes one
 * field on the fragment. Those static methods can also be called on their own to set a single
 * field. The injector changes no state of its own after construction, so one instance can inject
 * many fragments.
 */
package com.renvalio.helpcentre.ui.helpcentre;

import com.renvalio.analytics.EventLogger;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.experiment.fullstack.HelpChatRoutingDeliveryTypeFeature;
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.delegate.HelpCentreLoginActivityResultDelegate;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreBinderRegistrar;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver;
import com.renvalio.helpcentre.util.MessageGenerator;
import com.renvalio.logging.CrashLogger;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase;
import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper;
import com.renvalio.utilities.time.Timer;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Holds twenty providers, one for each fragment field this class writes; the field list, the
 * constructor, create, injectMembers and the static inject methods must all change together when a
 * dependency is added or removed.
 */
public final class HelpCentreFragment_MembersInjector implements MembersInjector<HelpCentreFragment> {
  /**
   * Provider fields are final and set once; get() is deferred until injectMembers, so each
   * injection asks the provider again and receives whatever instance its binding hands out at that
   * moment, new or shared depending on how that binding is scoped.
   */
  private final Provider<HelpCentreConfiguration> configurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  private final Provider<HelpCentreNuggetResolver> nuggetResolverProvider;

  private final Provider<MessageGenerator> messageGeneratorProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<HelpCentreBinderRegistrar> binderRegistrarProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Timer> timerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Ends up in the fragment field routingDeliveryTypeFeature, not in a field named after this
   * provider.
   */
  private final Provider<HelpChatRoutingDeliveryTypeFeature>
      helpChatRoutingDeliveryTypeFeatureProvider;

  private final Provider<DeferredActionHandler> deferredActionHandlerProvider;

  private final Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AccountDispatcher> accountDispatcherProvider;

  /**
   * Ends up in the fragment field loginActivityResultDelegate.
   */
  private final Provider<HelpCentreLoginActivityResultDelegate> loginActivityDelegateProvider;

  private final Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider;

  /**
   * Ends up in the fragment field ordersCancelledSubStatusFeature, written by
   * injectMOrdersCancelledFeature.
   */
  private final Provider<OrdersCancelledSubStatusFeature> ordersCancelledSubStatusFeatureProvider;

  /**
   * Ends up in the fragment field cancelledTextsUseCase.
   */
  private final Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider;

  /**
   * Every parameter has a distinct type, so passing two providers in the wrong position fails to
   * compile instead of silently swapping dependencies.
   */
  public HelpCentreFragment_MembersInjector(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<HelpCentreNuggetResolver> nuggetResolverProvider,
      Provider<MessageGenerator> messageGeneratorProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<HelpCentreBinderRegistrar> binderRegistrarProvider,
      Provider<OrdersRepository> ordersRepositoryProvider, Provider<Clock> clockProvider,
      Provider<Timer> timerProvider, Provider<Picasso> picassoProvider,
      Provider<HelpChatRoutingDeliveryTypeFeature>
          helpChatRoutingDeliveryTypeFeatureProvider,
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AccountDispatcher> accountDispatcherProvider,
      Provider<HelpCentreLoginActivityResultDelegate> loginActivityDelegateProvider,
      Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider,
      Provider<OrdersCancelledSubStatusFeature>
          ordersCancelledSubStatusFeatureProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider) {
    // Providers are stored without null checks; a null provider is only noticed when injectMembers
    // calls get() on it and throws a NullPointerException.
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.nuggetResolverProvider = nuggetResolverProvider;
    this.messageGeneratorProvider = messageGeneratorProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.binderRegistrarProvider = binderRegistrarProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.clockProvider = clockProvider;
    this.timerProvider = timerProvider;
    this.picassoProvider = picassoProvider;
    this.helpChatRoutingDeliveryTypeFeatureProvider = helpChatRoutingDeliveryTypeFeatureProvider;
    this.deferredActionHandlerProvider = deferredActionHandlerProvider;
    this.consumerHelpApiServiceProvider = consumerHelpApiServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.loginActivityDelegateProvider = loginActivityDelegateProvider;
    this.orderDueTimeBandHelperProvider = orderDueTimeBandHelperProvider;
    this.ordersCancelledSubStatusFeatureProvider = ordersCancelledSubStatusFeatureProvider;
    this.getCancelledTextsUseCaseProvider = getCancelledTextsUseCaseProvider;
  }

  /**
   * Adds nothing beyond the constructor except returning the MembersInjector interface type, so
   * callers depend only on that contract; the argument order here must match the constructor's.
   */
  public static MembersInjector<HelpCentreFragment> create(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<HelpCentreNuggetResolver> nuggetResolverProvider,
      Provider<MessageGenerator> messageGeneratorProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<HelpCentreBinderRegistrar> binderRegistrarProvider,
      Provider<OrdersRepository> ordersRepositoryProvider, Provider<Clock> clockProvider,
      Provider<Timer> timerProvider, Provider<Picasso> picassoProvider,
      Provider<HelpChatRoutingDeliveryTypeFeature>
          helpChatRoutingDeliveryTypeFeatureProvider,
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AccountDispatcher> accountDispatcherProvider,
      Provider<HelpCentreLoginActivityResultDelegate> loginActivityDelegateProvider,
      Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider,
      Provider<OrdersCancelledSubStatusFeature>
          ordersCancelledSubStatusFeatureProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider) {
    return new HelpCentreFragment_MembersInjector(
        configurationProvider,
        analyticsProvider,
        nuggetResolverProvider,
        messageGeneratorProvider,
        articleRepositoryProvider,
        crashLoggerProvider,
        binderRegistrarProvider,
        ordersRepositoryProvider,
        clockProvider,
        timerProvider,
        picassoProvider,
        helpChatRoutingDeliveryTypeFeatureProvider,
        deferredActionHandlerProvider,
        consumerHelpApiServiceProvider,
        eventLoggerProvider,
        accountDispatcherProvider,
        loginActivityDelegateProvider,
        orderDueTimeBandHelperProvider,
        ordersCancelledSubStatusFeatureProvider,
        getCancelledTextsUseCaseProvider);
  }

  /**
   * Runs the twenty assignments in a fixed order; if a provider's get() throws partway, for
   * example on the clock step, the nine earlier fields stay set and all later ones keep their
   * previous values. Calling this twice on one fragment overwrites every field with fresh get()
   * results.
   */
  @Override
  public void injectMembers(HelpCentreFragment instance) {
    // Each line resolves one provider and immediately writes its field, so a provider's creation
    // work happens in this listed order.
    injectMHelpCentreConfiguration(instance, configurationProvider.get());
    injectMAnalytics(instance, analyticsProvider.get());
    injectMHelpCentreNuggetResolver(instance, nuggetResolverProvider.get());
    injectMMessageGenerator(instance, messageGeneratorProvider.get());
    injectMArticleRepository(instance, articleRepositoryProvider.get());
    injectMCrashLogger(instance, crashLoggerProvider.get());
    injectMHelpCentreBinderRegistrar(instance, binderRegistrarProvider.get());
    injectMOrdersRepository(instance, ordersRepositoryProvider.get());
    injectMClock(instance, clockProvider.get());
    injectMTimer(instance, timerProvider.get());
    injectMPicasso(instance, picassoProvider.get());
    // The provider name and the target field differ; the static method below writes
    // routingDeliveryTypeFeature.
    injectMHelpChatRoutingDeliveryTypeFeature(instance, helpChatRoutingDeliveryTypeFeatureProvider.get());
    injectMDeferredActionHandler(instance, deferredActionHandlerProvider.get());
    injectMConsumerHelpApiService(instance, consumerHelpApiServiceProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
    injectMAccountDispatcher(instance, accountDispatcherProvider.get());
    injectMLoginActivityDelegate(instance, loginActivityDelegateProvider.get());
    injectMOrderDueTimeBandHelper(instance, orderDueTimeBandHelperProvider.get());
    // The method name is shorter than the field it writes, ordersCancelledSubStatusFeature; the
    // annotation on that method names the real field.
    injectMOrdersCancelledFeature(instance, ordersCancelledSubStatusFeatureProvider.get());
    injectMGetCancelledTextsUseCase(instance, getCancelledTextsUseCaseProvider.get());
  }

  /**
   * The annotation records the fully qualified field the method writes, linking this method to
   * that field; the plain assignment only compiles because HelpCentreFragment is in this package
   * and its field is not private.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.configuration")
  public static void injectMHelpCentreConfiguration(HelpCentreFragment instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.configuration = mHelpCentreConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.analytics")
  public static void injectMAnalytics(HelpCentreFragment instance,
      HelpCentreAnalytics mAnalytics) {
    instance.analytics = mAnalytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.nuggetResolver")
  public static void injectMHelpCentreNuggetResolver(HelpCentreFragment instance,
      HelpCentreNuggetResolver mHelpCentreNuggetResolver) {
    instance.nuggetResolver = mHelpCentreNuggetResolver;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.messageGenerator")
  public static void injectMMessageGenerator(HelpCentreFragment instance,
      MessageGenerator mMessageGenerator) {
    instance.messageGenerator = mMessageGenerator;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.articleRepository")
  public static void injectMArticleRepository(HelpCentreFragment instance,
      ArticleRepository mArticleRepository) {
    instance.articleRepository = mArticleRepository;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.crashLogger")
  public static void injectMCrashLogger(HelpCentreFragment instance, CrashLogger mCrashLogger) {
    instance.crashLogger = mCrashLogger;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.binderRegistrar")
  public static void injectMHelpCentreBinderRegistrar(HelpCentreFragment instance,
      HelpCentreBinderRegistrar mHelpCentreBinderRegistrar) {
    instance.binderRegistrar = mHelpCentreBinderRegistrar;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.ordersRepository")
  public static void injectMOrdersRepository(HelpCentreFragment instance,
      OrdersRepository mOrdersRepository) {
    instance.ordersRepository = mOrdersRepository;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.clock")
  public static void injectMClock(HelpCentreFragment instance, Clock mClock) {
    instance.clock = mClock;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.timer")
  public static void injectMTimer(HelpCentreFragment instance, Timer mTimer) {
    instance.timer = mTimer;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.picasso")
  public static void injectMPicasso(HelpCentreFragment instance, Picasso mPicasso) {
    instance.picasso = mPicasso;
  }

  /**
   * The annotation string, not the method name, identifies the written field, here
   * routingDeliveryTypeFeature.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.routingDeliveryTypeFeature")
  public static void injectMHelpChatRoutingDeliveryTypeFeature(HelpCentreFragment instance,
      HelpChatRoutingDeliveryTypeFeature mHelpChatRoutingDeliveryTypeFeature) {
    instance.routingDeliveryTypeFeature = mHelpChatRoutingDeliveryTypeFeature;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.deferredActionHandler")
  public static void injectMDeferredActionHandler(HelpCentreFragment instance,
      DeferredActionHandler mDeferredActionHandler) {
    instance.deferredActionHandler = mDeferredActionHandler;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.consumerHelpApiService")
  public static void injectMConsumerHelpApiService(HelpCentreFragment instance,
      ConsumerHelpApiService mConsumerHelpApiService) {
    instance.consumerHelpApiService = mConsumerHelpApiService;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.eventLogger")
  public static void injectMEventLogger(HelpCentreFragment instance, EventLogger mEventLogger) {
    instance.eventLogger = mEventLogger;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.accountDispatcher")
  public static void injectMAccountDispatcher(HelpCentreFragment instance,
      AccountDispatcher mAccountDispatcher) {
    instance.accountDispatcher = mAccountDispatcher;
  }

  /**
   * Writes loginActivityResultDelegate even though the method and parameter use the shorter
   * LoginActivityDelegate name.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.loginActivityResultDelegate")
  public static void injectMLoginActivityDelegate(HelpCentreFragment instance,
      HelpCentreLoginActivityResultDelegate mLoginActivityDelegate) {
    instance.loginActivityResultDelegate = mLoginActivityDelegate;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.orderDueTimeBandHelper")
  public static void injectMOrderDueTimeBandHelper(HelpCentreFragment instance,
      OrderDueTimeBandHelper mOrderDueTimeBandHelper) {
    instance.orderDueTimeBandHelper = mOrderDueTimeBandHelper;
  }

  /**
   * Parameter and method use OrdersCancelledFeature, while the field written and named in the
   * annotation is ordersCancelledSubStatusFeature.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.ordersCancelledSubStatusFeature")
  public static void injectMOrdersCancelledFeature(HelpCentreFragment instance,
      OrdersCancelledSubStatusFeature mOrdersCancelledFeature) {
    instance.ordersCancelledSubStatusFeature = mOrdersCancelledFeature;
  }

  /**
   * Writes cancelledTextsUseCase; the Get prefix appears only in the method and parameter names.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment.cancelledTextsUseCase")
  public static void injectMGetCancelledTextsUseCase(HelpCentreFragment instance,
      GetCancelledTextsUseCase mGetCancelledTextsUseCase) {
    instance.cancelledTextsUseCase = mGetCancelledTextsUseCase;
  }
}
