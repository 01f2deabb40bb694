/*
 * Keeps the item and category offer messages in step with the menu, offer notifications and item
 * list, but only while the redesign feature flag is on. It adds a zipped source of those three
 * LiveData to the view model's MediatorLiveData. On each emission it launches a coroutine on the
 * view model scope. That coroutine maps the values on the computation context and writes the
 * result back, with performance logs around the work.
 */
package menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.livedata.zip3
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.DomainItem
import app.menu.model.Menu
import com.renvalio.configuration.coroutines.CoroutineContexts
import app.menu.features.MenuRedesignOfItemAndCategoryLevelOfferMessagesFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers.OfferNotifications
import performance.PerformanceLogger

internal class ItemAndCategoryOfferMessagesDelegate(
    private val menuRedesignOfItemAndCategoryLevelOfferMessagesFeature: MenuRedesignOfItemAndCategoryLevelOfferMessagesFlag,
    private val getItemAndCategoryOfferMessages: ItemAndCategoryOfferMessagesMapper,
    private val coroutineContexts: CoroutineContexts,
    private val performanceLogger: PerformanceLogger
) {

    fun observeOfferMessages(viewModelData: DataFromMenuViewModel) {
        // When the flag is off, no source is added, so itemAndCategoryOfferMessagesData gets
        // nothing from this delegate.
        if (menuRedesignOfItemAndCategoryLevelOfferMessagesFeature.isEnabled()) {
            with(viewModelData) {
                itemAndCategoryOfferMessagesData.addSource(
                    zip3(
                        first = domainMenuData,
                        second = offerNotificationsData,
                        third = domainItemsData
                    )
                ) { (domainMenu, offerNotifications, domainItems) ->
                    viewModelScope.launch {
                        performanceLogger.log("OfferMessagesMap outside computation context")
                        // The inner pair of logs times only the mapping. The outer pair also
                        // includes the switch to and from the computation context.
                        val offerMessagesResult = withContext(coroutineContexts.computation()) {
                            performanceLogger.log("OfferMessagesMap inside computation context")
                            getItemAndCategoryOfferMessages.mapOfferMessages(
                                offerNotifications = offerNotifications,
                                domainMenu = domainMenu,
                                domainItems = domainItems
                            ).also {
                                performanceLogger.stop("OfferMessagesMap inside computation context")
                            }
                        }
                        performanceLogger.stop("OfferMessagesMap outside computation context")
                        // The value is set after withContext returns, so the write happens on the
                        // launching scope's context and not on the computation one.
                        itemAndCategoryOfferMessagesData.value = offerMessagesResult
                    }
                }
            }
        }
    }

    companion object {
        const val MAX_OFFER_MESSAGES = 8
    }

    /**
     * Holds the view model's scope and LiveData so the delegate can observe its inputs and publish
     * results without holding a reference to the view model.
     */
    data class DataFromMenuViewModel(
        val viewModelScope: CoroutineScope,
        val domainMenuData: LiveData<Menu>,
        val domainItemsData: LiveData<List<DomainItem>>,
        val offerNotificationsData: LiveData<OfferNotifications>,
        val itemAndCategoryOfferMessagesData: MediatorLiveData<ItemAndCategoryOfferMessages>
    )
}
