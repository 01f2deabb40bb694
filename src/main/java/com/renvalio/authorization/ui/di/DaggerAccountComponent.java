/*
 * Wires the account sign-in screens (one activity and seven fragment types) to their dependencies
 * using Dagger's Provider graph. The builder takes an Activity and a parent AppComponent, and the
 * private constructor runs initializeBindings once. That method assembles a chain of Provider
 * objects, many of which adapt AppComponent accessors through the small nested wrapper classes at
 * the end. Each public inject method hands off to a private injector that sets fields on the
 * screen. Most screens get the shared ViewModelFactory, which maps eight ViewModel classes to
 * their providers, plus helpers that private factory methods build fresh on each call. Providers
 * wrapped in DoubleCheck or SingleCheck return one instance for the life of this component;
 * unwrapped ones are not cached here.
 */
package com.renvalio.authorization.ui.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.accounts.AccountServiceClient;
import com.renvalio.authorization.api.accounts.IntlAccountServiceClient;
import com.renvalio.authorization.api.accounts.UkAccountServiceClient;
import com.renvalio.authorization.api.accounts.service.global.GlobalAccountClient;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.events.AuthEventDispatcher;
import com.renvalio.authorization.api.logout.LogoutCleaner;
import com.renvalio.authorization.api.ravelin.RavelinIdProvider;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.repository.AccountRepository_Factory;
import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.authorization.api.user.ParseTokenUseCase_Factory;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.authorization.ui.AuthFeatures;
import com.renvalio.authorization.ui.activity.AccountActivity;
import com.renvalio.authorization.ui.activity.AccountActivity_MembersInjector;
import com.renvalio.authorization.ui.activity.IntentNavigationResolver;
import com.renvalio.authorization.ui.activity.di.AccountActivityModule_ProvidesIntentNavigationResolver$authorization_ui_renvalioReleaseFactory;
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel;
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel_Factory;
import com.renvalio.authorization.ui.autocomplete.AccountManagerWrapper;
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler;
import com.renvalio.authorization.ui.autocomplete.SuggestedEmailsHelper;
import com.renvalio.authorization.ui.common.DeepLinkHost;
import com.renvalio.authorization.ui.flags.FeatureGuestRegistration;
import com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment;
import com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment_MembersInjector;
import com.renvalio.authorization.ui.fragments.challenge.di.ChallengeModule_ProvidesChallengeBundleValidatorFactory;
import com.renvalio.authorization.ui.fragments.challenge.viewmodel.ChallengeViewModel;
import com.renvalio.authorization.ui.fragments.challenge.viewmodel.ChallengeViewModel_Factory;
import com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment;
import com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment_MembersInjector;
import com.renvalio.authorization.ui.fragments.createaccount.di.CreateAccountModule_ProvidesGdprResolverFactory;
import com.renvalio.authorization.ui.fragments.createaccount.viewmodel.CreateAccountViewModel;
import com.renvalio.authorization.ui.fragments.createaccount.viewmodel.CreateAccountViewModel_Factory;
import com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment;
import com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordValidationRules;
import com.renvalio.authorization.ui.fragments.forgotpassword.viewmodel.ForgotPasswordViewModel;
import com.renvalio.authorization.ui.fragments.forgotpassword.viewmodel.ForgotPasswordViewModel_Factory;
import com.renvalio.authorization.ui.fragments.login.LoginFragment;
import com.renvalio.authorization.ui.fragments.login.LoginFragment_MembersInjector;
import com.renvalio.authorization.ui.fragments.login.di.LoginModule_ProvidesConnectionValidatorFactory;
import com.renvalio.authorization.ui.fragments.login.viewmodel.LoginViewModel;
import com.renvalio.authorization.ui.fragments.login.viewmodel.LoginViewModel_Factory;
import com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment;
import com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment_MembersInjector;
import com.renvalio.authorization.ui.fragments.resetpassword.di.ResetPasswordModule_ProvidesResetBundleValidatorFactory;
import com.renvalio.authorization.ui.fragments.resetpassword.interactor.ResetBundleValidator;
import com.renvalio.authorization.ui.fragments.resetpassword.viewmodel.ResetPasswordViewModel;
import com.renvalio.authorization.ui.fragments.resetpassword.viewmodel.ResetPasswordViewModel_Factory;
import com.renvalio.authorization.ui.gdpr.GdprResolver;
import com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragment;
import com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragmentViewModel;
import com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragmentViewModel_Factory;
import com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragment_MembersInjector;
import com.renvalio.authorization.ui.guest.fragment.MapConnectResultToGuestResult_Factory;
import com.renvalio.authorization.ui.passwordvalidation.PasswordMessageProvider;
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidation;
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidator;
import com.renvalio.authorization.ui.social.SocialButtonsFragment;
import com.renvalio.authorization.ui.social.SocialButtonsFragment_MembersInjector;
import com.renvalio.authorization.ui.social.SocialTracker;
import com.renvalio.authorization.ui.social.SocialTracker_Factory;
import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegatesParameter;
import com.renvalio.authorization.ui.social.di.SocialLoginModule_ProvidesSocialLoginDelegatesParameterFactory;
import com.renvalio.authorization.ui.social.vm.SocialLoginViewModel;
import com.renvalio.authorization.ui.social.vm.SocialLoginViewModel_Factory;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.authorization.ui.tracking.IdentifyEventLogger;
import com.renvalio.authorization.usecase.GuestLoginUseCase;
import com.renvalio.authorization.usecase.GuestLoginUseCase_Factory;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.di.modules.CommonRavelinModule_ProvidesRavelinProviderFactory;
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature;
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature_Factory;
import com.renvalio.experiment.fullstack.MarketingOptInFeature;
import com.renvalio.experiment.fullstack.MarketingOptInFeature_Factory;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.smartlock.AutoFillAvailabilityResolver;
import com.renvalio.smartlock.DeviceSdkVersionResolver;
import com.renvalio.smartlock.PlayServicesChecker;
import com.renvalio.smartlock.SmartLock;
import com.renvalio.smartlock.SmartLockSaveResolver;
import com.renvalio.smartlock.di.SmartLockModule_ProvidesAutofillAvailabilityResolver$smartlock_releaseFactory;
import com.renvalio.smartlock.di.SmartLockModule_ProvidesDeviceSdkVersionResolver$smartlock_releaseFactory;
import com.renvalio.smartlock.di.SmartLockModule_ProvidesSmartLock$smartlock_releaseFactory;
import com.renvalio.smartlock.di.SmartLockModule_ProvidesSmartLockSaveResolver$smartlock_releaseFactory;
import com.renvalio.smartlock.di.SmartLockModule_ProvidesSmartLockTrackerFactory;
import com.renvalio.smartlock.tracking.SmartLockTracker;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The raw Provider casts used when building the ViewModel map raise unchecked and rawtypes
 * warnings, which this annotation silences.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAccountComponent implements AccountComponent {
  // Wraps the exact Activity passed to the builder; every get() returns that same object.
  private Provider<Activity> activityProvider;

  // Cached with DoubleCheck, so both safeGoogleApiClientProvider and smartLockProvider receive the
  // same builder object.
  private Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider;

  private Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private Provider<DeviceSdkVersionResolver> deviceSdkVersionResolverProvider;

  private Provider<AutoFillAvailabilityResolver> autoFillAvailabilityResolverProvider;

  private Provider<SmartLockSaveResolver> smartLockSaveResolverProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  private Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider;

  // Reads the parent's runningUiTest value on each get(); unlike the other parent-backed
  // providers, no null check is applied.
  private Provider<Boolean> runningUiTestProvider;

  // Cached per component, so the AccountViewModel, LoginViewModel, ForgotPasswordViewModel and
  // CreateAccountViewModel, along with the ForgotPassword and ResetPassword fragments, all share
  // one SmartLock.
  private Provider<SmartLock> smartLockProvider;

  private Provider<SmartLockTracker> smartLockTrackerProvider;

  private Provider<AccountViewModel> accountViewModelProvider;

  private Provider<ConsumerClient> consumerClientProvider;

  private Provider<NotificationPreferencesLocalDataSource>
      notificationPreferencesLocalDataSourceProvider;

  private Provider<ConsumerRepository> consumerRepositoryProvider;

  private Provider<TokenUserDetailsProvider> tokenUserDetailsProvider;

  private Provider<ParseTokenUseCase> parseTokenUseCaseProvider;

  private Provider<IdentifyEventLogger> identifyEventLoggerProvider;

  private Provider<AuthEventLogger> authEventLoggerProvider;

  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<MarketingOptInFeature> marketingOptInFeatureProvider;

  private Provider<GdprResolver> gdprResolverProvider;

  private Provider<CreateAccountViewModel> createAccountViewModelProvider;

  private Provider<ChallengeViewModel> challengeViewModelProvider;

  // Keys are ViewModel classes and values are their providers, widened to Provider<ViewModel> so
  // that one map can hold all eight.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelClassMapProvider;

  // Held by SingleCheck, so every inject method in this component hands out the same
  // ViewModelFactory once the first one is built.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<PlayServicesChecker> playServicesCheckerProvider;

  private Provider<AuthorizationServiceClient> authorizationServiceClientProvider;

  private Provider<GlobalAccountClient> globalAccountClientProvider;

  private Provider<IntlAccountServiceClient> intlAccountServiceClientProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private Provider<Application> applicationProvider;

  private Provider<PerformanceLogger> performanceLoggerProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<RavelinIdProvider> ravelinIdProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<UkAccountServiceClient> ukAccountServiceClientProvider;

  // Built from the country code together with both the international and UK client providers; both
  // regional providers must exist before this one is created.
  private Provider<AccountServiceClient> accountServiceClientProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<Bus> busProvider;

  private Provider<AuthEventDispatcher> authEventDispatcherProvider;

  private Provider<LogoutCleaner> logoutCleanerProvider;

  // Not wrapped in a caching provider, so each consumer that resolves it, such as each view model
  // factory get(), can receive its own AccountRepository.
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<SocialTracker> socialTrackerProvider;

  private Provider<SocialLoginDelegatesParameter> socialLoginDelegatesParameterProvider;

  private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

  private Provider<GuestLoginUseCase> guestLoginUseCaseProvider;

  private Provider<GuestRegistrationFragmentViewModel> guestRegistrationFragmentViewModelProvider;

  // Parent component. Private helpers and injectors read it directly for values that are not kept
  // as Provider fields.
  private final AppComponent appComponent;

  // Builds a new wrapper on each call from the parent's account manager. checkNotNull turns a null
  // from the parent into a NullPointerException carrying the quoted message.
  private AccountManagerWrapper accountManagerWrapper() {
    return CommonAuthModule_ProvideAccountManagerWrapper$authorization_ui_renvalioReleaseFactory
        .provideAccountManagerWrapper$authorization_ui_renvalioRelease(
            Preconditions.checkNotNull(
                appComponent.accountManager(), "Cannot return null from a non-@Nullable component method"));
  }

  // Derived from the parent's country code, with a new instance per call, so each
  // CreateAccountFragment injection gets its own AuthFeatures.
  private AuthFeatures authFeatures() {
    return CommonAuthModule_ProvideAuthFeatures$authorization_ui_renvalioReleaseFactory
        .provideAuthFeatures$authorization_ui_renvalioRelease(
            Preconditions.checkNotNull(
                appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  // Chains accountManagerWrapper into suggestedEmailsHelper and then into the handler, all built
  // fresh. The autofill resolver, however, comes from a DoubleCheck provider, so the Login,
  // CreateAccount and ForgotPassword fragments get separate handlers that share one resolver.
  private AutoCompleteEmailHandler autoCompleteEmailHandler() {
    return CommonAuthModule_ProvideAutoCompleteEmailHandler$authorization_ui_renvalioReleaseFactory
        .provideAutoCompleteEmailHandler$authorization_ui_renvalioRelease(
            autoFillAvailabilityResolverProvider.get(), suggestedEmailsHelper());
  }

  // Constructed directly from the country code on each call, so the CreateAccount,
  // GuestRegistration and Login fragments each receive a distinct DeepLinkHost.
  private DeepLinkHost deepLinkHost() {
    return new DeepLinkHost(
        Preconditions.checkNotNull(
            appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  // Built fresh from the parent's experiment and feature-flag managers; in this component it is
  // only consumed by intentNavigationResolver.
  private FeatureGuestRegistration featureGuestRegistration() {
    return new FeatureGuestRegistration(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  // Takes only the Application. A new rules object is built for each ForgotPasswordFragment
  // injection.
  private ForgotPasswordValidationRules forgotPasswordValidationRules() {
    return ForgotPasswordValidatorModule_ProvidesFallbackPasswordValidationRules$authorization_ui_renvalioReleaseFactory
        .providesFallbackPasswordValidationRules$authorization_ui_renvalioRelease(
            Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
  }

  // Separate from globalAccountRegistrationFeatureProvider. AccountActivity and
  // CreateAccountFragment get instances distinct from the ones given to SmartLock and
  // CreateAccountViewModel, although all of them are built from the same parent managers.
  private GlobalAccountRegistrationFeature globalAccountRegistrationFeature() {
    return new GlobalAccountRegistrationFeature(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  // Creates a new FeatureGuestRegistration for every resolver it builds, so each AccountActivity
  // injection gets its own pair.
  private IntentNavigationResolver intentNavigationResolver() {
    return AccountActivityModule_ProvidesIntentNavigationResolver$authorization_ui_renvalioReleaseFactory
        .providesIntentNavigationResolver$authorization_ui_renvalioRelease(
            featureGuestRegistration());
  }

  // Built from the Application on each call; used on its own by ResetPasswordFragment and inside
  // passwordValidation for CreateAccountFragment.
  private PasswordMessageProvider passwordMessageProvider() {
    return PasswordValidatorModule_ProvidesPasswordMessageProvider$authorization_ui_renvalioReleaseFactory
        .providesPasswordMessageProvider$authorization_ui_renvalioRelease(
            Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
  }

  // Combines a freshly built validator and message provider, so CreateAccountFragment's
  // PasswordValidation shares neither object with the ones given separately to
  // ResetPasswordFragment.
  private PasswordValidation passwordValidation() {
    return PasswordValidatorModule_ProvidesPasswordValidation$authorization_ui_renvalioReleaseFactory
        .providesPasswordValidation$authorization_ui_renvalioRelease(
            passwordValidator(), passwordMessageProvider());
  }

  private PasswordValidator passwordValidator() {
    return PasswordValidatorModule_ProvidesPasswordValidator$authorization_ui_renvalioReleaseFactory
        .providesPasswordValidator$authorization_ui_renvalioRelease(
            Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
  }

  // Uses the parent's crash logger; a new validator is made for each ResetPasswordFragment
  // injection.
  private ResetBundleValidator resetBundleValidator() {
    return ResetPasswordModule_ProvidesResetBundleValidatorFactory.providesResetBundleValidator(
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SuggestedEmailsHelper suggestedEmailsHelper() {
    return CommonAuthModule_ProvideSuggestedEmailsHelper$authorization_ui_renvalioReleaseFactory
        .provideSuggestedEmailsHelper$authorization_ui_renvalioRelease(accountManagerWrapper());
  }

  // Only wires providers together; no dependency is created until some get() runs. Order matters
  // because each create call captures the provider references passed to it at that moment. Any
  // field read before it is assigned would be captured as null and fail on the first get().
  private void initializeBindings(AppComponent appComponentParam, Activity activityParam) {
    // Parent-backed providers come first because nearly every later binding depends on at least
    // one of them. Each one queries the parent lazily on every get().
    this.countryCodeProvider = new AppComponentCountryCode(appComponentParam);
    this.retrofitProvider = new AppComponentRetrofit(appComponentParam);
    this.dynamicConfigProvider = new AppComponentDynamicConfig(appComponentParam);
    this.renvaLioPreferencesProvider = new AppComponentRenvaLioPreferences(appComponentParam);
    this.applicationProvider = new AppComponentApplication(appComponentParam);
    this.performanceLoggerProvider = new AppComponentPerformanceLogger(appComponentParam);
    this.featureFlagManagerProvider = new AppComponentFeatureFlagManager(appComponentParam);
    this.crashLoggerProvider = new AppComponentCrashLogger(appComponentParam);
    this.connectivityCheckerProvider = new AppComponentConnectivityChecker(appComponentParam);
    // Must precede authorizationServiceClientProvider, which takes the Ravelin provider as its
    // last input.
    this.ravelinIdProvider =
        CommonRavelinModule_ProvidesRavelinProviderFactory.create(
            applicationProvider,
            performanceLoggerProvider,
            featureFlagManagerProvider,
            crashLoggerProvider,
            connectivityCheckerProvider);
    // Not cached here. It feeds the global, international and UK account clients as well as the
    // repository, so it has to be assigned before all four.
    this.authorizationServiceClientProvider =
        CommonAuthModule_ProvidesAuthorizationClientFactory.create(
            countryCodeProvider,
            retrofitProvider,
            dynamicConfigProvider,
            renvaLioPreferencesProvider,
            ravelinIdProvider);
    this.networkConfigurationProvider = new AppComponentNetworkConfiguration(appComponentParam);
    this.coroutineContextsProvider = new AppComponentCoroutineContexts(appComponentParam);
    // Needs the authorization client, network configuration and coroutine contexts, all assigned
    // just above.
    this.globalAccountClientProvider =
        AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory.create(
            retrofitProvider,
            countryCodeProvider,
            authorizationServiceClientProvider,
            networkConfigurationProvider,
            coroutineContextsProvider);
    // One of the two regional clients consumed by accountServiceClientProvider below; it reads the
    // dynamic config as well as the country code.
    this.intlAccountServiceClientProvider =
        AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory.create(
            countryCodeProvider,
            retrofitProvider,
            dynamicConfigProvider,
            authorizationServiceClientProvider,
            networkConfigurationProvider,
            coroutineContextsProvider);
    // The UK client takes seven inputs, including preferences and the crash logger, which the
    // international client does not use.
    this.ukAccountServiceClientProvider =
        AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory.create(
            retrofitProvider,
            dynamicConfigProvider,
            authorizationServiceClientProvider,
            networkConfigurationProvider,
            renvaLioPreferencesProvider,
            coroutineContextsProvider,
            crashLoggerProvider);
    // Has to come after both regional providers, since it captures references to them along with
    // the country code.
    this.accountServiceClientProvider =
        AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory.create(
            countryCodeProvider, intlAccountServiceClientProvider, ukAccountServiceClientProvider);
    this.accountStoreProvider = new AppComponentAccountStore(appComponentParam);
    this.busProvider = new AppComponentBus(appComponentParam);
    // The parent's event bus is the only input to the auth event dispatcher.
    this.authEventDispatcherProvider = CommonAuthModule_ProvidesAuthEventDispatcherFactory.create(
        busProvider);
    this.logoutCleanerProvider = CommonAuthModule_ProvidesLogoutCleanerFactory.create(
        applicationProvider, crashLoggerProvider);
    // Combines the three account API clients, the store, dispatcher, logout cleaner and coroutine
    // contexts. It is the root for the social, account, reset, forgot-password and create-account
    // view models, the identify logger and the guest login use case, so it must be assigned before
    // any of them.
    this.accountRepositoryProvider = AccountRepository_Factory.create(authorizationServiceClientProvider, globalAccountClientProvider, accountServiceClientProvider, accountStoreProvider, authEventDispatcherProvider, logoutCleanerProvider, coroutineContextsProvider);
    this.eventLoggerProvider = new AppComponentEventLogger(appComponentParam);
    this.socialTrackerProvider = SocialTracker_Factory.create(eventLoggerProvider);
    // The social delegates need the repository, the social tracker and the country code;
    // SocialLoginViewModel takes this parameter object as its only input.
    this.socialLoginDelegatesParameterProvider =
        SocialLoginModule_ProvidesSocialLoginDelegatesParameterFactory
            .create(accountRepositoryProvider, socialTrackerProvider, countryCodeProvider);
    this.socialLoginViewModelProvider =
        SocialLoginViewModel_Factory.create(socialLoginDelegatesParameterProvider);
    // Assigned here because nothing earlier needs the activity. It must precede the Google client
    // builder, safe client and SmartLock providers, which capture it.
    this.activityProvider = InstanceFactory.<Activity>create(activityParam);
    this.googleApiClientBuilderProvider =
        DoubleCheck.provider(
            PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory
                .create(activityProvider));
    // The GoogleApiAvailability factory is created inline and not cached; the client itself is
    // held by DoubleCheck and reuses the cached builder.
    this.safeGoogleApiClientProvider =
        DoubleCheck.provider(
            PlayServicesModule_ProvidesSafeGoogleApiClient$authorization_ui_renvalioReleaseFactory
                .create(
                    activityProvider,
                    PlayServicesModule_ProvidesGoogleApiAvailability$authorization_ui_renvalioReleaseFactory
                        .create(),
                    googleApiClientBuilderProvider));
    // The SDK-version resolver, autofill resolver and save resolver form a chain, each cached with
    // DoubleCheck. As a result, autoCompleteEmailHandler and SmartLock see the same autofill
    // resolver.
    this.deviceSdkVersionResolverProvider =
        DoubleCheck.provider(
            SmartLockModule_ProvidesDeviceSdkVersionResolver$smartlock_releaseFactory.create());
    this.autoFillAvailabilityResolverProvider =
        DoubleCheck.provider(
            SmartLockModule_ProvidesAutofillAvailabilityResolver$smartlock_releaseFactory
                .create(deviceSdkVersionResolverProvider));
    this.smartLockSaveResolverProvider =
        DoubleCheck.provider(
            SmartLockModule_ProvidesSmartLockSaveResolver$smartlock_releaseFactory.create(
                autoFillAvailabilityResolverProvider));
    this.experimentManagerProvider = new AppComponentExperimentManager(appComponentParam);
    // Unlike globalAccountRegistrationFeature(), this factory-backed binding is what SmartLock and
    // CreateAccountViewModel receive.
    this.globalAccountRegistrationFeatureProvider =
        GlobalAccountRegistrationFeature_Factory.create(
            experimentManagerProvider, featureFlagManagerProvider);
    this.runningUiTestProvider = new AppComponentRunningUiTest(appComponentParam);
    // SmartLock takes eight inputs, including the activity, both Google client providers, the save
    // resolver and the UI-test flag. DoubleCheck keeps one instance per component, which the view
    // models and fragments share.
    this.smartLockProvider =
        DoubleCheck.provider(
            SmartLockModule_ProvidesSmartLock$smartlock_releaseFactory.create(
                activityProvider,
                PlayServicesModule_ProvidesCredentialsApiWrapper$authorization_ui_renvalioReleaseFactory
                    .create(),
                crashLoggerProvider,
                googleApiClientBuilderProvider,
                safeGoogleApiClientProvider,
                smartLockSaveResolverProvider,
                globalAccountRegistrationFeatureProvider,
                runningUiTestProvider));
    // The tracker is cached per component and injected into AccountViewModel together with the
    // shared SmartLock.
    this.smartLockTrackerProvider =
        DoubleCheck.provider(SmartLockModule_ProvidesSmartLockTrackerFactory.create(eventLoggerProvider));
    // AccountViewModel resolves the repository, SmartLock and tracker each time its factory builds
    // a view model.
    this.accountViewModelProvider =
        AccountViewModel_Factory.create(accountRepositoryProvider, smartLockProvider, smartLockTrackerProvider);
    // The consumer client, local notification-preference source and repository are built in that
    // order because each later one captures the earlier providers.
    this.consumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(countryCodeProvider, retrofitProvider, networkConfigurationProvider);
    this.notificationPreferencesLocalDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(applicationProvider);
    this.consumerRepositoryProvider = ConsumerRepository_Factory.create(consumerClientProvider, notificationPreferencesLocalDataSourceProvider, coroutineContextsProvider);
    this.tokenUserDetailsProvider = new AppComponentTokenUserDetailsProvider(appComponentParam);
    this.parseTokenUseCaseProvider = ParseTokenUseCase_Factory.create(crashLoggerProvider);
    // The identify logger draws on six sources: event logger, account repository, store, consumer
    // repository, token user details and the parse-token use case.
    this.identifyEventLoggerProvider = CommonAuthModule_ProvidesIdentityEventLoggerFactory.create(eventLoggerProvider, accountRepositoryProvider, accountStoreProvider, consumerRepositoryProvider, tokenUserDetailsProvider, parseTokenUseCaseProvider);
    // The AuthEventLogger is shared as an input by six view models: reset, forgot, login,
    // create-account, challenge and guest registration.
    this.authEventLoggerProvider = CommonAuthModule_ProvidesAuthEventLoggerFactory.create(eventLoggerProvider, identifyEventLoggerProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(accountRepositoryProvider, authEventLoggerProvider);
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(accountRepositoryProvider, authEventLoggerProvider, smartLockProvider);
    // The connection validator and smart-lock handler factories are created inline here. The
    // create-account binding below makes its own separate handler factory.
    this.loginViewModelProvider = LoginViewModel_Factory.create(smartLockProvider, authEventLoggerProvider, LoginModule_ProvidesConnectionValidatorFactory.create(), CommonAuthModule_ProvidesSmartLockHandlerFactory.create());
    this.marketingOptInFeatureProvider = MarketingOptInFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    // The GDPR resolver needs the consumer repository and the marketing opt-in feature, so both
    // are assigned just before it.
    this.gdprResolverProvider = CreateAccountModule_ProvidesGdprResolverFactory.create(countryCodeProvider, consumerRepositoryProvider, coroutineContextsProvider, marketingOptInFeatureProvider);
    // CreateAccountViewModel uses the factory-backed GlobalAccountRegistrationFeature and the GDPR
    // resolver built above.
    this.createAccountViewModelProvider = CreateAccountViewModel_Factory.create(accountRepositoryProvider, smartLockProvider, authEventLoggerProvider, CommonAuthModule_ProvidesSmartLockHandlerFactory.create(), gdprResolverProvider, globalAccountRegistrationFeatureProvider);
    this.challengeViewModelProvider = ChallengeViewModel_Factory.create(coroutineContextsProvider, authEventLoggerProvider);
    this.guestLoginUseCaseProvider = GuestLoginUseCase_Factory.create(accountRepositoryProvider);
    // The guest view model takes the guest login use case, the auth logger and an inline
    // result-mapper factory.
    this.guestRegistrationFragmentViewModelProvider = GuestRegistrationFragmentViewModel_Factory.create(guestLoginUseCaseProvider, authEventLoggerProvider, MapConnectResultToGuestResult_Factory.create());
    // The size passed to builder matches the eight put calls. The raw casts are needed because,
    // under Java generics, a Provider of a subclass is not a Provider<ViewModel>. Adding a
    // ViewModel means adding a put and keeping the size in step.
    this.viewModelClassMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
        .put(SocialLoginViewModel.class, ((Provider) socialLoginViewModelProvider))
        .put(AccountViewModel.class, ((Provider) accountViewModelProvider))
        .put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider))
        .put(ForgotPasswordViewModel.class, ((Provider) forgotPasswordViewModelProvider))
        .put(LoginViewModel.class, ((Provider) loginViewModelProvider))
        .put(CreateAccountViewModel.class, ((Provider) createAccountViewModelProvider))
        .put(ChallengeViewModel.class, ((Provider) challengeViewModelProvider))
        .put(GuestRegistrationFragmentViewModel.class, ((Provider) guestRegistrationFragmentViewModelProvider))
        .build();
      // SingleCheck keeps the first instance it returns but takes no lock, unlike DoubleCheck, so
      // concurrent first calls could each build a factory.
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(viewModelClassMapProvider));
    // Uses its own inline GoogleApiAvailability factory and is cached per component; it is
    // injected only into LoginFragment.
    this.playServicesCheckerProvider = DoubleCheck.provider(PlayServicesModule_ProvidesPlayServicesChecker$authorization_ui_renvalioReleaseFactory.create(PlayServicesModule_ProvidesGoogleApiAvailability$authorization_ui_renvalioReleaseFactory.create(), crashLoggerProvider));
  }

  // Sets three fields. The ViewModelFactory is shared, while the registration feature and
  // navigation resolver are built new for this call.
  private AccountActivity injectAccountActivity(AccountActivity instance) {
    AccountActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AccountActivity_MembersInjector.injectGlobalAccountRegistrationFeature(instance, globalAccountRegistrationFeature());
    AccountActivity_MembersInjector.injectIntentNavigationResolver(instance, intentNavigationResolver());
    return instance;
  }

  // The network configuration is read straight from the parent on each injection. The bundle
  // validator comes from a static module call rather than a stored provider.
  private ChallengeFragment injectChallengeFragment(ChallengeFragment instance) {
    ChallengeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ChallengeFragment_MembersInjector.injectNetworkConfiguration(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkConfiguration(),
            "Cannot return null from a non-@Nullable component method"));
    ChallengeFragment_MembersInjector.injectChallengeBundleValidator(
        instance, ChallengeModule_ProvidesChallengeBundleValidatorFactory.providesChallengeBundleValidator());
    return instance;
  }

  // Sets six fields. Only the ViewModelFactory is shared; the password validation, email handler,
  // features and deep-link host are created new for each injection.
  private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
    CreateAccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CreateAccountFragment_MembersInjector.injectPasswordValidation(instance, passwordValidation());
    CreateAccountFragment_MembersInjector.injectAutoCompleteEmailHandler(instance, autoCompleteEmailHandler());
    CreateAccountFragment_MembersInjector.injectAuthFeatures(instance, authFeatures());
    CreateAccountFragment_MembersInjector.injectDeepLinkHost(instance, deepLinkHost());
    CreateAccountFragment_MembersInjector.injectGlobalAccountRegistrationFeature(instance, globalAccountRegistrationFeature());
    return instance;
  }

  // The SmartLock injected here is the same cached instance used by the view models. The
  // preferences come from the parent, and a null return raises NullPointerException.
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    ForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ForgotPasswordFragment_MembersInjector.injectSmartLock(instance, smartLockProvider.get());
    ForgotPasswordFragment_MembersInjector.injectPrefs(
        instance,
        Preconditions.checkNotNull(
            appComponent.renvaLioPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    ForgotPasswordFragment_MembersInjector.injectAutoCompleteEmailHandler(instance, autoCompleteEmailHandler());
    ForgotPasswordFragment_MembersInjector.injectForgotPasswordValidationRules(instance, forgotPasswordValidationRules());
    return instance;
  }

  // Needs only the shared ViewModelFactory and a fresh DeepLinkHost.
  private GuestRegistrationFragment injectGuestRegistrationFragment(GuestRegistrationFragment instance) {
    GuestRegistrationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    GuestRegistrationFragment_MembersInjector.injectDeepLinkHost(instance, deepLinkHost());
    return instance;
  }

  // Mixes the shared factory and cached PlayServicesChecker with a new email handler and deep-link
  // host.
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LoginFragment_MembersInjector.injectAutoCompleteEmailHandler(instance, autoCompleteEmailHandler());
    LoginFragment_MembersInjector.injectPlayServicesChecker(instance, playServicesCheckerProvider.get());
    LoginFragment_MembersInjector.injectDeepLinkHost(instance, deepLinkHost());
    return instance;
  }

  // Receives the validator and message provider as separate fresh objects, plus the shared
  // SmartLock, the parent's preferences and a new bundle validator.
  private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
    ResetPasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ResetPasswordFragment_MembersInjector.injectPasswordValidator(instance, passwordValidator());
    ResetPasswordFragment_MembersInjector.injectPasswordMessageProvider(instance, passwordMessageProvider());
    ResetPasswordFragment_MembersInjector.injectSmartLock(instance, smartLockProvider.get());
    ResetPasswordFragment_MembersInjector.injectPrefs(
        instance,
        Preconditions.checkNotNull(
            appComponent.renvaLioPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    ResetPasswordFragment_MembersInjector.injectResetBundleValidator(instance, resetBundleValidator());
    return instance;
  }

  // Only the shared ViewModelFactory is set; the social view model is obtained through that
  // factory's map.
  private SocialButtonsFragment injectSocialButtonsFragment(SocialButtonsFragment instance) {
    SocialButtonsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Each public inject overload delegates to its private injector and discards the returned
  // instance.
  @Override
  public void inject(AccountActivity accountActivity) {
    injectAccountActivity(accountActivity);
  }

  // Private, so construction goes through Builder.build(). The parent is stored before the
  // bindings are set up, so later private helpers and injectors can read the field.
  private DaggerAccountComponent(AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    initializeBindings(appComponentParam, activityParam);
  }

  // Returns a new, empty Builder on every call. Both setters must be called before build().
  public static AccountComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(GuestRegistrationFragment guestRegistrationFragment) {
    injectGuestRegistrationFragment(guestRegistrationFragment);
  }

  @Override
  public void inject(CreateAccountFragment createAccountFragment) {
    injectCreateAccountFragment(createAccountFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(ResetPasswordFragment resetPasswordFragment) {
    injectResetPasswordFragment(resetPasswordFragment);
  }

  @Override
  public void inject(ChallengeFragment challengeFragment) {
    injectChallengeFragment(challengeFragment);
  }

  @Override
  public void inject(SocialButtonsFragment socialButtonsFragment) {
    injectSocialButtonsFragment(socialButtonsFragment);
  }

  // Collects the two required inputs and validates them before constructing the component.
  private static final class Builder implements AccountComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public AccountComponent.Builder activity(Activity activity) {
      // checkNotNull rejects a null activity immediately with NullPointerException; calling the
      // setter again replaces the earlier value.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AccountComponent.Builder appComponent(AppComponent appComponent) {
      // Same null rejection as activity(); the last value set is the one passed to the
      // constructor.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AccountComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if either
      // setter was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAccountComponent(appComponent, activity);
    }
  }

  // Adapts the parent's countryCode accessor to a Provider. Each get() queries the parent again
  // rather than caching, and a null result becomes a NullPointerException with the quoted message.
  private static class AppComponentCountryCode implements Provider<CountryCode> {
    private final AppComponent appComponent;

    AppComponentCountryCode(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(
          appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same lazy, null-checked adaptation as the country-code wrapper, applied to the parent's
  // Retrofit instance.
  private static class AppComponentRetrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppComponentRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Resolves the parent's DynamicConfig on each get(), with the same null check.
  private static class AppComponentDynamicConfig implements Provider<DynamicConfig> {
    private final AppComponent appComponent;

    AppComponentDynamicConfig(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DynamicConfig get() {
      return Preconditions.checkNotNull(
          appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRenvaLioPreferences implements Provider<RenvaLioPreferences> {
    private final AppComponent appComponent;

    AppComponentRenvaLioPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.renvaLioPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Queried only through the Ravelin factory in this component; it defers to the parent on each
  // get().
  private static class AppComponentPerformanceLogger implements Provider<PerformanceLogger> {
    private final AppComponent appComponent;

    AppComponentPerformanceLogger(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PerformanceLogger get() {
      return Preconditions.checkNotNull(
          appComponent.performanceLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used by several bindings, including the Ravelin, UK client, logout cleaner, SmartLock and
  // PlayServicesChecker providers; each get() goes back to the parent.
  private static class AppComponentCrashLogger implements Provider<CrashLogger> {
    private final AppComponent appComponent;

    AppComponentCrashLogger(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CrashLogger get() {
      return Preconditions.checkNotNull(
          appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentConnectivityChecker implements Provider<ConnectivityChecker> {
    private final AppComponent appComponent;

    AppComponentConnectivityChecker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectivityChecker get() {
      return Preconditions.checkNotNull(
          appComponent.connectivityChecker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentNetworkConfiguration
      implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    AppComponentNetworkConfiguration(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(
          appComponent.networkConfiguration(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentCoroutineContexts implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    AppComponentCoroutineContexts(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(
          appComponent.coroutineContexts(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds both the repository and the identify logger; like the other wrappers, it rejects null
  // from the parent.
  private static class AppComponentAccountStore implements Provider<AccountStore> {
    private final AppComponent appComponent;

    AppComponentAccountStore(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountStore get() {
      return Preconditions.checkNotNull(
          appComponent.accountStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentBus implements Provider<Bus> {
    private final AppComponent appComponent;

    AppComponentBus(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          appComponent.bus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentEventLogger implements Provider<EventLogger> {
    private final AppComponent appComponent;

    AppComponentEventLogger(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventLogger get() {
      return Preconditions.checkNotNull(
          appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentExperimentManager implements Provider<ExperimentManager> {
    private final AppComponent appComponent;

    AppComponentExperimentManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExperimentManager get() {
      return Preconditions.checkNotNull(
          appComponent.experimentManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentFeatureFlagManager implements Provider<FeatureFlagManager> {
    private final AppComponent appComponent;

    AppComponentFeatureFlagManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlagManager get() {
      return Preconditions.checkNotNull(
          appComponent.featureFlagManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Returns whatever the parent's runningUiTest gives, with no null check. This flag is passed to
  // SmartLock.
  private static class AppComponentRunningUiTest implements Provider<Boolean> {
    private final AppComponent appComponent;

    AppComponentRunningUiTest(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Boolean get() {
      return appComponent.runningUiTest();
    }
  }

  // Supplies the Application to the Ravelin, logout-cleaner and notification-preferences bindings,
  // re-querying the parent on each get().
  private static class AppComponentApplication implements Provider<Application> {
    private final AppComponent appComponent;

    AppComponentApplication(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Calls the parent's tokeUserDetailsProvider accessor and applies the same null check as the
  // other wrappers.
  private static class AppComponentTokenUserDetailsProvider
      implements Provider<TokenUserDetailsProvider> {
    private final AppComponent appComponent;

    AppComponentTokenUserDetailsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenUserDetailsProvider get() {
      return Preconditions.checkNotNull(
          appComponent.tokeUserDetailsProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
