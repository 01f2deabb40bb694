/*
 * Wraps a callback as a LiveData observer, handing it each changed value.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.Observer

private class MenuViewModelObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function(t)
}
