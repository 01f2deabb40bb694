/*
 * Supplies checkout networking objects to Dagger. A Kong-specific Retrofit service is built from
 * the injected Retrofit, pointed at the Kong base URL. That service is then passed into the client
 * provider. The provider wraps either the UK or the international Retrofit service, together with
 * the matching contact-details mapper and the shared error-body parser.
 */
package com.renvalio.checkout.api.di

import com.renvalio.checkout.api.client.CheckoutServiceClient
import com.renvalio.checkout.api.client.IntlCheckoutServiceClient
import com.renvalio.checkout.api.client.UkCheckoutServiceClient
import com.renvalio.checkout.api.service.IntlCheckoutService
import com.renvalio.checkout.api.service.UKCheckoutServiceKong
import com.renvalio.checkout.api.service.UkCheckoutService
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser
import com.renvalio.checkout.api.service.model.request.contactDetailsToContactDetailsIntlNet
import com.renvalio.checkout.api.service.model.request.contactDetailsToContactDetailsUkNet
import com.renvalio.checkout.features.InflightStatusKongFeature
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.kirk.Kirk
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object CheckoutApiModule {

  @Provides
  @JvmName("providePaymentService\$checkout_api_release")
  internal fun providePaymentService(
      retrofit: Retrofit,
      networkConfiguration: NetworkConfiguration
  ): UKCheckoutServiceKong {
    // newBuilder keeps the injected Retrofit's configuration and replaces only the base URL, so
    // the Kong service reaches another host without changing the shared instance.
    return retrofit.newBuilder()
        .baseUrl(networkConfiguration.kongApiUrl)
        .build()
        .create(UKCheckoutServiceKong::class.java)
  }

  @Provides
  @JvmName("providesCheckoutServiceClient\$checkout_api_release")
  internal fun providesCheckoutServiceClient(
      countryCode: CountryCode,
      retrofit: Retrofit,
      errorBodyGsonParser: ErrorBodyGsonParser,
      inflightStatusKongFeature: InflightStatusKongFeature,
      checkoutServiceUkKong: UKCheckoutServiceKong,
      kirk: Kirk,
  ): CheckoutServiceClient {
    // UK gets the UK service plus the in-flight status Kong feature and Kirk. Every other country
    // code falls through to the international client, which still receives the Kong service
    // provided above.
    val client = when (countryCode) {
      CountryCode.UK -> UkCheckoutServiceClient(
          api = retrofit.create(UkCheckoutService::class.java),
          apiKong = checkoutServiceUkKong,
          contactDetailsMapper = contactDetailsToContactDetailsUkNet,
          inflightStatusKongFeature,
          errorBodyGsonParser,
          kirk
      )
      else -> IntlCheckoutServiceClient(
          api = retrofit.create(IntlCheckoutService::class.java),
          apiKong = checkoutServiceUkKong,
          contactDetailsMapper = contactDetailsToContactDetailsIntlNet,
          errorBodyParser = errorBodyGsonParser
      )
    }
    return client
  }
}
