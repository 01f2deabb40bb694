/*
 * Exposes order history, order details, order status and the push-notification preference result
 * to the UI as LiveData, each computed from a trigger LiveData that a public method sets. Each
 * trigger feeds a Transformations chain: setting it calls the repository, and switchMap drops the
 * previous source so observers see only the latest request. These chains are lazy, so nothing is
 * fetched until the result LiveData has an active observer. The view model also registers itself
 * as the PubNub manager's listener, turns each status callback into a pubNubStatusUpdates signal,
 * and unsubscribes when it is cleared. currentOrder and the last requested detail id together
 * decide whether updateOrderData fetches only the status or the full details.
 */
package com.renvalio.orders.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.renvalio.error.model.BoomResult;
import com.renvalio.error.model.ResponseWithHeaders;
import com.renvalio.error.utils.CoroutineAsync;
import app.order.Order;
import app.order.Status;
import com.renvalio.ordersapi.paging.OrderCause;
import com.renvalio.ordersapi.paging.OrderHistoryResult;
import com.renvalio.ordersapi.paging.PagingLiveData;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.user.preferences.api.error.UserPreferenceCause;
import com.renvalio.user.preferences.api.repository.UserPreferenceRepository;
import com.renvalio.utilities.BaseViewModel;

import java.util.List;
import java.util.Objects;

public class OrdersViewModel extends BaseViewModel implements PubNubOrderUpdateManager.OnUpdatesListener {
    private Order currentOrder;
    /**
     * Void triggers only ever hold null; setValue(null) still dispatches to observers, so each
     * call acts as a pure "run again" signal.
     */
    private MutableLiveData<Void> orderHistoryTrigger = new MutableLiveData<>();
    private MutableLiveData<Void> pubNubStatusUpdates = new MutableLiveData<>();
    private MutableLiveData<String> orderDetailsId = new MutableLiveData<>();
    private MutableLiveData<Void> pushNotificationsTrigger = new MutableLiveData<>();
    private MutableLiveData<String> orderStatusId = new MutableLiveData<>();

    /**
     * Holds the OrderHistoryResult made for the latest trigger; showOrderHistory and
     * retryOrderHistory read its current value.
     */
    private LiveData<OrderHistoryResult> orderHistoryResult;
    private LiveData<PagingLiveData> orderHistoryPaging;
    private LiveData<BoomResult<Order, OrderCause>> orderDetailsResult;
    private LiveData<BoomResult<ResponseWithHeaders<Status>, OrderCause>> orderStatusResult;
    private LiveData<BoomResult<Void, UserPreferenceCause>> updatePreferencesResult;

    private PubNubOrderUpdateManager pubNubUpdateManager;

    public OrdersViewModel(
            OrdersRepository ordersRepository,
            UserPreferenceRepository userPreferenceRepository,
            PubNubOrderUpdateManager pubNubUpdateManager
    ) {
        // Every trigger emission calls getOrderHistoryByPage afresh, so each refresh produces a
        // new OrderHistoryResult rather than reusing the old one.
        this.orderHistoryResult = Transformations.map(
                orderHistoryTrigger,
                input -> ordersRepository.getOrderHistoryByPage()
        );
        // Follows the response LiveData of the newest OrderHistoryResult and stops observing the
        // one it replaced.
        this.orderHistoryPaging = Transformations.switchMap(
                orderHistoryResult,
                OrderHistoryResult::getResponseLiveData
        );

        // A new id starts a new details request, and results from the earlier id are no longer
        // forwarded.
        this.orderDetailsResult = Transformations.switchMap(
                orderDetailsId,
                ordersRepository::getOrderDetails
        );

        this.orderStatusResult = Transformations.switchMap(
                orderStatusId,
                ordersRepository::getOrderStatus
        );

        // Each trigger starts a new async call to the preference repository, passing this view
        // model to runAsync.
        this.updatePreferencesResult = Transformations.switchMap(
                pushNotificationsTrigger,
                (action) -> CoroutineAsync.<Void, UserPreferenceCause>runAsync(this, userPreferenceRepository::enableOrderUpdatesByPushNotifications)
        );

        this.pubNubUpdateManager = pubNubUpdateManager;
        // Registering here routes manager callbacks to onUpdateStatus; onCleared undoes the
        // subscription.
        pubNubUpdateManager.setOnUpdatesListener(this);
    }

    public void enableOrderUpdatesByPushNotifications() {
        pushNotificationsTrigger.setValue(null);
    }

    /**
     * Subscribes only for the first order whose status is active, in list order; for example
     * [delivered, active A, active B] subscribes to A only, and an empty list subscribes to
     * nothing.
     */
    public void enablePubNubOrderUpdates(List<Order> orderHistoryResponses) {
        for (Order order : orderHistoryResponses) {
            if (order.getStatusInfo().isActive()) {
                initPubNubUpdates(order);
                break;
            }
        }
    }

    public Order getCurrentOrder() {
        return currentOrder;
    }

    public LiveData<BoomResult<Order, OrderCause>> getOrderDetails() {
        return orderDetailsResult;
    }

    public LiveData<PagingLiveData> getOrderHistory() {
        return orderHistoryPaging;
    }

    public LiveData<BoomResult<ResponseWithHeaders<Status>, OrderCause>> getOrderStatus() {
        return orderStatusResult;
    }

    public LiveData<Void> getPubNubOrderStatusUpdates() {
        return pubNubStatusUpdates;
    }

    public LiveData<BoomResult<Void, UserPreferenceCause>> getUpdatePreferencesResponse() {
        return updatePreferencesResult;
    }

    private boolean isCurrentOrderId(String id) {
        // This checks that a current order is set and that the id matches the last requested
        // detail id; it does not compare against currentOrder's own id.
        return currentOrder != null && Objects.equals(orderDetailsId.getValue(), id);
    }

    public void initPubNubUpdates(Order order) {
        pubNubUpdateManager.initialisePubNubUpdates(order);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends the PubNub subscription so the manager stops calling back into a view model that is
        // being cleared.
        pubNubUpdateManager.unsubscribeForPubNubUpdates();
    }

    @Override
    public void onUpdateStatus() {
        // Emits a null signal; observers react by reloading whatever status they show.
        pubNubStatusUpdates.setValue(null);
    }

    public void refreshOrderDetails(String orderTrackingId) {
        orderDetailsId.setValue(orderTrackingId);
    }

    public void refreshOrderHistory() {
        orderHistoryTrigger.setValue(null);
    }

    public void refreshOrderStatus(String id) {
        orderStatusId.setValue(id);
    }

    public void retryOrderHistory() {
        // Needs orderHistoryResult to already hold a value, which exists only after a trigger has
        // fired while the history is observed.
        orderHistoryResult.getValue().getRetry().invoke();
    }

    public void setCurrentOrder(Order order) {
        currentOrder = order;
    }

    public void showOrderHistory() {
        // Loads only the first time; later calls keep the existing result and do not fetch again.
        if (orderHistoryResult.getValue() == null) {
            refreshOrderHistory();
        }
    }

    public void updateOrderData(String trackingId) {
        // With details for "A" shown and currentOrder set, updateOrderData("A") reloads just the
        // status, while updateOrderData("B") loads full details for B.
        if (isCurrentOrderId(trackingId)) {
            refreshOrderStatus(trackingId);
        } else {
            refreshOrderDetails(trackingId);
        }
    }
}
