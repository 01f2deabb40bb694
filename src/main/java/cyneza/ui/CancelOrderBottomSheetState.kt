/*
 * Lists which cancel-order bottom sheet is shown: four singletons with fixed names, and one
 * variant that carries a participant and a callback.
 */
package cyneza.ui

sealed interface CancelOrderBottomSheetState {
    data object ConfirmCheckout : CancelOrderBottomSheetState {
        override fun toString() = "ConfirmCheckout"
    }

    data object ManageGroup : CancelOrderBottomSheetState {
        override fun toString() = "ManageGroup"
    }

    data object CancelOrder : CancelOrderBottomSheetState {
        override fun toString() = "CancelOrder"
    }

    /**
     * Equality also compares the action lambda, which usually means comparing references.
     */
    data class DeleteParticipant(
        val name: String,
        val id: String,
        val action: (title: String, subtitle: String) -> Unit,
    ) : CancelOrderBottomSheetState

    data object Nothing : CancelOrderBottomSheetState {
        override fun toString() = "Nothing"
    }
}
