/*
 * Loads remote images for dishes, cuisines and restaurants into ImageViews through Picasso. Each
 * public load method launches a coroutine on the main dispatcher and asks the ImageProvider to
 * build a URL from a request object. It then passes that URL to loadImageInto along with the
 * placeholder and error drawables for its kind of image. The six drawable fields are shared,
 * mutable state; a null field means that drawable is not applied. The caller learns the result
 * only through the Boolean callback.
 */
package com.renvalio.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.renvalio.imageprovider.CuisineIconRequest
import com.renvalio.imageprovider.CuisineImageRequest
import com.renvalio.imageprovider.DishImageRequest
import com.renvalio.imageprovider.ImageProvider
import com.renvalio.imageprovider.LegacyDishImageRequest
import com.renvalio.imageprovider.RestaurantImageRequest
import com.renvalio.transformationsprovider.DimensionFixed
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PicassoImageLoader(private val picasso: Picasso, private val imageProvider: ImageProvider) : ImageLoader,
    CoroutineScope {

    /**
     * SupervisorJob stops one failed load coroutine from cancelling the others, and
     * Dispatchers.Main lets loadImageInto work on the view directly.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Builds one Picasso request. It sets error and placeholder only when they are non-null, drops
     * the fade when fade is false, and scales to the view bounds with fit() when resize is true.
     * It then turns Picasso's onSuccess and onError into callback(true) and callback(false).
     */
    private fun loadImageInto(
        imageView: ImageView?,
        imageUrl: String?,
        placeholderDrawable: Drawable?,
        errorDrawable: Drawable?,
        callback: (Boolean) -> Unit = {},
        resize: Boolean = true,
        fade: Boolean = true
    ) {
        // If load or into throws (for example, a blank URL or a null view), the view shows
        // errorDrawable instead and the callback receives false.
        try {
            picasso.load(imageUrl).apply {
                errorDrawable?.let { error(it) }
                placeholderDrawable?.let { placeholder(it) }
                if (!fade) noFade()
                if (resize) fit()
                into(imageView, object : Callback {
                    override fun onSuccess() {
                        callback(true)
                    }

                    override fun onError() {
                        callback(false)
                    }
                })
            }
        } catch (e: Throwable) {
            // With a null errorDrawable, this clears whatever the view was showing.
            imageView?.setImageDrawable(errorDrawable)
            callback(false)
        }
    }

    override fun loadCrossSellDishImage(
        imageView: ImageView,
        urlTemplate: String,
        dimensionFixed: DimensionFixed?,
        fadeIn: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // fadeIn only goes into the request. This load keeps Picasso's default fade, sets no
        // placeholder or error drawable, and skips fit().
        launch {
            val dishImageRequest = DishImageRequest(imageView, urlTemplate, dimensionFixed, fadeIn)
            val url = imageProvider.dishImageUri(dishImageRequest)

            loadImageInto(imageView, url, placeholderDrawable = null, errorDrawable = null, callback, resize = false)
        }
    }

    override fun loadCuisineIcon(
        imageView: ImageView,
        cuisineSeoName: String,
        callback: (Boolean) -> Unit
    ) {
        launch {
            val url = imageProvider.cuisineIconUri(CuisineIconRequest(imageView, cuisineSeoName))
            // mutate() is called on the shared cuisine drawables so that changes to one drawable's
            // state are not shared with other drawables built from the same constant state.
            loadImageInto(
                imageView,
                url,
                cuisinePlaceholderDrawable?.mutate(),
                cuisineErrorDrawable?.mutate(),
                callback
            )
        }
    }

    override fun loadCuisineImage(imageView: ImageView, cuisineSeoName: String, callback: (Boolean) -> Unit) {
        launch {
            val url = imageProvider.cuisineImageUri(CuisineImageRequest(imageView, cuisineSeoName))
            loadImageInto(
                imageView,
                url,
                cuisinePlaceholderDrawable?.mutate(),
                cuisineErrorDrawable?.mutate(),
                callback
            )
        }
    }

    override fun loadDishImage(
        imageView: ImageView,
        urlTemplate: String,
        dimensionFixed: DimensionFixed?,
        fadeIn: Boolean,
        callback: (Boolean) -> Unit
    ) {
        launch {
            val dishImageRequest = DishImageRequest(imageView, urlTemplate, dimensionFixed, fadeIn)
            val url = imageProvider.dishImageUri(dishImageRequest)

            // fade = false is fixed here whatever fadeIn says, because fadeIn only reaches the
            // provider through the request.
            loadImageInto(
                imageView, url, dishImagePlaceholderDrawable?.mutate(),
                dishImageErrorDrawable?.mutate(), callback, fade = false
            )
        }
    }

    override fun loadRestaurantImage(
        imageView: ImageView,
        restaurantId: Long,
        primaryCuisine: String,
        dimensionFixed: DimensionFixed?,
        callback: (Boolean) -> Unit
    ) {
        launch {
            val url = imageProvider.restaurantImageUri(
                RestaurantImageRequest(imageView, restaurantId, primaryCuisine, dimensionFixed)
            )
            // Unlike the cuisine and dish loads, restaurant images skip fit().
            loadImageInto(
                imageView, url, restaurantPlaceholderDrawable?.mutate(),
                restaurantErrorDrawable?.mutate(), callback, resize = false
            )
        }
    }

    /**
     * This overload is keyed by a string restaurant id and a dish SEO name. It builds a
     * LegacyDishImageRequest but uses the same provider method, drawables and no-fade setting as
     * the template-based loadDishImage.
     */
    override fun loadDishImage(
        imageView: ImageView,
        restaurantId: String,
        dishSeoName: String,
        dimensionFixed: DimensionFixed?,
        fadeIn: Boolean,
        callback: (Boolean) -> Unit
    ) {
        launch {
            val url = imageProvider.dishImageUri(
                LegacyDishImageRequest(imageView, restaurantId, dishSeoName, dimensionFixed, fadeIn)
            )
            loadImageInto(
                imageView, url, dishImagePlaceholderDrawable?.mutate(),
                dishImageErrorDrawable?.mutate(), callback, fade = false
            )
        }
    }

    /**
     * These fields are read inside each launched coroutine, not when the load method is called. A
     * value set after a load method returns, but before its coroutine runs on the main thread, is
     * therefore still used.
     */
    var cuisinePlaceholderDrawable: Drawable? = null
    var cuisineErrorDrawable: Drawable? = null
    var restaurantPlaceholderDrawable: Drawable? = null
    var restaurantErrorDrawable: Drawable? = null
    var dishImagePlaceholderDrawable: Drawable? = null
    var dishImageErrorDrawable: Drawable? = null
}
