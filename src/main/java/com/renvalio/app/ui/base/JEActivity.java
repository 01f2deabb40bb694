/*
 * Base activity that builds a dependency component in onCreate, injects the shared services into
 * its fields, lets the subclass inject more, then hands itself to the app status delegate and
 * registers a logout handler on the event bus. The other lifecycle callbacks start and stop the
 * Google API client, log crash breadcrumbs and release subscriptions on destroy. An optional
 * expiry deadline on the uptime clock is checked in onResume and kept across recreation through
 * the saved-state Bundle, together with the Play services resolution flag. The class also passes
 * confirm-dialog button presses on to attached listener fragments, resolves Play services
 * connection failures, shows itself as a centred popup on wide screens and works out a referrer
 * below API 22.
 */
package com.renvalio.app.ui.base;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.JEBaseApplication;
import com.renvalio.app.R;
import com.renvalio.app.data.customerdetails.CustomerDetailsData;
import com.renvalio.app.di.DaggerActivityComponent;
import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.di.JEActivityModule;
import com.renvalio.app.di.JEApplicationComponent;
import com.renvalio.app.module.GoogleApiServicesModule;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.events.GlobalLogoutEvent;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.Logger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.api.subscription.Subscription;
import com.robotoworks.mechanoid.internal.util.Collections;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * The base class for all JE Activities.
 */
public abstract class JEActivity extends RxAppCompatActivity implements JEStyledDialogFragment.ConfirmDialogListener,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Bundle keys for the expiry state and resolution flag; onSaveInstanceState writes them and
     * onCreate reads them back, so both sides must use the same keys.
     */
    private static final String ICICLE_EXPIRY_TIME = "ICICLE_EXPIRY_TIME";
    private static final String ICICLE_EXPIRY_IN_MILLIS = "ICICLE_EXPIRY_IN_MILLIS";
    private static final String ICICLE_EXPIRES = "ICICLE_EXPIRES";
    private static final String ICICLE_RESOLVING_ERROR = "ICICLE_RESOLVING_ERROR";

    public static final String TAG = JEActivity.class.getSimpleName();

    /**
     * 30 * 60 * 1000 = 1,800,000 ms; the product fits in an int before it is widened to long.
     */
    public static final long DEFAULT_EXPIRY_TIMEOUT = 30 * 60 * 1000; //30 minutes

    /**
     * Receives a weak reference to this activity in onCreate and is told of each resume and
     * destroy.
     */
    @Inject
    public AppStatusDelegate mAppStatusDelegate;
    @Inject
    protected DynamicConfig mDynamicConfig;
    @Inject
    protected IntentCreator mIntents;
    /**
     * Collects subscriptions added through addSubscription; onDestroy releases them in one of two
     * ways, depending on whether the activity is finishing.
     */
    @Inject
    protected CompositeSubscription mCompositeSubscription;
    @Inject
    protected CrashLogger crashLogger;
    /**
     * Started in onStart and stopped in onStop, and it is handed every activity result.
     */
    @Inject
    SafeGoogleApiClient safeGoogleApiClient;
    /**
     * Handed every activity result and every permission result, whatever the request code.
     */
    @Inject
    LocationResolver locationResolver;
    @Inject
    @VisibleForTesting
    public RenvaLioPreferences mGlobalPreferences;

    @Inject
    protected Bus mBus;

    /**
     * Filled by ButterKnife in setContentView(int); stays null when the layout has no
     * R.id.toolbar.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    public AuthStateProvider mAuthStateProvider;
    /**
     * Keys are held weakly, so a listener fragment that is no longer referenced elsewhere can drop
     * out of the set; adding the same fragment twice keeps one entry, and iteration order is not
     * defined.
     */
    private Set<JEStyledDialogFragment.ConfirmDialogListener> dialogListeners =
            Collections.newSetFromMap(new WeakHashMap<JEStyledDialogFragment.ConfirmDialogListener, Boolean>());

    /**
     * Length of the expiry window; expiryTime is the deadline in SystemClock.uptimeMillis terms,
     * -1 until set, and expires turns the check in onResume on or off.
     */
    long expiryInMillis = DEFAULT_EXPIRY_TIMEOUT;
    long expiryTime = -1;
    boolean expires = false;
    private JEActivityComponent activityComponent;
    private AccountEventHandler accountEventHandler;

    @Inject
    @VisibleForTesting
    public Analytics mAnalytics;

    @Inject
    @VisibleForTesting
    public com.renvalio.app.content.RenvaLioPreferences mPreferences;

    @Inject
    @VisibleForTesting
    public EventLogger mEventLogger;

    /**
     * Set by onActionModeStarted and cleared by onActionModeFinished, so it is non-null only while
     * an action mode is running.
     */
    private ActionMode actionMode;

    protected void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * Called in onCreate right after the base fields are injected, so a subclass can already use
     * getActivityComponent here.
     */
    protected abstract void injectDependencies();

    public JEActivityComponent getActivityComponent() {
        return activityComponent;
    }

    protected EventLogger getEventLogger() {
        return mEventLogger;
    }

    static {
        // Runs once, when the class is first loaded, so every subclass gets vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void initComponentAndInject() {
        // A component passed in through setActivityComponent before onCreate is kept; otherwise
        // one is built from the application component with this activity as module input.
        if (activityComponent == null) {
            JEApplicationComponent appComponent = (JEBaseApplication.get(this).getApplicationComponent());
            activityComponent = DaggerActivityComponent.builder()
                    .jEApplicationComponent(appComponent)
                    .jEActivityModule(new JEActivityModule(this))
                    .googleApiServicesModule(new GoogleApiServicesModule(this))
                    .build();
        }
        // Fills every @Inject field; onCreate needs this before it touches mAppStatusDelegate,
        // mBus or crashLogger.
        activityComponent.inject(this);
    }

    /**
     * Takes effect only if called before onCreate, because initComponentAndInject builds a
     * component only when none is set.
     */
    public void setActivityComponent(JEActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        crashLogger.logBreadcrumb("onActivityStart: " + getClass().getSimpleName());
        // Starts the client after super.onStart; onStop stops it before super.onStop, in mirror
        // order.
        safeGoogleApiClient.start();
    }

    @Override
    protected void onStop() {
        safeGoogleApiClient.stop();
        super.onStop();
        crashLogger.logBreadcrumb("onActivityStop: " + getClass().getSimpleName());
    }


    public void goUp() {
        // Don't do up navigation by default
    }


    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Binding after inflation lets the toolbar lookup find the new views; only this int
        // overload binds.
        ButterKnife.bind(this);
    }

    /**
     * Shared by onConnectionFailed, which starts the resolution, and onActivityResult, which
     * clears mResolvingError when that result returns.
     */
    protected static final int REQUEST_RESOLVE_PLAY_SERVICES_ERROR = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: base injection, then subclass injection, then the delegate call, which
        // needs the injected mAppStatusDelegate.
        initComponentAndInject();
        injectDependencies();
        setAppStatusDelegate();

        // Only a recreated activity has saved state; on a first start the field initialisers stay
        // in force.
        if (savedInstanceState != null) {
            expiryInMillis = savedInstanceState.getLong(ICICLE_EXPIRY_IN_MILLIS, DEFAULT_EXPIRY_TIMEOUT);
            expiryTime = savedInstanceState.getLong(ICICLE_EXPIRY_TIME, -1);
            expires = savedInstanceState.getBoolean(ICICLE_EXPIRES, false);
            // No default is given, so a Bundle without this key yields false.
            mResolvingError = savedInstanceState.getBoolean(ICICLE_RESOLVING_ERROR);
            Logger.d(TAG, "[Restore State] " + savedInstanceState);
        }

        accountEventHandler = new AccountEventHandler();
        mBus.register(accountEventHandler);
        crashLogger.logBreadcrumb("onActivityCreate: " + getClass().getSimpleName());
    }

    protected void setAppStatusDelegate() {
        // Passes a weak reference, so the delegate alone does not keep this activity reachable.
        mAppStatusDelegate.setActivity(new WeakReference<>(this));
    }

    private class AccountEventHandler {
        @Subscribe
        public void globalLogoutEvent(GlobalLogoutEvent dummyEvent) {
            // Customer details are cleared before the subclass hook runs, so onLogout already sees
            // the cleared data.
            CustomerDetailsData.getInstance().clear();
            onLogout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAppStatusDelegate.onDestroy();
        // A finishing activity also cancels operations; one destroyed without finishing, for
        // example when recreated after a configuration change, only unsubscribes.
        if (isFinishing()) {

            mCompositeSubscription.unsubscribeAndCancelOperations();
        } else {

            mCompositeSubscription.unsubscribe();
        }
        // Pairs with the register call in onCreate and uses the same handler instance.
        mBus.unregister(accountEventHandler);
        crashLogger.logBreadcrumb("onActivityDestroy: " + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        crashLogger.logBreadcrumb("onActivityPause: " + getClass().getSimpleName());
        super.onPause();
        // Ends a running action mode only on the device and version matched in
        // finishActionModeOnSamsung.
        finishActionModeOnSamsung();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAppStatusDelegate.onResume();

        // Example: setExpires(true) at uptime 1,000,000 sets expiryTime to 2,800,000; a resume at
        // 3,000,000 calls onExpire and moves the deadline to 4,800,000, while a resume at exactly
        // 2,800,000 does nothing because the test is strict.
        if (expires) {
            if (SystemClock.uptimeMillis() > expiryTime) {
                // The deadline is reset before onExpire, so the hook sees the new deadline and can
                // call setExpires again to override it.
                expiryTime = SystemClock.uptimeMillis() + expiryInMillis;
                onExpire();
            }
        }

        crashLogger.logBreadcrumb("onActivityResume: " + getClass().getSimpleName());
    }

    protected void onOnlineDetected() {
        // Callback for when we detect that the app moves from an offline to online state
    }

    protected void onLogout() {
        // Callback for when the user logs out
    }

    protected void onExpire() {
        // Callback for when the app expires
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same four values that onCreate restores, so the expiry deadline and resolution
        // flag survive recreation.
        outState.putLong(ICICLE_EXPIRY_IN_MILLIS, expiryInMillis);
        outState.putLong(ICICLE_EXPIRY_TIME, expiryTime);
        outState.putBoolean(ICICLE_EXPIRES, expires);
        outState.putBoolean(ICICLE_RESOLVING_ERROR, mResolvingError);
        Logger.d(TAG, "[Save State] " + outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RESOLVE_PLAY_SERVICES_ERROR) {
            // Clears the guard whatever the resultCode, so a later connection failure may start a
            // new resolution.
            mResolvingError = false;
        }
        // Both collaborators get every result and must ignore request codes that are not theirs.
        locationResolver.handleActivityResult(requestCode, resultCode);
        safeGoogleApiClient.handleActivityResult(requestCode, resultCode);
    }

    // Finishes a running action mode on Samsung devices with Android 6.0
    private void finishActionModeOnSamsung() {
        if (actionMode != null) {
            // Requires API 23 exactly and a manufacturer string containing "samsung" in lower
            // case; other devices leave the action mode running.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                actionMode.finish();
            }
        }
    }


    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        actionMode = null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        actionMode = mode;
    }

    // Dialogs

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only fragments that implement the listener interface are collected; the activity itself
        // is not added.
        if (fragment instanceof JEStyledDialogFragment.ConfirmDialogListener) {
            dialogListeners.add((JEStyledDialogFragment.ConfirmDialogListener) fragment);
        }
    }

    @Override
    public void onDialogNegativeButtonPressed(JEStyledDialogFragment dialog, int requestId, Bundle args) {
        // Each collected listener gets the press, so every attached listener fragment sees every
        // dialog's buttons and must filter on requestId.
        for (JEStyledDialogFragment.ConfirmDialogListener f : dialogListeners) {
            // Skips fragments that are no longer added to an activity but have not yet dropped out
            // of the weak set.
            if (f instanceof Fragment && !((Fragment) f).isAdded())
                continue;
            f.onDialogNegativeButtonPressed(dialog, requestId, args);
        }
    }

    @Override
    public void onDialogPositiveButtonPressed(JEStyledDialogFragment dialog, int requestId, Bundle args) {
        for (JEStyledDialogFragment.ConfirmDialogListener f : dialogListeners) {
            if (f instanceof Fragment && !((Fragment) f).isAdded())
                continue;
            f.onDialogPositiveButtonPressed(dialog, requestId, args);
        }
    }

    /**
     * True while a Play services resolution started by onConnectionFailed is pending; saved with
     * the instance state so a recreated activity does not start a second one.
     */
    public boolean mResolvingError = false;

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {

        // While a resolution is pending, further failures are ignored.
        if (!mResolvingError) { // If not already retrying attempt to resolve

            if (result.hasResolution()) {

                try {
                    // Set before the resolution starts and cleared again if sending the intent
                    // throws.
                    mResolvingError = true;
                    result.startResolutionForResult(this, REQUEST_RESOLVE_PLAY_SERVICES_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    Toast.makeText(this, R.string.common_google_play_services_update_text, Toast.LENGTH_LONG).show();
                    mResolvingError = false;
                }
            } else {
                // With no resolution available, the user only sees the update message and the flag
                // stays false.
                Toast.makeText(this, R.string.common_google_play_services_update_text, Toast.LENGTH_LONG).show();
                mResolvingError = false;
            }
        }
    }

    // Open in pop-up window on wide-screen devices
    public void showAsPopup(AppCompatActivity parentActivity) {
        // Does nothing unless the is_wide_screen resource is true; sizes are read from this
        // activity's resources but applied to parentActivity's window.
        if (getResources().getBoolean(R.bool.is_wide_screen)) {
            Window window = parentActivity.getWindow();
            WindowManager.LayoutParams layout;
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            layout = window.getAttributes();
            layout.alpha = 1f;
            // Dims whatever lies behind the window to half, and alpha 1 keeps the window itself
            // opaque.
            layout.dimAmount = 0.5f;
            layout.gravity = Gravity.CENTER;
            window.setAttributes(layout);

            Resources res = getResources();
            int width = res.getDimensionPixelSize(R.dimen.jeDialogWidth);
            int top = res.getDimensionPixelSize(R.dimen.jeDialogMarginTop);
            DisplayMetrics metrics = res.getDisplayMetrics();
            int height = metrics.heightPixels;

            // Example: with a screen height of 1920 px and a top margin of 96 px, the window is
            // jeDialogWidth wide and 1824 px tall.
            window.setLayout(width, height - top);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is passed on; permissions and grant results are left to the super
        // call.
        locationResolver.handlePermissionsResult(requestCode);
    }

    @Nullable
    protected String getScreenWebUrlPath() {
        // Default is null; subclasses override this and getScreenUrlParams to describe their
        // screen.
        return null;
    }

    @Nullable
    protected Map<String, String> getScreenUrlParams() {
        return null;
    }


    @Override
    public Uri getReferrer() {
        final Uri uri;

        // API 22 and later use the platform method; older levels read the intent extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            uri = super.getReferrer();
        } else {
            uri = getReferrerFromIntent();
        }

        return uri;
    }

    /**
     * Reads the referrer from the intent extras, mimicking android.app.Activity.getReferrer which is available from API 22.
     */
    private Uri getReferrerFromIntent() {
        Intent intent = getIntent();
        // Fallback order: a Uri extra, then a name extra parsed as a Uri, then the browser
        // application id; the first one present wins and the result can be null.
        Uri referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        if (referrer != null) {
            return referrer;
        }
        String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        if (referrerName != null) {
            try {
                return Uri.parse(referrerName);
            } catch (ParseException e) {
                // Handled below
            }
        }
        return getReferrerFromBrowserAppId();
    }

    @Nullable
    private Uri getReferrerFromBrowserAppId() {
        String excludeActivityId = getIntent().getStringExtra("com.android.browser.application_id");

        if (excludeActivityId != null) {
            try {
                return Uri.parse("android-app://" + excludeActivityId);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public void setExpires(boolean expires) {
        // Uses the 30-minute default window.
        setExpires(expires, DEFAULT_EXPIRY_TIMEOUT);
    }

    public void setExpires(boolean expires, long expiryTimeInMillis) {
        // Allows you to set an expiry time to check on resume
        this.expires = expires;
        this.expiryInMillis = expiryTimeInMillis;
        // Turning expiry on always starts a new window from now; turning it off keeps the old
        // deadline, but onResume skips the check.
        if (expires) {
            expiryTime = SystemClock.uptimeMillis() + expiryInMillis;
        }
    }

}
