package com.renvalio.configuration.coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

// Use this for coroutines in 'global' objects that are alive for the lifetime of the application
// Backed by a SupervisorJob, so a failing child coroutine doesn't cancel the others
object ApplicationScope: CoroutineScope {
   /**
    * Children of this SupervisorJob run until they finish or the scope is cancelled.
    */
   private val scope = CoroutineScope(SupervisorJob())

   /**
    * All launches from ApplicationScope share this one job.
    */
   override val coroutineContext: CoroutineContext
       get() = scope.coroutineContext
}
