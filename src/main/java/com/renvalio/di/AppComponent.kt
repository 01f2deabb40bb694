/*
 * Declares the app-wide Dagger graph: the listed modules supply the bindings, and each abstract
 * method below lets code outside injection pull one binding out by type and, where given,
 * qualifier. Values known only at startup, such as the application, country, environment, event
 * bus and auth providers, enter through the builder rather than through modules. The companion's
 * initAppComponent first initialises the two preference holders, then builds the component through
 * the generated builder and stores it in a static slot that the rest of the app reads. Reading
 * that slot before initAppComponent has run throws, so startup must call it first.
 */
package com.renvalio.di

import android.accounts.AccountManager
import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.google.gson.Gson
import com.renvalio.analytics.Analytics
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.base.AndroidEventLogger
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.experiment.ExperimentStateKeeper
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Countries
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.Environments
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.di.modules.AccountStoreModule
import com.renvalio.di.modules.AnalyticsModule
import com.renvalio.di.modules.ConfigurationModule
import com.renvalio.di.modules.EventsModule
import com.renvalio.di.modules.ExperimentsApiModule
import com.renvalio.di.modules.FeatureFlagModule
import com.renvalio.di.modules.KirkModule
import com.renvalio.di.modules.LoggingModule
import com.renvalio.di.modules.MediaModule
import com.renvalio.di.modules.NetworkModule
import com.renvalio.di.modules.PreferencesModule
import com.renvalio.di.modules.UtilitiesModule
import com.renvalio.experiment.ExperimentApiManager
import com.renvalio.experiment.fullstack.ActiveBasketFinderFeature
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature
import com.renvalio.experiment.fullstack.BrandedCrossSellFeature
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature
import com.renvalio.experiment.fullstack.CallRestaurantButtonOrderDetailsFeature
import com.renvalio.experiment.fullstack.CheekyTuesdaySerpPromoTextFeature
import com.renvalio.experiment.fullstack.CountdownTimerFeature
import com.renvalio.experiment.fullstack.CrossSellFeature
import com.renvalio.experiment.fullstack.CuisineCarouselSeeMoreFeature
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature
import com.renvalio.experiment.fullstack.GlazeOrderHistoryFeature
import com.renvalio.experiment.fullstack.GlobalAddressBookFeature
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature
import com.renvalio.experiment.fullstack.GlobalMenuFeature
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature
import com.renvalio.experiment.fullstack.GrowthOfferFeature
import com.renvalio.experiment.fullstack.HelpCentreFeature
import com.renvalio.experiment.fullstack.HelpChatRoutingDeliveryTypeFeature
import com.renvalio.experiment.fullstack.HighlightedAllergensInfoFeature
import com.renvalio.experiment.fullstack.HomeValreNiaFeature
import com.renvalio.experiment.fullstack.HungryJacksProductImageFeature
import com.renvalio.experiment.fullstack.LocateMeFeature
import com.renvalio.experiment.fullstack.LocationSelectionFeature
import com.renvalio.experiment.fullstack.MenuHeroCloudinaryFeature
import com.renvalio.experiment.fullstack.OpenHomeFeature
import com.renvalio.experiment.fullstack.OrderItAgainSeeMoreFeature
import com.renvalio.experiment.fullstack.OrderTrackingFeedbackFeature
import com.renvalio.experiment.fullstack.OrdersAwaitingConfirmationOrderStatusFeature
import com.renvalio.experiment.fullstack.OrdersEtaInThePastFeature
import com.renvalio.experiment.fullstack.OrdersKongMigrationFeature
import com.renvalio.experiment.fullstack.PersonalisedTopCuisinesFeature
import com.renvalio.experiment.fullstack.PlasticWasteInfoFeature
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature
import com.renvalio.experiment.fullstack.PubNubOrderStatusFeature
import com.renvalio.experiment.fullstack.RecommendedRestaurantsFeature
import com.renvalio.experiment.fullstack.RecommendedRestaurantsSeeAllFeature
import com.renvalio.experiment.fullstack.ReorderGlazeFeature
import com.renvalio.experiment.fullstack.UsabillaFeature
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.logging.performance.di.PerformanceModule
import com.renvalio.media.ImageLoader
import com.renvalio.network.AuthStateProvider
import com.renvalio.network.CacheCleaner
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage
import com.renvalio.utilities.formatting.DistanceFormatter
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.ui.ScreenUtils
import com.renvalio.utilities.ui.SpannableBuilder
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.utilities.ui.icons.IconographyLruCache
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named

import kotlin.jvm.JvmOverloads

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Scoping the component to AppScope means any binding the modules mark with the same scope is
 * created once per built component and then shared, while unscoped bindings are created anew on
 * each request. ViewModelModule is internal, so it can be listed here only from within the same
 * Kotlin module.
 */
@AppScope
@Component(modules = [
    AccountStoreModule::class,
    AnalyticsModule::class,
    ConfigurationModule::class,
    EventsModule::class,
    ExperimentsApiModule::class,
    FeatureFlagModule::class,
    KirkModule::class,
    LoggingModule::class,
    PreferencesModule::class,
    MediaModule::class,
    NetworkModule::class,
    UtilitiesModule::class,
    PerformanceModule::class,
    ViewModelModule::class
])
/**
 * Each abstract method is a provision method: Dagger implements it by returning the binding whose
 * type, and qualifier if any, matches the return type. A method added here compiles only if some
 * listed module or builder instance provides that exact key.
 */
interface AppComponent {

    fun analytics(): Analytics
    fun eventLogger(): EventLogger
    fun androidEventLogger(): AndroidEventLogger
    fun eventTracker(): EventTracker
    fun crashLogger(): CrashLogger

    /**
     * The Environments qualifier keeps this set apart from any other Set<Environment> in the
     * graph; the unqualified environment() below is the single instance passed to the builder.
     */
    @Environments
    fun environments(): Set<Environment>

    fun environment(): Environment

    /**
     * Same pattern as environments: a qualified set, versus the single countryCode() bound at
     * startup.
     */
    @Countries
    fun countries(): Set<CountryCode>

    fun countryCode(): CountryCode

    /**
     * Two OkHttpClient bindings coexist: this one keyed by the name BaseOkHttpClient and the
     * unqualified one below. Dagger treats them as separate keys, so this string must match the
     * module's Named value exactly or compilation fails with a missing binding.
     */
    @Named("BaseOkHttpClient")
    fun baseBaseOkHttpClient(): OkHttpClient

    fun baseOkHttpClient(): OkHttpClient

    fun retrofit(): Retrofit

    fun retrofitObservableStorage(): RetrofitObservableStorage

    fun hungryJacksProductImageFeature(): HungryJacksProductImageFeature

    fun imageLoader(): ImageLoader

    fun picasso(): Picasso

    fun bus(): Bus

    fun gson(): Gson

    fun renvaLioPreferences(): RenvaLioPreferences

    /**
     * application, bus, authStateProvider, countryCode, environment and coroutineContexts all
     * return the very instances handed to the builder in initAppComponent.
     */
    fun application(): Application

    fun connectivityManager(): ConnectivityManager

    fun accountManager(): AccountManager

    /**
     * A bare String would be ambiguous in the graph, so the account type is reachable only through
     * this name.
     */
    @Named("AccountType")
    fun accountType(): String

    fun telephonyManager(): TelephonyManager

    fun connectivityChecker(): ConnectivityChecker

    fun countdownTimerFeature(): CountdownTimerFeature

    fun orderTrackingFeedbackFeature(): OrderTrackingFeedbackFeature

    fun usabillaFeature(): UsabillaFeature

    fun helpChatRoutingDeliveryTypeFeature(): HelpChatRoutingDeliveryTypeFeature

    fun moneyFormatter(): MoneyFormatter

    fun distanceFormatter(): DistanceFormatter

    fun prettyDateFormatter(): PrettyDateFormatter

    fun dynamicDeliveryFeesFeature(): DynamicDeliveryFeesFeature

    fun brandedCrossSellFeature(): BrandedCrossSellFeature

    fun crossSellFeature(): CrossSellFeature

    fun spannableBuilder(): SpannableBuilder

    fun accountStore(): AccountStore

    fun authStateProvider(): AuthStateProvider

    fun cuisineSeeMoreFeature(): CuisineCarouselSeeMoreFeature

    fun geocodableDeliveryBasketFeature(): GeocodableDeliveryBasketFeature

    fun geocodableAddressValidationFeature(): GeocodableAddressValidationFeature

    fun experimentApiManager(): ExperimentApiManager

    fun orderItAgainSeeMoreFeature(): OrderItAgainSeeMoreFeature

    fun recommendedRestaurantsFeature(): RecommendedRestaurantsFeature

    fun recommendedRestaurantsSeeAllFeature(): RecommendedRestaurantsSeeAllFeature

    fun cacheCleaner(): CacheCleaner

    fun iconographyFormatFactory(): IconographyFormatFactory

    fun iconographyLruCache(): IconographyLruCache

    fun debugPreferences(): DebugPreferences

    fun versionNameProvider(): VersionNameProvider

    fun buildDateVersionCheckFeature(): BuildDateVersionCheckFeature

    /**
     * Boolean is bound twice, once per qualifier; RunningUiTest here must match the qualifier on
     * the builder parameter, or Dagger cannot find the value.
     */
    @RunningUiTest
    fun runningUiTest(): Boolean

    fun highlightedAllergensInfoFeature(): HighlightedAllergensInfoFeature

    fun personalisedTopCuisinesFeature(): PersonalisedTopCuisinesFeature

    fun glazeOrderHistoryFeature(): GlazeOrderHistoryFeature

    fun performanceLogger(): PerformanceLogger

    fun callRestaurantButtonOrderDetailsFeature(): CallRestaurantButtonOrderDetailsFeature

    fun allergyDialogPhoneNumberFeature(): AllergyDialogPhoneNumberFeature

    fun allergyDialogUrlFeature(): AllergyDialogUrlFeature

    fun allergyReminderDialogFeature(): AllergyReminderDialogFeature

    fun pubNubOrderStatusFeature(): PubNubOrderStatusFeature

    fun screenUtils(): ScreenUtils

    fun reorderGlazeFeature(): ReorderGlazeFeature

    fun locateMeFeature(): LocateMeFeature

    fun experimentManager(): ExperimentManager

    fun experimentStateKeeper(): ExperimentStateKeeper

    fun featureFlagManager(): FeatureFlagManager

    fun dynamicConfig(): DynamicConfig

    fun cheekyTuesdaySerpPromoTextFeature(): CheekyTuesdaySerpPromoTextFeature

    fun ordersEtaInThePast(): OrdersEtaInThePastFeature

    /**
     * Returns the TokenUserDetailsProvider given to the builder's tokenUserDetailsProvider method.
     */
    fun tokeUserDetailsProvider(): TokenUserDetailsProvider

    fun helpCentreFeature(): HelpCentreFeature

    fun ordersKongMigrationFeature(): OrdersKongMigrationFeature

    fun locationSelectionFeature(): LocationSelectionFeature

    fun plasticWasteInfoFeature(): PlasticWasteInfoFeature

    fun prepopulateNewAddressesFeature(): PrepopulateNewAddressesFeature

    fun globalMenuFeature(): GlobalMenuFeature

    fun globalBasketOrchestratorFeature(): GlobalBasketOrchestratorFeature

    fun globalCheckoutOrderDetailsApiFeature(): GlobalCheckoutOrderDetailsApiFeature

    fun networkConfiguration(): NetworkConfiguration

    fun globalBasketKongMigrationFeature(): GlobalBasketKongMigrationFeature

    fun experimentImpressionTracker(): ExperimentImpressionTracker

    fun menuHeroCloudinaryFeature(): MenuHeroCloudinaryFeature

    fun growthOfferFeature(): GrowthOfferFeature

    fun globalAddressBookFeature(): GlobalAddressBookFeature

    fun googlePayVoucherFeature(): GooglePayVoucherFeature

    fun ordersAwaitingConfirmationOrderStatusFeature(): OrdersAwaitingConfirmationOrderStatusFeature

    fun homeValreNiaFeature(): HomeValreNiaFeature

    fun activeBasketFinderFeature(): ActiveBasketFinderFeature

    fun openHomeFeature(): OpenHomeFeature

    fun kirk(): Kirk

    /**
     * Unless the caller supplies its own, this is DefaultCoroutineContexts, through
     * initAppComponent's default argument.
     */
    fun coroutineContexts(): CoroutineContexts

    /**
     * Named so the common preferences file stays distinct from any other SharedPreferences binding
     * in the graph.
     */
    @Named("CommonSharedPreferences")
    fun sharedPreferences(): SharedPreferences

    /**
     * Dagger generates DaggerAppComponent.builder() from this interface. Every BindsInstance
     * setter here takes a non-null value and must be called before build(); otherwise build()
     * throws IllegalStateException naming the unset type. The order of the setter calls does not
     * matter.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun authStateProvider(authStateProvider: AuthStateProvider): Builder

        @BindsInstance
        fun tokenUserDetailsProvider(tokenUseDetailsProvider: TokenUserDetailsProvider): Builder

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun countryCode(countryCode: CountryCode): Builder

        @BindsInstance
        fun environment(environment: Environment): Builder

        @BindsInstance
        fun bus(bus: Bus): Builder

        /**
         * The parameter qualifier is what binds this Boolean under RunningUiTest rather than as a
         * plain Boolean.
         */
        @BindsInstance
        fun runningUiTest(@RunningUiTest runningUiTest: Boolean): Builder

        fun build(): AppComponent

        @BindsInstance
        fun coroutineContexts(coroutineContexts: CoroutineContexts): Builder

        /**
         * No provision method exposes this flag, so it is reachable only by injection inside the
         * graph; its qualifier keeps it apart from runningUiTest.
         */
        @BindsInstance
        fun enableAnalytics(@EnableAnalytics enableAnalytics: Boolean): Builder
    }

    companion object {
        /**
         * Set only by initAppComponent; reading it earlier throws
         * UninitializedPropertyAccessException, and each later call replaces the stored component
         * with a newly built graph.
         */
        lateinit var instance: AppComponent

        /**
         * JvmOverloads gives Java callers an overload without coroutineContexts, which then falls
         * back to DefaultCoroutineContexts; Kotlin callers can simply omit that argument.
         */
        @JvmOverloads
        fun initAppComponent(
            application: Application,
            authStateProvider: AuthStateProvider,
            tokenUseDetailsProvider: TokenUserDetailsProvider,
            countryCode: CountryCode,
            environment: Environment,
            bus: Bus,
            enableAnalytics: Boolean,
            runningUiTest: Boolean,
            coroutineContexts: CoroutineContexts = DefaultCoroutineContexts
        ): AppComponent {
            // Both preference holders are initialised with the application before the component is
            // built, so they are ready by the time any binding can be requested.
            DebugPreferences.init(application)
            RenvaLioPreferences.init(application)

            // Each argument goes into its matching builder setter; all nine setters are required,
            // so dropping one makes build() throw. The result is stored before being returned, so
            // instance and the return value are the same object.
            instance = DaggerAppComponent.builder()
                .authStateProvider(authStateProvider)
                .tokenUserDetailsProvider(tokenUseDetailsProvider)
                .application(application)
                .countryCode(countryCode)
                .environment(environment)
                .bus(bus)
                .enableAnalytics(enableAnalytics)
                .runningUiTest(runningUiTest)
                .coroutineContexts(coroutineContexts)
                .build()
            return instance
        }
    }
}
