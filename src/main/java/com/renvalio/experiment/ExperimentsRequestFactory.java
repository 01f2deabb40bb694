/*
 * Assembles the request sent for experiments from the platform name, the app version name, the API
 * language header, a per-install user bucket and the user agent. Only the user bucket involves
 * state: it is read from shared preferences and, when missing, written there.
 */
package com.renvalio.experiment;

import android.content.SharedPreferences;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.configuration.network.VersionNameProvider;
import com.renvalio.utilities.formatting.Strings;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;

public class ExperimentsRequestFactory {
    private final NetworkConfiguration networkConfiguration;
    private final VersionNameProvider versionNameProvider;
    private final SharedPreferences preferences;

    @Inject
    public ExperimentsRequestFactory(
            NetworkConfiguration networkConfiguration,
            VersionNameProvider versionNameProvider,
            @Named("CommonSharedPreferences") SharedPreferences preferences
    ) {
        this.networkConfiguration = networkConfiguration;
        this.versionNameProvider = versionNameProvider;
        this.preferences = preferences;
    }

    @NotNull
    private String getApiLanguage() {
        return networkConfiguration.getApiLanguageHeader();
    }

    @NotNull
    private String getUserAgent() {
        return networkConfiguration.getUserAgent();
    }

    @NotNull
    private String getOrCreateUserBucket() {
        // A missing entry reads as "", which the check below treats the same as null.
        String userBucket = preferences.getString("PreferenceKeys.UserBucket", "");

        if (Strings.isNullOrEmpty(userBucket)) {
            // A random UUID is stored on first use, so every later request from this install
            // carries the same bucket until the preference is cleared.
            userBucket = UUID.randomUUID().toString();
            preferences.edit().putString("PreferenceKeys.UserBucket", userBucket).apply();
        }

        return userBucket;
    }

    @NotNull
    private String getVersionName() {
        return versionNameProvider.getVersionName();
    }

    @NotNull
    public ExperimentsRequest createExperimentsRequest() {
        // Arguments are positional and must follow the ExperimentsRequest constructor order; the
        // fifth value is a fixed false and the sixth is the user agent.
        return new ExperimentsRequest(
                "Android",
                getVersionName(),
                getApiLanguage(),
                getOrCreateUserBucket(),
                false,
                getUserAgent()
        );
    }
}
