/*
 * Field names shared by ContextValue and the context map lookups.
 */
package com.renvalio.analytics.snowplowtracker

const val SCHEMA_KEY = "schema"

const val DATA_KEY = "data"
