/*
 * Closes the bottom sheet, then shares the current basket's group invite URL.
 */
package app.valvivan.basket

import android.content.Context
import androidx.compose.runtime.State
import cyneza.ui.ValviVanBasketUiModel
import menu.valvivan.basket.ValviVanBasketViewModel

class DismissAndShareAction(
    private val viewModel: ValviVanBasketViewModel,
    private val state: State<ValviVanBasketUiModel?>,
    private val context: Context
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        viewModel.dismissBottomSheet()
        // Read at click time. If the model or groupURL is null, nothing is shared, though the
        // sheet stays dismissed.
        val readInvokeAccessor = state.value?.groupURL
        if (readInvokeAccessor != null) shareGroupInvite(
            context = context,
            inviteUrl = readInvokeAccessor
        )
    }
}
