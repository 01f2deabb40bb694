package com.renvalio.menu

// Returns a mutable copy of the list after applying the given transformation to it
inline fun <T> List<T>.mutate(transformation: (MutableList<T>) -> Unit) = toMutableList().apply {
    // The transformation runs on a fresh copy, so the receiver list is never changed.
    transformation.invoke(this)
}
