/*
 * Graphics-layer block that shifts content down by the list's first-visible-item scroll offset in
 * pixels.
 */
package orderdetails

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerTranslation(
    private val listState: LazyListState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // Adds to the existing translationY instead of replacing it, so an offset of 30 on a layer
        // already at 10 gives 40.
        graphicsLayerScope.translationY = graphicsLayerScope.translationY + listState.firstVisibleItemScrollOffset
    }
}
