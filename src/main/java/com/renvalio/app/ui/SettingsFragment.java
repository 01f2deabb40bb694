/*
 * Builds the settings preference list from R.xml.app_preferences, then in onCreate trims the
 * account category down to the rows that the login state and feature flags allow. Taps go through
 * onPreferenceTreeClick. It drops any tap that comes within 600 ms of the previous one, logs a tap
 * event for most rows and opens the matching screen. Account info, change password and credit open
 * either as fragments swapped into R.id.settings_content or as separate activities. The choice
 * follows globalAccountEnabled, which onCreate reads from GlobalAccountFeature.
 */
package com.renvalio.app.ui;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.renvalio.app.ui.account.AccountCreditFragment;
import com.renvalio.app.ui.account.AccountInfoFragment;
import com.renvalio.app.ui.account.ChangePasswordFragment;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEPreferenceFragment;
import com.renvalio.configuration.flags.Flag;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.GlobalAccountFeature;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class SettingsFragment extends JEPreferenceFragment {

    @Inject
    Bus mBus;

    @Inject
    IntentCreator mIntents;

    @Inject
    AuthStateProvider mAuthStateProvider;

    @Inject
    EventLogger mEventLogger;

    @Inject
    FeatureFlagManager mFeatureFlagManager;

    @Inject
    GlobalAccountFeature mGlobalAccountFeature;
    
    @Inject
    GeocodableDeliveryBasketFeature mGeocodableDeliveryBasketFeature;

    /**
     * Uptime in milliseconds of the latest tap, whether it was handled or not. It starts at 0, so
     * the first tap counts as long as the device has been up for more than 600 ms.
     */
    private long lastClickTime = 0;

    /**
     * Read by the three show methods to choose between fragment and activity navigation. It is
     * false until onCreate sets it from GlobalAccountFeature.
     */
    private boolean globalAccountEnabled;

    public SettingsFragment() {
        globalAccountEnabled = false;
    }

    private void showAccountCredit() {
        if (globalAccountEnabled) {
            // The transaction is added to the back stack, so Back returns to the settings list.
            // R.id.settings_content must exist in the hosting activity's layout.
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.settings_content, new AccountCreditFragment())
                    .commit();
        } else {
            startActivity(mIntents.newAccountCreditActivityIntent(getActivity()));
        }
    }

    private void showAccountInfo() {
        if (globalAccountEnabled) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.settings_content, new AccountInfoFragment())
                    .commit();
        } else {
            startActivity(mIntents.newAccountActivityIntent(getActivity()));
        }
    }

    private void showChangePassword() {
        if (globalAccountEnabled) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.settings_content, new ChangePasswordFragment())
                    .commit();
        } else {
            startActivity(mIntents.newChangePasswordActivityIntent(getActivity()));
        }
    }

    /**
     * Every event carries screen /settings and action tap; only eventExtra, the label of the
     * tapped row, changes.
     */
    private void sendAnalyticsEvent(String eventExtra) {
        this.mEventLogger.logEvent(
                TrackingEvent.builder()
                .setType("Simple")
                .addData("screen", "/settings")
                .addData("eventAction", "tap")
                .addData("eventExtra", eventExtra)
                .build());
    }

    @Override
    protected void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups below require the preference hierarchy from R.xml.app_preferences and the
        // injected fields to be present at this point. screen and accountLabel are used without
        // null checks.
        super.onCreate(savedInstanceState);

        PreferenceGroup screen = (PreferenceScreen) findPreference(
                getString(R.string.pref_key_screen));

        PreferenceGroup accountLabel = (PreferenceCategory) findPreference(
                getString(R.string.pref_key_category_account));

        // A row needs both its flag on and a logged-in user, so for a logged-out user both values
        // are false whatever the flags say.
        boolean isAddressBookEnabled = mFeatureFlagManager.isFlagEnabled(Flag.ADDRESS_BOOK) && mAuthStateProvider.isUserLoggedIn();

        boolean isLoggedIn = mAuthStateProvider.isUserLoggedIn();
        globalAccountEnabled = mGlobalAccountFeature.isFeatureEnabled();
        
        
        boolean isNotificationPreferencesEnabled =
                mFeatureFlagManager.isFlagEnabled(Flag.NOTIFICATION_PREFERENCES) && mAuthStateProvider.isUserLoggedIn();

        // Remove account preferences if the user is not logged in
        if (!isLoggedIn) {
            // Rows are removed through accountLabel because they are children of the account
            // category. screen.findPreference searches the whole tree to locate them.
            accountLabel.removePreference(
                    screen.findPreference(getString(R.string.pref_key_account_info)));
            
            accountLabel.removePreference(
                    screen.findPreference(getString(R.string.pref_key_change_password)));
        } 
        
        // Remove change password when logged in with social
        else if(mAuthStateProvider.isLoggedInSocial()) {
            // A social login keeps the account info and credit rows but drops change password.
            accountLabel.removePreference(
                    screen.findPreference(getString(R.string.pref_key_change_password)));
        }

        if (!isLoggedIn) {
            accountLabel.removePreference(
                    screen.findPreference(getString(R.string.pref_key_account_credit)));
        }

        if (!isAddressBookEnabled) {
            accountLabel.removePreference(
                    screen.findPreference(getString(R.string.pref_key_address_book)));
        }

        if (!isNotificationPreferencesEnabled) {
            accountLabel.removePreference(screen.findPreference(getString(R.string.pref_key_notification_preferences)));
        }

        // Both flags already require a login, so this condition reduces to the logged-out case.
        // For example, a logged-out user loses the info, password, credit, address book and
        // notification rows, and then the emptied category itself.
        if (!isLoggedIn && !isAddressBookEnabled && !isNotificationPreferencesEnabled) {
            screen.removePreference(accountLabel);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.app_preferences);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        // uptimeMillis does not change when the wall clock is adjusted. Example: taps at 1000,
        // 1400 and 2100 ms. The second tap comes 400 ms after the first and is dropped, but it
        // still becomes lastClickTime, so the third tap is 700 ms after it and is handled.
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (elapsedTime <= 600) {
            return false;
        }

        // Each key is resolved from resources and compared with the tapped row's key. A key that
        // matches none of them falls through to return false.
        if (getString(R.string.pref_key_account_info).equals(preference.getKey())) {
            sendAnalyticsEvent("account");
            showAccountInfo();
            return true;
        } else if (getString(R.string.pref_key_change_password).equals(preference.getKey())) {
            sendAnalyticsEvent("change password");
            showChangePassword();
            return true;
        } else if (getString(R.string.pref_key_account_credit).equals(preference.getKey())) {
            sendAnalyticsEvent("credit");
            showAccountCredit();
            return true;
        } else if (getString(R.string.pref_key_legal).equals(preference.getKey())) {
            sendAnalyticsEvent("legal");
            startActivity(mIntents.newLegalActivityIntent(getActivity()));
            return true;
        } else if (getString(R.string.pref_key_address_book).equals(preference.getKey())) {
            // Unlike the account rows, the address book and notification rows log no tap event.
            // The address book intent gets null as its second argument plus the geocodable-basket
            // flag.
            startActivity(mIntents.newAddressBookActivityIntent(getActivity(), null, mGeocodableDeliveryBasketFeature.isFeatureEnabled()));
            return true;
        } else if (getString(R.string.pref_key_notification_preferences).equals(preference.getKey())) {
            startActivity(mIntents.newNotificationPreferencesActivityIntent(getActivity()));
            return true;
        }
        return false;
    }

}
