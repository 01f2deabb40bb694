/*
 * Holds the string keys under which tracking events carry their data, grouped by kind of event in
 * nested interfaces whose fields are implicitly public static final constants. Several groups
 * repeat the same key string, such as eventAction in CartInteraction, PushNotification, Simple and
 * SimpleNonInteractive, so one key name shows up in events of different kinds. These are plain
 * constants; nothing here builds or sends an event.
 */
package com.renvalio.app.tracking;

public interface EventKey {

  interface AppPage {
    String PAGE_NAME = "pageName";
  }

  interface CartInteraction {
    String ITEM_GROUP = "menuItemData_itemGroup";
    String ITEM_ID = "menuItemData_itemId";
    String ITEM_NAME = "menuItemData_itemName";
    String ITEM_PRICE = "menuItemData_itemPrice";
    String ITEM_TYPE = "menuItemData_itemType";
    String EVENT_ACTION = "eventAction";
  }

  interface Experiment {
    String NAME = "experimentData_name";
    String SLOT = "experimentData_slot";
    String VARIATION = "experimentData_variation";
  }

  /**
   * These two strings equal the literal keys that BrowserActivity.logPermissionEvent passes to
   * addData, but that method does not read these constants, so a change here would not reach it.
   */
  interface Permission {
    String TYPE = "permissionName";
    String RESPONSE = "permissionResponse";
  }

  interface PushNotification {
    String NOTIFICATION_NAME = "notificationName";
    String EVENT_ACTION = "eventAction";
  }

  interface Install {
    String TYPE = "installType";
    String DEVICE_ID = "deviceId";
  }

  interface ReviewOrder {
    String ORDER_ID = "ratingData_transactionId";
    String RESTAURANT_ID = "ratingData_trId";
    String AVG_RATING = "ratingData_avgRating";
  }

  interface Screen {
    String NAME = "screen";
  }

  /**
   * Every key here starts with trData_, and menu values go one level further under trData_menu_,
   * so restaurant and menu data share one prefix in the event.
   */
  interface ViewMenu {
    String RESTAURANT_ID = "trData_trId";
    String RESTAURANT_NAME = "trData_name";
    String RESTAURANT_CUISINES = "trData_cuisines";
    String RESTAURANT_OFFER_VALUE = "trData_offerValue";
    String RESTAURANT_OPEN = "trData_open";
    String RESTAURANT_ADDRESS_STREET = "trData_address_street";
    String RESTAURANT_ADDRESS_POSTAL_CODE = "trData_address_zipCode";
    String RESTAURANT_RATING_AVERAGE = "trData_rating_average";
    String RESTAURANT_NEW = "trData_new";
    String RESTAURANT_PROMOTION = "trData_promotion";
    String RESTAURANT_RATING_NUMBER_OF_RATINGS = "trData_rating_nRatings";
    String RESTAURANT_POSITION = "trData_position";
    String RESTAURANT_DELIVERY_OPTIONS = "trData_deliveryOptions";
    String RESTAURANT_OFFER_QUALIFYING_AMOUNT = "trData_offerQualifyingAmount";
    String MENU_ID = "trData_menu_menuId";
    String MENU_FEATURES = "trData_menu_features";
    String MENU_TYPE = "trData_menu_menuType";
    String MENU_DELIVERY_COST = "trData_menu_deliveryCost";
    String MENU_MINIMUM_AMOUNT = "trData_menu_minAmount";
    String RESTAURANT_TOP_PLACEMENT = "trData_topPlacement";
  }

  interface Simple {
    String EVENT_CATEGORY = "eventCategory";
    String EVENT_ACTION = "eventAction";
    String EVENT_EXTRA = "eventExtra";
  }

  /**
   * Unlike Simple, this group has no category key.
   */
  interface SimpleNonInteractive {
    String EVENT_ACTION = "eventAction";
    String EVENT_EXTRA = "eventExtra";
  }
}
