/*
 * No-argument action that forwards every call to the wrapped function.
 */
package orderdetails

internal class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
