package com.renvalio.app.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.logging.CrashLogger;
import com.renvalio.utilities.Hasher;

/**
 * Stores the hash of the device's advertising id, or an empty hash when the user limits ad
 * tracking or the id can't be read. The lookup blocks, so it runs off the main thread.
 */
public class AdvertisingIdAsyncTask extends AsyncTask<Context, Void, Void> {

    private final RenvaLioPreferences preferences;
    private final CrashLogger crashLogger;

    public AdvertisingIdAsyncTask(RenvaLioPreferences preferences, CrashLogger crashLogger) {
        this.preferences = preferences;
        this.crashLogger = crashLogger;
    }

    @Override
    protected Void doInBackground(Context... contexts) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(contexts[0]);
            preferences.updateAdIdHash(info.isLimitAdTrackingEnabled() ? "" : Hasher.getSha256Hash(info.getId()));
        } catch (Exception e) {
            preferences.updateAdIdHash("");
            crashLogger.logHandledException(e);
        }
        return null;
    }
}
