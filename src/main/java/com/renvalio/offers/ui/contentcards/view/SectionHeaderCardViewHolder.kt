/*
 * Binds a section header card to a title, a coloured background and a logo. bindCard chains colour
 * parsing and logo URL validation through Result values to build a Mode.Full. Any failure cancels
 * a pending logo load and falls back to the simple layout, while success starts a Picasso load
 * whose callback picks the final mode. applyMode alone sets visibility and title margins.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.R
import com.renvalio.offers.data.SectionHeaderCard
import com.renvalio.offers.data.toCustomCard
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The colour parser is a constructor parameter with parseColor as its default, so the colour rule
 * can be swapped; a null result means no usable colour.
 */
internal class SectionHeaderCardViewHolder(
    private val picasso: Picasso,
    private val crashLogger: CrashLogger,
    private val parent: ViewGroup,
    view: View = inflate(parent, R.layout.offers_section_header_card),
    private val colorParser: (String?, CrashLogger) -> Int? = { color, logger -> parseColor(color, logger) }
) :
    ContentCardViewHolder(view, true) {

    private val backgroundView: View = view.findViewById(R.id.section_header_background)
    private val logoView: ImageView = view.findViewById(R.id.section_header_logo)
    private val titleView: TextView = view.findViewById(R.id.section_header_title)

    // Simple hides logo and background; Full carries what showing both needs.
    private sealed class Mode {
        object Simple : Mode()
        data class Full(val url: String = "", val backgroundColor: Int) : Mode()
    }

    fun bind(card: Card) {
        card.toCustomCard()?.let {
            // Cards of other types return here without touching the views, so they keep whatever
            // an earlier bind left.
            if (it !is SectionHeaderCard) return
            bindCard(it)
        }
    }

    private fun bindCard(card: SectionHeaderCard) {
        titleView.text = card.line1
        // Success values here are always Mode.Full, since resolveBackgroundColor and withLogo wrap
        // nothing else, which keeps the casts below from failing.
        val result: Result<Unit, Mode> = when (val colorResult = resolveBackgroundColor(card)) {
            is Result.Success -> withLogo(card, colorResult.value as Mode.Full)
            is Result.Error -> error(colorResult.value)
        }
        // Without a valid colour and logo the header falls back to the simple layout
        when (result) {
            is Result.Error -> {
                // A recycled holder may still have a logo request running from an earlier card;
                // cancelling it stops that callback from switching this header back to the full
                // layout.
                picasso.cancelRequest(logoView)
                applyMode(Mode.Simple)
            }
            is Result.Success -> loadLogo(logoView, result.value as Mode.Full)
        }
    }

    private fun resolveBackgroundColor(card: SectionHeaderCard): Result<Unit, Mode> =
        colorParser(card.backgroundColor, crashLogger)?.let { success(Mode.Full(backgroundColor = it)) } ?: error(Unit)

    private fun withLogo(card: SectionHeaderCard, mode: Mode.Full): Result<Unit, Mode> =
        card.logoUrl.toValidUrlOrNull()?.let { success(mode.copy(url = it)) } ?: error(Unit)

    private fun loadLogo(view: ImageView, mode: Mode.Full) {
        // The layout stays as it was until the load finishes; only then does the callback choose
        // Full, or Simple if the image fails.
        picasso.load(mode.url)
            .into(view, object : Callback {
                override fun onSuccess() {
                    applyMode(mode)
                }

                override fun onError() {
                    applyMode(Mode.Simple)
                }
            })
    }

    // A URL is kept only if OkHttp's toHttpUrlOrNull accepts it, which means an absolute http or
    // https URL. Anything else becomes null.
    private fun String?.toValidUrlOrNull() = this?.takeIf { it.toHttpUrlOrNull() != null }

    private fun applyMode(mode: Mode) {
        val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
        when (mode) {
            is Mode.Simple -> {
                logoView.visibility = View.GONE; backgroundView.visibility = View.GONE
                params.topMargin = parent.resources.getDimensionPixelSize(R.dimen.grid_0)
                params.bottomMargin = parent.resources.getDimensionPixelSize(R.dimen.grid_0)
            }
            is Mode.Full -> {
                logoView.visibility = View.VISIBLE; backgroundView.visibility = View.VISIBLE
                backgroundView.setBackgroundColor(mode.backgroundColor)
                params.topMargin = parent.resources.getDimensionPixelSize(R.dimen.grid_24)
                params.bottomMargin = parent.resources.getDimensionPixelSize(R.dimen.grid_16)
            }
        }
    }
}
