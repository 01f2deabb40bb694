package com.renvalio.appsupport.version.ui

/**
 * Tag taken from the class name, so it follows renames.
 */
private val className = VersionForcedUpgradeActivity::class.java.simpleName
