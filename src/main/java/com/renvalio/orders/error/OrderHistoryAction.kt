package com.renvalio.orders.error

import androidx.annotation.StringRes
import com.renvalio.error.action.Action
import com.renvalio.orders.R

/**
 * The buttons the order screens offer with an error.
 */
enum class OrderHistoryAction(private val id: Int, @StringRes private val titleId: Int) : Action {
    OK(1, R.string.orders_OK),
    RETRY(2, R.string.orders_error_retry_button);

    override fun getId(): Int = id

    override fun getTitle(): Int = titleId
}
