/*
 * Wires the debug settings screen. The Builder collects an AppComponent and the hosting
 * PreferenceFragmentCompat, build() adds a new DebugModule and passes all three to the
 * constructor, and initialize() links the provider fields into one graph. Values owned by
 * AppComponent enter through small adapter providers that call the matching component method on
 * each request. Eight preference providers are memoized with DoubleCheck and nine are not, but the
 * final Set of DebugPreference is memoized, so every DebugFragment injected through one component
 * instance receives the same set. initialize() has to assign providers in dependency order.
 */
package com.renvalio.debug.di;

import android.accounts.AccountManager;
import android.app.Application;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.store.AccountKeysProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.debug.AppRestarter;
import com.renvalio.debug.AppRestarter_Factory;
import com.renvalio.debug.DebugFragment;
import com.renvalio.debug.DebugFragment_MembersInjector;
import com.renvalio.debug.preference.AnalyticsPreference;
import com.renvalio.debug.preference.AnalyticsPreference_Factory;
import com.renvalio.debug.preference.AppSettingsPreference;
import com.renvalio.debug.preference.AppSettingsPreference_Factory;
import com.renvalio.debug.preference.ClearDebugSettingsPreference;
import com.renvalio.debug.preference.ClearDebugSettingsPreference_Factory;
import com.renvalio.debug.preference.CopyPushTokenPreference;
import com.renvalio.debug.preference.CopyPushTokenPreference_Factory;
import com.renvalio.debug.preference.CountryPreference;
import com.renvalio.debug.preference.CountryPreference_Factory;
import com.renvalio.debug.preference.CrashPreference;
import com.renvalio.debug.preference.CrashPreference_Factory;
import com.renvalio.debug.preference.DebugPreference;
import com.renvalio.debug.preference.DeepLinkTesterPreference;
import com.renvalio.debug.preference.DeepLinkTesterPreference_Factory;
import com.renvalio.debug.preference.DemoPushNotificationPreference;
import com.renvalio.debug.preference.DemoPushNotificationPreference_Factory;
import com.renvalio.debug.preference.DeviceMetricsPreference;
import com.renvalio.debug.preference.DeviceMetricsPreference_Factory;
import com.renvalio.debug.preference.EnvironmentPreference;
import com.renvalio.debug.preference.EnvironmentPreference_Factory;
import com.renvalio.debug.preference.ExpiredAuthTokenPreference;
import com.renvalio.debug.preference.ExpiredAuthTokenPreference_Factory;
import com.renvalio.debug.preference.FailTokenRefreshPreference;
import com.renvalio.debug.preference.FailTokenRefreshPreference_Factory;
import com.renvalio.debug.preference.FeatureFlagsPreference;
import com.renvalio.debug.preference.FeatureFlagsPreference_Factory;
import com.renvalio.debug.preference.InvalidateAuthTokenPreference;
import com.renvalio.debug.preference.InvalidateAuthTokenPreference_Factory;
import com.renvalio.debug.preference.MockModePreference;
import com.renvalio.debug.preference.MockModePreference_Factory;
import com.renvalio.debug.preference.OptimizelyPreference;
import com.renvalio.debug.preference.OptimizelyPreference_Factory;
import com.renvalio.debug.preference.VersionPreference;
import com.renvalio.debug.preference.VersionPreference_Factory;
import com.renvalio.di.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerDebugComponent implements DebugComponent {
  /**
   * Always returns the fragment given to the builder, so every preference factory below receives
   * the same fragment object.
   */
  private Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  private Provider<VersionPreference> versionPreferenceProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<AnalyticsPreference> analyticsPreferenceProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized, so CountryPreference, EnvironmentPreference and ClearDebugSettingsPreference share
   * one AppRestarter per component.
   */
  private Provider<AppRestarter> appRestarterProvider;

  private Provider<Set<CountryCode>> countriesProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private Provider<CountryPreference> countryPreferenceProvider;

  private Provider<Set<Environment>> environmentsProvider;

  private Provider<EnvironmentPreference> environmentPreferenceProvider;

  private Provider<MockModePreference> mockModePreferenceProvider;

  private Provider<OptimizelyPreference> optimizelyPreferenceProvider;

  /**
   * Not memoized: each get() calls AppComponent.countryCode() again. FeatureFlagsPreference, the
   * account-keys provider and the preference set all read it.
   */
  private Provider<CountryCode> countryCodeProvider;

  private Provider<FeatureFlagsPreference> featureFlagsPreferenceProvider;

  private Provider<AppSettingsPreference> appSettingsPreferenceProvider;

  private Provider<ClearDebugSettingsPreference> clearDebugSettingsPreferenceProvider;

  private Provider<CrashPreference> crashPreferenceProvider;

  private Provider<ExpiredAuthTokenPreference> expiredAuthTokenPreferenceProvider;

  private Provider<FailTokenRefreshPreference> failTokenRefreshPreferenceProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<String> accountTypeProvider;

  /**
   * Memoized, so DebugModule.providesAccountKeyNamesProvider runs at most once per component, on
   * first request.
   */
  private Provider<AccountKeysProvider> providesAccountKeyNamesProvider;

  private Provider<InvalidateAuthTokenPreference> invalidateAuthTokenPreferenceProvider;

  private Provider<CopyPushTokenPreference> copyPushTokenPreferenceProvider;

  private Provider<DemoPushNotificationPreference> demoPushNotificationPreferenceProvider;

  private Provider<DeviceMetricsPreference> deviceMetricsPreferenceProvider;

  private Provider<DeepLinkTesterPreference> deepLinkTesterPreferenceProvider;

  /**
   * Memoized, so the set, and the unmemoized preferences created only to fill it, are built once
   * per component on the first inject().
   */
  private Provider<Set<DebugPreference>> providesDebugPreferenceSetProvider;

  /**
   * Construction only stores providers. DoubleCheck, the factories and the adapters are all lazy,
   * so nothing is read from AppComponent until the first inject().
   */
  private DaggerDebugComponent(
      DebugModule debugModuleParam, AppComponent appComponentParam,
      PreferenceFragmentCompat preferenceFragmentParam) {

    initialize(debugModuleParam, appComponentParam, preferenceFragmentParam);
  }

  /**
   * The constructor is private, so this builder is the only way to obtain a component.
   */
  public static DebugComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final DebugModule debugModuleParam, final AppComponent appComponentParam, final PreferenceFragmentCompat preferenceFragmentParam) {
    // Assigned first because nearly every factory below captures this field's current value; a
    // factory created before this line would capture null.
    this.preferenceFragmentProvider = InstanceFactory.create(preferenceFragmentParam);
    // DoubleCheck runs the factory on the first get() and returns that same VersionPreference on
    // every later call.
    this.versionPreferenceProvider =
        DoubleCheck.provider(VersionPreference_Factory.create(preferenceFragmentProvider));
    // Adapter that forwards to AppComponent.eventLogger() on each request; it caches nothing
    // itself.
    this.eventLoggerProvider = new com_renvalio_di_AppComponent_eventLogger(appComponentParam);
    this.analyticsPreferenceProvider = DoubleCheck.provider(AnalyticsPreference_Factory.create(
        preferenceFragmentProvider, eventLoggerProvider));
    this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponentParam);
    // The Application adapter is assigned on the line above because AppRestarter_Factory captures
    // it here.
    this.appRestarterProvider = DoubleCheck.provider(AppRestarter_Factory.create(applicationProvider));
    this.countriesProvider = new com_renvalio_di_AppComponent_countries(appComponentParam);
    this.renvaLioPreferencesProvider =
        new com_renvalio_di_AppComponent_renvaLioPreferences(appComponentParam);
    // Needs appRestarterProvider, countriesProvider and renvaLioPreferencesProvider, all assigned
    // on earlier lines.
    this.countryPreferenceProvider = DoubleCheck.provider(CountryPreference_Factory.create(
        preferenceFragmentProvider, appRestarterProvider, countriesProvider,
        renvaLioPreferencesProvider));
    this.environmentsProvider = new com_renvalio_di_AppComponent_environments(appComponentParam);
    // Shares the memoized AppRestarter with CountryPreference rather than getting its own.
    this.environmentPreferenceProvider = DoubleCheck.provider(EnvironmentPreference_Factory.create(
        preferenceFragmentProvider, environmentsProvider, appRestarterProvider));
    this.mockModePreferenceProvider =
        DoubleCheck.provider(MockModePreference_Factory.create(preferenceFragmentProvider));
    this.optimizelyPreferenceProvider =
        DoubleCheck.provider(OptimizelyPreference_Factory.create(preferenceFragmentProvider));
    this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponentParam);
    // Reads CountryCode through the unmemoized adapter, so the value comes from AppComponent at
    // the moment the preference is first built.
    this.featureFlagsPreferenceProvider = DoubleCheck.provider(FeatureFlagsPreference_Factory.create(
        preferenceFragmentProvider, countryCodeProvider));
    this.appSettingsPreferenceProvider =
        DoubleCheck.provider(AppSettingsPreference_Factory.create(preferenceFragmentProvider));
    // Not wrapped in DoubleCheck: every get() builds a new ClearDebugSettingsPreference. In this
    // component only the memoized set asks for it, so in practice one is built per component. The
    // same holds for the unwrapped providers down to deepLinkTesterPreferenceProvider.
    this.clearDebugSettingsPreferenceProvider = ClearDebugSettingsPreference_Factory.create(
        preferenceFragmentProvider, appRestarterProvider);
    this.crashPreferenceProvider = CrashPreference_Factory.create(preferenceFragmentProvider);
    this.expiredAuthTokenPreferenceProvider =
        ExpiredAuthTokenPreference_Factory.create(preferenceFragmentProvider);
    this.failTokenRefreshPreferenceProvider =
        FailTokenRefreshPreference_Factory.create(preferenceFragmentProvider);
    this.accountManagerProvider = new com_renvalio_di_AppComponent_accountManager(appComponentParam);
    this.accountTypeProvider = new com_renvalio_di_AppComponent_accountType(appComponentParam);
    // Depends on applicationProvider and countryCodeProvider from above; DoubleCheck keeps the
    // module from being asked again on later requests.
    this.providesAccountKeyNamesProvider = DoubleCheck.provider(DebugModule_ProvidesAccountKeyNamesProviderFactory.create(debugModuleParam, applicationProvider, countryCodeProvider));
    // Takes accountManagerProvider, accountTypeProvider and the account-keys provider, so those
    // three have to be assigned before this line.
    this.invalidateAuthTokenPreferenceProvider = InvalidateAuthTokenPreference_Factory.create(
        preferenceFragmentProvider, accountManagerProvider, accountTypeProvider,
        providesAccountKeyNamesProvider);
    this.copyPushTokenPreferenceProvider =
        CopyPushTokenPreference_Factory.create(preferenceFragmentProvider);
    this.demoPushNotificationPreferenceProvider =
        DemoPushNotificationPreference_Factory.create(preferenceFragmentProvider);
    this.deviceMetricsPreferenceProvider =
        DeviceMetricsPreference_Factory.create(preferenceFragmentProvider);
    this.deepLinkTesterPreferenceProvider =
        DeepLinkTesterPreference_Factory.create(preferenceFragmentProvider);
    // Assigned last because it consumes all seventeen preference providers plus
    // countryCodeProvider; moving it earlier would pass null providers into the factory.
    this.providesDebugPreferenceSetProvider = DoubleCheck.provider(DebugModule_ProvidesDebugPreferenceSetFactory.create(debugModuleParam, versionPreferenceProvider, analyticsPreferenceProvider, countryPreferenceProvider, environmentPreferenceProvider, mockModePreferenceProvider, optimizelyPreferenceProvider, featureFlagsPreferenceProvider, appSettingsPreferenceProvider, clearDebugSettingsPreferenceProvider, crashPreferenceProvider, expiredAuthTokenPreferenceProvider, failTokenRefreshPreferenceProvider, invalidateAuthTokenPreferenceProvider, copyPushTokenPreferenceProvider, demoPushNotificationPreferenceProvider, deviceMetricsPreferenceProvider, deepLinkTesterPreferenceProvider, countryCodeProvider));
  }

  @Override
  public void inject(DebugFragment fragment) {
    // The returned fragment is discarded; injection changes the passed fragment in place.
    injectDebugFragment(fragment);
  }

  private DebugFragment injectDebugFragment(DebugFragment instance) {
    // The first call builds the whole preference graph; later calls on the same component reuse
    // the cached set.
    DebugFragment_MembersInjector.injectDebugPreferences(instance, providesDebugPreferenceSetProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); each setter returns this so calls can be chained.
   */
  private static final class Builder implements DebugComponent.Builder {
    private AppComponent appComponent;

    private PreferenceFragmentCompat preferenceFragment;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException on a null argument, so a bad value fails at the
      // setter instead of during injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder preferenceFragment(PreferenceFragmentCompat preferenceFragment) {
      // Same null rule as appComponent: a null fragment is rejected here.
      this.preferenceFragment = Preconditions.checkNotNull(preferenceFragment);
      return this;
    }

    @Override
    public DebugComponent build() {
      // The fragment is checked before appComponent; an unset value throws IllegalStateException
      // naming the missing type, so calling build() without both setters fails.
      Preconditions.checkBuilderRequirement(preferenceFragment, PreferenceFragmentCompat.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() creates a new DebugModule, so no module instance is shared between
      // components.
      return new DaggerDebugComponent(new DebugModule(), appComponent, preferenceFragment);
    }
  }

  /**
   * Adapter from AppComponent.eventLogger() to a Provider; the adapters below follow the same
   * pattern for their own component method.
   */
  private static class com_renvalio_di_AppComponent_eventLogger implements Provider<EventLogger> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_eventLogger(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventLogger get() {
      // A null from the component method raises NullPointerException with this message instead of
      // letting null flow into a preference.
      return Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Queried again on every get(); the AppRestarter and account-keys providers that use it are
      // memoized, so each of those calls it at most once.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_countries implements Provider<Set<CountryCode>> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_countries(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Set<CountryCode> get() {
      // Feeds CountryPreference; the set comes from AppComponent each time
      // CountryPreference_Factory asks.
      return Preconditions.checkNotNull(appComponent.countries(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_renvaLioPreferences implements Provider<RenvaLioPreferences> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_renvaLioPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_environments implements Provider<Set<Environment>> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_environments(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Set<Environment> get() {
      // Feeds EnvironmentPreference; like the other adapters it rejects a null set.
      return Preconditions.checkNotNull(appComponent.environments(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_renvalio_di_AppComponent_accountManager implements Provider<AccountManager> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_accountManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      // Used only by InvalidateAuthTokenPreference in this component.
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_accountType implements Provider<String> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_accountType(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      // Returns the account type String from AppComponent; a null value fails here with the shared
      // message.
      return Preconditions.checkNotNull(appComponent.accountType(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
