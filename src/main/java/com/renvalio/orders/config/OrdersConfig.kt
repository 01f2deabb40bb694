package com.renvalio.orders.config

import com.renvalio.configuration.CountryCode

object OrdersConfig {

    /**
     * Every country has an entry, so OrdersModule never provides null. Only UK postcodes are
     * validated before they are used to reorder or search again.
     */
    @JvmStatic
    val countryOrdersConfigs: Map<CountryCode, CountryOrdersConfig> =
        CountryCode.values().associateWith { countryCode ->
            CountryOrdersConfig(requirePostcodeValidation = countryCode == CountryCode.UK)
        }
}
