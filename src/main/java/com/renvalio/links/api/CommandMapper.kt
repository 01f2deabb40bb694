/*
 * Collects routing rules into caller-owned lists: scheme and host regexes, and path regexes each
 * paired with a factory that creates a Command.
 */
package com.renvalio.links.api

import kotlin.text.Regex

class CommandMapper(
        private val schemes:MutableList<Regex>,
        private val hosts:MutableList<Regex>,
        private val paths:MutableList<Pair<Regex, () -> Command>>
) {
    fun schemes(vararg schemes:String) {
        this.schemes.addAll(schemes.map { Regex(it) })
    }

    fun hosts(vararg hosts:String) {
        this.hosts.addAll(hosts.map { Regex(it) })
    }

    fun mapTo(vararg patterns: String, command: () -> Command) {
        // Each pattern gets its own entry, and all of them share the same factory.
        patterns.forEach { paths.add(it.toRegex() to command) }
    }
}
