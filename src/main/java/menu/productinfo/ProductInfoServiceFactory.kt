/*
 * Builds the product info Retrofit service from a copy of the given Retrofit instance, using the
 * base URL from the app's API configuration.
 */
package menu.productinfo

import com.renvalio.menu.productinfo.network.api.ProductInfoService
import config.AppConfiguration
import retrofit2.Retrofit

object ProductInfoServiceFactory {

    fun provideProductInfoService(
        retrofit: Retrofit,
        appConfiguration: AppConfiguration
    ) = retrofit.newBuilder()
        .baseUrl(appConfiguration.apiConfig.baseUrl)
        .build()
        .create(ProductInfoService::class.java)

}
