/*
 * Builds, at feature scope, the mock request mapper from the mock-mode flag and then the legacy
 * service client around it. The client takes its base URL and tenant header from the network
 * configuration, and it shares the app's OkHttpClient and the common shared preferences.
 */
package com.renvalio.app.net.di;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.mock.DataModule;
import com.renvalio.app.net.mock.JEIntegrationModule;
import com.renvalio.app.net.mock.MockMode;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.FeatureScope;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * The legacy service client and its mock-mode mapper. DataModule and JEIntegrationModule decide
 * whether mock mode is on.
 */
@Module(includes = {DataModule.class, JEIntegrationModule.class})
public class ServiceClientModule {

    @Provides
    @FeatureScope
    protected MockRequestMapper providesMockRequestMapper(AssetManager assetManager, @MockMode boolean isMockMode) {
        return new MockRequestMapper(assetManager, isMockMode);
    }

    @Provides
    @FeatureScope
    protected JEServiceClient providesJEServiceClient(NetworkConfiguration networkConfiguration,
                                                      OkHttpClient okHttpClient,
                                                      MockRequestMapper mockRequestMapper,
                                                      @Named("CommonSharedPreferences") SharedPreferences sharedPreferences) {
        // The API URL and the tenant header are read once, when the client is built; a later
        // configuration change does not reach a client that already exists.
        return new JEServiceClient(networkConfiguration.getApiUrl(), networkConfiguration.getApiTenantHeader(),
                okHttpClient, mockRequestMapper, sharedPreferences);
    }
}
