/*
 * Builds the Android Intents that open the app's screens, from one place. Plain screens get
 * explicit intents whose target classes come from protected getter methods, so a subclass can
 * point any of them at another activity without touching the builder methods. The address, search
 * results, offers and orders screens are reached through dispatcher objects, which create those
 * intents. The injected Environment and AddressBook are held only to pass to those dispatchers.
 * The notification-settings intent targets the system settings screen, with extras that differ by
 * Android version.
 */
package com.renvalio.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.notificationprefs.ui.NotificationPreferencesActivity;
import com.renvalio.app.ui.HomeActivity;
import com.renvalio.app.ui.JEIsClosedActivity;
import com.renvalio.app.ui.LegalActivity;
import com.renvalio.app.ui.SettingsActivity;
import com.renvalio.app.ui.account.AccountCreditActivity;
import com.renvalio.app.ui.account.AccountInfoActivity;
import com.renvalio.app.ui.account.ChangePasswordActivity;
import com.renvalio.app.ui.info.CookiesPolicyActivity;
import com.renvalio.app.ui.info.EulaActivity;
import com.renvalio.app.ui.info.PrivacyPolicyActivity;
import com.renvalio.app.ui.info.TermsAndConditionsActivity;
import com.renvalio.app.util.DispatcherAddressMapper;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.debug.DebugActivity;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.dispatcher.OfferListDispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;

import java.util.List;

public class IntentCreator {

    /**
     * The extra keys are public so that receiving activities can read values back with the same
     * strings. Changing a value breaks any screen that still reads the old key.
     */
    public static final String EXTRA_RESTAURANT_JEID = "com.renvalio.app.extras.RESTAURANT_JEID";
    public static final String EXTRA_RESTAURANT_SEO_NAME = "com.renvalio.app.extras.RESTAURANT_SEO_NAME";

    public static final String EXTRA_ORDER_NUMBER = "com.renvalio.app.extras.ORDER_NUMBER";
    public static final String EXTRA_ORDER_ID = "com.renvalio.app.extras.ORDER_ID";

    public static final String EXTRA_HEADER_TEXT = "com.renvalio.app.extras.HEADER_TEXT";
    public static final String EXTRA_SUB_TEXT = "com.renvalio.app.extras.SUB_TEXT";

    /**
     * Unlike the other keys, this one has no package prefix, so the home screen must read exactly
     * "postcode".
     */
    public static final String EXTRA_POSTCODE = "postcode";
    public static final String EXTRA_CITY = "com.renvalio.app.IntentCreator.EXTRA_CITY";
    public static final String EXTRA_PASSWORD_RESET_TOKEN = "com.renvalio.app.IntentCreator.EXTRA_PASSWORD_RESET_TOKEN";

    protected final FeatureFlagManager featureFlagManager;

    private final Environment environment;
    private final Dispatcher.AddressBook addressBook;
    private final OrdersDispatcher ordersDispatcher;

    public IntentCreator(FeatureFlagManager featureFlagManager,
                         Environment environment,
                         Dispatcher.AddressBook addressBook) {
        this.featureFlagManager = featureFlagManager;
        this.environment = environment;
        this.addressBook = addressBook;
        // One OrdersDispatcher is created here and reused by both order builders. The SERP and
        // offer-list dispatchers are created anew on each call.
        this.ordersDispatcher = new OrdersDispatcher();
    }

    /**
     * Each get…ActivityClass hook supplies the target for its matching new…Intent builder, so
     * overriding one hook redirects only that builder.
     */
    protected Class<?> getAccountActivityClass() {
        return AccountInfoActivity.class;
    }

    protected Class<?> getAccountCreditActivityClass() {
        return AccountCreditActivity.class;
    }

    protected Class<?> getAcknowledgmentsActivityClass() {
        return OssLicensesMenuActivity.class;
    }

    protected Class<?> getChangePasswordActivityClass() {
        return ChangePasswordActivity.class;
    }

    protected Class<?> getCookiesPolicyActivityClass() {
        return CookiesPolicyActivity.class;
    }

    protected Class<?> getDebugActivityClass() {
        return DebugActivity.class;
    }

    protected Class<?> getEulaActivityClass() {
        return EulaActivity.class;
    }

    protected Class<?> getHomeActivityClass() {
        return HomeActivity.class;
    }

    protected Class<?> getJEIsClosedActivityClass() {
        return JEIsClosedActivity.class;
    }

    protected Class<?> getLegalctivityClass() {
        return LegalActivity.class;
    }

    protected Class<?> getNotificationPreferencesActivityClass() {
        return NotificationPreferencesActivity.class;
    }

    protected Class<?> getPrivacyPolicyActivityClass() {
        return PrivacyPolicyActivity.class;
    }

    protected Class<?> getSettigsActivityClass() {
        return SettingsActivity.class;
    }

    protected Class<?> getTermsAndConditionsActivityClass() {
        return TermsAndConditionsActivity.class;
    }

    public Intent newAccountActivityIntent(Context context) {
        return new Intent(context, getAccountActivityClass());
    }

    public Intent newAccountCreditActivityIntent(Context context) {
        return new Intent(context, getAccountCreditActivityClass());
    }

    public Intent newAcknowledgmentsActivityIntent(Context context) {
        // The title is set through a static call on the licences screen class rather than as an
        // extra, so it must be set before the intent is started. It is read from resources again
        // on every call.
        OssLicensesMenuActivity.setActivityTitle(context.getString(R.string.button_acknowledgements));
        return new Intent(context, getAcknowledgmentsActivityClass());
    }

    @Deprecated
    public Intent newAddressActivityIntent(Context context,
                                           Address address,
                                           Boolean requireGeocodeableAddress,
                                           Boolean displayGeocodingError) {

        // Converts the app's Address into the dispatcher's address model and lets the AddressBook
        // dispatcher build the intent. Both Boolean flags are passed through unchanged, including
        // when they are null.
        return addressBook.createAddressIntentIntl(
                context,
                new DispatcherAddressMapper().map(address),
                requireGeocodeableAddress,
                displayGeocodingError
        );
    }

    @Deprecated
    public Intent newAddressBookActivityIntent(Context context,
                                               List<Address> addresses,
                                               Boolean requireGeocodeableAddress) {
        // Uses the same mapper as the single-address builder, applied to the whole list.
        return addressBook.createAddressBookIntentIntl(
                context,
                new DispatcherAddressMapper().map(addresses),
                requireGeocodeableAddress
        );
    }

    public Intent newChangePasswordActivityIntent(Context context) {
        return new Intent(context, getChangePasswordActivityClass());
    }

    public Intent newCookiesPolicyActivityIntent(Context context) {
        return new Intent(context, getCookiesPolicyActivityClass());
    }

    public Intent newDebugActivityIntent(Context context) {
        return new Intent(context, getDebugActivityClass());
    }

    public Intent newEulaActivityIntent(Context context) {
        return new Intent(context, getEulaActivityClass());
    }

    public Intent newFindRestaurantResultsActivityIntent(Context context, String postcode) {
        final SerpDispatcher serpDispatcher = new SerpDispatcher();
        // This is a postcode-only search, so the remaining three fields of the Postcode args are
        // null.
        return serpDispatcher.createSerpIntent(
                context,
                new Dispatcher.Serp.Args.Postcode(postcode, null, null, null));
    }

    public Intent newFindRestaurantResultsActivityIntent(Context context, String postcode,
                                                         String label,
                                                         String orderUpfront,
                                                         String filters,
                                                         double latitude,
                                                         double longitude) {
        // The coordinates fill the first two places of the LatLong args, followed by the postcode
        // and label. Its last two fields are null.
        return new SerpDispatcher().createSerpIntent(
                context,
                new Dispatcher.Serp.Args.LatLong(
                        latitude,
                        longitude,
                        postcode,
                        label,
                        null,
                        null
                )
        );
    }

    public Intent newHomeActivityIntent(final Context context) {
        // Delegates with a null postcode, so the intent carries no EXTRA_POSTCODE at all rather
        // than an empty value.
        return newHomeActivityIntent(context, null);
    }

    public Intent newHomeActivityIntent(final Context context, String postcode) {
        final Intent intent = new Intent(context, getHomeActivityClass());
        // Together, SINGLE_TOP and CLEAR_TOP bring an existing home screen in the task to the
        // front and finish the screens above it. That screen then receives this intent through
        // onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (postcode != null) {
            intent.putExtra(EXTRA_POSTCODE, postcode);
        }

        return intent;
    }

    public Intent newJEIsClosedActivityIntent(final Context context,
                                              final String headerText, final String subText) {
        final Intent intent = new Intent(context, getJEIsClosedActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Both texts are stored even when null, so the receiving screen has to cope with a missing
        // header or sub text.
        intent.putExtra(EXTRA_HEADER_TEXT, headerText);
        intent.putExtra(EXTRA_SUB_TEXT, subText);

        return intent;
    }

    public Intent newLegalActivityIntent(Context context) {
        return new Intent(context, getLegalctivityClass());
    }

    public Intent newNotificationPreferencesActivityIntent(Context context) {
        return new Intent(context, getNotificationPreferencesActivityClass());
    }

    public Intent newOfferListActivityIntent(Context context) {
        return new OfferListDispatcher().createOfferListIntent(context);
    }

    public Intent newOrderDetailsActivityIntent(Context context, String jeid, String number) {
        // Passes the jeid and number arguments to the shared dispatcher, together with the country
        // resolved from "IE" and the injected environment. Both trailing flags are false.
        return ordersDispatcher.createOrdersIntent(
                context,
                jeid,
                number,
                CountryCode.valueOfIgnoreCase("IE"),
                environment,
                false,
                false
        );
    }

    public Intent newOrderHistoryActivityIntent(Context context) {
        // Makes the same dispatcher call as newOrderDetailsActivityIntent, with null in place of
        // both order identifiers.
        return ordersDispatcher.createOrdersIntent(
                context,
                null,
                null,
                CountryCode.valueOfIgnoreCase("IE"),
                environment,
                false,
                false
        );
    }

    public Intent newPrivacyPolicyActivityIntent(Context context) {
        return new Intent(context, getPrivacyPolicyActivityClass());
    }

    public Intent newSettingsActivityIntent(Context context) {
        return new Intent(context, getSettigsActivityClass());
    }

    public Intent newTermsAndConditionsActivityIntent(Context context) {
        return new Intent(context, getTermsAndConditionsActivityClass());
    }

    public Intent openNotificationPermissionScreen(Context context) {
        // Show user the OS Push Notification Page
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // From API 26 the package name goes in the platform's EXTRA_APP_PACKAGE. Older versions
        // get the package under "app_package" and the application uid under "app_uid", spelled out
        // as literal keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        return intent;
    }
}
