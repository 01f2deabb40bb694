/*
 * Builds image URLs for cuisines, restaurants and dishes served through Cloudinary, sized to the
 * ImageView that will show them. Construction initialises the MediaManager singleton and records
 * the larger side of the real display, which caps every generated size. Most requests become a
 * country-prefixed public id that buildCloudinaryUrl turns into a responsive URL; applyDimensions
 * can then force a fixed width and height. Template-based DishImageRequest instead goes through
 * generateTransformedUrl, which fills a placeholder with a string from
 * CloudinaryTransformationsProvider. Each SDK callback is bridged with suspendCoroutine, so
 * callers suspend until the URL is ready.
 */
package com.renvalio.imageprovider

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.MainThread
import com.cloudinary.Configuration
import com.cloudinary.EagerTransformation
import com.cloudinary.Transformation
import com.cloudinary.Url
import com.cloudinary.android.MediaManager
import com.cloudinary.android.ResponsiveUrl
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.transformationsprovider.CloudinaryTransformationsProvider
import com.renvalio.transformationsprovider.DimensionFixed
import com.renvalio.transformationsprovider.DimensionLimits
import com.renvalio.transformationsprovider.Transformations
import com.renvalio.utilities.extensions.toLowerCaseString
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class CloudinaryImageProvider(
    private val transformationsProvider: CloudinaryTransformationsProvider,
    countryCode: CountryCode,
    context: Context,
    networkConfiguration: NetworkConfiguration
) : ImageProvider {
    /**
     * Prefixes every public id and default-image name built below, so all paths are scoped by
     * country.
     */
    private val lowerCaseCountryCode = countryCode.toLowerCaseString()
    /**
     * Matches a w_ or h_ token followed by digits, such as w_400 or h_300, which applyDimensions
     * rewrites to fixed values.
     */
    private val widthRegex = Regex("w_[0-9]+")
    private val heightRegex = Regex("h_[0-9]+")
    /**
     * Matches the first segment after image/upload/, made of word characters and dots, with its
     * closing slash, for example image/upload/r_20/.
     */
    private val uploadPathRegex = Regex("image/upload/[\\w.]+/")
    /**
     * Set once in init and used as the upper size bound by both URL builders.
     */
    private val maxScreenDimension: Int

    init {
        // MediaManager.get() in buildCloudinaryUrl needs this to have run first; the application
        // context is passed so no Activity context reaches the process-wide singleton.
        MediaManager.init(
            context.applicationContext,
            Configuration().apply {
                cloudName = networkConfiguration.cloudinaryCloudName
                privateCdn = true
                secure = true
            }
        )
        // Taking the max makes the bound independent of orientation: a 1080 x 2400 display gives
        // 2400 in portrait and landscape alike.
        maxScreenDimension = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .run {
                DisplayMetrics().also {
                    getRealMetrics(it)
                }
            }
            .run { max(widthPixels, heightPixels) }
    }

    /**
     * Replaces the trailing slash of the upload path segment with a comma.
     */
    private fun removeUploadTransformations(url: String): String {
        // With no match the url is returned untouched. Example:
        // .../image/upload/r_20/c_fill,w_400/dish becomes .../image/upload/r_20,c_fill,w_400/dish.
        val uploadPath = uploadPathRegex.find(url)?.value ?: return url
        // The match always ends in a slash, so swapping its last character for a comma replaces
        // exactly that slash.
        val transformationsPath = uploadPath.replace(Regex(".$"), ",")

        return url.replace(uploadPath, transformationsPath)
    }

    /**
     * The fallback name uses restaurantId % 10 to choose a cuisine picture variant, e.g. id 1234
     * with cuisine pizza gives <country>:cuisines:pizza-4.jpg.
     */
    private fun defaultImageTransformation(request: RestaurantImageRequest): Transformation<*> {
        return EagerTransformation().defaultImage("$lowerCaseCountryCode:cuisines:${request.primaryCuisine}-${request.restaurantId % 10}.jpg")
    }

    private fun cuisineIconPath(request: CuisineIconRequest): String {
        return "$lowerCaseCountryCode/cuisine-icons/${request.seoName}"
    }

    private fun cuisineImagePath(request: CuisineImageRequest): String {
        // Cuisine images always use the -0 variant of the cuisine name.
        return "$lowerCaseCountryCode/cuisines/${request.seoName}-0"
    }

    private fun legacyDishImagePath(request: LegacyDishImageRequest): String {
        return "$lowerCaseCountryCode/dishes/${request.restaurantId}/${request.dishSeoName}"
    }

    private fun restaurantImagePath(request: RestaurantImageRequest): String {
        return "$lowerCaseCountryCode/restaurants/${request.restaurantId}"
    }

    /**
     * Replaces the width and height in the url with the explicit [DimensionFixed].
     */
    private fun applyDimensions(url: String, dimensions: DimensionFixed?): String {
        // Both sides must be positive; a null value or a zero or negative side keeps the sizes the
        // SDK chose.
        if (dimensions == null || dimensions.width <= 0 || dimensions.height <= 0) return url

        // Every matching token in the string is replaced: c_fill,w_400,h_300 with a fixed 200 x
        // 100 becomes c_fill,w_200,h_100.
        return url
            .replace(widthRegex, "w_${dimensions.width}")
            .replace(heightRegex, "h_${dimensions.height}")
    }

    /**
     * suspendCoroutine has no cancellation hook, so if onUrlReady is never called the caller stays
     * suspended.
     */
    private suspend fun buildCloudinaryUrl(
            target: ImageView,
            publicId: String,
            transformation: Transformation<*>,
            dimensions: DimensionFixed?,
            format: String
    ) = suspendCoroutine<String> { continuation ->
        val mediaManager = MediaManager.get()
        mediaManager
            .url()
            .transformation(transformation)
            .publicId(publicId)
            .also {
                // Asks the SDK for a fill crop centred on the image, sized from the target view in
                // 100-pixel steps and limited to 0..maxScreenDimension.
                mediaManager
                    .responsiveUrl(true, true, "fill", "center")
                    .minDimension(0)
                    .maxDimension(maxScreenDimension)
                    .stepSize(100)
                    .generate(it, target, object : ResponsiveUrl.Callback {
                        override fun onUrlReady(url: Url) {
                            // The format is set and the string generated before applyDimensions
                            // runs, so fixed dimensions override the view-based ones in the final
                            // text.
                            continuation.resume(
                                applyDimensions(
                                    url
                                        .format(format)
                                        .generate(),
                                    dimensions
                                )
                            )
                        }
                    })
            }
    }

    /**
     * The transformation string comes from CloudinaryTransformationsProvider and is spliced into a
     * caller-supplied template rather than built from a public id.
     */
    private suspend fun generateTransformedUrl(
            url: String,
            target: ImageView,
            dimensions: DimensionFixed?,
            transformations: Transformations
    ) = suspendCoroutine<String> { continuation ->
        transformationsProvider.generate(
                view = target,
                dimensionLimits = DimensionLimits(
                        minDimension = 0,
                        maxDimension = maxScreenDimension
                ),
                fixed = dimensions,
                transformations = transformations
        ) {
            // Every literal {transformations} is replaced, and a template without it comes back
            // unchanged; a second callback would make resume throw IllegalStateException.
            continuation.resume(url.replace("{transformations}", it))
        }
    }

    @MainThread
    override suspend fun cuisineIconUri(request: CuisineIconRequest): String {
        // The builders take the view with !!, so a request without an ImageView throws
        // NullPointerException before any URL work.
        return buildCloudinaryUrl(
                target = request.imageView!!,
                publicId = cuisineIconPath(request),
                transformation = EagerTransformation(),
                dimensions = null,
                format = "jpg"
        )
    }

    @MainThread
    override suspend fun cuisineImageUri(request: CuisineImageRequest): String {
        return buildCloudinaryUrl(
                target = request.imageView!!,
                publicId = cuisineImagePath(request),
                transformation = EagerTransformation(),
                dimensions = null,
                format = "jpg"
        )
    }

    @MainThread
    override suspend fun dishImageUri(request: DishImageRequest): String {
        return generateTransformedUrl(
            url = request.urlTemplate,
            target = request.imageView!!,
            dimensions = request.dimensions,
            transformations = if (request.roundedCorners) {
                // Radius 20 rounds the corners; both branches request webp.
                Transformations(
                    format = "webp",
                    radius = 20
                )
            } else {
                Transformations(
                    format = "webp"
                )
            }
        )
    }

    @MainThread
    override suspend fun restaurantImageUri(request: RestaurantImageRequest): String {
        // The cuisine fallback image lets a restaurant without its own picture still resolve to a
        // cuisine image.
        return buildCloudinaryUrl(
                target = request.imageView!!,
                publicId = restaurantImagePath(request),
                transformation = defaultImageTransformation(request),
                dimensions = request.dimensions,
                format = "jpg"
        )
    }

    /**
     * Overload for requests with no URL template: the public id is built from the restaurant id
     * and dish name.
     */
    @MainThread
    override suspend fun dishImageUri(request: LegacyDishImageRequest): String {
        return if (request.roundedCorners) {
            buildCloudinaryUrl(
                target = request.imageView!!,
                publicId = legacyDishImagePath(request),
                transformation = EagerTransformation().run {
                    radius(20)
                },
                dimensions = request.dimensions,
                format = "webp"
            ).let {
                // Joins the first segment after image/upload/ to the next one, as in the example
                // in removeUploadTransformations.
                removeUploadTransformations(it)
            }

        } else {
            buildCloudinaryUrl(
                target = request.imageView!!,
                publicId = legacyDishImagePath(request),
                transformation = EagerTransformation(),
                dimensions = request.dimensions,
                format = "webp"
            )
        }
    }

    companion object {
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun resetCloudinarySdk() {
            // Sets MediaManager's private static _instance field to null through reflection (null
            // receiver because the field is static), so no instance remains until
            // MediaManager.init runs again. Throws NoSuchFieldException if the field is absent and
            // IllegalAccessException if it cannot be set.
            MediaManager::class.java.getDeclaredField("_instance")
                .apply {
                    isAccessible = true
                }
                .run {
                    set(null, null)
                }
        }
    }
}
