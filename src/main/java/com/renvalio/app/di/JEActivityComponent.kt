/*
 * Declares the interface through which activity-level code obtains shared objects. Each
 * no-argument method returns the binding for its return type, narrowed by a qualifier annotation
 * where one is attached. Each inject overload takes an activity so that its dependencies can be
 * supplied. Activity types such as Activity, Intent, LayoutInflater and LifecycleOwner sit beside
 * application-wide services, network clients, feature classes and formatters, so whatever
 * implements this interface must be able to provide all of them. The interface imposes no call
 * order, and it does not say whether repeated calls return the same object.
 */
package com.renvalio.app.di

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Handler
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LifecycleOwner

import com.appboy.Appboy
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.GoogleApiClient
import com.google.gson.Gson
import com.renvalio.analytics.Analytics
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.base.AndroidEventLogger
import com.renvalio.api.Authorize
import com.renvalio.api.Consumer
import com.renvalio.api.RemoveIngredients
import com.renvalio.api.RxConsumer
import com.renvalio.app.AppIndexManager
import com.renvalio.app.GooglePlayServicesManager
import com.renvalio.app.IntentCreator
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.app.RestaurantImageProvider
import com.renvalio.app.data.RestaurantInsertHelper
import com.renvalio.app.data.mapper.DaoModelMapper
import com.renvalio.app.data.mapper.MenuDaoModelMapper
import com.renvalio.app.data.util.DealFormatter
import com.renvalio.app.mvp.model.LocationServices
import com.renvalio.app.net.JEServiceClient
import com.renvalio.app.net.command.mechanoid.OpsServiceListener
import com.renvalio.app.net.mock.IsInstrumentationMockMode
import com.renvalio.app.net.mock.MockMode
import com.renvalio.app.net.mock.MockRequestMapper
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.ui.BrowserActivity
import com.renvalio.app.ui.JEIsClosedActivity
import com.renvalio.app.ui.LegalActivity
import com.renvalio.app.ui.SettingsActivity
import com.renvalio.app.ui.base.AppStatusDelegate
import com.renvalio.app.ui.base.JEActivity
import com.renvalio.app.ui.info.CookiesPolicyActivity
import com.renvalio.app.ui.info.EulaActivity
import com.renvalio.app.ui.info.FoodHygeneBrowserActivity
import com.renvalio.app.ui.info.InfoActivity
import com.renvalio.app.ui.info.PrivacyPolicyActivity
import com.renvalio.app.ui.info.TermsAndConditionsActivity
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.app.util.Views
import com.renvalio.app.util.validation.Validation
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
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature
import com.renvalio.experiment.fullstack.GlobalMenuFeature
import com.renvalio.experiment.fullstack.GrowthOfferFeature
import com.renvalio.experiment.fullstack.HungryJacksProductImageFeature
import com.renvalio.experiment.fullstack.MenuHeroCloudinaryFeature
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.geo.LocationResolver
import com.renvalio.location.network.api.Geolocator
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.media.ImageLoader
import com.renvalio.network.AuthStateProvider
import com.renvalio.smartlock.CredentialsApiWrapper
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage
import com.renvalio.utilities.api.google.SafeGoogleApiClient
import com.renvalio.utilities.api.subscription.CompositeSubscription
import com.renvalio.utilities.compatibility.PermissionUtil
import com.renvalio.utilities.formatting.HtmlSanitizer
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.ui.ScreenUtils
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.utilities.ui.icons.IconographyLruCache
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit.RestAdapter

import retrofit2.Retrofit

interface JEActivityComponent {
    /**
     * The CommonSharedPreferences name selects one SharedPreferences binding. Without the
     * annotation, the method would ask for the unqualified SharedPreferences key, which is a
     * different binding.
     */
    @Named("CommonSharedPreferences")
    fun commonPreferences(): SharedPreferences

    fun lifecycleOwner(): LifecycleOwner
    /**
     * Activity and Application are separate bindings. Code that only needs application-wide state
     * can ask for Application and so avoid holding the Activity.
     */
    fun activity(): Activity
    fun application(): Application
    fun coroutineContexts(): CoroutineContexts
    fun crashLogger(): CrashLogger
    fun performanceLogger(): PerformanceLogger
    fun analytics(): Analytics
    fun eventLogger(): EventLogger
    fun androidEventLogger(): AndroidEventLogger
    fun intent(): Intent
    fun layoutInflater(): LayoutInflater

    /**
     * Kotlin picks an overload by the argument's static type at compile time. An activity passed
     * through a JEActivity-typed reference therefore reaches this overload, not a more specific
     * one below.
     */
    fun inject(jeActivity: JEActivity)
    fun inject(activity: BrowserActivity)
    fun inject(activity: JEIsClosedActivity)
    fun inject(activity: LegalActivity)
    fun inject(activity: SettingsActivity)
    fun inject(activity: CookiesPolicyActivity)
    fun inject(activity: EulaActivity)
    fun inject(activity: FoodHygeneBrowserActivity)
    fun inject(activity: PrivacyPolicyActivity)
    fun inject(activity: TermsAndConditionsActivity)

    /**
     * Both mock-mode flags are plain Boolean, and only these two qualifier annotations keep their
     * keys apart. Removing either annotation would make both methods ask for the same binding.
     */
    @IsInstrumentationMockMode
    fun isInstrumentationMockMode(): Boolean

    @MockMode
    fun isMockMode(): Boolean

    /**
     * Fully qualified because a second RenvaLioPreferences, from the content package, is also
     * exposed below.
     */
    fun renvaLioGlobalPreferences(): com.renvalio.app.prefs.RenvaLioPreferences
    fun debugPreferences(): DebugPreferences
    fun allergyDialogPhoneNumberFeature(): AllergyDialogPhoneNumberFeature
    fun allergyDialogUrlFeature(): AllergyDialogUrlFeature
    /**
     * The name mentions International, but the object returned is chosen by the return type,
     * AllergyReminderDialogFeature. Renaming the method does not change what it returns.
     */
    fun allergyReminderDialogInternationalFeature(): AllergyReminderDialogFeature
    fun appIndexManager(): AppIndexManager
    /**
     * Callers must use this exact spelling. The binding comes from the AppStatusDelegate type, not
     * from the method name.
     */
    fun appStatusdelegateK(): AppStatusDelegate
    /**
     * ExecutorService extends Executor, yet this method and executorService() are keyed by their
     * exact types. The two calls can therefore yield different objects.
     */
    fun executor(): Executor
    fun authorize(): Authorize
    fun consumer(): Consumer
    fun removeIngredients(): RemoveIngredients
    fun resources(): Resources
    fun assetManager(): AssetManager
    fun googleApiClient(): GoogleApiClient
    fun googleSignInClient(): GoogleSignInClient
    fun tokenUserDetailsProvider(): TokenUserDetailsProvider
    fun gson(): Gson
    fun bus(): Bus
    fun picasso(): Picasso
    fun imageLoader(): ImageLoader
    fun dynamicConfig(): DynamicConfig
    fun jeServiceClient(): JEServiceClient
    fun connectivityManager(): ConnectivityManager
    fun executorService(): ExecutorService
    fun handler(): Handler
    fun simpleDateFormat(): SimpleDateFormat
    /**
     * RestAdapter comes from the retrofit package and Retrofit from retrofit2, so both library
     * generations are exposed side by side as unrelated types. A caller must use the one whose
     * create method matches the API interface it builds.
     */
    fun restAdapter(): RestAdapter
    fun authStateProvider(): AuthStateProvider
    /**
     * The method name is singular while the type is PrepopulateNewAddressesFeature. Only the type
     * decides which object is returned.
     */
    fun prepopulateNewAddressFeature(): PrepopulateNewAddressesFeature
    fun connectivityChecker(): ConnectivityChecker
    fun inputMethodManager(): InputMethodManager
    fun keyboard(): Keyboard
    fun geolocatorResultParser(): GeolocatorResultParser
    fun geoLocator(): Geolocator
    fun validation(): Validation
    fun opsServiceListener(): OpsServiceListener
    fun authEventLogger(): AuthEventLogger
    fun credentialsWrapper(): CredentialsApiWrapper
    fun screenUtils(): ScreenUtils
    /**
     * Shares its simple name with the prefs-package RenvaLioPreferences above. The package decides
     * which binding is returned.
     */
    fun renvaLioPreferences(): com.renvalio.app.content.RenvaLioPreferences
    /**
     * Despite the name, this returns an AccountRepository directly, not a provider. Each call
     * hands back whatever instance the binding yields, not a factory that can be called again
     * later.
     */
    fun accountRepositoryProvider(): AccountRepository
    fun experimentStateKeeper(): ExperimentStateKeeper
    /**
     * The method is spelled as written. The object comes from the HtmlSanitizer type.
     */
    fun htmmlSanitizer(): HtmlSanitizer
    fun contentResolver(): ContentResolver
    fun permissionUtil(): PermissionUtil
    fun googlePlayServicesManager(): GooglePlayServicesManager
    fun recentSearchManager(): RecentSearchManager
    fun daoModelMapper(): DaoModelMapper
    fun restaurantInsertHelper(): RestaurantInsertHelper
    fun configFeatureFlagManager(): FeatureFlagManager
    fun experimentManager(): ExperimentManager
    fun menuDaoModelMapper(): MenuDaoModelMapper

    fun globalMenuFeature(): GlobalMenuFeature

    fun safeGoogleApiClient(): SafeGoogleApiClient
    /**
     * This overload sits apart from the other inject methods, but member order in an interface has
     * no effect. It resolves by static type exactly as the overloads near the top do.
     */
    fun inject(activity: InfoActivity)

    fun hungryJacksProductImageFeature(): HungryJacksProductImageFeature

    fun mockRequestMapper(): MockRequestMapper
    fun views(): Views
    fun geocodableAddressValidationFeature(): GeocodableAddressValidationFeature
    fun experimentImpressionTracker(): ExperimentImpressionTracker
    fun prettyDateFormatter(): PrettyDateFormatter
    fun locationResolver(): LocationResolver
    fun dealFormatter(): DealFormatter
    fun moneyFormatter(): MoneyFormatter
    fun growthOfferFeature(): GrowthOfferFeature
    fun restaurantImageProvider(): RestaurantImageProvider
    fun iconographyFormatFactory(): IconographyFormatFactory
    fun iconographyLruCache(): IconographyLruCache
    fun locationServices(): LocationServices
    /**
     * Two methods return OkHttpClient, and the BaseOkHttpClient name is all that separates this
     * binding from the unqualified okHttpClient() below. The annotation must stay on this method
     * for the two to remain distinct.
     */
    @Named("BaseOkHttpClient")
    fun baseOkHttpClient(): OkHttpClient
    fun countryCode(): CountryCode
    fun environment(): Environment
    fun networkConfiguration(): NetworkConfiguration
    fun retrofitObservableStorage(): RetrofitObservableStorage
    fun rxConsumer(): RxConsumer
    fun compositeSubscription(): CompositeSubscription
    fun retrofit(): Retrofit
    /**
     * This is the unqualified OkHttpClient binding, separate from baseOkHttpClient(). Callers that
     * want the named client must go through that method instead.
     */
    fun okHttpClient(): OkHttpClient
    fun appBoy(): Appboy
    fun intentCreator(): IntentCreator
    /**
     * Feature classes are retrieved like any other dependency. Exposing another feature takes a
     * new method returning its type, and whatever implements this interface must then be able to
     * supply it.
     */
    fun menuHeroCloudinaryFeature(): MenuHeroCloudinaryFeature
}
