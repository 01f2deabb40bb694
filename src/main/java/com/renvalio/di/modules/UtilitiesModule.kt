/*
 * Supplies formatters and platform helpers chosen by country or test mode: the country code picks
 * kilometres or miles and one of eight money formats, UI tests get a fake connectivity checker,
 * and telephony and resource-backed helpers come from the application. Both country switches throw
 * for any code outside their list, so an unsupported tenant fails when the binding is first
 * requested. The iconography factory and its LRU cache are both app-scoped, so the factory holds
 * the one shared cache.
 */
package com.renvalio.di.modules

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppScope
import com.renvalio.di.RunningUiTest
import com.renvalio.di.test.FakeConnectivityChecker
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage
import com.renvalio.utilities.di.MoneyFormatterConfig
import com.renvalio.utilities.formatting.DistanceFormatter
import com.renvalio.utilities.formatting.DistanceInKmFormatter
import com.renvalio.utilities.formatting.DistanceInMilesFormatter
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.ui.ScreenUtils
import com.renvalio.utilities.ui.SpannableBuilder
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.utilities.ui.icons.IconographyLruCache
import dagger.Module
import dagger.Provides

@Module
internal class UtilitiesModule {

    @Provides
    @JvmName("provideConnectivityChecker\$di_release")
    internal fun provideConnectivityChecker(connectivityManager: ConnectivityManager,
                                            telephonyManager: TelephonyManager, @RunningUiTest runningUiTest: Boolean): ConnectivityChecker {
        // UI tests get the FakeConnectivityChecker object; otherwise the real checker is built on
        // the connectivity and telephony managers.
        return if (runningUiTest)
            FakeConnectivityChecker
        else
            ConnectivityChecker(connectivityManager, telephonyManager)
    }

    @Provides
    @JvmName("provideDistanceFormatter\$di_release")
    internal fun provideDistanceFormatter(countryCode: CountryCode): DistanceFormatter {
        // Seven countries get kilometres and only UK gets miles; for example NZ yields
        // DistanceInKmFormatter. Any code not listed throws a RuntimeException when this binding
        // is built.
        return when (countryCode) {
            CountryCode.AU,
            CountryCode.DK,
            CountryCode.ES,
            CountryCode.IT,
            CountryCode.NO,
            CountryCode.NZ,
            CountryCode.IE -> DistanceInKmFormatter()
            CountryCode.UK -> DistanceInMilesFormatter()
            else -> throw RuntimeException("Unknown Api tenant header passed to Utilities Module: $countryCode")
        }
    }

    /**
     * App-scoped, and so is its cache, so every injection of the factory shares one
     * IconographyLruCache.
     */
    @AppScope
    @Provides
    @JvmName("provideIconographyFormatterFactory\$di_release")
    internal fun provideIconographyFormatterFactory(iconographyLruCache: IconographyLruCache): IconographyFormatFactory {
        return IconographyFormatFactory(iconographyLruCache)
    }

    @AppScope
    @Provides
    @JvmName("provideIconographyLruCache\$di_release")
    internal fun provideIconographyLruCache(application: Application): IconographyLruCache {
        return IconographyLruCache(application)
    }

    @AppScope
    @Provides
    @JvmName("provideMoneyFormatter\$di_release")
    internal fun provideMoneyFormatter(moneyFormatterConfig: MoneyFormatterConfig): MoneyFormatter {
        // App-scoped, so the country's format pair is read from the config once; the plain format
        // and the format with symbol are passed in that order.
        return MoneyFormatter(moneyFormatterConfig.getMoneyFormat(), moneyFormatterConfig.getMoneyFormatWithSymbol())
    }

    @Provides
    @JvmName("provideMoneyFormatterConfig\$di_release")
    internal fun provideMoneyFormatterConfig(countryCode: CountryCode): MoneyFormatterConfig {
        // Lists the same eight countries as the distance formatter, each mapped to its own static
        // config; any other code throws.
        return when (countryCode) {
            CountryCode.AU -> MoneyFormatterConfig.getAuMoneyFormatterConfig()
            CountryCode.DK -> MoneyFormatterConfig.getDkMoneyFormatterConfig()
            CountryCode.ES -> MoneyFormatterConfig.getEsMoneyFormatterConfig()
            CountryCode.IE -> MoneyFormatterConfig.getIeMoneyFormatterConfig()
            CountryCode.IT -> MoneyFormatterConfig.getItMoneyFormatterConfig()
            CountryCode.NO -> MoneyFormatterConfig.getNoMoneyFormatterConfig()
            CountryCode.NZ -> MoneyFormatterConfig.getNzMoneyFormatterConfig()
            CountryCode.UK -> MoneyFormatterConfig.getUkMoneyFormatterConfig()
            else -> throw RuntimeException("Unknown Api tenant header passed to Utilities Module: $countryCode")
        }
    }

    @Provides
    @JvmName("provideRetrofitObservableStorage\$di_release")
    internal fun provideRetrofitObservableStorage(): RetrofitObservableStorage {
        // Returns the class's shared instance from getInstance rather than a new object.
        return RetrofitObservableStorage.getInstance()
    }

    @Provides
    @JvmName("provideSpannableBuilder\$di_release")
    internal fun provideSpannableBuilder(): SpannableBuilder {
        // A new builder for each injection.
        return SpannableBuilder()
    }

    @Provides
    @JvmName("providesPreferences\$di_release")
    internal fun providesPreferences(application: Application): ScreenUtils {
        // A new ScreenUtils for each injection, built from application resources.
        return ScreenUtils(application.resources)
    }

    @Provides
    @JvmName("providesPrettyDateFormatter\$di_release")
    internal fun providesPrettyDateFormatter(application: Application): PrettyDateFormatter {
        return PrettyDateFormatter(application.resources)
    }

    @Provides
    @JvmName("providesTelephonyManager\$di_release")
    internal fun providesTelephonyManager(application: Application): TelephonyManager {
        // Casts the TELEPHONY_SERVICE system service; provideConnectivityChecker uses it.
        return application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
}
