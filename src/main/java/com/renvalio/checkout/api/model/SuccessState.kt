/*
 * Lists the outcomes a basket checkout can end in. Each constant carries an id string equal to its
 * own name, so BasketTooBig has the id "BasketTooBig".
 */
package com.renvalio.checkout.api.model

/**
 * State of successfully completing basket check out.
 */
enum class SuccessState(val id: String) {
	Unknown("Unknown"),
	Successful("Successful"),
	InvalidBasket("InvalidBasket"),
	BasketNotOrderable("BasketNotOrderable"),
	PotentialDuplicate("PotentialDuplicate"),
	BasketDoesNotExist("BasketDoesNotExist"),
	BasketTooBig("BasketTooBig"),
	InvalidContactDetails("InvalidContactDetails"),
	GuestAccountCannotBeCreated("GuestAccountCannotBeCreated"),
	InvalidAuthToken("InvalidAuthToken"),
	RestaurantOffline("RestaurantOffline"),
	RestaurantTempOffline("RestaurantTempOffline");
}
