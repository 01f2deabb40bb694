/*
 * Shows a promotional banner row in a RecyclerView. displayCheekyTuesdayImage tints the
 * call-to-action arrow white on every call. On first display only, it shifts the image, title and
 * call-to-action left out of place and loads a fixed image with Picasso. When the load succeeds,
 * the three views slide back together. A failed load leaves them shifted.
 */
package com.renvalio.serp.restaurantslist.ui.adapter.viewholder

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.utilities.kotlin.BlendModeCompat
import com.renvalio.utilities.kotlin.setColorFilterCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer

/**
 * This fixed remote image is fetched only when the banner view has no drawable yet.
 */
private const val CHEEKY_TUESDAY_FULL_BANNER_URL =
    "https://images.example/image/upload/v1575467294/Experiments/PPS-671/CT-PokeBowl.png"

class CheekyTuesdayBannerViewHolder(
    override val containerView: View,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val bannerImage: ImageView = containerView.findViewById(R.id.banner_image)
    private val bannerTitle: TextView = containerView.findViewById(R.id.banner_title)
    private val bannerCta: TextView = containerView.findViewById(R.id.banner_cta)
    /**
     * This is captured once at construction from the layout params, and hideImageView uses it as
     * the hide offset.
     */
    private val imageWidth = bannerImage.layoutParams.width

    fun displayCheekyTuesdayImage() {
        val res = containerView.resources
        val theme = containerView.context.theme

        // mutate() gives this view its own drawable copy, so the white SRC_ATOP filter does not
        // tint other users of the same resource.
        val arrow = ResourcesCompat.getColor(res, R.color.white, theme).let {
            ResourcesCompat.getDrawable(res, R.drawable.iconography_arrow_right_inverse, theme)?.mutate()?.apply {
                setColorFilterCompat(it, BlendModeCompat.SRC_ATOP)
            }
        }
        bannerCta.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null)

        // A drawable already present means an earlier bind loaded the image, so reused holders
        // skip both the hide and the reload.
        if (bannerImage.drawable == null) {
            hideImageView()

            picasso.load(CHEEKY_TUESDAY_FULL_BANNER_URL)
                .into(bannerImage, object : Callback {
                    override fun onSuccess() {
                        showImageViewAnimated()
                    }

                    override fun onError() {
                    }
                })
        }
    }

    fun setClickListener(bannerClickListener: () -> Unit) {
        itemView.setOnClickListener {
            bannerClickListener()
        }
    }

    @VisibleForTesting
    internal fun showImageViewAnimated() {
        animateIn(bannerImage)
        animateIn(bannerTitle)
        animateIn(bannerCta)
    }

    @VisibleForTesting
    internal fun hideImageView() {
        // Moving all three views left by the image width keeps them out of place until animateIn
        // returns them to translationX 0.
        bannerTitle.translationX = -imageWidth.toFloat()
        bannerImage.translationX = -imageWidth.toFloat()
        bannerCta.translationX = -imageWidth.toFloat()
    }

    /**
     * Each view waits 200 ms, then decelerates over 500 ms back to its laid-out position, so all
     * three move in step.
     */
    private fun animateIn(view: View) {
        view.animate()
            .setInterpolator(DecelerateInterpolator(1.2f))
            .setDuration(500)
            .setStartDelay(200)
            .translationX(0f)
            .start()
    }
}
