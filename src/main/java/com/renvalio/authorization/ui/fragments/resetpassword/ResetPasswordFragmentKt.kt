/*
 * Holds a file-private log tag taken from ResetPasswordFragment's simple class name.
 */
package com.renvalio.authorization.ui.fragments.resetpassword

private val tag = ResetPasswordFragment::class.java.simpleName
