/*
 * ForConst and ConstOf encode Const as a two-parameter kind, and fix casts such a kind back to
 * Const.
 */
package arrow.typeclasses

class ForConst private constructor()

typealias ConstOf<A, T> = arrow.Kind2<ForConst, A, T>

@Suppress("RESERVED_MEMBER_INSIDE_INLINE_CLASS", "INAPPLICABLE_JVM_NAME", "NOTHING_TO_INLINE", "UNCHECKED_CAST")
@kotlin.jvm.JvmName("fix")
inline fun <A, T> ConstOf<A, T>.fix(): Const<A, T> =
  this as Const<A, T>
