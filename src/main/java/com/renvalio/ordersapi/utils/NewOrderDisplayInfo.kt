/*
 * Groups an order's display texts; every field defaults to empty, so callers set only what
 * applies.
 */
package com.renvalio.ordersapi.utils

import android.text.Spannable
import android.text.SpannableString

data class NewOrderDisplayInfo(
    val topText: String = "",
    val middleText: Spannable = SpannableString(""),
    val bottomText: String = "",
    val cancelledText: String = "",
    val voucherText: String = ""
)
