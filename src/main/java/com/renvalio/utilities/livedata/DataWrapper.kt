package com.renvalio.utilities.livedata

/**
 * A LiveData value that carries either the loaded data or the error that stopped the load.
 */
data class DataWrapper<T>(val data: T?, val error: Throwable?)
