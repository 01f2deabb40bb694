/*
 * Defines the contract the help centre screens use to read country and environment settings, the
 * user and order state, the contact options and the service hours, and to refresh the auth token.
 * Implementations keep mutable state that can change at runtime, such as the current order, the
 * Customisation and the country, so callers should read values when needed rather than keep them.
 */
package com.renvalio.helpcentre.injector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.error.model.BoomResult;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.config.CustomerServiceConfig;
import com.renvalio.helpcentre.config.HelpCentreNetworkConfig;
import com.renvalio.helpcentre.model.OrderWrapper;
import com.renvalio.helpcentre.model.UserWrapper;
import com.renvalio.helpcentre.model.consumerhelp.Action;
import com.renvalio.helpcentre.model.consumerhelp.ActionType;
import com.renvalio.helpcentre.model.consumerhelp.Customisation;
import com.renvalio.ordersapi.paging.OrderCause;
import com.renvalio.utilities.type.Optional;

import io.reactivex.Single;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public interface HelpCentreConfiguration {
    /**
     * These two hours, both inclusive, bound the night window used to decide whether opening hours
     * cross midnight. Hours 0 through 7 count as night.
     */
    int MIDNIGHT_THRESHOLD = 0; // 00:00 hrs
    int MORNING_THRESHOLD = 7; // 07:00 hrs

    /**
     * if user is logged in, it will get details or empty
     * if user is logged out, it will send empty
     */
    Single<Optional<UserWrapper>> getUserDetails();

    @Nullable
    OrderWrapper getOrderWrapper();

    /**
     * Observers receive every order set through setCurrentOrderWrapper. getOrderWrapper gives only
     * the latest successful value.
     */
    LiveData<BoomResult<OrderWrapper, OrderCause>> getOrdersLiveData();

    void setCurrentOrderWrapper(OrderWrapper orderWrapper);

    @NonNull
    Locale getArticleLocale();

    @Nullable
    String getHelpSessionId();

    Customisation getCustomisation();

    /**
     * A null argument leaves the current Customisation unchanged in the shown implementation.
     */
    void setCustomisation(@Nullable Customisation customisation);

    @Nullable
    Action getAction(ActionType actionType);

    CountryCode getCountryCode();

    HelpCentreNetworkConfig getCurrentNetworkConfig();

    CustomerServiceConfig getCustomerServiceConfig();

    void setCountryCodeAndEnvironment(CountryCode countryCode, Environment currentEnvironment);

    // forces a refresh of the auth token
    void refreshAuthToken(OnAuthTokenRefreshed callback);

    /**
     * Only one of the two methods is called for each refresh, on the main thread in the shown
     * implementation.
     */
    interface OnAuthTokenRefreshed {
        void onTokenRefreshed(String refreshedToken);

        void onTokenRefreshFailed(Throwable t);
    }

    @NonNull
    String getVersionName();

    boolean hasAccount();

    boolean isBotEnabled();

    /**
     * Visibility adds a login requirement on top of isBotEnabled, so a logged-out user never sees
     * the bot even when it is enabled.
     */
    boolean isBotVisible();

    boolean isConnectedToNetwork();

    boolean shouldHideContact ();

    boolean isLiveChatOpened();

    boolean isLivechatEnabled();

    boolean isMailEnabled();

    boolean isPersonalisedHelpEnabled();

    boolean isTelephonyEnabled();

    void onConfigurationReset();

    /**
     * Returns today's opening and closing time, formatted with the configured time format.
     *
     * @return pair value as an opening and closing time of the day.
     */
    Pair<String, String> getTodayOpeningClosingTime();

    /**
     * The screen name selects which analytics event is tracked, and the tracking data is set as
     * sticky data first.
     */
    void sendDataLayerInfo(HelpCentreAnalytics hcAnalytics, Map<String, Object> trackingData, String appName, boolean hasOrdersInPast);

}
