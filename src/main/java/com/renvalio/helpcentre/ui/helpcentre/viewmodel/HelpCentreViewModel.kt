/*
 * Builds the help-centre screen from three streams: article nuggets, order-based personalised help
 * and customisation. Each stream is exposed on its own and also merged by combineLatest. loadAll
 * starts the work: articles load through a repository callback, and signed-in online users trigger
 * an order history fetch through a switchMap that is observed forever. That observer resolves
 * personalised help, stores the chosen order in the configuration, then loads customisation. The
 * orderId and message fields pass loadAll's arguments to that later step, and the customisation
 * callbacks clear them.
 */
package com.renvalio.helpcentre.ui.helpcentre.viewmodel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import com.renvalio.error.model.BoomResult
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature
import com.renvalio.helpcentre.AuthenticationListener
import com.renvalio.helpcentre.error.HelpCentreCause
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.consumerhelp.Customisation
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.network.listener.CustomisationListener
import com.renvalio.helpcentre.repository.article.ArticleRepository
import com.renvalio.helpcentre.repository.article.source.ArticleSource
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import app.order.Order
import app.order.OrderHistory as OrderHistoryResponse
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.repository.OrdersRepository
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase
import com.renvalio.ordersapi.utils.NewOrderDisplayInfoProvider
import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper
import com.renvalio.utilities.formatting.OrdersDateTimeResolver
import com.renvalio.utilities.livedata.combineLatest
import com.renvalio.utilities.time.Timer
import org.threeten.bp.Clock

class HelpCentreViewModel(
    application: Application,
    private val articleRepository: ArticleRepository,
    private val helpCentreConfiguration: HelpCentreConfiguration,
    private val nuggetResolver: HelpCentreNuggetResolver,
    private val consumerHelpApiService: ConsumerHelpApiService,
    private val ordersRepository: OrdersRepository,
    clock: Clock,
    timer: Timer,
    orderDueTimeBandHelper: OrderDueTimeBandHelper,
    ordersCancelledFeature: OrdersCancelledSubStatusFeature,
    getCancelledTextsUseCase: GetCancelledTextsUseCase
) : AndroidViewModel(application), AuthenticationListener, CustomisationListener {

    private val resources: Resources = application.resources
    private val orderData = MutableLiveData<OrderResult>()
    private val customisationData = MutableLiveData<Customisation>()
    private val articleLiveData = MutableLiveData<BoomResult<List<HelpCentreNugget>, HelpCentreCause>>()
    /**
     * Only its emissions matter. Each set, always null here, makes the switchMap request the order
     * history again.
     */
    private val orderRefreshTrigger = MutableLiveData<String?>()
    /**
     * Order asked for by loadAll. It outranks the configuration's current order in
     * selectOrderWrapper and decides whether message is sent with the customisation fetch.
     */
    private var orderId: String? = null
    private var message: String? = null

    private val helpCentreData: LiveData<Triple<BoomResult<List<HelpCentreNugget>, HelpCentreCause>, OrderResult, Customisation>>
    private var orderHistorySource: LiveData<BoomResult<OrderHistoryResponse, OrderCause>>? = null
    /**
     * Kept in a field so onCleared can remove this same instance. Any non-null result ends as
     * SUCCESS personalised help, using no order when the fetch failed or returned nothing, and
     * then loads customisation. A null result only posts ERROR.
     */
    private val orderHistoryObserver = object : Observer<BoomResult<OrderHistoryResponse, OrderCause>> {
        override fun onChanged(result: BoomResult<OrderHistoryResponse, OrderCause>) {
            if (result == null) {
                orderData.value = OrderResult.error()
            } else {
                if (result.status == BoomResult.Status.SUCCESS) {
                    val orders = result.unwrapSuccess().component3()
                    if (orders.isNotEmpty()) {
                        val orderWrapper = selectOrderWrapper(orders)
                        val personalisedHelpToShow = nuggetResolver.resolvePersonalisedHelp(orderWrapper)
                        orderData.value = OrderResult.success(personalisedHelpToShow)
                        // Runs before loadCustomisation below, which reads the order id from
                        // helpCentreConfiguration.orderWrapper.
                        helpCentreConfiguration.setCurrentOrderWrapper(orderWrapper)
                    } else {
                        val personalisedHelpToShow = nuggetResolver.resolvePersonalisedHelp(null)
                        orderData.value = OrderResult.success(personalisedHelpToShow)
                    }
                } else {
                    val personalisedHelpToShow = nuggetResolver.resolvePersonalisedHelp(null)
                    orderData.value = OrderResult.success(personalisedHelpToShow)
                }
                loadCustomisation()
            }
        }
    }

    /**
     * Uses loadAll's orderId, else the current wrapper's id. If no order matches, the first order
     * is used: with ids [A, B], orderId B gives B and orderId C gives A. The list must be
     * non-empty because orders[0] is read.
     */
    private fun selectOrderWrapper(orders: List<Order>): OrderWrapper {
        val currentWrapper = helpCentreConfiguration.orderWrapper

        val orderId = orderId ?: currentWrapper?.orderId

        val order = orders.find { it.id == orderId } ?: orders[0]

        return OrderWrapper.mapFromOrder(order, orderDisplayInfoProvider, resources)
    }

    /**
     * switchMap calls getOrderHistoryList(false) again on each trigger emission and swaps to the
     * new source. Nothing is fetched until the trigger first gets a value. observeForever keeps
     * the source active without a lifecycle owner until onCleared.
     */
    private fun observeOrderHistory() {
        orderHistorySource = orderRefreshTrigger.switchMap { ordersRepository.getOrderHistoryList(false) }
        orderHistorySource!!.observeForever(orderHistoryObserver)
    }

    /**
     * Property initialisers and init blocks run in source order, so this is built before the init
     * block below starts observing.
     */
    private val orderDisplayInfoProvider = NewOrderDisplayInfoProvider(
        getApplication<Application>(),
        OrdersDateTimeResolver(clock),
        timer,
        orderDueTimeBandHelper,
        ordersCancelledFeature,
        getCancelledTextsUseCase
    )

    init {
        this.helpCentreData = combineLatest(articleLiveData, orderData, customisationData)
        observeOrderHistory()
    }

    /**
     * setValue dispatches even when the value is unchanged, so every call fetches the history
     * again.
     */
    fun forceRefreshOrders() {
        orderRefreshTrigger.value = null
    }

    fun getArticleLiveData(): LiveData<BoomResult<List<HelpCentreNugget>, HelpCentreCause>> {
        return articleLiveData
    }

    fun getArticleNuggets(): List<HelpCentreNugget> {
        return nuggetResolver.resolveArticleListNuggets()
    }

    fun getCustomisationData(): LiveData<Customisation> {
        return customisationData
    }

    fun getHelpCentreData(): LiveData<Triple<BoomResult<List<HelpCentreNugget>, HelpCentreCause>, OrderResult, Customisation>> {
        return helpCentreData
    }

    fun getOrderData(): LiveData<OrderResult> {
        return orderData
    }

    /**
     * JvmOverloads gives Java callers zero-, one- and two-argument forms. Articles load in every
     * case.
     */
    @JvmOverloads
    fun loadAll(orderId: String? = null, message: String? = null) {
        this.orderId = orderId
        this.message = message

        loadArticles()

        if (helpCentreConfiguration.isConnectedToNetwork) {
            loadOrder()
        } else {
            // When offline, the order section shows NO_CONNECTION and customisation comes from the
            // configuration with no network call.
            orderData.value = OrderResult.noConnection()
            customisationData.value = helpCentreConfiguration.customisation
        }
    }

    /**
     * The callbacks use postValue, so they may arrive on any thread.
     */
    fun loadArticles() {
        articleRepository.loadArticles(object : ArticleSource.LoadArticlesCallback {
            override fun onArticlesLoaded(articles: List<Article>) {
                articleLiveData.postValue(BoomResult.success(nuggetResolver.resolveHelpCentreNuggets()))
            }

            override fun onArticlesNotAvailable() {
                // The two error causes separate articles being unavailable from a thrown failure.
                articleLiveData.postValue(BoomResult.error(HelpCentreCause.NETWORK_ERROR_LOADING_ARTICLES))
            }

            override fun onFailure(t: Throwable) {
                articleLiveData.postValue(BoomResult.error(HelpCentreCause.ERROR_LOADING_ARTICLES))
            }
        })
    }

    /**
     * When personalised help is on, this fetches from the API for the configuration's current
     * order, and the reply arrives through onCustomisationLoaded or onCustomisationError. When it
     * is off, the configured customisation is posted directly.
     */
    fun loadCustomisation() {
        if (helpCentreConfiguration.isPersonalisedHelpEnabled) {
            val currentOrderId = helpCentreConfiguration.orderWrapper?.orderId
            consumerHelpApiService.fetchCustomisation(
                currentOrderId,
                if (orderId == currentOrderId) message else null,
                false,
                "HelpCentre", this
            )
        } else {
            customisationData.postValue(helpCentreConfiguration.customisation)
        }
    }

    fun loadOrder() {
        // Signed-in users see LOADING until the observer answers. Guests get help with no order at
        // once, and customisation loads straight away.
        if (helpCentreConfiguration.hasAccount()) {
            orderData.value = OrderResult.loading()
            forceRefreshOrders()
        } else {
            loadCustomisation()
            val personalisedHelp = nuggetResolver.resolvePersonalisedHelp(null)
            orderData.value = OrderResult.success(personalisedHelp)
        }
    }

    /**
     * Reloads everything with no order id or message after sign-in.
     */
    override fun onAuthenticationSuccessful() {
        loadAll()
    }

    override fun onAuthenticationFailed() {

    }

    override fun onCleared() {
        super.onCleared()

        // Detaches the forever observer so the order source stops calling into this cleared view
        // model.
        orderHistorySource!!.removeObserver(this.orderHistoryObserver)
    }

    /**
     * Both customisation callbacks post article nuggets again and clear orderId and message, so
     * later loads don't reuse them. On error, the configured customisation is shown instead.
     */
    override fun onCustomisationError() {
        customisationData.postValue(helpCentreConfiguration.customisation)
        articleLiveData.postValue(BoomResult.success(nuggetResolver.resolveHelpCentreNuggets()))
        orderId = null
        message = null
    }

    override fun onCustomisationLoaded(customisation: Customisation) {
        customisationData.postValue(customisation)
        articleLiveData.postValue(BoomResult.success(nuggetResolver.resolveHelpCentreNuggets()))
        orderId = null
        message = null
    }

}
