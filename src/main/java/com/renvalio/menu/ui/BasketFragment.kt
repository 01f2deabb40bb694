package com.renvalio.menu.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper

import accountnav.AccountDestination

import appnavigation.Navigator

import basketevents.AddressResultEvent
import app.event.BackEvent
import app.event.BackPressEvent
import app.event.BasketItemRemoveEvent
import basketevents.BasketItemRemovedEvent
import app.event.BasketItemUndoRemoveEvent
import basketevents.BasketItemsRemovedEvent
import basketevents.BasketItemsUndoRemoveEvent
import app.event.CancelEvent
import app.event.ClearEvent
import app.event.ConfirmEvent
import basketevents.CrossSellCarouselSelectedEvent
import app.event.DismissDialogEvent
import app.event.DismissEvent
import basketevents.EditCarouselCrossSellItemEvent
import app.event.EditCrossSellItemInBasketEvent
import app.event.EditItemInBasketEvent
import basketevents.ErrorAcknowledgedEvent
import basketevents.ErrorShownEvent
import app.event.GoToAllergenAndNutritionReminderScreenEvent
import app.event.GoToAllergenReminderScreenEvent
import basketevents.GoToItemDetailsEvent
import app.event.GoToItemSelectorScreenEvent
import basketevents.GoToRestaurantEvent
import basketevents.GoToStoreEvent
import basketevents.GoToStoreLocationEvent
import app.event.LogCarouselAction
import app.event.MinimumOrderValueNotMetEvent
import app.event.NavigateUpEvent
import app.event.OpenBasketEvent
import app.event.OrderEvent
import app.event.ReturnEvent
import basketevents.SelectBasketItemEvent
import app.event.ServiceTypeTempOfflineEvent
import app.event.StampCardDiscountToggleChangedEvent
import app.event.SwitchServiceTypeEvent

import basketui.BasketDialogs
import basketui.BasketDividerPolicy
import basketui.ProgressAnimator
import basketui.SwipeToRemoveCallback
import basketui.navigateToItem
import basketui.shouldScrollToZeroPosition

import app.menu.display2.BasketHeaderPresenter
import basketview.BasketProgressView
import basketview.BasketProgressViewBinder
import app.menu.display2.BasketView
import basketview.BasketViewBinder
import app.menu.display2.DineInView

import binders.BasketItemBinder
import binders.BasketItemWithStepperBinder
import app.menu.display.BasketSummaryBinder
import binders.BasketSummaryClickListener
import binders.BrandedCrossSellLighteningBinder
import binders.CrossSellLighteningBinder

import carousel.ConversationHandler

import com.google.android.material.snackbar.Snackbar
import com.renvalio.analytics.carousel.TrackingLinearLayoutManager
import com.renvalio.analytics.carousel.setupTrackingLayoutManager
import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.analytics.allergenReminderEvent
import com.renvalio.menu.analytics.basketItemsEvent
import com.renvalio.menu.analytics.basketSummaryEvent
import com.renvalio.menu.analytics.basketViewedEvent
import com.renvalio.menu.analytics.checkoutDisabledEvent
import com.renvalio.menu.analytics.emptyStateBackPressedEvent
import com.renvalio.menu.analytics.loginPromptEvent
import com.renvalio.menu.analytics.restaurantNavigationEvent
import com.renvalio.menu.analytics.serviceTypeSwitchedEvent
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.ui.adapter.BasketAdapter
import app.menu.adapter.DisplayItem2
import com.renvalio.menu.ui.widget.OnSwitchListener
import com.renvalio.navigation.destinations.location.PeldaBexDestination
import com.renvalio.widgets.DialogClickListener
import com.renvalio.widgets.StatusBarOwner

import country.CountryCode

import databinding.FragmentBasketBinding

import decorations.BasketItemDecoration

import designsystem.R as DesignR

import destinations.DestinationForResult
import destinations.registerDestinationForResult

import dialogdelegates.DialogDelegate
import dialogdelegates.ErrorDialogDelegate

import app.routing.EventLogger
import eventlogging.basketOrigin

import features.MenuBasketWithStepperFeature

import iconography.IconographyFormatFactory

import lifecycleutils.NoOpObserver

import logging.CrashLogger
import logging.logDebug

import menulogging.MenuLogger

import app.menu.model.ServiceType
import menumodel.StampCardDiscountState

import menuresources.R

import money.MoneyFormatter

import restaurantnav.RestaurantDestination

import tellenia.StampCardDiscountToggleAnalytics

import storedetails.StoreDetailsDestination

import textresources.resolve

import themeutils.getColorCompat
import themeutils.showStyled

import toolbars.setTitleSubTitle
import toolbars.toolbarOf

import uiextensions.PhoneCaller
import uiextensions.SpanBuilder
import uiextensions.lock
import uiextensions.unLock

import menu.viewmodel.MenuViewModel
import menu.viewmodel.MenuViewModelFactory

internal class BasketFragment : Fragment(), BasketView, BasketProgressView, DialogClickListener, DialogDelegate.Callback, DineInView, BasketSummaryClickListener {

    lateinit var crashLogger: CrashLogger

    lateinit var conversationHandler: ConversationHandler

    lateinit var countryCode: CountryCode

    lateinit var moneyFormatter: MoneyFormatter

    lateinit var navigator: Navigator

    lateinit var menuLogger: MenuLogger

    lateinit var iconographyFormatFactory: IconographyFormatFactory

    lateinit var stampCardDiscountToggleAnalytics: StampCardDiscountToggleAnalytics

    lateinit var menuBasketWithStepperFeature: MenuBasketWithStepperFeature

    private var binding: FragmentBasketBinding? = null
    /**
     * Throws a NullPointerException outside the window from onCreateView to onDestroyView, because
     * binding is only non-null in that span. Callbacks that can fire after the view is gone must
     * not reach this getter.
     */
    private val requireBinding: FragmentBasketBinding
        get() = binding!!

    private lateinit var progressAnimator: ProgressAnimator
    private lateinit var swipeToRemoveCallback: SwipeToRemoveCallback
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var trackingLayoutManager: TrackingLinearLayoutManager
    private lateinit var dialogDelegate: DialogClickListener
    private lateinit var displayErrorDialogDelegate: ErrorDialogDelegate
    private lateinit var addressAutoCompleteDestinationForResult: DestinationForResult

    private var restaurantName: String = ""
    private var basketId: String = ""
    private var restaurantId: String = ""
    private var serviceTypeSwitched = false
    private var discountToggleEnabled = false

    /**
     * The view model is scoped to the activity, so other fragments in MenuActivity share this
     * instance. The factory is read lazily on first access, which is after onAttach has injected
     * it.
     */
    private val viewModel: MenuViewModel by activityViewModels {
        menuViewModelFactory
    }

    lateinit var menuViewModelFactory: MenuViewModelFactory
    lateinit var serviceTypeSwitchBinder: BasketHeaderPresenter
    lateinit var basketSummaryBinder: BasketSummaryBinder
    lateinit var basketItemBinder: BasketItemBinder
    lateinit var crossSellLighteningBinder: CrossSellLighteningBinder
    lateinit var brandedCrossSellLighteningBinder: BrandedCrossSellLighteningBinder
    lateinit var basketViewBinder: BasketViewBinder
    lateinit var basketProgressViewBinder: BasketProgressViewBinder
    lateinit var basketItemWithStepperBinder: BasketItemWithStepperBinder
    lateinit var eventLogger: EventLogger

    companion object {
        private const val EXTRA_REORDER_PROGRESS = "EXTRA_REORDER_PROGRESS"
        private const val SI_SERVICE_TYPE_SWITCHED = "STATE_SERVICE_TYPE_SWITCHED"
        private const val ROOT_FRAGMENT_TAG = "root_fragment"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_TAG"
        private const val AGE_VERIFICATION_TAG = "AGE_VERIFICATION_TAG"
        private const val DELIVERY_FEE_BOTTOM_SHEET_TAG = "TAG_DELIVERY_FEE_INFO"
        private const val SERVICE_FEE_BOTTOM_SHEET_TAG = "TAG_SERVICE_FEE_INFO"
        private const val DEPOSIT_INFO_BOTTOM_SHEET_TAG = "TAG_DEPOSIT_INFO"
        private const val BAG_FEE_FEE_BOTTOM_SHEET_TAG = "TAG_BAG_FEE_INFO"

        /**
         * The flag is read in onActivityCreated to show progress straight away. It is also passed
         * to every basketViewBinder.bind call.
         */
        fun newInstance(showReorderProgress: Boolean): BasketFragment {
            return BasketFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putBoolean(EXTRA_REORDER_PROGRESS, showReorderProgress)
                }
            }
        }
    }

    /**
     * The visibility change and the animator are paired, so the animation only runs while the
     * overlay is visible.
     */
    override fun showReorderProgress() {
        requireBinding.reorderProgress.root.visibility = View.VISIBLE
        progressAnimator.start()
    }

    override fun hideReorderProgress() {
        requireBinding.reorderProgress.root.visibility = View.GONE
        progressAnimator.stop()
    }

    override fun showBasketItems(basketItems: List<DisplayItem2>) {
        val binding = requireBinding

        val adapter = binding.recyclerView.adapter as BasketAdapter
        // The listener is added before submitList, so it catches the layout pass that follows the
        // new list. It scrolls to the top once and then removes itself.
        if (shouldScrollToZeroPosition(basketItems, adapter.getItems())) {
            binding.recyclerView.addOnLayoutChangeListener(BasketLayoutChangeListener(binding))
        }

        (binding.recyclerView.adapter as BasketAdapter).submitList(basketItems)

        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun enableCheckout() {
        val binding = requireBinding

        // The interceptor lock and the button's enabled state are always changed together.
        // disableCheckout also logs an analytics event on every call.
        binding.disabledStateClickInterceptor.unLock()
        binding.checkoutButton.isEnabled = true
    }

    override fun disableCheckout() {
        eventLogger.log(checkoutDisabledEvent())
        val binding = requireBinding

        binding.disabledStateClickInterceptor.lock()
        binding.checkoutButton.isEnabled = false
    }

    override fun hideBasketItems(basketItems: List<DisplayItem2>) {
        val binding = requireBinding

        val adapter = binding.recyclerView.adapter as BasketAdapter
        adapter.submitList(basketItems)
        binding.recyclerView.visibility = View.GONE
    }

    override fun showDeliveryFeeInfo(fees: DisplayDeliveryFees?) {
        // The tag lookup stops a second sheet from stacking when this is called again while one is
        // already open. The same guard applies to the other fee sheets below.
        if (parentFragmentManager.findFragmentByTag(DELIVERY_FEE_BOTTOM_SHEET_TAG) == null) {
            DeliveryFeeInfoBottomSheetFragment.newInstance(fees)
                .show(parentFragmentManager, DELIVERY_FEE_BOTTOM_SHEET_TAG)
        }
    }

    override fun showServiceFeeInfo(name: String, value: String) {
        if (parentFragmentManager.findFragmentByTag(SERVICE_FEE_BOTTOM_SHEET_TAG) == null) {
            ServiceFeeInfoBottomSheetFragment.newInstance(name)
                .show(parentFragmentManager, SERVICE_FEE_BOTTOM_SHEET_TAG)
        }
    }

    override fun showDepositInfo(name: String, value: String) {
        if (parentFragmentManager.findFragmentByTag(DEPOSIT_INFO_BOTTOM_SHEET_TAG) == null) {
            DepositInfoBottomSheetFragment()
                .show(parentFragmentManager, DEPOSIT_INFO_BOTTOM_SHEET_TAG)
        }
    }

    override fun showBagFeeInfo(name: String, value: String) {
        if (parentFragmentManager.findFragmentByTag(BAG_FEE_FEE_BOTTOM_SHEET_TAG) == null) {
            BagFeeInfoBottomSheetFragment.newInstance(name)
                .show(parentFragmentManager, BAG_FEE_FEE_BOTTOM_SHEET_TAG)
        }
    }

    override fun onDialogPrimaryButtonClick(title: String?, extras: Bundle?) {
        dialogDelegate.onDialogPrimaryButtonClick(title, extras)
    }

    override fun onDialogTertiaryButtonClick(title: String?, extras: Bundle?) {
        logDebug("Clicking in fragment", "onDialogTertiaryButtonClick: $title")
        dialogDelegate.onDialogTertiaryButtonClick(title, extras)
    }

    override fun onDialogSecondaryButtonClick(title: String?, extras: Bundle?) {
        dialogDelegate.onDialogSecondaryButtonClick(title, extras)
    }

    override fun onDialogShown(title: String?, extras: Bundle?) = Unit

    override fun onDialogCancelled(title: String?, extras: Bundle?) {
        dialogDelegate.onDialogCancelled(title, extras)
    }

    override fun onDialogDismissed(title: String?, extras: Bundle?) {
        dialogDelegate.onDialogDismissed(title, extras)
    }

    /**
     * The item selector sheet is dismissed first, so it does not outlive the pop.
     * POP_BACK_STACK_INCLUSIVE removes the root entry and everything above it.
     */
    override fun navigateToRoot() {
        dismissBottomSheet()

        parentFragmentManager.popBackStack(ROOT_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showMinimumSpendMessage(message: SpannableStringBuilder) {
        val binding = requireBinding
        binding.minimumSpendMessage.text = message
        binding.minimumSpendMessage.visibility = View.VISIBLE
    }

    override fun hideMinimumSpendMessage() {
        val binding = requireBinding
        binding.minimumSpendMessage.visibility = View.GONE
    }

    override fun showStampCardDiscountToggle(state: StampCardDiscountState.Shown) {
        val binding = requireBinding
        // The shown analytics event fires only on the transition to visible. Repeated calls while
        // the toggle is already visible do not track it again.
        if (!(binding.stampCardDiscountToggle.root.visibility == View.VISIBLE)) {
            binding.stampCardDiscountToggle.root.visibility = View.VISIBLE
            stampCardDiscountToggleAnalytics.trackToggleShown(state.isToggled)
        }

        // Without a context the text keeps its default, unstyled content.
        context?.let { context ->
            val beginning = context.getString(R.string.stamp_card_discount_toggle_beginning)
            val ending = context.getString(R.string.stamp_card_discount_toggle_ending)

            val accentColor = context.getColorCompat(DesignR.attr.jetColorContentPositive)
            // The formatted amount sits between the two strings, coloured with the positive accent
            // and set in bold.
            val value = moneyFormatter.formatAmount(state.discountAmount)
            val text = SpanBuilder()
                .append(beginning)
                .append(" ")
                .appendWithSpans(
                    value,
                    ForegroundColorSpan(accentColor),
                    StyleSpan(Typeface.BOLD)
                )
                .append(" ")
                .append(ending)

            binding.stampCardDiscountToggle.stampCardDiscountSwitch.text = text.build()
        }

        // Apply click listeners and checked state

        // Unset the listener first so setting the checked state does not trigger it
        binding.stampCardDiscountToggle.stampCardDiscountSwitch.setOnCheckedChangeListener(null)

        binding.stampCardDiscountToggle.stampCardDiscountSwitch.isChecked = state.isToggled
        // The listener is attached after isChecked is set. Only user changes reach the view model
        // and analytics, never the programmatic state restore.
        binding.stampCardDiscountToggle.stampCardDiscountSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Notify VM
            viewModel.onUiEvent(StampCardDiscountToggleChangedEvent(isChecked))
            // And notify analytics tracker
            stampCardDiscountToggleAnalytics.trackToggleChanged(isChecked)
        }

        // Set visibility of the discount error text
        binding.stampCardDiscountToggle.stampCardDiscountErrorText.isVisible = state.showError

        // Show the spacing after the toggle
        binding.spaceAfterStampCardDiscountToggle.visibility = View.VISIBLE
    }

    override fun hideStampCardDiscountToggle() {
        val binding = requireBinding
        // The cell we are hiding/showing contains the whole card
        binding.stampCardDiscountToggle.root.visibility = View.GONE

        // Hide the spacing after the toggle as well
        binding.spaceAfterStampCardDiscountToggle.visibility = View.GONE
    }

    override fun showServiceTypeSwitchProgress() {
        requireBinding.serviceTypeSwitch.showProgress()
    }

    override fun hideServiceTypeSwitch() {
        requireBinding.serviceTypeSwitch.visibility = View.GONE
    }

    override fun stopProgressAnimation() {
        progressAnimator.stop()
    }

    override fun startProgressAnimation() {
        progressAnimator.start()
    }

    /**
     * The container and the button are toggled together, so neither is left showing on its own.
     */
    override fun showCheckoutButton() {
        requireBinding.checkoutButtonContainer.visibility = View.VISIBLE
        requireBinding.checkoutButton.visibility = View.VISIBLE
    }

    override fun hideCheckoutButton() {
        requireBinding.checkoutButtonContainer.visibility = View.GONE
        requireBinding.checkoutButton.visibility = View.GONE
    }

    override fun hideServiceTypeSwitchProgress() {
        requireBinding.serviceTypeSwitch.hideProgress()
    }

    override fun hideEmptyState() {
        requireBinding.emptyState.emptyStateContent.visibility = View.GONE
    }

    override fun showEmptyState() {
        requireBinding.emptyState.emptyStateContent.visibility = View.VISIBLE
    }

    override fun callRestaurantByPhone(restaurantPhoneNumber: String) {
        PhoneCaller.call(requireContext(), restaurantPhoneNumber)
    }

    override fun openUrl(url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireActivity().startActivity(urlIntent)
    }

    private fun openAccount() {
        navigator.navigate(requireActivity(), AccountDestination())
    }

    private fun callRestaurant(storeId: String) {
        val searchParams = StoreDetailsDestination.StoreDetailsParams.ById(storeId)
        navigator.navigate(requireActivity(), StoreDetailsDestination(searchParams))
    }

    private fun openLocationDetails(storeId: String, latitude: Double, longitude: Double) {
        val searchParams = StoreDetailsDestination.StoreDetailsParams.ByLocation(latitude, longitude, storeId)
        navigator.navigate(requireActivity(), StoreDetailsDestination(searchParams))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MenuActivity).menuComponent.inject(this)
        // The registered destination delivers its result back as an AddressResultEvent.
        // openAddressAutocomplete reuses this same registration.
        addressAutoCompleteDestinationForResult =
            registerDestinationForResult(this) {
                viewModel.onUiEvent(AddressResultEvent(it))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle. After a service type switch, back
        // pops to the root entry. Otherwise the callback disables itself and re-dispatches, so the
        // activity's next handler runs; if it stayed enabled, activity.onBackPressed would call
        // straight back into it. Once disabled, it stays disabled for the rest of this fragment's
        // life.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (requireBinding.emptyState.emptyStateContent.isVisible) {
                    eventLogger.log(emptyStateBackPressedEvent())
                }

                if (serviceTypeSwitched) {
                    parentFragmentManager.popBackStack(ROOT_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } else {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so that back-press behaviour after a switch survives process or configuration
        // recreation.
        outState.putBoolean(SI_SERVICE_TYPE_SWITCHED, serviceTypeSwitched)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing state, for a fresh instance, means no switch has happened yet.
        serviceTypeSwitched = savedInstanceState?.getBoolean(SI_SERVICE_TYPE_SWITCHED) ?: false

        swipeToRemoveCallback = SwipeToRemoveCallback(
            requireContext(),
            resources,
            iconographyFormatFactory,
            onSwipeClick = { position ->
                viewModel.onUiEvent(BasketItemRemoveEvent(position, BasketActionOriginTracking.SwipeToRemove))
            }
        )

        itemTouchHelper = ItemTouchHelper(swipeToRemoveCallback)

        (requireActivity() as StatusBarOwner).updateStatusBar()

        val recyclerView = requireBinding.recyclerView
        trackingLayoutManager = recyclerView.setupTrackingLayoutManager(crashLogger)
        recyclerView.adapter = BasketAdapter(
            basketItemBinder = basketItemBinder,
            crossSellItemBinder = crossSellLighteningBinder,
            basketSummaryBinder = basketSummaryBinder,
            bogofBannerBinder = brandedCrossSellLighteningBinder,
            basketItemWithStepperBinder = basketItemWithStepperBinder,
            basketItemSelector = { item ->
                viewModel.onUiEvent(
                    SelectBasketItemEvent(item.menuItemIds[0])
                )
            },
            basketItemRemove = { item ->
                if (discountToggleEnabled) {
                    viewModel.onUiEvent(
                        EditItemInBasketEvent(
                            restaurantId,
                            item.basketItemId,
                            item.menuItemIds,
                            item.menuVersion
                        )
                    )
                } else {
                    Toast.makeText(activity, R.string.try_again, Toast.LENGTH_SHORT).show()
                }
            },
            crossSellItemSelector = { crossSellItem ->
                viewModel.onUiEvent(
                    EditCrossSellItemInBasketEvent(
                        restaurantId,
                        crossSellItem.menuItemId,
                        crossSellItem.menuItemVariationId,
                        crossSellItem.quantity,
                        crossSellItem.menuVersion
                    )
                )
            },
            crossSellCarouselItemSelector = { crossSellInCarousel ->
                val crossSellItem = crossSellInCarousel.crossSellItem

                viewModel.onUiEvent(
                    EditCarouselCrossSellItemEvent(
                        restaurantId,
                        crossSellItem.menuItemId,
                        crossSellItem.menuItemVariationId,
                        crossSellItem.quantity,
                        crossSellItem.menuVersion,
                        crossSellInCarousel.carouselPosition
                    )
                )
            },
            crossSellRemove = { position ->
                viewModel.onUiEvent(
                    BasketItemRemoveEvent(position, BasketActionOriginTracking.BasketRemove)
                )
            },
            summaryItemSelector = this,
            basketItemWithStepper = menuBasketWithStepperFeature,
            onCrossSellCarouselAction = { carouselAction, conversationId ->
                viewModel.onUiEvent(LogCarouselAction(carouselAction, conversationId))
            },
            onCrossSellCarouselSelected = { item ->
                viewModel.onUiEvent(CrossSellCarouselSelectedEvent(item))
            },
            iconographyFormatFactory = iconographyFormatFactory
        )

        itemTouchHelper.attachToRecyclerView(recyclerView)

        recyclerView.addItemDecoration(
            BasketItemDecoration(requireContext(), 1, BasketDividerPolicy())
        )

        requireBinding.serviceTypeSwitch.setOnSwitchListener(object : OnSwitchListener {
            override fun onSwitch(toType: ServiceType) {
                // The logged flag is true only when the target is collection.
                eventLogger.log(serviceTypeSwitchedEvent(toType == ServiceType.COLLECTION))
                // The flag is set before the event is sent, so back-press handling and error
                // recovery treat the switch as attempted even if it later fails.
                serviceTypeSwitched = true
                viewModel.onUiEvent(SwitchServiceTypeEvent(toType))
            }
        })

        setupButtons()

        // Progress is shown through the binder only when the creation argument asked for it.
        if (arguments?.getBoolean(EXTRA_REORDER_PROGRESS) == true) {
            basketViewBinder.showReorderProgress(this)
        }

        // This runs from onActivityCreated, which comes after onViewCreated. By then
        // progressAnimator and both dialog delegates exist before any observer can call into them.
        observeViewModel()
        eventLogger.log(basketViewedEvent())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBasketBinding.inflate(inflater, container, false)
        // Raises the root's elevation so it draws above sibling views in the same container.
        requireBinding.root.translationZ = 4f

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The animator holds this view's binding, so it is recreated with each new view.
        progressAnimator = ProgressAnimator(requireBinding)

        dialogDelegate = createDialogDelegate()

        displayErrorDialogDelegate = createErrorDialogDelegate()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the reference lets the old view hierarchy be collected. Any requireBinding call
        // after this throws until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        crashLogger.leaveBreadcrumb("onResume", "Global BasketFragment")

        val title = requireContext().getString(R.string.basket_toolbar_title)
        // The toolbar title is set again on every resume.
        setTitleSubTitle(title, toolbarOf(requireBinding.basketToolbar))
    }

    private fun createDialogDelegate(): DialogClickListener {
        return DialogDelegate(viewModel, parentFragmentManager, eventLogger, this)
    }

    private fun createErrorDialogDelegate(): ErrorDialogDelegate {
        val dialogs = BasketDialogs(requireContext(), parentFragmentManager)
        return ErrorDialogDelegate(dialogs, this, viewModel, eventLogger)
    }

    private fun setupButtons() {
        // Routing through the activity's back press lets the registered OnBackPressedCallback
        // handle toolbar navigation the same way as the system back button.
        requireBinding.basketToolbar.setNavigationOnClickListener {
            (activity as MenuActivity).onBackPressed()
        }

        requireBinding.basketToolbar.navigationContentDescription = getString(R.string.up_content_description)

        with(requireBinding) {
            // Taps on the enabled button and on the locked interceptor send the same event, so the
            // view model decides what a tap means in either state.
            checkoutButton.setOnClickListener { viewModel.onUiEvent(DismissDialogEvent) }
            disabledStateClickInterceptor.setOnClickListener { viewModel.onUiEvent(DismissDialogEvent) }
            emptyState.emptyStateButton.setOnClickListener { (activity as MenuActivity).onBackPressed() }

            basketFooter.setOnClickListener {
                // Consumes clicks without any action
            }

            basketHeader.setOnClickListener {
                // Consumes clicks without any action
            }
        }
    }

    private fun observeViewModel() {
        observeBasketEvents()

        // These fields stay as empty strings until the first metadata emission. Events sent before
        // that carry empty ids.
        viewModel.basketMetadata.observe(viewLifecycleOwner) { basketMetaData ->
            basketMetaData?.let { metadata ->
                restaurantName = metadata.restaurantName
                restaurantId = metadata.restaurantId
                basketId = metadata.basketId
            }
        }

        viewModel.basketModel.observe(viewLifecycleOwner) { model ->
            model?.let {
                // Both binders are rebound on every model emission, so the switch and the basket
                // view always reflect the latest model.
                serviceTypeSwitchBinder.bind(
                    requireContext(),
                    requireBinding.serviceTypeSwitch,
                    this,
                    model
                )

                basketViewBinder.bind(
                    requireContext(),
                    this,
                    model,
                    arguments?.getBoolean(EXTRA_REORDER_PROGRESS) ?: false
                )
            }
        }

        viewModel.basketContents.observe(viewLifecycleOwner) { basketContents ->
            basketContents?.let {
                discountToggleEnabled = true
            }
        }

        viewModel.validationEvents.observe(viewLifecycleOwner) { validationEvent ->
            validationEvent?.getContentIfNotHandled()?.let { validation ->
                when (validation) {
                    is BasketItemRemovedEvent -> {
                        // The undo event carries the original position and item, so the view model
                        // can put the item back where it was.
                        val removeEvent = BasketItemUndoRemoveEvent(validation.position, validation.item)
                        basketItemUndoRemove(removeEvent)
                    }

                    is BasketItemsRemovedEvent -> {
                        basketItemUndoRemove(BasketItemsUndoRemoveEvent(validation.items))
                    }

                    is MinimumOrderValueNotMetEvent -> showMinimumSpendSnackbar(validation.amountRemaining)
                    is BackEvent -> showMealItemRequiredSnackbar()

                    is ConfirmEvent, is CancelEvent -> {
                        // No UI feedback.
                    }

                    is ClearEvent -> {
                        // No UI feedback.
                    }
                }
            }
        }

        viewModel.errors.observe(viewLifecycleOwner) { throwables ->
            if (throwables != null) {
                // Only the most recent error is shown. An empty list yields null and shows
                // nothing.
                val lastError = throwables.lastOrNull()
                lastError?.let {
                    // A switch attempt that ended in an error rebinds the switch from the last
                    // known model. This puts the control back to the state the model still holds.
                    if (serviceTypeSwitched) {
                        viewModel.basketModel.value?.let {
                            serviceTypeSwitchBinder.bind(
                                requireContext(),
                                requireBinding.serviceTypeSwitch,
                                this,
                                it
                            )
                        }
                    }

                    displayErrorDialogDelegate.showError(it)
                    // Reporting the shown error lets the view model treat it as consumed.
                    viewModel.onUiEvent(ErrorShownEvent(it))
                }
            }
        }

        viewModel.progressModel.observe(viewLifecycleOwner) { uiModel ->
            if (uiModel != null) {
                basketProgressViewBinder.bind(this, uiModel)
            }
        }

        viewModel.analyticsEvents.observe(viewLifecycleOwner) { logsEvent ->
            logsEvent.getContentIfNotHandled()?.let { analyticsData ->
                eventLogger.log(basketItemsEvent(analyticsData.items))
                eventLogger.log(basketSummaryEvent(analyticsData.summary))
            }
        }

        // A LiveData source only does its work while it has an active observer. The no-op observer
        // keeps basketSync running for the view's lifetime without reacting to its values.
        viewModel.basketSync.observe(viewLifecycleOwner, NoOpObserver())

        viewModel.serviceEvents.observe(viewLifecycleOwner) { serviceEvent ->
            if (serviceEvent is ServiceTypeTempOfflineEvent) {
                showErrorSnackbar(serviceEvent)
            }
        }
    }

    private fun observeBasketEvents() {
        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigationEvent ->
            navigationEvent?.getContentIfNotHandled()?.let { navigationEvent ->
                when (navigationEvent) {
                    is GoToAllergenReminderScreenEvent -> {
                        showPromptDialog(navigationEvent)
                    }

                    is OpenBasketEvent -> {
                        showLoginPrompt()
                    }

                    is GoToAllergenAndNutritionReminderScreenEvent -> {
                        showRemoveDialog(navigationEvent)
                    }

                    is GoToItemSelectorScreenEvent -> {
                        // Bottom sheet item selector
                        showBottomSheetSelector(navigationEvent)
                    }

                    is GoToRestaurantEvent -> {
                        eventLogger.log(restaurantNavigationEvent())
                        // BackPressEvent is sent to the view model before leaving for the
                        // restaurant screen.
                        viewModel.onUiEvent(BackPressEvent)
                        navigator.navigate(
                            requireActivity(),
                            RestaurantDestination(navigationEvent.restaurantId)
                        )
                    }

                    is NavigateUpEvent -> {
                        // Take user to age verification
                        openAgeVerification()
                    }

                    is GoToStoreLocationEvent -> {
                        openLocationDetails(navigationEvent.storeId, navigationEvent.latitude, navigationEvent.longitude)
                    }

                    is GoToStoreEvent -> {
                        callRestaurant(navigationEvent.storeId)
                    }

                    is DismissEvent -> {
                        openAccount()
                    }

                    is GoToItemDetailsEvent -> navigateToItem(
                        lifecycleScope,
                        parentFragmentManager,
                        viewModel,
                        navigationEvent,
                        menuLogger
                    )

                    is ReturnEvent -> openAddressAutocomplete()
                }
            }
        }
    }

    private fun dismissBottomSheet() {
        // as? yields null both when no fragment has the tag and when it is not an ItemSelector. In
        // either case there is nothing to dismiss.
        val bottomSheetFragment = parentFragmentManager
            .findFragmentByTag(BOTTOM_SHEET_TAG) as? ItemSelector
                ?: return

        bottomSheetFragment.dismiss()
    }

    private fun openAgeVerification() {
        val fragment = MenuAgeVerificationFragment.newInstance()
        // Adding to the back stack means back returns from age verification to this screen.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.age_verification_open_enter, R.anim.age_verification_close_exit)
            .replace(R.id.menu_container, fragment, AGE_VERIFICATION_TAG)
            .addToBackStack(null)
            .commit()
    }

    private fun showRemoveDialog(event: GoToAllergenAndNutritionReminderScreenEvent) {
        // The boolean records whether the restaurant name had loaded when the reminder was shown.
        eventLogger.log(allergenReminderEvent(restaurantName.length > 0, "view_dialog"))
        BasketDialogs(requireContext(), parentFragmentManager)
            .showAllergenAndNutritionReminder(crashLogger, event.allergenInfo, basketId, this, countryCode, true)
    }

    private fun showPromptDialog(event: GoToAllergenReminderScreenEvent) {
        eventLogger.log(allergenReminderEvent(restaurantName.length > 0, "view_dialog"))
        BasketDialogs(requireContext(), parentFragmentManager)
            .showAllergenReminder(crashLogger, restaurantName, basketId, event.allergenInfo, event.itemName, this)
    }

    private fun showBottomSheetSelector(event: GoToItemSelectorScreenEvent) {
        // Only one selector sheet can be open at a time. A repeat event while it is showing is
        // ignored.
        if (parentFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            ItemSelector.newInstance(
                event.title,
                event.menuItemId,
                event.variationId,
                event.basketId,
                event.quantity,
                event.modifiers
            ).show(parentFragmentManager, BOTTOM_SHEET_TAG)
        }
    }

    private fun openAddressAutocomplete() {
        navigator.navigate(
            requireActivity(),
            addressAutoCompleteDestinationForResult.apply {
                setDestination(
                    PeldaBexDestination(
                        PeldaBexDestination.AddressAutocompleteParams(basketOrigin())
                    )
                )
            }
        )
    }

    private fun showLoginPrompt() {
        eventLogger.log(loginPromptEvent())
        BasketDialogs(requireContext(), parentFragmentManager).showLoginDialog(crashLogger, this)
    }

    private fun showMinimumSpendSnackbar(amountRemaining: Double) {
        val message = getString(
            R.string.basket_mov_spend_more_for_delivery,
            moneyFormatter.formatPrice(amountRemaining, true)
        )
        Snackbar.make(requireBinding.coordinatorLayout, message, Snackbar.LENGTH_LONG).showStyled()
    }

    private fun showMealItemRequiredSnackbar() {
        Snackbar.make(requireBinding.coordinatorLayout, R.string.basket_requires_meal_item, Snackbar.LENGTH_LONG)
            .showStyled()
    }

    private fun showErrorSnackbar(event: ServiceTypeTempOfflineEvent) {
        // The snackbar stays until acknowledged. Pressing OK reports the acknowledgement to the
        // view model.
        if (event.shouldShow) {
            Snackbar.make(
                requireBinding.coordinatorLayout,
                event.message.resolve(resources),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.ok) { viewModel.onUiEvent(ErrorAcknowledgedEvent) }
            }.showStyled()
        }
    }

    private fun basketItemUndoRemove(uiEvent: OrderEvent) {
        Snackbar.make(requireBinding.coordinatorLayout, R.string.item_removed, Snackbar.LENGTH_LONG).apply {
            // Undo sends the prepared event back unchanged.
            setAction(R.string.undo) { viewModel.onUiEvent(uiEvent) }
        }.showStyled()
    }

    /**
     * A one-shot listener: it scrolls to the top on the first layout change after it is added,
     * then detaches.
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
