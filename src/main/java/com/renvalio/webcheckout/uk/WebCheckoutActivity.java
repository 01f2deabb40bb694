package com.renvalio.webcheckout.uk;

import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.network.HeaderParams;
import com.renvalio.webcheckout.CheckoutTimerNames;
import com.renvalio.webcheckout.R;
import com.renvalio.webcheckout.uk.di.DaggerUkWebCheckoutComponent;
import com.renvalio.webcheckout.uk.vm.ConsumerResult;
import com.renvalio.webcheckout.uk.vm.UkWebCheckoutViewModel;
import com.renvalio.webcheckout.uk.vm.UkWebCheckoutViewModelViewModelFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The UK web checkout: the consumer is fetched first, then the checkout site is opened on the
 * basket with the consumer's token. When the confirmation page loads, the order is tracked, the
 * app order count goes up and the basket is cleared; back then leads home.
 */
public class WebCheckoutActivity extends BrowserActivity {

    private static final String CHECKOUT_PATH = "/checkout";
    private static final String CONFIRMATION_PATH = "/orderconfirmation";
    private static final String PAYMENT_PATH = "/checkout/payment";
    private static final String PAYMENT_TYPE = "web";
    private static final String KEY_ORDER_ID = "WebCheckoutActivity.OrderId";

    @Inject
    DynamicConfig dynamicConfig;
    @Inject
    BasketCache basketCache;
    @Inject
    CheckoutDispatcher.DispatcherData checkoutData;
    @Inject
    JECookieManager cookieManager;
    @Inject
    PushToRateTriggerCalculator pushToRateTriggerCalculator;
    @Inject
    Dispatcher.Account accountDispatcher;
    @Inject
    EventLogger eventLogger;
    @Inject
    CrashLogger crashLogger;
    @Inject
    OrderEventLogger orderEventLogger;
    @Inject
    NetworkConfiguration networkConfiguration;
    @Inject
    RenvaLioPreferences renvaLioPreferences;
    @Inject
    Dispatcher.Home homeDispatcher;
    @Inject
    Dispatcher.Orders ordersDispatcher;
    @Inject
    AuthStateProvider authStateProvider;
    @Inject
    UkWebCheckoutViewModelViewModelFactory viewModelFactory;
    @Inject
    PerformanceLogger performanceLogger;

    private UkWebCheckoutViewModel viewModel;

    /**
     * Set once the confirmation page has loaded; the order is tracked only then.
     */
    private String orderId;

    private String consumerStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DaggerUkWebCheckoutComponent.builder()
                .activity(this)
                .appComponent(AppComponent.getInstance())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);
            getSupportActionBar().setTitle(R.string.title_activity_checkout);
        }
        setErrorActionButtonText(R.string.button_go_back_to_basket);

        cookieManager.setAcceptThirdPartyCookies(getWebView(), true);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(UkWebCheckoutViewModel.class);
        viewModel.getConsumer().observe(this, this::onConsumerResult);

        if (savedInstanceState == null) {
            viewModel.getCustomerDetails();
        } else {
            orderId = savedInstanceState.getString(KEY_ORDER_ID);
        }
    }

    private void onConsumerResult(ConsumerResult result) {
        if (result instanceof ConsumerResult.Loading) {
            showLoading();
        } else if (result instanceof ConsumerResult.Success) {
            consumerStatus = ((ConsumerResult.Success) result).getConsumer().getConsumerStatus();
            if (getWebView().getUrl() == null) {
                loadCheckoutUrl();
            }
        } else if (result instanceof ConsumerResult.Error) {
            showError();
        }
    }

    private void loadCheckoutUrl() {
        cookieManager.syncCookies();
        final Map<String, String> headers = new HashMap<>();
        final String token = authStateProvider.peekAuthToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put(HeaderParams.AUTHORIZATION, String.format(HeaderParams.BEARER, token));
        }
        loadUrl(networkConfiguration.getCheckoutUrl() + CHECKOUT_PATH + "?basketId=" + checkoutData.getBasketId(), headers);
    }

    private boolean isPaymentUrl(String url) {
        return url.toLowerCase(Locale.ROOT).contains(PAYMENT_PATH);
    }

    @Override
    protected void onPageLoadStarted(String url) {
        if (isPaymentUrl(url)) {
            performanceLogger.startTimer(CheckoutTimerNames.legacyPayWebViewLoadingTime);
        }
        if (orderId == null) {
            showLoading();
        }
    }

    @Override
    protected void onPageLoadFinished(String url) {
        super.onPageLoadFinished(url);
        showContent();
        if (isPaymentUrl(url)) {
            performanceLogger.stopTimer(CheckoutTimerNames.legacyPayWebViewLoadingTime);
        }
        if (orderId == null && url.toLowerCase(Locale.ROOT).contains(CONFIRMATION_PATH)) {
            onOrderConfirmed(Uri.parse(url).getLastPathSegment());
        }
    }

    private void onOrderConfirmed(String confirmedOrderId) {
        orderId = confirmedOrderId;

        orderEventLogger.trackOrderReceived(
                PAYMENT_TYPE,
                orderId,
                checkoutData.getBasketRestaurantId(),
                checkoutData.getBasketItemCount(),
                checkoutData.getBasketTotal(),
                checkoutData.getBasketSubTotal(),
                checkoutData.getBasketTotalTipAmount(),
                checkoutData.getDeliveryCharge(),
                "",
                checkoutData.getBasketDiscount(),
                consumerStatus);

        pushToRateTriggerCalculator.incrementAppOrderCount();
        if (pushToRateTriggerCalculator.getAppOrderCount() == 1) {
            orderEventLogger.logFacebookFirstPurchaseEvent();
        }

        basketCache.clearBasket();
        renvaLioPreferences.updateShouldShowAllergyReminder(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_checkout_order_complete);
        }
    }

    /**
     * Once the order is placed, back leads home instead of to the checkout pages.
     */
    @Override
    public void onBackPressed() {
        if (orderId != null) {
            homeDispatcher.goToHomeScreen(this, false);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onErrorActionButtonPressed() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ORDER_ID, orderId);
    }
}
