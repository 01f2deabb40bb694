/*
 * Exposes the adapter's simple class name as a top-level tag string.
 */
package com.renvalio.account.accountcredit

val TAG: String = AccountCreditListAdapter::class.java.simpleName.toString()
