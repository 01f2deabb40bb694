/*
 * Suspending function object that resolves a dish image request to a URI string through
 * ImageProvider, or to null.
 */
package app.valvivan.basket

import imageprovider.DishImageRequest
import imageprovider.ImageProvider

class DishImageReference(
    private val imageProvider: ImageProvider
) : suspend (DishImageRequest) -> String? {
    override suspend operator fun invoke(request: DishImageRequest): String? =
        imageProvider.dishImageUri(request)
}
