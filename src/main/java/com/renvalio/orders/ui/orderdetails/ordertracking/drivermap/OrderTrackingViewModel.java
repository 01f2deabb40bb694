package com.renvalio.orders.ui.orderdetails.ordertracking.drivermap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.renvalio.error.model.BoomResult;
import com.renvalio.error.model.ResponseWithHeaders;
import com.renvalio.ordersapi.paging.OrderCause;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.utilities.BaseViewModel;

import app.order.Status;

/**
 * The status of the order whose driver the map follows. Setting the order id is what starts a
 * repository call.
 */
public class OrderTrackingViewModel extends BaseViewModel {
    private final MutableLiveData<String> orderStatusId = new MutableLiveData<>();
    private final LiveData<BoomResult<ResponseWithHeaders<Status>, OrderCause>> orderStatusResult;

    public OrderTrackingViewModel(OrdersRepository ordersRepository) {
        // switchMap drops the previous request's result once a new refresh starts.
        this.orderStatusResult = Transformations.switchMap(
                orderStatusId,
                ordersRepository::getOrderStatus
        );
    }

    public LiveData<BoomResult<ResponseWithHeaders<Status>, OrderCause>> getOrderStatus() {
        return orderStatusResult;
    }

    public void refreshOrderStatus(String id) {
        orderStatusId.setValue(id);
    }
}
