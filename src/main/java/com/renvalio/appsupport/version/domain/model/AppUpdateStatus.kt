/*
 * Closed set of update outcomes, where only Offline carries data: the text and image to display.
 */
package com.renvalio.appsupport.version.domain.model

sealed class AppUpdateStatus {

    object ForceUpdate : AppUpdateStatus()

    object Recommended : AppUpdateStatus()

    data class Offline(val title: String, val message: String, val imageUrl: String) : AppUpdateStatus()

    object WeAreGood : AppUpdateStatus()

    object AndroidVersionNotSupported : AppUpdateStatus()
}
