/*
 * Shows one content card in one of two inflated layouts: a primary one with a header image and a
 * secondary one without. A caller first shows a layout with showPrimaryLayout or
 * showSecondaryLayout, then calls the setters for that layout's fields, then sets up click and
 * visibility handling. Each text or logo setter makes its view VISIBLE and fills it. No method
 * here sets a view back to GONE or INVISIBLE, so when a view is bound again, fields and layouts
 * shown earlier stay shown. Clicks go both to the caller's callback and to the listener built by
 * createWorkaroundBrazeClickListener.
 */
package com.renvalio.offers.ui.postordercontentcards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appboy.models.cards.Card
import com.renvalio.offers.R
import com.renvalio.offers.ui.contentcards.view.WorkaroundBrazeContentCardView
import com.renvalio.offers.ui.contentcards.view.createWorkaroundBrazeClickListener
import com.renvalio.utilities.ui.setOnScreenVisibilityPercentageListener
import com.squareup.picasso.Picasso

class PostOrderContentCardView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Built once per view; setUpCardClickHandling invokes it with the card on every click.
     */
    private val brazeClickListener: WorkaroundBrazeContentCardView = createWorkaroundBrazeClickListener()

    private val primaryLayout: ConstraintLayout
    private val headerTitle: TextView
    private val headerImage: ImageView
    private val logoImage: ImageView
    private val bodyTitle: TextView
    private val bodyDescription: TextView
    private val bodyCta: TextView

    private val secondaryLayout: ConstraintLayout
    private val secondaryHeaderTitle: TextView
    private val secondaryLogoImage: ImageView
    private val secondaryBodyTitle: TextView
    private val secondaryBodyDescription: TextView
    private val secondaryBodyCta: TextView

    /**
     * With attachToRoot true, the layout is added as children of this FrameLayout and inflate
     * returns this view, so every lookup below searches this card's own hierarchy. Every non-null
     * val field must be assigned in this block.
     */
    init {
        val rootView = layoutInflater.inflate(R.layout.post_order_content_card, this, true)

        primaryLayout = rootView.findViewById(R.id.layout_primary)
        headerTitle = rootView.findViewById(R.id.text_view_header_title)
        headerImage = rootView.findViewById(R.id.image_view_header)
        logoImage = rootView.findViewById(R.id.image_view_logo)
        bodyTitle = rootView.findViewById(R.id.text_view_body_title)
        bodyDescription = rootView.findViewById(R.id.text_view_body_description)
        bodyCta = rootView.findViewById(R.id.text_view_body_cta)

        secondaryLayout = rootView.findViewById(R.id.layout_secondary)
        secondaryHeaderTitle = rootView.findViewById(R.id.text_view_header_title_secondary)
        secondaryLogoImage = rootView.findViewById(R.id.image_view_logo_secondary)
        secondaryBodyTitle = rootView.findViewById(R.id.text_view_body_title_secondary)
        secondaryBodyDescription = rootView.findViewById(R.id.text_view_body_description_secondary)
        secondaryBodyCta = rootView.findViewById(R.id.text_view_body_cta_secondary)
    }

    /**
     * Makes this view and the primary layout visible and leaves the secondary layout's visibility
     * as it was.
     */
    fun showPrimaryLayout() {
        visibility = View.VISIBLE
        primaryLayout.visibility = View.VISIBLE
    }

    fun setHeaderTitle(headerTitle: String) {
        this.headerTitle.visibility = View.VISIBLE
        this.headerTitle.text = headerTitle
    }

    /**
     * Unlike the logo setters, this leaves the header image's visibility unchanged. It shows the
     * orange placeholder both while loading and when the load fails.
     */
    fun setHeaderImage(picasso: Picasso, uri: String) {
        picasso.load(uri)
            .placeholder(R.drawable.restaurant_cuisine_placeholder_orange)
            .error(R.drawable.restaurant_cuisine_placeholder_orange)
            .into(headerImage)
    }

    /**
     * No placeholder or error image is given, so the logo area stays empty unless the load
     * succeeds.
     */
    fun setLogoImage(picasso: Picasso, uri: String) {
        logoImage.visibility = View.VISIBLE
        picasso.load(uri).into(logoImage)
    }

    fun setBodyTitle(bodyTitle: String) {
        this.bodyTitle.visibility = View.VISIBLE
        this.bodyTitle.text = bodyTitle
    }

    fun setBodyDescription(bodyDescription: String) {
        this.bodyDescription.visibility = View.VISIBLE
        this.bodyDescription.text = bodyDescription
    }

    fun setBodyCta(bodyCta: String) {
        this.bodyCta.visibility = View.VISIBLE
        this.bodyCta.text = bodyCta
    }

    fun showSecondaryLayout() {
        visibility = View.VISIBLE
        secondaryLayout.visibility = View.VISIBLE
    }

    fun setSecondaryHeaderTitle(headerTitle: String) {
        secondaryHeaderTitle.visibility = View.VISIBLE
        secondaryHeaderTitle.text = headerTitle
    }

    fun setSecondaryLogoImage(picasso: Picasso, uri: String) {
        secondaryLogoImage.visibility = View.VISIBLE
        picasso.load(uri).into(secondaryLogoImage)
    }

    fun setSecondaryBodyTitle(bodyTitle: String) {
        secondaryBodyTitle.visibility = View.VISIBLE
        secondaryBodyTitle.text = bodyTitle
    }

    fun setSecondaryBodyDescription(bodyDescription: String) {
        secondaryBodyDescription.visibility = View.VISIBLE
        secondaryBodyDescription.text = bodyDescription
    }

    fun setSecondaryBodyCta(bodyCta: String) {
        secondaryBodyCta.visibility = View.VISIBLE
        secondaryBodyCta.text = bodyCta
    }

    /**
     * Replaces any click listener set earlier on this view. On each click the caller's callback
     * runs first, and then the card is passed to brazeClickListener.
     */
    fun setUpCardClickHandling(card: Card, cardClickedCallback: () -> Unit) {
        setOnClickListener {
            cardClickedCallback()
            brazeClickListener.invoke(card)
        }
    }

    /**
     * Registers the callback with the shared on-screen visibility helper at the given percentage;
     * the binder passes 51.
     */
    fun setUpCardVisibilityHandling(visibilityPercentage: Float, visibilityCallback: () -> Unit) {
        setOnScreenVisibilityPercentageListener(
            visibilityPercentage,
            visibilityCallback
        )
    }
}
