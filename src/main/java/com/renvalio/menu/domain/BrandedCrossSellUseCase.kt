/*
 * Reports whether the branded cross-sell feature is enabled and gives the banner placement, which
 * is always BOTTOM, along with string keys for banner slots.
 */
package com.renvalio.menu.domain

import com.renvalio.experiment.fullstack.BrandedCrossSellFeature

import javax.inject.Inject

class BrandedCrossSellUseCase @Inject constructor(
    private val brandedCrossSellFeature: BrandedCrossSellFeature
) {

    val gravity: Gravity
        get() = Gravity.BOTTOM

    fun isFeatureOn(): Boolean {
        return brandedCrossSellFeature.isFeatureEnabled
    }

    enum class Gravity{
        TOP, BOTTOM, GONE
    }

    companion object {
        const val BANNER_ABOVE = "banner-above"
        const val BANNER_BELOW = "banner-below"
        const val BANNER_HEADER = "xsell-android-banner"
    }
}
