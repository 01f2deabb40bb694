/*
 * Supplies the AccountManager account names for social logins, depending on the country.
 */
package com.renvalio.authorization.api.store

import com.renvalio.authorization.api.store.AccountStore.Companion.LEGACY_INTL_SOCIAL_ACCOUNT_FACEBOOK
import com.renvalio.authorization.api.store.AccountStore.Companion.LEGACY_INTL_SOCIAL_ACCOUNT_GOOGLE
import com.renvalio.configuration.CountryCode
import javax.inject.Inject

class SocialAccountNameProvider @Inject constructor(
  private val countryCode: CountryCode,
  private val fbGraphHelper: FBGraphHelper
) {
  /**
   * In the UK the name is the Facebook email, which blocks on a network request and can be empty;
   * elsewhere it is the fixed "Facebook".
   */
  fun getFacebookAccountName(): String {
    return when (countryCode) {
      CountryCode.UK -> fbGraphHelper.getFacebookEmail()
      else -> LEGACY_INTL_SOCIAL_ACCOUNT_FACEBOOK
    }
  }

  /**
   * Always "Google", a name that the store's legacy check treats as social.
   */
  fun getGoogleAccountName(): String {
    return LEGACY_INTL_SOCIAL_ACCOUNT_GOOGLE
  }
}
