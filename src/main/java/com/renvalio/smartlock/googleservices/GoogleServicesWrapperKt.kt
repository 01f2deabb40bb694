@file:JvmName("GoogleServicesWrapperKt")

package com.renvalio.smartlock.googleservices

import com.google.android.gms.tasks.Task
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task completes
 *
 * @return Result<Throwable, T> async sealed class containing the success state with the generic result
 * or the error state with the exception
 */
internal suspend fun <T> awaitTask(task: Task<T>): Result<Throwable, T> =
    suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener {task ->
            if (task.isSuccessful) {
                // Cancelling the coroutine does not remove this listener. A later resume on the
                // cancelled continuation is ignored.
                continuation.resume(success(task.result))
            } else {
                // A cancelled task has no exception, so a cancellation exception stands in for it.
                continuation.resume(error(task.exception ?: CancellationException("Task was cancelled")))
            }
        }
    }
