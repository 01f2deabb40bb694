/*
 * Base screen that hosts a WebView inside a MultiView, which switches among content, progress and
 * error containers. It passes page events to hooks that subclasses override. onCreate finds the
 * views, wires both orientation error buttons to one listener, records the stock user agent and
 * then installs the WebViewClient, WebChromeClient and settings. Subclasses start pages through
 * loadUrl, which fills extraHeaders, and the client resends those headers when it loads followed
 * links itself. A page's geolocation prompt is held while the Android location permission is
 * checked or requested with code 100, and the result callback later grants or refuses it.
 */
package com.renvalio.webcheckout.intl;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.ui.Views;
import com.renvalio.webcheckout.R;
import com.renvalio.widget.MultiView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class BrowserActivity extends AppCompatActivity {

    /**
     * Only fine location is requested, and checkLocationPermission and onRequestPermissionsResult
     * test that same permission directly.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    @Inject Environment environment;
    @Inject NetworkConfiguration networkConfiguration;
    @Inject EventLogger eventLogger;
    private WebView webView;
    private MultiView multiView;
    private TextView loadingLabel;
    private Button errorButtonPortrait;
    private Button errorButtonLandscape;

    /**
     * Geolocation prompt from the page that is waiting on the Android permission. The
     * WebChromeClient sets it, and it is cleared once granted or refused; a new prompt replaces
     * any held one.
     */
    private WebGeolocationPermissionHolder pendingGeolocationPermission;

    /**
     * Headers for loads made by this class. loadUrl(String, Map) rebuilds them and
     * shouldOverrideUrlLoading reuses them, so a followed link carries the headers of the last
     * explicit load.
     */
    Map<String, String> extraHeaders = new HashMap<>();
    /**
     * User agent the WebView had before configureWebviewSettings replaced it. It is captured in
     * onCreate, so it is empty until then.
     */
    protected String defaultUserAgent = "";

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        @SuppressLint("DefaultLocale")
        public void onPageFinished(WebView view, String url) {
            BrowserActivity.this.onPageLoadFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            BrowserActivity.this.onPageLoadStarted(url);
        }

        @Override
        public void onReceivedError(WebView view,
                                    int errorCode,
                                    String description,
                                    String failingUrl) {
            Logger.e(String.format("[onReceivedError] errorCode:%s, description:%s, failing url:%s",
                    errorCode, description, failingUrl));
            // The older callback has no request object, so every error it reports is passed on,
            // not just main-frame ones.
            BrowserActivity.this.onReceivedError(errorCode, description, failingUrl);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.e(error.toString());
            // Logs the error and leaves the decision to the base WebViewClient, whose default
            // cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true always stops the WebView from loading on its own. When the subclass
            // hook declines the URL, it is loaded here so extraHeaders are attached; when the hook
            // returns true, nothing loads unless the subclass does it.
            if (!BrowserActivity.this.shouldOverrideUrlLoading(url)) {
                view.loadUrl(url, extraHeaders);
            }
            return true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Logger.e(String.format("[onReceivedError] errorCode: %s, errorDescription: %s,  request: %s",
                    error.getDescription(),
                    error.getErrorCode(),
                    request.getUrl()));
            // Only main-frame failures reach the subclass hook, so a failing image or script on a
            // loaded page is just logged and does not switch to an error state.
            if (request.isForMainFrame()) {
                BrowserActivity.this.onReceivedError(error.getErrorCode(),
                        error.getDescription().toString(),
                        request.getUrl().toString());
            }
        }
    };

    /**
     * Both orientation variants of the error button lead to the same onErrorActionButtonPressed
     * hook.
     */
    private final View.OnClickListener errorActionClickListener = v -> {
        if (v.getId() == R.id.error_action_button_landscape
                || v.getId() == R.id.error_action_button_portrait) {
            onErrorActionButtonPressed();
        }
    };


    private void enableThirdPartyCookies() {
        // Third-party cookies are set per WebView, so this needs webView to be found first, as
        // onCreate does.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }


    private void logPermissionEvent(String permissionName, String permissionResponse) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Permission")
                .addData("permissionName", permissionName)
                .addData("permissionResponse", permissionResponse)
                .build());
    }


    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI points the details settings screen at this app, where location can be
        // enabled once the system no longer shows its own dialog.
        intent.setData(Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch(ActivityNotFoundException e) {
            // no implem yet
        }
    }


    private void showLocationRationaleWithSettings() {
        // Shown after a denial when the system will not show its dialog again, so the action opens
        // app settings instead of requesting. The snackbar stays until dismissed.
        Snackbar.make(webView,
                R.string.snack_bar_location_permission_address_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snack_bar_location_permission_action,
                        v -> openAppSettings())
                .setActionTextColor(ContextCompat.getColor(this, R.color.text_color_error))
                .show();
    }


    private void showLocationRationale() {
        // The action requests again, which routes back through onRequestPermissionsResult.
        Snackbar.make(webView,
                R.string.snack_bar_location_permission_address_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snack_bar_location_permission_action,
                        v -> requestLocationPermission())
                .setActionTextColor(ContextCompat.getColor(this, R.color.text_color_error))
                .show();
    }


    private void requestLocationPermission() {
        // Code 100 must match the check in onRequestPermissionsResult; results with any other code
        // are ignored there.
        ActivityCompat.requestPermissions(this, locationPermissions, 100);

    }

    private void checkLocationPermission() {
        // Order matters: a previously denied permission shows the rationale first, a permission
        // never asked for is requested directly, and the held page prompt is answered only when
        // the permission is already granted. With nothing pending, the granted branch does
        // nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationRationale();
        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            if (pendingGeolocationPermission != null) {
                pendingGeolocationPermission.grant();
                pendingGeolocationPermission = null;
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebviewSettings(WebSettings webSettings) {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The WebView waits on the callback, so the prompt is stored and may be answered
                // later, after the permission dialog returns.
                pendingGeolocationPermission = new WebGeolocationPermissionHolder(origin, callback);
                checkLocationPermission();
            }
        });
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Replaces the stock user agent, which onCreate reads into defaultUserAgent just before
        // calling this method.
        webSettings.setUserAgentString(networkConfiguration.getUserAgent());
        webSettings.setSavePassword(false);
    }

    protected void ensureViewsForConfiguration(Configuration configuration) {
        // Orientations other than landscape and portrait leave both error layouts as they are.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.error_content_portrait).setVisibility(View.GONE);
            findViewById(R.id.error_content_landscape).setVisibility(View.VISIBLE);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.error_content_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.error_content_landscape).setVisibility(View.GONE);
        }
    }

    protected void ensureWebViewHasFocus() {
        webView.requestFocus(View.FOCUS_DOWN);
        // Returning false lets the WebView still handle the touch, while focusing on down and up
        // lets page inputs take focus. onResume calls this each time, and each call replaces the
        // previous listener.
        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                    break;

            }
            return false;
        });
    }

    protected int getLayoutResourceId() {
        return R.layout.intl_activity_browser;
    }

    public WebView getWebView() {
        return webView;
    }

    protected void loadDataWithBaseURL(String baseUrl,
                                       String data,
                                       String mimeType,
                                       String encoding,
                                       String failUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
    }

    protected final void loadUrl(String url, Map<String, String> headers) {
        // Cleared first so headers from an earlier call do not carry into this load. Caller
        // headers go in after Application-Id, so a caller Application-Id key overrides it; for
        // example, {"X":"1"} sends Application-Id plus X, and null sends only Application-Id.
        extraHeaders.clear();
        extraHeaders.put("Application-Id", networkConfiguration.getRenvaLioApplicationId());
        if (headers != null) extraHeaders.putAll(headers);
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ensureViewsForConfiguration(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout from getLayoutResourceId must contain layout_root as a MultiView, holding the
        // content, progress and error containers with the ids looked up below.
        setContentView(getLayoutResourceId());

        this.multiView = (findViewById(R.id.layout_root));
        this.webView = Views.find(multiView, R.id.container_content, R.id.webview);
        this.loadingLabel = Views.find(multiView, R.id.container_progress, R.id.label_loader);
        this.errorButtonPortrait =
                Views.find(multiView, R.id.container_error, R.id.error_action_button_portrait);
        this.errorButtonLandscape =
                Views.find(multiView, R.id.container_error, R.id.error_action_button_landscape);

        errorButtonPortrait.setOnClickListener(errorActionClickListener);
        errorButtonLandscape.setOnClickListener(errorActionClickListener);

        // Read before configureWebviewSettings overwrites the user agent, so subclasses can still
        // reach the WebView's stock value.
        defaultUserAgent = webView.getSettings().getUserAgentString();
        enableThirdPartyCookies();
        configureWebviewSettings(webView.getSettings());

        // Pairs with saveState in onSaveInstanceState. On a fresh start nothing is loaded here,
        // and the first load is left to subclasses.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }

        // Applies the current orientation at start, since onConfigurationChanged only runs on
        // later changes.
        ensureViewsForConfiguration(getResources().getConfiguration());
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // An empty result array, as when the request is interrupted, falls through to the
            // rejection branch. On a grant, checkLocationPermission now finds the permission and
            // answers the held page prompt.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission();
                logPermissionEvent("Location", "Accepted");
            } else {
                // If the system would still show its dialog, the user can be asked again and the
                // page's request waits for it. Otherwise only the settings page can change the
                // permission, so the page's request is refused.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationRationale();
                } else {
                    showLocationRationaleWithSettings();
                    if (pendingGeolocationPermission != null) {
                        // Retain false means the WebView does not remember this answer, so the
                        // page can prompt again later.
                        pendingGeolocationPermission.callback.invoke(
                                pendingGeolocationPermission.origin, false, false);
                        pendingGeolocationPermission = null;
                    }
                }
                // Logged once per denial, whichever rationale snackbar was shown.
                logPermissionEvent("Location", "Rejected");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ensureWebViewHasFocus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's history goes into the same bundle that onCreate restores from.
        webView.saveState(outState);
    }

    public void setErrorActionButtonText(int resId) {
        errorButtonPortrait.setText(resId);
        errorButtonLandscape.setText(resId);
    }

    public void setLoadingLabelText(int resId) {
        loadingLabel.setText(resId);
    }

    protected void showContent() {
        multiView.setActiveView(R.id.container_content);
    }

    protected void showError() {
        multiView.setActiveView(R.id.container_error);
    }

    protected void showLoading() {
        multiView.setActiveView(R.id.container_progress);
    }

    /**
     * Implementing classes can override to change the default loading behaviour
     *
     * @param url     Url being loaded
     */
    protected void loadUrl(String url) {
        // Null headers make the two-argument overload send only Application-Id.
        loadUrl(url, null);
    }

    protected void onErrorActionButtonPressed() {

    }

    protected void onPageLoadFinished(String url) {

    }

    protected void onPageLoadStarted(String url) {

    }

    protected void onReceivedError(int errorCode, String description, java.lang.String failingUrl) {

    }

    /**
     * Implementing classes can override to change the default behaviour when a link is clicked
     *
     * @param url Url being loaded
     * @return boolean true to cancel the default load behaviour
     */
    protected boolean shouldOverrideUrlLoading(String url) {
        // The default false lets the client load every followed link itself with extraHeaders.
        return false;
    }

    /**
     * Keeps the page origin together with the WebView callback, so the answer can be given after
     * the permission flow finishes.
     */
    private static class WebGeolocationPermissionHolder {
        private String origin;
        private GeolocationPermissions.Callback callback;
        WebGeolocationPermissionHolder(String origin, GeolocationPermissions.Callback callback) {
            this.origin = origin;
            this.callback = callback;
        }

        public void grant() {
            // Allow true with retain false grants this prompt only; the WebView does not remember
            // it.
            callback.invoke(origin, true, false);
        }
    }

}
