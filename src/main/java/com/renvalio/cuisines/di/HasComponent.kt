package com.renvalio.cuisines.di

/**
 * Implemented by screens that build their own component: instantiateComponent builds it, and
 * [managedComponent] keeps the one built on first access.
 */
interface HasComponent<T> : com.renvalio.di.HasComponent<T> {
    fun instantiateComponent(): T
}

/**
 * The component is built by instantiateComponent on first access and kept afterwards.
 */
fun <T> HasComponent<T>.managedComponent(): Lazy<T> = lazy { instantiateComponent() }
