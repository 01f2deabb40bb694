/*
 * Suspend effect that calls the stored callback each time it runs, leaving the scope unused.
 */
package orderdetails

import kotlinx.coroutines.CoroutineScope

internal class InvokeCallbackEffect(
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback()
    }
}
