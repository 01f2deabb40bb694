package com.renvalio.app.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.robotoworks.mechanoid.Mechanoid;

/**
 * The legacy typed view of the RenvaLioPreferences file. It shares the file and the key names with
 * com.renvalio.app.prefs.RenvaLioPreferences, so a value written through either is read by both.
 * It takes its context from Mechanoid, which JEBaseApplication initialises before anything else.
 */
public class RenvaLioPreferences {

    public static final String PREFERENCES_NAME = "RenvaLioPreferences";
    private static RenvaLioPreferences instance;
    private final SharedPreferences preferences;

    private RenvaLioPreferences(final Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call, from Mechanoid's application context.
     */
    public static synchronized RenvaLioPreferences getInstance() {
        if (instance == null) {
            instance = new RenvaLioPreferences(Mechanoid.getApplicationContext());
        }
        return instance;
    }

    /**
     * Start an Edit transaction
     *
     * @return RenvaLioPreferencesEditor for safer persistence of multiple values
     */
    public RenvaLioPreferencesEditor edit() {
        return new RenvaLioPreferencesEditor(preferences.edit());
    }

    public String getActivePostcode() {
        return preferences.getString(Keys.ACTIVE_POSTCODE, null);
    }

    public String getAdIdHash() {
        return preferences.getString(Keys.AD_ID_HASH, null);
    }

    public String getConsumerStatus() {
        return preferences.getString(Keys.CONSUMER_STATUS, null);
    }

    /**
     * Returns 0 while no first version has been recorded.
     */
    public int getFirstVersionInstalled() {
        return preferences.getInt(Keys.FIRST_VERSION_INSTALLED, 0);
    }

    public String getInstallationId() {
        return preferences.getString(Keys.INSTALLATION_ID, null);
    }

    public int getLastSelectedAddressId() {
        return preferences.getInt(Keys.LAST_SELECTED_ADDRESS_ID, 0);
    }

    public String getPreferredLanguage() {
        return preferences.getString(Keys.PREFERRED_LANGUAGE, null);
    }

    public void updateAdIdHash(String adIdHash) {
        preferences.edit().putString(Keys.AD_ID_HASH, adIdHash).apply();
    }

    public void updateInstallationId(String installationId) {
        preferences.edit().putString(Keys.INSTALLATION_ID, installationId).apply();
    }

    public void updateLastSelectedAddressId(int selectedAddressId) {
        preferences.edit().putInt(Keys.LAST_SELECTED_ADDRESS_ID, selectedAddressId).apply();
    }

    public void updatePreferredLanguage(String preferredLanguage) {
        preferences.edit().putString(Keys.PREFERRED_LANGUAGE, preferredLanguage).apply();
    }

    interface Keys {

        String ACTIVE_POSTCODE = "ACTIVE_POSTCODE";

        String AD_ID_HASH = "AD_ID_HASH";

        String CONSUMER_STATUS = "CONSUMER_STATUS";

        String FIRST_VERSION_INSTALLED = "FIRST_VERSION_INSTALLED";

        String INSTALLATION_ID = "INSTALLATION_ID";

        String LAST_SELECTED_ADDRESS_ID = "LAST_SELECTED_ADDRESS_ID";

        String MARKETING_OPT_OUT_FROM_TERMS_AND_CONDITIONS = "MARKETING_OPT_OUT_FROM_TERMS_AND_CONDITIONS";

        String PREFERRED_LANGUAGE = "PREFERRED_LANGUAGE";

    }

    /**
     * Batches writes into one SharedPreferences.Editor; nothing is persisted until apply or commit.
     */
    public class RenvaLioPreferencesEditor {

        private final SharedPreferences.Editor editor;

        public RenvaLioPreferencesEditor(SharedPreferences.Editor edit) {
            this.editor = edit;
        }

        public void apply() {
            editor.apply();
        }

        public boolean commit() {
            return editor.commit();
        }

        public RenvaLioPreferencesEditor putFirstVersionInstalled(int versionCode) {
            editor.putInt(Keys.FIRST_VERSION_INSTALLED, versionCode);
            return this;
        }

        public RenvaLioPreferencesEditor putMarketingOptOutFromTermsAndConditions(boolean optOut) {
            editor.putBoolean(Keys.MARKETING_OPT_OUT_FROM_TERMS_AND_CONDITIONS, optOut);
            return this;
        }
    }
}
