/*
 * Models the onboarding screen state. It is Initial until a page graph exists, then one of three
 * fixed graphs, each holding an ordered route list, a start route and a pager flag.
 */
package com.renvalio.onboarding.ui

import kj0.LoadableList

sealed class OnboardingState {
    /**
     * totalNumberOfPages is computed from the graph passed up by each subclass, so it tracks the
     * route count: 2 for WelcomeAndLocation, 1 for ConsentOnly and 3 for Full.
     */
    sealed class OnboardingGraph(
        open val graph: LoadableList<String>,
        open val startRoute: String,
        val totalNumberOfPages: Int = graph.items.size,
        open val isPagerView: Boolean
    ) : OnboardingState() {

        data class WelcomeAndLocation(
            override val graph: LoadableList<String> = LoadableList(listOf("welcome", "location")),
            override val startRoute: String = "welcome",
            override val isPagerView: Boolean = true
        ) : OnboardingGraph(graph, startRoute, isPagerView = isPagerView)

        /**
         * This is the only graph that defaults to a non-pager view, since it has a single page.
         */
        data class ConsentOnly(
            override val graph: LoadableList<String> = LoadableList(listOf("consent")),
            override val startRoute: String = "consent",
            override val isPagerView: Boolean = false
        ) : OnboardingGraph(graph, startRoute, isPagerView = isPagerView)

        data class Full(
            override val graph: LoadableList<String> = LoadableList(listOf("welcome", "consent", "location")),
            override val startRoute: String = "welcome",
            override val isPagerView: Boolean = true
        ) : OnboardingGraph(graph, startRoute, isPagerView = isPagerView)
    }

    /**
     * Initial carries no graph and is what the view model holds before its graph is built.
     */
    object Initial : OnboardingState()
}
