/*
 * Holds the flag key strings as compile-time constants, grouped loosely by area with blank lines
 * and a few short headings. Each entry is a const val, so its string is copied into every caller
 * at compile time, and changing a value means recompiling those callers. The string, not the
 * Kotlin name, is what identifies a flag, and in several entries the two differ.
 */
package com.renvalio.configuration.flags

/**
 * An object has a single instance and holds no state here, so it only namespaces the keys, letting
 * callers write FlagKeys.GLOBAL_MENU.
 */
object FlagKeys {
    /**
     * GLOBAL_MENU sits above the menu heading but shares its global_menu prefix with keys such as
     * GLOBAL_MENU_COMPLEX_ITEMS, so a prefix search over the values finds both.
     */
    const val GLOBAL_MENU = "global_menu"

    // menu
    const val MENU_PRODUCT_IMAGE = "menu_product_image"
    const val MENU_DELIVERY_FEES_INFO = "menu_delivery_fees_info"
    const val OFFERS_TEXT_SOURCE = "offers_text_source"
    const val MENU_AGE_VERIFICATION_PROMPT = "menu_age_verification_prompt"
    const val ALLERGY_REMINDER_DIALOG = "allergy_reminder_dialog"
    /**
     * The stored key starts with legacy_ while the constant name does not, so the constant can be
     * renamed freely, but the string must stay as it is to keep matching the same flag.
     */
    const val MENU_HERO_IMAGE_CLOUDINARY = "legacy_menu_hero_image_cloudinary"
    const val ALLERGY_DIALOG_URL = "allergy_dialog_url"
    const val ALLERGY_DIALOG_PHONE_NUMBER = "allergy_dialog_phone_number"
    const val MENU_MCDONALDS_POPUPS = "menu_mcdonalds_popups"
    /**
     * The value carries a global_ prefix that the name lacks, as does MENU_BUSY_BANNER_TEXT below,
     * so any code comparing raw key strings must use the prefixed form.
     */
    const val MENU_DISH_SHOWCASE_POPULAR = "global_menu_dish_showcase_popular"
    const val GLOBAL_MENU_COMPLEX_ITEMS = "global_menu_complex_items"
    const val MENU_BUSY_BANNER_TEXT = "global_menu_busy_banner_text"


    /**
     * From here to GOOGLE_PLACES_SEARCH the keys sit under no heading, so their prefixes, such as
     * serp_ and recommended_, show the area better than their position does.
     */
    const val RESTAURANT_IMAGES = "restaurant_images"
    const val SERP_ETA_ON_CARDS = "serp_eta_on_cards"
    const val USABILLA = "usabilla"
    const val GOOGLE_PAY_VOUCHER = "google_pay_voucher"
    const val PREPOPULATE_NEW_ADDRESSES = "prepopulate_new_addresses"
    const val RECOMMENDED_RESTAURANTS = "recommended_restaurants"
    const val RECOMMENDED_RESTAURANTS_SEE_ALL = "recommended_restaurants_see_all"
    const val PERSONALISED_TOP_CUISINES = "personalised_top_cuisines"
    /**
     * The name and the value differ in both halves: the name ends in SEE_ALL while the string ends
     * in see_more, and the string has no recommended_ prefix.
     */
    const val RECOMMENDED_CUISINE_SEE_ALL = "cuisine_see_more"
    const val SERP_PROMOTED_PLACEMENT_ON_FILTERING = "serp_promoted_placement_on_filtering"
    const val HIGHLIGHTED_ALLERGEN_INFO = "highlighted_allergen_info"
    const val GOOGLE_PLACES_SEARCH = "google_places_search"

    // orders
    const val PUBNUB_ORDER_STATUS_UPDATE = "pubnub_order_status"
    const val ORDER_STATUS_BAR = "order_status_bar"
    const val ORDERS_COUNTDOWN_TIMER = "orders_countdown_timer"
    const val ORDERS_HELP_CHAPI = "orders_help_chapi"
    const val ORDERS_GOOGLE_MAPS = "orders_google_maps"
    const val ORDERS_TRACKING_FEEDBACK = "orders_tracking_feedback"
    const val RAVELIN = "ravelin"
    const val ORDERS_TIME_BANDS_POST_ACCEPT = "orders_time_bands_post_accept"
    const val CHECKOUT_DELVERY_TIME_BANDS = "checkout_delivery_time_bands"
    const val ORDERS_GLAZE_HISTORY = "orders_glaze_history"
    const val ORDERS_CREATE_ORDER_KONG = "orders_create_order_kong"
    const val ORDERS_ETA_IN_THE_PAST = "orders_eta_in_the_past"
    const val ORDERS_AWAITING_CONFIRMATION_ORDER_STATUS =
        "orders_awaiting_confirmation_order_status"
    const val ORDERS_KONG_MIGRATION = "orders_kong_migration"
    /**
     * The value is orders_driver_reassign_order_status, without the awaiting_ part of the name,
     * whereas ORDERS_AWAITING_CONFIRMATION_ORDER_STATUS keeps awaiting_ in its value.
     */
    const val ORDERS_AWAITING_DRIVER_REASSIGN_ORDER_STATUS =
        "orders_driver_reassign_order_status"
    const val ORDERS_CANCELLED_SUB_STATUS = "orders_cancelled_sub_status"
    const val ORDERS_VOUCHER_MESSAGE = "orders_voucher_message"

    const val NOTIFICATION_PREFERENCES = "notification_preferences"


    // cart & order
    const val GUEST_CHECKOUT = "guest_checkout"
    const val CHECKOUT_SEND_VALIDATED_LOCATION = "checkout_send_validated_location"

    const val DELIVERY_NOTE_DESCRIPTION = "delivery_note_description"
    /**
     * This key and the CHEEKY_TUESDAY_ keys further down share a theme, yet nothing here links
     * them, and each is read under its own string.
     */
    const val SIMULATE_TUESDAY = "simulate_tuesday"
    const val FIRST_TIME_CUSTOMER_CARD = "first_time_customer_card"
    const val OFFERS_FIRST_TIME_CUSTOMER = "offers_first_time_customer"

    // Address book requirements
    const val ADDRESS_BOOK = "address_book"
    const val ADDRESS_BOOK_POSTCODE_HELP = "address_book_postcode_help"

    const val GLOBAL_BASKET_ORCHESTRATOR = "global_basket_orchestrator"
    const val TEST_FLAG = "test_flag"
    const val TEST_PARAM = "test_param"
    const val CHEEKY_TUESDAY_BANNER = "cheeky_tuesday_banner"
    const val BRANDED_DELIVERY_BANNER = "branded_delivery_banner"
    const val FOOD_NOT_ARRIVED_YET = "food_not_arrived_yet"
    const val BRANDED_CROSS_SELL = "branded_cross_sell"
    const val CROSS_SELL = "cross_sell"
    const val DELIVERY_ADDRESS_POSTCODE_OPTIONAL = "delivery_address_postcode_optional"

    const val CONTACT_MAIL_IS_ENABLED = "contact_mail_is_enabled"
    const val CHEEKY_TUESDAY_SERP_PROMO_TEXT = "cheeky_tuesday_serp_promo_text"
    const val CHEEKY_TUESDAY_SERP_OFFERS = "cheeky_tuesday_serp_offers"

    const val USE_DELIVERY_ZIPCODE = "use_delivery_zipcode"

    const val SKIP_THE_DISHES_MESSAGING = "skip_the_dishes_messaging"
    const val SNOW_PLOW_TRACKER = "snow_plow_tracker"
    const val DISH_RECOMMENDATIONS_ON_HOME = "dish_recommendations_on_home"
    const val SERP_DELIVERY_PRICE_BANDS = "serp_delivery_price_bands"
    const val PLASTIC_WASTE_INFO = "plastic_waste_info"
    const val GLOBAL_MENU_FSA = "global_menu_fsa"
    const val SERP_FSA_FILTER = "serp_fsa_filter"
    const val GEOCODABLE_DELIVERY_BASKET = "geocodable_delivery_basket"
    const val GEOCODABLE_ADDRESS_VALIDATION = "geocodable_address_validation"

    /**
     * The global_ keys from here down include pairs such as GLOBAL_MENU and
     * GLOBAL_MENU_KONG_MIGRATION, and each member of such a pair is a separate key with its own
     * value.
     */
    const val GLOBAL_CHECKOUT = "global_checkout"
    const val GLOBAL_CHECKOUT_ORDER_DETAILS_API = "global_checkout_order_details_api"
    /**
     * Unlike its neighbours, this value starts with feature_ rather than global_ and says status
     * where the name says API, so a search by the global_checkout prefix will not find it.
     */
    const val GLOBAL_CHECKOUT_ORDER_INFLIGHT_KONG_API = "feature_checkout_order_inflight_status_kong"
    const val GLOBAL_ADDRESSBOOK = "global_addressbook"
    const val GLOBAL_MENU_KONG_MIGRATION = "global_menu_kong_migration"
    const val GLOBAL_REVIEWS_KONG_MIGRATION = "global_reviews_kong_migration"
    const val GLOBAL_REGISTRATION = "global_registration"
    const val GLOBAL_ACCOUNT = "global_account"
    const val GLOBAL_BASKET_KONG_MIGRATION = "global_basket_kong_migration"
    const val GLOBAL_LEGAL = "global_legal"
    const val SERP_REFINE_WIDGET = "serp_refine_widget"
    const val BUILD_DATE_VERSION_CHECK = "build_date_version_check"
    const val OFFLINE_MEAL_ITEMS = "offline_meal_items"
    const val LOCATION_SELECTION_FEATURE = "location_selection_feature"
    const val HELP_CHAT_ROUTING_DELIVERY_TYPE = "help_chat_routing_delivery_type"
    const val ACTIVE_BASKET_FINDER = "active_basket_finder"
    const val PAYPAL_PAYMENTS = "paypal_payments"
    const val MARKETING_OPT_IN = "marketing_opt_in"
    const val BOT_IS_ENABLED = "bot_is_enabled"
    const val SERVICE_INFORMATION = "service_information"
    /**
     * The _FEATURE suffix exists only in the name, and the stored key is location_search_address,
     * while LOCATION_SELECTION_FEATURE above keeps its suffix in the value.
     */
    const val LOCATION_SEARCH_ADDRESS_FEATURE = "location_search_address"
    const val GLOBAL_REORDER = "global_reorder"
    const val SERP_PREDICTIVE_DISH_SEARCH = "serp_predictive_dish_search"
    const val SERP_DISH_SEARCH = "serp_dish_search"
    const val HOME_OFFER_BANNER = "home_offer_banner"
    const val SERP_DYNAMIC_ACCEPT_LANGUAGE_HEADER = "serp_dynamic_accept_language_header"
    const val ORDER_IT_AGAIN_SEE_MORE = "order_it_again_see_more"
    const val REORDER_GLAZE = "reorder_glaze"
    const val REORDER_KONG_MIGRATION = "reorder_kong_migration"
    const val HOME_PROMOTION_CARD = "home_promotion_card"
    /**
     * The trailing 2 makes this a separate key from HOME_PROMOTION_CARD rather than an index into
     * it.
     */
    const val HOME_PROMOTION_CARD_2 = "home_promotion_card_2"
    const val HOME_OPEN = "home_open"


    const val DYNAMIC_DELIVERY_FEES = "dynamic_delivery_fees"

    const val LOCATE_ME = "locate_me"

    const val CALL_BRAND_BUTTON_ORDER_DETAILS_VISIBLE = "call_brand_button_order_details_visible"
    const val CALL_RESTAURANT_BUTTON_ORDER_DETAILS = "call_restaurant_button_order_details"

    const val HOME_RECENT_ORDER_FEEDBACK = "home_recent_order_feedback"

    const val POST_ORDER_PROMOTION_CARD = "post_order_promotion_card"
    const val HOME_PROMOTION_CARD_BRAND_FILTER = "home_promotion_card_brand_filter"
    const val GROWTH_OFFERS = "growth_offers"
    const val NATIVE_CUSTOMER_DETAILS = "native_customer_details"
    const val PERMANENT_OFFERS_INBOX = "permanent_offers_inbox"
    /**
     * Here the 2 is part of the key itself, favourites2, with no underscore before it, unlike
     * home_promotion_card_2.
     */
    const val FAVOURITES2 = "favourites2"

}
