/*
 * Wraps each SerpResult in a successful Result.
 */
package com.renvalio.serp.screen.viewmodel

import io.reactivex.functions.Function

internal object SuccessResultMapper : Function<SerpResult, Result<SerpResult>> {

    override fun apply(it: SerpResult) = Result.success(it)
}
