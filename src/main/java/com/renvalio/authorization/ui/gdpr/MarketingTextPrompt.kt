/*
 * Picks the checkbox label resource: whether ticking means receiving marketing or avoiding it.
 */
package com.renvalio.authorization.ui.gdpr

import androidx.annotation.StringRes
import com.renvalio.authorization.ui.R

enum class MarketingTextPrompt(@StringRes val fieldTextResourceId: Int) {
    TICK_TO_RECEIVE_MARKETING(R.string.auth_label_checkbox_marketing_opt_in),
    TICK_TO_AVOID_MARKETING(R.string.auth_label_checkbox_marketing_opt_out)
}
