/*
 * Lets callers create a Retrofit service from a type argument instead of passing a Class.
 */
package com.renvalio.utilities

import retrofit2.Retrofit

inline fun <reified T> Retrofit.createService(): T = create(T::class.java)
