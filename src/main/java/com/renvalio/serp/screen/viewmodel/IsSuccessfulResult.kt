/*
 * Function type and value that accept a result only when its status is SUCCESS.
 */
package com.renvalio.serp.screen.viewmodel

@Suppress("FunctionName")
internal typealias IsSuccessfulResult = (
    result: Result<SerpResult>
) -> Boolean

internal val isSuccessfulResult: IsSuccessfulResult = { result -> result.status == Result.Status.SUCCESS }
