/*
 * Shows a dialog built from the recent_order_feedback_dialog layout for one order, whose details
 * arrive in the arguments bundle written by newInstance. On first creation, onViewCreated injects
 * dependencies and then sends the view model a SetOrderInfo event followed by LogDialogShow. It
 * then hands the view to ValreNiaInputProcessor, which turns clicks into view model events, and to
 * ValreNiaRenderer, which draws from the view model with the injected Picasso. Cancelling the
 * dialog sends LogDialogDismiss.
 */
package com.renvalio.home.valrenia.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.renvalio.cuisines.di.HasComponent
import com.renvalio.cuisines.di.managedComponent
import com.renvalio.di.AppComponent
import com.renvalio.home.R
import com.renvalio.home.ShowValreNiaDialog
import com.renvalio.home.di.DaggerHomeComponent
import com.renvalio.home.di.HomeComponent
import com.renvalio.home.valrenia.viewmodel.ValreNiaViewModel
import com.renvalio.home.valrenia.viewmodel.ValreNiaViewModelFactory
import com.renvalio.location.di.ComponentFor
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ValreNiaDialogFragment : DialogFragment(), HasComponent<HomeComponent> {

    /**
     * Set by component.inject in onViewCreated and only passed on to ValreNiaRenderer.
     */
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var valreNiaViewModelFactory: ValreNiaViewModelFactory

    /**
     * Created lazily on first access, so valreNiaViewModelFactory must be injected
     * before then. onViewCreated injects before any use, and onCancel relies on that having
     * happened.
     */
    private val viewModel: ValreNiaViewModel by viewModels { valreNiaViewModelFactory }
    /**
     * Supplied through the managedComponent delegate; onViewCreated uses it to fill the two
     * injected fields.
     */
    override val component: HomeComponent by managedComponent()

    /**
     * Android calls this only when the dialog is cancelled, for example by back press, and not
     * when dismiss() is called. Dismissing through the dialog's own buttons therefore sends no
     * LogDialogDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.sendUiEvent(LogDialogDismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only drops the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        return inflater.inflate(
            R.layout.fragment_recent_order_feedback_dialog,
            container,
            false
        )
    }

    // customising the dialog
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the pixel size, background and animations are applied again
        // each time the fragment returns to the foreground.
        val width = resources
            .getDimensionPixelSize(R.dimen.recent_order_feedback_dialog_width)
        val height = resources
            .getDimensionPixelSize(R.dimen.recent_order_feedback_dialog_height)

        // A transparent window background lets the layout's own drawing show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setWindowAnimations(R.style.ValreNiaDialogWindowAnimations)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before the first use of viewModel, whose lazy creation needs
        // valreNiaViewModelFactory.
        component.inject(this)

        // Only on first creation; after recreation the view model keeps its state, so order info
        // is not re-sent and the show is not logged twice.
        if (savedInstanceState == null) {
            arguments?.let {
                // Each !! throws if its key is missing from the bundle, while getLong returns 0
                // for a missing key.
                viewModel.sendUiEvent(
                    SetOrderInfo(
                        orderId = it.getString(EXTRA_ORDER_ID)!!,
                        restaurantId = it.getString(EXTRA_RESTAURANT_ID)!!,
                        restaurantName = it.getString(EXTRA_RESTAURANT_NAME)!!,
                        restaurantLogoUrl = it.getString(EXTRA_RESTAURANT_LOGO_URL)!!,
                        customerName = it.getString(EXTRA_CUSTOMER_NAME)!!,
                        daysSinceOrderPlaced = it.getLong(EXTRA_DAYS_SINCE_ORDER_PLACED)
                    )
                )
                viewModel.sendUiEvent(LogDialogShow)
            }
        }

        // with brings the extension into scope; its DialogFragment receiver is this fragment, so
        // dismiss() in it closes this dialog.
        with(ValreNiaInputProcessor) {
            setUpUiEventsStream(view, viewModel)
        }

        with(ValreNiaRenderer) {
            render(view, viewModel, picasso)
        }
    }

    /**
     * Builds the graph from the app-wide component, the host activity and this fragment, scoped as
     * FRAGMENT.
     */
    override fun instantiateComponent(): HomeComponent {
        return DaggerHomeComponent.builder()
            .appComponent(AppComponent.instance)
            .activity(requireActivity())
            .fragment(this)
            .componentFor(ComponentFor.FRAGMENT)
            .build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Copies the six fields of the navigation event into arguments under the keys below, which
         * onViewCreated reads back by the same keys.
         */
        fun newInstance(navigationEvent: ShowValreNiaDialog): ValreNiaDialogFragment {
            return ValreNiaDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ORDER_ID, navigationEvent.orderId)
                    putString(EXTRA_RESTAURANT_ID, navigationEvent.restaurantId)
                    putString(EXTRA_RESTAURANT_NAME, navigationEvent.restaurantName)
                    putString(EXTRA_RESTAURANT_LOGO_URL, navigationEvent.restaurantLogoUrl)
                    putString(EXTRA_CUSTOMER_NAME, navigationEvent.customerName)
                    putLong(EXTRA_DAYS_SINCE_ORDER_PLACED, navigationEvent.daysSinceOrderPlaced)
                }
            }
        }

        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_RESTAURANT_ID = "extra_restaurant_id"
        private const val EXTRA_RESTAURANT_NAME = "extra_restaurant_name"
        private const val EXTRA_RESTAURANT_LOGO_URL = "extra_restaurant_logo_url"
        private const val EXTRA_CUSTOMER_NAME = "extra_customer_name"
        private const val EXTRA_DAYS_SINCE_ORDER_PLACED = "extra_days_since_order_placed"
    }
}
