/*
 * Dagger module that supplies the cross-sell service, leaving all Retrofit setup to
 * CrossSellService.create with the injected client and configuration.
 */
package com.renvalio.menu.network.api

import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.FeatureScope
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
internal object CrossSellNetworkModule {

    /**
     * Scoped to the feature, so injections within that component share one service instance.
     */
    @FeatureScope
    @Provides
    @JvmName("providesCrossSellService\$menu_renvalioRelease")
    internal fun providesCrossSellService(
        okHttpClient: OkHttpClient,
        networkConfiguration: NetworkConfiguration
    ): CrossSellService = CrossSellService.create(okHttpClient, networkConfiguration)
}
