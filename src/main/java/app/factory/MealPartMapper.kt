/*
 * Converts a meal part response, turning each missing id, group id, name or synonym id into an
 * empty string.
 */
package app.factory

import app.order.MealPart
import com.renvalio.ordersapi.data.remote.model.MealPartResponse

class MealPartMapper(
    private val mealAccessoryMapper: MealAccessoryMapper
) {

    fun map(input: MealPartResponse): MealPart = MealPart(
        mealPartId = input.mealPartId ?: "",
        mealPartGroupId = input.mealPartGroupId ?: "",
        name = input.name ?: "",
        synonymId = input.synonymId ?: "",
        requiredAccessories = input.requiredAccessories?.map(mealAccessoryMapper::map) ?: emptyList(),
        optionalAccessories = input.optionalAccessories?.map(mealAccessoryMapper::map) ?: emptyList()
    )
}
