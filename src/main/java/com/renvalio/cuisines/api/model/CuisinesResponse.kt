package com.renvalio.cuisines.api.model

import com.google.gson.annotations.SerializedName
import com.renvalio.cuisines.Cuisine

/**
 * The cuisines of the restaurants serving an area, as Gson reads them.
 */
data class CuisinesResponse(
    @SerializedName("CuisineDetails") val cuisineDetails: List<ApiCuisineDetail>?
)

data class ApiCuisineDetail(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("SeoName") val seoName: String,
    @SerializedName("IsHalal") val isHalal: Boolean?
)

/**
 * Cuisines are told apart by id; the first entry of an id wins.
 */
fun CuisinesResponse.toDistinctCuisines(): Set<Cuisine> =
    cuisineDetails.orEmpty()
        .distinctBy { it.id }
        .map { Cuisine(it.id, it.seoName, it.name, it.isHalal ?: false) }
        .toSet()
