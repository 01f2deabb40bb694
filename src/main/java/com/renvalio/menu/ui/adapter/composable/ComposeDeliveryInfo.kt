/*
 * Shows a delivery message composable inside a classic Android view, so view-based code can set
 * its text, icon visibility and click handler as ordinary properties. The text and the icon flag
 * are Compose state, so assigning either one recomposes Content with the new values. The click
 * listener is a plain field read during composition, so a new listener is only picked up when
 * something else triggers recomposition.
 */
package com.renvalio.menu.ui.adapter.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.deliveryinfo.DeliveryInfo
import app.theme.AppTheme
import com.renvalio.menu.model.DisplayDeliveryInfoText

/**
 * Compose Wrapper for the delivery message
 */
class ComposeDeliveryInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var deliveryInfoText by mutableStateOf(
        DisplayDeliveryInfoText(
            restaurantName = "",
            title = "",
            time = "",
            subtitle = ""
        )
    )

    /**
     * Passed to DeliveryInfo as its visible flag and starts out true.
     */
    var showDeliveryInfoIcon by mutableStateOf(true)

    // Listen to click events on the delivery message
    var deliveryInfoClickListener: () -> Unit = {}

    @Composable
    override fun Content() {
        // DeliveryInfo is composed inside AppTheme so it reads the app's theme values.
        AppTheme {
            DeliveryInfo(
                displayItem = deliveryInfoText,
                visible = showDeliveryInfoIcon,
                clickListener = deliveryInfoClickListener
            )
        }
    }
}
