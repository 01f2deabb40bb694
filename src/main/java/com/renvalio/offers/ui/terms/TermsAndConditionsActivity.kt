/*
 * Shows a terms-and-conditions page in a WebView. Callers launch it with the intent from
 * getIntent, which carries the page URL as an extra.
 */
package com.renvalio.offers.ui.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.offers.R

class TermsAndConditionsActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_TERMS_URL)

        // The layout must be set before findViewById can find the WebView.
        setContentView(R.layout.activity_terms_conditions)

        val webView: WebView = findViewById(R.id.termsAndConditionsWv)
        webView.webViewClient = BrowserClient()
        webView.loadUrl(url)
    }

    companion object {
        private const val EXTRA_TERMS_URL = "growth.offers.terms.url"

        /**
         * Writes the URL under the same key that onCreate reads, so both sides must keep using
         * EXTRA_TERMS_URL.
         */
        fun getIntent(context: Context, termsUrl: String?): Intent {
            val intent = Intent(context, TermsAndConditionsActivity::class.java)
            intent.putExtra(EXTRA_TERMS_URL, termsUrl)
            return intent
        }
    }
}
