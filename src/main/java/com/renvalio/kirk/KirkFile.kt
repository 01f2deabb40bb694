package com.renvalio.kirk

import io.paperdb.Paper

/**
 * The entries waiting to be shipped, one JSON object each, kept in Paper so they survive a restart.
 */
class KirkFile {

    fun write(entry: String) {
        synchronized(LOCK) {
            val book = Paper.book(BOOK)
            val entries: ArrayList<String> = book.read(KEY, ArrayList<String>())
            entries.add(entry)
            book.write(KEY, entries)
        }
    }

    /**
     * Hands out every waiting entry and forgets them.
     */
    fun takeAll(): List<String> = synchronized(LOCK) {
        val book = Paper.book(BOOK)
        val entries: ArrayList<String> = book.read(KEY, ArrayList<String>())
        book.delete(KEY)
        entries
    }

    /** Kirk writes and the shipping job takes, each through its own KirkFile: one lock serves all. */
    private companion object {
        val LOCK = Any()
        const val BOOK = "kirk"
        const val KEY = "entries"
    }
}
