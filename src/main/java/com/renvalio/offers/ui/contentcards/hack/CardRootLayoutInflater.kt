package com.renvalio.offers.ui.contentcards.hack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvalio.offers.R

/**
 * Wraps a [LayoutInflater] so that Braze inflates our own root layout.
 *
 * Whatever resource is requested, [inflate] always inflates
 * R.layout.fragment_content_cards_list with the wrapped inflater.
 */
internal class CardRootLayoutInflater(private val layoutInflater: LayoutInflater) : LayoutInflater(null) {

    /**
     * Clones come straight from the wrapped inflater, so a cloned inflater does not substitute the
     * layout.
     */
    override fun cloneInContext(newContext: Context?): LayoutInflater = layoutInflater.cloneInContext(newContext)

    /**
     * The requested resource is ignored; root and attachToRoot are passed through unchanged.
     */
    override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return layoutInflater.inflate(R.layout.fragment_content_cards_list, root, attachToRoot)
    }
}
