/*
 * Routes any() on h_2 through one shared object's b, passing the receiver wrapped in k_2.
 */
package app.predicate

import d7.k_2
import e7.g_2
import ev0.h_2

private val predicate: g_2 = object : g_2 {}

fun predicateInstance(): g_2 = predicate

fun <A : Any> h_2<A>.any(): Boolean = with(PredicateScope) { predicateInstance().b(k_2(this@any)) }
