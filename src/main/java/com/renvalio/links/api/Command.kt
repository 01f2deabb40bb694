/*
 * Base for a deep-link command: subclasses implement execute and read URI parts through delegated
 * properties. supervisor, uri and controller must be assigned before execute launches coroutines
 * or reads parameters. Coroutines run on the main dispatcher under the supervisor job. navigate
 * only stores a block that is later run with a Context.
 */
package com.renvalio.links.api

import android.content.Context
import android.net.Uri
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class Command: CoroutineScope {

    inner class PathSegmentDelegate(private val index:Int) {
        operator fun getValue(thisRef:Any?, property: KProperty<*>):String? {
            // An index past the last segment gives null, e.g. index 2 of /menu/42.
            return if (index >= uri.pathSegments.size) null else uri.pathSegments[index]
        }
    }

    inner class QueryParamDelegate(private val name: String = "") {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            // An empty name falls back to the property name, so val id by queryParam() reads ?id=.
            val queryParam = if (name.isNotEmpty()) name else property.name
            return uri.getQueryParameter(queryParam)
        }
    }

    protected fun pathSegment(index: Int) = PathSegmentDelegate(index)
    protected fun queryParam(name: String = "") = QueryParamDelegate(name)

    internal lateinit var supervisor: Job
    internal var uri:Uri = Uri.EMPTY
    lateinit var controller: DeepLinkController
    internal var navigateBlock:(Context)-> Unit = { _ ->}

    /**
     * Built on first access and then fixed, so supervisor must already be set or lateinit throws.
     */
    private val coroutineContextLazy = lazy { supervisor + Dispatchers.Main }

    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy.value

    fun navigate(block:(Context) -> Unit = { _ ->}) {
        navigateBlock = block
    }

    abstract fun execute()

    /**
     * Reified so the requested type's KClass reaches the controller together with this command.
     */
    suspend inline fun <reified T : Any> require(): T =
            controller.require(this, T::class)
}
