/*
 * Builds the AccountManager key names for the access and refresh tokens, prefixed with the app
 * package name; UK uses other suffixes, so package "a.b" gives "a.b.jwt" there and
 * "a.b.access_token" elsewhere.
 */
package com.renvalio.authorization.api.store

import android.content.Context
import com.renvalio.configuration.CountryCode

class AccountKeysProvider(
  private val context: Context,
  private val countryCode: CountryCode
) {

  val authTokenKeyName: String
    get() {
      return when (countryCode) {
        CountryCode.UK -> "${context.packageName}.jwt"
        else -> "${context.packageName}.access_token"
      }
    }

  val refreshTokenKeyName: String
    get() {
      return when (countryCode) {
        CountryCode.UK -> "${context.packageName}.refresh"
        else -> "${context.packageName}.refresh_token"
      }
    }
}
