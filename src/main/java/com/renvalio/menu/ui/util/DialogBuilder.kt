package com.renvalio.menu.ui.util

import androidx.fragment.app.Fragment

import com.renvalio.logging.Logger
import com.renvalio.widget.RenvaLioDialogCallback

/**
 * Logs when this fragment is null or lacks RenvaLioDialogCallback; never throws.
 */
fun Fragment?.implementsDialogCallBack(error: String) {
    if (this !is RenvaLioDialogCallback) {
        Logger.e("DialogBuilder", error)
    }
}
