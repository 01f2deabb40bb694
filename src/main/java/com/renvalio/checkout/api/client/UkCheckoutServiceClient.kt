package com.renvalio.checkout.api.client

import retrofit2.HttpException

/**
 * True when the response status matches any given code; with no codes passed, it is always false.
 */
fun HttpException.hasSupportedError(vararg errorCodes: Int): Boolean = errorCodes.contains(code())
