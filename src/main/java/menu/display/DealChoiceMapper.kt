/*
 * Turns a basket item or a basket deal into a flat list of DisplayChoice rows. A variation name
 * becomes one mandatory row with quantity 1, and each modifier becomes a row that is optional when
 * its group's minChoiceCount is 0 and mandatory otherwise. A deal puts its own variation row
 * first, then, for each item of each group, a name row followed by that item's modifier rows, in
 * input order.
 */
package menu.display

import app.basket.display.DisplayChoice
import app.basket.display.DisplayChoice.Type
import basket.BasketDeal
import basket.BasketItem
import basket.BasketMenuItemModifier
import basket.BasketMenuItemModifierGroup

class DealChoiceMapper {
  fun buildProductChoices(item: BasketItem): List<DisplayChoice> {
    val choices = mutableListOf<DisplayChoice>()

    // With neither a variation nor any modifier group there is nothing to show, so an empty list
    // is returned at once.
    if (item.variationName.isNullOrEmpty() && item.modifierGroups.isNullOrEmpty()) {
      return emptyList()
    }

    if (!item.variationName.isNullOrEmpty()) {
      choices.add(DisplayChoice(name = item.variationName!!, quantity = 1, type = Type.MANDATORY))
    }

    // The group's minimum applies to every modifier in it: minChoiceCount 0 gives OPTIONAL, while
    // 1 or 2 gives MANDATORY.
    item.modifierGroups?.forEach { choice ->
      choice.modifiers.forEach { product ->
        val choiceType =
          if (choice.minChoiceCount == 0) {
            Type.OPTIONAL
          } else {
            Type.MANDATORY
          }
        choices.add(DisplayChoice(name = product.name, quantity = product.quantity, type = choiceType))
      }
    }

    return choices
  }

  fun buildDealChoices(deal: BasketDeal): List<DisplayChoice> {
    val variation = buildSingleVariationChoice(deal.variationName)
    // Flattening groups, then items, keeps group order and item order, so choices appear in the
    // same sequence as the deal's contents.
    val deals = deal.groups.flatMap { it.items }.flatMap { buildItemChoices(it) }
    return variation + deals
  }

  private fun buildItemChoices(item: BasketMenuItemModifier): List<DisplayChoice> {
    val displayChoices = mutableListOf<DisplayChoice>()
    // An item with an empty name gets no name row, but its modifiers are still listed.
    if (item.name.isNotEmpty()) {
      // For example, name "Pizza" with variation "Large" is shown as "Pizza Large".
      val dealType =
        if (item.variationName.isNullOrEmpty()) {
          item.name
        } else {
          "${item.name} ${item.variationName}"
        }
      displayChoices += DisplayChoice(name = dealType, quantity = item.quantity, type = Type.MANDATORY)
    }
    item.modifierGroups?.forEach { modifierGroup: BasketMenuItemModifierGroup ->
      modifierGroup.modifiers.forEach { modifier ->
        displayChoices +=
          DisplayChoice(
            name = modifier.name,
            quantity = modifier.quantity,
            if (modifierGroup.minChoiceCount == 0) Type.OPTIONAL else Type.MANDATORY,
          )
      }
    }
    return displayChoices
  }

  private fun buildSingleVariationChoice(itemVariationName: String?): List<DisplayChoice> =
    itemVariationName?.takeIf { it.isNotEmpty() }?.let { variation ->
      listOf(
        DisplayChoice(
          name = variation,
          quantity = 1,
          type = Type.MANDATORY,
        ),
      )
    } ?: emptyList()
}
