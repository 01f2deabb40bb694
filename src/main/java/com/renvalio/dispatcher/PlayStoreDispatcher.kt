/*
 * Opens this app's store listing: goToPlayStore tries the market: URI first and falls back to the
 * web listing, both built from the package name.
 */
package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

/**
 * Opens this app's store page, in the store app or, where none is installed, on the store website.
 */
class PlayStoreDispatcher @Inject constructor() : Dispatcher.PlayStore {

    override fun createPlayStoreIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))

    override fun createPlayStoreWebSiteIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))

    override fun goToPlayStore(context: Context) {
        val storeIntent = createPlayStoreIntent(context)
        // resolveActivity returns null when no installed app handles market: URIs, which sends the
        // user to the website instead.
        if (storeIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(storeIntent)
        } else {
            context.startActivity(createPlayStoreWebSiteIntent(context))
        }
    }
}
