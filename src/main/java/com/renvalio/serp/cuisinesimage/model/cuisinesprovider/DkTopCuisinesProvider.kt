package com.renvalio.serp.cuisinesimage.model.cuisinesprovider

import com.renvalio.serp.screen.model.Model

/**
 * The cuisines offered first in the filters for Denmark, most popular first, by SEO name.
 */
class DkTopCuisinesProvider : Model.TopCuisinesProvider {

    override fun getTopCuisinesSeoNames(): List<String> = listOf(
            "pizza",
            "burger",
            "sushi",
            "kinesisk",
            "indisk",
            "thai",
            "italiensk",
            "kebab"
    )
}
