package com.renvalio.cuisines

/**
 * The cuisines each country puts on its home screen, by cuisine id, most popular first. Ids follow
 * the cuisine ids the search API returns.
 */
object DefaultPopularCuisinesFilter : PopularCuisinesFilter(listOf(1, 2, 3, 4, 5, 6, 7, 8))

object IePopularCuisinesFilter : PopularCuisinesFilter(listOf(3, 1, 2, 5, 4, 6, 8, 7))

object AuNzPopularCuisinesFilter : PopularCuisinesFilter(listOf(2, 4, 1, 3, 9, 6, 5, 10))

object DkPopularCuisinesFilter : PopularCuisinesFilter(listOf(1, 4, 2, 11, 3, 6, 5, 12))

object EsPopularCuisinesFilter : PopularCuisinesFilter(listOf(1, 13, 4, 2, 3, 6, 14, 5))

object NoPopularCuisinesFilter : PopularCuisinesFilter(listOf(1, 4, 2, 11, 6, 3, 5, 12))

object ItPopularCuisinesFilter : PopularCuisinesFilter(listOf(1, 15, 4, 2, 3, 16, 6, 5))
