/*
 * Implements the activity-level NativeCheckoutActivityComponent by holding an AppComponent and the
 * current Activity. Apart from activity() and inject(), every accessor forwards to the matching
 * AppComponent method and wraps the result in Preconditions.checkNotNull. A null from the parent
 * therefore surfaces as a NullPointerException carrying the fixed message rather than flowing into
 * checkout code. Instances come only from builder(), and the caller must supply both the
 * AppComponent and the Activity before build() or construction fails. The component keeps no other
 * state, and each accessor call goes back to the AppComponent.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import android.app.Activity;
import android.app.Application;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutActivity;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.formatting.PrettyDateFormatter;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNativeCheckoutActivityComponent implements NativeCheckoutActivityComponent {
  /**
   * Parent component whose methods back every dependency exposed here except the activity.
   */
  private final AppComponent appComponent;

  private final Activity activity;

  /**
   * Private so that the Builder, which has already checked both arguments for null, is the only
   * way to create an instance.
   */
  private DaggerNativeCheckoutActivityComponent(AppComponent appComponentParam,
      Activity activityParam) {
    appComponent = appComponentParam;
    activity = activityParam;
  }

  public static NativeCheckoutActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The body is empty, so calling this sets nothing on the given activity; it only satisfies the
   * component interface.
   */
  @Override
  public void inject(NativeCheckoutActivity nativeCheckoutActivity) {
  }

  /**
   * Returns the exact Activity given to the builder without a null check, because the builder
   * already rejected null when the value was set.
   */
  @Override
  public Activity activity() {
    return activity;
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthStateProvider authStateProvider() {
    return Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads baseBaseOkHttpClient() on the parent, so the exposed name and the parent's name differ,
   * and renaming either side needs the other updated.
   */
  @Override
  public OkHttpClient baseOkHttpClient() {
    return Preconditions.checkNotNull(appComponent.baseBaseOkHttpClient(), "Cannot return null from a non-@Nullable component method");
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
  public DynamicConfig dynamicConfig() {
    return Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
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
  public Kirk kirk() {
    return Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkConfiguration networkConfiguration() {
    return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RenvaLioPreferences preferences() {
    // Exposed here as preferences() but read from renvaLioPreferences() on AppComponent.
    return Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    return Preconditions.checkNotNull(appComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and repeated, and the
   * last non-null value is kept.
   */
  private static final class Builder implements NativeCheckoutActivityComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public NativeCheckoutActivityComponent.Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, so a bad argument is reported at the
      // call site rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NativeCheckoutActivityComponent.Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public NativeCheckoutActivityComponent build() {
      // Throws IllegalStateException if a setter was never called. The Activity is checked first,
      // so when both are missing the error names Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNativeCheckoutActivityComponent(appComponent, activity);
    }
  }
}
