package com.renvalio.serp.cuisinesimage.model.cuisinesprovider

import com.renvalio.serp.screen.model.Model

/**
 * The cuisines offered first in the filters for Ireland, most popular first, by SEO name.
 */
class IeTopCuisinesProvider : Model.TopCuisinesProvider {

    override fun getTopCuisinesSeoNames(): List<String> = listOf(
            "pizza",
            "chinese",
            "indian",
            "burgers",
            "italian",
            "thai",
            "sushi",
            "kebab"
    )
}
