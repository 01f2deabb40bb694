/*
 * Header operations that MenuInfoPresenter drives, on top of RatingsView. showCalories takes the
 * Int from the calorie resolver, and showAllergens gets the phone number and allergen URL as
 * nullable values.
 */
package app.menu.display

interface MenuInfoView : RatingsView {
    fun showNote(description: String)

    fun showAllergens(
        restaurantPhone: String?,
        allergenUrl: String?,
        clickListener: (phoneNumber: String, allergenUrl: String) -> Unit
    )

    fun showAllergensButton(onClickListener: () -> Unit)

    fun showSearchButton(onClickListener: () -> Unit)

    fun showCalories(calories: Int)

    fun hideNote()

    fun hideSearch()

    fun showAddedFee()

    fun setAddedFeeClickListener(clickListener: () -> Unit)

    fun hideAddedFee()

    fun hideDelivery()

    fun showDelivery()
}
