/*
 * Represents a request outcome as Success, Error or Loading. The map, mapError, flatMap and fold
 * helpers act on the matching case and pass the other cases through unchanged. The Retrofit
 * bridges enqueue a Call and later write the outcome into a caller-owned MutableLiveData. A
 * transport failure and a non-successful HTTP status both produce the same caller-supplied
 * errorValue. attempt turns any Exception thrown by a block into an Error.
 */
package com.renvalio.error.model

import androidx.lifecycle.MutableLiveData
import okhttp3.Headers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The outcome of a request as screens observe it: a value, an error cause, or still loading.
 */
sealed class BoomResult<out T, out E> {

    /**
     * The status mirrors the subtype, so observers can switch on an enum instead of type-checking.
     */
    abstract val status: Status

    /**
     * The value of a Success. Callers check the status first: any other result throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun unwrapSuccess(): T = (this as Success<T>).value

    /**
     * The cause of an Error. Callers check the status first: any other result throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun unwrapError(): E = (this as Error<E>).value

    /**
     * Fixing the other type parameter to Nothing lets one Success or Error value be used as any
     * BoomResult with a matching T or E.
     */
    data class Success<out T>(val value: T) : BoomResult<T, Nothing>() {
        override val status get() = Status.SUCCESS
    }

    data class Error<out E>(val value: E) : BoomResult<Nothing, E>() {
        override val status get() = Status.ERROR
    }

    /**
     * Loading is one shared instance, and it can be assigned to every BoomResult type.
     */
    object Loading : BoomResult<Nothing, Nothing>() {
        override val status get() = Status.LOADING
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        /**
         * Accepts null so a body-less success (BoomResult<Void, E>) can be reported.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T, E> success(value: T?): BoomResult<T, E> = Success(value) as BoomResult<T, E>

        @JvmStatic
        fun <T, E> error(value: E): BoomResult<T, E> = Error(value)

        @JvmStatic
        fun <T, E> loading(): BoomResult<T, E> = Loading
    }
}

/**
 * Only a Success is transformed. f is never called for Error or Loading, which come back as they
 * are.
 */
fun <T, R, E> BoomResult<T, E>.map(f: (T) -> R) : BoomResult<R, E> = when(this) {
    is BoomResult.Success -> toSuccess(f(this.value))
    is BoomResult.Error -> this
    BoomResult.Loading -> BoomResult.Loading
}

fun <T, R, E> BoomResult<T,E>.mapError(f: (E) -> R): BoomResult<T, R> = when(this) {
    is BoomResult.Success -> this
    is BoomResult.Error -> toError(f(this.value))
    BoomResult.Loading -> BoomResult.Loading
}

/**
 * f's result replaces the Success entirely, so f can turn a success into an Error or Loading.
 */
fun <T, R, E> BoomResult<T, E>.flatMap(f: (T) -> BoomResult<R, E>): BoomResult<R, E> = when(this) {
    is BoomResult.Success -> f(this.value)
    is BoomResult.Error -> this
    BoomResult.Loading -> BoomResult.Loading
}
/**
 * Returns the same liveData right away, before the call finishes. T is reified because extractBody
 * compares T::class.
 */
inline fun <reified T, R> Call<T>.getBoomResultAsLiveData(liveData: MutableLiveData<BoomResult<T, R>>, errorValue: R)
    : MutableLiveData<BoomResult<T, R>> {
    enqueue(object : Callback<T> {
        // For T = Unit the body is never read. For any other T, a successful response with a null
        // body throws at the !!.
        private fun extractBody(response: Response<T>): T = when (T::class) {
            Unit::class -> Unit as T
            else -> response.body()!!
        }

        override fun onFailure(call: Call<T>?, t: Throwable?) {
            // The Throwable is discarded, so observers can't tell a network failure from an HTTP
            // error status.
            liveData.value = toError(errorValue)
        }

        override fun onResponse(call: Call<T>?, response: Response<T>) {
            liveData.value = if(response.isSuccessful) toSuccess(extractBody(response))
            else
                toError(errorValue)
        }
    })

    return liveData
}

/**
 * Works like getBoomResultAsLiveData, but a success also carries the response headers.
 */
inline fun <reified T, R> Call<T>.getBoomResultAsLiveDataWithHeaders(liveData: MutableLiveData<BoomResult<ResponseWithHeaders<T>, R>>, errorValue: R)
        : MutableLiveData<BoomResult<ResponseWithHeaders<T>, R>> {
    enqueue(object : Callback<T> {
        private fun extractBody(response: Response<T>): T = when (T::class) {
            Unit::class -> Unit as T
            else -> response.body()!!
        }

        override fun onFailure(call: Call<T>?, t: Throwable?) {
            liveData.value = toError(errorValue)
        }

        override fun onResponse(call: Call<T>?, response: Response<T>) {
            liveData.value = if(response.isSuccessful) {
                var body: T = extractBody(response)
                var headers: Headers = response.headers()
                toSuccess(ResponseWithHeaders(body, headers))
            }
            else
                toError(errorValue)
        }
    })

    return liveData
}

/**
 * Only Exception is caught, so other Throwables still propagate. Because the function is inline,
 * block may use non-local returns.
 */
inline fun <T> attempt(block: () -> T): BoomResult<T, Throwable> =
    try {
        toSuccess(block())
    } catch (throwable: Exception) {
        toError(throwable)
    }

/**
 * Exactly one of the three lambdas runs, chosen by the case.
 */
fun <T, R, E> BoomResult<T, E>.fold(success: (T) -> R, error: (E) -> R, loading: () -> R): R =
    when (this) {
        is BoomResult.Success -> success(this.value)
        is BoomResult.Error -> error(this.value)
        BoomResult.Loading -> loading()
    }

@Suppress("NOTHING_TO_INLINE")
inline fun <T> toSuccess(value: T) = BoomResult.Success(value)

@Suppress("NOTHING_TO_INLINE")
inline fun <T> toError(value: T) = BoomResult.Error(value)
