package com.renvalio.app.deeplink_tester.model

/**
 * One link of the tester, by its path on the website (or, for app links, its host and path), what
 * it shows and its pattern; a path with nothing to replace is its own pattern.
 */
internal class DeepLinkSeed(val path: String, val description: String, val pattern: String = path, restrictToShopState: Boolean = true)

/** A postcode and a cuisine of the stand-in's data set for the IE build, so the search links find restaurants. */
internal const val samplePostcode = "D02X285"
internal const val sampleCuisine = "pizza"
