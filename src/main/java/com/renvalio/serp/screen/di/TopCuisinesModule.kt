/*
 * Chooses the top-cuisines provider by country code: six countries map to their own provider, and
 * every other code falls back to the UK provider.
 */
package com.renvalio.serp.screen.di

import com.renvalio.configuration.CountryCode
import com.renvalio.serp.cuisinesimage.model.cuisinesprovider.DkTopCuisinesProvider
import com.renvalio.serp.cuisinesimage.model.cuisinesprovider.EsTopCuisinesProvider
import com.renvalio.serp.cuisinesimage.model.cuisinesprovider.IeTopCuisinesProvider
import com.renvalio.serp.cuisinesimage.model.cuisinesprovider.ItTopCuisinesProvider
import com.renvalio.serp.cuisinesimage.model.cuisinesprovider.NoTopCuisinesProvider
import com.renvalio.serp.cuisinesimage.model.cuisinesprovider.UKTopCuisinesProvider
import com.renvalio.serp.screen.model.Model
import dagger.Module
import dagger.Provides

@Module
internal object TopCuisinesModule {

    /**
     * For example, CountryCode.IE yields IeTopCuisinesProvider, while any code outside these six
     * yields UKTopCuisinesProvider just as UK does; a new provider instance is built per
     * injection.
     */
    @Provides
    fun providesTopCuisinesProvider(countryCode: CountryCode): Model.TopCuisinesProvider {
        return when (countryCode) {
            CountryCode.UK -> UKTopCuisinesProvider()
            CountryCode.ES -> EsTopCuisinesProvider()
            CountryCode.IT -> ItTopCuisinesProvider()
            CountryCode.IE -> IeTopCuisinesProvider()
            CountryCode.DK -> DkTopCuisinesProvider()
            CountryCode.NO -> NoTopCuisinesProvider()
            else -> UKTopCuisinesProvider()
        }
    }
}
