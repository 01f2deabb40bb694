package com.renvalio.jubako

/**
 * Builds a Jubako list: onAssemble adds a provider for each row, in display order, and each
 * provider then describes its row.
 */
abstract class SimpleJubakoAssembler {

    abstract fun onAssemble(list: MutableList<ContentDescriptionProvider<Any>>)

    /**
     * Runs onAssemble on the calling thread; it may fetch, so call it off the main thread.
     */
    fun assemble(): Jubako.Data {
        val providers = mutableListOf<ContentDescriptionProvider<Any>>()
        onAssemble(providers)
        return Jubako.Data(providers.map { it.createDescription() })
    }

    /**
     * Lets a provider of any row type join the list.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(list: MutableList<ContentDescriptionProvider<Any>>, provider: ContentDescriptionProvider<*>) {
        list.add(provider as ContentDescriptionProvider<Any>)
    }
}
