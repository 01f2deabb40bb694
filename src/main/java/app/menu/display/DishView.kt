/*
 * Display contract that DishItemBinder drives for one dish row. It covers availability, title,
 * price, image, description, tags, and the quantity, stepper and basket controls. Implementations
 * only render what they are told; which calls happen, and in what order, is decided by the binder.
 */
package app.menu.display

import com.renvalio.menu.model.DisplayDishItem

interface DishView {

    fun showUnavailable()

    fun setPrice(price: String)

    fun setDishName(dishName: String)

    fun loadImage(imageUrl: String)

    fun loadImageWithAspectRatio(imageUrl: String)

    /**
     * The placeholder is the item's placeholderImage value, passed alongside the Cloudinary image
     * URL.
     */
    fun loadImageWithPlaceholder(imageUrl: String, placeholder: String)

    fun setCaloriesAndServings(caloriesAndServings: String)

    fun showPopularTag(popularText: String)

    fun showUnknownTag()

    fun hideQuantity()

    fun hideCaloriesAndServings()

    fun showAlcoholTitle(title: String)

    fun showQuantityBadge()

    fun setQuantity(quantity: Int)

    fun setTitle(title: String)

    fun showSoldOut()

    fun showAddOnly()

    fun showPlaceholderImage()

    fun showStepperDisabled()

    fun showEditButton()

    fun showLegacyControls()

    fun showBasketStepper()

    fun showUnavailableStepper()

    fun showQuantityStepperWithBasket()

    /**
     * The implementation is expected to report taps through clickListener with the item and this
     * position.
     */
    fun showQuantityControls(
        item: DisplayDishItem,
        position: Int,
        clickListener: (DisplayDishItem, Int) -> Unit
    )

    fun showQuantityStepper(
        item: DisplayDishItem,
        position: Int,
        clickListener: (DisplayDishItem, Int) -> Unit
    )

    fun hideQuantityStepper()

    /**
     * The listener receives the item when it is added to the basket.
     */
    fun showAddToBasket(item: DisplayDishItem, addToBasketListener: (DisplayDishItem) -> Unit)
}
