@file:JvmName("UtilKt")

package com.renvalio.authorization.ui

import androidx.navigation.fragment.NavHostFragment

/**
 * Counts only the child fragment manager's back stack entries.
 */
internal val NavHostFragment.isBackStackEmpty: Boolean
    get() {
        return childFragmentManager.backStackEntryCount == 0
    }

// Returns the receiver unchanged, so a when statement can be used as an expression
internal val <T : Any?> T.exhaustive: T
    get() {
        return this
    }
