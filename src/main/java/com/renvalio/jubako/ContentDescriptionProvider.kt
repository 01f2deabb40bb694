package com.renvalio.jubako

/**
 * Makes the description of one row when the list is assembled.
 */
interface ContentDescriptionProvider<T> {

    fun createDescription(): ContentDescription<T>
}
