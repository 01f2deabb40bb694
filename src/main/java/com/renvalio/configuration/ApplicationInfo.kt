package com.renvalio.configuration

/**
 * The installed app's id and version, as sent with experiment attributes.
 */
interface ApplicationInfo {
    val appId: String
    val appVersionCode: Int
    val appVersionName: String?
}
