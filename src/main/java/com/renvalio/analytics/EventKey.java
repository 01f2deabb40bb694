/*
 * Defines the string keys and a few fixed values used to name analytics event parameters, grouped
 * into nested interfaces by screen or feature. Every field is an implicitly public static final
 * String, so callers read them as plain constants and no instance or call order is involved. The
 * same string sometimes appears in several groups, such as "eventAction" and "trData_trId".
 * Because these are compile-time constants, Java copies each value into the classes that use it,
 * so changing a value takes effect only after those callers are recompiled.
 */
package com.renvalio.analytics;

/**
 * The top-level interface declares no fields of its own; every constant lives in a nested group,
 * and nested interfaces are implicitly static, so they are reached as EventKey.Group.FIELD.
 */
public interface EventKey {

    interface Form {

        String FORM_CHANGES = "form_changes";
        String FORM_NAME = "form_name";
        String FORM_ACTION = "form_action";
        String FORM_ERROR = "form_error";
        String FORM_AUTOFILL = "form_autofill";
        /**
         * This "screenName" key is the same string as Simple.EVENT_SCREEN and
         * Complex.EVENT_SCREEN.
         */
        String SCREEN_NAME = "screenName";

        /**
         * The constants in NAME and ACTION are short plain values such as "checkout", not prefixed
         * keys like the outer fields of Form.
         */
        interface NAME{
            String CHECKOUT = "checkout";
        }

        interface ACTION{
            String START = "start";
            String SUBMIT ="submit";
            String SUCCESS = "success";
            String ERROR = "error";
            String INLINE_ERROR = "inline_error";
            String CLICK_ADDRESS_BOOK = "click_address_book";
        }
    }

    interface CompleteBasket {

        String CHECKOUT_TYPE = "checkoutType";
        /**
         * The key here is "trId", while other groups use "restaurant_id", "trData_trId" or
         * "ratingData_trId", so the group a caller picks decides which key is sent.
         */
        String RESTAURANT_ID = "trId";
        String BASKET_AMOUNT = "basketAmount";
    }

    interface AppPage {

        String PAGE_NAME = "pageName";
    }

    interface CrossSell {

        String CROSS_SELL_BASKET_IMPRESSION = "basket_impression_xsell";
        /**
         * Both LABEL_ values share the "error_" prefix.
         */
        String LABEL_NO_RECOMMENDATIONS = "error_no_results";
        String LABEL_API_FAILED = "error_api_failure";
    }

    interface SmartLock {
        String EVENT_ACTION = "eventAction";
        /**
         * Despite its name, EVENT_RESULT holds "eventExtra", the same string as
         * Simple.EVENT_EXTRA.
         */
        String EVENT_RESULT = "eventExtra";
    }

    interface Loyalty {

        String LOYALTY_STATE = "loyalty_state";
        String LOYALTY_POINTS = "loyalty_points";
        String LOYALTY_REWARD = "loyalty_reward";
        String LOYALTY_PROMOTION = "loyalty_promotion";
    }

    interface Braze {

        /**
         * TYPE_VALUE, CTA_VALUE, CATEGORY_VALUE and ACTION hold values rather than keys; only
         * CATEGORY_VALUE uses upper-case strings.
         */
        interface TYPE_VALUE {

            String NEWSFEED = "newsfeed";
            String IN_APP_MESSAGE = "inAppMessage";
            String CONTENT_CARD = "contentCard";
        }

        interface CTA_VALUE {

            String VOUCHER = "voucher";
            String MENU = "menu";
        }

        interface CATEGORY_VALUE {

            String NO_CATEGORY = "NO_CATEGORY";
            String NEWS = "NEWS";
            String ANNOUNCEMENTS = "ANNOUNCEMENTS";
            String ADVERTISING = "ADVERTISING";
            String SOCIAL = "SOCIAL";
        }

        interface ACTION {

            String CLICK = "click";
            String VIEW = "view";
            /**
             * The constant is named DISMISS, but its value is "swipe_dismiss".
             */
            String DISMISS = "swipe_dismiss";
        }

        /**
         * Unlike CARD_ID through CONTENT_DEEPLINK, this key and TERMS_AND_CONDITIONS do not carry
         * the prefix that those keys share.
         */
        String EXPERIMENT_VARIANT = "optimizely_experiment_bucket";

        String CARD_ID = "braze_contentId";
        String VOUCHER_CODE = "braze_customVoucherCode";
        String CONTENT_TYPE = "braze_contentType";
        String CONTENT_CATEGORY = "braze_contentCategory";
        String CONTENT_TITLE = "braze_contentTitle";
        String CONTENT_POSITION = "braze_contentPosition";
        String CONTENT_CTA = "braze_contentCTA";
        String CONTENT_ACTION = "braze_contentAction";
        String CONTENT_DEEPLINK = "braze_contentDeeplink";
        String TERMS_AND_CONDITIONS = "tandcs";
    }

    interface Transaction {

        /**
         * The nesting runs ECommerce, then Purchase, then ActionField and Product. ActionField.ID
         * and Product.ID are both "id", so only the enclosing interface name tells them apart in
         * source.
         */
        interface ECommerce {

            String PURCHASE = "purchase";

            interface Purchase {

                String ACTION_FIELD = "actionField";
                String PRODUCTS = "products";

                interface ActionField {

                    String ID = "id";
                    String TAX = "tax";
                    String SHIPPING = "shipping";
                    String REVENUE = "revenue";
                    String AFFILIATION = "affiliation";
                }

                interface Product {

                    String ID = "id";
                    String NAME = "name";
                    String CATEGORY = "category";
                    String PRICE = "price";
                    String QUANTITY = "quantity";
                }
            }
        }

        /**
         * The keys from here down share the "transactionData_" prefix, except ECOMMERCE.
         * Transaction.TAX ("transactionData_tax") and ActionField.TAX ("tax") are different
         * strings.
         */
        String DATE_UTC = "transactionData_dateUTC";
        String DAY_OF_WEEK = "transactionData_dayOfWeek";
        String NEW_TRANSACTION_ID = "transactionData_newTransactionId";
        String NUM_TOTAL_ITEMS = "transactionData_nTotalItems";
        String NUM_ORDERS_IN_SESSION = "transactionData_nOrdersInSession";
        String SUBTOTAL_AMOUNT = "transactionData_subTotalAmount";
        String DELIVERY_FEE = "transactionData_deliveryFee";
        String TAX = "transactionData_tax";
        String TIP = "transactionData_tip";
        String VOUCHER_CODE = "transactionData_voucherCode";
        String VOUCHER_AMOUNT = "transactionData_voucherAmount";
        String TOTAL_AMOUNT = "transactionData_totalAmount";
        String PAYMENT_METHOD = "transactionData_paymentMethod";
        String ID = "transactionData_transactionId";
        String ECOMMERCE = "ecommerce";
    }

    interface Fsa {

        String FSA_HYGIENE_RATING = "trData_hygieneRating";
    }

    @Deprecated
    interface Experiment {

        String NAME = "experimentData_name";
        String VARIATION = "experimentData_variation";
        String SLOT = "experimentData_slot";
    }

    interface ExperimentV2 {

        String EXPERIMENT_ID = "experiment_id";
        String EXPERIMENT_NAME = "experiment_name";
        String EXPERIMENT_VARIANT_ID = "experiment_variant_id";
        String EXPERIMENT_VARIANT_NAME = "experiment_variant_name";
        String EXPERIMENT_VERSION = "experiment_version";
        String EXPERIMENT_PLATFORM = "experiment_platform";
        String EXPERIMENT_PARENT = "experiment_parent";
    }

    interface Campaign {

        String CAMPAIGN = "campaignData_campaign";
        String SOURCE = "campaignData_source";
        String MEDIUM = "campaignData_medium";
        String KEYWORD = "campaignData_keyword";
        String AD_CONTENT = "campaignData_adContent";
        String GCLID = "campaignData_gclid";
        String REFERRER = "campaignData_referrer";
    }

    interface Deeplink {

        String URL = "url";
        String REFERRAL = "referral";
        /**
         * LAUNCH_URL has the same value as URL, so the two cannot be told apart once sent.
         */
        String LAUNCH_URL = "url";
    }

    interface NativePayment {

        String DATA_PSP_NAME = "paymentData_pspName";
        String DATA_PAYMENT_METHODS = "paymentData_paymentMethods";
        String PAYMENT_METHODS = "payment_methods";

        /**
         * These two values contain spaces and read as labels, not as keys in the "paymentData_" or
         * snake_case form used around them.
         */
        String GOOGLE_PAY_AVAILABLE = "Google Pay";
        String GOOGLE_PAY_NOT_AVAILABLE = "Google Pay not available";

        /**
         * These four keys are snake_case. BASKET_TOTAL here is "basket_total", unlike the
         * "basketTotal" used in CartInteraction and Serp.ActiveBasketFinder.
         */
        String CHECKOUT_STEP = "checkout_step";
        String RESTAURANT_ID = "restaurant_id";
        String BASKET_TOTAL = "basket_total";
        String BASKET_ID = "basket_id";
    }

    interface Basket {

        /**
         * These repeat the voucher, payment-method and new-transaction keys of Transaction, but
         * with the "basketData_" prefix.
         */
        String DATA_VOUCHER_CODE = "basketData_voucherCode";
        String DATA_VOUCHER_AMOUNT = "basketData_voucherAmount";
        String DATA_PAYMENT_METHOD = "basketData_paymentMethod";
        String DATA_NEW_TRANSACTION_ID = "basketData_newTransactionId";
    }

    interface AppLaunch {

        String PLATFORM_DATA_ORIENTATION_IS_PORTRAIT = "platformData_orientationIsPortrait";
        String PLATFORM_DATA_APP_LAUNCH_COUNT = "platformData_appLaunchCount";
        String PLATFORM_DATA_NETWORK = "platformData_network";
        String PLATFORM_DATA_NATIVE_PAYMENT = "platformData_nativePayment";
        String PERMISSION_DATA_LOCATION = "permissionData_location";
        /**
         * The constant says REVISION, but the key string ends in "datafileVersion".
         */
        String EXPERIMENT_DATAFILE_REVISION = "experiment_datafileVersion";
        String STORED_POSTCODE = "storedPostcode";
        String ANONYMOUS_USER_ID = "userData_auser";
    }

    interface Identify {

        String USER_DATA_IS_LOGGED_IN = "userData_isUserLoggedIn";
        String USER_ID = "userData_userId";
        String AUTH_METHOD = "userData_signinType";
        /**
         * The key string for this constant is "userData_emailHash".
         */
        String USER_EMAIL = "userData_emailHash";
        /**
         * EVENT_ACTION here is "userData_authType", the same string as
         * Complex.USER_DATA_AUTH_TYPE, not the "eventAction" used by other groups.
         */
        String EVENT_ACTION = "userData_authType";
        String CONSUMER_STATUS = "userData_consumerStatus";
        String GLOBAL_USER_ID = "userData_globalUserId";
        String USER_AD_ID_HASH = "userData_hashedAdId";
    }

    interface ReviewOrder {

        String RESTAURANT_ID = "ratingData_trId";
        String ORDER_ID = "ratingData_transactionId";
        String AVERAGE_RATING = "ratingData_avgRating";
        String RESTAURANT_SERVICE_RATING = "ratingData_restaurantServiceRating";
        String FOOD_QUALITY_RATING = "ratingData_foodQualityRating";
        String DELIVERY_TIME_RATING = "ratingData_deliveryTimeRating";
    }

    interface Home {

        /**
         * This is the same key as Serp.RESTAURANT_ID.
         */
        String RESTAURANT_ID = "trData_trId";

        String SCREEN_NAME_HOME = "home";

        /**
         * The two constants below are a category value and an action value, not parameter keys.
         */
        String EVENT_CATEGORY_RECENT_ORDER_FEEDBACK = "engagement";
        String EVENT_ACTION_RECENT_ORDER_FEEDBACK = "dialog_delivery_feedback";
    }

    interface Serp {

        String DELIVERY = "delivery";
        String COLLECTION = "collection";
        /**
         * The combined value joins DELIVERY and COLLECTION with "|", for example
         * "delivery|collection".
         */
        String DELIVERY_AND_COLLETCION = "delivery|collection";

        String SEARCHED_POSTCODE = "serpData_location";
        String SEARCHED_POSTCODE_DISTRICT = "serpData_postcodeDistrict";
        String SEARCH_INPUT = "serpData_searchInput";
        String SEARCH_FILTER = "serpData_searchFilter";
        String FILTER_NAME = "serpData_restaurantSearch";
        String FILTER_SORT = "serpData_sortFilter";
        String FILTER_CATEGORY = "serpData_categoryFilter";
        String OTHER_FILTERS = "serpData_otherFilters";
        String NO_OF_RESTAURANTS_SPONSORED = "serpData_sponsoredTrs";
        String NO_OF_RESTAURANTS_OPEN = "serpData_openTrs";
        String NO_OF_RESTAURANTS_CLOSED = "serpData_closedTrs";
        String NO_OF_RESTAURANTS_WITH_PROMOTIONS = "serpData_promotionTrs";
        String NO_OF_RESTAURANTS_NEW = "serpData_newTrs";

        String LIST_NAME = "trData_list";
        /**
         * LIST_NAME_SERP, RESTAURANTS_IMPRESSIONS and NO_PROMOTION are values, and the last two
         * contain spaces.
         */
        String LIST_NAME_SERP = "serp";
        String RESTAURANTS_IMPRESSIONS = "restaurant list";
        String RESTAURANT_ID = "trData_trId";
        String RESTAURANT_POSITION = "trData_position";
        String RESTAURANT_NAME = "trData_name";
        String RESTAURANT_PROMOTION = "trData_promotion";
        String RESTAURANT_AVG_RATINGS = "trData_rating_average";
        String RESTAURANT_NUM_RATINGS = "trData_rating_nRatings";
        String RESTAURANT_CUISINES = "trData_cuisines";
        String RESTAURANT_DELIVERY_OPTIONS = "trData_deliveryOptions";
        String RESTAURANT_IS_OPEN = "trData_open";
        String RESTAURANT_IS_NEW = "trData_new";
        String RESTAURANT_PRIMARY_CUISINE = "trData_primaryCuisine";
        String RESTAURANT_IS_TOP_PLACEMENT = "trData_topPlacement";
        String RESTAURANT_MIN_AMOUNT = "trData_menu_minAmount";
        String RESTAURANT_DELIVERY_COST = "trData_menu_deliveryCost";

        String NO_PROMOTION = "no promotion";

        /**
         * Inside this nested group, the simple name RESTAURANT_ID resolves to the inner
         * "restaurant_id" and hides Serp.RESTAURANT_ID ("trData_trId"). Code in the group must
         * qualify the name to reach the outer key.
         */
        interface ActiveBasketFinder {

            String RESTAURANT_ID = "restaurant_id";
            String BASKET_TOTAL = "basketTotal";
            String NUMBER_OF_ITEMS_IN_BASKET = "basketItems";
        }
    }

    interface ItemSelector {

        /**
         * Each menu-item key shares the "menuItem_" prefix, which CartInteraction also uses for
         * its item fields.
         */
        String MENU_ITEM_VARIATION_ID = "menuItem_variationId";
        String MENU_ITEM_PREFERENCE_ID = "menuItem_preferenceId";
        String MENU_ITEM_EXTRA_ID = "menuItem_extraId";
    }

    interface CartInteraction {

        String MENU_SEARCH_KEYWORD = "menuSearch_keyword";
        String MENU_SEARCH_RESULTS = "menuSearch_results";
        /**
         * BASKET_RESPONSE, BASKET_ACTION, BASKET_MOV_REACHED and BASKET_TOTAL are camelCase with
         * no prefix, unlike the "menuItem_" and "menuSearch_" keys beside them.
         */
        String BASKET_RESPONSE = "basketResponse";
        String MENU_ITEM_ID = "menuItem_id";
        String MENU_ITEM_NAME = "menuItem_name";
        String MENU_ITEM_CATEGORY = "menuItem_category";
        String MENU_ITEM_TYPE = "menuItem_type";
        String MENU_ITEM_QUANTITY = "menuItem_quantity";
        String MENU_ITEM_PRICE = "menuItem_price";
        String MENU_ITEM_HAS_DISH_IMAGE = "menuItem_hasDishImage";
        String BASKET_ACTION = "basketAction";
        String BASKET_MOV_REACHED = "basketMovReached";
        String BASKET_TOTAL = "basketTotal";
    }

    interface RestaurantInfo {

        String HYGIENE_SCORE = "trData_hygieneScore";
    }

    interface Menu {

        String MENU_ID = "menu_id";
        String RESTAURANT_STATUS = "restaurant_status";
        String RESTAURANT_ID = "restaurant_id";
        /**
         * The constant is RESTAURANT_SEO_NAME, but its key is "restaurant_name".
         */
        String RESTAURANT_SEO_NAME = "restaurant_name";
        String MINIMUM_AMOUNT = "restaurant_minAmount";
        String DELIVERY_COST_BELOW = "restaurant_deliveryCostBelow";
        String DELIVERY_COST_ABOVE = "restaurant_deliveryCostAbove";
        /**
         * The constant is AVAILABLE_SERVICE_TYPES, but its key is "restaurant_deliveryOptions".
         */
        String AVAILABLE_SERVICE_TYPES = "restaurant_deliveryOptions";
        String RESTAURANT_OFFER = "restaurant_promotion";
        String MENU_TOTAL_ITEM_COUNT = "menu_counts_total";
        String MENU_SIMPLE_ITEM_COUNT = "menu_counts_simple";
        String MENU_CATEGORY_COUNT = "menu_counts_category";
        String SERVICE_TYPE = "menu_type";

    }

    interface Permission {

        String TYPE = "permissionName";
        String RESPONSE = "permissionResponse";
    }

    interface PushNotification {

        /**
         * This is the same "eventAction" string as SmartLock.EVENT_ACTION and the Simple and
         * Complex groups.
         */
        String EVENT_ACTION = "eventAction";
        String NOTIFICATION_NAME = "notificationName";
    }

    interface Carousel {

        /**
         * The first four keys are camelCase and the last two are snake_case.
         */
        String COMPONENT_ID = "componentId";
        String COMPONENT_TRACKING_ID = "componentTrackingId";
        String LIST_TYPE = "listType";
        String ACTION_TYPE = "actionType";
        String CONTENT_POSITION = "content_position";
        String CONTENT_ID = "content_id";
    }

    /**
     * Complex repeats every Simple key and adds a conversation id and three user-data keys. Those
     * user-data keys match Identify.USER_DATA_IS_LOGGED_IN, Identify.EVENT_ACTION and
     * Identify.AUTH_METHOD.
     */
    interface Complex {

        String EVENT_CATEGORY = "eventCategory";
        String EVENT_EXTRA = "eventExtra";

        String EVENT_ACTION = "eventAction";
        String EVENT_LABEL = "eventLabel";
        String EVENT_VALUE = "eventValue";
        String EVENT_SCREEN = "screenName";

        String CONVERSATION_ID = "conversationId";

        String USER_DATA_IS_USER_LOGGED_IN = "userData_isUserLoggedIn";
        String USER_DATA_AUTH_TYPE = "userData_authType";
        String USER_DATA_SIGN_IN_TYPE = "userData_signinType";
    }

    /**
     * Only eventExtra and eventAction are defined here, with no category, label, value or screen
     * key.
     */
    interface SimpleNonInteractive {

        String EVENT_EXTRA = "eventExtra";

        String EVENT_ACTION = "eventAction";
    }

    interface Simple {

        String EVENT_CATEGORY = "eventCategory";
        String EVENT_EXTRA = "eventExtra";

        String EVENT_ACTION = "eventAction";
        String EVENT_LABEL = "eventLabel";
        String EVENT_VALUE = "eventValue";
        String EVENT_SCREEN = "screenName";
    }

    interface Screen {

        /**
         * The value is "screen", not the "screenName" used by Form, Simple and Complex.
         */
        String NAME = "screen";
    }
}
