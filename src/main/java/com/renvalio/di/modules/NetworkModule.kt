package com.renvalio.di.modules

/**
 * Use this constant rather than the literal so every reference to the base client qualifier stays
 * identical.
 */
const val BASE_OK_CLIENT = "BaseOkHttpClient"
