/*
 * Abstract activity that runs a checkout flow inside BrowserActivity's WebView, with subclasses
 * supplying URLs and script snippets. onCreate restores saved flags, sets up the toolbar and loads
 * the checkout URL on a fresh start. Page-load callbacks switch between loading, content and error
 * views, log page views, and run payment timing and script injection. Reaching the confirmation
 * page clears the basket and retitles the screen. Page scripts call back through the "Android"
 * interface, or the confirmation URL is intercepted, and either path records the transaction only
 * once. orderConfirmed and orderInfoCallbackInvoked are shared by both paths and saved in the
 * Bundle, so they survive recreation.
 */
package com.renvalio.webcheckout.intl;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.logging.Logger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.utilities.formatting.Strings;
import com.renvalio.webcheckout.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public abstract class WebCheckoutActivity extends BrowserActivity {

    public static class JavaScriptInterface {
        private final WebCheckoutActivity activity;

        public JavaScriptInterface(final WebCheckoutActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void getVoucherCode(final String voucherCode) {
            Logger.d(TAG, "voucher code = " + voucherCode);
            // Stored so a later transaction event can include it as transactionData_voucherCode.
            activity.setVoucherCode(voucherCode);
        }

        @JavascriptInterface
        public void goHome(final boolean doNothing) {
            // The basket is cleared before navigating, so the home screen does not show the items
            // just ordered.
            activity.mBasketCache.clearBasket();
            activity.mHomeDispatcher.goToHomeScreen(activity, false);
            activity.finish();
        }

        @JavascriptInterface
        public void goToBasket() {
            activity.finish();
        }

        @JavascriptInterface
        public void setOrderInfo(final String data, final String orderId, final String serviceType) {
            activity.runOnUiThread(() -> {
                // The check and the set both happen inside the posted block, so repeated calls
                // from the page report the order at most once; only orderId is used.
                if (!activity.orderInfoCallbackInvoked) {
                    activity.onOrderInfoExtracted(orderId);
                    activity.orderInfoCallbackInvoked = true;
                }
            });
        }

        @JavascriptInterface
        public void setUnitNumber(final String unitNumber) {
            // Null or empty values are ignored, so a previously saved unit number is never
            // replaced by a blank one.
            if (!TextUtils.isEmpty(unitNumber)) {
                activity.mPreferences.edit().putUnitNumber(unitNumber).apply();
            }
        }

        @JavascriptInterface
        public void showLoading(final boolean show) {
            activity.runOnUiThread(() -> {
                if (show) {
                    activity.showLoading();
                } else {
                    activity.showContent();
                }
            });
        }
    }

    protected static final String JS_INTERFACE_NAME = "Android";
    private static final String TAG = WebCheckoutActivity.class.getSimpleName();

    @Inject
    BasketCache mBasketCache;
    @Inject
    CheckoutDispatcher.DispatcherData mCheckoutData;
    @Inject
    DynamicConfig mDynamicConfig;
    @Inject
    RenvaLioPreferences mPreferences;
    @Inject
    RecentSearchManager mRecentSearchManager;
    @Inject
    Dispatcher.Home mHomeDispatcher;
    @Inject
    Dispatcher.Orders mOrdersDispatcher;
    @Inject
    CountryCode mCountryCode;
    @Inject
    Environment mEnvironment;
    @Inject
    PerformanceLogger mPerformanceLogger;

    /**
     * Created during activity construction, so it posts to the main thread; it delays the rating
     * prompt.
     */
    private final Handler handler = new Handler();

    /**
     * Holds the most recently scheduled prompt, so onPause and onSaveInstanceState can cancel it.
     */
    private CancelableRunnable promptRunnable;
    /**
     * Starts as "" so a transaction logged before the page reports a code sends an empty value.
     */
    private String voucherCode = "";
    /**
     * URL of the most recent page load to start; onPageLoadStarted compares it against new loads
     * to detect a back step that did not move.
     */
    private String currentUrl;
    /**
     * Set once the confirmation page finishes loading. After that, back goes home, the loading
     * view is suppressed and load errors are ignored.
     */
    private boolean orderConfirmed;
    /**
     * Guards single transaction tracking and is shared by setOrderInfo and the confirmation-URL
     * branch of shouldOverrideUrlLoading.
     */
    private boolean orderInfoCallbackInvoked;
    /**
     * Set by goUp and cleared at the start of the next page load.
     */
    private boolean backRequested;
    /**
     * While true, page loads leave the error view in place instead of showing content or the
     * loading view.
     */
    private boolean errorShown;

    @SuppressLint("CheckResult")
    private void trackTransaction(final String transactionId)
    {
        // Because subscribeOn uses a new thread and there is no observeOn, both zeroAmount and the
        // logging run on that thread. Tax is always reported as 0.0, basket figures are read when
        // the event is built, and errors go to Logger.e.
        Observable.fromCallable(this::zeroAmount)
                .subscribeOn(Schedulers.newThread())
                .subscribe(tax -> eventLogger.logEvent(TrackingEvent.builder()
                        .setType("Transaction")
                        .addData("transactionData_newTransactionId", transactionId)
                        .addData("transactionData_totalAmount", this.mCheckoutData.getBasketTotal())
                        .addData("transactionData_deliveryFee", this.mCheckoutData.getDeliveryCharge())
                        .addData("transactionData_tax", tax)
                        .addData("transactionData_tip", this.mCheckoutData.getBasketTotalTipAmount())
                        .addData("transactionData_voucherAmount", this.mCheckoutData.getBasketDiscount())
                        .addData("transactionData_subTotalAmount", this.mCheckoutData.getBasketSubTotal())
                        .addData("transactionData_voucherCode", voucherCode)
                        .addData("transactionData_nTotalItems", this.mCheckoutData.getBasketItemCount())
                        .addData("ecommerce",purchaseEcommerceData(transactionId))
                        .addData("userData_consumerStatus", mPreferences.getConsumerStatus())
                        .build()), Logger::e);

    }

    private void handleOrderConfirmation()
    {
        // The scraper script is injected each time the confirmation page finishes, until the page
        // reports order info through setOrderInfo.
        if (!orderInfoCallbackInvoked)
        {
            final String js = getJavascriptScraper();
            loadUrl(js);
        }

        // Everything below runs at most once per activity state, even if the confirmation page
        // finishes loading more than once.
        if (orderConfirmed)
        {
            return;
        }

        orderConfirmed = true;

        mBasketCache.clearBasket();

        mPreferences.updateShouldShowAllergyReminder(false);

        updateTitle();
    }

    private void restoreState(final Bundle savedInstanceState)
    {
        // A null Bundle means a fresh start, so the field defaults are kept.
        if (savedInstanceState == null)
        {
            return;
        }

        // Keys must match those written in saveState.
        orderConfirmed = savedInstanceState.getBoolean("OrderConfirmed");
        orderInfoCallbackInvoked = savedInstanceState.getBoolean("OrderInfoCallbackInvoked");
        currentUrl = savedInstanceState.getString("CurrentUrl");
        voucherCode = savedInstanceState.getString("VoucherCode");
    }

    private void saveState(final Bundle outState)
    {
        outState.putBoolean("OrderConfirmed", orderConfirmed);
        outState.putBoolean("OrderInfoCallbackInvoked", orderInfoCallbackInvoked);
        outState.putString("CurrentUrl", currentUrl);
        outState.putString("VoucherCode", voucherCode);
    }

    private void cancelPendingPrompt()
    {
        if (null != promptRunnable)
        {
            promptRunnable.cancel();
        }
    }

    private void schedulePrompt()
    {
        // The order is counted at once, but the rating check waits 5000 ms. Since
        // cancelPendingPrompt runs on pause and on save, the check only happens if the user stays
        // on this screen for the full delay.
        JEAppRate.updateOrderCount(this);

        final Runnable r = () -> new JEAppRate(WebCheckoutActivity.this, eventLogger, mCountryCode)
                .setMinDaysUntilPrompt(14)
                .setMinLaunchesUntilPrompt(2)
                .checkShouldShowReviewPrompt();

        promptRunnable = new CancelableRunnable(r);
        handler.postDelayed(promptRunnable, 5_000L);
    }

    private void updateTitle()
    {
        if (null != getSupportActionBar())
        {
            // The title shows "order complete" once orderConfirmed is true, and the checkout title
            // otherwise.
            getSupportActionBar().setTitle(orderConfirmed ? R.string.title_activity_checkout_order_complete : R.string.title_activity_checkout);
        }
    }

    private String extractLastSegment(final String url)
    {
        // For ".../confirmation/12345" this returns "12345"; a URL with no path segments yields
        // null.
        final Uri uri = Uri.parse(url);
        return uri.getLastPathSegment();
    }

    private Double zeroAmount() {
        return 0.0;
    }

    private Map<String, Object> purchaseEcommerceData(final String orderNumber) {
        final Map<String, Object> ecommerce = new ArrayMap<>();
        final Map<String, Object> purchase = new ArrayMap<>();
        final Map<String, Object> actionField = new ArrayMap<>();

        // Builds the nested shape ecommerce -> purchase -> actionField. Revenue and shipping are
        // stored as strings through String.valueOf, while tax is stored as the Double 0.0.
        actionField.put("id", orderNumber);
        actionField.put("affiliation", "App Order");
        actionField.put("revenue", String.valueOf(mCheckoutData.getBasketTotal()));
        actionField.put("tax", 0.0);
        actionField.put("shipping", String.valueOf(mCheckoutData.getDeliveryCharge()));
        purchase.put("actionField", actionField);

        ecommerce.put("purchase", purchase);

        return ecommerce;

    }

    private void openOrdersOrHome(@NonNull final String url)
    {
        // A URL with no last segment leads to the home screen; otherwise the orders screen opens
        // for that id. The activity finishes in both cases.
        final String orderId = Strings.extractUriLastSegment(url);
        if (orderId == null)
        {
            mHomeDispatcher.goToHomeScreen(WebCheckoutActivity.this, false);
        }
        else
        {
            startActivity(mOrdersDispatcher.createOrdersIntent(this, orderId, "", mCountryCode, mEnvironment, true, false));
        }
        finish();
    }

    private boolean isPaymentUrl(String url){
        // Returns false when no payment fragment is configured. Only the URL is lower-cased, so
        // the fragment matches only if it is written in lower case.
        return (!TextUtils.isEmpty(getPaymentUrl()) && url.toLowerCase(Locale.ROOT).contains(getPaymentUrl()));
    }

    public abstract String createBasketCheckoutUrl();

    public abstract String getCheckoutConfirmationUrl();

    public abstract String getOrderTimeUrl();

    public abstract String getJavascriptScraper();

    public abstract String getJavascriptUnitNumber();

    @Nullable
    public abstract String getJavascriptVoucherCode();

    public abstract String getPaymentUrl();

    public abstract void loadCheckoutUrl();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void configureWebviewSettings(final WebSettings settings)
    {
        super.configureWebviewSettings(settings);
        // Adds a new interface object bound to this activity every time the settings are
        // configured.
        getWebView().addJavascriptInterface(new JavaScriptInterface(this), JS_INTERFACE_NAME);
    }

    /**
     * Do the back action.
     */
    public void goUp()
    {
        // Tells the next onPageLoadStarted that the load came from a back request.
        backRequested = true;

        // After confirmation, back leaves for home rather than stepping back into checkout pages.
        if (orderConfirmed)
        {
            mHomeDispatcher.goToHomeScreen(WebCheckoutActivity.this, false);
            finish();
        }
        else
        {
            // Inside checkout, back steps through WebView history and finishes the activity only
            // when that history is empty.
            if (getWebView().canGoBack())
            {
                getWebView().goBack();
            }
            else
            {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        goUp();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Restored before the title is set, so updateTitle sees the saved orderConfirmed value.
        restoreState(savedInstanceState);

        {
            final Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);
        }

        // The checkout URL is loaded only on a fresh start, not after recreation.
        if (savedInstanceState == null)
        {
            loadCheckoutUrl();
        }

        setErrorActionButtonText(R.string.button_go_back_to_basket);

        updateTitle();
    }

    @Override
    protected void onErrorActionButtonPressed()
    {
        // The flag is cleared before finishing.
        errorShown = false;
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            goUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the UI thread.
     *
     * @param orderId contains the order id
     */
    protected void onOrderInfoExtracted(final String orderId)
    {
        // Logs the confirmed-order screen view, records the transaction, then schedules the rating
        // prompt.
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", "/orders/confirmed")
                .build());

        trackTransaction(orderId);

        schedulePrompt();
    }

    @Override
    protected void onPageLoadFinished(final String url)
    {
        // Leaves the error view up if a load error is already showing.
        if (!errorShown)
        {
            showContent();
        }

        if (url.contains(mDynamicConfig.getShortWebsiteUrl()))
        {
            final String pageName = Uri.parse(url).getPath();
            if (null != pageName)
            {
                eventLogger.logEvent(TrackingEvent.builder()
                        .setType("AppPage")
                        .addData("pageName", pageName)
                        .build());
            }

            Logger.d(TAG, "onPageLoadFinished - TRACKED : " + url);
        }
        else
        {
            Logger.d(TAG, "onPageLoadFinished - UNTRACKED : " + url);
        }

        // Here the URL is lower-cased before matching, whereas shouldOverrideUrlLoading matches
        // the confirmation fragment case-sensitively.
        if (url.toLowerCase(Locale.ROOT).contains(getCheckoutConfirmationUrl()))
        {
            handleOrderConfirmation();
        }
        if(isPaymentUrl(url)) {
            // Ends the timer that onPageLoadStarted starts when a payment page begins loading.
            mPerformanceLogger.stopTimer("payment_webview_loading_time");
        }
    }

    @Override
    protected void onPageLoadStarted(final String url) {
        // On a payment page, the voucher script is injected as the load starts and the load-time
        // timer begins.
        if (!TextUtils.isEmpty(getJavascriptVoucherCode()) && isPaymentUrl(url)){
            loadUrl(getJavascriptVoucherCode());
            mPerformanceLogger.startTimer("payment_webview_loading_time");
        }

        if (!errorShown)
        {
            if (!orderConfirmed)
            {
                showLoading();
            }
        }

        if (backRequested)
        {
            // If goBack restarts the page already shown, for example currentUrl "A" and the new
            // load is "A", the base back behaviour runs instead, unless the activity is already
            // finishing.
            if (url.equals(currentUrl))
            {
                if (!isFinishing())
                {
                    super.onBackPressed();
                }
            }
        }

        // Cleared on every load start, so only the load that directly follows goUp counts as a
        // back step.
        backRequested = false;
        currentUrl = url;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // was scheduled via schedulePrompt()
        cancelPendingPrompt();
    }

    @Override
    protected void onReceivedError(final int errorCode, final String description, final String failingUrl)
    {
        // Errors after confirmation are ignored, so the confirmed page is never replaced by the
        // error view.
        if (!orderConfirmed)
        {
            errorShown = true;
            showError();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        // Cancelled before saving; the prompt is not rescheduled after restoration.
        cancelPendingPrompt();
        super.onSaveInstanceState(outState);

        saveState(outState);
    }

    public void setVoucherCode(final String voucherCode)
    {
        this.voucherCode = voucherCode;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(final String url) {
        // Opens the dialer. If no dialer exists, a toast is shown and a view intent is tried for
        // the same number; if that also fails, nothing more happens.
        if (url.startsWith("tel:")) {
            final Uri number = Uri.parse(url);

            final Intent intent = new Intent(Intent.ACTION_DIAL, number);
            try {
                startActivity(intent);
            } catch (final ActivityNotFoundException exception) {
                Toast.makeText(this, R.string.toast_dial_unavailable, Toast.LENGTH_LONG).show();
                final Intent webIntent = new Intent(Intent.ACTION_VIEW, number);
                try {
                    startActivity(webIntent);
                } catch (final ActivityNotFoundException innerException) {
                    // no app to deal with dial or web
                }
            }

            // Returning true keeps the WebView from loading the tel: URL itself.
            return true;
        } else if (url.startsWith("mailto:")) {
            try {
                // Sends the parsed recipient, body, subject and optional CC to an email app; if
                // none is installed, a toast is shown.
                final MailTo mailTo = MailTo.parse(url);
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                // CC is passed as null when the mailto URL has none.
                intent.putExtra(Intent.EXTRA_CC, mailTo.getCc() == null ? null : new String[]{mailTo.getCc()});
                intent.setType("message/rfc822");
                startActivity(intent);
            } catch (final ActivityNotFoundException exception) {
                Toast.makeText(this, R.string.toast_email_unavailable, Toast.LENGTH_LONG).show();
            }

            return true;
        } else if (url.startsWith(mDynamicConfig.getCheckoutErrorUrl())) {
            // Any URL starting with the configured error prefix closes checkout; false is
            // returned, so the WebView does not treat the URL as handled.
            finish();
        } else if (url.contains(getCheckoutConfirmationUrl())) {
            // track the order id taken from the URL, then leave for the orders page
            if (!orderInfoCallbackInvoked) {
                // Records the transaction only if setOrderInfo has not already done so.
                trackTransaction(extractLastSegment(url));
                orderInfoCallbackInvoked = true;
            }

            // Returning true below keeps the confirmation page from loading in the WebView,
            // because the app opens its own screen instead.
            openOrdersOrHome(url);

            return true;
        } else if (url.toLowerCase(Locale.ROOT).contains(getOrderTimeUrl())) {
            // Injects the unit-number script and still returns false, so the page loads normally.
            final String js = getJavascriptUnitNumber();
            loadUrl(js);
        }

        return false;
    }
}
