/*
 * Casts the receiver to HasComponent; non-holders throw ClassCastException, wrong T fails at use.
 */
@file:JvmName("HasComponentKt")

package com.renvalio.di

@Suppress("UNCHECKED_CAST")
fun <T> Any.getComponent(): T = (this as HasComponent<T>).component
