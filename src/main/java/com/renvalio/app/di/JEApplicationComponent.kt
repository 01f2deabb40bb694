/*
 * Holds the application-wide dependency graph as an interface of accessors and injection methods.
 * Each method without parameters hands out one object, chosen by its return type and, where two
 * share a type, by a qualifier annotation such as @Named, @Environments or @MockMode. The methods
 * named inject take an instance that was built elsewhere and fill in its injected members, and
 * JEBaseApplication is one such instance. Callers reach networking clients, analytics,
 * configuration, experiment features, formatters, threading and preference objects through these
 * accessors instead of constructing them.
 */
package com.renvalio.app.di

import android.app.Application
import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Handler
import com.appboy.Appboy
import com.google.gson.Gson
import com.renvalio.analytics.Analytics
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.base.AndroidEventLogger
import com.renvalio.api.Authorize
import com.renvalio.api.Consumer
import com.renvalio.api.RemoveIngredients
import com.renvalio.api.RxConsumer
import com.renvalio.app.IntentCreator
import com.renvalio.app.JEBaseApplication
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.app.RestaurantImageProvider
import com.renvalio.app.data.RestaurantInsertHelper
import com.renvalio.app.data.mapper.DaoModelMapper
import com.renvalio.app.data.mapper.MenuDaoModelMapper
import com.renvalio.app.data.util.DealFormatter
import com.renvalio.app.net.JEServiceClient
import com.renvalio.app.net.command.mechanoid.OpsServiceListener
import com.renvalio.app.net.mock.IsInstrumentationMockMode
import com.renvalio.app.net.mock.MockMode
import com.renvalio.app.net.mock.MockRequestMapper
import com.renvalio.app.ops.net.ReorderOperation
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.rating.JEAppRate
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.app.util.Views
import com.renvalio.app.widget.ChallengeWebView
import com.renvalio.app.widget.CollapsibleTextViewForMenu
import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.experiment.ExperimentStateKeeper
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.Environments
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature
import com.renvalio.experiment.fullstack.GlobalMenuFeature
import com.renvalio.experiment.fullstack.GrowthOfferFeature
import com.renvalio.experiment.fullstack.HungryJacksProductImageFeature
import com.renvalio.experiment.fullstack.MenuHeroCloudinaryFeature
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature
import com.renvalio.kirk.Kirk
import com.renvalio.location.network.api.Geolocator
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.media.ImageLoader
import com.renvalio.network.AuthStateProvider
import com.renvalio.network.CacheCleaner
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage
import com.renvalio.utilities.api.subscription.CompositeSubscription
import com.renvalio.utilities.formatting.HtmlSanitizer
import com.renvalio.utilities.ui.ScreenUtils
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.utilities.ui.icons.IconographyLruCache
import com.renvalio.widget.StaticMapView
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit.RestAdapter
import retrofit2.Retrofit

/**
 * A binding is identified by its return type plus any qualifier on the method, so adding a second
 * method with the same type and no new qualifier makes the two indistinguishable.
 */
interface JEApplicationComponent {

    fun analytics(): Analytics

    fun androidEventLogger(): AndroidEventLogger
    fun crashLogger(): CrashLogger
    fun consumer(): Consumer
    fun rxConsumer(): RxConsumer
    fun removeIngredients(): RemoveIngredients
    fun authorize(): Authorize
    fun opsServiceListener(): OpsServiceListener
    fun restaurantInsertHelper(): RestaurantInsertHelper
    fun buildVersionCheckDelegate(): BuildDateVersionCheckDelegate
    fun assetManager(): AssetManager
    fun resources(): Resources
    fun moneyFormatter(): MoneyFormatter
    fun dealFormatter(): DealFormatter
    fun prettyDateFormatter(): PrettyDateFormatter
    fun tokenUserDetailsProvider(): TokenUserDetailsProvider
    fun growthOfferFeature(): GrowthOfferFeature
    fun accountRepositoryProvider(): AccountRepository
    fun intentCreator(): IntentCreator
    fun restaurantImageProvider(): RestaurantImageProvider
    fun screenUtils(): ScreenUtils
    fun iconographyFormatFactory(): IconographyFormatFactory
    fun bus(): Bus
    fun contentResolver(): ContentResolver
    fun hungryJacksProductImageFeature(): HungryJacksProductImageFeature
    fun authEventLogger(): AuthEventLogger

    // Dependency graph
    @Named("BaseOkHttpClient")
    fun baseOkHttpClient(): OkHttpClient
    fun okHttpClient(): OkHttpClient
    fun application(): Application
    fun buildDateVersionCheckFeature(): BuildDateVersionCheckFeature
    fun allergyReminderDialogFeature(): AllergyReminderDialogFeature
    fun allergyDialogUrlFeature(): AllergyDialogUrlFeature
    fun allergyDialogPhoneNumberFeature(): AllergyDialogPhoneNumberFeature
    fun geocodableAddressValidationFeature(): GeocodableAddressValidationFeature

    /**
     * Members injection for the application object: the graph fills its injected fields rather
     * than returning something new.
     */
    fun inject(application: JEBaseApplication)
    fun authStateProvider(): AuthStateProvider
    fun countryCode(): CountryCode
    fun environment(): Environment
    /**
     * The qualifier keeps this Set<Environment> apart from the single environment() binding just
     * above.
     */
    @Environments
    fun environments(): Set<Environment>
    fun dynamicConfig(): DynamicConfig

    fun kirk(): Kirk
    fun cacheCleaner(): CacheCleaner
    fun prepopulateNewAddressFeature(): PrepopulateNewAddressesFeature

    fun geolocator(): Geolocator
    fun experimentManager(): ExperimentManager
    fun experimentStateKeeper(): ExperimentStateKeeper
    fun experimentImpressionTracker(): ExperimentImpressionTracker
    fun configFeatureFlagManager(): FeatureFlagManager
    fun eventLogger(): EventLogger
    /**
     * RestAdapter comes from the older retrofit package and Retrofit from retrofit2, so both can
     * be exposed with no qualifier.
     */
    fun restAdapter(): RestAdapter
    fun retrofitObservableStorage(): RetrofitObservableStorage
    fun retrofit(): Retrofit
    fun menuHeroCloudinaryFeature(): MenuHeroCloudinaryFeature
    fun menuDaoModelMapper(): MenuDaoModelMapper
    fun globalMenuFeature(): GlobalMenuFeature
    fun jeServiceClient(): JEServiceClient
    fun daoModelMapper(): DaoModelMapper
    fun compositeSubscription(): CompositeSubscription
    fun connectivityChecker(): ConnectivityChecker
    fun connectivityManager(): ConnectivityManager
    fun networkConfiguration(): NetworkConfiguration

    fun handler(): Handler
    /**
     * ExecutorService is a subtype of Executor, but these are two separate bindings, and nothing
     * here says they return the same object.
     */
    fun executorService(): ExecutorService
    fun executor(): Executor
    fun imageLoader(): ImageLoader
    fun picasso(): Picasso
    fun iconographyLruCache(): IconographyLruCache
    fun htmmlSanitizer(): HtmlSanitizer
    fun performanceLogger(): PerformanceLogger
    fun coroutineContexts(): CoroutineContexts

    // MOCK SERVICE
    @IsInstrumentationMockMode
    fun isInstrumentationMockMode(): Boolean
    /**
     * Both mock flags are plain Boolean values, so only the two qualifier annotations tell them
     * apart.
     */
    @MockMode
    fun isMockMode(): Boolean
    fun mockRequestMapper(): MockRequestMapper

    // Object graph
    fun inject(appRate: JEAppRate)
    /**
     * Like the application inject method, these members-injection methods take an existing
     * instance and fill its injected fields. Each new type that needs injection needs its own
     * overload.
     */
    fun inject(staticMapView: StaticMapView)
    fun inject(collapsibleTextViewForMenu: CollapsibleTextViewForMenu)
    fun inject(challengeWebView: ChallengeWebView)
    fun inject(reorderOperation: ReorderOperation)


    // Providers
    fun renvaLioPreferences(): com.renvalio.app.content.RenvaLioPreferences
    /**
     * The name qualifier separates this SharedPreferences binding from any other SharedPreferences
     * in the graph, and callers must use the same string.
     */
    @Named("CommonSharedPreferences")
    fun commonPreferences(): SharedPreferences
    fun gson(): Gson
    fun appBoy(): Appboy
    fun views(): Views
    /**
     * Two classes called RenvaLioPreferences live in different packages. Both are spelled out in
     * full because importing both simple names would clash.
     */
    fun globalRenvaLioPreferences(): com.renvalio.app.prefs.RenvaLioPreferences
    fun debugPreferences(): DebugPreferences
}
