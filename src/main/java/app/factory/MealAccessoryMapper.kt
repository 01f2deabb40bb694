/*
 * Converts an accessory response, defaulting a missing id or name to an empty string. Price and
 * synonym are copied unchanged.
 */
package app.factory

import app.order.MealAccessory
import com.renvalio.ordersapi.data.remote.model.MealAccessoryResponse

class MealAccessoryMapper {

    fun map(input: MealAccessoryResponse): MealAccessory = MealAccessory(
        id = input.id ?: "",
        name = input.name ?: "",
        price = input.price,
        synonym = input.synonym
    )
}
