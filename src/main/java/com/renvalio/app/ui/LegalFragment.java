/*
 * Builds the legal settings screen from an XML preference resource, hides the entries whose URL in
 * DynamicConfig is empty, and turns a tap on a remaining entry into a logged screen event followed
 * by an activity launch. onCreatePreferences inflates the tree. onCreate calls super.onCreate,
 * then removes the terms, privacy and cookies entries where their URL is missing.
 * onPreferenceTreeClick maps the tapped key to an event path and an IntentCreator call.
 */
package com.renvalio.app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.ui.base.JEPreferenceFragment;
import com.renvalio.configuration.DynamicConfig;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class LegalFragment extends JEPreferenceFragment {

    // ==================================================
    // Injects
    // ==================================================

    @Inject
    DynamicConfig mDynamicConfig;

    @Inject
    IntentCreator mIntents;

    @Inject
    Bus mBus;

    @Inject
    EventLogger mEventLogger;

    // ==================================================
    // Private Methods
    // ==================================================

    private void logScreenEvent(String screen) {
        // Logs a TrackingEvent of type "Screen" whose only data is the given path, for example
        // "/legal/eula".
        mEventLogger.logEvent(TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", screen)
                .build());
    }

    /**
     * Removes the terms entry only when the configured URL is null or empty, since
     * TextUtils.isEmpty treats both as empty. The root PreferenceScreen is found by its key; if
     * that key were missing from the XML, screenTree would be null and the next line would throw.
     */
    private void removeTermsPreference() {
        if (TextUtils.isEmpty(mDynamicConfig.getTermsAndConditionsUrl())) {
            PreferenceScreen screenTree = (PreferenceScreen) findPreference(getResources().getString(R.string.pref_key_screen));
            screenTree.removePreference(screenTree.findPreference(getResources().getString(R.string.pref_key_legal_tandc)));
        }

    }

    /**
     * Follows the same rule as removeTermsPreference, keyed on the privacy policy URL and the
     * privacy entry.
     */
    private void removePrivacyPreference() {
        if (TextUtils.isEmpty(mDynamicConfig.getPrivacyPolicyUrl())) {
            PreferenceScreen screenTree = (PreferenceScreen) findPreference(getResources().getString(R.string.pref_key_screen));
            screenTree.removePreference(screenTree.findPreference(getResources().getString(R.string.pref_key_legal_privacy)));
        }
    }

    /**
     * Follows the same rule, keyed on the cookies policy URL and the cookies entry.
     */
    private void removeCookiesPreference() {
        if (TextUtils.isEmpty(mDynamicConfig.getCookiesPolicyUrl())) {
            PreferenceScreen screenTree = (PreferenceScreen) findPreference(getResources().getString(R.string.pref_key_screen));
            screenTree.removePreference(screenTree.findPreference(getResources().getString(R.string.pref_key_legal_cookies)));
        }
    }

    // ==================================================
    // JEPreferenceFragment Overrides
    // ==================================================

    @Override
    protected JEActivity getJEActivity() {
        // Throws ClassCastException if the fragment is attached to an activity that is not a
        // JEActivity.
        return (JEActivity) getActivity();
    }

    @Override
    protected void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    // ==================================================
    // PreferenceFragment Overrides
    // ==================================================

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // PreferenceFragmentCompat calls this from its own onCreate, so the preference tree exists
        // once super.onCreate returns.
        addPreferencesFromResource(R.xml.app_preferences_legal);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must stay ahead of the removals below. The tree is built inside super.onCreate, and
        // before that findPreference would find nothing.
        super.onCreate(savedInstanceState);

        removeTermsPreference();
        removePrivacyPreference();
        removeCookiesPreference();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The resource string is on the left of each equals, so a preference with a null key falls
        // through to false instead of throwing. Each matched branch logs the event first, then
        // starts the activity, and returns true to mark the click as handled. Unknown keys return
        // false, which leaves them to the default handling.
        if (getResources().getString(R.string.pref_key_legal_cookies).equals(preference.getKey())) {
            logScreenEvent("/legal/cookies_policy");
            startActivity(mIntents.newCookiesPolicyActivityIntent(getActivity()));
            return true;
        } else if (getResources().getString(R.string.pref_key_legal_privacy).equals(preference.getKey())) {
            logScreenEvent("/legal/privacy_policy");
            startActivity(mIntents.newPrivacyPolicyActivityIntent(getActivity()));
            return true;
        } else if (getResources().getString(R.string.pref_key_legal_tandc).equals(preference.getKey())) {
            logScreenEvent("/legal/terms_and_conditions");
            startActivity(mIntents.newTermsAndConditionsActivityIntent(getActivity()));
            return true;
        } else if (getResources().getString(R.string.pref_key_legal_acknowledgements).equals(preference.getKey())) {
            // This entry logs under "/settings/" while the others log under "/legal/".
            logScreenEvent("/settings/acknowledgements");
            startActivity(mIntents.newAcknowledgmentsActivityIntent(getActivity()));
            return true;
        } else if (getResources().getString(R.string.pref_key_legal_eula).equals(preference.getKey())) {
            logScreenEvent("/legal/eula");
            startActivity(mIntents.newEulaActivityIntent(getActivity()));
            return true;
        } else {
            return false;
        }
    }
}
