/*
 * Wraps a private SharedPreferences file that holds a debug environment name and a mock-mode flag,
 * exposed as a process-wide single instance. init must run before getInstance, which throws
 * instead of creating the instance. Reads fall back to null or false when nothing has been saved;
 * the update methods write a single value at once, while edit() returns a wrapper for batching
 * changes.
 */
package com.renvalio.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class DebugPreferences {

    public static final String PREFERENCES_NAME = "DebugPreferences";
    /**
     * Set only by init and never cleared.
     */
    private static DebugPreferences instance;
    private final SharedPreferences preferences;

    private DebugPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static DebugPreferences getInstance() {
        if (instance == null) {
            // getInstance never creates the instance, so any call before init fails here.
            throw new IllegalStateException("We are not yet initialised :(!");
        }
        return instance;
    }

    public static DebugPreferences init(Context context) {
        if (instance == null) {
            // Only the first init creates the instance, and later calls return it unchanged
            // whatever context they pass. Keeping the application context rather than the passed
            // one means no Activity is held.
            instance = new DebugPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public DebugPreferencesEditor edit() {
        return new DebugPreferencesEditor(preferences.edit());
    }

    public String getDebugEnvironment() {
        // Returns null until an environment has been stored.
        return preferences.getString(Keys.DEBUG_ENVIRONMENT, null);
    }

    public boolean getDebugMockModeEnabled() {
        return preferences.getBoolean(Keys.DEBUG_MOCK_MODE_ENABLED, false);
    }

    public void updateDebugEnvironment(String environment) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // reads right after this see the new value.
        preferences.edit().putString(Keys.DEBUG_ENVIRONMENT, environment).apply();
    }

    public void updateDebugMockModeEnabled(boolean enabled) {
        preferences.edit().putBoolean(Keys.DEBUG_MOCK_MODE_ENABLED, enabled).apply();
    }

    public interface Keys {
        public static final String DEBUG_ENVIRONMENT = "DEBUG_ENVIRONMENT";
        public static final String DEBUG_MOCK_MODE_ENABLED = "DEBUG_MOCK_MODE_ENABLED";
    }

    /**
     * Changes made through this wrapper take effect only after apply or commit; commit writes
     * synchronously and returns whether the write succeeded.
     */
    public static class DebugPreferencesEditor {

        private SharedPreferences.Editor editor;

        public DebugPreferencesEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void apply() {
            editor.apply();
        }

        public DebugPreferencesEditor clear() {
            editor.clear();
            return this;
        }

        public boolean commit() {
            return editor.commit();
        }

        public DebugPreferencesEditor putDebugEnvironment(String debugEnvironment) {
            editor.putString(Keys.DEBUG_ENVIRONMENT, debugEnvironment);
            return this;
        }
    }
}
