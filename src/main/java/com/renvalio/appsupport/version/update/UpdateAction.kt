package com.renvalio.appsupport.version.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * The two outcomes are an in-app flow with its info, or a store redirect.
 */
internal sealed class UpdateAction {
    data class InAppUpdate(val appUpdateInfo: AppUpdateInfo) : UpdateAction()
    object GooglePlayRedirect : UpdateAction()
}
