/*
 * Supplies objects tied to one Activity: the Activity itself, input and layout helpers, location
 * resolution, Google Play services clients and an opening-time formatter. Each module instance
 * wraps the single Activity passed to its constructor. Methods marked @PerActivity yield one
 * object per activity component, while unmarked ones run again on every injection. Providers feed
 * one another: the @PlayServicesApi bundle set builds the nullable GoogleApiClient.Builder, which
 * goes into SafeGoogleApiClient, and the mock-mode flag picks the LocationResolver.
 */
package com.renvalio.app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.app.AppIndexManager;
import com.renvalio.app.net.mock.MockMode;
import com.renvalio.app.util.validation.DefaultValidation;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;
import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.geo.FakeLocationResolver;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.smartlock.CredentialsApiWrapper;
import com.renvalio.utilities.api.google.GoogleApiBundle;
import com.renvalio.utilities.api.google.GoogleApiClientUtil;
import com.renvalio.utilities.api.google.PlayServicesApi;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.compatibility.PermissionCompatUtil;
import com.renvalio.utilities.compatibility.PermissionUtil;
import com.renvalio.utilities.ui.Keyboard;

import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.annotation.Nullable;

@dagger.Module
public class JEActivityModule {

    /** This Activity instance. */
    private Activity activity;

    /**
     * Constructor.
     *
     * @param activity {@link Activity}
     */
    public JEActivityModule(final Activity activity) {
        this.activity = activity;
    }

    /**
     * @return Return the JE Activity
     */
    @Provides
    protected Activity provideJEActivity() {
        return activity;
    }

    /**
     * @return Return the JE FragmentActivity
     */
    @Provides
    protected LifecycleOwner provideLifecycleOwner() {
        // Precondition: the wrapped Activity must be a FragmentActivity. Otherwise this cast
        // throws ClassCastException when a LifecycleOwner is requested.
        return (FragmentActivity) activity;
    }

    @PerActivity
    @Provides
    protected RecentSearchManager provideRecentSearchManager() {
        // Precondition: the Application class must implement RecentSearchManagerProvider, or the
        // cast throws ClassCastException. The manager is owned by the application; @PerActivity
        // only means this lookup runs once per activity component.
        return ((RecentSearchManagerProvider) activity.getApplication()).getRecentSearchManager();
    }

    /**
     * @return Return a keyboard/input util
     */
    @PerActivity
    @Provides
    protected Keyboard providesKeyboardUtil(InputMethodManager inputMethodManager) {
        return new Keyboard(inputMethodManager);
    }

    /**
     * @param application Application
     * @return InputMethodManager
     */
    @PerActivity
    @Provides
    protected InputMethodManager providesInputMethodManager(final Application application) {
        // Looked up from the Application context, not the Activity. The cast relies on
        // INPUT_METHOD_SERVICE returning an InputMethodManager.
        return (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * @return Return a LayoutInflater
     */
    @PerActivity
    @Provides
    protected LayoutInflater providesLayoutInflater(final Activity activity) {
        // The parameter is resolved through provideJEActivity, so it is the same instance as the
        // field. Inflating from the Activity applies its theme.
        return LayoutInflater.from(activity);
    }

    @Provides
    protected PermissionUtil providesPermissionUtil(Activity activity) {
        return new PermissionCompatUtil(activity);
    }

    @PerActivity
    @Provides
    protected LocationResolver providesLocationResolver(Activity activity, DefaultLocationPermissionTool defaultLocationPermissionTool, @MockMode boolean mockMode) {
        // In mock mode a FakeLocationResolver is returned and the Activity and permission tool are
        // ignored. Otherwise the real resolver is built from both.
        if (mockMode) {
            return new FakeLocationResolver();
        }
        return LocationResolver.createDefault(activity, defaultLocationPermissionTool);
    }

    /**
     * @param activity {@link Activity}
     * @param builder {@link com.google.android.gms.common.api.GoogleApiClient.Builder}
     * @return ClientAPI
     */
    @PerActivity
    @Provides
    static SafeGoogleApiClient providesSafeGoogleApiClient(final Activity activity, @Nullable GoogleApiClient.Builder builder) {
        // The builder may be null because its binding is @Nullable. It is passed on unchanged,
        // together with the shared GoogleApiAvailability instance.
        return new SafeGoogleApiClient(activity, GoogleApiAvailability
            .getInstance(), builder);
    }

    @Nullable
    @PerActivity
    @Provides
    static GoogleApiClient.Builder provideGoogleApiClientBuilder(final Activity activity,
                                                                 @PlayServicesApi final Set<GoogleApiBundle> bundleSet) {
        // Receives every GoogleApiBundle contributed with @PlayServicesApi and @IntoSet, such as
        // the credentials bundle below. The result is declared @Nullable, which is why the
        // SafeGoogleApiClient parameter is marked @Nullable too.
        return GoogleApiClientUtil.createBuilder(activity, bundleSet);
    }

    @PlayServicesApi
    @Provides
    @IntoSet
    static GoogleApiBundle providesLocationApiBundle() {
        // Adds the credentials API bundle to the @PlayServicesApi set. Further @IntoSet methods
        // with the same qualifier would join the same set.
        return GoogleApiBundle.create(Auth.CREDENTIALS_API);
    }

    @PerActivity
    @Provides
    static CredentialsApiWrapper provideCredentialsApiWrapper() {
        return new CredentialsApiWrapper();
    }

    @Provides
    Intent provideIntent() {
        // Unscoped, so each injection reads the Activity's intent at that moment. A later
        // setIntent call is seen by injections made after it.
        return activity.getIntent();
    }

    @Provides
    protected AppIndexManager providesAppIndexingManager(DynamicConfig dynamicConfig, GoogleApiClient googleApiClient){
        return new AppIndexManager(activity,dynamicConfig,googleApiClient);
    }

    @Provides
    @PerActivity
    protected GeolocatorResultParser provideGeolocatorResultParser() {
        return new GeolocatorResultParser();
    }

    /**
     * @return Return single Format used for opening times
     */
    @Provides
    @PerActivity
    protected SimpleDateFormat providesOpeningTimeFormat() {
        // HH:mm is 24-hour with zero padding. Fixing the zone to UTC makes results independent of
        // the device: parsing "09:30" yields 9 × 3,600,000 + 30 × 60,000 = 34,200,000 ms past the
        // epoch, and formatting that value gives "09:30" again in any device time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat;
    }

    @Provides
    @PerActivity
    protected Validation providesValidation() {
        return new DefaultValidation();
    }
}
