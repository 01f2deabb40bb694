/*
 * Holds the fixed string values that go into tracking events, grouped in nested interfaces beside
 * the keys in EventKey: action and label texts for simple events, screen path names, and
 * permission type and response words. BrowserActivity reads the Permission values when it logs the
 * outcome of a location permission request.
 */
package com.renvalio.app.tracking;

public interface EventValue {

  interface Simple {

    interface Action {

      String TAP = "tap";
      String SEARCH = "search";

      String RATE_APP = "rate_app";
      String LOGIN_CANCELLED = "login or sign up cancelled";
      /**
       * Same text as Label.DISPLAY_CLOSED_TR_OVERLAY, so the two constants give identical strings
       * in a logged event.
       */
      String CLOSED_TR = "closed tr overlay";

      String ACCOUNT_UPDATE_SUCCESS = "account form success";
      String ACCOUNT_UPDATE_FAIL = "account form fail";
      String CHANGE_PASSWORD_FAIL = "change password form fail";
      String CHANGE_PASSWORD_SUCCESS = "change password form success";

      String ACCOUNT_CREDIT_APPLY_SUCCESS = "apply account credit form success";
      String ACCOUNT_CREDIT_APPLY_ERROR = "apply account credit form validation error";

    }

    interface Label {
      String CHANGE_PASSWORD = "change password";
      String DO_NOT_ASK_ME_AGAIN = "don't ask again";
      String CREDIT = "credit";
      String REMIND_ME_LATER = "remind me later";
      String DISMISS = "dismiss";
      String INFO_EXPANDER = "info expander";
      String SUBMIT_REVIEW = "submit_review";

      /**
       * Mixed-case name kept as is; callers must refer to it as Label.All.
       */
      String All = "all";
      String ACCOUNT = "account";
      String LEGAL = "legal";
      String CONTACT = "contact";

      String SUCCESS = "success";
      String PARTIAL_SUCCESS = "partial success";

      String INCORRECT_PASSWORD = "wrong password";

      /**
       * These five reason words carry no prefix in their text, so a logged value such as expired
       * does not by itself name the credit form it came from.
       */
      String APPLY_CREDIT_ERROR_NOT_FOUND = "not found";
      String APPLY_CREDIT_ERROR_ALREADY_USED = "already used";
      String APPLY_CREDIT_ERROR_EXPIRED = "expired";
      String APPLY_CREDIT_ERROR_INACTIVE = "inactive";
      String APPLY_CREDIT_ERROR_INVALID = "invalid";

      String NETWORK_ERROR = "network error";
      String UNKNOWN_ERROR = "unknown error";

      String LOGIN_OR_SIGN_UP_DECLINED_DURING_CHECKOUT = "login or sign up declined during checkout";

      String DISPLAY_CLOSED_TR_OVERLAY = "closed tr overlay";

      String FULL_ADDRESS_MISSING_ERROR = "error - onfulladdressmissing";

      String SKIPPED_DUE_TO_RECENT_CRASH = "not shown due to recent crash";
    }
  }

  interface Screen {

    interface Name {
      /**
       * HOME and HOME_ORDER share the path /home, so a screen event cannot tell the two apart.
       */
      String HOME = "/home";
      String HOME_ORDER = "/home";
      String ACCOUNT_INFO = "/account/info";
      String CUSTOMER_DETAILS = "/checkout/user_details";
      String CHANGE_PASSWORD = "/account/change_password";
      String ACCOUNT_CREDIT = "/account/credit";
      String MENU = "/menu";
      String PREORDER_DIALOG = "/menu/preorder";
      String OFFER_LIST = "/account/offers";
      String NOTIFICATION_PREFERENCES = "/account/preferences";

      String CHECKOUT = "/checkout";

      String HELP = "/help";

      String SETTINGS = "/settings";

      String ADDRESS_BOOK = "/address_book";

      String ABOUT_PRIVACY_POLICY = "/legal/privacy_policy";
      String ABOUT_TERMS = "/legal/terms_and_conditions";
      String ABOUT_COOKIE_POLICY = "/legal/cookies_policy";
      String ABOUT_EULA = "/legal/eula";
      /**
       * Unlike the other about entries, acknowledgements sits under /settings rather than /legal.
       */
      String ABOUT_ACKNOWLEDGEMENTS = "/settings/acknowledgements";
    }

  }

  interface Permission {
    interface Type {
      /**
       * Capitalised, unlike the lower-case Simple values; BrowserActivity passes these as the
       * permissionName and permissionResponse data of its Permission event.
       */
      String LOCATION = "Location";
    }

    interface Response {
      String ACCEPTED = "Accepted";
      String REJECTED = "Rejected";
    }
  }
}
