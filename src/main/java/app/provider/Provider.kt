/*
 * Declares an empty interface whose companion provide() always returns null.
 */
package app.provider

interface Provider {

    companion object {
        fun provide(): Provider? {
            return null
        }
    }
}
