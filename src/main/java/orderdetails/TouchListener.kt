/*
 * Touch callback that reports false on press-down. On release it resets progress to 0, launches
 * onTouchUp in the given scope and then reports true. Other actions change nothing.
 */
package orderdetails

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TouchListener(
    private val onPressChanged: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val progress: MutableState<Float>,
    private val onTouchUp: suspend () -> Unit
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onPressChanged(false)

            MotionEvent.ACTION_UP -> {
                progress.value = 0f
                // launch returns without waiting, so onPressChanged(true) can run before onTouchUp
                // finishes.
                scope.launch { SuspendInvokeEffect(block = onTouchUp).run() }
                onPressChanged(true)
            }
        }
    }

    private class SuspendInvokeEffect(
        private val block: suspend () -> Unit
    ) {
        suspend fun run() {
            block()
        }
    }
}
