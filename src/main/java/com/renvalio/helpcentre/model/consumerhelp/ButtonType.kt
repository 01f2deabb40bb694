package com.renvalio.helpcentre.model.consumerhelp

import androidx.annotation.StyleRes
import com.renvalio.helpcentre.R

/**
 * How an action is drawn; styleId is both the button's theme and its default style.
 */
enum class ButtonType(@StyleRes val styleId: Int) {
    PRIMARY(R.style.HelpFlowButton_Primary),
    SECONDARY(R.style.HelpFlowButton_Secondary),
    CLOSE_BUTTON(R.style.HelpFlowButton_Secondary),
    FOOD_SAFETY(R.style.HelpFlowButton_Link),
    OPTION_EXTRA(R.style.HelpFlowButton_Link)
}
