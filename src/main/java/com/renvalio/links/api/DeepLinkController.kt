package com.renvalio.links.api

import android.content.Context
import android.net.Uri
import com.renvalio.logging.Logger
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Matches a link against the scheme, host and path table the mappers build, and runs the first
 * matching command. A command may suspend on a requirement (such as LoginDetails) until the screen
 * satisfies it; once its work is done the result carries its navigation.
 */
class DeepLinkController(vararg mappers: CommandMapper.() -> Unit) {

    sealed class Result {
        class Complete(private val command: Command) : Result() {
            fun navigate(context: Context) = command.navigateBlock(context)
        }

        object Cancelled : Result()
    }

    private class Mapping(
        val schemes: List<Regex>,
        val hosts: List<Regex>,
        val paths: List<Pair<Regex, () -> Command>>
    )

    var enableLogging = false

    private val mappings: List<Mapping> = mappers.map { block ->
        val schemes = mutableListOf<Regex>()
        val hosts = mutableListOf<Regex>()
        val paths = mutableListOf<Pair<Regex, () -> Command>>()
        CommandMapper(schemes, hosts, paths).block()
        Mapping(schemes, hosts, paths)
    }

    private val supervisor = SupervisorJob()
    private var commandJob: Job? = null
    private var onRequirement: (KClass<*>) -> Unit = {}
    private val requirements = mutableMapOf<KClass<*>, CompletableDeferred<Any>>()

    fun setOnRequirement(block: (KClass<*>) -> Unit) {
        onRequirement = block
    }

    /**
     * Returns false when no mapping takes the link; otherwise the command runs and [onResult]
     * gets its result on the main thread.
     */
    fun navigate(uri: Uri, onResult: (Result) -> Unit): Boolean {
        val command = find(uri)?.invoke() ?: return false
        val job = Job(supervisor)
        commandJob = job
        command.supervisor = job
        command.uri = uri
        command.controller = this
        command.execute()
        // The job completes once every coroutine the command launched has finished.
        job.complete()
        CoroutineScope(Dispatchers.Main).launch {
            job.join()
            onResult(if (job.isCancelled) Result.Cancelled else Result.Complete(command))
        }
        return true
    }

    private fun find(uri: Uri): (() -> Command)? {
        val scheme = uri.scheme ?: ""
        val host = uri.host ?: ""
        val path = uri.path ?: ""
        for (mapping in mappings) {
            if (mapping.schemes.any { it.matches(scheme) } && mapping.hosts.any { it.matches(host) }) {
                mapping.paths.firstOrNull { it.first.matches(path) }?.let {
                    if (enableLogging) Logger.d("DeepLinkController", "$uri -> ${it.first}")
                    return it.second
                }
            }
        }
        if (enableLogging) Logger.d("DeepLinkController", "$uri -> no command")
        return null
    }

    /**
     * Suspends the command until [satisfy] is given a value of [type].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> require(command: Command, type: KClass<T>): T {
        val deferred = CompletableDeferred<Any>(command.coroutineContext[Job])
        requirements[type] = deferred
        onRequirement(type)
        return deferred.await() as T
    }

    suspend inline fun <reified T : Any> require(command: Command): T = require(command, T::class)

    fun satisfy(requirement: Any) {
        requirements.remove(requirement::class)?.complete(requirement)
    }

    @ExperimentalCoroutinesApi
    fun cancelCommand() {
        commandJob?.cancel()
        requirements.clear()
    }

    @ExperimentalCoroutinesApi
    fun cancel() {
        supervisor.cancel()
        requirements.clear()
    }
}
