package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

class OfferListDispatcher @Inject constructor(): Dispatcher.OfferList {

    override fun createOfferListIntent(context: Context): Intent {
        val uri = Uri.Builder()
            .scheme("dispatcher")
            .authority("offers-list")
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Together these return to an existing offers list, closing screens above it and
        // delivering the intent to it instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.setPackage(context.packageName)
        return intent
    }

    override fun goToOfferListScreen(context: Context) {
        context.startActivity(createOfferListIntent(context))
    }
}
