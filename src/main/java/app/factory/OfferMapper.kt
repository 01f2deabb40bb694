/*
 * Copies an offer's id, slug, description and code from the response into the domain Offer
 * unchanged.
 */
package app.factory

import app.order.Offer
import com.renvalio.ordersapi.data.remote.model.OfferResponse

class OfferMapper {

    fun map(input: OfferResponse): Offer = Offer(
        id = input.id,
        slug = input.slug,
        description = input.description,
        code = input.code
    )
}
