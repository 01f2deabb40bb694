/*
 * These extension functions give Const applicative-style operations: combine merges the held
 * values with a Semigroup, ap reuses combine, and sequence reuses traverse with identity.
 */
package arrow.typeclasses

import arrow.Kind
import arrow.core.identity

/**
 * Both sides are retagged to U, and the function-holding Const's value goes on the left, so the
 * result is ff.value combined with this.value.
 */
fun <A, T, U> ConstOf<A, T>.ap(semigroup: Semigroup<A>, ff: ConstOf<A, (T) -> U>): Const<A, U> =
  ff.fix().retag<U>().combine(semigroup, fix().retag())

fun <A, T> ConstOf<A, T>.combine(semigroup: Semigroup<A>, that: ConstOf<A, T>): Const<A, T> =
  Const(semigroup.run { value().combine(that.value()) })

fun <A> A.const(): Const<A, Nothing> = Const(this)

fun <T, A, G> ConstOf<A, Kind<G, T>>.sequence(applicative: Applicative<G>): Kind<G, Const<A, T>> =
  fix().traverse(applicative, ::identity)

fun <A, T> ConstOf<A, T>.value(): A = this.fix().value()
