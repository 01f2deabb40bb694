/*
 * Splits comma-separated text into trimmed, non-empty items, and null or empty input gives an
 * empty list. For example, " a, ,b," yields [a, b].
 */
package com.renvalio.configuration

object CsvParser {

    val COMMA_SEPARATOR = ","

    fun parseCsvStringToList(csvString: String?): List<String> {
        return if (csvString.isNullOrEmpty()) {
            listOf()
        } else {
            csvString.split(COMMA_SEPARATOR.toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
        }
    }

}
