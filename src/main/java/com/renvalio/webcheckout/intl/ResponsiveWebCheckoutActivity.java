package com.renvalio.webcheckout.intl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.renvalio.di.AppComponent;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.network.HeaderParams;
import com.renvalio.webcheckout.intl.di.DaggerIntlWebCheckoutComponent;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The international web checkout: the responsive checkout site in a web view, opened on the
 * basket the dispatcher handed over. The signed-in consumer's token goes with the first request.
 * The page talks back through the JavaScript interface of WebCheckoutActivity.
 */
public class ResponsiveWebCheckoutActivity extends WebCheckoutActivity {

    private static final String CHECKOUT_PATH = "/checkout";
    private static final String CONFIRMATION_PATH = "/order-confirmation";
    private static final String ORDER_TIME_PATH = "/checkout/time";
    private static final String PAYMENT_PATH = "/checkout/payment";

    @Inject
    AuthStateProvider mAuthStateProvider;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injected before the browser sets itself up, since that already reads the configuration.
        DaggerIntlWebCheckoutComponent.builder()
                .activity(this)
                .appComponent(AppComponent.getInstance())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String createBasketCheckoutUrl() {
        return networkConfiguration.getCheckoutUrl() + CHECKOUT_PATH + "?basketId=" + mCheckoutData.getBasketId();
    }

    @Override
    public String getCheckoutConfirmationUrl() {
        return CONFIRMATION_PATH;
    }

    @Override
    public String getOrderTimeUrl() {
        return ORDER_TIME_PATH;
    }

    /**
     * Reads the order the confirmation page shows and hands it to setOrderInfo.
     */
    @Override
    public String getJavascriptScraper() {
        return "javascript:(function(){var o=document.querySelector('[data-order-id]');"
                + "if(o){" + JS_INTERFACE_NAME + ".setOrderInfo(o.outerHTML,o.getAttribute('data-order-id'),"
                + "o.getAttribute('data-service-type')||'');}})()";
    }

    /**
     * Reads the unit number the consumer typed on the address step and hands it to setUnitNumber.
     */
    @Override
    public String getJavascriptUnitNumber() {
        return "javascript:(function(){var u=document.querySelector('input[name=unitNumber]');"
                + "if(u){" + JS_INTERFACE_NAME + ".setUnitNumber(u.value);}})()";
    }

    /**
     * Reads the voucher code field of the payment step and hands it to getVoucherCode.
     */
    @Nullable
    @Override
    public String getJavascriptVoucherCode() {
        return "javascript:(function(){var v=document.querySelector('input[name=voucherCode]');"
                + "if(v){" + JS_INTERFACE_NAME + ".getVoucherCode(v.value);}})()";
    }

    @Override
    public String getPaymentUrl() {
        return PAYMENT_PATH.toLowerCase(Locale.ROOT);
    }

    @Override
    public void loadCheckoutUrl() {
        final Map<String, String> headers = new ArrayMap<>();
        final String token = mAuthStateProvider.peekAuthToken();
        if (token != null && !token.isEmpty()) {
            headers.put(HeaderParams.AUTHORIZATION, String.format(HeaderParams.BEARER, token));
        }
        loadUrl(createBasketCheckoutUrl(), headers);
    }
}
