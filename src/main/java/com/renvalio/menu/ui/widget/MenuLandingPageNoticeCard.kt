/*
 * A notice card that shows a title and a description over a tinted background, which fades in
 * once. setNotice fills in the text and tints the background of the inflated content layout with a
 * colour looked up from a theme attribute. show makes the card visible and expands the description
 * when it has text. Unless a fade-in has already completed, show also animates the content
 * layout's alpha to 1 just before the next draw. A listener marks the fade-in as done when the
 * animation ends, and SavedState carries that flag through save and restore, so a restored card
 * skips the fade.
 */
package com.renvalio.menu.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import menu.IdResources
import menu.LayoutResources
import theme.getResourceIdFromAttr
import views.expand

class MenuLandingPageNoticeCard(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object

    /**
     * Set to true only by CardShowEndListener, and restored from SavedState.
     */
    private var fadeInDone: Boolean = false

    private var contentLayout: ConstraintLayout
    private var titleView: TextView
    private var descriptionView: TextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(LayoutResources.item_restaurant_notice_card, this, true)
        contentLayout = view.findViewById(IdResources.noticeCardContent)
        titleView = view.findViewById(IdResources.title)
        descriptionView = view.findViewById(IdResources.description)
    }

    private fun applyBackground(backgroundStyleAttr: Int) {
        // The theme attribute resolves to a colour resource id, which ContextCompat turns into the
        // colour used to tint the wrapped background.
        DrawableCompat
            .wrap(contentLayout.background)
            .let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(
                        context,
                        getResourceIdFromAttr(context, backgroundStyleAttr)
                    )
                )
            }
        // This is the whole card's alpha, separate from the content layout alpha that show
        // animates, so the card never draws fully opaque.
        this.alpha = 0.9f
    }

    fun setNotice(
        title: String,
        description: String,
        @AttrRes
        backgroundStyleAttr: Int
    ) {
        titleView.text = title
        descriptionView.text = description

        applyBackground(backgroundStyleAttr)
    }

    fun show(duration: Long) {
        // Only a description with non-blank text is expanded; a blank one is left as it is.
        if (descriptionView.text.isNotBlank()) descriptionView.expand()

        this.isVisible = true

        if (!fadeInDone) {
            // Deferring to pre-draw means the fade starts after layout has run but before the
            // first frame with the card visible.
            contentLayout.doOnPreDraw {
                contentLayout.animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setListener(CardShowEndListener(this))
            }
        }
    }

    /**
     * Only a SavedState carries the flag; any other state is passed to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            fadeInDone = state.fadeInDone
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.fadeInDone = fadeInDone
        return savedState
    }

    /**
     * Holds the card so the fade-in can be recorded when the alpha animation ends.
     */
    private class CardShowEndListener(
        private val card: MenuLandingPageNoticeCard
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            card.fadeInDone = true
        }
    }

    /**
     * The flag is written as a single byte after the superclass fields and read back in the same
     * order.
     */
    class SavedState : View.BaseSavedState {

        internal var fadeInDone = false

        constructor(superState: Parcelable?) : super(superState)
        constructor(source: Parcel) : super(source) {
            // Any non-zero byte restores as true; writeToParcel writes 1 for true and 0 for false.
            fadeInDone = source.readByte() != 0.toByte()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (fadeInDone) 1 else 0).toByte())
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
