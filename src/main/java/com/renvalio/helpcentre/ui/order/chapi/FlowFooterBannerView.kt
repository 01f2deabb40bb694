/*
 * Shows or hides a footer banner built from a Banner's header and body lines. The companion invoke
 * binds the banner container and its two text views, then hides the banner on creation.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.model.consumerhelp.Banner

/**
 * The extra banner at the bottom of the screen.
 */
internal interface FlowFooterBannerView {
    companion object {
        operator fun invoke(
            view: View
        ): FlowFooterBannerView = object : FlowFooterBannerView {

            private val footerBannerView: View = view.findViewById(R.id.footer_banner)
            private val footerTitleView: TextView = view.findViewById(R.id.footer_banner_title)
            private val footerMessageView: TextView = view.findViewById(R.id.footer_banner_message)

            init {
                reset()
            }

            override fun showFooterBanner(banner: Banner) {
                footerTitleView.text = banner.header
                // Body entries are joined with newlines, so a body of "a" and "b" shows as two
                // lines.
                footerMessageView.text = TextUtils.join("\n", banner.body)
                footerBannerView.visibility = VISIBLE
            }

            // Hides only the container; the title and message text stay until the next
            // showFooterBanner call.
            override fun hideFooterBanner() {
                footerBannerView.visibility = GONE
            }
        }
    }

    fun showFooterBanner(banner: Banner)

    fun hideFooterBanner()

    fun reset() {
        hideFooterBanner()
    }
}
