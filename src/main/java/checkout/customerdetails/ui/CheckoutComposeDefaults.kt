/*
 * Supplies a shared spacing value and picks a theme colour, falling back to the disabled colour
 * when not enabled.
 */
package checkout.customerdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.JetTheme

object CheckoutComposeDefaults {
    val defaultSpacing = 0.5f

    @Composable
    fun getDefaultColor(isEnabled: Boolean, color: Color = JetTheme.colors.colorEnabled()) =
        when {
            isEnabled -> color
            else -> JetTheme.colors.colorDisabled()
        }
}
