/*
 * Lets an object expose a component of type T to callers.
 */
package com.renvalio.di

interface HasComponent<T> {
    val component: T
}
