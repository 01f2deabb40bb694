/*
 * Factory that returns a new nullable Int Compose state, starting as null.
 */
package orderdetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IntStateSupplier: () -> MutableState<Int?> {
    override fun invoke(): MutableState<Int?> {
        return mutableStateOf(value = null)
    }
}
