/*
 * Supplies one shared log tag: the simple class name of GooglePlayServicesChecker.
 */
package app.credentials

object PlayServicesLogTag {
    private val TAG = GooglePlayServicesChecker::class.java.simpleName
    val tag: String
        get() = TAG
}
