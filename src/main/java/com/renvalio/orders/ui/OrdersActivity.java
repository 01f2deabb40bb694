/*
 * Hosts the order history list and order details, in one pane or two depending on the inflated
 * layout. onCreate injects dependencies, inflates the layout, sets up the toolbar and view model,
 * and registers the refresh listeners. On a fresh start it then adds the history fragment and
 * opens details for any orderId in the intent's data URI. Dual-pane mode is detected by whether
 * the history container view exists; it decides which container each fragment uses and whether
 * details go on the back stack. Refreshes from the status receiver and from PubNub updates both
 * reload the history, and reload the open order's status when it matches.
 */
package com.renvalio.orders.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.error.BoomOptions;
import com.renvalio.error.widget.ErrorView;
import com.renvalio.orders.R;
import com.renvalio.orders.di.OrdersComponent;
import com.renvalio.orders.di.OrdersLibrary;
import com.renvalio.orders.ui.orderdetails.OrderDetailsFragment;
import com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment;
import com.renvalio.orders.ui.pushnotifications.OrderStatusRefreshObserver;
import com.renvalio.orders.ui.pushnotifications.OrderStatusRefreshReceiver;
import com.renvalio.orders.ui.pushnotifications.StatusRefreshListener;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.viewmodel.OrdersViewModelFactory;
import app.order.Order;
import com.renvalio.widget.MultiView;

import javax.inject.Inject;

public class OrdersActivity extends AppCompatActivity
        implements OrdersUiEventsListener, StatusRefreshListener {

    private Toolbar toolbar;

    private ErrorView errorView;

    private MultiView multiView;

    /**
     * Assigned in onCreate after the view model observers are registered; those observers read it
     * only when an update fires.
     */
    private FragmentManager fragmentManager;

    /**
     * Built lazily by injectDependencies unless setDiComponent has already set it.
     */
    private OrdersComponent ordersComponent;

    private OrdersViewModel viewModel;

    @Inject
    OrderStatusRefreshReceiver orderStatusRefreshReceiver;

    @Inject
    OrdersViewModelFactory viewModelFactory;

    @Inject
    HomeDispatcher homeDispatcher;

    @Inject
    OrdersExperimentFacilitator ordersExperimentFacilitator;

    private void initViews() {
        multiView = (MultiView) findViewById(R.id.activity_multiview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        errorView = (ErrorView) findViewById(R.id.boom_error_view);
    }

    /**
     * In dual pane, details get their own container. In single pane, both fragments share
     * container_fragments, so opening details replaces the history.
     */
    private int getDetailsContainerId() {
        return isDualPane() ?
                R.id.fragment_order_details_container : R.id.container_fragments;
    }

    private Fragment createOrderDetailsFragment(String orderId) {
        return OrderDetailsFragment.Companion.newInstance(orderId, isOrderConfirmation(), isDualPane(), getCountryCode(), getEnvironment());
    }

    private int getHistoryContainerId() {
        return isDualPane() ?
                R.id.fragment_order_history_container : R.id.container_fragments;
    }

    /**
     * Returns true when the press was consumed. Arrivals from order confirmation or the home order
     * tile go straight to home, whatever the back stack holds. In single pane, a back stack entry
     * is popped, for example closing details to reveal history. Otherwise false lets the default
     * behaviour run.
     */
    private boolean handleBackPress() {
        if (isOrderConfirmation() || isFromHomeOrderTile()) {
            homeDispatcher.goToHomeScreen(this, true);
            return true;
        }

        if (!isDualPane()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    private void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * The null check keeps a component set earlier through setDiComponent, so a test can supply
     * its own graph before onCreate.
     */
    private void injectDependencies(CountryCode countryCode, Environment environment) {
        if (ordersComponent == null) {
            ordersComponent = OrdersLibrary.install(getApplication(), this);
        }
        ordersComponent.inject(this);
    }

    private CountryCode getCountryCode() {
        return (CountryCode) getIntent().getSerializableExtra("Dispatcher.CountryCode");
    }

    private Environment getEnvironment() {
        return (Environment) getIntent().getSerializableExtra("Dispatcher.Environment");
    }

    /**
     * Reads orderId from the query of the intent's data URI; for example, a URI ending in
     * ?orderId=42 gives "42". No data, or no such parameter, gives null.
     */
    @Nullable
    private String getOrderId() {
        String orderId = null;

        if (getIntent().getData() != null) {
            orderId = getIntent().getData().getQueryParameter("orderId");
        }

        return orderId;
    }

    private boolean isFromHomeOrderTile() {
        return getIntent().getBooleanExtra(
                "com.renvalio.dispatcher.OrdersDispatcher.extras.EXTRA_FROM_HOME_ORDER_TILE", false);
    }

    private boolean isOrderConfirmation() {
        return getIntent().getBooleanExtra(
                "com.renvalio.dispatcher.OrdersDispatcher.extras.EXTRA_ORDER_CONFIRMATION", false);
    }

    /**
     * In single pane, an arrival from the home order tile skips the history fragment so that
     * details open alone. commitNow adds the history synchronously, before any details transaction
     * is started.
     */
    private void showInitialFragments() {
        if (isDualPane() || !isFromHomeOrderTile()) {
            fragmentManager.beginTransaction()
                    .add(getHistoryContainerId(),
                            OrdersHistoryFragment.newInstance(getOrderId()))
                    .commitNow();
        }

        String orderId = getOrderId();
        if (orderId != null) {
            showOrderDetails(orderId);
        }
    }

    private void observePubNubOrderStatusUpdates() {
        // The details fragment is looked up when each update arrives, so the refresh targets
        // whichever order is shown at that time. The history is reloaded in every case.
        viewModel.getPubNubOrderStatusUpdates().observe(this, v -> {
            final Fragment fragment = fragmentManager.findFragmentById(getDetailsContainerId());
            if (fragment instanceof OrderDetailsFragment) {
                viewModel.refreshOrderStatus(((OrderDetailsFragment) fragment).getOrderId());
            }
            viewModel.refreshOrderHistory();
        });
    }

    private void registerOrderStatusRefreshObserver() {
        // The activity passes itself as the StatusRefreshListener. Adding the observer to the
        // lifecycle lets it follow this activity's lifecycle events.
        final OrderStatusRefreshObserver orderStatusRefreshObserver = new OrderStatusRefreshObserver(this, orderStatusRefreshReceiver, this);

        getLifecycle().addObserver(orderStatusRefreshObserver);
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.orders_title_orders);
            ab.setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);
        }

        // The toolbar is configured but starts hidden; only showError makes it visible again.
        hideToolbar();
    }

    private void showOrderDetails(@NonNull String orderId) {
        int detailsContainerId = getDetailsContainerId();

        // In dual pane, selecting the order that is already shown does nothing, which avoids
        // rebuilding the same details fragment.
        if (isDualPane()) {
            OrderDetailsFragment detailsFragment = (OrderDetailsFragment) fragmentManager
                    .findFragmentById(R.id.fragment_order_details_container);
            if (detailsFragment != null && orderId.equals(detailsFragment.getOrderId())) {
                // The same order is already shown; keep the existing fragment.
                return;
            }
        }

        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction()
                .replace(detailsContainerId, createOrderDetailsFragment(orderId));

        // Only single pane stacks details, so that back restores the history the details replaced.
        if (!isDualPane()) {
            fragmentTransaction.addToBackStack(null);
        }

        // commitAllowingStateLoss avoids an exception when a selection arrives after the state is
        // saved. executePendingTransactions then applies the replace at once, so later
        // findFragmentById calls see the new fragment.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public OrdersComponent getOrdersComponent() {
        return ordersComponent;
    }

    @Override
    public boolean isDualPane() {
        // Depends on the inflated view tree, so the result means nothing before setContentView.
        return findViewById(R.id.fragment_order_history_container) != null;
    }

    @Override
    public void onBackPressed() {
        boolean handled = handleBackPress();

        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectDependencies(getCountryCode(),getEnvironment());

        setContentView(R.layout.orders_activity_orders);

        initViews();

        setUpToolbar();

        viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(OrdersViewModel.class);

        registerOrderStatusRefreshObserver();

        observePubNubOrderStatusUpdates();

        this.fragmentManager = getSupportFragmentManager();

        // On recreation the fragment manager restores the fragments itself, and adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            showInitialFragments();
        }

        // After a restore with details on the back stack, content is shown at once; otherwise the
        // multi view waits for showContent.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            showContent();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same back handling as the hardware back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onOrderSelected(@NonNull Order order) {
        showOrderDetails(order.getId());
    }

    @Override
    public void onStatusRefresh(String orderId, String orderStatus) {
        // When PubNub status is enabled, the details refresh is left to the PubNub observer and
        // only the history is reloaded here. Otherwise the open order is also refreshed, but only
        // when its id matches orderId.
        final Fragment fragment = fragmentManager.findFragmentById(getDetailsContainerId());
        if (fragment instanceof OrderDetailsFragment &&
                orderId.equals(((OrderDetailsFragment) fragment).getOrderId()) &&
                !ordersExperimentFacilitator.isPubNubOrderStatusEnabled()) {
            viewModel.refreshOrderStatus(orderId);
        }
        viewModel.refreshOrderHistory();
    }

    /**
     * Takes effect only if called before onCreate, because injectDependencies builds a component
     * only when none is set.
     */
    @VisibleForTesting
    public void setDiComponent(OrdersComponent ordersComponent) {
        this.ordersComponent = ordersComponent;
    }

    @Override
    public void showContent() {
        multiView.setActiveView(R.id.container_fragments);
        hideToolbar();
    }

    @Override
    public void showError(BoomOptions.Builder error) {
        error.showIn(errorView);
        multiView.setActiveView(R.id.boom_error_view);
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInitialLoading() {
        multiView.setActiveView(R.id.progress_bar);
    }
}
