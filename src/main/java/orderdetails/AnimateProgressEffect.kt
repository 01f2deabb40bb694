/*
 * Suspend effect that writes a progress value derived from the index into shared state, ignoring
 * the coroutine scope it receives.
 */
package orderdetails

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class AnimateProgressEffect(
    private val index: Int,
    private val progress: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress only grows once the value passes 10
        val target = if (index > 10) 0.8f * index / 100 else 0f
        progress.value = target
    }
}
