/*
 * Keeps deep-link state in a ViewModel and turns controller callbacks into LiveData for the
 * activity. navigate skips a URI equal to the last one, cancelCommand forgets that URI, and
 * clearing the view model cancels the controller.
 */
package com.renvalio.links.api

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi

class DeepLinkViewModel(private val deepLinkController: DeepLinkController) : ViewModel() {
    class Factory(private val deepLinkController: DeepLinkController) : ViewModelProvider.Factory {
        /**
         * Returns a DeepLinkViewModel whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeepLinkViewModel(deepLinkController) as T
        }
    }

    init {
        // The requirement's Java class is posted with setValue, which LiveData allows only on the
        // main thread.
        deepLinkController.setOnRequirement{ requirement ->
            this.requirements.value = requirement.java
        }
    }

    var cachedUri: Uri? = null

    val commandComplete = MutableLiveData<DeepLinkController.Result>()
    val requirements = MutableLiveData<Class<*>>()

    fun navigate(uri: Uri): Boolean {
        var hasBeenHandled = false
        // When the URI equals the cached one, the controller is not called and the result stays
        // false.
        if (cachedUri != uri) {
            cachedUri = uri
            hasBeenHandled = deepLinkController.navigate(uri){ result ->
                commandComplete.value = result
            }
        }

        return hasBeenHandled
    }

    fun satisfy(requirement: Any) {
        deepLinkController.satisfy(requirement)
    }

    @ExperimentalCoroutinesApi
    fun cancelCommand() {
        cachedUri = null
        deepLinkController.cancelCommand()
    }

    @ExperimentalCoroutinesApi
    override fun onCleared() {
        deepLinkController.cancel()
    }
}
