package com.renvalio.serp.cuisinesfilters.model

import com.renvalio.serp.screen.model.models.apidata.ApiCuisineSet
import io.reactivex.Single

/**
 * The seo names of the first Personalised cuisine set, in the order they came; empty when there
 * is none.
 */
fun extractPersonalisedCuisinesIds(apiCuisineSets: List<ApiCuisineSet>): Single<List<String>> =
    Single.fromCallable {
        apiCuisineSets.filter { it.type == "Personalised" }
            .getOrNull(0)?.cuisines?.map { it.seoName }
            .orEmpty()
    }
