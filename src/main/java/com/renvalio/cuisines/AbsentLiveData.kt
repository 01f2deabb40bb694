package com.renvalio.cuisines

import androidx.lifecycle.LiveData

/**
 * LiveData that holds null from the start, for rows whose content never loads.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {

    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
