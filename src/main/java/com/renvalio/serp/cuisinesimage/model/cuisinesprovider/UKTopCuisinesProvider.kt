package com.renvalio.serp.cuisinesimage.model.cuisinesprovider

import com.renvalio.serp.screen.model.Model

/**
 * The cuisines offered first in the filters for the UK, most popular first, by SEO name.
 */
class UKTopCuisinesProvider : Model.TopCuisinesProvider {

    override fun getTopCuisinesSeoNames(): List<String> = listOf(
            "pizza",
            "indian",
            "chinese",
            "burgers",
            "italian",
            "thai",
            "sushi",
            "kebab"
    )
}
