/*
 * Pairs an algorithm cross-sell and a branded cross-sell, either of which may be absent.
 */
package app.menu.model

data class DomainCrossSells internal constructor(
    val algorithmCrossSell: DomainCrossSell?,
    val brandedCrossSell: DomainCrossSell?,
) {
    internal companion object {
        /**
         * Shared instance with neither cross-sell present.
         */
        internal val empty: DomainCrossSells = DomainCrossSells(null, null)
    }
}
