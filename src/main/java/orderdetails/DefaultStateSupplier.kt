/*
 * Factory for Compose state holding a default SubmitReviewUiModel, with a new state created on
 * each call.
 */
package orderdetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.receipt.ui.SubmitReviewUiModel

internal object DefaultStateSupplier: () -> MutableState<SubmitReviewUiModel> {
    override fun invoke(): MutableState<SubmitReviewUiModel> {
        return mutableStateOf(SubmitReviewUiModel())
    }
}
