/*
 * Holds one restaurant's menu page state and gives it value semantics by hand: equals, hashCode
 * and toString each walk the same 27 constructor fields in the same order, private ones included.
 * Two menus are equal only when every field matches, and nested lists, maps and display models are
 * compared with their own equals. A field added to the constructor has to be added to all three
 * methods, or equal menus could hash differently or print incompletely.
 */
package app.basket.display

import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.DisplayItem
import storefront.ShopType

class DisplayMenu(
    val restaurantName: String,
    private val restaurantSeoName: String,
    val restaurantId: String,
    val restaurantPhoneNumber: String,
    val description: String,
    val logoUrl: String?,
    val bannerUrl: String?,
    val cuisines: List<String>,
    val firstCuisineSeoName: String,
    val isNew: Boolean,
    val categories: List<DisplayCategory>,
    val items: Map<String, List<DisplayItem>>,
    private val location: DisplayLocation,
    val serviceInfo: DisplayServiceInfo,
    val allergenUrl: String,
    val alcoholLicenseId: String,
    val isHalal: Boolean,
    val isOffline: Boolean,
    val override: DisplayDetails?,
    val offers: DisplayOffers,
    val isCategoryGrid: Boolean,
    val dishItems: List<DisplayDishItem>,
    val displayPlaceHolders: Boolean,
    val caloriesAndServings: DisplayCaloriesAndServings,
    val storeFrontType: ShopType,
    val isProductGrid: Boolean,
    val isGroupOrderCreated: Boolean
) {
    /**
     * Checks identity first, then type, then returns false at the first field that differs, in
     * constructor order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayMenu) return false
        if (restaurantName != other.restaurantName) return false
        if (restaurantSeoName != other.restaurantSeoName) return false
        if (restaurantId != other.restaurantId) return false
        if (restaurantPhoneNumber != other.restaurantPhoneNumber) return false
        if (description != other.description) return false
        if (logoUrl != other.logoUrl) return false
        if (bannerUrl != other.bannerUrl) return false
        // Lists compare element by element in order, so the same cuisines in another order make
        // two menus unequal.
        if (cuisines != other.cuisines) return false
        if (firstCuisineSeoName != other.firstCuisineSeoName) return false
        if (isNew != other.isNew) return false
        if (categories != other.categories) return false
        // Map equality ignores key order but needs an equal list under each key.
        if (items != other.items) return false
        // location is private yet still compared, so menus that differ only there are unequal.
        if (location != other.location) return false
        if (serviceInfo != other.serviceInfo) return false
        if (allergenUrl != other.allergenUrl) return false
        if (alcoholLicenseId != other.alcoholLicenseId) return false
        if (isHalal != other.isHalal) return false
        if (isOffline != other.isOffline) return false
        if (override != other.override) return false
        if (offers != other.offers) return false
        if (isCategoryGrid != other.isCategoryGrid) return false
        if (dishItems != other.dishItems) return false
        if (displayPlaceHolders != other.displayPlaceHolders) return false
        if (caloriesAndServings != other.caloriesAndServings) return false
        if (storeFrontType != other.storeFrontType) return false
        if (isProductGrid != other.isProductGrid) return false
        if (isGroupOrderCreated != other.isGroupOrderCreated) return false
        return true
    }

    /**
     * Folds in each field with the 31 * result + h step and lets Int overflow wrap; if
     * restaurantName hashes to 2 and restaurantSeoName to 3, the running value after the second
     * step is 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = restaurantName.hashCode()
        result = 31 * result + restaurantSeoName.hashCode()
        result = 31 * result + restaurantId.hashCode()
        result = 31 * result + restaurantPhoneNumber.hashCode()
        result = 31 * result + description.hashCode()
        // A null URL contributes 0, which keeps this consistent with equals, where two nulls
        // match.
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (bannerUrl?.hashCode() ?: 0)
        result = 31 * result + cuisines.hashCode()
        result = 31 * result + firstCuisineSeoName.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + serviceInfo.hashCode()
        result = 31 * result + allergenUrl.hashCode()
        result = 31 * result + alcoholLicenseId.hashCode()
        result = 31 * result + isHalal.hashCode()
        result = 31 * result + isOffline.hashCode()
        // override is nullable, so a null value adds 0, the same as the URLs above.
        result = 31 * result + (override?.hashCode() ?: 0)
        result = 31 * result + offers.hashCode()
        result = 31 * result + isCategoryGrid.hashCode()
        result = 31 * result + dishItems.hashCode()
        result = 31 * result + displayPlaceHolders.hashCode()
        result = 31 * result + caloriesAndServings.hashCode()
        result = 31 * result + storeFrontType.hashCode()
        result = 31 * result + isProductGrid.hashCode()
        result = 31 * result + isGroupOrderCreated.hashCode()
        return result
    }

    /**
     * Prints every field in constructor order, the private restaurantSeoName and location
     * included.
     */
    override fun toString(): String =
        "DisplayMenu(restaurantName=$restaurantName, restaurantSeoName=$restaurantSeoName, " +
            "restaurantId=$restaurantId, restaurantPhoneNumber=$restaurantPhoneNumber, " +
            "description=$description, logoUrl=$logoUrl, bannerUrl=$bannerUrl, cuisines=$cuisines, " +
            "firstCuisineSeoName=$firstCuisineSeoName, isNew=$isNew, categories=$categories, " +
            "items=$items, location=$location, serviceInfo=$serviceInfo, allergenUrl=$allergenUrl, " +
            "alcoholLicenseId=$alcoholLicenseId, isHalal=$isHalal, isOffline=$isOffline, " +
            "override=$override, offers=$offers, isCategoryGrid=$isCategoryGrid, dishItems=$dishItems, " +
            "displayPlaceHolders=$displayPlaceHolders, caloriesAndServings=$caloriesAndServings, " +
            "storeFrontType=$storeFrontType, isProductGrid=$isProductGrid, " +
            "isGroupOrderCreated=$isGroupOrderCreated)"
}
