/*
 * Records where a deep link came from and which campaign tagged it. create copies the link's URI
 * into targetUri, works out the referrer from the activity or the intent extras, and reads the
 * utm_* and gclid query parameters into the matching fields. Every field except targetUri starts
 * as null and stays null when its source is absent.
 */
package com.renvalio.links.tracking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Build

import com.renvalio.links.GlobalDeepLinkIntegration

class CampaignInfo {
    /**
     * lateinit: reading it before create has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var targetUri: Uri
    var referrerUri: Uri? = null
    var source: String? = null
    var medium: String? = null
    var campaign: String? = null
    var content: String? = null
    var keyword: String? = null
    var gclid: String? = null

    companion object {

        @SuppressLint("InlinedApi")
        private fun resolveReferrer(activity: Activity, intent: Intent) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            activity.referrer
        } else {
            intent.getParcelableExtra<Uri?>(Intent.EXTRA_REFERRER)
                ?: intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)?.let {
                    // A parse failure gives a null referrer instead of failing create.
                    try {
                        Uri.parse(it)
                    } catch (ex: ParseException) {
                        null
                    }
                }
        }

        fun create(activity: Activity, link: GlobalDeepLinkIntegration.DeepLink): CampaignInfo {
            val info = CampaignInfo()
            val uri = link.uri
            info.targetUri = uri
            info.referrerUri = resolveReferrer(activity, link.intent)

            // For example, a URI ending in ?utm_source=news&gclid=x sets only source and gclid,
            // and the other four fields stay null.
            info.source = uri.getQueryParameter("utm_source")
            info.medium = uri.getQueryParameter("utm_medium")
            info.campaign = uri.getQueryParameter("utm_campaign")
            info.content = uri.getQueryParameter("utm_content")
            info.keyword = uri.getQueryParameter("utm_term")
            info.gclid = uri.getQueryParameter("gclid")

            return info
        }
    }
}
