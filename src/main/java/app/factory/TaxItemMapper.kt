/*
 * Copies a tax response into TaxItem and defaults a null merchant name to an empty string.
 */
package app.factory

import app.order.TaxItem
import com.renvalio.ordersapi.data.remote.model.TaxItemResponse

public class TaxItemMapper {

    public fun map(input: TaxItemResponse): TaxItem = TaxItem(
        merchantName = input.a() ?: "",
        taxRate = input.b(),
        value = input.c(),
    )
}
