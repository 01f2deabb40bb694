package com.renvalio.consumer.di

import android.app.Application
import android.preference.PreferenceManager
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.consumer.api.client.ConsumerClient
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
abstract class ConsumerModule {

    companion object {
        /**
         * The country decides which client is built; see ConsumerClient.create.
         */
        @Provides
        fun providesConsumerClient(
            countryCode: CountryCode,
            retrofit: Retrofit,
            configuration: NetworkConfiguration
        ): ConsumerClient = ConsumerClient.create(countryCode, retrofit, configuration)

        /**
         * The flags live in the default shared preferences, next to the settings screen's own.
         */
        @Provides
        fun providesNotificationPreferencesLocalDataSource(application: Application) =
            NotificationPreferencesLocalDataSource(
                application,
                PreferenceManager.getDefaultSharedPreferences(application)
            )
    }
}
