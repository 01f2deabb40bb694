/*
 * Returns a synchronized lazy that runs block on the receiver once, at first access.
 */
@file:JvmName("LazyComponentKt")

package com.renvalio.di

fun <T : Any, R> T.managedComponent(block: T.() -> R): Lazy<R> = lazy { block(this) }
