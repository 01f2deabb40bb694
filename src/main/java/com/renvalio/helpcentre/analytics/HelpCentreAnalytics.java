/*
 * Turns help-centre user actions into analytics events for an EventLogger, and forwards some of
 * them as plain text events to ZopimAnalytics. Most public methods choose a category, action,
 * label or screen path and pass it through private helpers to a HelpCentreEventFactory, which
 * copies its sticky key-value data into every event it builds. That sticky data is shared state:
 * trackScreen, updateEventFactoryAndSend and trackChapiFromOrderDetails add to it, setStickyData
 * replaces the whole factory and resetFactory clears it. The order of these calls therefore
 * decides what extra data later events carry. sendExperimentEventData is the one method that
 * bypasses the factory.
 */
package com.renvalio.helpcentre.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.helpcentre.model.articles.Article;
import com.renvalio.helpcentre.model.articles.Section;
import com.renvalio.helpcentre.model.consumerhelp.ButtonEvent;
import com.renvalio.helpcentre.model.consumerhelp.Event;
import com.renvalio.helpcentre.model.consumerhelp.ExperimentV2;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.formatting.Strings;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class HelpCentreAnalytics {
    private final EventLogger eventLogger;
    private final ZopimAnalytics zopimAnalytics;
    /**
     * The field is not final because setStickyData swaps in a new factory; each event method uses
     * whichever factory is current when it runs.
     */
    private HelpCentreEventFactory eventFactory;

    public class Category {
        public static final String ENGAGEMENT = "engagement";
    }

    public class Action {
        public static final String LOGIN = "login";

        public static final String HELP_ARTICLE = "helpArticle";

        public static final String FORM_HELP_SEARCH = "form_help_search";
        public static final String DIALOG_UNKNOWN_ERROR = "dialog_unknown_error";

        public static final String CLICK_CALL_RENVALIO = "click_call_renvalio";
        public static final String CLICK_EMAIL_RENVALIO = "click_email_renvalio";
        public static final String CLICK_HANDOVER_TO_LIVECHAT = "click_handover_to_livechat";
        public static final String CLICK_OPEN_CHATBOT = "click_open_chatbot";
        public static final String CLICK_OPEN_LIVECHAT = "click_open_livechat";
        public static final String FORM_EMAIL_RENVALIO = "form_email_renvalio";
    }

    public class Label {
        public static final String SUCCESS = "success";
        public static final String START_LIVECHAT = "click_open_livechat";
        public static final String CLICK_CLOSE = "click_close";

        public static final String CLICK_SEND_EMAIL_RENVALIO = "click_send_email_renvalio";
    }

    public class Screen {
        public static final String HELP = "/help";
        public static final String HELP_CHAT_OFFLINE = "/help/chat-offline";
        public static final String ORDER_DETAILS = "/order_details";
    }

    public class ChapiFlow {
    }

    public HelpCentreAnalytics(@NonNull EventLogger eventLogger, ZopimAnalytics zopimAnalytics) {
        this.eventLogger = eventLogger;
        this.zopimAnalytics = zopimAnalytics;

        // Starts with an empty map, so events sent before any sticky data is added carry only
        // their own fields.
        eventFactory = new HelpCentreEventFactory();
    }

    private void logEvent(@NonNull String eventCategory, @NonNull String eventAction) {
        // Passes no screen and no label, so the factory adds an empty label and an eventValue of
        // 0.
        logEventData(null, eventCategory, eventAction, null);
    }

    private void logEventWithLabel(@NonNull String eventCategory, @NonNull String eventAction, String eventLabel) {
        logEventData(null, eventCategory, eventAction, eventLabel);
    }

    private void logFullEvent(@NonNull String eventCategory, @NonNull String eventAction, String eventLabel, Object eventValue) {
        Logger.d("HelpCentreAnalytics", String.format(Locale.ROOT, "Log Event (new) [ Category : %s - Action : %s - Label : %s]", eventCategory, eventAction, eventLabel));
        eventLogger.logEvent(eventFactory.withFullEventData(eventCategory, eventAction, eventLabel, eventValue));
    }

    private void logEventData(String screenName, @NonNull String eventCategory, @NonNull String eventAction, String eventLabel) {
        Logger.d("HelpCentreAnalytics", String.format(Locale.ROOT, "Log Event (new) [ Category : %s - Action : %s - Label : %s]", eventCategory, eventAction, eventLabel));
        eventLogger.logEvent(eventFactory.withEventData(screenName, eventCategory, eventAction, eventLabel));
    }

    private void trackScreen(String screenName) {
        Logger.d("HelpCentreAnalytics", String.format(Locale.ROOT, "Track Screen [ %s ]", screenName));
        // The screen is written into sticky data first, so this event and every later factory
        // event carry it under "screen" until it is replaced or reset.
        eventFactory.updateData(Collections.singletonMap(HelpCentreEventFactory.SCREEN_NAME_ANDROID, screenName));
        eventLogger.logEvent(eventFactory.withScreen(screenName));
    }

    @VisibleForTesting
    String formatArticleLabel(@NonNull Article article) {
        // Example: an article with id 42 and title "Refunds & Returns" gives "42 | Refunds &
        // Returns".
        return String.format(Locale.ROOT, "%s | %s", article.getId(), article.getTitle());
    }

    @VisibleForTesting
    String slugify(@NonNull String input) {
        // Lowercases first, then replaces each run of characters other than ASCII letters, digits
        // and "/" with a single hyphen. For example, "Refunds & Returns?" becomes
        // "refunds-returns-". Slashes are kept, so a "/" in a title adds a path segment to the
        // screen name.
        return input.toLowerCase(Locale.ROOT).replaceAll("[^a-zA-Z0-9/]+", "-");
    }

    public String getArticleScreenName(Article article) {
        // The id is formatted with %d, so it must be an integral number. Example: id 42 with title
        // "Refunds & Returns" gives "/help/article/42/refunds-returns".
        return String.format(Locale.ROOT, "/help/article/%d/%s", article.getId(), slugify(article.getTitle()));
    }

    public void logChapiError(@Nullable String errorCode, String message) {
        // Without an error code no event is sent, even when a message is present.
        if (errorCode == null) {
            return;
        }

        String eventAction;
        // The checks run in order, so a code that contains both paths maps to cancellation.
        // Example: ".../consumerhelp/flows/missingitems/7" gives "/missing-items/unknown_error";
        // any other code gives "/unknown_error".
        if (errorCode.contains("/consumerhelp/flows/cancellation/")) {
            eventAction = "/cancel-order/unknown_error";
        } else if (errorCode.contains("/consumerhelp/flows/missingitems/")) {
            eventAction = "/missing-items/unknown_error";
        } else {
            eventAction = "/unknown_error";
        }
        // The chosen path goes into the event's screen field, and the message becomes the label,
        // or an empty label when it is null.
        eventLogger.logEvent(eventFactory.withTypeAndFullEventDataAndLabel("HelpEvent", eventAction, Category.ENGAGEMENT, Action.DIALOG_UNKNOWN_ERROR, message));
    }

    public void onArticleViewed(@NonNull Article article) {
        String id = String.valueOf(article.getId());
        String title = slugify(article.getTitle());
        zopimAnalytics.trackEvent(String.format(Locale.UK, "Article : %s", title));
        // Builds the same path as getArticleScreenName, but turns the id into text with
        // String.valueOf; the same slug also goes to Zopim.
        trackScreen(String.format("/help/article/%s/%s", id, title));
    }

    public void onClickActionButton(ButtonEvent buttonEvent) {
        // Passes the button's value through unchanged. The factory turns a null value into 0 and
        // drops a value of any type other than string, number, boolean or map.
        logFullEvent(buttonEvent.getCategory(), buttonEvent.getAction(), buttonEvent.getLabel(), buttonEvent.getValue());
    }

    public void onClickArticle(@NonNull Article article) {
        logEventWithLabel(Category.ENGAGEMENT, Action.HELP_ARTICLE, formatArticleLabel(article));
    }

    public void onClickCallRenvaLio(String screenName) {
        logEventData(screenName, Category.ENGAGEMENT, Action.CLICK_CALL_RENVALIO, null);
        zopimAnalytics.trackEvent("Call Customer Service");
    }

    public void onClickEmailForm(String screenName) {
        logEventData(screenName, Category.ENGAGEMENT, Action.CLICK_EMAIL_RENVALIO, null);
        zopimAnalytics.trackEvent("Send Mail");
    }

    public void onClickLogin() {
        logEvent(Category.ENGAGEMENT, Action.LOGIN);
    }

    public void onClickStartBot(String screenName) {
        zopimAnalytics.trackEvent("Bot Chat");
        logEventData(screenName, Category.ENGAGEMENT, Action.CLICK_OPEN_CHATBOT, null);
    }

    public void onClickStartLivechat(String screenName) {
        logEventData(screenName, Category.ENGAGEMENT, Action.CLICK_OPEN_LIVECHAT, null);
        zopimAnalytics.trackEvent("Customer Service Chat");
    }

    public void onEmailFormSubmitted() {
        zopimAnalytics.trackEvent("Mail Ticket Submitted");
    }

    public void onHelpCentreStarted() {
        zopimAnalytics.trackEvent("Helpcentre Started");
    }

    public void onHelpCentreStartedFromOrderDetails(boolean isOrderInProgress, boolean isOrderConfirmed) {
        // isOrderConfirmed picks the screen path and isOrderInProgress picks the label. For
        // example, a confirmed order still in progress gives "/orders/confirmed" with the label
        // "order_in_progress".
        String scr = (isOrderConfirmed ? "/orders/confirmed" : "/orders/order");
        eventLogger.logEvent(eventFactory.withTypeAndFullEventDataAndLabel("HelpEvent", scr, "engagement", "click_help", isOrderInProgress ? "order_in_progress" : "order_complete"));
    }

    public void onHowCanWeHelpPressed(boolean isOrderInProgress, boolean isOrderConfirmed) {
        String eventAction = (isOrderConfirmed ? "/orders/confirmed" : "/orders/order");
        eventLogger.logEvent(eventFactory.withTypeAndFullEventDataAndLabel("HelpEvent", eventAction, Category.ENGAGEMENT, "click_help", isOrderInProgress ? "order_in_progress" : "order_complete"));
    }

    public void onSearchArticleClick(@NonNull Article article) {
        logEventWithLabel(Category.ENGAGEMENT, Action.FORM_HELP_SEARCH, formatArticleLabel(article));
    }

    public void onSearchStarted() {
        logEventWithLabel(Category.ENGAGEMENT, Action.FORM_HELP_SEARCH, "start");
    }

    public void resetFactory() {
        eventFactory.reset();
    }

    public void sendExperimentEventData(@NonNull ExperimentV2 experimentV2) {
        TrackingEvent.Builder eventBuilder = TrackingEvent.builder()
                .setType("ExperimentV2")
                .addData("experiment_id", experimentV2.getExperimentId())
                .addData("experiment_name", experimentV2.getExperimentName())
                .addData("experiment_variant_name", experimentV2.getExperimentVariantName())
                .addData("experiment_parent", experimentV2.getExperimentParentId())
                .addData("experiment_platform", experimentV2.getExperimentPlatform())
                .addData("experiment_version", experimentV2.getExperimentVersion());

        eventLogger.logEvent(eventBuilder.build());
    }

    public void setStickyData(Map<String, Object> data) {
        // The factory keeps this map itself, so later updates and resetFactory change the caller's
        // map, and the map must be mutable.
        eventFactory = new HelpCentreEventFactory(data);
    }

    public void trackArticleSectionScreen(@NonNull Section section) {
        trackScreen(String.format(Locale.ROOT, "/help/section/%d/%s", section.getId(), slugify(section.getName())));
    }

    public void trackBotToLivechat() {
        logEventWithLabel(Category.ENGAGEMENT, Action.CLICK_HANDOVER_TO_LIVECHAT, Label.SUCCESS);
    }

    public void trackChapiFromOrderDetails(boolean isOrderInProgress, boolean isOrderConfirmed) {
        // An in-progress order with no sticky data sends nothing; a completed order is tracked
        // even when the sticky data is empty.
        if (isOrderInProgress && !eventFactory.hasData()) {
            return;
        }

        String screenName = (isOrderConfirmed ? "/orders/confirmed" : "/orders/order");
        // Stored as sticky data first, so initBuilder copies it and later events keep it; it is
        // then added once more after that copy.
        eventFactory.updateData(Collections.singletonMap(HelpCentreEventFactory.SCREEN_NAME_ANDROID, screenName));
        TrackingEvent.Builder eventBuilder = eventFactory.initBuilder();
        eventBuilder.setType("HelpEvent")
                .addData(HelpCentreEventFactory.SCREEN_NAME_ANDROID, screenName)
                .addData("eventAction", "view_personalised_help");

        eventLogger.logEvent(eventBuilder.build());
    }

    public void trackHelpCentreScreen(boolean isOrderInProgress) {
        // Uses the same gate as trackChapiFromOrderDetails: the screen is skipped only for an
        // in-progress order with no sticky data.
        if (isOrderInProgress && !eventFactory.hasData()) {
            return;
        }

        trackScreen(Screen.HELP);
    }

    public void updateEventFactoryAndSend(@Nullable Event zendeskEvent) {
        // A missing event or data layer sends nothing and leaves the factory untouched.
        if (zendeskEvent == null || zendeskEvent.getDataLayer() == null) {
            return;
        }

        // Merges the data layer into sticky data, renaming an iOS "screenName" key to "screen";
        // that rename changes the data layer map itself.
        eventFactory.updateData(zendeskEvent.getDataLayer());

        // The screen is read from the merged data, so a data layer without a screen still resends
        // a screen stored by an earlier call.
        String screenName = eventFactory.getScreenName();
        if (!Strings.isNullOrEmpty(screenName)) {
            TrackingEvent event = eventFactory.withScreen(screenName);
            eventLogger.logEvent(event);

            Logger.d("HelpCentreAnalytics", String.format(Locale.ROOT, "Track Screen [ %s ] - %s", screenName, event));
        }
    }
}
