/*
 * Collects the six values of an order's display info through chained setters and hands them to
 * OrderDisplayInfo in build(). Each setter returns this builder through apply. The builder is
 * mutable and keeps its values after build(), so a second build() with no new setter calls yields
 * another info with the same values.
 */
package com.renvalio.orders.utils

import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.DrawableRes

/**
 * Builds an OrderDisplayInfo; every value left unset stays empty, false or NO_RESOURCE_ID.
 */
class OrderDisplayInfoBuilder {

    /**
     * A non-null empty SpannableString, so build() has a title to pass even when setTitle is never
     * called.
     */
    private var title: Spannable = SpannableString("")
    private var time: String = ""
    private var statusText: Spannable = SpannableString("")
    private var isTimeTextLargeAppearance: Boolean = false
    /**
     * Lint checks that only drawable resource ids are stored here.
     */
    @DrawableRes
    private var statusImageResource: Int = OrderDisplayInfo.NO_RESOURCE_ID
    private var shouldShowTrackOrderButton: Boolean = false

    fun setTitle(title: Spannable) = apply { this.title = title }

    fun setTime(time: String) = apply { this.time = time }

    fun setStatusText(statusText: Spannable) = apply { this.statusText = statusText }

    fun setIsTimeTextLargeAppearance(isTimeTextLargeAppearance: Boolean) =
        apply { this.isTimeTextLargeAppearance = isTimeTextLargeAppearance }

    fun setStatusImageResource(@DrawableRes statusImageResource: Int) =
        apply { this.statusImageResource = statusImageResource }

    fun setShouldShowTrackOrderButton(shouldShowTrackOrderButton: Boolean) =
        apply { this.shouldShowTrackOrderButton = shouldShowTrackOrderButton }

    /**
     * The arguments are positional, so their order must follow OrderDisplayInfo's constructor.
     */
    fun build() = OrderDisplayInfo(
        title,
        time,
        statusText,
        isTimeTextLargeAppearance,
        statusImageResource,
        shouldShowTrackOrderButton
    )
}
