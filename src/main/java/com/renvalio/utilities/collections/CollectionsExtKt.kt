/*
 * Overwrites the first element that block accepts with value, or appends value when none matches.
 */
package com.renvalio.utilities.collections

fun <T> MutableList<T>.replaceFirstOrAdd(value: T, block: (T) -> Boolean) {
    indexOfFirst(block)
        .let {
            if (it == -1) add(value)
            else set(it, value)
        }
}
