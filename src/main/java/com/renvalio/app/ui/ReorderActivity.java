/*
 * Reorders a past order. It reads the order and restaurant ids from a deep-link URI or from Intent
 * extras, checks whether the restaurant is open, and then runs the OP_REORDER operation, which
 * either opens the basket or falls back to the order details. onCreate shows a progress view and
 * starts the restaurant check, unless a restored flag says the check already finished, in which
 * case it runs the operation directly. The operation's result arrives in operationCallbacks; when
 * the restaurant can reorder, it clears the basket cache and saves the new basket's metadata. The
 * fetched flag and the executor state are saved in onSaveInstanceState so a recreated activity
 * picks up where it was.
 */
package com.renvalio.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.data.orders.interactor.GetRestaurantStatus;
import com.renvalio.app.ops.net.AbstractReorderOperation;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.ui.module.RestaurantDetailsModule;
import com.renvalio.app.ui.orders.di.DaggerReorderActivityComponent;
import com.renvalio.app.ui.orders.di.JEReorderActivityComponent;
import com.renvalio.app.util.LifecycleHandler;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.widget.MultiView;
import com.robotoworks.mechanoid.ops.OperationExecutor;
import com.robotoworks.mechanoid.ops.OperationExecutorCallbacks;
import com.robotoworks.mechanoid.ops.OperationResult;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ReorderActivity extends JEActivity {
    /**
     * Built lazily in injectDependencies unless a component was already supplied through
     * setReorderActivityComponent.
     */
    protected JEReorderActivityComponent reorderActivityComponent;

    @Inject
    IntentCreator intentCreator;
    @Inject
    GetRestaurantStatus getRestaurantStatus;
    @Inject
    LifecycleHandler<ActivityEvent> lifecycleHandler;
    @Inject
    BasketCache basketCache;
    @Inject
    Dispatcher.Menu menuDispatcher;

    private MultiView multiView;

    private String friendlyOrderId;
    private String orderId;
    private long restaurantId;
    private String restaurantSeoName;
    /**
     * Becomes true once the restaurant status request has delivered a restaurant. It is saved
     * under "RestaurantDataFetched", and when restored as true, onCreate skips the request and
     * calls execute directly.
     */
    private boolean restaurantDataFetched = false;

    private OperationExecutor operationExecutor;
    /**
     * Handles completion for the executor created in onCreate. The key it receives is compared
     * with the same "OP_REORDER" string.
     */
    private OperationExecutorCallbacks operationCallbacks = new OperationExecutorCallbacks() {
        @Override
        public void onOperationPending(String key) {

        }

        @Override
        public boolean onOperationComplete(String key, OperationResult operationResult) {
            // Once the activity is destroyed, the result is not handled and false is returned.
            if (isDestroyed()) {
                return false;
            }

            // Only OP_REORDER is handled. Any result for it ends the activity, after either the
            // basket navigation or an error toast followed by the order details.
            if ("OP_REORDER".equals(key)) {
                if (operationResult.isOk()) {
                    handleReorderResult(operationResult);
                } else {
                    showError();
                    openOrderDetails();
                }
                finish();
                return true;
            }

            return false;
        }
    };


    private void openOrderDetails() {
        startActivity(
                intentCreator.newOrderDetailsActivityIntent(this, orderId, friendlyOrderId)
        );
    }

    private void handleReorderResult(OperationResult operationResult) {
        // The extras are read under the ReorderOperation key strings. A missing boolean reads as
        // false, so a result without it takes the error branch.
        boolean canReorder = operationResult.getData().getBoolean("com.renvalio.app.ops.net.ReorderOperation.EXTRA_RESTAURANT_CAN_REORDER");

        if (canReorder) {
            long[] unavailableProducts = operationResult.getData().getLongArray("com.renvalio.app.ops.net.ReorderOperation.EXTRA_UNAVAILABLE_PRODUCT_IDS");
            // A null array and an empty array both skip the toast; the basket setup below runs
            // either way.
            if (unavailableProducts != null && unavailableProducts.length > 0) {
                showUnavailableProductsToast();
            }

            String basketId = operationResult.getData().getString("com.renvalio.app.ops.net.ReorderOperation.EXTRA_BASKET_ID");
            String serviceType = operationResult.getData().getString("com.renvalio.app.ops.net.ReorderOperation.EXTRA_SERVICE_TYPE");
            // getLong returns 0 when the key is missing, and that 0 is then saved as the menu id
            // "0".
            long menuId = operationResult.getData().getLong("com.renvalio.app.ops.net.ReorderOperation.EXTRA_MENU_GROUP_ID");
            String areaId = operationResult.getData().getString("com.renvalio.app.ops.net.ReorderOperation.EXTRA_AREA_ID");
            // Runs before the navigation call, so the cache already holds this basket when
            // goToBasketFromReorder runs.
            clearAndSaveBasket(basketId, serviceType, menuId);

            menuDispatcher.goToBasketFromReorder(this, restaurantSeoName, areaId, basketId, null);
        } else {
            showError();
            openOrderDetails();
        }
    }

    private void showUnavailableProductsToast(){
        showToast(R.string.toast_reorder_unavailable_products);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // restoreState returns early on null, so the field keeps its initial false and a fresh
        // launch always fetches.
        restaurantDataFetched = savedInstanceState.getBoolean("RestaurantDataFetched");
    }

    private void saveRestaurantFetchedState(Bundle outState) {
        outState.putBoolean("RestaurantDataFetched", restaurantDataFetched);
    }

    private void showToast(@StringRes int resourceString){
        Toast.makeText(this, resourceString, Toast.LENGTH_LONG).show();
    }

    /**
     * Empties the cache first, then stores the id, restaurant seo name, service type and menu id
     * of the new basket. The menu id is stored as text, so 1234 becomes "1234".
     */
    private void clearAndSaveBasket(String basketId, String serviceType, long menuId) {
        basketCache.clearBasket();
        basketCache.saveBasketMetaData(basketId, restaurantSeoName, serviceType, Long.toString(menuId));
    }

    private void showProgress() {
        multiView.setActiveView(R.id.container_progress);
    }

    @Override
    protected void injectDependencies() {
        // The component is built from the activity component only when the field is null, so a
        // component supplied earlier is the one that injects.
        if (reorderActivityComponent == null) {
            reorderActivityComponent = DaggerReorderActivityComponent
                    .builder()
                    .jEActivityComponent(getActivityComponent())
                    .restaurantDetailsModule(new RestaurantDetailsModule(this, null))
                    .build();
        }
        reorderActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fetch decision below reads restaurantDataFetched.
        restoreState(savedInstanceState);
        setContentView(R.layout.activity_reorder);
        // Fills the ids used by the status request, the operation and openOrderDetails, so it must
        // run before any of them.
        parseIntent();
        multiView = (MultiView) findViewById(R.id.layout_root);
        // Receives the saved state along with the callbacks, and must exist before the subscribe
        // lambda or the else branch calls execute.
        operationExecutor = new OperationExecutor("OP_REORDER", savedInstanceState, operationCallbacks);
        showProgress();
        if (!restaurantDataFetched) {
            // Delivery stops at DESTROY. In onNext there are three outcomes: open and not
            // temporarily offline runs the reorder; closed shows the offline toast; open but
            // temporarily offline shows the temporarily-offline toast. The closed check comes
            // first, so isOpenNow false with isTemporarilyOffline true shows the offline toast.
            // Every path other than the reorder, and a failed request, opens the order details and
            // finishes the activity.
            getRestaurantStatus.getRestaurant(restaurantId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleHandler.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(restaurant -> {
                        // Set before branching, so the closing paths also count as fetched.
                        restaurantDataFetched = true;
                        if (!restaurant.isTemporarilyOffline() && restaurant.isOpenNow()) {
                            operationExecutor.execute(AbstractReorderOperation.newIntent(friendlyOrderId, restaurantId, true), 0);
                        } else if (!restaurant.isOpenNow()) {
                            showToast(R.string.snack_bar_tr_offline);
                            openOrderDetails();
                            finish();
                        } else {
                            showToast(R.string.snack_bar_tr_temporarily_offline);
                            openOrderDetails();
                            finish();
                        }
                    }, throwable -> {
                        showToast(R.string.toast_network_error);
                        openOrderDetails();
                        finish();
                    });
        } else {
            // The status was already fetched before recreation, so the request is skipped and the
            // reorder runs with the same arguments as in the fetch path.
            operationExecutor.execute(AbstractReorderOperation.newIntent(friendlyOrderId, restaurantId, true), 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes both the executor state and the fetched flag, which onCreate reads back through
        // the OperationExecutor constructor and restoreState.
        operationExecutor.saveState(outState);
        saveRestaurantFetchedState(outState);
    }

    public void parseIntent(){
        Intent i = getIntent();
        // For a deep link, the values come from the URI query. A missing or non-numeric
        // restaurantId defaults to 0.
        if(i.getData() != null) {
            orderId = i.getData().getQueryParameter("orderId");
            friendlyOrderId = i.getData().getQueryParameter("friendlyOrderId");
            try {
                restaurantId = Long.parseLong(i.getData().getQueryParameter("restaurantId"));
            } catch (NumberFormatException e) {
                restaurantId = 0L;
            }
            restaurantSeoName = i.getData().getQueryParameter("restaurantSeoName");
        } else {
            // Without a URI the values come from extras; a missing restaurant id reads as 0
            // through the default value.
            orderId = i.getStringExtra("com.renvalio.app.extras.ORDER_ID");
            friendlyOrderId = i.getStringExtra("com.renvalio.app.extras.ORDER_NUMBER");
            restaurantId = i.getLongExtra("com.renvalio.app.extras.RESTAURANT_JEID", 0L);
            restaurantSeoName = i.getStringExtra("com.renvalio.app.extras.RESTAURANT_SEO_NAME");
        }
    }

    /**
     * Takes effect only if called before injectDependencies runs, because that method builds a
     * component only when the field is null.
     */
    public void setReorderActivityComponent(JEReorderActivityComponent reorderActivityComponent) {
        this.reorderActivityComponent = reorderActivityComponent;
    }

    /**
     * Used both when the operation fails and when the restaurant cannot reorder; each caller then
     * opens the order details.
     */
    protected void showError(){
        showToast(R.string.toast_reorder_error);
    }


}
