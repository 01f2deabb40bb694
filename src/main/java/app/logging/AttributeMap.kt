/*
 * Open base for log payloads: a mutable string-keyed map that subclasses fill.
 */
package app.logging

open class AttributeMap {

    val attributes = HashMap<String, Any>()

    companion object

}
