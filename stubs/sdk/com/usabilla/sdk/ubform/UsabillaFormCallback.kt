// Stand-in for the Usabilla feedback SDK's form loading callback.
package com.usabilla.sdk.ubform

import com.usabilla.sdk.ubform.sdk.form.FormClient

interface UsabillaFormCallback {
    fun formLoadSuccess(client: FormClient)
    fun formLoadFail()
    fun mainButtonTextUpdated(text: String?)
}
