@file:JvmName("ReaderKt")

package com.renvalio.serp.screen.model.func

// Runs every reader on the same input in order and returns the result of the last one.
fun <A, B> doBlock(readers: () -> List<Reader<A, B>>): Reader<A, B> {
    // An empty list makes reduce throw, and a single reader is returned unchanged.
    return readers().reduce { acc, reader -> acc.andThen { reader } }
}
