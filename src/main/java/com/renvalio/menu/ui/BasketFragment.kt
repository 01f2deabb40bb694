/*
 * The basket screen shows the basket list, the delivery/collection switch, the checkout button and
 * a progress overlay. It turns taps, swipes and dialog buttons into UI events for the
 * activity-scoped MenuViewModel. The view model's LiveData streams drive it back: each basket
 * emission goes to serviceTypeSwitchBinder and basketViewBinder, which get this fragment as their
 * view and call its show/hide methods. Navigation, snackbar and error events open dialogs, a
 * bottom sheet, age verification or checkout. The binding exists only between onCreateView and
 * onDestroyView, so observers are registered last, from onActivityCreated. A serviceTypeSwitched
 * flag, kept in saved state, makes back press return to the root fragment after a switch.
 */
package com.renvalio.menu.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper

import app.menu.model.ServiceType

import com.google.android.material.snackbar.Snackbar
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.configuration.CountryCode
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.menu.R
import com.renvalio.menu.analytics.getAllergensReminderDialogEvent
import com.renvalio.menu.analytics.getServiceTypeBasketScreenSwitchEvent
import com.renvalio.menu.analytics.goToCheckoutEvent
import com.renvalio.menu.analytics.trackBrandedCrossSellLoad
import com.renvalio.menu.databinding.FragmentBasketBinding
import com.renvalio.menu.model.CheckoutDispatcherData
import com.renvalio.menu.ui.adapter.BasketAdapter
import com.renvalio.menu.ui.adapter.BasketAdapterDataType
import com.renvalio.menu.ui.adapter.viewbinder.BasketItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryBinder
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellBinder
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.CrossSellBinder
import com.renvalio.menu.ui.event.BasketInvalidItemsEvent
import com.renvalio.menu.ui.event.BasketItemSwipedEvent
import com.renvalio.menu.ui.event.BasketItemUndoRemoveEvent
import com.renvalio.menu.ui.event.EditBrandedCrossSellItemInBasketEvent
import com.renvalio.menu.ui.event.EditCrossSellItemInBasketEvent
import com.renvalio.menu.ui.event.EditItemInBasketEvent
import com.renvalio.menu.ui.event.ExpandItemInBasketEvent
import com.renvalio.menu.ui.event.GoToAgeVerificationScreenEvent
import com.renvalio.menu.ui.event.GoToAllergenReminderScreenEvent
import com.renvalio.menu.ui.event.GoToCheckoutScreenEvent
import com.renvalio.menu.ui.event.GoToItemSelectorScreenEvent
import com.renvalio.menu.ui.event.GoToMcDonaldsReminderScreenEvent
import com.renvalio.menu.ui.event.GoToPaymentEvent
import com.renvalio.menu.ui.event.ItemUndoRemoveEvent
import com.renvalio.menu.ui.event.ProceedFromAllergenReminderToPaymentEvent
import com.renvalio.menu.ui.event.ProceedFromMcDonaldsReminderToPaymentEvent
import com.renvalio.menu.ui.event.RetryEvent
import com.renvalio.menu.ui.event.SwitchServiceTypeEvent
import com.renvalio.menu.ui.event.UiEvent
import com.renvalio.menu.ui.event.UndoRemoveEvent
import com.renvalio.menu.ui.event.UndoSwipeToRemoveEvent
import com.renvalio.menu.ui.util.BasketOverlayParamsModifier
import com.renvalio.menu.ui.util.DialogBuilder
import com.renvalio.menu.ui.util.ProgressOverlayAnimator
import com.renvalio.menu.ui.util.SwipeToRemoveTouchHelperCallback
import com.renvalio.menu.ui.viewbinder.BasketProgressView
import com.renvalio.menu.ui.viewbinder.BasketProgressViewBinder
import com.renvalio.menu.ui.viewbinder.BasketView
import com.renvalio.menu.ui.viewbinder.BasketViewBinder
import com.renvalio.menu.ui.viewbinder.ServiceTypeSwitchBinder
import com.renvalio.menu.ui.viewbinder.ServiceTypeSwitchBinderView
import com.renvalio.menu.viewmodel.MenuViewModel
import com.renvalio.utilities.viewmodel.ViewModelFactory
import com.renvalio.widget.RenvaLioDialogCallback
import javax.inject.Inject

/**
 * The class is the view for three binders and also the callback for every dialog it opens with
 * `this`. Dialog button clicks return here by tag.
 */
class BasketFragment : Fragment(), BasketView, BasketProgressView, ServiceTypeSwitchBinderView, RenvaLioDialogCallback {

    @Inject
    lateinit var checkoutDispatcher: Dispatcher.Checkout

    /**
     * activityViewModels reads this factory only on the first access to viewModel, which happens
     * after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var serviceTypeSwitchBinder: ServiceTypeSwitchBinder

    @Inject
    lateinit var basketSummaryBinder: BasketSummaryBinder

    @Inject
    lateinit var basketItemBinder: BasketItemBinder

    @Inject
    lateinit var crossSellBinder: CrossSellBinder

    @Inject
    lateinit var brandedCrossSellBinder: BrandedCrossSellBinder

    @Inject
    lateinit var brandedCrossSellItemBinder: BrandedCrossSellItemBinder

    @Inject
    lateinit var basketViewBinder: BasketViewBinder

    @Inject
    lateinit var basketProgressViewBinder: BasketProgressViewBinder

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var countryCode: CountryCode

    /**
     * The binding is null before onCreateView and after onDestroyView. requireBinding then throws
     * a NullPointerException, so only code that runs while the view exists may use it.
     */
    private var binding: FragmentBasketBinding? = null
    private val requireBinding: FragmentBasketBinding
        get() = binding!!

    /**
     * Set in onViewCreated, because the animator is built around the current view.
     */
    private lateinit var progressAnimator: ProgressOverlayAnimator
    /**
     * Shared by both progress paths. It sizes the overlay for full-screen reorder progress or for
     * basket progress between header and layout.
     */
    private val overlayParamsModifier = BasketOverlayParamsModifier()
    /**
     * Both are built in onActivityCreated, once the view exists, and the helper is attached to the
     * list there.
     */
    private lateinit var swipeToRemoveCallback: SwipeToRemoveTouchHelperCallback
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var dialogBuilder: DialogBuilder

    /**
     * These three hold empty strings until the display menu observer fills them. The adapter click
     * listeners read restaurantId at tap time, so they always use the latest value.
     */
    private var restaurantId: String = ""
    private var restaurantPhoneNumber: String = ""
    private var allergenUrl: String = ""
    /**
     * Nothing in this class sets the flag back to false. After one switch attempt, back press
     * leads to the root for the rest of this instance's life, including after a restore.
     */
    private var serviceTypeSwitched = false
    /**
     * Null until the first setServiceType call. So the first tap on either button always passes
     * the equality check in switchServiceType.
     */
    private var currentServiceType: ServiceType? = null

    /**
     * Scoped to the activity, so this fragment shares one MenuViewModel instance with the
     * activity's other fragments.
     */
    private val viewModel: MenuViewModel by activityViewModels {
        viewModelFactory
    }

    companion object {
        /**
         * The key for the fragment argument that newInstance writes and onActivityCreated and the
         * basket observer read.
         */
        private const val EXTRA_REORDER_PROGRESS = "EXTRA_REORDER_PROGRESS"
        /**
         * The saved-state key for serviceTypeSwitched, written in onSaveInstanceState and read in
         * onActivityCreated.
         */
        private const val SI_SERVICE_TYPE_SWITCHED = "STATE_SERVICE_TYPE_SWITCHED"
        /**
         * popBackStack with POP_BACK_STACK_INCLUSIVE removes the entry with this name and every
         * entry above it. A matching entry must have been added under this exact name.
         */
        private const val ROOT_FRAGMENT_TAG = "root_fragment"
        /**
         * One tag is used to show, find and dismiss the item selector sheet, which keeps at most
         * one sheet open from this screen.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_TAG"
        private const val AGE_VERIFICATION_TAG = "AGE_VERIFICATION_TAG"

        /**
         * The flag is read in onActivityCreated to show progress straight away. Every
         * basketViewBinder.bind call then clears it again.
         */
        fun newInstance(showReorderProgress: Boolean): BasketFragment {
            return BasketFragment().apply {
                // The flag is stored in the fragment's arguments, which FragmentManager keeps
                // across recreation, so a restored fragment sees the same value.
                arguments = Bundle().also { bundle ->
                    bundle.putBoolean(EXTRA_REORDER_PROGRESS, showReorderProgress)
                }
            }
        }
    }

    /**
     * The overlay covers the whole screen while a reorder fills the basket.
     */
    override fun showReorderLoadState() {
        // The reorder variant takes only the overlay view, unlike showBasketProgress, which
        // positions the overlay against the header and coordinator layout.
        overlayParamsModifier.modifyOverlayParamsReorder(requireBinding.progressOverlayView)
        progressAnimator.showProgress()
    }

    override fun hideReorderLoadState() {
        progressAnimator.hideProgress()
    }

    override fun showBasketItemsList(basketItems: List<BasketAdapterDataType>) {
        val binding = requireBinding

        // The cast assumes onActivityCreated has already installed a BasketAdapter. Otherwise it
        // throws.
        val adapter = binding.recyclerView.adapter as BasketAdapter
        // The listener is added before submitList, so it catches the layout pass that follows the
        // first list. It scrolls to the top once and then removes itself.
        if (adapter.basketItems.isEmpty()) {
            binding.recyclerView.addOnLayoutChangeListener(BasketLayoutChangeListener(binding))
        }

        adapter.basketItems = basketItems

        // The list becomes visible only after its contents are set, so it does not show the
        // previous data first.
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun hideBasketItemsList(basketItems: List<BasketAdapterDataType>) {
        val binding = requireBinding

        val adapter = binding.recyclerView.adapter as BasketAdapter
        // The list is passed to the adapter even while it is hidden, so the emptiness check in
        // showBasketItemsList sees the current state. For example, hiding with an empty list and
        // then showing three items adds the scroll-to-top listener again.
        adapter.basketItems = basketItems
        binding.recyclerView.visibility = View.GONE
    }

    override fun showCompleteCheckoutButton() {
        val binding = requireBinding

        // The interceptor and the button's enabled state are always changed together.
        binding.disabledStateClickInterceptor.visibility = View.GONE
        binding.checkoutButton.isEnabled = true
    }

    override fun showIncompleteCheckoutButton() {
        val binding = requireBinding

        // The visible interceptor sits over the disabled button and takes its taps. setupButtons
        // turns those taps into a snackbar.
        binding.disabledStateClickInterceptor.visibility = View.VISIBLE
        binding.checkoutButton.isEnabled = false
    }

    /**
     * Items the other service type lacks are named once in a dialog; its OK clears them.
     */
    override fun showInvalidItems(invalidItems: List<String>, serviceType: ServiceType) {
        // An empty list opens no dialog. A non-empty list opens the switch dialog, whose primary
        // button comes back as TAG_SWITCH_SERVICE_TYPE.
        if (invalidItems.isNotEmpty()) {
            dialogBuilder.showBasketServiceTypeSwitchDialog(serviceType, invalidItems, this)
        }
    }

    override fun showToolbarSubtitle(formattedString: SpannableStringBuilder) {
        // The subtitle is also the text of the snackbar shown by the disabled-button interceptor.
        requireBinding.basketToolbar.subtitle = formattedString
    }

    override fun hideToolbarSubtitle() {
        // With a null subtitle, the interceptor's let block is skipped, so a tap on the disabled
        // button shows nothing.
        requireBinding.basketToolbar.subtitle = null
    }

    override fun showBasketProgress() {
        val binding = requireBinding
        // The overlay is fitted between the header and the coordinator layout before it is
        // animated in, so the header stays uncovered.
        overlayParamsModifier.modifyOverlayParams(binding.basketHeader, binding.coordinatorLayout, binding.progressOverlayView)
        progressAnimator.showProgress()
    }

    override fun hideBasketProgress() {
        progressAnimator.hideProgress()
    }

    override fun showSwitchServiceTypeProgress() {
        requireBinding.serviceTypeSwitchProgress.visibility = View.VISIBLE
    }

    override fun hideSwitchServiceTypeProgress() {
        requireBinding.serviceTypeSwitchProgress.visibility = View.GONE
    }

    override fun setServiceType(serviceType: ServiceType) {
        // Stored so that switchServiceType can ignore taps on the type already shown.
        currentServiceType = serviceType
        // For DELIVERY or COLLECTION, exactly one button is selected. Any other value leaves both
        // unselected.
        requireBinding.deliveryButton.isSelected = serviceType == ServiceType.DELIVERY
        requireBinding.collectionButton.isSelected = serviceType == ServiceType.COLLECTION
    }

    override fun setDeliveryInformation(text: String, icon: Drawable?, isEnabled: Boolean) {
        with(requireBinding.deliveryButton) {
            this.text = text
            // The icon goes on the start side, which follows layout direction. A null icon removes
            // the start drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            this.isEnabled = isEnabled
        }
    }

    override fun setCollectionInformation(text: String, icon: Drawable?, isEnabled: Boolean) {
        with(requireBinding.collectionButton) {
            this.text = text
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            this.isEnabled = isEnabled
        }
    }

    override fun showCheckoutButton() {
        // The container and the button are always toggled together, so neither is left visible
        // without the other.
        requireBinding.checkoutButtonContainer.visibility = View.VISIBLE
        requireBinding.checkoutButton.visibility = View.VISIBLE
    }

    override fun hideCheckoutButton() {
        requireBinding.checkoutButtonContainer.visibility = View.GONE
        requireBinding.checkoutButton.visibility = View.GONE
    }

    override fun hideEmptyState() {
        requireBinding.emptyStateContent.visibility = View.GONE
    }

    override fun showEmptyState() {
        requireBinding.emptyStateContent.visibility = View.VISIBLE
    }

    /**
     * The tag tells which dialog was answered. A null or unknown tag does nothing, and each known
     * tag sends one event for the view model to continue with.
     */
    override fun onDialogPrimaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        when (fragmentTag) {
            DialogBuilder.TAG_MCDONALDS_REMINDER -> viewModel.dispatchUiEvent(ProceedFromMcDonaldsReminderToPaymentEvent)
            DialogBuilder.TAG_ALLERGENS_REMINDER -> viewModel.dispatchUiEvent(ProceedFromAllergenReminderToPaymentEvent)
            DialogBuilder.TAG_SWITCH_SERVICE_TYPE -> viewModel.dispatchUiEvent(BasketInvalidItemsEvent)
        }
    }

    override fun onDialogTertiaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        // Only the error dialog's tertiary button sends a retry. The same button on any other
        // dialog is ignored.
        if (fragmentTag == DialogBuilder.TAG_ERROR_DIALOG) {
            viewModel.dispatchUiEvent(RetryEvent)
        }
    }

    /**
     * The sheet is dismissed first, so it is not left open above the root after the pop.
     */
    private fun navigateToRoot() {
        dismissBottomSheet()

        parentFragmentManager.popBackStack(ROOT_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Injection follows super.onAttach so the host activity is set. The cast throws if the host is
     * not a MenuActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MenuActivity).menuComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle. The dispatcher uses it only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (serviceTypeSwitched) {
                    navigateToRoot()
                } else {
                    // The callback disables itself before asking the activity to handle back
                    // again. Without that, the same press would come back to this callback.
                    // Nothing here enables it again, so later presses bypass it.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Kept so that a recreated fragment still sends back press to the root after a switch.
        outState.putBoolean(SI_SERVICE_TYPE_SWITCHED, serviceTypeSwitched)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing state keeps the current value: false for a fresh instance, or the flag this
        // instance already holds when its view is recreated from the back stack.
        serviceTypeSwitched = savedInstanceState?.getBoolean(SI_SERVICE_TYPE_SWITCHED) ?: serviceTypeSwitched

        // The swipe reports only an adapter position. The view model resolves which item that is
        // and answers with an undo snackbar event.
        swipeToRemoveCallback = SwipeToRemoveTouchHelperCallback(
            requireContext(),
            resources,
            onSwipedListener = { position ->
                viewModel.dispatchUiEvent(BasketItemSwipedEvent(position))
            }
        )

        itemTouchHelper = ItemTouchHelper(swipeToRemoveCallback)

        val recyclerView = requireBinding.recyclerView
        // The adapter is created once per view. Each listener only sends an event or logs one, and
        // the view model decides the outcome.
        recyclerView.adapter = BasketAdapter(
            basketItemBinder = basketItemBinder,
            crossSellBinder = crossSellBinder,
            brandedCrossSellBinder = brandedCrossSellBinder,
            basketSummaryBinder = basketSummaryBinder,
            brandedCrossSellItemBinder = brandedCrossSellItemBinder,
            eventTracker = eventTracker,
            expandItemListener = { item ->
                viewModel.dispatchUiEvent(ExpandItemInBasketEvent(item.productId))
            },
            clickListener = { item ->
                viewModel.dispatchUiEvent(
                    EditItemInBasketEvent(
                        restaurantId,
                        item.productId,
                        item.basketProductIds,
                        item.categoryId
                    )
                )
            },
            crossSellClickListener = { crossSellItem ->
                viewModel.dispatchUiEvent(
                    EditCrossSellItemInBasketEvent(
                        restaurantId,
                        crossSellItem.productId,
                        crossSellItem.isComplex,
                        crossSellItem.parentItemId,
                        crossSellItem.variationType,
                        crossSellItem.conversationId
                    )
                )
            },
            brandedCrossSellBoundListener = { crossSellItems ->
                eventLogger.logEvent(trackBrandedCrossSellLoad(crossSellItems.firstOrNull()?.conversationId))
            },
            brandedCrossSellClickListener = { crossSellInCarousel ->
                val crossSellItem = crossSellInCarousel.domainCrossSellItem

                viewModel.dispatchUiEvent(
                    EditBrandedCrossSellItemInBasketEvent(
                        restaurantId,
                        crossSellItem.productId,
                        crossSellItem.isComplex,
                        crossSellItem.parentItemId,
                        crossSellItem.variationType,
                        crossSellItem.conversationId,
                        crossSellInCarousel.position
                    )
                )
            }
        )

        // The helper is attached after the adapter is set, so swipes act on the basket list.
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // A vertical divider decoration is added each time the view is rebuilt, on a RecyclerView
        // that is also new.
        recyclerView.addItemDecoration(BasketDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        requireBinding.deliveryButton.setOnClickListener { switchServiceType(ServiceType.DELIVERY) }
        requireBinding.collectionButton.setOnClickListener { switchServiceType(ServiceType.COLLECTION) }

        setupButtons()

        // The reorder overlay is requested before the observers are registered, so it can show
        // before the first basket emission.
        if (arguments?.getBoolean(EXTRA_REORDER_PROGRESS) == true) {
            basketViewBinder.bindReorderState(this)
        }

        // This runs from onActivityCreated, which comes after onViewCreated. By then
        // progressAnimator and the dialog builder exist before any observer can call into them.
        observeViewModel()
    }

    private fun switchServiceType(toType: ServiceType) {
        // A tap on the type already chosen changes nothing.
        if (toType == currentServiceType) return
        // The logged boolean is true for a switch to COLLECTION and false for DELIVERY.
        eventLogger.logEvent(getServiceTypeBasketScreenSwitchEvent(toType == ServiceType.COLLECTION))
        // The flag is set before the event is sent, so back-press handling treats the switch as
        // attempted even if it later fails.
        serviceTypeSwitched = true
        viewModel.dispatchUiEvent(SwitchServiceTypeEvent(toType))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentBasketBinding.inflate(inflater, container, false)
        // translationZ is in pixels. It raises the root so it draws above siblings in the
        // container that have a lower z.
        requireBinding.root.translationZ = 4f

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The animator holds this view, so it is recreated with each new view.
        progressAnimator = ProgressOverlayAnimator(view)

        // Dialogs go on the same FragmentManager as this fragment, and their results come back
        // through the tag callbacks above.
        dialogBuilder = DialogBuilder(requireContext(), parentFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is released so the fragment holds no views after they are gone.
        // requireBinding throws from here on.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        crashLogger.logBreadcrumb("onResume", "Global BasketFragment")

        // The title is set again on each resume, so it is always the basket title whenever the
        // screen is shown.
        requireBinding.basketToolbar.title = requireContext().getString(R.string.basket_toolbar_title)
    }

    private fun setupButtons() {
        // This goes through the activity's back handling, so a toolbar tap follows the same
        // callback rules as the system back key.
        requireBinding.basketToolbar.setNavigationOnClickListener {
            (activity as MenuActivity).onBackPressed()
        }

        with(requireBinding) {
            // The view model decides where a tap leads: a reminder, age verification or checkout.
            checkoutButton.setOnClickListener { viewModel.dispatchUiEvent(GoToPaymentEvent) }
            // While the minimum order is not met, a tap on the disabled button says how much is
            // left to spend.
            disabledStateClickInterceptor.setOnClickListener {
                // When the subtitle is null, no snackbar is shown.
                basketToolbar.subtitle?.let { Snackbar.make(coordinatorLayout, it, Snackbar.LENGTH_LONG).show() }
            }
            // The empty-state button goes back through the activity, so it also follows the
            // callback set in onCreate.
            emptyStateButton.setOnClickListener { (activity as MenuActivity).onBackPressed() }

            // Setting a listener makes the footer and header clickable, so taps on them stop
            // there.
            basketFooter.setOnClickListener {
                // Consumes clicks without any action
            }

            basketHeader.setOnClickListener {
                // Consumes clicks without any action
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it runs only while the view and binding
     * exist and is removed in onDestroyView.
     */
    private fun observeViewModel() {
        observeBasketEvents()

        // These fields stay as empty strings until the menu has loaded. Events sent before that
        // carry empty ids.
        viewModel.getDisplayMenuData().observe(viewLifecycleOwner) { displayMenu ->
            displayMenu?.let { menu ->
                restaurantId = menu.restaurantId
                restaurantPhoneNumber = menu.restaurantPhoneNumber
                allergenUrl = menu.allergenUrl
            }
        }

        // A null emission is skipped, so the last bound state stays on screen.
        viewModel.getDisplayBasketData().observe(viewLifecycleOwner) { displayBasket ->
            displayBasket?.let {
                // Both binders are rebound on every basket emission, so the switch and the basket
                // view always reflect the latest basket.
                serviceTypeSwitchBinder.bind(requireContext(), this, displayBasket)

                basketViewBinder.bind(
                    this,
                    requireContext(),
                    displayBasket,
                    arguments?.getBoolean(EXTRA_REORDER_PROGRESS) ?: false
                )
            }
        }

        // An event is acted on only when getContentIfNotHandled returns it. A null result is
        // skipped.
        viewModel.getSnackBarEvent().observe(viewLifecycleOwner) { snackBarEvent ->
            snackBarEvent?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is UndoSwipeToRemoveEvent ->
                        basketItemUndoRemove(BasketItemUndoRemoveEvent(event.displayBasketItem, event.positionInDataSet))
                    is UndoRemoveEvent -> basketItemUndoRemove(ItemUndoRemoveEvent(event.basketChanges))
                }
            }
        }

        // Only a non-null result from getErrorIfShowing opens the dialog. The error dialog's retry
        // comes back through onDialogTertiaryButtonClick.
        viewModel.getErrorMessageData().observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.getErrorIfShowing()?.let { error ->
                // A switch attempt that ended in an error rebinds the switch from the last known
                // basket. This puts the control back to the state the basket still holds.
                if (serviceTypeSwitched) {
                    // If no basket has been emitted yet, the value is null and the switch is not
                    // rebound.
                    viewModel.getDisplayBasketData().value?.let {
                        serviceTypeSwitchBinder.bind(requireContext(), this, it)
                    }
                }

                dialogBuilder.showErrorDialog(error, this)
            }
        }

        viewModel.getBasketSync().observe(viewLifecycleOwner) { basketSync ->
            if (basketSync != null) {
                // A null sync value leaves the progress state unchanged.
                basketProgressViewBinder.bind(this, basketSync)
            }
        }
    }

    private fun observeBasketEvents() {
        // Each navigation event is consumed once. The cases cover the reminder dialogs, age
        // verification, the item selector and checkout.
        viewModel.getNavigationEvent().observe(viewLifecycleOwner) { navigationEvent ->
            navigationEvent?.getContentIfNotHandled()?.let { navigationEvent ->
                when (navigationEvent) {
                    is GoToMcDonaldsReminderScreenEvent -> {
                        // The primary button of this reminder comes back through
                        // onDialogPrimaryButtonClick with its tag and continues to payment.
                        dialogBuilder.showMcDonaldsReminderDialog(crashLogger, this)
                    }

                    is GoToAllergenReminderScreenEvent -> showPromptDialog()

                    is GoToAgeVerificationScreenEvent -> {
                        // Take user to age verification
                        openAgeVerification()
                    }

                    is GoToItemSelectorScreenEvent -> {
                        // Bottom sheet item selector
                        showBottomSheetSelector(navigationEvent)
                    }

                    is GoToCheckoutScreenEvent -> {
                        eventLogger.logEvent(goToCheckoutEvent())
                        // The dispatcher gets the activity and the event's data mapped to its own
                        // type. The fragment takes no further part in checkout.
                        checkoutDispatcher.goToCheckoutScreenFromGlobalBasket(
                            requireActivity(),
                            navigationEvent.dispatcherData.toDispatcherData()
                        )
                    }
                }
            }
        }
    }

    private fun dismissBottomSheet() {
        // The safe cast returns early when no fragment has the tag or when it is not an
        // ItemSelector.
        val bottomSheetFragment = parentFragmentManager
            .findFragmentByTag(BOTTOM_SHEET_TAG) as? ItemSelector
                ?: return

        bottomSheetFragment.dismiss()
    }

    private fun openAgeVerification() {
        // The fragment replaces the menu container and is added to the back stack, so back returns
        // to the basket.
        val fragment = MenuAgeVerificationFragment.newInstance()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.age_verification_open_enter, R.anim.age_verification_close_exit)
            .replace(R.id.menu_container, fragment, AGE_VERIFICATION_TAG)
            .addToBackStack(null)
            .commit()
    }

    private fun showPromptDialog() {
        // The boolean records whether the restaurant has a phone number to call about allergens.
        eventLogger.logEvent(getAllergensReminderDialogEvent(restaurantPhoneNumber.isNotEmpty(), "view_dialog"))
        // The reminder gets the stored phone number and allergen url. Both are empty strings if
        // the menu has not loaded yet.
        dialogBuilder.showAllergenReminderDialog(crashLogger, restaurantPhoneNumber, allergenUrl, this)
    }

    private fun showBottomSheetSelector(event: GoToItemSelectorScreenEvent) {
        // A second event while a sheet already exists is dropped, so two sheets never stack.
        if (parentFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            ItemSelector.newInstance(
                event.isComplexItem,
                event.offerBogof,
                event.offerBogohp,
                event.basketActionOriginTracking,
                allergenUrl,
                restaurantPhoneNumber
            ).show(parentFragmentManager, BOTTOM_SHEET_TAG)
        }
    }

    /**
     * The snackbar only carries the undo event. Tapping Undo sends it, and letting the snackbar
     * time out sends nothing.
     */
    private fun basketItemUndoRemove(uiEvent: UiEvent) {
        Snackbar.make(requireBinding.coordinatorLayout, R.string.item_removed, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.undo) { viewModel.dispatchUiEvent(uiEvent) }
        }.show()
    }

    /**
     * What the checkout screens read: the menu's basket figures. DisplayCheckoutDataMapper hands the
     * basket's total on as subtotalAmount and its subtotal as serviceCharge.
     */
    private fun CheckoutDispatcherData.toDispatcherData() = CheckoutDispatcher.DispatcherData(
        basketId = basketId,
        menuId = menuGroupId,
        basketRestaurantId = restaurantId,
        restaurantName = restaurantName,
        restaurantAddress = address,
        restaurantCity = city,
        restaurantPostcode = postCode,
        restaurantPhoneNumber = restaurantPhone,
        basketForDelivery = isDeliveryOrder,
        basketItemCount = itemQty,
        basketSubTotal = serviceCharge,
        basketDiscount = discount,
        deliveryCharge = deliveryFee,
        basketTotalTipAmount = 0.0,
        basketTotal = subtotalAmount
    )

    /**
     * The listener keeps its own binding reference. It runs on the first layout change after it is
     * added, then removes itself.
     */
    private class BasketLayoutChangeListener(
        private val binding: FragmentBasketBinding
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            leftBound: Int,
            topBound: Int,
            rightBound: Int,
            bottomBound: Int,
            oldLeftBound: Int,
            oldTopBound: Int,
            oldRightBound: Int,
            oldBottomBound: Int
        ) {
            // Make sure the list is laid out from start of the list
            binding.recyclerView.scrollToPosition(0)

            // Need to remove the listener once executed
            view.removeOnLayoutChangeListener(this)
        }
    }
}
