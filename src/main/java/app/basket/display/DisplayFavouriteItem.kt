/*
 * Immutable display model of a favourite item, used as a DisplayItem, that pairs ids, price,
 * quantity and state flags with its chosen variation, modifiers, deal variations and deal and
 * modifier groups; only initialProductInformation may be null.
 */
package app.basket.display

import app.menu.itemselector.DealGroupModel
import app.menu.itemselector.ModifierGroupModel
import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.network.model.InitialProductInformation

/**
 * As a data class, equality and copy cover all fifteen properties, so a change to any flag gives
 * an unequal value.
 */
data class DisplayFavouriteItem(
    val id: String,
    val stableId: Long,
    val name: String,
    val caloriesAndServings: DisplayCaloriesAndServings,
    val price: Double,
    val quantity: Int,
    val isOffline: Boolean,
    val isComplex: Boolean,
    val isSelected: Boolean,
    val variation: DisplayFavouriteVariation,
    val modifiers: List<DisplayFavouriteModifier>,
    val dealVariations: List<DisplayFavouriteDealVariation>,
    val dealGroups: List<DealGroupModel>,
    val modifierGroups: List<ModifierGroupModel>,
    val initialProductInformation: InitialProductInformation?
) : DisplayItem()
