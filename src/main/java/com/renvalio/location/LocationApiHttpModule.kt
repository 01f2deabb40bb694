/*
 * Dagger module that supplies the shared base OkHttpClient under the LocationApi qualifier, with
 * one instance per feature scope.
 */
package com.renvalio.location

import com.renvalio.di.FeatureScope
import com.renvalio.location.api.di.LocationApi

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

@Module
object LocationApiHttpModule {
    @FeatureScope
    @Provides
    @LocationApi
    fun provideLocationApiOkHttpClient(@Named("BaseOkHttpClient") okHttpClient: OkHttpClient): OkHttpClient = okHttpClient
}
