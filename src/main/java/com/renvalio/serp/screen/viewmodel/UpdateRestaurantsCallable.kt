/*
 * Runs the given action when called and returns Unit.
 */
package com.renvalio.serp.screen.viewmodel

import java.util.concurrent.Callable

internal class UpdateRestaurantsCallable constructor(private val action: () -> Unit) : Callable<Unit> {

    override fun call() = action()
}
