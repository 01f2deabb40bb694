/*
 * Singleton callback whose invocation performs no work whatsoever.
 */
package orderdetails

internal object NoOpCallback: () -> Unit {
    override fun invoke() { }
}
