/*
 * Binds VerifiedAddressApi to VerifiedAddressRepository over the Loqate client. It uses whichever
 * CoroutineContexts the graph provides rather than DefaultCoroutineContexts.
 */
package com.renvalio.location.api.di

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.location.api.address.client.LoqateAddressApi
import com.renvalio.location.api.address.repository.VerifiedAddressApi
import com.renvalio.location.api.address.repository.VerifiedAddressRepository
import dagger.Module
import dagger.Provides

@Module
internal object LocationApiOverridableModule {

    @Provides
    fun providesVerifiedAddressApi(addressApi: LoqateAddressApi, coroutineContext: CoroutineContexts): VerifiedAddressApi {
        return VerifiedAddressRepository(addressApi = addressApi, coroutinesContext = coroutineContext)
    }
}
