/*
 * Turns a ConsumerAddress into a multi-line display string, or an AddressDisplayError when line1,
 * city or both are null or blank. Non-blank address lines come first, each followed by the system
 * line separator, then city and zip code on the last line.
 */
package com.renvalio.checkout.ui.nativecheckout

import com.renvalio.checkout.ui.nativecheckout.AddressDisplayError.MissingBoth
import com.renvalio.checkout.ui.nativecheckout.AddressDisplayError.MissingCity
import com.renvalio.checkout.ui.nativecheckout.AddressDisplayError.MissingLine1
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.utilities.result.Result

class MapAddressToDisplay {
    operator fun invoke(consumerAddress: ConsumerAddress): Result<AddressDisplayError, String> {
        // The combined check must come first; otherwise an address missing both would return
        // MissingLine1.
        if (consumerAddress.line1.isNullOrBlank() && consumerAddress.city.isNullOrBlank()) return Result.Error(
            MissingBoth
        )
        if (consumerAddress.line1.isNullOrBlank()) return Result.Error(
            MissingLine1
        )
        if (consumerAddress.city.isNullOrBlank()) return Result.Error(
            MissingCity
        )

        val addressBuilder = StringBuilder()
        val newLine = System.getProperty("line.separator")

        val lines =
            listOf(consumerAddress.line1, consumerAddress.line2, consumerAddress.line3, consumerAddress.line4)
        lines.forEach { line: String? ->
            if (!line.isNullOrBlank()) {
                addressBuilder
                    .append(line)
                    .append(newLine)
            }
        }

        // A null zip is not filtered like the lines are: city "Leeds" with zipCode null gives
        // "Leeds null".
        val formattedCityAndZip = "%s %s".format(consumerAddress.city, consumerAddress.zipCode)

        addressBuilder.append(formattedCityAndZip)

        return Result.Success(addressBuilder.toString())
    }
}
