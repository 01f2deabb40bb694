package com.renvalio.webcheckout.uk;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.ui.Views;
import com.renvalio.webcheckout.R;
import com.renvalio.widget.MultiView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * A base class for the web view Activity.
 * Provides the following key features on top of {@link AppCompatActivity}:
 *
 * <ul>
 *  <li>Loading an URL or data to the WebView</li>
 *  <li>Showing a "Loading View"</li>
 *  <li>Showing a "Content View"</li>
 *  <li>Showing an "Error View"</li>
 *  <li>Setting up WebView with sane defaults (using the NetworkConfiguration instance)</li>
 *  <li>Showing the correct Views for the various states</li>
 *  <li>Re-requesting focus in the WebView when it is touched without having focus</li>
 *  <li>Tracking page views using the EventLogger instance</li>
 * </ul>
 */
public abstract class BrowserActivity extends AppCompatActivity {

    @Inject
    NetworkConfiguration networkConfiguration;

    @Inject
    EventLogger eventLogger;

    @Inject
    CrashLogger crashLogger;

    private WebView webView;

    private MultiView multiView;

    private TextView errorActionButtonPortrait;

    private TextView errorActionButtonLandscape;

    private WebViewClient webViewClient = new WebViewClient() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onPageFinished(WebView view, String url) {
            // Flushes cookies for each finished page before the subclass hook runs.
            CookieSyncManager.getInstance().sync();

            BrowserActivity.this.onPageLoadFinished(url);

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            BrowserActivity.this.onPageLoadStarted(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Locale.UK keeps the %d error code in ASCII digits whatever the device locale.
            crashLogger.logBreadcrumb(String.format(Locale.UK, "WebviewErrorEvent [mErrorCode=%d, mDescription=%s, mFailingUrl=%s]", errorCode, description, failingUrl));
            Logger.e(String.format("%s%s",
                    "[onReceivedError]",
                    String.format(" errorCode:%s, description:%s, failing url:%s",
                            errorCode,
                            description,
                            failingUrl
                    )
            ));

            // Both logs are written before the subclass hook, so they exist even if the hook
            // throws.
            BrowserActivity.this.onReceivedError(errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Records the SSL error as a breadcrumb and a log line, cancels the load and calls the
            // subclass error hook.
            crashLogger.logBreadcrumb(String.format(Locale.UK, "WebviewSSLErrorEvent [mError=%s]", error.toString()));
            Logger.e(error.toString());
            handler.cancel();
            BrowserActivity.this.onReceivedError(WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, error.toString(), error.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return BrowserActivity.this.shouldOverrideUrlLoading(view, url);
        }
    };

    private void trackPageView(String pageName) {

        String path = Uri.parse(pageName).getPath();

        if (path != null) {
            eventLogger.logEvent(TrackingEvent.builder().setType("AppPage").addData("pageName", path).build());
        }
    }

    /**
     * <p>Called from {@link #onCreate(Bundle)}.</p>
     *
     * <p>Configure the WebView with with sane default settings and will inject the user agent
     * obtained from the NetworkConfiguration instance.</p>
     *
     * @param webSettings the {@link WebSettings} instance obtained from the {@link WebView} being managed.
     * */
    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebviewSettings(WebSettings webSettings) {
        // The client is attached only here, so an override that skips super gets none of the page,
        // error or URL hooks.
        webView.setWebViewClient(webViewClient);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Servers see the user agent from NetworkConfiguration instead of the WebView default.
        webSettings.setUserAgentString(networkConfiguration.getUserAgent());
        webSettings.setSavePassword(false);
    }

    /**
     * Called from {@link #onCreate(Bundle)} and on configuration changes to ensure that the appropriate layout is shown.
     * This method makes various assumptions of what the layout views are named
     * <p>
     * This method will hide the portrait error view and display the landscape error view when the
     * orientation is landscape, and the reverse when it is portrait.
     *
     * @param configuration the Configuration object obtained from the parent Activity.
     * */
    protected void ensureViewsForConfiguration(Configuration configuration) {
        // Any other orientation value leaves both error layouts as they are.
        int orientation = configuration.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.error_content_portrait).setVisibility(View.GONE);
            findViewById(R.id.error_content_landscape).setVisibility(View.VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.error_content_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.error_content_landscape).setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every resume. setOnTouchListener replaces the previous listener, so only one is ever
     * installed.
     */
    protected void ensureWebViewHasFocus() {
        webView.requestFocus(View.FOCUS_DOWN);

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Both down and up take back focus, so a tap gives the WebView focus for text
                // input after another view had it.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!view.hasFocus()) {
                            view.requestFocus();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // clicks.
                return false;
            }
        });
    }

    /**
     * @return the layout resource ID for the Layout to be used by this Activity.
     * */
    protected int getLayoutResourceId() {
        return R.layout.uk_activity_browser;
    }

    /**
     * Gets the URL for the currently displayed page.
     *
     * @return the URL for the current page.
     * */
    protected String getUrl() {
        return webView.getUrl();
    }

    /**
     * Expose the WebView to subclasses for custom configuration/etc.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * Loads the supplied data into the WebView (calls the webView's loadData method directly).
     *
     * @param data the data to be loaded.
     * */
    protected void loadData(String data) {
        webView.loadData(data, "text/html", "utf-8");
    }

    /**
     * Application-Id goes in first, so an extraHeaders entry with the same name replaces it. Null
     * extraHeaders sends Application-Id alone.
     */
    protected void loadUrl(String url, Map<String, String> extraHeaders) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("Application-Id", networkConfiguration.getRenvaLioApplicationId());

        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }

        webView.loadUrl(url, headers);
    }

    /**
     * Loads the supplied URL into the WebView without extra headers.
     * <p></p>
     * This method calls {@link #loadUrl(String, java.util.Map)}, which adds the application id header.
     *
     * @param url the url to be loaded.
     * */
    protected void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ensureViewsForConfiguration(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must hold layout_root, container_content, webview, container_error, both
        // error buttons and both error content views, or the lookups and casts below fail.
        setContentView(getLayoutResourceId());

        multiView = (MultiView) findViewById(R.id.layout_root);

        webView = (WebView) Views.find(multiView, R.id.container_content, R.id.webview);
        // The button may sit inside container_error or elsewhere in the root. If the scoped lookup
        // is not a TextView, the unscoped one is used.
        View errorPortraitView = Views.find(multiView, R.id.container_error, R.id.error_action_button_portrait);
        if (errorPortraitView instanceof TextView) {
            errorActionButtonPortrait = (TextView) errorPortraitView;
        } else {
            errorActionButtonPortrait = (TextView) Views.find(multiView, R.id.error_action_button_portrait);
        }

        View errorLandscapeView = Views.find(multiView, R.id.container_error, R.id.error_action_button_landscape);
        if (errorLandscapeView instanceof TextView) {
            errorActionButtonLandscape = (TextView) errorLandscapeView;
        } else {
            errorActionButtonLandscape = (TextView) Views.find(multiView, R.id.error_action_button_landscape);
        }

        errorActionButtonPortrait.setOnClickListener(errorActionClickListener);
        errorActionButtonLandscape.setOnClickListener(errorActionClickListener);

        // Settings and client are in place before restoreState, so restored pages load with them.
        configureWebviewSettings(webView.getSettings());

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }

        Configuration config = getResources().getConfiguration();
        // Sets the error layout for the starting orientation. Later changes only reach
        // onConfigurationChanged when the activity handles them itself.
        ensureViewsForConfiguration(config);
    }

    /**
     * Called when a page load is finished.
     */
    @CallSuper
    protected void onPageLoadFinished(String url) {
        // Subclasses must call super to keep page-view tracking.
        trackPageView(url);
    }

    /**
     * Called when a page load is started.
     */
    protected void onPageLoadStarted(String url) {}

    /**
     * Called when an error has been received in the web view.
     */
    protected void onReceivedError(int errorCode, String description, String failingUrl) {}

    /**
     * Called when the user has pressed the error button.
     */
    protected void onErrorActionButtonPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cookie syncing runs only while the activity is resumed.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
        ensureWebViewHasFocus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        webView.saveState(outState);
    }

    /**
     * Called to check if we want to override the url behaviour (and handle it manually
     * instead).
     *
     * @param view the webView object from which the event is called.
     * @param url the url that is being loaded.
     * @return true to override the loading operation, false to proceed. Defaults to false.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void setErrorActionButtonText(int textId) {
        // Both orientation buttons get the same text, so rotating never shows a mismatch.
        errorActionButtonPortrait.setText(textId);
        errorActionButtonLandscape.setText(textId);
    }

    /**
     * Shows the content view
     */
    protected void showContent() {
        multiView.setActiveView(R.id.container_content);
    }

    /**
     * Shows the error view
     */
    protected void showError() {
        multiView.setActiveView(R.id.container_error);
    }

    /**
     * Shows the loading view
     */
    protected void showLoading() {
        multiView.setActiveView(R.id.browser_container_progress);
    }

    /**
     * A listener for the action buttons in the standard error view.
     * */
    private View.OnClickListener errorActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks from any other view using this listener are ignored.
            if (v.getId() == R.id.error_action_button_landscape
                    || v.getId() == R.id.error_action_button_portrait) {
                onErrorActionButtonPressed();
            }
        }
    };
}
