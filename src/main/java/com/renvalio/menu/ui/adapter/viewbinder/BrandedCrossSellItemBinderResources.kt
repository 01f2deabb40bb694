/*
 * Groups the dimension resource ids the branded cross-sell binder reads, with defaults from the
 * menu module's resources. A caller can override any single id through the constructor or copy.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import androidx.annotation.DimenRes
import com.renvalio.menu.R

data class BrandedCrossSellItemBinderResources(
    @DimenRes val padding: Int = R.dimen.grid_8,
    @DimenRes val shortCardNoImageWidth: Int = R.dimen.branded_cross_sell_container_width_short_card_no_image,
    @DimenRes val longCardNoImageWidth: Int = R.dimen.branded_cross_sell_container_width_long_card_no_image,
    @DimenRes val shortCardHasImageWidth: Int = R.dimen.branded_cross_sell_container_width_short_card_has_image,
    @DimenRes val longCardHasImageWidth: Int = R.dimen.branded_cross_sell_container_width_long_card_has_image
)
