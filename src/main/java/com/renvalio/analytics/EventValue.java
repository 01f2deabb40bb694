/*
 * Holds the string values for analytics events. They are grouped into nested interfaces by feature
 * area, and then by role: action, label, extra, result or screen path. Callers read the constants
 * directly. Values containing %s or %d are String.format patterns that need their arguments filled
 * in first. The only logic is Allergens.formatAction, which builds an action string from three
 * flags. Most other members are compile-time constants, so they are copied into the classes that
 * use them. A changed value only reaches those classes once they are recompiled. Several groups
 * reuse the same text, so differently named constants can yield identical strings.
 */
package com.renvalio.analytics;

/**
 * Every field declared in an interface is implicitly public, static and final, and every nested
 * interface is implicitly static. So each value is reachable as a qualified name such as
 * EventValue.AppUpdate.Label.VIEW_DIALOG, with no instance needed.
 */
public interface EventValue {

	/**
	 * McDonaldsDialogs.EventLabel.DIALOG_DISPLAYED refers to this constant, so changing this text
	 * changes that one as well. The same text also appears separately in AppUpdate.Label and
	 * Allergens.EXTRA_VIEW_DIALOG, and those copies would not follow the change.
	 */
	String VIEW_DIALOG = "view_dialog";

	interface Category {

		String SYSTEM = "system";

		String ENGAGEMENT = "engagement";

	}

	/**
	 * The two Action values separate forced and recommended update dialogs. The Label values carry
	 * no such distinction, so the same label text is used with either action.
	 */
	interface AppUpdate {

		interface Action {

			String DIALOG_APP_FORCE_UPDATE = "dialog_app_update_forced";

			String DIALOG_APP_RECOMMENDED_UPDATE = "dialog_app_update";

		}

		interface Label {

			String VIEW_DIALOG = "view_dialog";

			String CLICK_UPDATE_NOW = "click_update_now";

			String CLICK_NOT_YET = "click_not_yet";

			String CLICK_WEB_LINK = "click_web_link";

		}

		/**
		 * Each LABEL_ name pairs with the VALUE_ constant that has the same suffix. For example,
		 * LABEL_SOURCE with VALUE_SOURCE gives the pair utm_source and android_app, and the
		 * CAMPAIGN pair gives utm_campaign and forced_upgrade.
		 */
		interface UTM {

			String LABEL_SOURCE = "utm_source";

			String LABEL_MEDIUM = "utm_medium";

			String LABEL_CAMPAIGN = "utm_campaign";

			String VALUE_SOURCE = "android_app";

			String VALUE_MEDIUM = "internal";

			String VALUE_CAMPAIGN = "forced_upgrade";

		}

	}

	interface CompleteBasket {

		interface CheckoutType {

			String NATIVE = "Native";

			String WEB = "Web";

		}

	}

	interface Simple {

		interface Action {

			String TAP = "tap";

			String SEARCH = "search";

			String CANCEL = "cancel";

			String OFFERS = "offers";

			String RATE_APP = "Rate App";

			String NAVIGATION_MENU = "Navigation menu";

			String PASSWORD_CHANGE = "Password Change";

			String REQUEST_CHANGE_PASSWORD = "Request Change Password";

			String CONFIRM_CHANGE_PASSWORD_BUTTON_CLICKED = "kplg_confirm_change_password_button_clicked";

		}

		interface EventAction {

			String SELECT_TIME = "Select Time";

			String NEW_TERMS_AND_CONDITIONS = "New Terms And Conditions";

			String CHECKOUT_NOTE = "Checkout Note";

			String CONTINUE_CHECKOUT = "Continue Checkout";

			String SIDEBAR_LINK_CLICKED = "sidebar_link_clicked";

			String VALIDATE_SESSION_TOKEN = "Validate Session Token";

			String LOGIN_CANCELLED = "login or sign up cancelled";

			/**
			 * All five values follow the pattern create_order_error_ plus a reason. A caller that
			 * needs a new reason has to add a constant here, because nothing builds these strings.
			 */
			interface CreateOrderError {

				String UNKNOWN = "create_order_error_unknown";

				String POTENTIAL_DUPLICATE = "create_order_error_potential_duplicate";

				String UNAUTHORIZED = "create_order_error_unauthorized";

				String INVALID_BASKET = "create_order_error_invalid_basket";

				String INVALID_CONTACT_DETAILS = "create_order_error_invalid_contact_details";

			}

			interface CheckoutRetry {

				String OVERVIEW = "Overview Retry";

			}

		}

		interface EventExtra {

			/**
			 * This value and OVERVIEW_CLEAR_ACTION take one argument through String.format. For
			 * example, "Time" gives "Overview Select Time". Calling String.format without an
			 * argument throws MissingFormatArgumentException.
			 */
			String OVERVIEW_SELECT_ACTION = "Overview Select %s";

			String OVERVIEW_CLEAR_ACTION = "Overview Clear %s";

			String SUCCESS = "Success";

			String FAILED = "Failed";

			/**
			 * With a basket id of 123 this formats to "mBasketId=123". A null argument is rendered
			 * by %s as the text "null" rather than throwing.
			 */
			String BASKET_FORMAT = "mBasketId=%s";

			interface CheckoutOverviewNoteState {

				String WITHOUT_NOTE = "Without note";

				String WITH_NOTE = "With note";

			}

		}

		interface Label {

			String LOGIN = "login";

			String LOGOUT = "logout";

			String CONTACT = "contact";

			String OFFERS = "offers";

			String DISMISS = "dismiss";

			String SUBMIT_REVIEW = "submit_review";

			String REMIND_ME_LATER = "remind me later";

			String DO_NOT_ASK_ME_AGAIN = "don't ask again";

			String SKIPPED_DUE_TO_RECENT_CRASH = "not shown due to recent crash";

			String LOGIN_OR_SIGN_UP_DECLINED_DURING_CHECKOUT = "login or sign up declined during checkout";

		}

	}

	interface SimpleNonInteractive {

		interface EventAction {

			String CHECKOUT_LENGTHY_DELIVERY_TIME = "Checkout - lengthy delivery time message";

		}

		interface EventExtra {

			/**
			 * It takes one %s argument. LONG_WORKING_TIME below has no placeholder, so any
			 * arguments passed with it to String.format are ignored.
			 */
			String EXTENDED_DELIVERY_TIME = "Extended Delivery Time - message displayed - %s";

			String LONG_WORKING_TIME = "Long Working Time - message displayed";

		}

	}

	interface Complex {

		interface Action {

			String LINK_FSA = "link_fsa";

			String LOGIN = "form_login";

			String SIGN_UP = "form_sign_up";

			String CLICK_GO_TO_LOGIN = "click_go_to_login";

			String CLICK_GO_TO_SIGNUP = "click_go_to_signup";

		}

		/**
		 * FSA_VIEW_RATING and FSA_CLICK_LINK_FSA have the same text as Fsa.VIEWED_FSA_RATING and
		 * Fsa.CLICKED_FSA_LINK. Either pair therefore yields identical strings.
		 */
		interface Label {
			// Common
			String FSA_VIEW_RATING = "view_fsa_rating";

			String FSA_CLICK_LINK_INFO = "click_link_info";

			String FSA_ERROR_FSA_RATING = "error_fsa_rating";

			String FSA_CLICK_LINK_FSA = "click_link_fsa";

			String CANCEL_GOOGLE = "cancel_google";

			String CANCEL_FACEBOOK = "cancel_facebook";

			// Login
			String CLICK_FORGOT_PASSWORD = "click_forgot_password";

			String CLICK_HIDE_PASSWORD = "click_hide_password";

			String CLICK_SHOW_PASSWORD = "click_show_password";

			String ERROR_ACCOUNT_NOT_RECOGNISED = "error_account_not_recognised";

			String ERROR_AUTHENTICATION_API = "error_authentication_api";

			String CLICK_LOGIN = "click_login";

			String CLICK_SIGNUP_INSTEAD = "click_signup_instead";

			// Sign up
			String ERROR_INVALID_FIRST_NAME = "error_invalid_first_name";

			String ERROR_INVALID_LAST_NAME = "error_invalid_last_name";

			String CLICK_LOGIN_INSTEAD = "click_login_instead";

			String ERROR_ACCOUNT_ALREADY_EXISTS = "error_account_already_exists";

			String CLICK_SIGNUP = "click_signup";

			String ERROR_INVALID_NAME = "error_invalid_name";

			String START = "start";

			String SUCCESS = "success";

			String CANCEL = "cancel";

			String ERROR_INVALID_EMAIL = "error_invalid_email";

			String ERROR_INVALID_PASSWORD = "error_invalid_password";

			String INFO = "info";
		}

		/**
		 * SIGNUP is "signup" and the deprecated SIGN_UP is "sign_up", so they are different
		 * strings. Moving a caller from one to the other changes the value it passes on.
		 * Identify.EventAction.SIGNUP has the same text as SIGN_UP.
		 */
		interface AuthType {

			String LOGOUT = "logout";

			String LOGIN = "login";

			String SIGNUP = "signup";

			@Deprecated
			String SIGN_UP = "sign_up";

			String LOGIN_AUTOMATIC = "login_automatic";

		}

		interface SignInType {

			String GUEST = "guest";

			String EMAIL = "email";

			String GOOGLE = "google";

			String FACEBOOK = "facebook";

			String NATIVE = "native";

		}

		/**
		 * isUserLoggedIn dimension
		 */
		interface isUserLoggedIn {

			/**
			 * Both values match Identify.IsLogin.YES and NO character for character, so either
			 * group produces the same text.
			 */
			String LOGGED_IN = "logged_in";

			String LOGGED_OUT = "logged_out";

		}

	}

	/**
	 * Type names the permission and Response holds the user's answer; each is a separate string,
	 * so a caller supplies one of each.
	 */
	interface Permission {

		interface Type {

			String LOCATION = "Location";

		}

		interface Response {

			String ACCEPTED = "Accepted";

			String REJECTED = "Rejected";

		}

	}

	interface WebPayment {

		interface EventExtra {

			String PAYMENT_METHOD_CASH = "Cash";

			String PAYMENT_METHOD_CARD = "Card";

		}

	}

	interface Serp {

		// Sort Filter
		interface SortFilter {

			/**
			 * The text differs from the constant name, and all six values use capitalised words
			 * without separators. Any comparison against these strings has to match them exactly,
			 * case included.
			 */
			String DEFAULT = "DefaultDisplayRank";

			String DISTANCE = "Distance";

			String PROMOTIONS = "Promotions";

			String DELIVERY_FEE = "DeliveryFee";

			String MINIMUM_ORDER = "MinimumOrder";

			String AVG_RATING = "AvgRating";

		}

		// Dish Search
		interface DishSearch {

			/**
			 * DISH_SEARCH is the form-style action. The other members are label texts: START and
			 * SUCCESS reuse the generic "start" and "success", and SUBMIT_DEEPLINK's text does not
			 * follow the DISH_SEARCH_ naming.
			 */
			String DISH_SEARCH = "form_dish_search";

			String DISH_SEARCH_START = "start";

			String DISH_SEARCH_SUCCESS = "success";

			String DISH_SEARCH_ERROR_NO_RESULTS = "error_noresults";

			String DISH_SEARCH_SUBMIT = "submit";

			String DISH_SEARCH_SUBMIT_PREDICTED = "submit_predicted";

			String DISH_SEARCH_SUBMIT_DEEPLINK = "deeplink_q_param";

		}

		/**
		 * ACTION goes with the nested EventLabel values. DISMISS has the same text as
		 * Allergens.EXTRA_DISMISS_DIALOG.
		 */
		interface ActiveBasketFinder {

			String ACTION = "form_basket_finder";

			interface EventLabel {

				String VIEW = "view_basket_finder";

				String CLICK = "click_basket_finder";

				String DISMISS = "click_close";

				/**
				 * The value is "click_view_menu" even though the name speaks of continuing an
				 * order. The string is what callers receive.
				 */
				String CLICK_CONTINUE_ORDER = "click_view_menu";

				String CLICK_CLEAR_ORDER = "click_clear_order";

			}

		}

		interface CheekyTuesday {

			String PROMOTION = "banner_cheeky_tuesday_promotion";

			interface Label {

				String BANNER_VIEW = "view_serp_banner";

				String BANNER_CLICK = "click_serp_filter";

			}

		}

		interface Caribou {

			/**
			 * The value is path-shaped like the entries in Screen.Name, and it sits under the
			 * "/serp" path used by Screen.Name.SERP.
			 */
			String MAPLE_SCREEN = "/serp/no_results/skip";

			String MAPLE_CLOSED_ORDER_BUTTON = "maple closed - orderbutton";

			String MAPLE_CLOSED_FAQ_BUTTON = "maple closed - faq";

		}

	}

	interface NativePayment {

		interface EventAction {

			String FORM_CHECKOUT = "form_checkout";

			String FORM_PAYPAL = "form_paypal";

			String FORM_VOUCHER = "form_payment_voucher";

			String FORM_GOOGLE_PAY = "form_google_pay";

			String FORM_PAYMENT_METHOD = "form_payment_method";

			String GOOGLE_PAY_UPDATE_CARD = "update_google_pay_card";

			String CLICK_PAY_BY_CARD_OR_CASH = "click_pay_by_card_or_cash";

			String CLICK_TRY_ANOTHER_PAYMENT_METHOD = "click_try_another_payment_method";

		}

		interface EventLabel {

			String START_PAYPAL = "start_paypal";

			/**
			 * START and VOUCHER_START are both "start", so the two names are interchangeable in
			 * their output.
			 */
			String START = "start";

			String VOUCHER_START = "start";

			/**
			 * VOUCHER_ERROR and PAYMENT_ERROR share the pattern "error_%s". An error code of
			 * "expired" formats to "error_expired" under either name.
			 */
			String VOUCHER_ERROR = "error_%s";

			String VOUCHER_OPEN = "open";

			String VOUCHER_CANCEL = "cancel";

			String VOUCHER_SUCCESS = "success";

			/**
			 * The pattern gives "inline_error_" plus the argument. This is the same prefix the
			 * Address validation labels use as fixed strings.
			 */
			String VOUCHER_INLINE_ERROR = "inline_error_%s";

			String PAYMENT_ERROR = "error_%s";

			String PAYMENT_UPDATE = "update";

			String PAYMENT_SUBMIT = "submit";

			String PAYMENT_SUCCESS = "success";

			String PAYMENT_CANCELLED = "cancel";

			String CONTINUE_WITH_PAYPAL = "continue_with_paypal";

			String CONTINUE_WITH_GOOGLE_PAY = "continue_with_google_pay";

			String CONTINUE_WITH_CASH_OR_CARD = "continue_with_cash_or_card";

		}

		interface EventExtra {

			String CANVAS_OK = "Successful";

			String CANVAS_ERROR = "Error";

			String CANVAS_CANCELED = "Canceled";

		}

		interface CheckoutSteps {

			/**
			 * The steps are the strings "1" and "2", not integers. Compare them with equals, or
			 * convert them with Integer.parseInt when a number is needed.
			 */
			String STEP_1 = "1";

			String STEP_2 = "2";

		}

	}

	interface Transaction {

		interface Purchase {

			interface ActionField {

				String AFFILIATION = "App Order";

			}

		}

	}

	interface OffersInbox {

		interface EventAction {

			String LOGIN_CLICK = "click_login_offers";

		}

	}

	interface Address {

		/**
		 * This group mixes form-style names with space-separated phrases such as "address added".
		 * Callers need the exact text of whichever constant they pick.
		 */
		interface EventAction {

			String FORM_ADD_ADDRESS = "form_add_address";

			String FORM_EDIT_ADDRESS = "form_edit_address";

			String FORM_DELETE_ADDRESS = "form_delete_address";

			String ADDRESS_ADDED = "address added";

			String ADDRESS_REMOVED = "address removed";

			String ADDRESS_UPDATED = "address updated";

		}

		interface EventLabel {

			String ADDRESS_START = "start";

			String ADDRESS_SUCCESS = "success";

			String ADDRESS_CANCEL = "cancel";

			String ADDRESS_ERROR = "error_api_failure";

			/**
			 * These three labels are fixed strings sharing the inline_error_ prefix. Each embeds
			 * the field that failed, rather than formatting it in at runtime.
			 */
			String ADDRESS_LINE_VALIDATION_ERROR = "inline_error_address_line_validation_failure";

			String ADDRESS_CITY_VALIDATION_ERROR = "inline_error_city_validation_failure";

			String ADDRESS_POSTCODE_VALIDATION_ERROR = "inline_error_postcode_validation_failure";

			String CLICK_HELP_POSTCODE = "click_help_postcode";

		}

	}

	interface SmartLock {

		/**
		 * The actions are plain strings, and EventResult holds the outcome values that can
		 * accompany them. SUCCESS_AUTOMATIC and SUCCESS_USER_REQUESTED contain spaces, which are
		 * part of the text.
		 */
		interface EventAction {

			String HINT_AUTO_FILLED = "hint_auto_filled";

			String HINT_DECLINED = "hint_declined";

			String HINT_FAILED = "hint_failed";

			String AUTO_SIGN_IN = "auto_sign_in";

			String AUTO_SIGN_IN_DISABLED = "auto_sign_in_disabled";

			String GET_SAVED_ACCOUNT = "get_saved_account";

			String NO_SAVED_ACCOUNTS = "no_saved_accounts";

			String SAVE_PASSWORD = "save_password";

			String DELETE_CREDENTIALS = "delete_credentials";

			String AUTO_FILL_CLICK = "smart_lock_autofill_click";

			String CONNECTION_RESULT = "ConnectionResult";

		}

		interface EventResult {

			String SUCCESS = "success";

			String FAILURE = "failure";

			String DECLINED = "declined";

			String SUCCESS_AUTOMATIC = "success automatic";

			String SUCCESS_USER_REQUESTED = "success user requested";

			String UPDATE_FAILURE = "update failure";

			String RECAPTCHA = "recaptcha";

		}

	}

	interface Fsa {

		/**
		 * All three values repeat text found in Complex.Action.LINK_FSA and Complex.Label.
		 * Changing one copy leaves the others as they were.
		 */
		String ACTION = "link_fsa";

		String VIEWED_FSA_RATING = "view_fsa_rating";

		String CLICKED_FSA_LINK = "click_link_fsa";

	}

	/**
	 * The class is final and its constructor private, so it cannot be subclassed or created, and
	 * its members are used only through the class name. As a member of an interface it is
	 * implicitly public and static.
	 */
	final class Allergens {

		public static final String EXTRA_CLICK_PHONE = "click_phone";

		/**
		 * The text "link_fsa" is the same as Fsa.ACTION. EXTRA_CLICK_RESTAURANT_ALLERGEN_URL uses
		 * "click_url" instead.
		 */
		public static final String EXTRA_CLICK_URL = "link_fsa";

		public static final String EXTRA_DISMISS_DIALOG = "click_close";

		public static final String EXTRA_VIEW_DIALOG = "view_dialog";

		/**
		 * formatAction always appends three more tokens after "warning" or "autowarning". Its
		 * result can therefore never equal this fixed action string.
		 */
		public static final String ACTION_DIALOG = "dialog_allergens_warning";

		public static final String EXTRA_CLICK_RESTAURANT_ALLERGEN_URL = "click_url";

		private Allergens() {
		}

		/**
		 * Forms the dialog action using the data supplied. Boolean values will render:
		 * - True: yes, the caller has a phone and/or the dialog was called automatically.
		 * - False: no, the caller does not have a phone and/or the dialog was not called automatically.
		 *
		 * @param automatic Whether or not the dialog was called automatically.
		 * @param hasPhone  Whether or not the calling activity has a phone number to call.
		 * @param hasUrl    Whether or not the calling activity has a URL to render.
		 *
		 * @return The formated action.
		 */
		public static String formatAction(final boolean automatic, final boolean hasPhone, final boolean hasUrl) {
			// Each flag picks one of two tokens, giving eight possible results. For example,
			// automatic true, hasPhone false and hasUrl true produce
			// "dialog_allergens_autowarning_nophone_url". All flags false give
			// "dialog_allergens_warning_nophone_nourl".
			return String.format("dialog_allergens_%1$s_%2$s_%3$s",
					                    automatic ? "autowarning" : "warning",
					                    hasPhone ? "phone" : "nophone",
					                    hasUrl ? "url" : "nourl");
		}

	}

	/**
	 * The private constructor blocks creating instances. The nested EventLabel is an inner class,
	 * but its fields are compile-time constants, so code reads them through the class name without
	 * any instance.
	 */
	final class McDonaldsDialogs {

		public static final String EVENT_ACTION = "dialog_mcdonalds_schools_warning";

		private McDonaldsDialogs() {
		}

		public final class EventLabel {

			/**
			 * This is the top-level EventValue.VIEW_DIALOG, so its text is "view_dialog". A change
			 * there also changes this value.
			 */
			public static final String DIALOG_DISPLAYED = VIEW_DIALOG;

			public static final String GO_BACK_BUTTON_CLICKED = "click_back_to_menu";

			public static final String CONTINUE_BUTTON_CLICKED = "click_continue";

		}

	}

	/**
	 * The Action values carry the outcome in their own text, and the Label values give reasons.
	 * The APPLY_CREDIT_ERROR_ labels are short words such as "expired" with no prefix.
	 */
	interface Account {

		interface Action {

			String ACCOUNT_UPDATE_SUCCESS = "account form success";

			String ACCOUNT_UPDATE_FAIL = "account form fail";

			String CHANGE_PASSWORD_SUCCESS = "change password form success";

			String CHANGE_PASSWORD_FAIL = "change password form fail";

			String ACCOUNT_CREDIT_APPLY_SUCCESS = "apply account credit form success";

			String ACCOUNT_CREDIT_APPLY_ERROR = "apply account credit form validation error";

		}

		interface Label {

			String CHANGE_PASSWORD = "change password";

			String INCORRECT_PASSWORD = "wrong password";

			String NETWORK_ERROR = "network error";

			String UNKNOWN_ERROR = "unknown error";

			String PARTIAL_SUCCESS = "partial success";

			String APPLY_CREDIT_ERROR_ALREADY_USED = "already used";

			String APPLY_CREDIT_ERROR_EXPIRED = "expired";

			String APPLY_CREDIT_ERROR_INACTIVE = "inactive";

			String APPLY_CREDIT_ERROR_INVALID = "invalid";

			String APPLY_CREDIT_ERROR_NOT_FOUND = "not found";

		}

	}

	interface Screen {

		/**
		 * Every path begins with "/". Sub-screens repeat the parent prefix, so ADDRESS_ADD and
		 * ADDRESS_EDIT both sit under ADDRESS_BOOK's "/address_book". GEOLOCATE has the same text
		 * as Home.LocateMeDialog.SCREEN.
		 */
		interface Name {

			String HOME = "/home";

			String OFFER_LIST = "/account/offers";

			String HELP = "/help";

			String LOGIN = "/login";

			String LOGIN_OPTIONS = "/login_options";

			String ACCOUNT_INFO = "/account/info";

			String FORGOT_PASSWORD = "/forgot_password";

			String CHANGE_PASSWORD = "/account/change_password";

			String ACCOUNT_CREDIT = "/account/credit";

			String RESET_PASSWORD = "/reset_password";

			String SIGN_UP = "/signup";

			String SIGN_UP_GUEST = "/signup_guest";

			String ORDER_HISTORY = "/orders";

			String CUSTOMER_DETAILS = "/checkout/user_details";

			String LOCAL_LEGEND_DIALOG = "/local_legend";

			String MENU_ALCOHOL_LICENSE = "/menu/alcoholLicense";

			String MENU_CATEGORY = "/menu/category";

			String MENU_ITEM_SELECTOR = "/menu/item_modal";

			String CHOOSE_ADDRESS = "/choose_address";

			String ADDRESS_ADD = "/address_book/add_address";

			String STREET_NUMBER_DIALOG = "/choose_street_number";

			String ADDRESS_ADD_PREFILLED = "/address_book/add_address_prefilled";

			String APP_UPDATE = "/app_update";

			String SETTINGS = "/settings";

			String NAVIGATION = "/navigation";

			String GEOLOCATE = "/geolocate";

			String LOCATION = "/location";

			String ADDRESS_BOOK = "/address_book";

			String ADDRESS_EDIT = "/address_book/edit_address";

			String SERP = "/serp";

			String MENU_BASKET = "/basket";

			String MENU_INFO = "/menu/info";

			String MENU_LANDING = "/menu";

			String MENU_INFO_MAP = "/menu/map";

			String MENU_REORDER = "/menu/reorder";

			String ORDER_TRACKING = "/orders/tracker";

			String NOTIFICATION_PREFERENCES = "/account/preferences";

			String SERP_REFINE = "/serp/refine";

			String REVIEW_ORDER = "/order_review";

			String MENU_SEARCH = "/menu/search";

			String CHECKOUT = "/checkout";

			String CHECKOUT_OVERVIEW = "/checkout/overview";

			String ORDER_CONFIRMATION = "/orders/confirmed";

			String CHECKOUT_GOOGLE_PAY = "/pay/google_pay";

			String CHECKOUT_PAYPAL = "/pay/paypal";

			String MENU_REVIEWS = "/menu/reviews";

			String GOOGLE_RECAPTCHA = "/google_recaptcha";

			String ORDER_DETAILS = "/orders/order";

		}

	}

	interface Home {

		interface EventAction {

			String SEARCH = "form_search";

			String BANNER_OFFERS_PROMOTION = "banner_offers_promotion";

		}

		interface EventLabel {

			String VALID_SEARCH_FLOATING = "valid_saved_floating";

			String VALID_SEARCH_STATIC = "valid_saved_static";

			String CLICK_BANNER_HOME = "click_banner_home";

		}

		interface Orders {

			String ACTION_SEE_MORE = "click_order_again_see_more";

		}

		/**
		 * ImpressionType has four values: not loaded, loaded with results, loaded without results,
		 * and error. The last one uses an error_ prefix rather than view_.
		 */
		interface PopularCuisines {

			interface ImpressionType {

				String NOT_LOADED = "view_popular_cuisines_static";

				String LOADED_WITH_RESULTS = "view_popular_cuisines_dynamic";

				String LOADED_WITHOUT_RESULTS = "view_popular_cuisines_noresults";

				String LOADED_WITH_ERROR = "error_popular_cuisines";

			}

			String ACTION_TAP = "click_popular_cuisine";

			String LABEL_SHARED_DEVICE_LOCATION = "share device location";

			String LABEL_RELOAD = "reload";

		}

		interface LocateMeDialog {

			/**
			 * SCREEN repeats Screen.Name.GEOLOCATE. The USE_CURRENT_LOCATION, GEOLOCATION_SUCCESS
			 * and GEOLOCATION_ERROR labels repeat Location.GEOLOCATE_STARTS, GEOLOCATE_VALID and
			 * GEOLOCATE_ERROR, so either group yields the same strings.
			 */
			String ACTION = "dialog_geolocate";

			String SCREEN = "/geolocate";

			interface Label {

				String VIEW = "view_dialog_geolocate";

				String USE_CURRENT_LOCATION = "geolocate";

				String ENTER_LOCATION_MANUALLY = "click_enter_postcode";

				String GEOLOCATION_SUCCESS = "valid_geolocate";

				String GEOLOCATION_ERROR = "error_geolocate";

			}

		}

	}

	/**
	 * The explicit public final static modifiers are what interface fields get implicitly, so
	 * these behave like every other constant here. Unlike most groups, the values sit directly on
	 * Location and only the search action is nested.
	 */
	interface Location {

		public final static String START = "start";

		public final static String GEOLOCATE_STARTS = "geolocate";

		public final static String GEOLOCATE_VALID = "valid_geolocate";

		public final static String GEOLOCATE_ERROR = "error_geolocate";

		public final static String FULL_ADDRESS_MISSING = "error_onfulladdressmissing";

		public final static String VALID_AUTOCOMPLETE = "valid_autocomplete";

		public final static String ADDRESS_FETCH_ERROR = "error_api_full_address_fetch_failed";

		public final static String POSTCODES_FETCH_ERROR = "error_api_no_postcode_suggestions";

		public final static String GET_ADDRESS_SUGGESTIONS_ERROR = "error_api_no_address_suggestions";

		public final static String POSTCODE_INVALID = "error_invalid_postcode";

		public final static String POSTCODE_MISSING = "error_address_missing";

		public final static String POSTCODE_CHANGED = "postcode_changed";

		public final static String VALID_SAVED = "valid_saved";

		public final static String AUTOCOMPLETE_NEEDS_NUMBER_OR_BUILDING = "error_onrequestbemorespecific";

		public final static String AUTOCOMPLETE_MISSING_COMPONENTS = "error_onrequestmissingcomponents";

		public final static String AUTOCOMPLETE_NO_SUGGESTIONS = "error_onnosuggestions";

		public final static String VALID_SELECTED = "valid_selected";

		public final static String CLICK_POSTCODE = "click_postcode";

		public final static String CLICK_ADDRESS = "click_address";

		public final static String CLICK_ENTER_MANUALLY = "click_enter_manually";

		public interface EventAction {

			/**
			 * The text is the same as Home.EventAction.SEARCH, so the two names give the same
			 * action.
			 */
			String SEARCH = "form_search";

		}

	}

	interface Identify {

		/**
		 * These texts overlap Complex.AuthType, but SIGNUP here is "sign_up" rather than "signup".
		 * LOGOUT_EXPIRED has no counterpart there.
		 */
		interface EventAction {

			String LOGIN = "login";

			String SIGNUP = "sign_up";

			String LOGOUT = "logout";

			String RESUME = "login_automatic";

			String LOGOUT_EXPIRED = "logout_expired";

		}

		/**
		 * This group has the same five texts as Complex.SignInType, plus NONE.
		 */
		interface AuthMethod {

			String GUEST = "guest";

			String NATIVE = "native";

			String EMAIL = "email";

			String GOOGLE = "google";

			String FACEBOOK = "facebook";

			String NONE = "none";

		}

		interface IsLogin {

			String YES = "logged_in";

			String NO = "logged_out";
		}

	}

	interface Orders {

		interface Reorder {

			String ORDER_HISTORY_LIST_NAME = "order_history";

			String ORDER_DETAILS_LIST_NAME = "order_details";

			/**
			 * Concatenating constant strings is still a compile-time constant expression. So
			 * KEY_ORDER_LIST is "ordersData_list" and is inlined like a literal.
			 */
			String KEY_PREFIX = "ordersData_";

			String KEY_ORDER_LIST = KEY_PREFIX + "list";

			String KEY_HASHED_TRANSACTION_ID = KEY_PREFIX + "newTransactionId";

			String KEY_ORDER_DATE = KEY_PREFIX + "date";

			String KEY_DELIVERY_FEE = KEY_PREFIX + "deliveryFee";

			String KEY_POSITION = KEY_PREFIX + "position";

			String KEY_NUM_OF_ITEMS = KEY_PREFIX + "items";

			String KEY_RESTAURANT_ID = KEY_PREFIX + "tr_id";

			String KEY_RESTAURANT_OPEN = KEY_PREFIX + "tr_open";

			String KEY_RESTAURANT_NAME = KEY_PREFIX + "tr_name";

			String KEY_TOTAL_ORDER_AMOUNT = KEY_PREFIX + "totalAmount";

			String KEY_TOTAL_FOOD_AMOUNT = KEY_PREFIX + "subTotalAmount";

			String KEY_TRANSACTION_ID = KEY_PREFIX + "transactionId";

			/**
			 * KEY_ACTION and KEY_SCREEN_NAME do not use KEY_PREFIX, so their keys are just
			 * "action" and "screenName".
			 */
			String KEY_ACTION = "action";

			String KEY_STATUS = KEY_PREFIX + "status";

			String KEY_ORDER_RATING = KEY_PREFIX + "rating";

			String KEY_SCREEN_NAME = "screenName";

		}

		interface OrderTracking {

			interface EventAction {

				String DRIVER_TRACKING_MAP = "driver_tracking_map";

				String COLLECTION_MAP      = "collection_map";

			}

			interface EventExtra {

				// Collection Map values
				String COLLECTION_MAP_OPENED_TO_FULL_SCREEN       = "link_external_map";

				/**
				 * ORDER_TRACKING_SHOWN, declared further down, has this same text,
				 * "view_progress_bar_map". The two constants can't be told apart by value.
				 */
				String COLLECTION_MAP_DISPLAYED_IN_PROGRESS_BAR   = "view_progress_bar_map";

				// Driver Tracking Map values
				String MAP_OPENED_TO_FULLSCREEN           = "click_open_map";

				String MAP_CLOSED_FROM_FULLSCREEN         = "click_close_map";

				String USABILLA_FEEDBACK_ON_MAP           = "click_map_feedback";

				String DRIVER_LOST_CONNECTION             = "error_driver_connection_lost";

				String USER_LOST_CONNECTION               = "error_user_connection_lost";

				String RECONNECTION_DRIVER_OR_USER        = "driver_or_user_reconnected";

				String ORDER_DELIVERED_MESSAGE            = "view_order_delivered";

				// Common values
				String ORDER_TRACKING_SHOWN               = "view_progress_bar_map";
			}

		}

		interface OrderDetails {

			interface EventAction {

				String ORDER_DETAIL_STATUS = "order_detail_status";

				String CLICK_FIND_NEW_RESTAURANT = "click_find_new_restaurant";

				String CLICK_HELP = "click_help";

				String REORDER_BUTTON_VIEWED = "reorder_button_viewed";

				String REORDER_BUTTON_CLICKED = "reorder_button_clicked";

				String ORDER_DETAILS_CALL_TAKEAWAY = "order_details_call_takeaway";

				String ORDER_DETAILS_ONLINE_SUPPORT = "order_details_online_support";

				/**
				 * The %d needs an integer argument: 3 gives "Rate App x3". Passing a String
				 * instead makes String.format throw IllegalFormatConversionException.
				 */
				String RATE_APP_X_TIMES = "Rate App x%d";

				String RATE_APP = "Rate App";

				String ORDER_HISTORY_ITEM = "order_history_item";

				String LATE_ORDERS = "late orders";

				String REVIEW_ORDER_PRESSED = "review_button_pressed";

				String VIEW_MAP_FROM_ORDER = "view_map_from_order";

				String DRIVER_REASSIGN_HELP = "panel_order_help";

				String NOTIFICATION_CONSENT_DIALOG = "notification_consent_dialog";

                String CLICK_ORDER_STATUS_REFRESH = "order_status_refresh";

                String VIEW_UPCOMING_STATUSES = "view_upcoming_statuses";

				String VIEW_MENU_BUTTON_CLICKED = "view_menu_button_clicked";

			}

			interface EventLabel {

				String DRIVER_REASSIGN_HELP_VIEWED = "view_driverassignmentchanged";

			}

			interface EventExtra {

				String DISPLAYED = "displayed";

				String VIEW_PERSONALISED_HELP = "view_personalised_help";

				String YES = "yes";

				String NO = "no";

				String ACCEPT = "Accept";

				String REJECT = "Reject";

				String CANCEL = "cancel";

				/**
				 * The placeholders are filled in argument order: "a" and "b" give "call restaurant
				 * - a - b". The _OIW variants have the same two-placeholder shape with an extra
				 * word, so the same two arguments are needed.
				 */
				String CALL_THE_RESTAURANT_CLICKED = "call restaurant - %s - %s";

				String FOOD_NOT_ARRIVED_YET_CLICKED = "not arrived - %s - %s";

				String FOOD_NOT_ARRIVED_YET_SHOWN = "not arrived shown - %s - %s";

				String CALL_THE_RESTAURANT_CLICKED_OIW = "call restaurant oiw - %s - %s";

				String FOOD_NOT_ARRIVED_YET_CLICKED_OIW = "not arrived oiw - %s - %s";

				String FOOD_NOT_ARRIVED_YET_SHOWN_OIW = "not arrived shown oiw - %s - %s";

				String SEE_HOW_WE_CAN_HELP_CLICKED = "help - %s - %s";

				String SEE_HOW_WE_CAN_HELP_CLICKED_OIW = "help oiw - %s - %s";

				String ORDER_IN_PROGRESS = "order_in_progress";

				String ORDER_COMPLETE = "order_complete";

				String ORDER_OIW = "on_its_way";

				String ORDER_OIW_ETA = "on_its_way_eta";

				/**
				 * This takes two arguments in order, the restaurant then the order. For example,
				 * "X" and "42" give "restaurant: X, order: 42".
				 */
				String ORDER_ITEM_FORMAT = "restaurant: %s, order: %s";

				String REORDER_ORIGIN_HISTORY = "order history";

                String CLICK_REFRESH_BUTTON = "click_refresh_button";

			}

		}

		interface Notification {

			interface EventAction {

				String NOTIFICATION_PRESSED = "notification_pressed";

			}

			interface NotificationName {

				String RATE_ORDER = "rate your order notification";

			}

		}

		interface OrderHistory {

			interface EventAction {

				String ACTION_ORDER_HISTORY = "order_history";

			}

			interface EventExtra {

				String EXTRA_CLICK_VIEW_ORDER = "click_view_order_button";

				/**
				 * This value and the three that follow end with a space, and that space is part of
				 * the string passed on. Comparing against the text without it will not match.
				 */
				String EXTRA_CLICK_VIEW_ORDER_ACTIVE_ORDER = "click_view_order_card_active_order ";

				String EXTRA_CLICK_VIEW_ORDER_PAST_ORDER = "click_view_order_card_past_order ";

				String EXTRA_CLICK_REORDER = "click_reorder ";

				String EXTRA_PULL_TO_REFRESH = "pull_down_to_refresh ";

			}

		}

		interface InflightOrderStatus {

			/**
			 * The values use mixed styles: snake_case, spaced words and capitalised words such as
			 * "DriverAssigned". Anything that matches on them must use the exact text.
			 */
			String PRE_ORDER_PENDING = "pre_order_pending";

			String PLACED = "placed";

			String ON_ITS_WAY = "on its way";

			String ORDER_READY = "ready_for_collection";

			String COMPLETED = "default_complete";

			String DELIVERED = "delivered";

			String CANCELED = "canceled";

			String ACCEPTED = "accepted_no_time_added";

			String DUE_DATE_DELAYED = "time_added_post_acceptance";

			String DUE_DATE_CHANGED = "accepted_with_time_added";

			String ASSIGNING_DRIVER = "AssigningDriver";

			String DRIVER_ASSIGNED = "DriverAssigned";

			String DRIVER_AT_CUSTOMER = "DriverArrivingAtCustomer";

			String DRIVER_AT_RESTAURANT = "DriverAtRestaurant";

		}

        interface OrderReview {

            String ORDER_REVIEW_EXTRA_INFORMATION = "order_review_extra_information";

	        /**
	         * The field is final but the array it holds is not, so its elements can still be
	         * written. Every user shares this one instance, and it is not inlined the way the
	         * String constants are. Index 2 is "late".
	         */
	        String[] DELIVERY_TIME_TIMING_OPTIONS  = {"early", "ontime", "late"};

	        /**
	         * There are nine entries. Index 0 is the four-letter string "null", not a null
	         * reference, and index 8 is "60+".
	         */
	        String[] DELIVERY_TIME_MINUTES_OPTIONS = {"null",
	                                                         "5",
	                                                         "10",
	                                                         "15",
	                                                         "20",
	                                                         "30",
	                                                         "45",
	                                                         "60",
	                                                         "60+"};
        }

	}

	/**
	 * The three groups supply separate parts of one carousel event. ListType says what the list
	 * contains (CROSS_SELL is "menuitems"), ComponentId picks out a specific carousel, and
	 * ActionType says what happened.
	 */
	interface Carousel{

		interface ListType {

			String CUISINES = "cuisines";

			String RESTAURANTS = "restaurants";

			String FAVOURITES = "favourites";

			String DISHES = "dishes";

			String CROSS_SELL = "menuitems";

		}

		interface ComponentId {

			String BRANDED_CROSS_SELL = "xSellPromoted";

		}

		interface ActionType {

			String LOAD = "load";

			String IMPRESSION = "impression";

			String CLICK = "click";

			String SEE_MORE = "seemore";

			String INTERACTION = "interaction";

		}

	}

    interface Menu {

	    /**
	     * This interface has no members, so it adds nothing beyond its name. The same is true of
	     * Info and Category below.
	     */
	    interface  Reviews{

	    }

	    interface Info{

	    }

	    interface CartInteraction {

	    	interface EventCategory {

	    		String DISH_SHOWCASE_POPULAR = "showcasePopular";
	    		String OTHER = "";
	    	}

		    /**
		     * Each add variant carries its entry point in the text, such as "add_xsell" for
		     * CROSS_SELL. EventResponse separates an attempt from its success, and Type names the
		     * kind of item.
		     */
		    interface EventAction {

			    String ADD = "add";

			    String REMOVE = "remove";

			    String UPDATE = "update";

			    String QUICK_UNDO = "quick_undo";

			    String QUICK_REMOVE = "quick_remove";

			    String ADD_FAVOURITES = "add_favourites";

			    String ADD_CROSS_SELL = "add_xsell";

			    String ADD_MENU_SEARCH = "add_menu_search";

			    String ADD_SHOWCASE = "add_showcase";

		    }

		    interface EventResponse {

			    String ATTEMPT = "attempt";

			    String SUCCESS = "success";

		    }

		    interface Type {

			    String SIMPLE = "simple";

			    String DEAL = "deal";

			    String COMPLEX = "complex";

			    String MULTIPLE = "multiple";

		    }


	    }

	    interface Search {

        	interface EventAction {

        		String SEARCH = "form_menu_search";

	        }

        	interface EventLabel {

        		String START = "start";

        		String CANCEL = "cancel";

        		String ERROR_NO_RESULTS = "error_no_results";

		        String CLICK_CLEAR = "click_clear_search";

	        }

        }

	    interface Basket {

        	interface EventAction {

        		String ADD_MORE_ITEMS = "click_add_more";

        		/**
        		 * The text "form_delivery_type" is also
        		 * LandingPage.EventAction.SERVICE_INFO_TYPE_SWITCH. Both names produce the same
        		 * action.
        		 */
        		String SERVICE_TYPE_SWITCH = "form_delivery_type";

				String ADVISORY = "form_basket_advisory";

        		String ADVISORY_DIALOG = "form_basket_advisory_modal";

				String GO_TO_CHECKOUT = "click_go_to_checkout";

	        }

	        interface EventLabel {

	        	String CLICK_COLLECTION_BASKET = "click_collection_basket";

		        String CLICK_DELIVERY_BASKET = "click_delivery_basket";

		        String VIEW_SERVICE_ITEMS_NOT_AVAILABLE = "items_service_type_not_available";

		        String VIEW_OFFER_VALUE_NOT_REACHED = "view_offer_value_not_reached";

        		String VIEW_OFFER_VALUE_REACHED = "view_offer_value_reached";

		        String VIEW_REQUIRES_MEAL_ITEM = "view_requires_meal_item";

		        String VIEW_MOV_NOT_REACHED = "view_mov_not_reached";

	        }

        }

	    interface Category {}

	    interface ItemSelector {

        	interface EventAction {

        		String FORM_MENU_ITEM_MODAL = "form_menu_item_modal";

	        }

			interface EventLabel {

        		String OPEN = "open";

        		String CLICK_ADD_TO_BASKET = "click_add_to_basket";

        		String CLICK_UPDATE_ITEM = "click_update_item";

        		String CLICK_CANCEL = "click_cancel";

        		String CLICK_OK_NOCHANGE = "click_ok_nochange";

        		String CLICK_PREFERENCE = "click_preference";

        		String CLICK_VARIATION = "click_variation";

		        String CLICK_ADD_EXTRA = "click_add_extra";

        		String CLICK_REMOVE_EXTRA = "click_remove_extra";

        		/**
        		 * The four CLICK_N_ patterns take one argument placed in the middle: "2" gives
        		 * "click_2_preference". The plain CLICK_ constants above are the same labels
        		 * without that token.
        		 */
        		String CLICK_N_PREFERENCE = "click_%s_preference";

        		String CLICK_N_VARIATION = "click_%s_variation";

        		String CLICK_N_ADD_EXTRA = "click_%s_add_extra";

        		String CLICK_N_REMOVE_EXTRA = "click_%s_remove_extra";

        		String ERROR_MUST_REMOVE_OPTION_FIRST = "error_must_remove_option_first";

        		String ERROR_MUST_ADD_OPTION = "error_must_add_option";

	        }

        }

	    interface Dialogs {

        	interface EventAction {

        		/**
        		* Dialog for when item has the alcohol flag set.
        		*/
        		String AGE_VERIFICATION_DIALOG = "form_alcohol_age_verification";

        		/**
        		* Dialog for when user clicks Add to basket for a restaurant that is
        		* closed or collection only or opening later.
        		*/
        		String LANDING_PAGE_DIALOG = "form_menu_advisory_modal";

	        }

			/**
			 * The labels come in view_ and click_ forms for the closed, collectionOnly,
			 * openingLater and deliveryLater states. The segment inside each label is camelCase,
			 * unlike most other values.
			 */
			interface EventLabel {

        		String START = "start";

        		String CANCEL = "cancel";

        		String SUBMIT_OVER_18 = "submit_over_18";

				String VIEW_CLOSED = "view_closed";

        		String VIEW_COLLECTION_ONLY = "view_collectionOnly";

        		String VIEW_OPENING_LATER = "view_openingLater";

        		String CLICK_CLOSED_MORE_RESTAURANTS = "click_closed_moreRestaurants";

        		String CLICK_COLLECTION_ONLY_MORE_RESTAURANTS = "click_collectionOnly_moreRestaurants";

        		String CLICK_COLLECTION_ONLY_PRE_ORDER = "click_collectionOnly_preOrder";

        		String CLICK_OPENING_LATER_MORE_RESTAURANTS = "click_openingLater_moreRestaurants";

        		String CLICK_OPENING_LATER_PRE_ORDER = "click_openingLater_preOrder";

        		String VIEW_DELIVERY_LATER = "view_deliveryLater";

        		String CLICK_DELIVERY_LATER_COLLECT_NOW = "click_deliveryLater_collectionNow";

        		String CLICK_DELIVERY_LATER_PRE_ORDER = "click_deliveryLater_preOrder";

	        }

        }

	    interface LandingPage {

        	interface EventAction {

        		String SERVICE_INFO_TYPE_SWITCH = "form_delivery_type";

        		String MODAL_DELIVERY_FEE_EXPLAINER = "modal_delivery_fee_explainer";

				String BANNER_RESTAURANT_BUSY = "banner_restaurant_busy";

	        }

			interface EventLabel {

        		String VIEW_MODAL = "view_modal";

		        String CLICK_COLLECTION_STATUS_BANNER = "click_collection_status_banner";

        		String CLICK_DELIVERY_STATUS_BANNER = "click_delivery_status_banner";

        		/**
        		 * The text is the generic "view_banner", so it only identifies the busy banner
        		 * together with BANNER_RESTAURANT_BUSY as its action.
        		 */
        		String VIEW_RESTAURANT_BUSY_BANNER = "view_banner";

	        }

        }

    }

}
