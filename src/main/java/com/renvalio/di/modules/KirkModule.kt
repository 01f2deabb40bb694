/*
 * Provides the Kirk logger and its sanitizer. Kirk.init runs with the application before a
 * KirkConfiguration is built whose default fields carry time, environment, app version, tenant and
 * install id, and whose URL is the configured logging URL.
 */
package com.renvalio.di.modules

import android.app.Application
import android.content.SharedPreferences
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.RunningUiTest
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.KirkConfiguration
import com.renvalio.kirk.KirkLogSanitizer
import dagger.Module
import dagger.Provides
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Named

@Module
internal class KirkModule {
    @Provides
    fun provideKirkSanitizer(): KirkLogSanitizer {
        return KirkLogSanitizer()
    }

    @Provides
    fun provideKirk(
            application: Application,
            environment: Environment,
            @Named("CommonSharedPreferences") preferences: SharedPreferences,
            networkConfiguration: NetworkConfiguration,
            sanitizer: KirkLogSanitizer,
            @RunningUiTest isTesting: Boolean): Kirk {

        // Runs before the configuration and the Kirk instance are created.
        Kirk.init(application)

        val kirkConfiguration = object : KirkConfiguration() {
            // The body runs on each call, so EventTime is the time of that call, not of setup.
            override fun applyDefaultFields(defaultFields: HashMap<String, Any>) {
                // Formats the current UTC time as ISO 8601 with milliseconds and a literal Z: %tF
                // gives year-month-day, %<tT the hour:minute:second of the same Calendar, %<tL the
                // milliseconds; a fixed locale keeps the output the same whatever the device
                // locale.
                val modified = String.format(Locale.UK,"%tFT%<tT.%<tLZ", Calendar.getInstance(TimeZone.getTimeZone("Z")))
                defaultFields["EventTime"] = modified
                defaultFields["je_environment"] = environment.getValue()
                defaultFields["je_feature"] = "android"
                defaultFields["je_feature_version"] = networkConfiguration.versionName
                defaultFields["je_logtype"] = "application"
                defaultFields["je_tenant"] = networkConfiguration.apiTenantHeader
                // An absent INSTALL_ID yields an empty string.
                defaultFields["je_installation"] = preferences.getString("INSTALL_ID", "")!!
            }

            override fun getUrl(): String {
                return networkConfiguration.loggingUrl
            }
        }

        return Kirk(kirkConfiguration, sanitizer, isTesting)
    }
}
