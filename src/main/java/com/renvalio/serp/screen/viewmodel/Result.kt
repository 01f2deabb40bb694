package com.renvalio.serp.screen.viewmodel

/**
 * State of a results load. data may accompany any status; errorType and errorCode are set only for
 * ERROR, errorCode only when the server answered.
 */
data class Result<out T>(
    val status: Status,
    val data: T? = null,
    val error: Throwable? = null,
    val errorType: ErrorType? = null,
    val errorCode: Int? = null
) {

    enum class Status { SUCCESS, ERROR, LOADING, REFRESHING }

    enum class ErrorType { SERVER, NETWORK, UNKNOWN }

    companion object {
        fun <T> success(data: T): Result<T> = Result(Status.SUCCESS, data)

        fun <T> error(error: Throwable, errorType: ErrorType, errorCode: Int? = null, data: T? = null): Result<T> =
            Result(Status.ERROR, data, error, errorType, errorCode)

        fun <T> loading(): Result<T> = Result(Status.LOADING)

        fun <T> refreshing(): Result<T> = Result(Status.REFRESHING)
    }
}
