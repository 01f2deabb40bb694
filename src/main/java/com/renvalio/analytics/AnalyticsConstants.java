/*
 * Defines the string event type names that tracking events carry, grouped under EventType,
 * together with a source-only marker annotation for values taken from that group.
 */
package com.renvalio.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constant values shared by the analytics events.
 */
public interface AnalyticsConstants {

    /**
     * Marks values taken from {@link EventType}.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    @interface EventTypeDef {}

    /**
     * The values are case-sensitive labels. Most are PascalCase, but ERROR and DIALOG_ACTION are
     * lowercase and DEEP_LINK is spelled Deeplink, so compare against these constants instead of
     * retyped strings.
     */
    interface EventType {

        String SCREEN = "Screen";
        String SERP = "Serp";
        String TRANSACTION = "Transaction";
        String REVIEW_ORDER = "ReviewOrder";
        String FORM = "Form";
        String COMPLEX = "Complex";
        String SIMPLE = "Simple";
        String ERROR = "error";
        String LOYALTY = "Loyalty";
        String VIEW_MENU = "ViewMenu";
        String IDENTIFY = "Identify";
        String APP_PAGE = "AppPage";
        String APP_TERMINATE = "AppTerminate";
        String APP_LAUNCH = "AppLaunch";
        String SMART_LOCK = "SmartLock";
        String CHECKOUT = "Checkout";
        String COMPLETE_BASKET = "CompleteBasket";
        String CAROUSEL = "Carousel";
        String CART_INTERACTION = "CartInteraction";
        String PERMISSION = "Permission";
        String SOCIAL = "Social";
        String PUSH_NOTIFICATION = "PushNotification";
        String DEEP_LINK = "Deeplink";
        String PAYMENT = "Payment";
        String PREVIOUS_ORDER = "PreviousOrder";
        /**
         * HELP and SCREEN_HELP_CENTRE carry values that differ from their constant names,
         * HelpEvent and HelpScreenEvent.
         */
        String HELP = "HelpEvent";
        String SCREEN_HELP_CENTRE = "HelpScreenEvent";
        String DIALOG_ACTION = "dialog_action";
        String RESTAURANT_CLICK = "RestaurantClick";
        String RESTAURANT_IMPRESSIONS = "RestaurantImpressions";
        String SIMPLE_NON_INTERACTIVE = "SimpleNonInteractive";

        /**
         * Still defined and distinct from EXPERIMENT_V2, so the two arrive at trackers as
         * different type strings.
         */
        @Deprecated
        String EXPERIMENT = "Experiment";
        String EXPERIMENT_V2 = "ExperimentV2";

        String UPDATE_DATA_LAYER = "UpdateDataLayer";
        String BRAZE_CONTENT = "BrazeContent";

        /**
         * Has a separate value from SIMPLE, so consumers can tell the two types apart by string.
         */
        String SIMPLE_V2 = "SimpleV2";
    }
}
