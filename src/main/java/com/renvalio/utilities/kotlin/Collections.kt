/*
 * Returns a new list copy with the element added only when the condition holds.
 */
package com.renvalio.utilities.kotlin

fun <T> Collection<T>.plusIf(condition: Boolean, element: T): List<T> {
    return ArrayList(this).apply {
        if(condition) {
            add(element)
        }
    }
}
