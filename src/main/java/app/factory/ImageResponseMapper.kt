/*
 * Builds an Image from the response's url, width, height and altText, passed by position in that
 * order.
 */
package app.factory

import app.order.Image
import com.renvalio.ordersapi.data.remote.model.ImageResponse

class ImageResponseMapper {

    fun map(input: ImageResponse): Image {
        return Image(input.url, input.width, input.height, input.altText)
    }
}
