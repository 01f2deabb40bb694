/*
 * Turns Firebase instance-id and messaging tasks into suspend calls that return Either, with debug
 * logging before and after each call. Each method starts a Firebase Task and passes it to the
 * private await extension. That extension suspends until the task's success or failure listener
 * resumes it with Right or Left.
 */
package com.renvalio.notifications

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.renvalio.notifications.logger.logDebug
import com.renvalio.notifications.model.PushToken
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FirebasePushConfiguration : PushConfiguration {
    override suspend fun getPushToken(): Either<Throwable, PushToken> {
        val task = FirebaseInstanceId.getInstance().instanceId.logDebug { "getPushToken() starts" }
        // The instance-id result is reduced to its token string, wrapped in PushToken, while a
        // failure passes through as Left.
        return task.await().logDebug { "getPushToken() call finished: $it" }
            .map { PushToken(it.token) }
    }

    suspend fun subscribeToTopic(topic: String): Either<Throwable, Unit> {
        val task = FirebaseMessaging.getInstance()
            .logDebug { "subscribeToTopic() starts" }
            .subscribeToTopic(topic)
        // The map call turns the task result into Unit, so callers learn only whether the
        // subscription succeeded or which error occurred.
        return task.await().map {  }
            .logDebug { "subscribeToTopic($topic) call finished: $it" }
    }

    suspend fun unsubscribeFromTopic(topic: String): Either<Throwable, Unit> {
        val task = FirebaseMessaging.getInstance()
            .logDebug { "unsubscribeFromTopic() starts" }
            .unsubscribeFromTopic(topic)
        return task.await().map {  }
            .logDebug { "unsubscribeFromTopic($topic) call finished: $it" }
    }
}

/**
 * The coroutine suspends until one listener fires, and failures are returned as Left rather than
 * thrown.
 */
private suspend fun <T> Task<T>.await(): Either<Throwable, T> = suspendCancellableCoroutine { continuation ->
    addOnSuccessListener {
        continuation.resume(it.right())
    }
    addOnFailureListener { error ->
        continuation.resume(error.left())
    }
}
