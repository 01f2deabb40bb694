/*
 * Const holds one value of type A and uses T only as a type parameter, so traverse and
 * traverseFilter never call f and just lift the same instance, retagged, into the applicative
 * through just.
 */
package arrow.typeclasses

import arrow.Kind
import arrow.core.Option
import arrow.higherkind

@higherkind data class Const<A, T>(private val value: A) : ConstOf<A, T> {

  /**
   * Nothing of type T is held, so there is nothing to map and f goes unused.
   */
  fun <G, U> traverse(applicative: Applicative<G>, f: (T) -> Kind<G, U>): Kind<G, Const<A, U>> =
    applicative.just(retag())

  fun <G, U> traverseFilter(applicative: Applicative<G>, f: (T) -> Kind<G, Option<U>>): Kind<G, Const<A, U>> =
    applicative.just(retag())

  fun value(): A = value

  // Only the phantom type changes; the held value is shared.
  fun <U> retag(): Const<A, U> =
    this as Const<A, U>

  companion object {

    fun <A, T> just(a: A): Const<A, T> =
      Const(a)
  }
}
