/*
 * Review form for one order with two rating bars, a comment field and a submit button, built after
 * Dagger injection. The submit button is enabled only while both bars have a rating. Submitting
 * shows progress and observes the view model's LiveData. Success finishes with RESULT_OK, and an
 * error returns to the form with a snackbar.
 */
package com.renvalio.orders.ui.reviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.renvalio.analytics.EventLogger;
import com.renvalio.error.model.BoomResult;
import com.renvalio.orders.R;
import com.renvalio.orders.di.OrdersLibrary;
import com.renvalio.orders.viewmodel.ReviewOrderViewModelFactory;
import com.renvalio.widget.MultiView;

import javax.inject.Inject;

/**
 * Lets the customer rate an order's food and its delivery (or collection) time, with an optional
 * comment. A sent review finishes the screen with RESULT_OK, so the caller refreshes the order.
 */
public class ReviewOrderActivity extends AppCompatActivity {

    /**
     * Intent extra keys. The order id can instead come from the launching link's query, as
     * getOrderId shows.
     */
    private static final String EXTRA_ORDER_ID = "com.renvalio.orders.ui.reviews.extras.ORDER_ID";
    private static final String EXTRA_RESTAURANT_ID = "com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_RESTAURANT_ID";
    private static final String EXTRA_IS_DELIVERY = "com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_IS_DELIVERY";
    private static final String EXTRA_FROM_NOTIFICATION = "com.renvalio.dispatcher.RateOrderDispatcher.extras.FROM_NOTIFICATION";

    @Inject
    ReviewOrderViewModelFactory mViewModelFactory;

    @Inject
    EventLogger mEventLogger;

    private ReviewOrderViewModel viewModel;

    private MultiView contentSwitcher;
    private RatingBar itemQualityRatingBar;
    private RatingBar deliveryTimeRatingBar;
    private EditText commentsInput;
    private Button submitButton;

    public static Intent getReviewOrderActivityIntent(Context context, String orderId, String restaurantId,
                                                      boolean isDelivery, boolean fromNotification) {
        Intent intent = new Intent(context, ReviewOrderActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_RESTAURANT_ID, restaurantId);
        intent.putExtra(EXTRA_IS_DELIVERY, isDelivery);
        if (fromNotification) {
            // Added only when true, so the extra is absent for other launches.
            intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected first, since the view model lookup below needs mViewModelFactory.
        OrdersLibrary.install(getApplication(), this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_review_order);
        // ViewModelProvider keeps the same view model across configuration changes of this
        // activity.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(ReviewOrderViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        contentSwitcher = findViewById(R.id.content_switcher);
        itemQualityRatingBar = findViewById(R.id.review_order_item_quality);
        deliveryTimeRatingBar = findViewById(R.id.review_order_delivery_time);
        commentsInput = findViewById(R.id.comments_input);
        submitButton = findViewById(R.id.submit_button);

        // Non-delivery orders are collections, so the second question asks about collection time.
        if (!getIntent().getBooleanExtra(EXTRA_IS_DELIVERY, false)) {
            ((TextView) findViewById(R.id.delivery_time_title)).setText(R.string.orders_review_order_collection_time);
        }

        // A single listener serves both bars, so any rating change re-checks the submit button.
        RatingBar.OnRatingBarChangeListener ratingListener = (ratingBar, rating, fromUser) -> updateSubmitButton();
        itemQualityRatingBar.setOnRatingBarChangeListener(ratingListener);
        deliveryTimeRatingBar.setOnRatingBarChangeListener(ratingListener);
        submitButton.setOnClickListener(v -> submitReview());
        // Runs once with the starting ratings, so the button starts disabled if either bar shows
        // no stars.
        updateSubmitButton();
        // The form is shown only once all listeners are attached.
        contentSwitcher.setActiveView(R.id.container_content);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back, so the screen closes without setting RESULT_OK.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The order id comes as an extra from order details, or in the rateorder link's query.
     */
    private String getOrderId() {
        // The extra wins. The link's orderId query parameter is read only when no extra is
        // present, and null is returned if neither supplies one.
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        Uri data = getIntent().getData();
        if (orderId == null && data != null) {
            orderId = data.getQueryParameter("orderId");
        }
        return orderId;
    }

    /**
     * Both questions need at least one star before the review can be sent.
     */
    private void updateSubmitButton() {
        submitButton.setEnabled(itemQualityRatingBar.getRating() > 0f && deliveryTimeRatingBar.getRating() > 0f);
    }

    private void submitReview() {
        // The progress view is shown while the request runs, and the error branch switches back to
        // the form.
        contentSwitcher.setActiveView(R.id.container_progress);
        // Each tap starts its own request and observes that request's LiveData with this activity
        // as owner.
        viewModel.sendReview(getOrderId(),
                itemQualityRatingBar.getRating(),
                deliveryTimeRatingBar.getRating(),
                commentsInput.getText().toString())
                .observe(this, result -> {
                    // RESULT_OK is set before finish so the caller receives it.
                    if (result instanceof BoomResult.Success) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (result instanceof BoomResult.Error) {
                        contentSwitcher.setActiveView(R.id.container_content);
                        Snackbar.make(contentSwitcher, R.string.orders_review_order_submit_review_error, Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
