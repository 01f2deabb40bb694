package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

class InfoScreensDispatcher @Inject constructor(): Dispatcher.InfoScreens {
    override fun goToCookiesPolicyScreen(context: Context) {
        val uriBuilder = Uri.Builder()
            .scheme("dispatcher")
            .authority("legacy-cookies-policy")
        val intentScheme =
            Intent(Intent.ACTION_VIEW, uriBuilder.build())
        // Only this app's activities that match the URI are considered. No launch flags are added,
        // unlike the other dispatchers, so task behaviour is left to how the receiving activity is
        // declared.
        intentScheme.setPackage(context.packageName)
        context.startActivity(intentScheme)
    }

    override fun goToPrivacyPolicyScreen(context: Context) {
        val uriBuilder = Uri.Builder()
            .scheme("dispatcher")
            .authority("legacy-privacy-policy")
        val intentScheme = Intent(Intent.ACTION_VIEW, uriBuilder.build())
        intentScheme.setPackage(context.packageName)
        context.startActivity(intentScheme)
    }

    override fun goToTermsAndConditionsScreen(context: Context) {
        val uriBuilder = Uri.Builder()
            .scheme("dispatcher")
            .authority("legacy-terms")
        val intentScheme =
            Intent(Intent.ACTION_VIEW, uriBuilder.build())
        intentScheme.setPackage(context.packageName)
        context.startActivity(intentScheme)
    }
}
