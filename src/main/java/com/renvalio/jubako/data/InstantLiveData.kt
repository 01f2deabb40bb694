package com.renvalio.jubako.data

import androidx.lifecycle.LiveData

/**
 * LiveData that holds its value from the start.
 */
class InstantLiveData<T>(value: T) : LiveData<T>(value)
