/*
 * Base screen that shows web content in a WebView inside a MultiView, which switches between the
 * content, a loading label and an error panel with portrait and landscape buttons. onCreate finds
 * the views, wires the navigation drawer and logout, enables third-party cookies and applies
 * WebView settings; subclasses then load pages through loadUrl and react through the empty hooks
 * for page start, page finish, errors, error button presses and URL overrides. Navigations go
 * through the shared extraHeaders map, so the Application-Id header set by the last loadUrl call
 * is resent when links are followed. A page asking for geolocation is held in
 * geolocationPermissionHolder until the Android location permission flow grants or refuses it.
 */
package com.renvalio.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.LogoutViewModelFactory;
import com.renvalio.app.R;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.tracking.EventValue;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.util.Views;
import com.renvalio.authorization.ui.logout.LogoutViewModel;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.Logger;
import com.renvalio.navigation.ui.MainNavigationController;
import com.renvalio.widget.MultiView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Deprecated
public abstract class BrowserActivity extends JEActivity {

    /**
     * Matched in onRequestPermissionsResult; any other request code falls through the switch
     * untouched.
     */
    private static final int LOCATION_PERMISSION_REQ_CODE = 100;

    /**
     * Only fine location is requested, which is why the result check expects exactly one grant
     * entry.
     */
    private static String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Inject
    Views views;

    @Inject
    MainNavigationController mainNavigationController;
    @Inject
    LogoutViewModelFactory logoutViewModelFactory;

    @Inject
    protected NetworkConfiguration networkConfiguration;

    @Inject
    DebugPreferences debugPreferences;

    private MultiView multiView;
    private WebView webView;
    private TextView loadingLabel;
    private Button errorPortraitButton;
    private Button errorLandscapeButton;

    /**
     * Pending geolocation prompt from a page, set in onGeolocationPermissionsShowPrompt and set
     * back to null once answered. A second prompt before an answer replaces the first holder.
     */
    private WebGeolocationPermissionHolder geolocationPermissionHolder;

    /**
     * Headers for every load: rebuilt by loadUrl and reused by the WebViewClient when it reloads
     * followed links, so they stay in force until the next loadUrl call.
     */
    Map<String, String> extraHeaders = new HashMap<>();

    /**
     * Captured in onCreate before configureWebviewSettings replaces the agent with the network
     * configuration's one, so subclasses can still read the WebView's built-in value.
     */
    protected String defaultUserAgent = "";

    /**
     * The setting is per WebView, so this must run after webView has been assigned in onCreate.
     */
    private void enableThirdPartyCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    private void logPermissionEvent(String type, String response) {
        /*
         * Log tracking event when location permission has been requested and its
         * response by user has been handled
         */
        getEventLogger().logEvent(TrackingEvent.builder()
                .setType("Permission")
                .addData("permissionName", type)
                .addData("permissionResponse", response)
                .build());
    }

    /**
     * Opens this app's own system details page through a package: URI; if no activity can handle
     * the intent, the exception is swallowed and the user sees nothing.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing we can do here
        }
    }

    /**
     * Used after a denial when Android no longer asks for a rationale; its action goes to app
     * settings instead of asking again. Indefinite length keeps it on screen until acted on or
     * replaced.
     */
    private void showOpenSettingsSnackbar() {
        Snackbar.make(webView,
                R.string.snack_bar_location_permission_address_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snack_bar_location_permission_action,
                        v -> openAppSettings())
                .setActionTextColor(ContextCompat.getColor(this, R.color.text_color_error))
                .show();
    }

    /**
     * Same text and action label as showOpenSettingsSnackbar, but the action asks again, which
     * leads back to onRequestPermissionsResult.
     */
    private void showPermissionRationale() {
        Snackbar.make(webView, R.string.snack_bar_location_permission_address_rationale,
                Snackbar.LENGTH_INDEFINITE).setAction(
                        R.string.snack_bar_location_permission_action,
                        v -> requestLocationPermission()).setActionTextColor(
                        ContextCompat.getColor(this, R.color.text_color_error)).show();
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                LOCATION_PERMISSIONS,
                LOCATION_PERMISSION_REQ_CODE);
    }

    /**
     * Decides the next step for a pending page prompt, in this order: explain if Android wants a
     * rationale, ask if not yet granted, otherwise grant the held prompt and clear it. Example:
     * after the user accepts, onRequestPermissionsResult calls this again, the grant check passes,
     * and the page is told true. With nothing held and the permission granted, it does nothing.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRationale();
        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else if (geolocationPermissionHolder != null) {
            geolocationPermissionHolder.grant();
            geolocationPermissionHolder = null;
        }
    }

    /**
     * Must run after webView is assigned, since it sets the clients on webView itself. An override
     * that skips super loses the geolocation bridge, JavaScript, DOM storage and the configured
     * user agent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebviewSettings(WebSettings settings) {
        // Method to apply to initial configurations of WebView after initialisation
        webView.setWebViewClient(webViewClient);
        // Each page prompt is stored before the Android check, because the answer may only come
        // later in onRequestPermissionsResult.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                    GeolocationPermissions.Callback callback) {
                geolocationPermissionHolder =
                        new WebGeolocationPermissionHolder(origin, callback);
                checkLocationPermission();
            }
        });
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Replaces the default agent that onCreate has already saved in defaultUserAgent.
        settings.setUserAgentString(networkConfiguration.getUserAgent());
        settings.setSavePassword(false);
    }

    /**
     * Only landscape and portrait are handled; any other orientation value leaves both error
     * panels as they were.
     */
    protected void ensureViewsForConfiguration(Configuration configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.error_content_portrait).setVisibility(View.GONE);
            findViewById(R.id.error_content_landscape).setVisibility(View.VISIBLE);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.error_content_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.error_content_landscape).setVisibility(View.GONE);
        }
    }

    /**
     * The touch listener asks for focus on each down or up event when the WebView lacks it, and
     * returns false so the WebView still handles the touch.
     */
    protected void ensureWebViewHasFocus() {
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setOnTouchListener((View view, MotionEvent event) -> {
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
                    && !view.hasFocus()) {
                view.requestFocus();
            }
            return false;
        });
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Same effect as onBackPressed: steps back in page history first and leaves the screen only
     * when there is none.
     */
    @Override
    public void goUp() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
            String encoding, String history) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, history);
    }

    /**
     * Final so every load rebuilds the headers. The map is cleared first, so headers from an
     * earlier call are dropped; Application-Id is put before the caller's headers, so a caller
     * entry with that key replaces it. Example: loadUrl(url, {A: 1}) sends Application-Id and A,
     * and later followed links resend both.
     */
    protected final void loadUrl(String url, Map<String, String> extraHeaders) {
        this.extraHeaders.clear();
        this.extraHeaders.put("Application-Id", networkConfiguration.getRenvaLioApplicationId());
        if (extraHeaders != null) {
            this.extraHeaders.putAll(extraHeaders);
        }
        webView.loadUrl(url, this.extraHeaders);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainNavigationController.handleActivityResult(requestCode, resultCode);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Re-picks the error panel for the new orientation, as onCreate does for the starting one.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mainNavigationController.onConfigurationChanged(newConfig);
        ensureViewsForConfiguration(newConfig);
    }

    /**
     * Order matters: the layout must be set before the navigation controller's init looks up its
     * drawer and toolbar ids, and the views must be found before the user agent is read, cookies
     * are enabled and settings applied. Saved WebView and navigation state is restored only when a
     * bundle is passed in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainNavigationController.setHomeOpensDrawerEnabled(true);
        setContentView(getLayoutResourceId());
        mainNavigationController.init(R.id.drawer_layout, R.id.toolbar);
        // Logout goes through the LogoutViewModel that the factory provides for this activity.
        mainNavigationController.setOnLogoutItemSelected(() -> {
            ViewModelProviders.of(this, logoutViewModelFactory)
                    .get(LogoutViewModel.class)
                    .onLogout();

            return null;
        });
        multiView = (MultiView) findViewById(R.id.layout_root);
        // Views are reached through their container ids, so a layout returned by an overridden
        // getLayoutResourceId must keep the same id nesting.
        webView = (WebView) views.findNestedViewById(multiView, R.id.container_content, R.id.webview);
        loadingLabel = (TextView) views.findNestedViewById(multiView, R.id.container_progress, R.id.label_loader);
        errorPortraitButton = (Button) views.findNestedViewById(multiView, R.id.container_error, R.id.error_action_button_portrait);
        errorLandscapeButton = (Button) views.findNestedViewById(multiView, R.id.container_error, R.id.error_action_button_landscape);

        // Both orientation buttons share one listener, which forwards to
        // onErrorActionButtonPressed.
        errorPortraitButton.setOnClickListener(errorActionClickListener);
        errorLandscapeButton.setOnClickListener(errorActionClickListener);

        defaultUserAgent = webView.getSettings().getUserAgentString();
        enableThirdPartyCookies();
        configureWebviewSettings(webView.getSettings());
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
            mainNavigationController.restoreState(savedInstanceState);
        }
        ensureViewsForConfiguration(getResources().getConfiguration());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation controller sees every item first; then the home item is consumed by goUp
        // and others go to super.
        mainNavigationController.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                goUp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    protected void onErrorActionButtonPressed() {
        // Default empty implementation
    }

    protected void onPageLoadFinished(String url) {
        // Default empty implementation
    }

    protected void onPageLoadStarted(String url) {
        // Default empty implementation
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Only the location code is handled. On acceptance, checkLocationPermission now grants the
        // held page prompt; on refusal, the branch below decides. Either way a Permission event is
        // logged with Accepted or Rejected.
        switch (requestCode) {
            case LOCATION_PERMISSION_REQ_CODE:
                if (grantResults.length == 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                    logPermissionEvent(EventValue.Permission.Type.LOCATION,
                            EventValue.Permission.Response.ACCEPTED);
                } else {
                    // If Android still allows a rationale, a retry is offered and the page's
                    // request waits for it. Otherwise the request would not show again, so the
                    // user is sent to app settings instead and the page's request is refused.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showPermissionRationale();
                    } else {
                        showOpenSettingsSnackbar();
                        if (geolocationPermissionHolder != null) {
                            // Refuses the page's request without remembering the choice, and
                            // clears the holder so it is not answered twice.
                            geolocationPermissionHolder.callback.invoke(
                                    geolocationPermissionHolder.origin, false, false);
                            geolocationPermissionHolder = null;
                        }
                    }
                    logPermissionEvent(EventValue.Permission.Type.LOCATION,
                            EventValue.Permission.Response.REJECTED);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ensureWebViewHasFocus();
        // Marks the settings entry in the drawer each time the screen resumes.
        mainNavigationController.setSelectedItemById(R.id.settings);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mainNavigationController.saveState(outState);
        // Both states go into the same bundle and are read back in onCreate.
        webView.saveState(outState);
    }

    protected void onReceivedError(int errorCode, String description, String failingUrl) {
        // Default empty implementation
    }

    /**
     * Hook for the WebViewClient: true leaves the URL to the subclass, false lets it load with
     * extraHeaders.
     */
    protected boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    /**
     * Sets both buttons, since only one is visible per orientation and either may show after a
     * rotation.
     */
    public void setErrorActionButtonText(int textResId) {
        errorPortraitButton.setText(textResId);
        errorLandscapeButton.setText(textResId);
    }

    public void setLoadingLabelText(int textResId) {
        this.loadingLabel.setText(textResId);
    }

    /**
     * The three show methods pick one child of the MultiView by its container id.
     */
    protected void showContent() {
        multiView.setActiveView(R.id.container_content);
    }

    protected void showError() {
        multiView.setActiveView(R.id.container_error);
    }

    protected void showLoading() {
        multiView.setActiveView(R.id.container_progress);
    }

    protected void loadUrl(String url) {
        loadUrl(url, null);
    }

    protected int getLayoutResourceId() {
        return R.layout.activity_browser;
    }

    /**
     * Logs WebView failures and passes each event to the matching protected hook of this activity.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        @SuppressLint("DefaultLocale")
        public void onPageFinished(WebView view, String url) {
            onPageLoadFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            onPageLoadStarted(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            Logger.e(String.format("[onReceivedError] errorCode:%s, description:%s, failing url:%s",
                    errorCode, description, failingUrl));
            BrowserActivity.this.onReceivedError(errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(final WebView view, SslErrorHandler handler,
                SslError error) {
            // Only logs; the decision on the certificate is left to the base WebViewClient.
            Logger.e(error.toString());
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true below, so the WebView never follows a link on its own; when the
            // subclass declines it, the link is loaded here with extraHeaders so followed pages
            // get the same headers.
            if (!BrowserActivity.this.shouldOverrideUrlLoading(url)) {
                view.loadUrl(url, extraHeaders);
            }

            return true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError err) {
            Logger.e(String
                    .format("[onReceivedError] errorCode: %s, errorDescription: %s,  request: %s",
                            err.getErrorCode(), err.getDescription(), req.getUrl()));
            if (req.isForMainFrame()) {
                BrowserActivity.this.onReceivedError(err.getErrorCode(), err.getDescription()
                        .toString(), req.getUrl().toString());
            }
        }
    };

    private final View.OnClickListener errorActionClickListener = view -> {
        // The id check limits the hook to the two error buttons, even if the listener is set on
        // another view.
        if (view.getId() == R.id.error_action_button_landscape ||
                view.getId() == R.id.error_action_button_portrait) {
            BrowserActivity.this.onErrorActionButtonPressed();
        }
    };

    /**
     * Keeps a page's prompt, its origin and callback, so it can be answered after the asynchronous
     * permission dialog. grant answers true with retain false, so the choice is not remembered for
     * later prompts.
     */
    private static class WebGeolocationPermissionHolder {
        private String origin;
        private GeolocationPermissions.Callback callback;

        WebGeolocationPermissionHolder(String origin, GeolocationPermissions.Callback callback) {
            this.origin = origin;
            this.callback = callback;
        }

        public void grant() {
            callback.invoke(origin, true, false);
        }

    }

}
