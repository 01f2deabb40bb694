/*
 * Pairs the bottom sheet state being shown with the one to show next.
 */
package cyneza.ui

internal data class BottomSheetState(
    val current: CancelOrderBottomSheetState,
    val next: CancelOrderBottomSheetState,
)
