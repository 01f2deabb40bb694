/*
 * Ignores modelClass and always returns a ValreNiaViewModel built around the one injected event
 * logger.
 */
package com.renvalio.home.valrenia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.home.valrenia.model.ValreNiaEventLogger
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ValreNiaViewModelFactory(
    private val valreNiaEventLogger: ValreNiaEventLogger
) : ViewModelProvider.Factory {

    /**
     * Each call makes a new view model, and ViewModelProvider keeps it per owner.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ValreNiaViewModel(valreNiaEventLogger) as T
}
