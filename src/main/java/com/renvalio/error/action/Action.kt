package com.renvalio.error.action

import androidx.annotation.StringRes

/**
 * A button offered with an error, such as retry; its title is a string resource.
 */
interface Action {
    fun getId(): Int

    @StringRes
    fun getTitle(): Int

    fun interface Listener {
        fun onClick(action: Action)

        companion object {
            /**
             * Does nothing; the error view is simply left as it is.
             */
            @JvmField
            val DEFAULT = Listener { }
        }
    }
}
