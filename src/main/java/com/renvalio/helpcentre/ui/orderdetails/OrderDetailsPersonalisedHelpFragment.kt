/*
 * Shows a collapsible help panel on the order details screen, with a list of help actions and an
 * optional driver reassign section. Tapping the title or chevron expands the panel, or opens the
 * full help centre when personalised help is off. The panel's view model loads help data for the
 * order id and publishes it on customisationData. That data goes to
 * OrderDetailsPersonalisedHelpBinder, which is given this fragment, whose
 * PersonalisedHelpButtonsView methods rebuild the button list. Setup must run in order: inject in
 * onAttach, read arguments in onCreate, bind views in onCreateView, then create the binder,
 * handler and view model in onActivityCreated.
 */
package com.renvalio.helpcentre.ui.orderdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.experiment.fullstack.OrdersChapiHelpFeature
import com.renvalio.helpcentre.AuthenticationListener
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.chapi.DeferredActionHandler
import com.renvalio.helpcentre.di.HelpCentreComponent
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpButtonsView
import com.renvalio.helpcentre.ui.order.chapi.ActionListener
import com.renvalio.helpcentre.ui.order.chapi.ActionListenerHandler
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment
import com.renvalio.helpcentre.util.FlowUiUtils
import com.renvalio.utilities.ui.toggleVisibility
import javax.inject.Inject

class OrderDetailsPersonalisedHelpFragment : Fragment(), PersonalisedHelpButtonsView, AuthenticationListener, View.OnClickListener {

    private var helpCentreComponent: HelpCentreComponent? = null

    @Inject
    lateinit var accountDispatcher: AccountDispatcher

    @Inject
    lateinit var analytics: HelpCentreAnalytics

    @Inject
    lateinit var ordersChapiHelpFeature: OrdersChapiHelpFeature

    private lateinit var actionListenerHandler: ActionListener

    private lateinit var binder: OrderDetailsPersonalisedHelpBinder

    @Inject
    lateinit var consumerHelpApiService: ConsumerHelpApiService

    @Inject
    lateinit var deferredActionHandler: DeferredActionHandler

    @Inject
    lateinit var driverReassignTracker: DriverReassignTracker

    @Inject
    lateinit var helpCentreConfiguration: HelpCentreConfiguration

    private lateinit var orderWrapper: OrderWrapper
    private var orderIsInflight: Boolean = false
    var isOrderConfirmation: Boolean = false
    /**
     * Set through updateDriverReassign; the reassign section appears only when this and
     * driverReassignEnabled are both true.
     */
    var orderHasDriverReassigned: Boolean = false
    private var driverReassignEnabled: Boolean = false

    private var viewModel: OrderDetailsPersonalisedHelpViewModel? = null

    private lateinit var buttonContainer: LinearLayout
    private lateinit var driverReassignContainer: ConstraintLayout
    private lateinit var expandableIcon: ImageView
    private lateinit var canWeHelpTitleView: View
    private lateinit var progressView: View

    /**
     * Told when the title is tapped, when an estimated panel height is ready and when a help flow
     * ends.
     */
    var personalisedHelpEventListener: PersonalisedHelpEventListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, so every @Inject field is ready when the lifecycle
        // methods below use it.
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            orderIsInflight = args.getBoolean(ARGUMENT_ORDER_IS_INFLIGHT)
            isOrderConfirmation = args.getBoolean(ARGUMENT_ORDER_IS_CONFIRMED)
            // newInstance always stores the wrapper, so the non-null assertion holds for fragments
            // built through it.
            orderWrapper = args.getParcelable(ARGUMENT_ORDER_WRAPPER)!!
            driverReassignEnabled = args.getBoolean(ARGUMENT_ORDER_DRIVER_REASSIGN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_order_details_personalised_help, container, false).apply {
                driverReassignContainer = findViewById(R.id.driver_reassign_container)
                buttonContainer = findViewById(R.id.ll_buttons_container)
                progressView = findViewById(R.id.loading_view)
                expandableIcon = findViewById(R.id.can_we_help_chevron)
                // The chevron and the title label share one click path in onClick.
                expandableIcon.setOnClickListener(this@OrderDetailsPersonalisedHelpFragment)
                canWeHelpTitleView = findViewById(R.id.label_can_we_help)
                canWeHelpTitleView.setOnClickListener(this@OrderDetailsPersonalisedHelpFragment)
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binder = OrderDetailsPersonalisedHelpBinder(this)
        // Built here because it needs both the injected dependencies and the orderWrapper read in
        // onCreate.
        actionListenerHandler = ActionListenerHandler(this, helpCentreConfiguration, orderWrapper, accountDispatcher, this, deferredActionHandler)

        buttonContainer.visibility = View.GONE
        driverReassignContainer.visibility = View.GONE
        // On a first creation viewModel has not yet been fetched, so this hides the chevron until
        // personalisedHelpEnabled shows it.
        expandableIcon.visibility = if (viewModel?.isPersonalisedHelpEnabled == true) View.VISIBLE else View.GONE

        viewModel = ViewModelProviders.of(this,
                ViewModelFactory(helpCentreConfiguration, consumerHelpApiService, ordersChapiHelpFeature)).get(OrderDetailsPersonalisedHelpViewModel::class.java)

        viewModel?.run {
            // Observing with the view lifecycle owner stops delivery when the view is destroyed,
            // so the binder never touches stale views.
            customisationData.observe(this@OrderDetailsPersonalisedHelpFragment.viewLifecycleOwner, Observer {
                binder.observeData(it)
            })
            isOrderConfirmation = this@OrderDetailsPersonalisedHelpFragment.isOrderConfirmation
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.label_can_we_help, R.id.can_we_help_chevron -> {
                viewModel?.run {
                    if (isPersonalisedHelpEnabled) {
                        // Visibility is read before the toggle, so a GONE container means the
                        // panel is about to open and the chevron turns to 180 degrees.
                        animateExpandIcon(buttonContainer.visibility == View.GONE)
                        toggleDriverReassignContainer()
                        buttonContainer.toggleVisibility()
                        trackHowCanWeHelpPressed()
                        personalisedHelpEventListener?.onActionButtonTitleClicked()
                        // Help is reloaded only on expand, so each opening shows fresh actions.
                        if (buttonContainer.visibility == View.VISIBLE) {
                            reloadCustomisation()
                            // Read right after the visibility change and before a new layout pass,
                            // so the sizes come from the last measure and are only an estimate.
                            val estimatedHeight = buttonContainer.measuredHeight + driverReassignContainer.measuredHeight
                            personalisedHelpEventListener?.onActionButtonLoaded(estimatedHeight)
                        }
                    } else {
                        // With personalised help disabled, a tap leaves the inline panel alone and
                        // launches the full help centre instead.
                        startHelpCentre()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume, including a return from the help centre activity, resets the panel to
        // collapsed with the chevron back at 0 degrees.
        animateExpandIcon(false)
        expandableIcon.visibility = if (viewModel?.isPersonalisedHelpEnabled == true) View.VISIBLE else View.GONE
        buttonContainer.visibility = View.GONE
        driverReassignContainer.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Any button added after this point gets the no-op listener instead of the handler that
        // holds this fragment.
        actionListenerHandler = ActionListener.NO_OP
        super.onDestroy()
    }

    /**
     * After a login the actions may differ, so the help data is fetched again.
     */
    override fun onAuthenticationSuccessful() = reloadCustomisation()

    override fun onAuthenticationFailed() {
        // no-op
    }

    /**
     * Only results from the flow fragment request are handled. A refresh result dismisses the
     * screen and then asks for an order refresh, a cancel result only dismisses it, and any other
     * code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == HelpCentreFragment.REQUEST_CODE_FLOW_FRAGMENT ->
                when {
                    resultCode == ConsumerHelpApiFlowFragment.RESULT_CODE_REFRESH_ORDER -> {
                        personalisedHelpEventListener?.onScreenDismissed()
                        personalisedHelpEventListener?.onRefreshOrder()
                    }
                    resultCode == ConsumerHelpApiFlowFragment.RESULT_CODE_DISMISS_CANCEL ->
                        personalisedHelpEventListener?.onScreenDismissed()
                }
        }
    }

    /**
     * Over 220 ms the chevron grows to 1.3x while rotating, then an end action shrinks it back to
     * 1x with the default duration, which gives a short pulse.
     */
    private fun animateExpandIcon(expanded: Boolean) {
        val endRotation = if (expanded) 180f else 0f
        ViewCompat.animate(expandableIcon)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .scaleX(1.3F)
                .scaleY(1.3F)
                .rotation(endRotation)
                .withEndAction { ViewCompat.animate(expandableIcon).scaleX(1F).scaleY(1F) }
                .start()
    }

    private fun startHelpCentre() {
        // The analytics event is sent before the activity starts, so it records the tap even if
        // the launch fails.
        analytics.onHelpCentreStartedFromOrderDetails(orderIsInflight, isOrderConfirmation)

        requireActivity().startActivity(HelpCentreIntentCreator.newHelpCentreActivity(requireContext(), orderWrapper))
    }

    private fun reloadCustomisation() {
        viewModel?.loadCustomisation(orderWrapper.orderId)
    }

    /**
     * For example, with the feature enabled but no reassignment yet, this is false and the section
     * stays hidden.
     */
    private fun isDriverReassignVisible() = driverReassignEnabled && orderHasDriverReassigned

    /**
     * Only ever shows the section; hiding is left to the toggle, loading and disabled paths.
     */
    private fun showDriverReassignContainer() {
        if (isDriverReassignVisible()) {
            driverReassignContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Flips the section together with the button list, and records a view only when it becomes
     * visible. When not eligible, it forces the section GONE so a stale section cannot stay open.
     */
    private fun toggleDriverReassignContainer() {
        if (isDriverReassignVisible()) {
            driverReassignContainer.toggleVisibility()
            if (driverReassignContainer.visibility == View.VISIBLE) {
                driverReassignTracker.trackViewedHelp()
            }
        } else {
            driverReassignContainer.visibility = View.GONE
        }
    }

    private fun trackHowCanWeHelpPressed() {
        analytics.onHowCanWeHelpPressed(orderIsInflight, isOrderConfirmation)
    }

    /**
     * Reuses a component already set by setDiComponent and fetches the global one only when none
     * is set.
     */
    private fun injectDependencies() {
        if (helpCentreComponent == null) {
            helpCentreComponent = HelpCentreComponent.component()
        }
        helpCentreComponent?.inject(this)
    }

    /**
     * The height is computed now, but the listener call is posted to the view's message queue, so
     * it runs after the current frame's work.
     */
    override fun personalisedHelpEnabled() {
        expandableIcon.visibility = View.VISIBLE
        showDriverReassignContainer()
        val estimatedHeight = buttonContainer.measuredHeight + driverReassignContainer.measuredHeight
        buttonContainer.post { personalisedHelpEventListener?.onActionButtonLoaded(estimatedHeight) }
    }

    override fun addButton(action: Action) {
        FlowUiUtils.addActionButton(buttonContainer, 1, action, analytics, actionListenerHandler)
        // The spinner is hidden as soon as the first button arrives.
        progressView.visibility = View.GONE
    }

    override fun addDivider() {
        val context = buttonContainer.context
        val resources = context.resources

        // minimumHeight and the layout height below both use divider_thickness, so the line keeps
        // that thickness whichever the parent honours.
        val divider = View(context).apply {
            minimumHeight = resources.getDimensionPixelSize(R.dimen.divider_thickness)
            setBackgroundColor(ContextCompat.getColor(context, R.color.dividers_strokes_borders))
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.divider_thickness)).apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.grid_16)
        }

        buttonContainer.addView(divider, params)
    }

    override fun clearContainer() = buttonContainer.removeAllViews()

    /**
     * The spinner replaces both sections while data loads; the next binder callbacks decide what
     * shows afterwards.
     */
    override fun loadingCustomisation() {
        progressView.visibility = View.VISIBLE
        buttonContainer.visibility = View.GONE
        driverReassignContainer.visibility = View.GONE
    }

    /**
     * Hides everything, including the chevron, so onClick falls back to startHelpCentre.
     */
    override fun personalisedHelpDisabled() {
        clearContainer()
        progressView.visibility = View.GONE
        buttonContainer.visibility = View.GONE
        expandableIcon.visibility = View.GONE
        driverReassignContainer.visibility = View.GONE
    }

    /**
     * Does nothing when the fragment is not added. When the panel is collapsed it skips the
     * reload, because the next expand reloads anyway.
     */
    fun forceRefreshOrder() {
        if (!isAdded) {
            return
        }

        if (buttonContainer.visibility == View.VISIBLE) {
            reloadCustomisation()
        }
    }

    /**
     * Must be called before onAttach, because injectDependencies keeps the first component it
     * finds.
     */
    @VisibleForTesting
    fun setDiComponent(component: HelpCentreComponent) {
        helpCentreComponent = component
    }

    /**
     * The flag is stored even before the view exists, so the section can still appear on a later
     * expand.
     */
    fun updateDriverReassign(orderHasDriverReassigned: Boolean) {
        this.orderHasDriverReassigned = orderHasDriverReassigned
        // The view may not have been created yet
        if (::buttonContainer.isInitialized && buttonContainer.visibility == View.VISIBLE && isDriverReassignVisible()) {
            showDriverReassignContainer()
        }
    }

    companion object {

        /**
         * These keys are written by newInstance and read back in onCreate.
         */
        private const val ARGUMENT_ORDER_IS_INFLIGHT = "order_is_inflight"
        private const val ARGUMENT_ORDER_IS_CONFIRMED = "order_is_confirmed"
        private const val ARGUMENT_ORDER_WRAPPER = "order_wrapper"
        private const val ARGUMENT_ORDER_DRIVER_REASSIGN = "order_driver_reassign"
        private const val ANIMATION_DURATION = 220L

        @JvmStatic
        fun newInstance(isOrderInflight: Boolean, isOrderConfirmation: Boolean, orderWrapper: OrderWrapper, driverReassignEnabled: Boolean) : OrderDetailsPersonalisedHelpFragment {
            return OrderDetailsPersonalisedHelpFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_ORDER_IS_INFLIGHT, isOrderInflight)
                    putBoolean(ARGUMENT_ORDER_IS_CONFIRMED, isOrderConfirmation)
                    putParcelable(ARGUMENT_ORDER_WRAPPER, orderWrapper)
                    putBoolean(ARGUMENT_ORDER_DRIVER_REASSIGN, driverReassignEnabled)
                }
            }
        }
    }
}
