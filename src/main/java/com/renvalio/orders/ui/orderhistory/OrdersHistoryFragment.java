/*
 * Shows the user's paged orders in a RecyclerView and reacts to row clicks. Dagger injects
 * collaborators in onAttach from the hosting OrdersActivity, which must also implement
 * OrdersUiEventsListener. onViewCreated wires the adapter and then observes the order history.
 * Each update feeds the adapter and, by network status, asks the activity for loading, error, an
 * empty view or content. A row click selects the order and hands it to the activity. Order again
 * resolves a location, opens the reorder screen and logs a tracking event.
 */
package com.renvalio.orders.ui.orderhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.analytics.EventLogger;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.ReorderDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.GlazeOrderHistoryFeature;
import com.renvalio.orders.R;
import com.renvalio.orders.error.OrderHistoryAction;
import com.renvalio.orders.ui.OrdersActivity;
import com.renvalio.orders.ui.OrdersUiEventsListener;
import com.renvalio.orders.ui.OrdersViewModel;
import com.renvalio.orders.ui.orderhistory.adapter.OrdersHistoryAdapter;
import com.renvalio.orders.utils.LocationResolver;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.viewmodel.OrdersViewModelFactory;
import com.renvalio.ordersapi.events.OrderAction;
import com.renvalio.ordersapi.events.OrderMapper;
import com.renvalio.ordersapi.events.OrderTrack;
import com.renvalio.ordersapi.paging.OrderCause;
import com.renvalio.ordersapi.paging.PagingLiveData;
import com.renvalio.ordersapi.paging.PagingNetworkState;

import javax.inject.Inject;

import app.order.Order;

/**
 * The paged list of the user's orders. It shares OrdersViewModel with OrdersActivity, and tells
 * the activity which order to show and when to show loading, content or an error.
 */
public class OrdersHistoryFragment extends Fragment implements OrderHistoryUiListener {

    /**
     * Bundle key for the optional order id that newInstance stores.
     */
    private static final String ARG_ORDER_ID = "com.renvalio.orders.ui.orderhistory.args.ORDER_ID";
    /**
     * Screen and list names written into the reorder tracking event.
     */
    private static final String ORDER_HISTORY_SCREEN = "/orders";
    private static final String ORDER_HISTORY_LIST = "order_history";

    @Inject
    OrdersViewModelFactory mViewModelFactory;
    @Inject
    OrdersHistoryAdapter mOrdersHistoryAdapter;
    @Inject
    Boom mBoom;
    @Inject
    HomeDispatcher mHomeDispatcher;
    @Inject
    EventLogger mEventLogger;
    @Inject
    OrdersExperimentFacilitator mOrdersExperimentFacilitator;
    @Inject
    GlazeOrderHistoryFeature mGlazeOrderHistoryFeature;
    @Inject
    ReorderDispatcher mReorderDispatcher;
    @Inject
    LocationResolver mLocationResolver;

    private OrdersUiEventsListener uiEventsListener;
    /**
     * Set in onViewCreated. The retry callbacks read it afterwards, so they rely on the view
     * having been created.
     */
    private OrdersViewModel viewModel;

    /**
     * orderId, when given, is the order selected in the list once it has loaded.
     */
    public static OrdersHistoryFragment newInstance(@Nullable String orderId) {
        OrdersHistoryFragment fragment = new OrdersHistoryFragment();
        Bundle args = new Bundle();
        // A null id is stored too, and onViewCreated then passes null as the initial selection.
        args.putString(ARG_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity builds the component, so it must be injected before this fragment attaches.
        ((OrdersActivity) context).getOrdersComponent().inject(this);
        // The cast throws ClassCastException if the host activity does not implement
        // OrdersUiEventsListener.
        uiEventsListener = (OrdersUiEventsListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.orders_fragment_orders_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row clicks and footer retries come back to this fragment through OrderHistoryUiListener.
        mOrdersHistoryAdapter.setOrderHistoryUiListener(this);
        // Only the dual-pane layout marks the order shown beside the list.
        mOrdersHistoryAdapter.setSelectionEnabled(uiEventsListener.isDualPane());
        // getArguments is null only when the fragment was created without newInstance, and then no
        // order is preselected.
        mOrdersHistoryAdapter.setInitialSelectedOrderId(getArguments() == null ? null : getArguments().getString(ARG_ORDER_ID));

        RecyclerView recyclerView = view.findViewById(R.id.orders_history_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mOrdersHistoryAdapter);

        // The activity's ViewModelStore is used, so the activity and this fragment share one
        // OrdersViewModel.
        viewModel = ViewModelProviders.of(requireActivity(), mViewModelFactory).get(OrdersViewModel.class);
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, so
        // a recreated view does not stack a second observer.
        viewModel.getOrderHistory().observe(getViewLifecycleOwner(), this::showOrderHistory);
        // When state is restored, the activity-scoped view model can still hold the list, so only
        // a fresh start asks for a load.
        if (savedInstanceState == null) {
            viewModel.refreshOrderHistory();
        }
    }

    private void showOrderHistory(PagingLiveData pagingLiveData) {
        PagingNetworkState networkState = pagingLiveData.getPagingNetworkState();
        // The list and its network state reach the adapter on every update. This lets its footer
        // row show page loading or page errors even when the switch below does nothing.
        mOrdersHistoryAdapter.submitList(pagingLiveData.getPagedOrders());
        mOrdersHistoryAdapter.setNetworkState(networkState);
        switch (networkState.getStatus()) {
            case LOADING_INITIAL:
                uiEventsListener.showInitialLoading();
                break;
            case ERROR_INITIAL:
                // The error shown by the activity carries a retry action that reloads through the
                // same view model.
                uiEventsListener.showError(mBoom.error(networkState.getCause())
                        .addAction(OrderHistoryAction.RETRY, action -> viewModel.retryOrderHistory()));
                break;
            case SUCCESS:
                // A successful load with zero orders takes this branch instead of showing an empty
                // list.
                if (pagingLiveData.getPagedOrders().isEmpty()) {
                    // With no orders there is nothing to show; OK takes the user home to order.
                    uiEventsListener.showError(mBoom.emptyView(OrderCause.NO_ORDER_HISTORY)
                            .addAction(OrderHistoryAction.OK,
                                    action -> mHomeDispatcher.goToHomeScreen(requireContext(), true)));
                } else {
                    uiEventsListener.showContent();
                    if (mOrdersExperimentFacilitator.isPubNubOrderStatusEnabled()) {
                        // While the experiment is on, the loaded orders are handed to the view
                        // model for live status updates.
                        viewModel.enablePubNubOrderUpdates(pagingLiveData.getPagedOrders());
                    }
                }
                break;
            default:
                // Page errors and page loading show as the footer row of the list.
                break;
        }
    }

    @Override
    public void onOrderClicked(int position) {
        Order order = mOrdersHistoryAdapter.getOrder(position);
        // A position with no order gives null, and the click is dropped.
        if (order == null) {
            return;
        }
        // The adapter marks the row as selected before the activity is told to open the order.
        mOrdersHistoryAdapter.setSelectedPosition(position);
        uiEventsListener.onOrderSelected(order);
    }

    @Override
    public void onOrderAgainClicked(int position) {
        Order order = mOrdersHistoryAdapter.getOrder(position);
        if (order == null) {
            return;
        }
        LocationResolver.ResolvedLocation location = mLocationResolver.resolveLocation(order);
        // Latitude and longitude are both null when no consumer geo position was resolved, so the
        // dispatcher gets both or neither.
        Dispatcher.Reorder.LocationParams locationParams = new Dispatcher.Reorder.LocationParams(
                location.getBestPostcode(),
                location.isSearchLocation(),
                location.getBestConsumerGeoPosition() == null ? null : location.getBestConsumerGeoPosition().getLatitude(),
                location.getBestConsumerGeoPosition() == null ? null : location.getBestConsumerGeoPosition().getLongitude());
        mReorderDispatcher.goToReorderScreen(requireContext(), order.getId(), order.getFriendlyId(),
                order.getRestaurantInfo().getId(), order.getRestaurantInfo().getSeoName(), false, locationParams);
        // The event records the tapped list position and the order under the history screen and
        // list names.
        mEventLogger.logEvent(OrderMapper.toTrackingEvent(
                new OrderTrack(ORDER_HISTORY_SCREEN, OrderAction.REORDER, ORDER_HISTORY_LIST, position, order)));
    }

    @Override
    public void onRetryClicked() {
        // The footer retry reloads through the same view model call as the initial-error retry
        // action.
        viewModel.retryOrderHistory();
    }
}
