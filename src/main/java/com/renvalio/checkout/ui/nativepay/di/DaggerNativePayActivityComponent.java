/*
 * Backs the native pay activity's dependency graph by holding the Activity it was built for and
 * the application-wide AppComponent. Nearly every accessor forwards to the same-named AppComponent
 * method and checks that the result is not null. Nothing is cached, so repeated calls go back to
 * AppComponent each time. The constructor is private: instances come only from builder(), whose
 * build() requires both the activity and the AppComponent to have been set. activity() is the one
 * accessor answered locally, returning the Activity captured at build time.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;
import android.app.Application;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.checkout.ui.nativepay.view.NativePayActivity;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature;
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature;
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature;
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Both fields are final and set once in the constructor, so an instance stays bound to a single
 * Activity for its whole life.
 */
public final class DaggerNativePayActivityComponent implements NativePayActivityComponent {
  /**
   * Returned as-is by activity(). It is known to be non-null because Builder rejects null and
   * build() requires it.
   */
  private final Activity activity;

  /**
   * Source for every accessor except activity(). Its own scoping decides whether repeated calls
   * return the same object.
   */
  private final AppComponent appComponent;

  /**
   * Parameter order, AppComponent first and then Activity, differs from the field order, and
   * Builder.build() follows it. Swapping types here is caught at compile time because the two
   * types differ.
   */
  private DaggerNativePayActivityComponent(AppComponent appComponent, Activity activityParam) {
    this.activity = activityParam;
    this.appComponent = appComponent;

  }

  /**
   * Returns a new, empty Builder each call, so builders are never shared between callers.
   */
  public static NativePayActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NativePayActivity activity) {
  }

  /**
   * No null check, unlike the forwarded accessors, because the value came through Builder's
   * checks.
   */
  @Override
  public Activity activity() {
    return activity;
  }

  /**
   * Pattern shared by every forwarded accessor below: call AppComponent, then throw a
   * NullPointerException with this message if it returned null, so a misconfigured AppComponent
   * fails at the call site rather than later.
   */
  @Override
  public Application application() {
    return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthStateProvider authStateProvider() {
    return Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityChecker connectivityChecker() {
    return Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineContexts coroutineContexts() {
    return Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CountryCode countryCode() {
    return Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrashLogger crashLogger() {
    return Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Environment environment() {
    return Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventLogger eventLogger() {
    return Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentManager experimentManager() {
    return Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureFlagManager featureFlagManager() {
    return Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalBasketKongMigrationFeature globalBasketKongMigrationFeature() {
    return Preconditions.checkNotNull(appComponent.globalBasketKongMigrationFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalBasketOrchestratorFeature globalBasketOrchestratorFeature() {
    return Preconditions.checkNotNull(appComponent.globalBasketOrchestratorFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalCheckoutOrderDetailsApiFeature globalCheckoutOrderDetailsApiFeature() {
    return Preconditions.checkNotNull(appComponent.globalCheckoutOrderDetailsApiFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GooglePayVoucherFeature googlePayVoucherFeature() {
    return Preconditions.checkNotNull(appComponent.googlePayVoucherFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IconographyFormatFactory iconographyFormatFactory() {
    return Preconditions.checkNotNull(appComponent.iconographyFormatFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RenvaLioPreferences renvaLioPreferences() {
    return Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Kirk kirk() {
    return Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MoneyFormatter moneyFormatter() {
    return Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkConfiguration networkConfiguration() {
    return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PerformanceLogger performanceLogger() {
    return Preconditions.checkNotNull(appComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    return Preconditions.checkNotNull(appComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Like the other forwarded accessors, this asks AppComponent again on every call. Callers that
   * need one shared Retrofit rely on AppComponent returning the same instance.
   */
  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Mutable and not synchronized, meant to be filled and built on one thread. Setters can be
   * called in either order and may overwrite an earlier value.
   */
  private static final class Builder implements NativePayActivityComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public NativePayActivityComponent.Builder activity(Activity activity) {
      // Rejects null immediately with a NullPointerException, so a null Activity is reported where
      // it was passed, not at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public NativePayActivityComponent.Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as activity(), so build() only has to check whether the
      // value was set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NativePayActivityComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called. For example, a builder that only received appComponent fails on Activity here
      // before the component is constructed.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNativePayActivityComponent(appComponent, activity);
    }
  }
}
