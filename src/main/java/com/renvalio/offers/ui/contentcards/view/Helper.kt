/*
 * Shared view helpers for the content card holders: inflating card layouts, hiding text views for
 * missing values, loading images while choosing a fallback visibility, parsing optional colours,
 * and firing a click callback from raw touch events.
 */
package com.renvalio.offers.ui.contentcards.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.logging.CrashLogger
import com.renvalio.media.ImageLoader
import com.renvalio.offers.R
import com.renvalio.utilities.ui.goneIf
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal fun View.createWorkaroundBrazeClickListener() = WorkaroundBrazeContentCardView(context)

// Setting null hides the view
internal var TextView.content: String?
    get() = text.toString()
    set(value) {
        // Only null hides the view, so an empty string is still shown. The getter returns the
        // text's string form, so reading it never gives back null.
        goneIf(value == null)
        text = value
    }

internal fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = LayoutInflater.from(parent.context)
    .inflate(layoutRes, parent, false)

internal fun ImageView.loadFromUrl(picasso: Picasso, url: String?, visibility: Int = View.GONE) {
    if (url == null || url.isBlank()) {
        // This fallback is used both here and when a load fails. While Picasso is loading, the
        // view keeps whatever visibility it had.
        this.visibility = visibility
    } else {
        picasso.load(url)
            .noPlaceholder()
            .into(this, object : Callback {
                override fun onSuccess() {
                    this@loadFromUrl.visibility = View.VISIBLE
                }

                override fun onError() {
                    this@loadFromUrl.visibility = visibility
                }
            })
    }
}

internal fun ImageView.loadRestaurantCuisineImage(imageLoader: ImageLoader, restaurantId: String?) {
    if (restaurantId.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        try {
            // Example: "42" loads as 42L, while a non-numeric id such as "abc" throws and hides
            // the view.
            imageLoader.loadRestaurantImage(this, restaurantId.toLong(), "default", null)
        } catch (e: NumberFormatException) {
            visibility = View.GONE
        }
    }
}

internal fun ImageView.loadRestaurantLogo(picasso: Picasso, url: String?) {
    picasso
        .load(url)
        .placeholder(R.drawable.default_logo)
        .error(R.drawable.default_logo)
        .into(this)
}

/**
 * A null colour returns null without parsing. A string that Color.parseColor rejects is logged and
 * also yields null.
 */
internal fun parseColor(color: String?, crashLogger: CrashLogger) = try {
    color?.let { Color.parseColor(it) }
} catch (e: IllegalArgumentException) {
    crashLogger.logHandledException(e)
    null
}

internal fun ContentCardViewHolder.setOnClickListener(clickListener: () -> Unit) {
    itemView.setOnTouchListener { view, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            // ACTION_UP calls performClick and then the callback, and consumes the event. Every
            // other action returns false and is left to the view's own touch handling.
            view.performClick()
            clickListener()
            true
        } else {
            false
        }
    }
}
