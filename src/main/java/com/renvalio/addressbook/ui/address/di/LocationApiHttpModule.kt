/*
 * Supplies the @LocationApi OkHttpClient by reusing the BaseOkHttpClient unchanged, scoped to the
 * address screen component.
 */
package com.renvalio.addressbook.ui.address.di

import com.renvalio.location.api.di.LocationApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
object LocationApiHttpModule {

    @Provides
    @AddressScreenScope
    @LocationApi
    fun provideLocationApiOkHttpClient(
        @Named("BaseOkHttpClient") okHttpClient: OkHttpClient
    ): OkHttpClient {
        return okHttpClient
    }
}
