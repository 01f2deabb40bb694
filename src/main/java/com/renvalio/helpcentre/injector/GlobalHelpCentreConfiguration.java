/*
 * Implements HelpCentreConfiguration for the help centre from a country code and an environment.
 * The country config is looked up once at construction and again on each
 * setCountryCodeAndEnvironment, and later lookups of network settings, service hours and contact
 * options read it. The constructor builds the top-level contact actions from feature flags, stores
 * them in the country's Customisation, and then hands itself to the Zendesk initializer. The
 * enable checks need both a feature switch and a matching action in the current Customisation. The
 * user, token and order state come from injected auth providers, preferences and a LiveData
 * holding the current order.
 */
package com.renvalio.helpcentre.injector;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetails;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.Flag;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.error.model.BoomResult;
import com.renvalio.experiment.fullstack.HelpCentreFeature;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ZendeskInitializer;
import com.renvalio.helpcentre.ZendeskUserWrapper;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.config.CountryConfig;
import com.renvalio.helpcentre.config.CustomerServiceConfig;
import com.renvalio.helpcentre.config.HelpCentreConfig;
import com.renvalio.helpcentre.config.HelpCentreNetworkConfig;
import com.renvalio.helpcentre.data.chatbot.BotChatRepository;
import com.renvalio.helpcentre.model.OrderWrapper;
import com.renvalio.helpcentre.model.UserWrapper;
import com.renvalio.helpcentre.model.consumerhelp.Action;
import com.renvalio.helpcentre.model.consumerhelp.ActionType;
import com.renvalio.helpcentre.model.consumerhelp.ButtonEvent;
import com.renvalio.helpcentre.model.consumerhelp.ButtonType;
import com.renvalio.helpcentre.model.consumerhelp.Customisation;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.ordersapi.paging.OrderCause;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.Preconditions;
import com.renvalio.utilities.formatting.Strings;
import com.renvalio.utilities.type.Optional;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GlobalHelpCentreConfiguration implements HelpCentreConfiguration {
    /**
     * Holds the latest order result for observers. It stays empty until setCurrentOrderWrapper is
     * called, and it is protected so subclasses can publish into it too.
     */
    protected MutableLiveData<BoomResult<OrderWrapper, OrderCause>> mCurrentOrderLiveData = new MutableLiveData<>();
    /**
     * Every isXEnabled check and getAction reads this. setCustomisation may replace it, so values
     * derived from it can change after construction.
     */
    protected Customisation mCustomisation;
    /**
     * countryCode, environment and countryConfig are not final because
     * setCountryCodeAndEnvironment swaps them at runtime.
     */
    private CountryCode countryCode;
    private Environment environment;
    private CountryConfig countryConfig;

    private final NetworkConfiguration networkConfiguration;
    private final FeatureFlagManager featureFlagManager;
    private final HelpCentreFeature helpCentreFeature;
    private final ConnectivityChecker connectivityChecker;
    private final AuthStateProvider authStateProvider;
    private final RenvaLioPreferences preferences;
    private final TokenUserDetailsProvider tokenUserDetailsProvider;

    public GlobalHelpCentreConfiguration(
            FeatureFlagManager featureFlagManager,
            HelpCentreFeature helpCentreFeature,
            CountryCode countryCode,
            Environment environment,
            ConnectivityChecker connectivityChecker,
            NetworkConfiguration networkConfiguration,
            AuthStateProvider authStateProvider,
            RenvaLioPreferences preferences,
            TokenUserDetailsProvider tokenUserDetailsProvider,
            ZendeskInitializer zendeskInitializer
    ) {
        this.featureFlagManager = featureFlagManager;
        this.helpCentreFeature = helpCentreFeature;
        this.countryCode = countryCode;
        this.environment = environment;
        this.connectivityChecker = connectivityChecker;
        this.networkConfiguration = networkConfiguration;
        this.authStateProvider = authStateProvider;
        this.preferences = preferences;
        this.tokenUserDetailsProvider = tokenUserDetailsProvider;
        // countryConfig has to be set before createActions runs, because the actions read the
        // livechat department, tags and phone number from it.
        countryConfig = HelpCentreConfig.getCountryConfigurations().get(this.countryCode);
        mCustomisation = countryConfig.getCustomisation();
        mCustomisation.updateTopLevelActions(createActions());

        // Runs last so the initializer sees a fully built configuration, including the customised
        // actions.
        zendeskInitializer.initialise(this);
    }

    /**
     * Both bounds are exclusive. With hours 09:00 to 17:00, exactly 09:00 and exactly 17:00 both
     * count as closed.
     */
    private boolean isBetween(ZonedDateTime time, ZonedDateTime start, ZonedDateTime end) {
        return time.isAfter(start) && time.isBefore(end);
    }

    /**
     * Uses only the hour, compared inclusively against 0 and 7, so 07:59 is night and 08:00 is
     * not.
     */
    private boolean isInNightHours(@NonNull ZonedDateTime zonedTime) {
        return (zonedTime.getHour() >= MIDNIGHT_THRESHOLD && zonedTime.getHour() <= MORNING_THRESHOLD);
    }

    @VisibleForTesting
    List<Action> createActions() {
        List<Action> actions = new ArrayList<>();

        // Tracks whether the bot button was added, so the livechat button can step down to
        // secondary.
        boolean isBotDisplayed = false;
        // Strings come from the application resources of the app-wide component, not from any
        // screen context.
        Resources resources = AppComponent.Companion.getInstance().application().getResources();

        // The bot button depends on the HELPCENTRE_BOT feature flag. isBotEnabled checks the
        // chatbot switch of helpCentreFeature instead.
        if (featureFlagManager.isFlagEnabled(Flag.HELPCENTRE_BOT)) {
            isBotDisplayed = true;
            Action botAction =
                    new Action(
                            "StartChatBot",
                            resources.getString(R.string.button_contact_livechat_bot),
                            Collections.emptyList(),
                            Collections.emptyList(),
                            ActionType.CHATBOT,
                            ButtonType.PRIMARY,
                            "",
                            "",
                            countryConfig.getCustomerServiceConfig().getLivechatDepartment(),
                            countryConfig.getCustomerServiceConfig().getLivechatTags(),
                            null,
                            // Create Botbutton event
                            new ButtonEvent(
                                    "engagement",
                                    "click_open_chatbot",
                                    null,
                                    null
                            ),
                            Collections.emptyMap());

            actions.add(botAction);
        }
        if (helpCentreFeature.isLivechatEnabled()) {
            // Livechat is primary only when no bot button came before it. With both enabled, the
            // bot is primary and livechat is secondary.
            Action liveChatAction = new Action(
                    "StartChat",
                    resources.getString(R.string.button_contact_livechat),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    ActionType.LIVECHAT,
                    !isBotDisplayed ? ButtonType.PRIMARY : ButtonType.SECONDARY,
                    "",
                    "",
                    countryConfig.getCustomerServiceConfig().getLivechatDepartment(),
                    countryConfig.getCustomerServiceConfig().getLivechatTags(),
                    null,
                    // Create Livechat button event
                    new ButtonEvent(
                            "engagement",
                            "click_open_livechat",
                            null,
                            null),
                    Collections.emptyMap());
            actions.add(liveChatAction);
        }

        // Mail carries no department and an empty tag list, unlike the chat actions.
        if (helpCentreFeature.isMailEnabled())
            actions.add(
                    new Action(
                            "MailRenvaLio",
                            resources.getString(R.string.button_contact_email_helpers),
                            Collections.emptyList(),
                            Collections.emptyList(),
                            ActionType.MAIL,
                            ButtonType.SECONDARY,
                            "",
                            "",
                            null,
                            Collections.emptyList(),
                            null,
                            // Create Email button event
                            new ButtonEvent(
                                    "engagement",
                                    "click_email_renvalio",
                                    null,
                                    null),
                            Collections.emptyMap()
                    ));

        // The phone action takes the customer service number from the country config.
        if (helpCentreFeature.isTelephonyEnabled())
            actions.add(
                    new Action(
                            "PhoneRenvaLio",
                            resources.getString(R.string.button_contact_just_eat),
                            Collections.emptyList(),
                            Collections.emptyList(),
                            ActionType.CALL,
                            ButtonType.SECONDARY,
                            "",
                            countryConfig.getCustomerServiceConfig().getCustomerServicePhoneNumber(),
                            "",
                            Collections.emptyList(),
                            null,
                            // Create Phone button event
                            new ButtonEvent(
                                    "engagement",
                                    "click_call_renvalio",
                                    null,
                                    null),
                            Collections.emptyMap()
                    ));

        // The list order is bot, livechat, mail, phone, and each is added only when its switch is
        // on, so it can be empty.
        return actions;
    }

    @Override
    @Nullable
    public Action getAction(ActionType actionType) {
        // Returns the action of that type from the current Customisation, or null if it has none.
        return mCustomisation.getActionType(actionType);
    }

    @NonNull
    @Override
    public Locale getArticleLocale() {
        // Matches on language only, so a device set to fr_CA picks the first supported locale
        // whose language is fr, whatever its country.
        Locale locale = Locale.getDefault();
        List<Locale> supportedLocales = getCurrentNetworkConfig().getZendeskSupportedLocales();

        for (Locale localeSupported : supportedLocales) {
            if (locale.getLanguage().equals(localeSupported.getLanguage()))
                return localeSupported;
        }
        // With no language match, the first supported locale is used, so the supported list must
        // not be empty.
        return supportedLocales.get(0);
    }

    @Override
    public CountryCode getCountryCode() {
        return countryCode;
    }

    @Override
    public HelpCentreNetworkConfig getCurrentNetworkConfig() {
        // The network config of the current environment must be a HelpCentreNetworkConfig for this
        // cast to succeed.
        return (HelpCentreNetworkConfig) countryConfig.getNetworkConfig().get(environment);
    }

    @Override
    public CustomerServiceConfig getCustomerServiceConfig() {
        return countryConfig.getCustomerServiceConfig();
    }

    @Override
    public Customisation getCustomisation() {
        return mCustomisation;
    }

    @Override
    @Nullable
    public String getHelpSessionId() {
        return mCustomisation.getHelpSessionId();
    }

    @Nullable
    @Override
    public OrderWrapper getOrderWrapper() {
        // Before any order is set, getValue() is null. A result whose status is not SUCCESS also
        // gives null here.
        BoomResult<OrderWrapper, OrderCause> result = mCurrentOrderLiveData.getValue();
        if (result != null && result.getStatus() == BoomResult.Status.SUCCESS)
            return result.unwrapSuccess();
        return null;
    }

    @Override
    public LiveData<BoomResult<OrderWrapper, OrderCause>> getOrdersLiveData() {
        return mCurrentOrderLiveData;
    }

    @Override
    public Pair<String, String> getTodayOpeningClosingTime() {
        CustomerServiceConfig customerServiceConfig = countryConfig.getCustomerServiceConfig();
        // Opening hours are stored as ISO time strings and are only re-rendered with the
        // configured pattern. With pattern "HH:mm", "18:30" stays "18:30".
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(customerServiceConfig.getTimeFormat());

        // "Today" is worked out in the service's time zone, not the device's, so near midnight it
        // can differ from the user's local day.
        LocalDate localDate = LocalDate.now(ZoneId.of(customerServiceConfig.getTimezoneId()));
        Pair<String, String> openingClosingTime =
                customerServiceConfig.getOpeningHours().get(localDate.getDayOfWeek());

        LocalTime startTime = LocalTime.parse(openingClosingTime.getFirst());
        LocalTime closingTime = LocalTime.parse(openingClosingTime.getSecond());

        return new Pair<>(startTime.format(dateTimeFormatter), closingTime.format(dateTimeFormatter));
    }

    @Override
    @Nullable
    public Single<Optional<UserWrapper>> getUserDetails() {
        // The result is decided when this method is called, not when the Single is subscribed, and
        // the Zendesk visitor is updated at that same moment.
        TokenUserDetails tokenUserDetails = tokenUserDetailsProvider.getTokenUserDetails();

        // A user counts as known only if both the user id and a current auth token exist.
        // Otherwise the user is treated as a guest.
        if (tokenUserDetails.getRenvaLioUserId() != null && authStateProvider.peekAuthToken() != null) {
            UserWrapper userWrapper =
                    new UserWrapper(
                            tokenUserDetails.getRenvaLioUserId(),
                            tokenUserDetails.getUserGivenName(),
                            "",
                            tokenUserDetails.getUserEmail(),
                            authStateProvider.peekAuthToken());

            // Sends the name and email to the chat SDK so live chat opens with the user already
            // identified.
            ZendeskUserWrapper.INSTANCE.setVisitorInfo(userWrapper.getName(), userWrapper.getEmail());

            return Single.just(Optional.of(userWrapper));
        }

        ZendeskUserWrapper.INSTANCE.setVisitorAsGuest();

        return Single.just(Optional.empty());
    }

    @Override
    @NonNull
    public String getVersionName() {
        return networkConfiguration.getVersionName();
    }

    @Override
    public boolean hasAccount() {
        return authStateProvider.isUserLoggedIn();
    }

    @Override
    public boolean isBotEnabled() {
        return helpCentreFeature.isChatbotEnabled() && mCustomisation.isActionTypeAvailable(ActionType.CHATBOT);
    }

    @Override
    public boolean isBotVisible() {
        return isBotEnabled() && hasAccount();
    }

    @Override
    public boolean isConnectedToNetwork() {
        return connectivityChecker.isConnectedToNetwork();
    }

    @Override
    public boolean isLiveChatOpened() {
        CustomerServiceConfig customerServiceConfig = countryConfig.getCustomerServiceConfig();
        final String timezoneId = customerServiceConfig.getTimezoneId();
        // Fails fast on a blank zone id before ZoneId.of would be asked to parse it.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(timezoneId), "You must specify a Zone Id configuration");
        ZoneId zoneId = ZoneId.of(timezoneId);
        ZonedDateTime currentDate = ZonedDateTime.now(zoneId);

        LocalDate localDate = LocalDate.now(zoneId);
        // The day's entry must exist in the opening-hours map, because both of its times are
        // parsed straight away.
        Pair<String, String> openingClosingTime = customerServiceConfig.getOpeningHours().get(localDate.getDayOfWeek());

        LocalTime openingTime = LocalTime.parse(openingClosingTime.getFirst());
        LocalTime closingTime = LocalTime.parse(openingClosingTime.getSecond());

        // Both bounds start on today's date in the service zone, and the night-hours check below
        // may move one of them by a day.
        ZonedDateTime openingHoursZonedDate = ZonedDateTime.of(localDate, openingTime, zoneId);
        ZonedDateTime closingHoursZonedDate = ZonedDateTime.of(localDate, closingTime, zoneId);

        // Handles hours that cross midnight. Example: open 18:00, close 01:00. At 00:30 the
        // current time and the closing hour 01 are in night hours, so opening moves to yesterday
        // 18:00 and 00:30 falls between. At 23:00 the closing hour 01 is in night hours, so
        // closing moves to tomorrow 01:00.
        if (isInNightHours(currentDate) && isInNightHours(closingHoursZonedDate)) {
            openingHoursZonedDate = openingHoursZonedDate.minusDays(1L);
        } else if (isInNightHours(closingHoursZonedDate)) {
            closingHoursZonedDate = closingHoursZonedDate.plusDays(1L);
        }

        // For a daytime window, for example 09:00 to 17:00, the closing hour 17 is not a night
        // hour, so neither bound moves. At 12:00 this returns true and at 18:00 false.
        return isBetween(currentDate, openingHoursZonedDate, closingHoursZonedDate);
    }

    @CallSuper
    @Override
    public boolean isLivechatEnabled() {
        // Both a remote feature switch and a LIVECHAT action in the current Customisation are
        // needed. The same pattern holds for mail and telephony below.
        return helpCentreFeature.isLivechatEnabled() && mCustomisation.isActionTypeAvailable(ActionType.LIVECHAT);
    }

    @CallSuper
    @Override
    public boolean isMailEnabled() {
        return helpCentreFeature.isMailEnabled() && mCustomisation.isActionTypeAvailable(ActionType.MAIL);
    }

    @Override
    public boolean isPersonalisedHelpEnabled() {
        return mCustomisation.getConfig().isPersonalisedHelpEnabled();
    }

    @CallSuper
    @Override
    public boolean isTelephonyEnabled() {
        return helpCentreFeature.isTelephonyEnabled() && mCustomisation.isActionTypeAvailable(ActionType.CALL);
    }

    @CallSuper
    @Override
    public void onConfigurationReset() {
        BotChatRepository.reset();
    }

    @Override
    public void refreshAuthToken(OnAuthTokenRefreshed callback) {
        // Getting the token may block, so the work runs on the io scheduler and the callback is
        // delivered on the main thread.
        Single.create((SingleEmitter<String> emitter) -> {
            //force refresh by re-setting the refresh time to 0;
            preferences.updateAuthRefreshTime(0L);
            emitter.onSuccess(authStateProvider.getAuthToken());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String newToken) {
                        // An empty or null token counts as a failure even though the Single
                        // succeeded, so callers see only one kind of failure.
                        if (TextUtils.isEmpty(newToken)) {
                            final Exception exception = new Exception("Couldn't refresh token, refreshing failed");
                            callback.onTokenRefreshFailed(exception);
                        } else {
                            callback.onTokenRefreshed(newToken);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onTokenRefreshFailed(e);
                    }
                });
    }

    @Override
    public void sendDataLayerInfo(HelpCentreAnalytics analytics, Map<String, Object> trackingData, String name, boolean hasOrdersInPast) {
        // Sticky data is set before tracking so the screen event below carries it.
        analytics.setStickyData(trackingData);

        // The name must equal "OrderDetails" exactly, and any other value, including null, tracks
        // the general help centre screen.
        if ("OrderDetails".equals(name)) {
            analytics.trackChapiFromOrderDetails(isPersonalisedHelpEnabled(), hasOrdersInPast);
        } else {
            analytics.trackHelpCentreScreen(isPersonalisedHelpEnabled());
        }
    }

    @Override
    public void setCountryCodeAndEnvironment(CountryCode countryCode, Environment environment) {
        this.countryCode = countryCode;
        this.environment = environment;
        // Later lookups of network config, service hours and contact options use this new country
        // config. The Customisation is not rebuilt here.
        this.countryConfig = HelpCentreConfig.getCountryConfigurations().get(this.countryCode);
        onConfigurationReset();
    }

    @Override
    public void setCurrentOrderWrapper(OrderWrapper orderWrapper) {
        // LiveData.setValue must be called on the main thread, so this method inherits that
        // requirement.
        mCurrentOrderLiveData.setValue(BoomResult.success(orderWrapper));
    }

    @Override
    public void setCustomisation(@Nullable Customisation customisation) {
        // A null value keeps the existing Customisation, so callers cannot clear it.
        if (customisation != null)
            mCustomisation = customisation;
    }

    @Override
    public boolean shouldHideContact() {
        return countryConfig.getCustomerServiceConfig().getShouldHideContact();
    }
}
