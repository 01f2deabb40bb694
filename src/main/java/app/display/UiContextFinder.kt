package app.display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

/**
 * Finds the UI context from a context. Reports the first [Activity] or [InputMethodService]
 * in the wrapper chain, or the last wrapper if its base context is missing.
 */
object UiContextFinder {

    fun findUiContext(context: Context): Context {
        var current: Context = context
        while (current is ContextWrapper) {
            if (current is Activity || current is InputMethodService) return current
            // A wrapper whose base context is null ends the walk and is returned itself.
            current = current.baseContext ?: return current
        }
        // Reached only when the chain ends in a non-wrapper before any Activity or
        // InputMethodService.
        throw IllegalArgumentException("Context $context is not a UiContext")
    }
}
