/*
 * Suspend effect that clears a nullable Int state back to null, ignoring its coroutine scope.
 */
package orderdetails

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ResetStateEffect(
    private val state: MutableState<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = null
    }
}
