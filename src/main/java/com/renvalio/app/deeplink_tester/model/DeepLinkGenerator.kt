package com.renvalio.app.deeplink_tester.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig

/**
 * Makes the links of the app's own country from the seeds: the web seeds on its website and, for the
 * UK, the UK-only seeds, its restaurant links on the app's scheme. A link works when an activity
 * takes it.
 */
internal class DeepLinkGenerator(
    private val context: Context,
    private val countryCode: CountryCode,
    private val dynamicConfig: DynamicConfig
) {

    fun generate(): List<DeepLinkDef> {
        val website = dynamicConfig.websiteUrl.orEmpty()
        fun ukOnly(seeds: List<DeepLinkSeed>) = if (countryCode == CountryCode.UK) seeds else emptyList()
        return links(website, DeepLinkType.RESTAURANT, WebRestaurantLinkSeeds.list + ukOnly(UKOnlyWebRestaurantLinkSeeds.list)) +
            links(website, DeepLinkType.ORDER, WebOrderLinkSeeds.list + ukOnly(WebOrderUKOnlyLinkSeeds.list)) +
            links(website, DeepLinkType.GOTO, WebGotoDeepLinkSeeds.list) +
            links("${dynamicConfig.schema}:/", DeepLinkType.RESTAURANT, ukOnly(UKOnlyAppRestaurantLinkSeeds.list))
    }

    private fun links(base: String, type: DeepLinkType, seeds: List<DeepLinkSeed>) = seeds.map { seed ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(base + seed.path))
        DeepLinkDef(
            intent.dataString!!, intent.data!!.scheme!!, intent.data!!.host!!, seed.description, seed.pattern,
            context.packageManager.resolveActivity(intent, 0) != null, Region.fromName(countryCode.name), type
        )
    }
}
