package com.renvalio.checkout.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A LifecycleOwner backed by the given lifecycle, for observers bound to a lifecycle that is not
 * an owner itself.
 */
internal fun LifecycleOwner(lifecycleProvider: () -> Lifecycle): LifecycleOwner =
    object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = lifecycleProvider()
    }
