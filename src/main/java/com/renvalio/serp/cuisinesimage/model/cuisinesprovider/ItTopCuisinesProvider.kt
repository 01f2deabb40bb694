package com.renvalio.serp.cuisinesimage.model.cuisinesprovider

import com.renvalio.serp.screen.model.Model

/**
 * The cuisines offered first in the filters for Italy, most popular first, by SEO name.
 */
class ItTopCuisinesProvider : Model.TopCuisinesProvider {

    override fun getTopCuisinesSeoNames(): List<String> = listOf(
            "pizza",
            "sushi",
            "hamburger",
            "cinese",
            "kebab",
            "italiana",
            "poke",
            "indiana"
    )
}
