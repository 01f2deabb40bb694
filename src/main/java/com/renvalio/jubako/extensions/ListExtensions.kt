package com.renvalio.jubako.extensions

import com.renvalio.jubako.ContentDescriptionProvider

/**
 * Lets a provider of any row type join an assembler's list.
 */
@Suppress("UNCHECKED_CAST")
fun MutableList<ContentDescriptionProvider<Any>>.add(provider: ContentDescriptionProvider<*>): Boolean =
    add(provider as ContentDescriptionProvider<Any>)
