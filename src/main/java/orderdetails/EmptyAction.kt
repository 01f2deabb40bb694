/*
 * Singleton no-argument action whose call has no effect at all.
 */
package orderdetails

internal object EmptyAction: () -> Unit {
    override fun invoke() { }
}
