package com.renvalio.offers.ui.terms

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps links followed from the terms page inside this WebView instead of handing them to a
 * browser.
 */
internal class BrowserClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
