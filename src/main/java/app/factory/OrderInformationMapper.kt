/*
 * Converts order details. Notes go through NotesMapper, the optional dine-in block goes through
 * DineInInformationMapper, and mapServiceType translates the service type. The creation time, the
 * flags and the delivery settings are copied unchanged.
 */
package app.factory

import app.order.OrderInformation
import app.order.OrderType
import com.renvalio.ordersapi.data.remote.model.OrderInformationResponse
import com.renvalio.ordersapi.data.remote.model.ServiceTypeResponse

class OrderInformationMapper(
    private val notesMapper: NotesMapper,
    private val dineInInformationMapper: DineInInformationMapper
) {

    /**
     * Each of the four ServiceTypeResponse values maps to the OrderType of the same name. Because
     * this when expression has no else branch, any new response value will stop compiling until a
     * branch is added here.
     */
    private fun mapServiceType(input: ServiceTypeResponse): OrderType = when (input) {
        ServiceTypeResponse.COLLECTION -> OrderType.COLLECTION
        ServiceTypeResponse.DELIVERY -> OrderType.DELIVERY
        ServiceTypeResponse.DINE_IN -> OrderType.DINE_IN
        ServiceTypeResponse.UNKNOWN -> OrderType.UNKNOWN
    }

    fun map(input: OrderInformationResponse): OrderInformation = OrderInformation(
        createdAt = input.createdAt,
        canReorder = input.canReorder,
        isAsap = input.isAsap,
        isForDelivery = input.isForDelivery,
        notes = notesMapper.map(input.notes),
        serviceType = mapServiceType(input.serviceType),
        dineInInformation = input.dineInInformation?.let(dineInInformationMapper::map),
        deliverySettings = input.deliverySettings
    )
}
