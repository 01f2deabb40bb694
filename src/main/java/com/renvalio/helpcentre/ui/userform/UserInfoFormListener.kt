/*
 * Callback for starting live chat with an optional message, and NO_OP ignores the call.
 */
package com.renvalio.helpcentre.ui.userform

interface UserInfoFormListener {
    fun onStartLiveChat(message: String?)

    companion object {
        val NO_OP: UserInfoFormListener = object : UserInfoFormListener {
            override fun onStartLiveChat(message: String?) {
                // no-op
            }
        }
    }
}
