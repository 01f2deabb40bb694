/*
 * Reads the application's manifest meta-data bundle once, at construction, and copies each key
 * into a read-only property. Along the way it converts minutes and hours to milliseconds, floats
 * to doubles, and CSV strings to unmodifiable lists. When the debug environment is LOCAL,
 * pubNubOrigin comes from a resource string, and the three policy URLs are built from that host
 * plus resource paths instead of meta-data. The version code comes from PackageManager and the
 * device model from Build.MODEL. A failed package lookup surfaces as a RuntimeException.
 */
package com.renvalio.configuration

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.configuration.api.R
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Provides configuration properties from the manifest meta-data.
 */
open class DynamicConfig constructor(
    context: Context,
    debugPreferences: DebugPreferences
) {

  companion object {
    private const val LOCAL_ENVIRONMENT = "LOCAL"
    private const val HTTP_PREFIX = "http://"
  }

  private val metaData: Bundle

  /**
   * String properties are null when their meta-data key is absent, because Bundle.getString
   * returns null for a missing key.
   */
  val moneyFormat: String?
  val moneyFormatWithSymbol: String?
  val moneyCurrencyCode: String?
  val checkoutErrorUrl: String?
  val googleStaticMapApiKey: String?
  val googleStaticMapSigningSecret: String?
  val basketTimeout: Long
  val mapStartNorthEastLat: Double
  val mapStartNorthEastLng: Double
  val mapStartSouthWestLat: Double
  val mapStartSouthWestLng: Double
  val websiteUrl: String?
  val kesMapStartLat: Double
  val kesMapStartLng: Double
  val supportEmail: String?
  val stringMoneyFormatWithCurrency: String?
  val accountType: String?
  val schema: String?
  val socialClientId: String?
  val nativeClientId: String?
  val otacClientId: String?
  val socialClientSecret: String?
  val nativeClientSecret: String?
  val otacClientSecret: String?
  val kongClientId: String?
  val googlePlacesKey: String?
  val googlePlacesCountryList: List<String>
  val postcodeCountryList: List<String>
  val deviceType: String?
  val gcmSenderId: String?
  val currentOrderDuration: Long
  val pubNubSubscriberKey: String?
  val pubNubOrigin: String?
  val cookiesPolicyUrl: String?
  val privacyPolicyUrl: String?
  val termsAndConditionsUrl: String?
  val adyenPaymentPublicKey: String?
  val usabillaAppId: String?
  val usabillaFeedbackFormId: String?
  val deviceModel: String
  val versionCode: Int
  val growthOfferTermsAndConditions: String?

  private fun stringList(key: String): List<String> =
      Collections.unmodifiableList(CsvParser.parseCsvStringToList(stringValue(key)))

  /**
   * Bundle.getFloat and getInt return 0 for a missing key or one holding another type, so numeric
   * properties default to 0 rather than failing.
   */
  private fun floatValue(key: String): Float = metaData.getFloat(key)

  private fun intValue(key: String): Int = metaData.getInt(key)

  private fun stringValue(key: String): String? = metaData.getString(key)

  init {
    val packageName: String = context.packageName
    val packageManager: PackageManager = context.packageManager

    // The bundle must be loaded before any property below, since every value helper reads it.
    metaData = try {
      val propertyFile = packageManager.getApplicationInfo(packageName,
          PackageManager.GET_META_DATA)

      propertyFile.metaData
    } catch (e: PackageManager.NameNotFoundException) {
      throw RuntimeException("Error parsing app metadata", e)
    }

    moneyFormat = stringValue("format.money")
    moneyFormatWithSymbol = stringValue("format.money.with.symbol")
    moneyCurrencyCode = stringValue("money.currencycode")
    checkoutErrorUrl = stringValue("checkout.error.url")

    googleStaticMapApiKey = stringValue("com.google.android.staticmaps.API_KEY")
    googleStaticMapSigningSecret = stringValue("com.google.android.staticmaps.API_SECRET")
    // Meta-data holds minutes and the property holds milliseconds, so 30 becomes 1,800,000. A
    // missing key gives 0.
    basketTimeout = TimeUnit.MINUTES.toMillis(intValue("basket.timeout").toLong())
    // Coordinates are stored as floats in the bundle and widened to Double, so they carry only
    // float precision.
    mapStartNorthEastLat = floatValue("map.start.ne.lat").toDouble()
    mapStartNorthEastLng = floatValue("map.start.ne.lng").toDouble()
    mapStartSouthWestLat = floatValue("map.start.sw.lat").toDouble()
    mapStartSouthWestLng = floatValue("map.start.sw.lng").toDouble()
    websiteUrl = stringValue("website.url")
    kesMapStartLat = floatValue("kes.map.start.lat").toDouble()
    kesMapStartLng = floatValue("kes.map.start.lng").toDouble()
    supportEmail = stringValue("support.email")
    stringMoneyFormatWithCurrency = stringValue("format.money.currency.string")
    accountType = stringValue("account.type")
    schema = stringValue("schema")
    socialClientId = stringValue("social.client.id")
    nativeClientId = stringValue("native.client.id")
    otacClientId = stringValue("otac.client.id")
    socialClientSecret = stringValue("social.client.secret")
    nativeClientSecret = stringValue("native.client.secret")
    otacClientSecret = stringValue("otac.client.secret")
    kongClientId = stringValue("kong.client.id")
    googlePlacesKey = stringValue("key.googleplaces")
    // Absent keys give empty lists, and the lists are wrapped as unmodifiable so callers cannot
    // change them.
    googlePlacesCountryList = stringList("google.places.api.countries.csv")
    postcodeCountryList = stringList("postcode.countries.csv")
    deviceType = stringValue("deviceType")
    gcmSenderId = stringValue("gcm.sender.id")
    // Hours become milliseconds, so 2 becomes 7,200,000.
    currentOrderDuration = TimeUnit.HOURS.toMillis(intValue("order.current.duration.hours").toLong())
    pubNubSubscriberKey = stringValue("order.tracking.pubnub.subscriber")
    growthOfferTermsAndConditions = stringValue("url.terms_conditions.growth_offers")

    // A case-sensitive match on the debug environment name; any other value reads URLs and the
    // origin from meta-data.
    val isLocalEnvironment = LOCAL_ENVIRONMENT == debugPreferences.debugEnvironment
    val resources: Resources = context.resources

    // Assigned before the three URLs below because, in the local case, they are built from this
    // host.
    pubNubOrigin = if (isLocalEnvironment) {
      resources.getString(R.string.debug_local_host)
    } else {
      stringValue("order.tracking.pubnub.origin")
    }

    cookiesPolicyUrl = if (isLocalEnvironment) {
      HTTP_PREFIX + pubNubOrigin + resources.getString(R.string.debug_cookies_policy_path)
    } else {
      stringValue("url.cookies_policy")
    }
    termsAndConditionsUrl = if (isLocalEnvironment) {
      HTTP_PREFIX + pubNubOrigin + resources.getString(R.string.debug_terms_conditions_path)
    } else {
      stringValue("url.terms_conditions")
    }
    privacyPolicyUrl = if (isLocalEnvironment) {
      HTTP_PREFIX + pubNubOrigin + resources.getString(R.string.debug_privacy_policy_path)
    } else {
      stringValue("url.privacy_policy")
    }
    adyenPaymentPublicKey = stringValue("android.pay.adyen.key")
    usabillaAppId = stringValue("feedback.usabilla.appid")
    usabillaFeedbackFormId = stringValue("feedback.usabilla.feedback.form")

    // A second PackageManager lookup, with no flags, used only to read the version code.
    val packageInfo: PackageInfo = try {
      packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
      throw RuntimeException(e)
    }

    versionCode = packageInfo.versionCode
    deviceModel = Build.MODEL
  }

  fun getShortWebsiteUrl(): String {
    val httpsUrl = "https://www."
    return websiteUrl!!.replace(httpsUrl, "").replace("http://www.", "")
  }
}
