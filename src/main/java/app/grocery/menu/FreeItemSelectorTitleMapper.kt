/*
 * Turns a live display item into a free-item selector title: titleFor returns a mediator observing
 * the item, and each emission passes through publish to mapTitle.
 */
package app.grocery.menu

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.basket.display.DisplayItem2
import app.basket.display.isFreeItem

class FreeItemSelectorTitleMapper {
  fun titleFor(displayItemSelectorItemData: MutableLiveData<DisplayItem2>): MediatorLiveData<FreeItemSelectorTitle> {
    val mediatorLiveData = MediatorLiveData<FreeItemSelectorTitle>()
    mediatorLiveData.addSource(displayItemSelectorItemData) {
      publish(it, mediatorLiveData)
    }

    return mediatorLiveData
  }

  private fun publish(itemData: DisplayItem2?, result: MediatorLiveData<FreeItemSelectorTitle>) {
    mapTitle(itemData, result)
  }

  private fun mapTitle(itemData: DisplayItem2?, result: MediatorLiveData<FreeItemSelectorTitle>) {
    itemData?.let {
      // Null items and non-free outcomes publish nothing, so the mediator keeps its last title.
      if (it.outcome.isFreeItem()) {
        result.value = FreeItemSelectorTitle(it.name)
      }
    }
  }
}
