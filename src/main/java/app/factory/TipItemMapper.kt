/*
 * Maps a tip response to TipItem. A null recipient becomes empty text, and the value and courier
 * info pass through unchanged.
 */
package app.factory

import app.order.TipItem
import com.renvalio.ordersapi.data.remote.model.TipItemResponse

class TipItemMapper {
    fun map(input: TipItemResponse): TipItem {
        return TipItem(
            tipRecipient = input.b() ?: "",
            value = input.c(),
            tipRecipientCourierInfo = input.a()
        )
    }
}
