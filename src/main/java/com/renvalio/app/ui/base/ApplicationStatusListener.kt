/*
 * AppStatusDelegate calls this callback when its status check reports WeAreGood.
 */
package com.renvalio.app.ui.base

interface ApplicationStatusListener {
    fun onlineDetected()
}
