package com.renvalio.error.action

import androidx.annotation.StringRes
import com.renvalio.error.R

/**
 * The actions any screen may offer with an error.
 */
enum class BaseAction(private val id: Int, @StringRes private val titleId: Int) : Action {
    OK(1, R.string.boom_action_ok);

    override fun getId(): Int = id

    override fun getTitle(): Int = titleId
}
