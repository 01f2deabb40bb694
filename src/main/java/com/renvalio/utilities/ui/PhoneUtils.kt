package com.renvalio.utilities.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils

/**
 * Phone numbers as links and dialler requests.
 */
object PhoneUtils {

    /**
     * Opens the dialler with [phoneNumber] filled in; the user still places the call.
     */
    @JvmStatic
    fun dialPhoneNumber(context: Context, phoneNumber: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * The number as a link target that opens the dialler, e.g. "tel:0123456789".
     */
    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String): String = "tel:" + PhoneNumberUtils.stripSeparators(phoneNumber)
}
