/*
 * Maps screen names to route path strings and tracks a navigation session as a side effect of
 * reading them. Each constant is a delegated property whose getter runs the lambda built by route
 * on every read, so reading a constant is never a plain field access. That getter compares the
 * requested path with RouteState.lastRoute. When they differ, it writes a fresh random UUID into
 * RouteState.sessionId and records the new path, so consecutive reads of one route share an id and
 * any switch replaces it.
 */
package app.routing

import java.util.UUID
import kotlin.properties.ReadOnlyProperty

/**
 * JvmStatic lets Java code call these getters statically, and each getter call still goes through
 * the delegate from route rather than a stored value.
 */
object Routes {
    @JvmStatic val ASSISTANT_CHAT: String by route("/assistant")
    @JvmStatic val HOME: String by route("/home")
    @JvmStatic val LAUNCH: String by route("/launch")
    @JvmStatic val APP_OFFLINE: String by route("/just_eat_closed")
    @JvmStatic val APP_UPDATE: String by route("/app_update")

    @JvmStatic val ACCOUNT_CREDIT: String by route("/account/credit")
    @JvmStatic val ACCOUNT_INFO: String by route("/account/info")
    @JvmStatic val CHANGE_PASSWORD: String by route("/account/change_password")
    @JvmStatic val SERP: String by route("/serp")
    @JvmStatic val SERP_REFINE: String by route("/serp/refine")
    @JvmStatic val MAIN_SETTINGS: String by route("/main_settings")
    @JvmStatic val MENU_INFO: String by route("/menu/info")
    @JvmStatic val MENU_INFO_MAP: String by route("/menu/map")
    @JvmStatic val MENU_REVIEWS: String by route("/menu/reviews")
    @JvmStatic val MENU_LANDING: String by route("/menu")
    @JvmStatic val MENU_CATEGORY: String by route("/menu/category")
    @JvmStatic val MENU_SEARCH: String by route("/menu/search")
    @JvmStatic val MENU_ALCOHOL_LICENSE: String by route("/menu/alcoholLicense")
    @JvmStatic val MENU_ITEM_SELECTOR: String by route("/menu/item_modal")
    @JvmStatic val MENU_BASKET: String by route("/basket")
    @JvmStatic val MENU_REORDER: String by route("/menu/reorder")

    /**
     * Same path as MENU_ITEM_SELECTOR, so reading one right after the other compares equal and
     * keeps the current session id.
     */
    @JvmStatic val MENU_FREE_ITEM: String by route("/menu/item_modal")


    @JvmStatic val LOCATION: String by route("/location")
    @JvmStatic val STREET_NUMBER_DIALOG: String by route("/choose_street_number")
    /**
     * With no explicit type, String is inferred from the ReadOnlyProperty returned by route.
     */
    @JvmStatic val LOCAL_LEGEND_DIALOG by route("/local_legend")

    @JvmStatic val OFFER_LIST by route("/account/offers")
    @JvmStatic val ORDER_HISTORY: String by route("/orders")
    @JvmStatic val ORDER_CONFIRMATION by route("/orders/confirmed")
    @JvmStatic val ORDER_DETAILS by route("/orders/order")
    @JvmStatic val ORDER_DETAILS_BRAND_SIGNUP by route("/orders/order/brand_signup")
    @JvmStatic val ORDER_TRACKING by route("/orders/tracker")
    @JvmStatic val REVIEW_ORDER: String by route("/order_review")









    @JvmStatic val CHECKOUT_CONFIRM_ADDRESS_MAP: String by route("/checkout/confirm_address_map")
    @JvmStatic val CHECKOUT_GOOGLE_PAY: String by route("/pay/google_pay")
    @JvmStatic val CHECKOUT_PAYMENT_OPTIONS: String by route("/pay")
    @JvmStatic val CHECKOUT_PAYPAL: String by route("/pay/paypal")
    @JvmStatic val CHECKOUT_OVERVIEW: String by route("/checkout/overview")
    @JvmStatic val CHECKOUT_PAYMENT_SELECTION: String by route("/payment_method")

    @JvmStatic val NOTIFICATION_PREFERENCES: String by route("/account/preferences")
    @JvmStatic val LOGIN: String by route("/login")
    @JvmStatic val LOGIN_OPTIONS: String by route("/login_options")
    @JvmStatic val SIGN_UP: String by route("/signup")
    @JvmStatic val SIGN_UP_GUEST: String by route("/signup_guest")
    @JvmStatic val GEOLOCATE: String by route("/geolocate")
    @JvmStatic val GOOGLE_RECAPTCHA: String by route("/google_recaptcha")
    @JvmStatic val FORGOT_PASSWORD: String by route("/forgot_password")
    @JvmStatic val RESET_PASSWORD: String by route("/reset_password")
    @JvmStatic val CHECKOUT: String by route("/checkout")
    @JvmStatic val ADDRESS_BOOK: String by route("/address_book")
    @JvmStatic val ADDRESS_ADD: String by route("/address_book/add_address")
    @JvmStatic val ADDRESS_ADD_PREFILLED: String by route("/address_book/add_address_prefilled")
    @JvmStatic val ADDRESS_EDIT: String by route("/address_book/edit_address")
    @JvmStatic val CUSTOMER_DETAILS: String by route("/checkout/user_details")
    @JvmStatic val SETTINGS: String by route("/settings")
    @JvmStatic val SETTINGS_COUNTRIES: String by route("/settings/countries")
    @JvmStatic val HELP: String by route("/help")
    @JvmStatic val HELP_FAQ: String by route("/help/faq")
    @JvmStatic val HELP_ORDER_PICKER by route("/help/order_picker")
    @JvmStatic val LEGAL: String by route("/legal")
    @JvmStatic val TERMS: String by route("/legal/terms_and_conditions")
    @JvmStatic val OMNIBUS_LEGAL: String by route("/legal/omnibus_legal_information")
    @JvmStatic val EULA: String by route("/legal/eula")
    @JvmStatic val COOKIE_POLICY: String by route("/legal/cookies_policy")
    @JvmStatic val PRIVACY_POLICY: String by route("/legal/privacy_policy")
    @JvmStatic val ACKNOWLEDGEMENTS: String by route("/settings/acknowledgements")
    @JvmStatic val CHOOSE_ADDRESS: String by route("/choose_address")
    @JvmStatic val ACCOUNT_DELETION: String by route("/account/delete")
    @JvmStatic val MFA_HELP: String by route("/login/multi_factor_authentication/help")
    @JvmStatic val MFA: String by route("/login/multi_factor_authentication")

    /**
     * The name is returned exactly as passed, because neither this line nor the delegate adds a
     * leading slash.
     */
    @JvmStatic val REWARDS by route("rewards")

    /**
     * Names containing spaces are compared and returned unchanged, like any other route string.
     */
    @JvmStatic val STAMP_CARDS_LIST by route("Your Tellenia")
    @JvmStatic val STAMP_CARDS_HOW_IT_WORKS by route("How Tellenia Work")

    // Reading a route that differs from the last one read starts a new session id.
    fun route(name: String): ReadOnlyProperty<Any?, String> {
        // The lambda captures name, and Kotlin invokes it on every read of the property; the
        // thisRef and property arguments are ignored, so the result depends only on name.
        return ReadOnlyProperty { _, _ ->
            if(RouteState.lastRoute != name) {
                val sessionId = UUID.randomUUID()
                // The id is kept only as its string form and overwrites the previous one; earlier
                // ids are not retained.
                RouteState.sessionId = sessionId.toString()
                // Recording the path is what lets the next read of the same route skip creating an
                // id.
                RouteState.lastRoute = name
            }
            // The path is returned whether or not a new session started.
            name
        }
    }
}
