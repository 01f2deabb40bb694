package com.renvalio.authorization.ui.fragments.createaccount.viewbinder

/**
 * The log tag comes from the class's simple name, so it follows renames.
 */
private val TAG = GlobalCreateAccountViewBinder::class.java.simpleName
