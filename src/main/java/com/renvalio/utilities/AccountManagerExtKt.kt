/*
 * Finds an account of the given type through AccountManager and returns the first as success, or
 * Result.Error(Unit) when none exists; callers need GET_ACCOUNTS permission.
 */
package com.renvalio.utilities

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import androidx.annotation.RequiresPermission
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.success

@RequiresPermission(Manifest.permission.GET_ACCOUNTS)
fun AccountManager.ensureAccountType(type: String): Result<Unit, Account> =
    getAccountsByType(type).firstOrNull {
        it.type == type
    }?.let {
        success(it)
    } ?: Result.Error(Unit)
