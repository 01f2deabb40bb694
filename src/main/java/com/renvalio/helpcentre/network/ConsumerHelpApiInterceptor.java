/*
 * Adds client identification headers to every request that passes through an OkHttp client. These
 * are the API language from the network configuration, a fixed ANDROID client type, the app
 * version name, and the installation id when one is stored.
 */
package com.renvalio.helpcentre.network;

import androidx.annotation.NonNull;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.network.NetworkConfiguration;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConsumerHelpApiInterceptor implements Interceptor {

    private final NetworkConfiguration networkConfiguration;
    private final RenvaLioPreferences preferences;

    public ConsumerHelpApiInterceptor(final NetworkConfiguration networkConfiguration,
                                      final RenvaLioPreferences renvaLioPreferences) {
        this.networkConfiguration = networkConfiguration;
        this.preferences = renvaLioPreferences;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain
                .request()
                .newBuilder()
                .addHeader("Accept-Language", networkConfiguration.getApiLanguageHeader())
                .addHeader("x-je-client-type", "ANDROID")
                .addHeader("x-je-client-version", networkConfiguration.getVersionName());

        final String deviceId = preferences.getInstallationId();
        // When no installation id is stored, the device-id header is left off entirely.
        if (deviceId != null) {
            builder.addHeader("x-je-device-id", deviceId);
        }

        return chain.proceed(builder.build());
    }
}
