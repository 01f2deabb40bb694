/*
 * Key prefixes that mark data values, their type hints and JSON contexts.
 */
package com.renvalio.analytics.snowplowtracker

const val DATA_PREFIX = "data_"

const val CONTEXT_PREFIX = "context_"

const val TYPE_PREFIX = "type_"
