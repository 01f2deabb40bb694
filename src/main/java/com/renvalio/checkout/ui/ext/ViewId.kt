package com.renvalio.checkout.ui.ext

import android.view.View
import androidx.annotation.IdRes
import kotlin.reflect.KProperty

/**
A lazy Property Delegate for views found by their id.
 */
class ViewId<T : View>(val view: View, @IdRes val viewId: Int) {
    /**
     * The lookup runs on the first read, not at construction, and every later read reuses that
     * first result.
     */
    private val lazyView = lazy { view.findViewById<T>(viewId)!! }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = resolveView()

    private fun resolveView() = lazyView.value
}
