/*
 * UI event naming the next dialog content and the input source that triggered it.
 */
package com.renvalio.home.valrenia.view

data class FlipContent(
    val valreNiaContent: ValreNiaContent,
    val eventSource: UiEventSource
) : ValreNiaUiEvent()
