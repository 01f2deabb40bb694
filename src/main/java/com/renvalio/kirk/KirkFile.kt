package com.renvalio.kirk

import io.paperdb.Paper

/**
 * The entries waiting to be shipped, one JSON object each, kept in Paper so they survive a restart.
 */
class KirkFile {

    @Synchronized
    fun write(entry: String) {
        val book = Paper.book(BOOK)
        val entries: ArrayList<String> = book.read(KEY, ArrayList<String>())
        entries.add(entry)
        book.write(KEY, entries)
    }

    /**
     * Hands out every waiting entry and forgets them.
     */
    @Synchronized
    fun takeAll(): List<String> {
        val book = Paper.book(BOOK)
        val entries: ArrayList<String> = book.read(KEY, ArrayList<String>())
        book.delete(KEY)
        return entries
    }

    private companion object {
        const val BOOK = "kirk"
        const val KEY = "entries"
    }
}
