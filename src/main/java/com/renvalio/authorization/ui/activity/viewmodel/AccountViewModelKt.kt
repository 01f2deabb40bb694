@file:JvmName("AccountViewModelKt")

package com.renvalio.authorization.ui.activity.viewmodel

// Log tag shared by AccountViewModel
internal val tag: String = AccountViewModel::class.java.simpleName
