/*
 * Turns a Play services Task into a suspending call that resumes with success holding the task's
 * result or error holding its exception, so failures come back as a value instead of being thrown.
 */
package com.renvalio.utilities

import com.google.android.gms.tasks.Task
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): Result<Throwable, T> =
    suspendCancellableCoroutine { continuation ->
        addOnSuccessListener {
            continuation.resume(success(it))
        }
        addOnFailureListener {
            continuation.resume(error(it))
        }
    }
