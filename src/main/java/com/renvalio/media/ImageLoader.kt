/*
 * Declares the image-loading contract the menu screens use to put dish, cross-sell, cuisine and
 * restaurant pictures into an ImageView. Every method reports the outcome through onResult, which
 * defaults to a no-op so callers may ignore it.
 */
package com.renvalio.media

import android.widget.ImageView
import com.renvalio.transformationsprovider.DimensionFixed

interface ImageLoader {

    fun loadCrossSellDishImage(
            imageView: ImageView,
            imageUrl: String,
            dimension: DimensionFixed?,
            showPlaceholder: Boolean = false,
            onResult: (isSuccess: Boolean) -> Unit = {})

    fun loadCuisineImage(
            imageView: ImageView,
            imageUrl: String,
            onResult: (isSuccess: Boolean) -> Unit = {})

    fun loadCuisineIcon(
            imageView: ImageView,
            imageUrl: String,
            onResult: (isSuccess: Boolean) -> Unit = {})

    fun loadDishImage(
            imageView: ImageView,
            imageUrl: String,
            dimension: DimensionFixed?,
            showPlaceholder: Boolean = false,
            onResult: (isSuccess: Boolean) -> Unit = {})

    /**
     * Overload of loadDishImage that also takes a title string.
     */
    fun loadDishImage(
            imageView: ImageView,
            imageUrl: String,
            title: String,
            dimension: DimensionFixed?,
            showPlaceholder: Boolean = false,
            onResult: (isSuccess: Boolean) -> Unit = {})

    /**
     * Unlike the other methods, this one takes no URL; the image is identified by restaurantId
     * together with seoName.
     */
    fun loadRestaurantImage(
            imageView: ImageView,
            restaurantId: Long,
            seoName: String,
            dimension: DimensionFixed?,
            onResult: (isSuccess: Boolean) -> Unit = {})

}
