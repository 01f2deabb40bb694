/*
 * Converts raw lookup items, whose fields may all be null, into the app's suggestion,
 * validated-address and error models, using empty strings for missing text. Each response mapper
 * checks only the first item's error field. If that field is set, the first item becomes an
 * AddressApiError. Otherwise the items are mapped into a success. Find responses map every item,
 * while retrieve uses only the first.
 */
package com.renvalio.location.api.address.client

import androidx.annotation.VisibleForTesting
import com.renvalio.location.api.model.models.apidata.ApiFindAddressItem
import com.renvalio.location.api.model.models.apidata.ApiRetrieveAddressItem
import com.renvalio.location.api.model.models.data.AddressApiError
import com.renvalio.location.api.model.models.data.AddressSuggestion
import com.renvalio.location.api.model.models.data.AddressType
import com.renvalio.location.api.model.models.data.FindAddressesResponse
import com.renvalio.location.api.model.models.data.FindPostcodesResponse
import com.renvalio.location.api.model.models.data.Location
import com.renvalio.location.api.model.models.data.RetrieveAddressResponse
import com.renvalio.location.api.model.models.data.ValidatedAddress
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success

internal class LoqateAddressApiMapper {

  @VisibleForTesting
  fun mapFindAddressItem(item: ApiFindAddressItem): AddressSuggestion =
    AddressSuggestion(
        id = item.id ?: "",
        type = mapAddressType(item.type ?: ""),
        text = item.text ?: "",
        highlight = item.highlight ?: "",
        description = item.description ?: ""
    )

  fun mapFindAddressesResponse(items: List<ApiFindAddressItem>): Result<AddressApiError, FindAddressesResponse> {
    // Only the first item's error field decides success or failure; an empty list finds no
    // addresses.
    return if (items.firstOrNull()?.error == null) {
      success(FindAddressesResponse(addresses = items.map { mapFindAddressItem(it) }))
    } else {
      error(mapFindAddressOrPostcodeError(items.first()))
    }
  }

  /**
   * Follows the same rule as address finding, so an empty list gives a success with no suggestions
   * rather than an error.
   */
  fun mapFindPostcodesResponse(results: List<ApiFindAddressItem>): Result<AddressApiError, FindPostcodesResponse> {
    return if (results.firstOrNull()?.error == null) {
      success(FindPostcodesResponse(addresses = results.map { mapFindAddressItem(it) }))
    } else {
      error(mapFindAddressOrPostcodeError(results.first()))
    }
  }

  @VisibleForTesting
  fun mapAddressType(type: String): AddressType =
    when (type) {
      "Street" -> AddressType.Street
      "BuildingName" -> AddressType.BuildingName
      "Address" -> AddressType.Address
      "Postcode" -> AddressType.Postcode
      else -> AddressType.Other
    }

  @VisibleForTesting
  fun mapFindAddressOrPostcodeError(item: ApiFindAddressItem): AddressApiError =
    AddressApiError(
        error = item.error ?: "",
        description = item.description ?: "",
        loqateCause = item.cause ?: "",
        resolution = item.resolution ?: ""
    )

  @VisibleForTesting
  fun mapRetrieveAddressItem(item: ApiRetrieveAddressItem): ValidatedAddress {
    // A location is built only when both coordinates parse as doubles. For example, latitude
    // "51.5" with longitude "abc" gives a null location, not a failure.
    val latitude = item.latitude?.toDoubleOrNull()
    val longitude = item.longitude?.toDoubleOrNull()
    val location = if (latitude != null && longitude != null) Location(latitude, longitude) else null
    return ValidatedAddress(
        id = item.id ?: "",
        company = item.company,
        line1 = item.line1 ?: "",
        line2 = item.line2 ?: "",
        line3 = item.line3 ?: "",
        line4 = item.line4 ?: "",
        line5 = item.line5 ?: "",
        city = item.city ?: "",
        postalCode = item.postalCode ?: "",
        location = location
    )
  }

  fun mapRetrieveAddressResponse(results: List<ApiRetrieveAddressItem>): Result<AddressApiError, RetrieveAddressResponse> {
    // Unlike the find mappers, an empty list counts as a failure here, reported with an empty
    // error code and a fixed description.
    if (results.isEmpty()) {
      return error(AddressApiError(error = "", description = "No address returned", loqateCause = "", resolution = ""))
    }
    // Only the first item is read; any further items are dropped.
    return if (results.first().error == null) {
      success(RetrieveAddressResponse(mapRetrieveAddressItem(results.first())))
    } else {
      error(mapAddressRetrieveError(results.first()))
    }
  }

  @VisibleForTesting
  fun mapAddressRetrieveError(item: ApiRetrieveAddressItem): AddressApiError =
    AddressApiError(
        error = item.error ?: "",
        description = item.description ?: "",
        loqateCause = item.cause ?: "",
        resolution = item.resolution ?: ""
    )
}
