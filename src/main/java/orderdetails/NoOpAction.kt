/*
 * Singleton no-argument action; invoking it does nothing.
 */
package orderdetails

internal object NoOpAction: () -> Unit {
    override fun invoke() { }
}
