/*
 * Data class holding one URL, with generated equality and copy.
 */
package com.renvalio.kirk

data class LogData(
    val url: String
)
