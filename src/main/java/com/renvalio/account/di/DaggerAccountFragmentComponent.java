/*
 * Builds the dependency graph for the account info, change password and account credit fragments
 * and fills their fields. Builder collects an AppComponent and Resources, build checks both, and
 * the constructor calls initialize once to chain providers. AppComponent adapters feed a consumer
 * client and a notification preferences source, those feed a ConsumerRepository factory, and that
 * feeds three view model factories gathered in a class-keyed map behind one ViewModelFactory. Each
 * inject method then sets fields through the static setters of that fragment's members injector,
 * mixing cached providers with objects built fresh per call.
 */
package com.renvalio.account.di;

import android.app.Application;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModel;

import com.renvalio.account.accountcredit.AccountCreditFragment;
import com.renvalio.account.accountcredit.AccountCreditFragment_MembersInjector;
import com.renvalio.account.accountcredit.viewmodel.AccountCreditViewModel;
import com.renvalio.account.accountcredit.viewmodel.AccountCreditViewModel_Factory;
import com.renvalio.account.accountinfo.AccountInfoFragment;
import com.renvalio.account.accountinfo.AccountInfoFragment_MembersInjector;
import com.renvalio.account.accountinfo.validation.EmailValidator;
import com.renvalio.account.accountinfo.validation.NameValidator;
import com.renvalio.account.accountinfo.validation.PhoneNumberValidator;
import com.renvalio.account.accountinfo.viewmodel.AccountInfoViewModel;
import com.renvalio.account.accountinfo.viewmodel.AccountInfoViewModel_Factory;
import com.renvalio.account.changepassword.ChangePasswordFragment;
import com.renvalio.account.changepassword.ChangePasswordFragment_MembersInjector;
import com.renvalio.account.changepassword.validation.PasswordValidator;
import com.renvalio.account.changepassword.viewmodel.ChangePasswordViewModel;
import com.renvalio.account.changepassword.viewmodel.ChangePasswordViewModel_Factory;
import com.renvalio.account.tracking.AccountCreditTracker;
import com.renvalio.account.tracking.AccountInfoTracker;
import com.renvalio.account.tracking.ChangePasswordTracker;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.utilities.ui.Keyboard;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAccountFragmentComponent implements AccountFragmentComponent {
  /**
   * Adapters over values that AppComponent exposes; each get calls the matching AppComponent
   * method again and rejects null.
   */
  private Provider<CountryCode> countryCodeProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<ConsumerClient> consumerClientProvider;

  private Provider<Application> applicationProvider;

  private Provider<NotificationPreferencesLocalDataSource> notificationPreferencesLocalDataSourceProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  /**
   * Not wrapped in DoubleCheck or SingleCheck here, so any reuse of a repository across gets is
   * left to ConsumerRepository_Factory itself.
   */
  private Provider<ConsumerRepository> consumerRepositoryProvider;

  private Provider<AccountInfoViewModel> accountInfoViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<AccountCreditViewModel> accountCreditViewModelProvider;

  /**
   * The single map handed to ViewModelFactory_Factory, keyed by each of the three view model
   * classes.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Wrapped in SingleCheck, so after the first get later calls reuse one ViewModelFactory, without
   * the locking DoubleCheck adds; a first get from two threads at once may build it twice.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Wrapped in DoubleCheck, giving one InputMethodManager per component with thread-safe lazy
   * creation.
   */
  private Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * Kept for the per-injection helpers below, which call AppComponent methods directly rather than
   * through the provider adapters.
   */
  private final AppComponent appComponent;

  /**
   * Private, so it is reached only through Builder.build after both inputs have been checked
   * non-null.
   */
  private DaggerAccountFragmentComponent(AppComponent appComponentParam,
      Resources resourcesParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, resourcesParam);
  }

  /**
   * The caller must set both resources and appComponent before build, or build throws.
   */
  public static AccountFragmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final Resources resourcesParam) {
    this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponentParam);
    this.retrofitProvider = new com_renvalio_di_AppComponent_retrofit(appComponentParam);
    this.networkConfigurationProvider = new com_renvalio_di_AppComponent_networkConfiguration(appComponentParam);
    // The consumer client combines the country code, Retrofit and network configuration, each
    // fetched from AppComponent on demand.
    this.consumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(countryCodeProvider, retrofitProvider, networkConfigurationProvider);
    this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponentParam);
    this.notificationPreferencesLocalDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(applicationProvider);
    this.coroutineContextsProvider = new com_renvalio_di_AppComponent_coroutineContexts(appComponentParam);
    // All three view model factories below share this one repository provider.
    this.consumerRepositoryProvider = ConsumerRepository_Factory.create(consumerClientProvider, notificationPreferencesLocalDataSourceProvider, coroutineContextsProvider);
    this.accountInfoViewModelProvider = AccountInfoViewModel_Factory.create(consumerRepositoryProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(consumerRepositoryProvider);
    this.accountCreditViewModelProvider = AccountCreditViewModel_Factory.create(consumerRepositoryProvider);
    // builder(3) sizes the map for the three entries put; the raw Provider casts widen each typed
    // provider to Provider<ViewModel> so all three fit one map type.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(AccountInfoViewModel.class, (Provider) accountInfoViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(AccountCreditViewModel.class, (Provider) accountCreditViewModelProvider).build();
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
    // Uses the same application provider as the preferences source; DoubleCheck ensures the module
    // method runs at most once per component.
    this.inputMethodManagerProvider = DoubleCheck.provider(AccountModule_ProvidesInputMethodManager$account_renvalioReleaseFactory.create(applicationProvider));
  }

  /**
   * Trackers are built anew on every inject call, each from the event logger AppComponent returns
   * at that moment; a null from AppComponent throws before construction.
   */
  private AccountInfoTracker createAccountInfoTracker() {
    return new AccountInfoTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the country code straight from AppComponent instead of through countryCodeProvider, with
   * the same null check.
   */
  private PhoneNumberValidator createPhoneNumberValidator() {
    return new PhoneNumberValidator(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each Keyboard is new, but all of them share the single InputMethodManager cached by
   * inputMethodManagerProvider.
   */
  private Keyboard createKeyboard() {
    return new Keyboard(inputMethodManagerProvider.get());
  }

  /**
   * Two injections of AccountInfoFragment get the same ViewModelFactory and InputMethodManager but
   * distinct Keyboard, validator and tracker objects; NameValidator and EmailValidator are
   * constructed directly because they take no arguments.
   */
  private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
    AccountInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AccountInfoFragment_MembersInjector.injectKeyboard(instance, createKeyboard());
    // A null feature flag manager or account store from AppComponent throws here, after earlier
    // fields were already set, leaving the fragment partly injected.
    AccountInfoFragment_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    AccountInfoFragment_MembersInjector.injectAccountStore(instance, Preconditions.checkNotNull(appComponent.accountStore(), "Cannot return null from a non-@Nullable component method"));
    AccountInfoFragment_MembersInjector.injectNameValidator(instance, new NameValidator());
    AccountInfoFragment_MembersInjector.injectEmailValidator(instance, new EmailValidator());
    AccountInfoFragment_MembersInjector.injectPhoneNumberValidator(instance, createPhoneNumberValidator());
    AccountInfoFragment_MembersInjector.injectAccountInfoTracker(instance, createAccountInfoTracker());
    return instance;
  }

  /**
   * Like the phone validator, each call builds a new PasswordValidator from the country code
   * AppComponent returns now.
   */
  private PasswordValidator createPasswordValidator() {
    return new PasswordValidator(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangePasswordTracker createChangePasswordTracker() {
    return new ChangePasswordTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the same five fields as ChangePasswordFragment_MembersInjector.injectMembers, in the same
   * order, but takes values from this component instead of stored providers.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ChangePasswordFragment_MembersInjector.injectValidator(instance, createPasswordValidator());
    ChangePasswordFragment_MembersInjector.injectKeyboard(instance, createKeyboard());
    // The country code is fetched a second time here, separately from the one given to the
    // password validator; both come from the same AppComponent call.
    ChangePasswordFragment_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordFragment_MembersInjector.injectChangePasswordTracker(instance, createChangePasswordTracker());
    return instance;
  }

  private AccountCreditTracker createAccountCreditTracker() {
    return new AccountCreditTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The credit screen gets a money formatter and dynamic config straight from AppComponent, each
   * null-checked, plus a fresh Keyboard and tracker.
   */
  private AccountCreditFragment injectAccountCreditFragment(AccountCreditFragment instance) {
    AccountCreditFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AccountCreditFragment_MembersInjector.injectKeyboard(instance, createKeyboard());
    AccountCreditFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    AccountCreditFragment_MembersInjector.injectDynamicConfig(instance, Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    AccountCreditFragment_MembersInjector.injectAccountCreditTracker(instance, createAccountCreditTracker());
    return instance;
  }

  /**
   * The public inject methods only delegate; the fragment returned by the private helper is
   * discarded because injection happens in place.
   */
  @Override
  public void inject(AccountInfoFragment fragment) {
    injectAccountInfoFragment(fragment);
  }

  @Override
  public void inject(ChangePasswordFragment fragment) {
    injectChangePasswordFragment(fragment);
  }

  @Override
  public void inject(AccountCreditFragment fragment) {
    injectAccountCreditFragment(fragment);
  }

  /**
   * Setters reject null at once, and a setter called twice keeps only the last value; build then
   * verifies that neither setter was skipped.
   */
  private static final class Builder implements AccountFragmentComponent.Builder {
    private Resources resources;

    private AppComponent appComponent;

    @Override
    public AccountFragmentComponent.Builder resources(Resources resources) {
      this.resources = Preconditions.checkNotNull(resources);
      return this;
    }

    @Override
    public AccountFragmentComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AccountFragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was never called.
      Preconditions.checkBuilderRequirement(resources, Resources.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes an independent component, so cached providers such as the
      // InputMethodManager are not shared between two components.
      return new DaggerAccountFragmentComponent(appComponent, resources);
    }
  }

  /**
   * Each get forwards to the matching AppComponent method and throws if it returns null; nothing
   * is cached here, so every call reflects AppComponent anew.
   */
  private static class com_renvalio_di_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_coroutineContexts implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_coroutineContexts(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the consumer client factory; the validator helpers and the change password
   * injection call appComponent.countryCode directly.
   */
  private static class com_renvalio_di_AppComponent_countryCode implements Provider<CountryCode> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_countryCode(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_networkConfiguration implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_networkConfiguration(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Retrofit reaches the consumer client factory only through this adapter.
   */
  private static class com_renvalio_di_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
