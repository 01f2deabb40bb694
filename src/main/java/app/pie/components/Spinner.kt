/*
 * Draws Material's indeterminate circular progress indicator, with diameter, stroke width and
 * color taken from SpinnerTokens. The caller's modifier comes first, then the token size, then
 * spinnerSemantics, which receives the size, the variant and the optional contentDescription.
 */
package app.pie.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PieSpinner(size: SpinnerSize, variant: SpinnerVariant, modifier: Modifier = Modifier, contentDescription: String? = null) {
    CircularProgressIndicator(
        modifier = modifier
            .size(SpinnerTokens.size(size))
            .spinnerSemantics(size, variant, contentDescription),
        color = SpinnerTokens.color(variant),
        strokeWidth = SpinnerTokens.strokeWidth(size),
    )
}
