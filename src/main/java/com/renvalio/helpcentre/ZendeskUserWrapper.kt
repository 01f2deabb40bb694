/*
 * Keeps one process-wide support-chat identity and configures the Zendesk and Zopim SDKs, using
 * values from a feature query with the current network config as fallback. init resolves four
 * settings, checks that each is non-empty, initialises ZendeskConfig, applies the stored identity
 * and starts ZopimChat. setVisitorInfo and setVisitorAsGuest replace the stored identity and
 * visitor info on each call, whether or not init has run. The identity reaches Zendesk only once
 * it is initialised, so init applies the stored identity again.
 */
package com.renvalio.helpcentre

import android.content.Context
import android.text.TextUtils
import com.renvalio.experiment.fullstack.HelpCentreFeature
import com.renvalio.experiment.fullstack.safeQuery
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.logging.Logger
import com.renvalio.logging.logDebug
import com.renvalio.utilities.Preconditions
import com.renvalio.utilities.formatting.Strings
import com.zendesk.sdk.model.access.AnonymousIdentity
import com.zendesk.sdk.model.access.Identity
import com.zendesk.sdk.network.impl.ZendeskConfig
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import com.zopim.android.sdk.widget.ChatWidgetService

/**
 * Delegating the function type means invoking the object returns this fixed name string.
 */
object ZendeskUserWrapper : () -> String by { "ZendeskUserWrapper" } {
    // Starts anonymous so that init has an identity to apply even when no visitor was set before
    // it.
    private var identity = AnonymousIdentity.Builder().build()
    private var visitorInfo: VisitorInfo? = null

    // Feature values that are empty or "NOT FOUND" fall back to the network config
    internal fun isUsable(string: String) = string.isNotEmpty() && string != "NOT FOUND"

    private fun resetToAnonymousIdentity() {
        Logger.d("ZendeskUserWrapper", "Updating existing anonymous identity with anonymous identity")

        identity = AnonymousIdentity.Builder().build()
        ZendeskConfig.INSTANCE.applyIdentity(identity)
    }

    private fun updateIdentityWithEmail(name: String?, email: String) {
        Logger.d("ZendeskUserWrapper", "Updating existing anonymous identity with an email address $email")
        // The email is always set, and the name is added only when it is non-empty, e.g. a null
        // name gives an email-only identity.
        val builder = AnonymousIdentity.Builder().withEmailIdentifier(email)

        if (!Strings.isNullOrEmpty(name)) {
            builder.withNameIdentifier(name)
        }

        identity = builder.build()

        ZendeskConfig.INSTANCE.applyIdentity(identity)
    }

    // The setup runs in the block passed to safeQuery. Each value prefers the feature field when
    // isUsable accepts it, e.g. a zopimKey of "NOT FOUND" selects networkModel.zopimToken instead.
    suspend fun init(context: Context, configuration: HelpCentreConfiguration, helpCentreFeature: HelpCentreFeature) {
        logDebug { "Starting initialisation (Just waiting for the experiment manager)..." }
        helpCentreFeature.safeQuery {
            this@ZendeskUserWrapper.logDebug { "\tThe experiment manger is initialised, setting this up" }

            val networkModel = configuration.currentNetworkConfig

            val zopimSDKConfigKey =
                if (isUsable(zopimKey)) zopimKey else networkModel.zopimToken

            val zendeskConfigUrl =
                if (isUsable(zendeskUrl)) zendeskUrl else networkModel.zendeskUrl

            val zendeskConfigAccountId =
                if (isUsable(zendeskOAuthId)) zendeskOAuthId else networkModel.zendeskOauthId

            val zendeskConfigOAuthId =
                if (isUsable(zendeskAccountId)) zendeskAccountId else networkModel.zendeskAccountId

            // A fallback value can itself be empty, so each resolved value is checked before
            // either SDK is touched. checkArgument stops setup on the first empty one.
            Preconditions.checkArgument(
                zopimSDKConfigKey.isNotEmpty(),
                "Invalid Zopim SDK Config Key (HelpCentreConfig)"
            )
            Preconditions.checkArgument(
                zendeskConfigUrl.isNotEmpty(),
                "Invalid Zendesk Config URL (HelpCentreConfig)"
            )
            Preconditions.checkArgument(
                zendeskConfigAccountId.isNotEmpty(),
                "Invalid Zendesk Config Account ID (HelpCentreConfig)"
            )
            Preconditions.checkArgument(
                zendeskConfigOAuthId.isNotEmpty(),
                "Invalid Zendesk Config OAuth ID (HelpCentreConfig)"
            )

            with(ZendeskConfig.INSTANCE) {
                init(
                    context,
                    zendeskConfigUrl,
                    zendeskConfigAccountId,
                    zendeskConfigOAuthId
                )
                // Sends the identity stored by earlier setter calls, which applyIdentity skipped
                // while Zendesk was not yet initialised.
                applyIdentity(this@ZendeskUserWrapper.identity)
            }

            ZopimChat.init(zopimSDKConfigKey)

            ChatWidgetService.disable()
        }
    }

    fun setVisitorAsGuest() {
        resetToAnonymousIdentity()

        // An empty builder replaces any name or email given to Zopim earlier.
        visitorInfo = VisitorInfo.Builder().build()
        ZopimChat.setVisitorInfo(visitorInfo)
    }

    fun setVisitorInfo(username: String?, email: String) {

        if (!TextUtils.isEmpty(username)) {

            visitorInfo = VisitorInfo.Builder()
                .name(username)
                .email(email)
                .build()
            ZopimChat.setVisitorInfo(visitorInfo)

            updateIdentityWithEmail(username, email)
        } else {
            setVisitorAsGuest()
        }
    }
}

// Only pushes the identity once the Zendesk SDK has been initialised
private fun ZendeskConfig.applyIdentity(identity: Identity) {
    if (ZendeskConfig.INSTANCE.isInitialized)
        ZendeskConfig.INSTANCE.setIdentity(identity)
}
