package com.renvalio.reorder

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.MenuDispatcher
import com.renvalio.dispatcher.OrdersDispatcher
import com.renvalio.reorder.databinding.ActivityReorderNewBinding
import com.renvalio.reorder.di.DaggerReorderActivityComponent
import com.renvalio.reorder.model.ReorderNavigation
import com.renvalio.reorder.uiaction.ReorderBinder
import com.renvalio.reorder.uiaction.ReorderUiActionView
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Opened through dispatcher://reorder. It shows only a progress indicator while the reorder runs,
 * then hands over to the basket or back to the order, and finishes.
 */
class ReorderActivity : AppCompatActivity(), ReorderUiActionView {

    @Inject
    lateinit var binder: ReorderBinder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var ordersDispatcher: OrdersDispatcher

    @Inject
    lateinit var countryCode: CountryCode

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var menuDispatcher: MenuDispatcher

    private lateinit var binding: ActivityReorderNewBinding

    private val viewModel: ReorderScreenViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component reads this activity's intent for the reorder parameters, so it is built
        // here rather than held by the application.
        DaggerReorderActivityComponent.builder()
            .appComponent(AppComponent.instance)
            .activity(this)
            .reorderUiStateView(this)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityReorderNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.liveState.observe(this, Observer { binder.bind(it) })
    }

    override fun goToBasket(navigation: ReorderNavigation.Forward) {
        menuDispatcher.goToBasketFromReorder(
            this,
            navigation.restaurantSeoName,
            navigation.areaId,
            navigation.basketId,
            navigation.locationParams
        )
    }

    override fun goToOrderDetails(navigation: ReorderNavigation.Backward.KnownParams) {
        ordersDispatcher.goToOrderDetails(
            this,
            navigation.orderId,
            navigation.orderNumber.toString(),
            countryCode,
            environment
        )
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(@StringRes errorString: Int) {
        Toast.makeText(this, errorString, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        binding.layoutRoot.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.layoutRoot.visibility = View.GONE
    }
}
