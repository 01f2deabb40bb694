/*
 * Adapts RenvaLioDialogCallback to two reassignable lambdas and forwards the tag and payload
 * unchanged. Both lambdas do nothing by default, so callers replace only the events they handle.
 */
package com.renvalio.checkout.ui.activityresultdelegates

import android.os.Bundle
import com.renvalio.widget.RenvaLioDialogCallback

class RenvaLioDialogCallbackDelegate : RenvaLioDialogCallback {
    var onPrimaryButtonClick: (String?, Bundle?) -> Unit = { _, _ -> }
    var onDismissed: (String?, Bundle?) -> Unit = { _, _ -> }

    override fun onDialogDismissed(fragmentTag: String?, payload: Bundle?) {
        onDismissed(fragmentTag, payload)
    }

    override fun onDialogPrimaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        onPrimaryButtonClick(fragmentTag, payload)
    }
}
