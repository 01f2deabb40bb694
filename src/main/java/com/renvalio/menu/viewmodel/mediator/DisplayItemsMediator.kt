/*
 * Combines three LiveData streams (domain items, menu override and basket) into one LiveData of
 * DisplayItems. Each source callback stores its latest value in a local that the returned mediator
 * captures, then remaps all three through DisplayItemsMapper. Nothing is published until domain
 * items have arrived, and after that an emission from any source republishes.
 */
package com.renvalio.menu.viewmodel.mediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.model.DisplayItems
import com.renvalio.menu.model.mapper.DisplayItemsMapper
import com.renvalio.menu.network.model.MenuOverride
import javax.inject.Inject

class DisplayItemsMediator @Inject constructor(
    private val mapper: DisplayItemsMapper
) {
    operator fun invoke(
        domainItems: LiveData<List<DomainItem>>,
        menuOverride: LiveData<out MenuOverride?>,
        basket: LiveData<out Basket?>
    ): LiveData<DisplayItems?> {
        // These locals belong to one invoke call, so each returned LiveData keeps its own latest
        // values.
        var domainItemsValue: List<@JvmSuppressWildcards DomainItem>? = null
        var menuOverrideValue: MenuOverride? = null
        var basketValue: Basket? = null

        val data: MediatorLiveData<DisplayItems?> = MediatorLiveData<DisplayItems?>()

        // Maps only once the domain items are known; override and basket may still be missing.
        fun MediatorLiveData<DisplayItems?>.publishDisplayItems() {
            domainItemsValue?.let {
                this.value = mapper.map(it, menuOverrideValue, basketValue)
            }
        }

        data.addSource(domainItems) {
            domainItemsValue = it; data.publishDisplayItems()
        }
        data.addSource(menuOverride) {
            menuOverrideValue = it; data.publishDisplayItems()
        }
        data.addSource(basket) {
            basketValue = it; data.publishDisplayItems()
        }

        return data
    }
}
