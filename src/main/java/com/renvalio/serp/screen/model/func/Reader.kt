/*
 * Wraps a function of one shared input; map transforms its result and andThen chains further
 * readers on that same input.
 */
package com.renvalio.serp.screen.model.func

@JvmInline
value class Reader<A, out B>(val f: (A) -> B) {

    fun <C> andThen(g: (B) -> Reader<A, C>): Reader<A, C> {
        return Reader { a: A -> g(f(a)).run(a) }
    }

    fun <C> map(g: (B) -> C): Reader<A, C> {
        return Reader { a: A -> g(f(a)) }
    }

    fun run(a: A): B = f(a)
}
