/*
 * Wraps a lambda taking a nullable value as a LiveData Observer, with equality and hash taken from
 * that lambda, so two wrappers of one function compare equal.
 */
package search.mediator

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> &&
        other is FunctionObserver<*> &&
        this.function == other.function

    override fun hashCode(): Int = function.hashCode()
}
