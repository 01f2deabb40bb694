package com.renvalio.appsupport.version

/**
 * What the build-date check asks for; see BuildDateVersionCheckDelegate.getStatus.
 */
enum class UpgradeAction {
    NotEnabled,
    NoAction,
    Recommend,
    Force
}
