/*
 * Groups the help centre's endpoint URLs, access tokens, Zendesk account identifiers and supported
 * locales into one immutable value with generated equality and copy.
 */
package com.renvalio.helpcentre.config

import java.util.Locale

data class HelpCentreNetworkConfig(
      val kongConsumerHelpApiUrl: String,
      val botDirectLineUrl: String,
      val botRenvaLioUrl: String,
      val zendeskArticleUrl: String,
      val botDirectLineToken: String,
      val zopimToken: String,
      val zendeskUrl: String,
      val zendeskAccountId: String,
      val zendeskOauthId: String,
      val zendeskSupportedLocales: List<Locale>)
