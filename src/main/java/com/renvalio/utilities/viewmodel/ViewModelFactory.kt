/*
 * Injected ViewModelProvider.Factory that finds a provider for the requested view model class in a
 * map and returns the instance it supplies, wrapping any provider exception.
 */
package com.renvalio.utilities.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider

@Reusable
class ViewModelFactory @Inject constructor(private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The first entry whose key is the requested class or a subtype of it wins, so map order
        // decides when several keys match.
        val provider = providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            @Suppress("UNCHECKED_CAST")
            return provider.get() as T
        } catch (error: Exception) {
            throw RuntimeException(error)
        }
    }

}
