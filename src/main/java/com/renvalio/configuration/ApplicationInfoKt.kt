/*
 * Builds an ApplicationInfo from the app's own package, reading the package name, version code and
 * version name once, when the object is created.
 */
@file:JvmName("ApplicationInfoKt")

package com.renvalio.configuration

import android.app.Application

fun Application.createApplicationInfo(): ApplicationInfo {
  return object : ApplicationInfo {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    override val appId: String = this@createApplicationInfo.packageName
    @Suppress("DEPRECATION")
    override val appVersionCode: Int = packageInfo.versionCode
    override val appVersionName: String? = packageInfo.versionName
  }
}
