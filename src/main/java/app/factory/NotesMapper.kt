/*
 * Copies the preparation, order specification and restaurant issue notes from the response into
 * Notes, one field for one.
 */
package app.factory

import app.order.Notes
import com.renvalio.ordersapi.data.remote.model.NotesResponse

class NotesMapper {

    fun map(input: NotesResponse): Notes = Notes(
        preparationInformation = input.preparationInformation,
        orderSpecificationInformation = input.orderSpecificationInformation,
        restaurantIssueNotes = input.restaurantIssueNotes
    )
}
