/*
 * Wraps one private Android SharedPreferences file behind a process-wide singleton with a typed
 * getter and setter for each stored value. init must run once, typically at app start, before
 * getInstance; until then getInstance throws. Each getter reads one key from Keys with a fixed
 * default that stands for "never stored". Each update method opens its own edit and applies it
 * asynchronously. The inner editor instead batches several puts into one edit that the caller
 * finishes with apply or commit. Coordinates are stored as strings and parsed back to doubles.
 */
package com.renvalio.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Every read and write goes to the same preferences object, so values written through the
 * singleton, the batched editor or getSharedPreferences are all visible to one another.
 */
public class RenvaLioPreferences {

    /**
     * On-disk name of the preferences file. Changing it points the app at a new, empty file, so
     * every getter would fall back to its default.
     */
    public static final String PREFERENCES_NAME = "RenvaLioPreferences";
    /**
     * Null until init runs. After that, the same object is returned for the rest of the process.
     */
    private static RenvaLioPreferences instance;
    /**
     * Android keeps the loaded contents in memory, so the getters below read from memory rather
     * than disk after the first load.
     */
    private final SharedPreferences preferences;

    /**
     * MODE_PRIVATE limits the file to this app. The constructor is private so that init is the
     * only way to create the object.
     */
    private RenvaLioPreferences(final Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Precondition: init must already have run. Any call made before init, for example from a
     * component created before the application sets things up, fails with IllegalStateException
     * rather than returning null.
     */
    public static RenvaLioPreferences getInstance() {
        if (instance == null) {
            throw new IllegalStateException("We are not yet initialised :(!");
        }
        return instance;
    }

    /**
     * Idempotent: a second call returns the existing instance and ignores the context passed in.
     * The application context is stored rather than the caller's, so the long-lived singleton does
     * not keep an activity or service alive.
     */
    public static RenvaLioPreferences init(final Context context) {
        if (instance == null) {
            instance = new RenvaLioPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Writes an empty token and a zero refresh time in one edit, which are exactly the defaults
     * getKongClientToken and getKongClientTokenRefreshTime return when nothing is stored. After
     * this call, reads look the same as on a fresh install. The keys still exist, though, so
     * change listeners are notified.
     */
    public void destroyKongToken() {
        preferences
            .edit()
            .putString(Keys.KONG_CLIENT_TOKEN, "")
            .putLong(Keys.KONG_CLIENT_TOKEN_REFRESH_TIME, 0)
            .apply();
    }

    /**
     * Start an Edit transaction
     *
     * @return RenvaLioPreferencesEditor for safer persistence of multiple values
     */
    public RenvaLioPreferencesEditor edit() {
        // Each call wraps a new Editor. Nothing is written until the returned object's apply or
        // commit is called, and an editor that is simply dropped discards its puts.
        return new RenvaLioPreferencesEditor(
            preferences.edit());
    }

    /**
     * Zero is the not-stored default for all three basket ids, so a caller cannot tell a stored 0
     * apart from a missing value.
     */
    public long getActiveBasketId() {
        return preferences.getLong(Keys.ACTIVE_BASKET_ID, 0);
    }

    public long getActiveBasketMenuId() {
        return preferences.getLong(Keys.ACTIVE_BASKET_MENU_ID, 0);
    }

    public long getActiveBasketRestaurantId() {
        return preferences.getLong(Keys.ACTIVE_BASKET_RESTAURANT_ID, 0);
    }

    /**
     * Returns null when nothing has been stored.
     */
    @Deprecated
    public String getActivePostcode() {
        return preferences.getString(Keys.ACTIVE_POSTCODE, null);
    }

    public String getAddressCity() {
        return preferences.getString(Keys.ADDRESS_CITY, null);
    }

    /**
     * SharedPreferences has no double type, so the value is kept as text to avoid the precision
     * loss of putFloat. When the key is missing, the default text for Double.MAX_VALUE parses back
     * to Double.MAX_VALUE, which lies far outside the valid latitude range of -90 to 90 and so
     * marks "unset". A stored "51.5" returns 51.5. Text that is not a number makes parseDouble
     * throw NumberFormatException.
     */
    public double getAddressLatitude() {
        return Double.parseDouble(preferences.getString(Keys.ADDRESS_LATITUDE,
            Double.toString(Double.MAX_VALUE)));
    }

    public String getAddressLine1() {
        return preferences.getString(Keys.ADDRESS_LINE1, null);
    }

    public String getAddressLine2() {
        return preferences.getString(Keys.ADDRESS_LINE2, null);
    }

    public String getAddressLine3() {
        return preferences.getString(Keys.ADDRESS_LINE3, null);
    }

    /**
     * Same string round trip and Double.MAX_VALUE default as the latitude. The valid longitude
     * range is -180 to 180, so MAX_VALUE again stands out as unset.
     */
    public double getAddressLongitude() {
        return Double.parseDouble(preferences.getString(Keys.ADDRESS_LONGITUDE,
            Double.toString(Double.MAX_VALUE)));
    }

    /**
     * Reads the counter without changing it. incrementAndGetAppLaunchCounter is the method that
     * advances it.
     */
    public int getAppLaunchCounter() {
        return preferences.getInt(Keys.APP_LAUNCH_COUNTER, 0);
    }

    public int getAppOrderCount() {
        return preferences.getInt(Keys.APP_ORDER_COUNT, 0);
    }

    public int getAppOrderCountSinceNewsLetterPrefsFeature() {
        return preferences.getInt(Keys.APP_ORDER_COUNT_SINCE_NEWS_LETTER_PREFS_FEATURE, 0);
    }

    public boolean getAreaSearchHistoryPurged() {
        return preferences.getBoolean(Keys.AREA_SEARCH_HISTORY_PURGED, false);
    }

    public long getAuthRefreshTime() {
        return preferences.getLong(Keys.AUTH_REFRESH_TIME, 0L);
    }

    public String getAuthType() {
        return preferences.getString(Keys.AUTH_TYPE, null);
    }

    public boolean getBrazeWipeDataCalled() {
        return preferences.getBoolean(Keys.BRAZE_WIPE_DATA_CALLED, false);
    }

    public boolean getCheckoutNotificationFilteredAddressDismissed() {
        return preferences.getBoolean(Keys.CHECKOUT_NOTIFICATION_FILTERED_ADDRESS_DISMISSED, false);
    }

    public boolean getCheckoutNotificationNewUserNoAddressDismissed() {
        return preferences.getBoolean(Keys.CHECKOUT_NOTIFICATION_NEW_USER_NO_ADDRESS_DISMISSED, false);
    }

    public boolean getCheckoutNotificationNoAddressDismissed() {
        return preferences.getBoolean(Keys.CHECKOUT_NOTIFICATION_NO_ADDRESS_DISMISSED, false);
    }

    public String getConsumerStatus() {
        return preferences.getString(Keys.CONSUMER_STATUS, null);
    }

    public String getCountryCode() {
        return preferences.getString(Keys.COUNTRY_CODE, null);
    }

    /**
     * The primitive read is boxed on return, so the result is never null.
     */
    public Boolean getCrashHappened() {
        return preferences.getBoolean(Keys.CRASH_HAPPENED, false);
    }

    public boolean getHasCancelledBackgroundSync() {
        return preferences.getBoolean(Keys.HAS_CANCELLED_BACKGROUND_SYNC, false);
    }

    public boolean getHasRatedApp() {
        return preferences.getBoolean(Keys.HAS_RATED_APP, false);
    }

    public boolean getHasSavedPasswordDuringPasswordChange() {
        return preferences.getBoolean(Keys.HAS_SAVED_PASSWORD_DURING_PASSWORD_CHANGE, false);
    }

    public String getInstallationId() {
        return preferences.getString(Keys.INSTALLATION_ID, null);
    }

    /**
     * The default is an empty string rather than null, matching what destroyKongToken writes.
     * Callers should test for emptiness, not null.
     */
    public String getKongClientToken() {
        return preferences.getString(Keys.KONG_CLIENT_TOKEN, "");
    }

    /**
     * Boxed from a primitive long, so the result is never null; 0 means no refresh time has been
     * recorded.
     */
    public Long getKongClientTokenRefreshTime() {
        return preferences.getLong(Keys.KONG_CLIENT_TOKEN_REFRESH_TIME, 0L);
    }

    public long getLastBasketModificationTime() {
        return preferences.getLong(Keys.LAST_BASKET_MODIFICATION_TIME, 0L);
    }

    public long getLastBuildDateVersionCheckTime() {
        return preferences.getLong(Keys.LAST_BUILD_DATE_VERSION_CHECK_TIME, 0L);
    }

    public long getLastKnownRestaurantJeId() {
        return preferences.getLong(Keys.LAST_KNOWN_RESTAURANT_JE_ID, 0L);
    }

    public long getLastRecommendedVersionCheckTime() {
        return preferences.getLong(Keys.LAST_RECOMMENDED_VERSION_CHECK_TIME, 0L);
    }

    public int getLastSelectedAddressId() {
        return preferences.getInt(Keys.LAST_SELECTED_ADDRESS_ID, 0);
    }

    public String getLastUsedCheckoutUrl() {
        return preferences.getString(Keys.LAST_USED_CHECKOUT_URL, null);
    }

    public String getLastUsedEmailForPasswordReset() {
        return preferences.getString(Keys.LAST_USED_EMAIL_FOR_PASSWORD_RESET, null);
    }

    public boolean getLocationPermissionDenied() {
        return preferences.getBoolean(Keys.LOCATION_PERMISSION_DENIED, false);
    }

    /**
     * Unlike most string getters here, the default is an empty string, not null.
     */
    public String getLoyaltyVoucher() {
        return preferences.getString(Keys.LOYALTY_VOUCHER_CODE, "");
    }

    /**
     * Boxed from a primitive float, so the result is never null; 0 is returned when nothing is
     * stored.
     */
    public Float getLoyaltyVoucherAmount() {
        return preferences.getFloat(Keys.LOYALTY_VOUCHER_AMOUNT, 0F);
    }

    public boolean getNotificationConsentGiven() {
        return preferences.getBoolean(Keys.NOTIFICATION_CONSENT_GIVEN, false);
    }

    public String getNotificationConsentLastOrderId() {
        return preferences.getString(Keys.NOTIFICATION_CONSENT_LAST_ORDER_ID, null);
    }

    public int getNotificationConsentNagCount() {
        return preferences.getInt(Keys.NOTIFICATION_CONSENT_NAG_COUNT, 0);
    }

    public String getPushToRateLastOrderId() {
        return preferences.getString(Keys.PUSH_TO_RATE_LAST_ORDER_ID, null);
    }

    public int getPushToRateNagCount() {
        return preferences.getInt(Keys.PUSH_TO_RATE_NAG_COUNT, 0);
    }

    public boolean getPreferencesMigrated() {
        return preferences.getBoolean(Keys.PREFERENCES_MIGRATED, false);
    }

    public String getPushToken() {
        return preferences.getString(Keys.PUSH_TOKEN, null);
    }

    public String getRecentOrderIdDeliveryTimeFeedbackForm() {
        // The default is an empty string rather than null.
        return preferences.getString(Keys.RECENT_ORDER_ID_DELIVERY_TIME_FEEDBACK_FORM, "");
    }

    /**
     * The returned set may be the instance SharedPreferences holds internally. Copy it before
     * adding or removing entries, then save the copy through updateSearchParsingErrors.
     */
    public Set<String> getSearchParsingErrors() {
        return preferences.getStringSet(Keys.SEARCH_PARSING_ERRORS, new HashSet<>());
    }

    public int getSelectedOrderType() {
        return preferences.getInt(Keys.SELECTED_ORDER_TYPE, 0);
    }

    /**
     * Exposes the underlying preferences. Writes made through it skip the typed methods but land
     * in the same file under whatever key string the caller uses.
     */
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public boolean getShouldShowAllergyReminder() {
        return preferences.getBoolean(Keys.SHOULD_SHOW_ALLERGY_REMINDER, false);
    }

    /**
     * Defaults to true, so the feature shows until something stores false. The backing key is
     * SHOULD_SHOW_NAV_DRAWER_BADGE.
     */
    public boolean getShouldShowNavDrawerNewFeature() {
        return preferences.getBoolean(Keys.SHOULD_SHOW_NAV_DRAWER_BADGE, true);
    }

    /**
     * Also defaults to true when the key is missing.
     */
    public boolean getShouldShowNavDrawerOnAppStart() {
        return preferences.getBoolean(Keys.SHOULD_SHOW_NAV_DRAWER_ON_APP_START, true);
    }

    public String getUnitNumber() {
        return preferences.getString(Keys.UNIT_NUMBER, null);
    }

    public boolean getUserCheckedPrivacyPolicyDoNotReceiveMarketingCommunications() {
        return preferences.getBoolean(Keys.USER_CHECKED_PRIVACY_POLICY_DO_NOT_RECEIVE_MARKETING_COMMUNICATIONS, false);
    }

    public String getUserEnteredPostcode() {
        return preferences.getString(Keys.USER_ENTERED_POSTCODE, null);
    }

    public boolean getWasLastLoginNative() {
        return preferences.getBoolean(Keys.WAS_LAST_LOGIN_NATIVE, false);
    }

    public boolean getWebCheckoutEnabled() {
        return preferences.getBoolean(Keys.WEB_CHECKOUT_ENABLED, false);
    }

    /**
     * Read, add one, write back. apply updates the in-memory copy at once, so the next call
     * already sees the new value even before the disk write finishes. With 4 stored, this returns
     * 5 and stores 5; on first use it returns 1. At Integer.MAX_VALUE the addition wraps to
     * Integer.MIN_VALUE.
     */
    public int incrementAndGetAppLaunchCounter() {
        int counter = preferences.getInt(Keys.APP_LAUNCH_COUNTER, 0) + 1;
        preferences.edit().putInt(Keys.APP_LAUNCH_COUNTER, counter).apply();

        return counter;
    }

    /**
     * The listener fires on every key change in this file, including writes made through the
     * batched editor and getSharedPreferences. SharedPreferences keeps only a weak reference to
     * listeners, so the caller must hold its own reference or the listener may stop firing.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Pass the same listener instance that was registered.
     */
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Updates the current basket ID stored in prefs
     *
     * @param basketId The new basket Id
     */
    public void updateActiveBasketId(long basketId) {
        // Each of the three basket updates is its own edit and apply. Calling them one after
        // another lets a listener or reader see a partly updated basket, whereas
        // edit().putActiveBasketId(..).putActiveBasketMenuId(..).putActiveBasketRestaurantId(..).apply()
        // writes all three together.
        preferences.edit().putLong(Keys.ACTIVE_BASKET_ID, basketId).apply();
    }

    /**
     * Updates the current basket menu ID stored in prefs
     *
     * @param basketMenuId The new basket menu id
     */
    public void updateActiveBasketMenuId(long basketMenuId) {
        preferences.edit().putLong(Keys.ACTIVE_BASKET_MENU_ID, basketMenuId).apply();
    }

    /**
     * Updates the current basket restaurant ID stored in prefs
     *
     * @param restaurantId The new basket restaurant id
     */
    public void updateActiveBasketRestaurantId(long restaurantId) {
        preferences.edit().putLong(Keys.ACTIVE_BASKET_RESTAURANT_ID, restaurantId).apply();
    }

    @Deprecated
    public void updateActivePostcode(String postcode) {
        // Storing null removes the key, so getActivePostcode then returns its null default.
        preferences.edit().putString(Keys.ACTIVE_POSTCODE, postcode).apply();
    }

    public void updateAddressCity(String city) {
        preferences.edit().putString(Keys.ADDRESS_CITY, city).apply();
    }

    public void updateAddressLatitude(Double latitude) {
        // Stored as Double.toString text, so 51.5 becomes "51.5" and reads back unchanged. A null
        // argument throws NullPointerException when it is unboxed.
        preferences.edit().putString(Keys.ADDRESS_LATITUDE, Double.toString(latitude)).apply();
    }

    public void updateAddressLine1(String addressLine1) {
        preferences.edit().putString(Keys.ADDRESS_LINE1, addressLine1).apply();
    }

    public void updateAddressLine2(String addressLine2) {
        preferences.edit().putString(Keys.ADDRESS_LINE2, addressLine2).apply();
    }

    public void updateAddressLine3(String addressLine3) {
        preferences.edit().putString(Keys.ADDRESS_LINE3, addressLine3).apply();
    }

    public void updateAddressLongitude(Double longitude) {
        // Same text storage as the latitude. A null argument throws NullPointerException here too.
        preferences.edit().putString(Keys.ADDRESS_LONGITUDE, Double.toString(longitude)).apply();
    }

    public void updateAppOrderCount(int orderCount) {
        preferences.edit().putInt(Keys.APP_ORDER_COUNT, orderCount).apply();
    }

    public void updateAppOrderCountSinceNewsLetterPrefsFeature(int orderCount) {
        preferences.edit().putInt(Keys.APP_ORDER_COUNT_SINCE_NEWS_LETTER_PREFS_FEATURE, orderCount).apply();
    }

    public void updateAreaSearchHistoryPurged(boolean areaSearchHistoryPurged) {
        preferences.edit().putBoolean(Keys.AREA_SEARCH_HISTORY_PURGED, areaSearchHistoryPurged).apply();
    }

    /**
     * Whatever long is passed is stored as the auth refresh time; 0 reads the same as never set.
     */
    public void updateAuthRefreshTime(long had_auth_time) {
        preferences.edit().putLong(Keys.AUTH_REFRESH_TIME, had_auth_time).apply();
    }

    public void updateAuthType(String last_auth_type) {
        preferences.edit().putString(Keys.AUTH_TYPE, last_auth_type).apply();
    }

    public void updateBrazeWipeDataCalled(boolean brazeWipeDataCalled) {
        preferences.edit().putBoolean(Keys.BRAZE_WIPE_DATA_CALLED, brazeWipeDataCalled).apply();
    }

    public void updateCheckoutNotificationFilteredAddressDismissed(boolean filteredAddressDismissed) {
        preferences.edit().putBoolean(Keys.CHECKOUT_NOTIFICATION_FILTERED_ADDRESS_DISMISSED, filteredAddressDismissed).apply();
    }

    public void updateCheckoutNotificationNewUserNoAddressDismissed(boolean newUserNoAddressDismissed) {
        preferences.edit().putBoolean(Keys.CHECKOUT_NOTIFICATION_NEW_USER_NO_ADDRESS_DISMISSED, newUserNoAddressDismissed).apply();
    }

    public void updateCheckoutNotificationNoAddressDismissed(boolean noAddressDismissed) {
        preferences.edit().putBoolean(Keys.CHECKOUT_NOTIFICATION_NO_ADDRESS_DISMISSED, noAddressDismissed).apply();
    }

    public void updateConsumerStatus(String consumerStatus) {
        preferences.edit().putString(Keys.CONSUMER_STATUS, consumerStatus).apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public void updateCrashHappened(Boolean crashHappened) {
        preferences.edit().putBoolean(Keys.CRASH_HAPPENED, crashHappened).apply();
    }

    public void updateHasCancelledBackgroundSync(boolean hasCancelledBackgroundSync) {
        preferences.edit().putBoolean(Keys.HAS_CANCELLED_BACKGROUND_SYNC, hasCancelledBackgroundSync).apply();
    }

    public void updateHasRatedApp(boolean hasRatedApp) {
        preferences.edit().putBoolean(Keys.HAS_RATED_APP, hasRatedApp).apply();
    }

    public void updateHasSavedPasswordDuringPasswordChange(boolean has_password_changed) {
        preferences.edit().putBoolean(Keys.HAS_SAVED_PASSWORD_DURING_PASSWORD_CHANGE, has_password_changed).apply();
    }

    public void updateInstallationId(String installation_id) {
        preferences.edit().putString(Keys.INSTALLATION_ID, installation_id).apply();
    }

    /**
     * The token and its refresh time go in one edit so readers never see one updated without the
     * other. A null lastRefreshTime throws NullPointerException on unboxing.
     */
    public void updateKongToken(String kongToken, Long lastRefreshTime) {
        preferences.edit().putString(Keys.KONG_CLIENT_TOKEN, kongToken)
            .putLong(Keys.KONG_CLIENT_TOKEN_REFRESH_TIME, lastRefreshTime)
            .apply();
    }

    public void updateLastBasketModificationTime(long basketModificationTime) {
        preferences.edit().putLong(Keys.LAST_BASKET_MODIFICATION_TIME, basketModificationTime).apply();
    }

    public void updateLastBuildDateVersionCheckTime(long time) {
        preferences.edit().putLong(Keys.LAST_BUILD_DATE_VERSION_CHECK_TIME, time).apply();
    }

    public void updateLastKnownRestaurantJeId(long lastKnownRestaurantJeId) {
        preferences.edit().putLong(Keys.LAST_KNOWN_RESTAURANT_JE_ID, lastKnownRestaurantJeId).apply();
    }

    public void updateLastRecommendedVersionCheckTime(long time) {
        preferences.edit().putLong(Keys.LAST_RECOMMENDED_VERSION_CHECK_TIME, time).apply();
    }

    public void updateLastSelectedAddressId(int selectedAddressId) {
        preferences.edit().putInt(Keys.LAST_SELECTED_ADDRESS_ID, selectedAddressId).apply();
    }

    public void updateLastUsedCheckoutUrl(String last_used_checkout_url) {
        preferences.edit().putString(Keys.LAST_USED_CHECKOUT_URL, last_used_checkout_url).apply();
    }

    public void updateLastUsedEmailForPasswordReset(String email) {
        preferences.edit().putString(Keys.LAST_USED_EMAIL_FOR_PASSWORD_RESET, email).apply();
    }

    /**
     * Writes its own key, separate from both the recommended-version and build-date check times
     * above.
     */
    public void updateLastVersionCheckTime(long time) {
        preferences.edit().putLong(Keys.LAST_VERSION_CHECK_TIME, time).apply();
    }

    public void updateLocationPermissionDenied(boolean locationPermissionDenied) {
        preferences.edit().putBoolean(Keys.LOCATION_PERMISSION_DENIED, locationPermissionDenied).apply();
    }

    public void updateLoyaltyVoucher(String voucherCode) {
        preferences.edit().putString(Keys.LOYALTY_VOUCHER_CODE, voucherCode).apply();
    }

    /**
     * The Float is unboxed for putFloat, so passing null throws NullPointerException.
     */
    public void updateLoyaltyVoucherAmount(Float voucherAmount) {
        preferences.edit().putFloat(Keys.LOYALTY_VOUCHER_AMOUNT, voucherAmount).apply();
    }

    public void updateNotificationConsentGiven(boolean notificationConsentGiven) {
        preferences.edit().putBoolean(Keys.NOTIFICATION_CONSENT_GIVEN, notificationConsentGiven).apply();
    }

    public void updateNotificationConsentLastOrderId(String orderId) {
        preferences.edit().putString(Keys.NOTIFICATION_CONSENT_LAST_ORDER_ID, orderId).apply();
    }

    public void updateNotificationConsentNagCount(int nagCount) {
        preferences.edit().putInt(Keys.NOTIFICATION_CONSENT_NAG_COUNT, nagCount).apply();
    }

    public void updatePushToRateLastOrderId(String orderId) {
        preferences.edit().putString(Keys.PUSH_TO_RATE_LAST_ORDER_ID, orderId).apply();
    }

    public void updatePushToRateNagCount(int nagCount) {
        preferences.edit().putInt(Keys.PUSH_TO_RATE_NAG_COUNT, nagCount).apply();
    }

    public void updatePreferencesMigrated(boolean preferencesMigrated) {
        preferences.edit().putBoolean(Keys.PREFERENCES_MIGRATED, preferencesMigrated).apply();
    }

    public void updatePushToken(String push_token) {
        preferences.edit().putString(Keys.PUSH_TOKEN, push_token).apply();
    }

    public void updateRecentOrderIdDeliveryTimeFeedbackForm(String recentForm) {
        preferences.edit().putString(Keys.RECENT_ORDER_ID_DELIVERY_TIME_FEEDBACK_FORM, recentForm).apply();
    }

    /**
     * Pass a new set rather than the instance returned by getSearchParsingErrors after changing it
     * in place. Otherwise the editor may treat the value as unchanged.
     */
    public void updateSearchParsingErrors(Set<String> searchParsingErrors) {
        preferences.edit().putStringSet(Keys.SEARCH_PARSING_ERRORS, searchParsingErrors).apply();
    }

    public void updateSelectedOrderType(int selectedOrderType) {
        preferences.edit().putInt(Keys.SELECTED_ORDER_TYPE, selectedOrderType).apply();
    }

    public void updateShouldShowAllergyReminder(boolean shouldShowAllergyReminder) {
        preferences.edit().putBoolean(Keys.SHOULD_SHOW_ALLERGY_REMINDER, shouldShowAllergyReminder).apply();
    }

    /**
     * Writes the same key that getShouldShowNavDrawerNewFeature reads. Storing false is what stops
     * its default of true from applying.
     */
    public void updateShouldShowNavDrawerNewFeature(boolean shouldShowNavDrawerNewFeature) {
        preferences.edit().putBoolean(Keys.SHOULD_SHOW_NAV_DRAWER_BADGE, shouldShowNavDrawerNewFeature).apply();
    }

    public void updateShouldShowNavDrawerOnAppStart(boolean shouldShowNavDrawerOnAppStart) {
        preferences.edit().putBoolean(Keys.SHOULD_SHOW_NAV_DRAWER_ON_APP_START, shouldShowNavDrawerOnAppStart).apply();
    }

    public void updateUserCheckedPrivacyPolicyDoNotReceiveMarketingCommunications(boolean checked) {
        preferences.edit().putBoolean(Keys.USER_CHECKED_PRIVACY_POLICY_DO_NOT_RECEIVE_MARKETING_COMMUNICATIONS, checked).apply();
    }

    public void updateUserEnteredPostcode(String postcode) {
        preferences.edit().putString(Keys.USER_ENTERED_POSTCODE, postcode).apply();
    }

    public void updateWasLastLoginNative(boolean wasLastLoginNative) {
        preferences.edit().putBoolean(Keys.WAS_LAST_LOGIN_NATIVE, wasLastLoginNative).apply();
    }

    public void updateWebCheckoutEnabled(boolean isWebCheckoutEnabled) {
        preferences.edit().putBoolean(Keys.WEB_CHECKOUT_ENABLED, isWebCheckoutEnabled).apply();
    }

    /**
     * Interface fields are implicitly public static final. Each value is the key string actually
     * stored on disk, and several differ from their constant names. Renaming a value leaves
     * existing data under the old string, so getters return defaults afterward.
     */
    public interface Keys {

        String ACTIVE_BASKET_ID = "ACTIVE_BASKET_ID";

        String ACTIVE_BASKET_MENU_ID = "ACTIVE_BASKET_MENU_ID";

        String ACTIVE_BASKET_RESTAURANT_ID = "ACTIVE_BASKET_RESTAURANT_ID";

        String ACTIVE_POSTCODE = "ACTIVE_POSTCODE";

        String ADDRESS_CITY = "ADDRESS_CITY";

        String ADDRESS_LATITUDE = "ADDRESS_LATITUDE";

        String ADDRESS_LINE1 = "ADDRESS_LINE1";

        String ADDRESS_LINE2 = "ADDRESS_LINE2";

        String ADDRESS_LINE3 = "ADDRESS_LINE3";

        String ADDRESS_LONGITUDE = "ADDRESS_LONGITUDE";

        String APPLICATION_ONLINE_STATUS = "APPLICATION_ONLINE_STATUS";

        String APP_LAUNCH_COUNTER = "APP_LAUNCH_COUNTER";

        String APP_ORDER_COUNT = "APP_ORDER_COUNT";

        String APP_ORDER_COUNT_SINCE_NEWS_LETTER_PREFS_FEATURE = "APP_ORDER_COUNT_SINCE_NEWS_LETTER_PREFS_FEATURE";

        String AREA_SEARCH_HISTORY_PURGED = "AREA_SEARCH_HISTORY_PURGED";

        String AUTH_REFRESH_TIME = "AUTH_REFRESH_TIME";

        String AUTH_TYPE = "AUTH_TYPE";

        String BRAZE_WIPE_DATA_CALLED = "BRAZE_WIPE_DATA_CALLED";

        String CHECKOUT_NOTIFICATION_FILTERED_ADDRESS_DISMISSED = "CHECKOUT_NOTIFICATION_FILTERED_ADDRESS_DISMISSED";

        String CHECKOUT_NOTIFICATION_NEW_USER_NO_ADDRESS_DISMISSED = "CHECKOUT_NOTIFICATION_NEW_USER_NO_ADDRESS_DISMISSED";

        String CHECKOUT_NOTIFICATION_NO_ADDRESS_DISMISSED = "CHECKOUT_NOTIFICATION_NO_ADDRESS_DISMISSED";

        String CONSUMER_STATUS = "CONSUMER_STATUS";

        String COUNTRY_CODE = "COUNTRY_CODE";

        String CRASH_HAPPENED = "CRASH_HAPPENED";

        String HAS_CANCELLED_BACKGROUND_SYNC = "HAS_CANCELLED_BACKGROUND_SYNC";

        String HAS_RATED_APP = "HAS_RATED_APP";

        String HAS_SAVED_PASSWORD_DURING_PASSWORD_CHANGE = "HAS_SAVED_PASSWORD_DURING_PASSWORD_CHANGE";

        String INSTALLATION_ID = "INSTALLATION_ID";

        String KONG_CLIENT_TOKEN = "KONG_CLIENT_TOKEN";

        String KONG_CLIENT_TOKEN_REFRESH_TIME = "KONG_CLIENT_TOKEN_REFRESH_TIME";

        String LAST_BASKET_MODIFICATION_TIME = "LAST_BASKET_MODIFICATION_TIME";

        String LAST_BUILD_DATE_VERSION_CHECK_TIME = "LAST_BUILD_DATE_VERSION_CHECK_TIME";

        String LAST_KNOWN_RESTAURANT_JE_ID = "LAST_KNOWN_RESTAURANT_JE_ID";

        String LAST_RECOMMENDED_VERSION_CHECK_TIME = "LAST_RECOMMENDED_VERSION_CHECK_TIME";

        String LAST_SELECTED_ADDRESS_ID = "LAST_SELECTED_ADDRESS_ID";

        String LAST_USED_CHECKOUT_URL = "LAST_USED_CHECKOUT_URL";

        String LAST_USED_EMAIL_FOR_PASSWORD_RESET = "LAST_USED_EMAIL_FOR_PASSWORD_RESET";

        String LAST_VERSION_CHECK_TIME = "LAST_VERSION_CHECK_TIME";

        String LOCATION_PERMISSION_DENIED = "LOCATION_PERMISSION_DENIED";

        String LOYALTY_VOUCHER_AMOUNT = "LOYALTY_VOUCHER_AMOUNT";

        String LOYALTY_VOUCHER_CODE = "LOYALTY_VOUCHER_CODE";

        String NOTIFICATION_CONSENT_GIVEN = "NOTIFICATION_CONSENT_GIVEN";

        String NOTIFICATION_CONSENT_LAST_ORDER_ID = "NOTIFICATION_CONSENT_LAST_ORDER_ID";

        String NOTIFICATION_CONSENT_NAG_COUNT = "NOTIFICATION_CONSENT_NAG_COUNT";

        String PUSH_TO_RATE_LAST_ORDER_ID = "PUSH_TO_RATE_LAST_ORDER_ID";

        String PUSH_TO_RATE_NAG_COUNT = "PUSH_TO_RATE_NAG_COUNT";

        String PREFERENCES_MIGRATED = "PREFERENCES_MIGRATED";

        /**
         * The stored key text differs from the constant name. Installed apps already hold the push
         * token under this string.
         */
        String PUSH_TOKEN = "GCM_REGISTRATION_ID";

        String RECENT_ORDER_ID_DELIVERY_TIME_FEEDBACK_FORM = "RECENT_ORDER_ID_DELIVERY_TIME_FEEDBACK_FORM";

        /**
         * Singular on disk while the constant name is plural.
         */
        String SEARCH_PARSING_ERRORS = "SEARCH_PARSING_ERROR";

        String SELECTED_ORDER_TYPE = "SELECTED_ORDER_TYPE";

        /**
         * This and the next two keys carry an APP_ prefix on disk that their constant names lack.
         */
        String SHOULD_SHOW_ALLERGY_REMINDER = "APP_SHOULD_SHOW_ALLERGY_REMINDER";

        String SHOULD_SHOW_NAV_DRAWER_BADGE = "APP_SHOULD_SHOW_NAV_DRAWER_BADGE";

        String SHOULD_SHOW_NAV_DRAWER_ON_APP_START = "APP_SHOULD_SHOW_NAV_DRAWER_ON_APP_START";

        String UNIT_NUMBER = "UNIT_NUMBER";

        String USER_CHECKED_PRIVACY_POLICY_DO_NOT_RECEIVE_MARKETING_COMMUNICATIONS = "USER_CHECKED_PRIVACY_POLICY_DO_NOT_RECEIVE_MARKETING_COMMUNICATIONS";

        String USER_ENTERED_POSTCODE = "USER_ENTERED_POSTCODE";

        String WAS_LAST_LOGIN_NATIVE = "WAS_LAST_LOGIN_NATIVE";

        String WEB_CHECKOUT_ENABLED = "WEB_CHECKOUT_ENABLED";

    }

    /**
     * A non-static inner class, so each instance belongs to the outer preferences object; it is
     * normally obtained from edit(). Puts accumulate in one Editor and reach the file together on
     * apply or commit. Its setters do not mirror the outer ones: it adds country code and unit
     * number but has no address-line, coordinate or voucher setters.
     */
    public class RenvaLioPreferencesEditor {

        /**
         * A single Editor shared by every chained call on this instance. Once apply or commit has
         * run, start a new editor for further changes.
         */
        private SharedPreferences.Editor editor;

        public RenvaLioPreferencesEditor(SharedPreferences.Editor edit) {
            this.editor = edit;
        }

        /**
         * Asynchronous and returns nothing. The in-memory values change immediately, and the disk
         * write happens later.
         */
        public void apply() {
            editor.apply();
        }

        /**
         * Removes every key in this file, including the token and installation id, not just those
         * touched by this editor. Android performs the clear before any puts in the same edit,
         * whatever the call order, so putAuthType("x").clear().apply() still leaves AUTH_TYPE as
         * "x".
         */
        public RenvaLioPreferencesEditor clear() {
            editor.clear();

            return this;
        }

        /**
         * Writes synchronously and returns true only if the disk write succeeded. Because it
         * blocks the caller on file I/O, apply is the choice when no result is needed.
         */
        public boolean commit() {
            return editor.commit();
        }

        /**
         * Same values as the outer destroyKongToken, an empty token and a zero time, but they join
         * this batch and wait for apply or commit.
         */
        public RenvaLioPreferencesEditor destroyKongToken() {
            editor.putString(Keys.KONG_CLIENT_TOKEN, "");
            editor.putLong(Keys.KONG_CLIENT_TOKEN_REFRESH_TIME, 0L);
            return this;
        }

        /**
         * Puts the basket id into this batch only; the stored value changes when the batch is
         * applied or committed.
         */
        public RenvaLioPreferencesEditor putActiveBasketId(long basketId) {
            editor.putLong(Keys.ACTIVE_BASKET_ID, basketId);

            return this;
        }

        public RenvaLioPreferencesEditor putActiveBasketMenuId(long basketMenuId) {
            editor.putLong(Keys.ACTIVE_BASKET_MENU_ID, basketMenuId);

            return this;
        }

        public RenvaLioPreferencesEditor putActiveBasketRestaurantId(long restaurantId) {
            editor.putLong(Keys.ACTIVE_BASKET_RESTAURANT_ID, restaurantId);

            return this;
        }

        @Deprecated
        public RenvaLioPreferencesEditor putActivePostcode(String postcode) {
            editor.putString(Keys.ACTIVE_POSTCODE, postcode);

            return this;
        }

        /**
         * Sets the counter to an absolute value. Storing 0 makes the next
         * incrementAndGetAppLaunchCounter return 1.
         */
        public RenvaLioPreferencesEditor putAppLaunchCounter(int appLaunchCounter) {
            editor.putInt(Keys.APP_LAUNCH_COUNTER, appLaunchCounter);

            return this;
        }

        /**
         * Stores the given count as is; nothing here adds to the previous value.
         */
        public RenvaLioPreferencesEditor putAppOrderCount(int appOrderCount) {
            editor.putInt(Keys.APP_ORDER_COUNT, appOrderCount);

            return this;
        }

        public RenvaLioPreferencesEditor putAppOrderCountSinceNewsLetterPrefsFeature(int appOrderCount) {
            editor.putInt(Keys.APP_ORDER_COUNT_SINCE_NEWS_LETTER_PREFS_FEATURE, appOrderCount);

            return this;
        }

        public RenvaLioPreferencesEditor putAuthRefreshTime(long had_auth_time) {
            editor.putLong(Keys.AUTH_REFRESH_TIME, had_auth_time);

            return this;
        }

        public RenvaLioPreferencesEditor putAuthType(String last_auth_type) {
            editor.putString(Keys.AUTH_TYPE, last_auth_type);

            return this;
        }

        public RenvaLioPreferencesEditor putBrazeWipeDataCalled(boolean brazeWipeDataCalled) {
            editor.putBoolean(Keys.BRAZE_WIPE_DATA_CALLED, brazeWipeDataCalled);

            return this;
        }

        public RenvaLioPreferencesEditor putCheckoutNotificationFilteredAddressDismissed(boolean filteredAddressDismissed) {
            editor.putBoolean(Keys.CHECKOUT_NOTIFICATION_FILTERED_ADDRESS_DISMISSED, filteredAddressDismissed);

            return this;
        }

        public RenvaLioPreferencesEditor putCheckoutNotificationNewUserNoAddressDismissed(boolean newUserNoAddressDismissed) {
            editor.putBoolean(Keys.CHECKOUT_NOTIFICATION_NEW_USER_NO_ADDRESS_DISMISSED, newUserNoAddressDismissed);

            return this;
        }

        public RenvaLioPreferencesEditor putCheckoutNotificationNoAddressDismissed(boolean noAddressDismissed) {
            editor.putBoolean(Keys.CHECKOUT_NOTIFICATION_NO_ADDRESS_DISMISSED, noAddressDismissed);

            return this;
        }

        /**
         * The only way shown to store the country code that getCountryCode reads.
         */
        public RenvaLioPreferencesEditor putCountryCode(String countryCode) {
            editor.putString(Keys.COUNTRY_CODE, countryCode);

            return this;
        }

        public RenvaLioPreferencesEditor putHasCancelledBackgroundSync(boolean hasCancelled) {
            editor.putBoolean(Keys.HAS_CANCELLED_BACKGROUND_SYNC, hasCancelled);

            return this;
        }

        public RenvaLioPreferencesEditor putHasRatedApp(boolean hasRatedApp) {
            editor.putBoolean(Keys.HAS_RATED_APP, hasRatedApp);

            return this;
        }

        public RenvaLioPreferencesEditor putHasSavedPasswordDuringPasswordChange(boolean has_password_changed) {
            editor.putBoolean(Keys.HAS_SAVED_PASSWORD_DURING_PASSWORD_CHANGE, has_password_changed);

            return this;
        }

        public RenvaLioPreferencesEditor putInstallationId(String installation_id) {
            editor.putString(Keys.INSTALLATION_ID, installation_id);

            return this;
        }

        public RenvaLioPreferencesEditor putLastBasketModificationTime(long basketModificationTime) {
            editor.putLong(Keys.LAST_BASKET_MODIFICATION_TIME, basketModificationTime);

            return this;
        }

        /**
         * Stores under LAST_KNOWN_RESTAURANT_JE_ID, the key getLastKnownRestaurantJeId reads.
         */
        public RenvaLioPreferencesEditor putLastKnownRestaurantJeId(long basketRestaurantJeId) {
            editor.putLong(Keys.LAST_KNOWN_RESTAURANT_JE_ID, basketRestaurantJeId);

            return this;
        }

        public RenvaLioPreferencesEditor putLastUsedCheckoutUrl(String last_used_checkout_url) {
            editor.putString(Keys.LAST_USED_CHECKOUT_URL, last_used_checkout_url);

            return this;
        }

        public RenvaLioPreferencesEditor putLastUsedEmailForPasswordReset(String email) {
            editor.putString(Keys.LAST_USED_EMAIL_FOR_PASSWORD_RESET, email);

            return this;
        }

        public RenvaLioPreferencesEditor putLocationPermissionDenied(boolean locationPermissionDenied) {
            editor.putBoolean(Keys.LOCATION_PERMISSION_DENIED, locationPermissionDenied);

            return this;
        }

        public RenvaLioPreferencesEditor putNotificationConsentGiven(
            boolean notificationConsentGiven) {
            editor.putBoolean(Keys.NOTIFICATION_CONSENT_GIVEN, notificationConsentGiven);

            return this;
        }

        public RenvaLioPreferencesEditor putNotificationConsentLastOrderId(String orderId) {
            editor.putString(Keys.NOTIFICATION_CONSENT_LAST_ORDER_ID, orderId);

            return this;
        }

        /**
         * Stores the count as given; any incrementing must be done by the caller before this put.
         */
        public RenvaLioPreferencesEditor putNotificationConsentNagCount(int nagCount) {
            editor.putInt(Keys.NOTIFICATION_CONSENT_NAG_COUNT, nagCount);

            return this;
        }

        public RenvaLioPreferencesEditor putPushToRateLastOrderId(String orderId) {
            editor.putString(Keys.PUSH_TO_RATE_LAST_ORDER_ID, orderId);

            return this;
        }

        public RenvaLioPreferencesEditor putPushToRateNagCount(int nagCount) {
            editor.putInt(Keys.PUSH_TO_RATE_NAG_COUNT, nagCount);

            return this;
        }

        public RenvaLioPreferencesEditor putPreferencesMigrated(boolean preferencesMigrated) {
            editor.putBoolean(Keys.PREFERENCES_MIGRATED, preferencesMigrated);

            return this;
        }

        /**
         * Stores under the key whose on-disk string differs from its constant name.
         */
        public RenvaLioPreferencesEditor putPushToken(String push_token) {
            editor.putString(Keys.PUSH_TOKEN, push_token);

            return this;
        }

        public RenvaLioPreferencesEditor putSelectedOrderType(int selectedOrderType) {
            editor.putInt(Keys.SELECTED_ORDER_TYPE, selectedOrderType);

            return this;
        }

        public RenvaLioPreferencesEditor putShouldShowAllergyReminder(
            boolean shouldShowAllergyReminder) {
            editor.putBoolean(Keys.SHOULD_SHOW_ALLERGY_REMINDER, shouldShowAllergyReminder);

            return this;
        }

        /**
         * The only way shown to store the unit number that getUnitNumber reads. A null argument
         * removes the key once applied.
         */
        public RenvaLioPreferencesEditor putUnitNumber(String user_entered_unit_number) {
            editor.putString(Keys.UNIT_NUMBER, user_entered_unit_number);

            return this;
        }

        public RenvaLioPreferencesEditor putUserCheckedPrivacyPolicyDoNotReceiveMarketingCommunications(boolean checked) {
            editor.putBoolean(Keys.USER_CHECKED_PRIVACY_POLICY_DO_NOT_RECEIVE_MARKETING_COMMUNICATIONS, checked);

            return this;
        }

        public RenvaLioPreferencesEditor putUserEnteredPostcode(String postcode) {
            editor.putString(Keys.USER_ENTERED_POSTCODE, postcode);

            return this;
        }

        public RenvaLioPreferencesEditor putWasLastLoginNative(boolean wasLastLoginNative) {
            editor.putBoolean(Keys.WAS_LAST_LOGIN_NATIVE, wasLastLoginNative);

            return this;
        }

        /**
         * Joins this batch like the other puts. Nothing is written until apply or commit is called
         * on this editor.
         */
        public RenvaLioPreferencesEditor putWebCheckoutEnabled(boolean webCheckoutEnabled) {
            editor.putBoolean(Keys.WEB_CHECKOUT_ENABLED, webCheckoutEnabled);

            return this;
        }
    }
}
