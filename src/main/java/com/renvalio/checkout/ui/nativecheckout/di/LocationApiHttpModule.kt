/*
 * Re-exposes the base OkHttpClient under the LocationApi qualifier, returning that same client
 * unchanged for location API bindings.
 */
package com.renvalio.checkout.ui.nativecheckout.di

import com.renvalio.location.api.di.LocationApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
internal object LocationApiHttpModule {

    /**
     * Unscoped, so each request calls through to whatever the BaseOkHttpClient binding supplies.
     */
    @LocationApi
    @Provides
    fun provideLocationApiOkHttpClient(
        @Named("BaseOkHttpClient") okHttpClient: OkHttpClient
    ): OkHttpClient = okHttpClient
}
