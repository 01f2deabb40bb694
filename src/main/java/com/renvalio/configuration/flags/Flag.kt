/*
 * Lists the feature flags, each tied to the string held in key. Most keys are the constant name in
 * lower case, but several differ. Code that looks a flag up by string must therefore compare
 * against key, not name.
 */
package com.renvalio.configuration.flags

/**
 * Declaration order fixes each ordinal and the order that values() returns, so inserting or moving
 * a constant shifts both.
 */
enum class Flag(val key: String) {
    ACTIVE_BASKET_FINDER("active_basket_finder"),
    ADDRESS_BOOK("address_book"),
    ADDRESS_BOOK_POSTCODE_HELP("address_book_postcode_help"),
    ALLERGY_DIALOG_PHONE_NUMBER("allergy_dialog_phone_number"),
    ALLERGY_DIALOG_URL("allergy_dialog_url"),
    ALLERGY_REMINDER_DIALOG("allergy_reminder_dialog"),
    BRANDED_CROSS_SELL("branded_cross_sell"),
    BRANDED_DELIVERY_BANNER("branded_delivery_banner"),
    /**
     * The key omits the _FEATURE suffix of the constant name.
     */
    BUILD_DATE_VERSION_CHECK_FEATURE("build_date_version_check"),
    CALL_BRAND_BUTTON_ORDER_DETAILS_VISIBLE("call_brand_button_order_details_visible"),
    CALL_RESTAURANT_BUTTON_ORDER_DETAILS("call_restaurant_button_order_details"),
    /**
     * The key spells delivery in full, so it does not match the constant name letter for letter.
     */
    CHECKOUT_DELVERY_TIME_BANDS("checkout_delivery_time_bands"),
    CHECKOUT_SEND_VALIDATED_LOCATION("checkout_send_validated_location"),
    CHEEKY_TUESDAY_BANNER("cheeky_tuesday_banner"),
    CHEEKY_TUESDAY_SERP_OFFERS("cheeky_tuesday_serp_offers"),
    CHEEKY_TUESDAY_SERP_PROMO_TEXT("cheeky_tuesday_serp_promo_text"),
    CROSS_SELL("cross_sell"),
    DELIVERY_ADDRESS_POSTCODE_OPTIONAL("delivery_address_postcode_optional"),
    DELIVERY_NOTE_DESCRIPTION("delivery_note_description"),
    DISH_RECOMMENDATIONS_ON_HOME("dish_recommendations_on_home"),
    DYNAMIC_DELIVERY_FEES("dynamic_delivery_fees"),
    FAVOURITES2("favourites2"),
    FIRST_TIME_CUSTOMER_CARD("first_time_customer_card"),
    FOOD_NOT_ARRIVED_YET("food_not_arrived_yet"),
    GEOCODABLE_ADDRESS_VALIDATION("geocodable_address_validation"),
    GEOCODABLE_DELIVERY_BASKET("geocodable_delivery_basket"),
    GLOBAL_ACCOUNT("global_account"),
    GLOBAL_ADDRESSBOOK("global_addressbook"),
    GLOBAL_BASKET_KONG_MIGRATION("global_basket_kong_migration"),
    GLOBAL_BASKET_ORCHESTRATOR("global_basket_orchestrator"),
    GLOBAL_CHECKOUT("global_checkout"),
    GLOBAL_CHECKOUT_ORDER_DETAILS_API("global_checkout_order_details_api"),
    /**
     * The key starts with feature_ and names the inflight status, rather than following the
     * GLOBAL_ constant name.
     */
    GLOBAL_CHECKOUT_ORDER_INFLIGHT_KONG_API("feature_checkout_order_inflight_status_kong"),
    GLOBAL_LEGAL("global_legal"),
    GLOBAL_MENU("global_menu"),
    GLOBAL_MENU_FSA("global_menu_fsa"),
    GLOBAL_MENU_KONG_MIGRATION("global_menu_kong_migration"),
    GLOBAL_REGISTRATION("global_registration"),
    GLOBAL_REORDER("global_reorder"),
    GLOBAL_REVIEWS_KONG_MIGRATION("global_reviews_kong_migration"),
    GOOGLE_PAY_VOUCHER("google_pay_voucher"),
    GOOGLE_PLACES_SEARCH("google_places_search"),
    GROWTH_OFFERS("growth_offers"),
    GUEST_CHECKOUT("guest_checkout"),
    HELP_CHAT_ROUTING_DELIVERY_TYPE("help_chat_routing_delivery_type"),
    /**
     * Both help-centre keys end in _is_enabled and drop the HELPCENTRE prefix.
     */
    HELPCENTRE_BOT("bot_is_enabled"),
    HELPCENTRE_CONTACT_MAIL("contact_mail_is_enabled"),
    HIGHLIGHTED_ALLERGEN_INFO("highlighted_allergen_info"),
    HOME_OFFER_BANNER("home_offer_banner"),
    HOME_OPEN("home_open"),
    HOME_PROMOTION_CARD("home_promotion_card"),
    HOME_PROMOTION_CARD_2("home_promotion_card_2"),
    HOME_PROMOTION_CARD_BRAND_FILTER("home_promotion_card_brand_filter"),
    HOME_RECENT_ORDER_FEEDBACK("home_recent_order_feedback"),
    LOCATE_ME("locate_me"),
    /**
     * The key drops the _FEATURE suffix, unlike the next constant, whose key keeps _feature.
     */
    LOCATION_SEARCH_ADDRESS_FEATURE("location_search_address"),
    LOCATION_SELECTION_FEATURE("location_selection_feature"),
    MARKETING_OPT_IN("marketing_opt_in"),
    MENU_AGE_VERIFICATION_PROMPT("menu_age_verification_prompt"),
    /**
     * This key and the dish showcase key carry a global_menu_ prefix that the constant names leave
     * out.
     */
    MENU_BUSY_BANNER_TEXT("global_menu_busy_banner_text"),
    MENU_DELIVERY_FEES_INFO("menu_delivery_fees_info"),
    MENU_DISH_SHOWCASE_POPULAR("global_menu_dish_showcase_popular"),
    /**
     * The key adds a legacy_ prefix that the constant name does not have.
     */
    MENU_HERO_IMAGE_CLOUDINARY("legacy_menu_hero_image_cloudinary"),
    MENU_MCDONALDS_POPUPS("menu_mcdonalds_popups"),
    MENU_PRODUCT_IMAGE("menu_product_image"),
    NATIVE_CUSTOMER_DETAILS("native_customer_details"),
    NOTIFICATION_PREFERENCES("notification_preferences"),
    OFFERS_FIRST_TIME_CUSTOMER("offers_first_time_customer"),
    OFFERS_TEXT_SOURCE("offers_text_source"),
    OFFLINE_MEAL_ITEMS("offline_meal_items"),
    ORDER_IT_AGAIN_SEE_MORE("order_it_again_see_more"),
    ORDER_STATUS_BAR("order_status_bar"),
    ORDERS_AWAITING_CONFIRMATION_ORDER_STATUS("orders_awaiting_confirmation_order_status"),
    /**
     * The key leaves out the word awaiting, which appears in the constant name.
     */
    ORDERS_AWAITING_DRIVER_REASSIGN_ORDER_STATUS("orders_driver_reassign_order_status"),
    ORDERS_CANCELLED_SUB_STATUS("orders_cancelled_sub_status"),
    ORDERS_COUNTDOWN_TIMER("orders_countdown_timer"),
    ORDERS_CREATE_ORDER_KONG("orders_create_order_kong"),
    ORDERS_ETA_IN_THE_PAST("orders_eta_in_the_past"),
    ORDERS_GLAZE_HISTORY("orders_glaze_history"),
    ORDERS_GOOGLE_MAPS("orders_google_maps"),
    ORDERS_HELP_CHAPI("orders_help_chapi"),
    ORDERS_KONG_MIGRATION("orders_kong_migration"),
    ORDERS_TIME_BANDS_POST_ACCEPT("orders_time_bands_post_accept"),
    ORDERS_TRACKING_FEEDBACK("orders_tracking_feedback"),
    ORDERS_VOUCHER_MESSAGE("orders_voucher_message"),
    PAYPAL_PAYMENTS("paypal_payments"),
    PERMANENT_OFFERS_INBOX("permanent_offers_inbox"),
    PERSONALISED_TOP_CUISINES("personalised_top_cuisines"),
    /**
     * The key ends at plastic_waste_info, without the link suffix.
     */
    PLASTIC_WASTE_INFO_LINK("plastic_waste_info"),
    POST_ORDER_PROMOTION_CARD("post_order_promotion_card"),
    PREPOPULATE_NEW_ADDRESSES("prepopulate_new_addresses"),
    PUBNUB_ORDER_STATUS("pubnub_order_status"),
    RAVELIN("ravelin"),
    /**
     * The key is cuisine_see_more rather than a lower-case form of the constant name.
     */
    RECOMMENDED_CUISINE_SEE_ALL("cuisine_see_more"),
    RECOMMENDED_RESTAURANTS("recommended_restaurants"),
    RECOMMENDED_RESTAURANTS_SEE_ALL("recommended_restaurants_see_all"),
    REORDER_GLAZE("reorder_glaze"),
    REORDER_KONG_MIGRATION("reorder_kong_migration"),
    RESTAURANT_IMAGES("restaurant_images"),
    SERP_DELIVERY_PRICE_BANDS("serp_delivery_price_bands"),
    SERP_DISH_SEARCH("serp_dish_search"),
    SERP_DYNAMIC_ACCEPT_LANGUAGE_HEADER("serp_dynamic_accept_language_header"),
    SERP_ETA_ON_CARDS("serp_eta_on_cards"),
    SERP_FSA_FILTER("serp_fsa_filter"),
    SERP_PREDICTIVE_DISH_SEARCH("serp_predictive_dish_search"),
    SERP_PROMOTED_PLACEMENT_ON_FILTERING("serp_promoted_placement_on_filtering"),
    SERP_REFINE_WIDGET("serp_refine_widget"),
    SERVICE_INFORMATION("service_information"),
    SIMULATE_TUESDAY("simulate_tuesday"),
    SKIP_THE_DISHES_MESSAGING("skip_the_dishes_messaging"),
    SNOW_PLOW_TRACKER("snow_plow_tracker"),
    TEST_FLAG("test_flag"),
    USABILLA("usabilla"),
    USE_DELIVERY_ZIPCODE("use_delivery_zipcode"),

    /**
     * Set apart by a blank line but still an ordinary constant with its own ordinal; Kotlin
     * accepts the trailing comma after the last entry.
     */
    TEST_PARAM("test_param"),
}
