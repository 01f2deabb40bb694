/*
 * Gives OkHttpClient builders a network interceptor hook whose body does nothing.
 */
package com.renvalio.di.modules

import okhttp3.OkHttpClient

@Suppress("unused")
fun OkHttpClient.Builder.addStethoNetworkInterceptor() {
  // no-op
}
