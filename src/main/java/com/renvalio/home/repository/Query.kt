package com.renvalio.home.repository

/**
 * Where to load the home content for: a typed location or a coordinate pair. Sealed, so
 * handleSearchQuery covers every kind.
 */
sealed class Query
