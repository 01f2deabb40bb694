/*
 * Suspend effect that runs the wrapped action once per invocation and ignores its coroutine scope.
 */
package orderdetails

import kotlinx.coroutines.CoroutineScope

internal class InvokeActionEffect(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
