package com.renvalio.menu.viewmodel.mediator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.menu.model.ServiceType
import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainDeliveryArea
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.domain.model.DomainLocation
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.domain.model.DomainSchedule
import com.renvalio.menu.domain.model.DomainSchedules
import com.renvalio.menu.domain.model.MenuStatus
import com.renvalio.menu.model.DisplaySearchItems
import com.renvalio.menu.model.mapper.DisplayCategoryBasketItemDetailsMapper
import com.renvalio.menu.model.mapper.DisplayItemsMapper
import com.renvalio.menu.network.model.MenuOverride
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.DayOfWeek
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ME3: searching the menu lists the matching items under their category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplaySearchItemsMediatorTest {

    @Test
    fun aSearchListsTheMatchingItemsUnderTheirCategory() {
        val query = MutableLiveData<String>()
        val menu = MutableLiveData<DomainMenu>()
        val items = MutableLiveData<List<DomainItem>>()
        val results = DisplaySearchItemsMediator(DisplayItemsMapper(DisplayCategoryBasketItemDetailsMapper()))
            .invoke(menu, items, MutableLiveData<MenuOverride>(), query)
        results.observeForever { }

        query.value = "m"
        assertEquals(DisplaySearchItems.NoSearchQuery, results.value)
        query.value = "mozz"
        assertEquals(DisplaySearchItems.SearchProgress, results.value)

        menu.value = menu(
            DomainCategory("pizzas", "Pizzas", "", false, false, listOf("pizza"), ""),
            DomainCategory("sides", "Sides", "", false, false, listOf("bread"), "")
        )
        items.value = listOf(
            item("pizza", "Margherita", "Tomato and mozzarella"),
            item("bread", "Garlic Bread", "With butter")
        )

        val found = (results.value as DisplaySearchItems.SearchResults).displayItems.items
        assertEquals(listOf("Pizzas", "Margherita"), found.map { it.name })
    }

    private fun menu(vararg categories: DomainCategory): DomainMenu {
        val schedule = DomainSchedule("11:00", DayOfWeek.MONDAY, 12, true)
        return DomainMenu(
            restaurantName = "Pizza Palace",
            restaurantSeoName = "pizza-palace",
            restaurantId = "42",
            restaurantPhoneNumber = "",
            restaurantLocation = DomainLocation("1 High Street", "EC4M 7RF", "London", 51.5, -0.1),
            menuGroupId = "mg-1",
            description = "",
            deliveryMenuStatus = MenuStatus.OPEN,
            collectionMenuStatus = MenuStatus.OPEN,
            logoUrl = null,
            schedules = DomainSchedules(schedule, schedule),
            cuisines = emptyList(),
            serviceType = ServiceType.DELIVERY,
            supportedServiceTypes = listOf(ServiceType.DELIVERY),
            deliveryArea = DomainDeliveryArea(10.0, 2.5, 1.5),
            categories = categories.toList(),
            tags = null,
            isNew = false,
            itemsUrl = "",
            itemDetailsUrl = "",
            isOffline = false,
            isHalal = false,
            allergenUrl = "",
            openingTime = "11:00",
            alcoholLicenseId = ""
        )
    }

    private fun item(id: String, name: String, description: String) = DomainItem(
        id = id,
        type = "menuitem",
        name = name,
        description = description,
        price = 8.0,
        labels = emptyList(),
        isComplex = false,
        variations = listOf(DomainItemVariation(id, "", 8.0, false, emptyList(), emptyList())),
        images = emptyList(),
        hasVariablePrice = false
    )
}
