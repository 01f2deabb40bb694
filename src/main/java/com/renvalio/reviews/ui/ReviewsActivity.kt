/*
 * Shows one restaurant's reviews. It injects its dependencies, reads the restaurant id and name
 * from the intent, and passes the id to ReviewsViewModel. The view model's paged list and network
 * state feed ReviewsPagingAdapter, whose retry callback goes back to the view model. Up navigation
 * first rebuilds the back stack when the screen came from a deep link.
 */
package com.renvalio.reviews.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.EventLogger
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.ReviewsDispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.reviews.R
import com.renvalio.reviews.di.DaggerReviewsComponent
import com.renvalio.reviews.viewmodel.ReviewsViewModel
import com.renvalio.reviews.viewmodel.ReviewsViewModelFactory
import com.renvalio.utilities.ui.ExpandItemAnimator
import javax.inject.Inject

/**
 * Pages through one restaurant's reviews, opened through dispatcher://reviews with the restaurant
 * id and name in its extras.
 */
class ReviewsActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ReviewsViewModelFactory

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var crashLogger: CrashLogger

    /**
     * Created lazily on first access, so viewModelFactory must be injected by then.
     */
    private val viewModel: ReviewsViewModel by viewModels { viewModelFactory }

    private val isFromDeepLink: Boolean
        get() = intent.getBooleanExtra("Dispatcher.DeepLink", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before anything
        // created during super.onCreate can use them.
        DaggerReviewsComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reviews)

        // The dispatcher stores the id as a nullable Long, so it travels as a Serializable.
        val restaurantId = intent.getSerializableExtra(ReviewsDispatcher.EXTRA_PARAM_RESTAURANT_ID) as Long?
        val restaurantName = intent.getStringExtra(ReviewsDispatcher.EXTRA_PARAM_RESTAURANT_NAME).orEmpty()

        val toolbar: Toolbar = findViewById(R.id.reviewsToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = restaurantName

        // restaurantName is empty when the extra is missing; the lambda is the adapter's retry
        // action, which asks the view model to load again.
        val adapter = ReviewsPagingAdapter(ReviewBinder(restaurantName), resources) { viewModel.retry() }
        findViewById<RecyclerView>(R.id.reviewsRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@ReviewsActivity)
            itemAnimator = ExpandItemAnimator()
            this.adapter = adapter
        }

        // Each new paged list and network state reaches the adapter only while the activity is at
        // least started.
        viewModel.reviewsList.observe(this) { adapter.submitList(it) }
        viewModel.networkState.observe(this) { adapter.setNetworkState(it) }
        crashLogger.logBreadcrumb("ReviewsActivity", "reviews opened for $restaurantId")
        // A missing id becomes an empty string, because the safe call yields null and orEmpty
        // replaces it; 42L becomes "42".
        viewModel.showReviews(restaurantId?.toString().orEmpty())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // A screen opened from a link has nothing under it, so up rebuilds the stack from the
            // launcher.
            if (isFromDeepLink) {
                ReviewsUpStackNavigator(this).navigateUp()
            }
            // The activity finishes in both cases, so up always removes this screen.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
