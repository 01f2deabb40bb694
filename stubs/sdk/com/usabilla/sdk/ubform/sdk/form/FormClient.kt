// Stand-in for the Usabilla feedback SDK's loaded form: the screen that shows it.
package com.usabilla.sdk.ubform.sdk.form

import androidx.fragment.app.Fragment

class FormClient(formId: String) {
    val fragment: Fragment = FeedbackFormFragment.newInstance(formId)
}
