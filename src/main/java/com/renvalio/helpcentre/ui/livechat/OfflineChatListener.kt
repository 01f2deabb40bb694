package com.renvalio.helpcentre.ui.livechat

/**
 * The host of ChatOfflineFragment: a tap on a link in the offline message opens the mail form.
 */
interface OfflineChatListener {
    fun onSendMailClick()
}
