/*
 * Provides the menu Retrofit service, picking its base URL from a feature flag.
 */
package com.renvalio.menu.network.api

import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.fullstack.GlobalMenuKongMigrationFeature
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object MenuNetworkModule {

    /**
     * Unscoped, so the flag is read again on each provision.
     */
    @Provides
    @JvmName("providesMenuService\$menu_renvalioRelease")
    internal fun providesMenuService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration,
        globalMenuKongMigrationFeature: GlobalMenuKongMigrationFeature
    ): MenuService {
        // When enabled, a copy of the shared Retrofit keeps its client and converters but uses
        // kongApiUrl as its base URL; otherwise the shared instance and its base URL are used
        // unchanged.
        return if (globalMenuKongMigrationFeature.isFeatureEnabled) {
            retrofit.newBuilder()
                .baseUrl(networkConfiguration.kongApiUrl)
                .build()
                .create(MenuService::class.java)
        } else {
            retrofit.create(MenuService::class.java)
        }
    }
}
