package com.renvalio.serp.cuisinesimage.model.cuisinesprovider

import com.renvalio.serp.screen.model.Model

/**
 * The cuisines offered first in the filters for Spain, most popular first, by SEO name.
 */
class EsTopCuisinesProvider : Model.TopCuisinesProvider {

    override fun getTopCuisinesSeoNames(): List<String> = listOf(
            "pizza",
            "hamburguesas",
            "sushi",
            "china",
            "kebab",
            "mexicana",
            "italiana",
            "india"
    )
}
