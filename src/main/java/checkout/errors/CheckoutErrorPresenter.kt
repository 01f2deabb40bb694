/*
 * Turns checkout customer-details errors into what the user sees: error text on form fields, modal
 * dialogs built through DisplayErrorDialogBuilder, and events dispatched to
 * CustomerDetailsViewModel. Logging and analytics run alongside. dispatchErrors is the broad entry
 * point: for each error it first records it through trackDisplayError, then routes it by its
 * sealed type to one private handler. handleDisplayErrors is a narrower path that tracks only a
 * few types and shows dialogs only for transport and basket-ownership failures. When the user
 * dismisses a dialog, onErrorDialogAction gets the tag back as a string plus the argument Bundle
 * and turns it into a navigation or dismissal event. Its string cases are spelled like the
 * ErrorDialogTag names used here, and it reads the BUNDLE_IS_LOADING_INITIAL_DATA key that
 * showErrorDialog writes.
 */
package checkout.errors

import address.AddressDisplayError
import android.content.res.Resources
import android.os.Bundle
import checkoutmodel.AgeVerificationError
import checkoutmodel.DataError
import checkoutmodel.DisplayCustomerDetailsError
import checkoutmodel.GeocodingLocationError
import checkoutmodel.GeolocationError
import checkoutmodel.InvalidBasketError
import checkoutmodel.MessageError
import checkoutmodel.NoteError
import checkoutmodel.OrderAndPayComposeError
import checkoutmodel.OrderError
import checkoutmodel.RequiredError
import com.renvalio.checkout.customerdetails.view.errors.DisplayErrorDialogBuilder
import com.renvalio.checkout.customerdetails.view.events.CdUiEvent
import com.renvalio.checkout.customerdetails.view.events.DateOfBirthChanged
import com.renvalio.checkout.customerdetails.view.events.LoadCustomerDetails
import com.renvalio.checkout.customerdetails.view.events.NavigateBackToMenu
import com.renvalio.checkout.customerdetails.view.events.NavigateToLogin
import com.renvalio.checkout.customerdetails.view.events.NoteNotAcceptedDismissed
import com.renvalio.checkout.customerdetails.view.events.PaymentNotSelected
import com.renvalio.checkout.customerdetails.view.events.RequireAgeVerification
import com.renvalio.checkout.customerdetails.view.events.ShowRetryError
import com.renvalio.checkout.customerdetails.view.events.UserNotAssociatedWithBasketDismissed
import customerdetails.R
import databinding.CustomerDetailsBinding
import features.CheckoutFeatures
import fulfilment.FulfilmentType
import logging.CheckoutLogger
import orderpay.OrderFailureReason
import tracking.BasketController
import checkout.customerdetails.viewmodel.CustomerDetailsViewModel
import zipcode.IZipcodeErrorConfiguration

/**
 * Holds no mutable state of its own. It keeps only injected collaborators: Resources for every
 * heading, body and button label; BasketController for analytics calls; CheckoutLogger for
 * string-keyed error logs; a zipcode error configuration that supplies a string resource id; and
 * CheckoutFeatures, which picks between two retry-error UIs. Each public method receives the view
 * model, dialog builder and binding it needs as arguments, so one instance can serve whatever
 * screen passes them in.
 */
@Suppress("TooManyFunctions")
class CheckoutErrorPresenter(
    private val resources: Resources,
    private val checkoutEventTracker: BasketController,
    private val checkoutLogger: CheckoutLogger,
    private val missingZipcodeErrorConfiguration: IZipcodeErrorConfiguration,
    private val checkoutFeatures: CheckoutFeatures,
) {

    /**
     * Shows an inline error on one form field, moves focus to that field and scrolls the form back
     * to the top. dispatchErrors calls this only for the six field cases: name, address lines,
     * locality, area, phone number and table identifier. For example, PhoneNumberRequired raised
     * by any event other than LoadCustomerDetails sets the phone input's error text, focuses that
     * input, then scrolls to (0, 0).
     */
    private fun showRequiredFieldError(
        binding: CustomerDetailsBinding?,
        event: CdUiEvent,
        requiredError: RequiredError
    ) {
        // A null binding means there is no view to mark, so nothing happens. Errors raised while
        // the screen is still loading are also suppressed here, so they put no red text on fields
        // during the first load. In both cases the scroll below is skipped too.
        if (binding == null || event is LoadCustomerDetails) return
        // Locality and area share the address input with the address-lines case, so a later error
        // from the same list overwrites an earlier one on that field. The last error handled also
        // keeps the focus.
        when (requiredError) {
            is RequiredError.FirstNameRequired -> {
                binding.form.nameInput.error = resources.getString(R.string.customer_details_form_validation_mandatory_last_name)
                binding.form.nameInput.requestFocus()
            }

            is RequiredError.AddressLinesRequired -> {
                binding.form.addressInput.error = resources.getString(R.string.customer_details_form_validation_mandatory_address)
                binding.form.addressInput.requestFocus()
            }

            is RequiredError.LocalityRequired -> {
                binding.form.addressInput.error =
                    resources.getString(R.string.customer_details_form_validation_mandatory_address_locality)
                binding.form.addressInput.requestFocus()
            }

            is RequiredError.AreaRequired -> {
                binding.form.addressInput.error =
                    resources.getString(R.string.customer_details_form_validation_mandatory_address_area)
                binding.form.addressInput.requestFocus()
            }

            is RequiredError.PhoneNumberRequired -> {
                binding.form.phoneNumberInput.error =
                    resources.getString(R.string.customer_details_form_validation_mandatory_phone_number)
                binding.form.phoneNumberInput.requestFocus()
            }
            is RequiredError.TableIdentifierRequired -> {
                binding.form.tableNumberInput.error =
                    resources.getString(R.string.customer_details_form_validation_mandatory_table_number)
                binding.form.tableNumberInput.requestFocus()
            }
            is RequiredError.FulfilmentTimeRequired -> { /* no-op */ }
            is RequiredError.PostalCodeRequired -> { /* no-op */ }
            is RequiredError.IdVerificationPending -> { /* no-op */ }
        }
        // Runs after every branch, including the no-op ones, so the field that was just focused
        // may be scrolled out of sight if it sits lower on the form.
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Shows dialogs for the transport-level and basket-ownership errors and ignores all others
     * through the else branch. Both handleDisplayErrors and dispatchErrors call it;
     * handleDisplayErrors passes every error in its list here, and the else branch is what keeps
     * those other types silent.
     */
    private fun handleDisplayError(
        event: CdUiEvent,
        dialogBuilder: DisplayErrorDialogBuilder,
        error: DisplayCustomerDetailsError
    ) {
        when (error) {
            is DisplayCustomerDetailsError.UserNotAssociatedWithBasket -> {
                showUserNotAssociatedError(dialogBuilder)
            }

            is DisplayCustomerDetailsError.NetworkError,
            is DisplayCustomerDetailsError.ServerError,
            is DisplayCustomerDetailsError.ClientError,
            is DisplayCustomerDetailsError.ParseError,
            is DisplayCustomerDetailsError.UnexpectedError,
            is DisplayCustomerDetailsError.InvalidRequestError -> {
                // The last argument is true only during LoadCustomerDetails. onErrorDialogAction
                // reads it back under TAG_GENERAL_ERROR: a network failure while loading then
                // navigates back to the menu on dismissal, while the same failure during a later
                // update just closes the dialog.
                showErrorDialog(
                    dialogBuilder,
                    ErrorDialogTag.TAG_GENERAL_ERROR,
                    resources.getString(R.string.general_error_dialog_heading),
                    resources.getString(R.string.general_error_dialog_body),
                    event is LoadCustomerDetails
                )
            }

            else -> { /* no-op */ }
        }
    }

    /**
     * Only the geocoding API failure has a branch here. The view model parameter is not read in
     * this method.
     */
    private fun handleGeocodingError(
        viewModel: CustomerDetailsViewModel,
        dialogBuilder: DisplayErrorDialogBuilder,
        error: GeocodingLocationError
    ) {
        when (error) {
            is GeocodingLocationError.GeocodingApiError -> {
                showGeolocationApiError(dialogBuilder, error)
            }
        }
    }

    /**
     * Shows the location-missing dialog only for events that are neither the initial load nor the
     * age-verification request. Both of those are compared with ==, so the match relies on object
     * equality with the event singletons.
     */
    private fun handleGeolocationMissing(
        dialogBuilder: DisplayErrorDialogBuilder,
        event: CdUiEvent,
        error: GeolocationError
    ) {
        when {
            event == LoadCustomerDetails || event == RequireAgeVerification -> {
                // no dialog for these events
            }
            error is GeolocationError.GeolocationRequired -> {
                showErrorDialog(
                    dialogBuilder,
                    ErrorDialogTag.TAG_GEO_LOCATION_MISSING_ERROR,
                    resources.getString(R.string.location_empty_dialog_heading),
                    resources.getString(R.string.location_empty_dialog_body),
                    event is LoadCustomerDetails
                )
            }
        }
    }

    /**
     * Each of the three note kinds gets its own tag but the same heading and body text.
     * onErrorDialogAction maps all three tags to NoteNotAcceptedDismissed, so the view model
     * cannot tell from the dismissal which note was rejected. Like the other handlers, nothing is
     * shown during load or age verification.
     */
    private fun handleNoteNotAccepted(dialogBuilder: DisplayErrorDialogBuilder, event: CdUiEvent, error: NoteError) {
        when {
            event == LoadCustomerDetails || event == RequireAgeVerification -> {
                // no dialog for these events
            }
            error is NoteError.OrderNoteNotAccepted -> {
                showErrorDialog(
                    dialogBuilder,
                    ErrorDialogTag.TAG_ORDER_NOTE_NOT_ACCEPTED_ERROR,
                    resources.getString(R.string.order_note_not_accepted_dialog_heading),
                    resources.getString(R.string.order_note_not_accepted_dialog_body),
                    false
                )
            }
            error is NoteError.CourierNoteNotAccepted -> {
                showErrorDialog(
                    dialogBuilder,
                    ErrorDialogTag.TAG_COURIER_NOTE_NOT_ACCEPTED_ERROR,
                    resources.getString(R.string.order_note_not_accepted_dialog_heading),
                    resources.getString(R.string.order_note_not_accepted_dialog_body),
                    false
                )
            }

            error is NoteError.KitchenNoteNotAccepted -> {
                showErrorDialog(
                    dialogBuilder,
                    ErrorDialogTag.TAG_KITCHEN_NOTE_NOT_ACCEPTED_ERROR,
                    resources.getString(R.string.order_note_not_accepted_dialog_heading),
                    resources.getString(R.string.order_note_not_accepted_dialog_body),
                    false
                )
            }
        }
    }

    /**
     * Only ComposeFailed produces a dialog. Its body comes from getOrderAndPayMessage, and the
     * general tag means dismissing after a load failure navigates back to the menu.
     */
    private fun handleOrderAndPayError(
        dialogBuilder: DisplayErrorDialogBuilder,
        event: CdUiEvent,
        error: OrderAndPayComposeError
    ) {
        when {
            error is OrderAndPayComposeError.ComposeFailed -> {
                showErrorDialog(
                    dialogBuilder,
                    ErrorDialogTag.TAG_ORDER_AND_PAY_ERROR,
                    resources.getString(R.string.general_error_dialog_heading),
                    getOrderAndPayMessage(error),
                    event is LoadCustomerDetails
                )
            }
        }
    }

    /**
     * Builds the suffix appended to every CheckoutLogger key, so one error type logs under a
     * different key depending on the triggering event. Example: BasketTooBig raised by
     * PaymentNotSelected logs "BASKET_TOO_BIG - Order & Pay". Any event not listed falls to " -
     * Updating Customer Details".
     */
    private fun getUiEventSuffix(event: CdUiEvent): String = when {
        event is LoadCustomerDetails -> " - Loading Customer Details"
        event is RequireAgeVerification -> " - Age Verification Required"
        event is DateOfBirthChanged -> " - Age Verification Submitted"
        event is PaymentNotSelected -> " - Order & Pay"
        else -> " - Updating Customer Details"
    }

    /**
     * Picks the dialog body for a failed order-and-pay compose from its reason. Most reasons map
     * to fixed resource text and ignore the server message. PAYMENT_REFUSED and any reason not
     * listed prefer failMessage and fall back to local text only when it is empty. Example:
     * PAYMENT_REFUSED with failMessage "Card declined" shows that text; with "" it shows the
     * payment-refused resource string.
     */
    private fun getOrderAndPayMessage(orderAndPayComposeError: OrderAndPayComposeError.ComposeFailed): String {
        return when (orderAndPayComposeError.reason) {
            OrderFailureReason.TOTALS_DO_NOT_MATCH -> {
                resources.getString(R.string.customer_details_order_error_totals_do_not_match_dialog_body)
            }

            OrderFailureReason.UNFULFILLABLE -> {
                resources.getString(R.string.customer_details_order_error_unfulfillable_dialog_body)
            }

            OrderFailureReason.DUPLICATE -> {
                resources.getString(R.string.customer_details_order_error_duplicate_dialog_body)
            }

            OrderFailureReason.PAYMENT_REFUSED -> {
                // ifEmpty checks only for zero length, so a failMessage of blanks is shown as it
                // is.
                orderAndPayComposeError.failMessage
                    .ifEmpty { resources.getString(R.string.customer_details_order_error_payment_refused_dialog_body) }
            }

            OrderFailureReason.INELIGIBLE -> {
                resources.getString(R.string.customer_details_order_error_ineligible_dialog_body)
            }

            OrderFailureReason.UNKNOWN -> {
                resources.getString(R.string.customer_details_order_error_unknown_dialog_body)
            }

            else -> {
                orderAndPayComposeError.failMessage.ifEmpty {
                    resources.getString(R.string.general_error_dialog_body)
                }
            }
        }
    }

    /**
     * Records an analytics API error under a fixed key before showing the dialog. It takes the
     * wide error type, so any error other than GeocodingApiError shows the general body. The tag
     * is not matched in onErrorDialogAction, so dismissing it dispatches no event.
     */
    private fun showGeolocationApiError(dialogBuilder: DisplayErrorDialogBuilder, error: DisplayCustomerDetailsError) {
        checkoutEventTracker.trackApiError("apiGeolocationUnhandledError")
        val defaultMessage = resources.getString(R.string.general_error_dialog_body)
        // Only a null message falls back to the default; an empty message from GeocodingApiError
        // is passed through and gives a dialog with an empty body.
        val message = when (error) {
            is GeocodingLocationError.GeocodingApiError -> error.message ?: defaultMessage
            else -> defaultMessage
        }
        showErrorDialog(
            dialogBuilder,
            ErrorDialogTag.TAG_GEO_LOCATION_ERROR,
            resources.getString(R.string.general_error_dialog_heading),
            message,
            false
        )
    }

    /**
     * Runs the three tracking steps in this order: the event-suffixed CheckoutLogger key (skipped
     * during load), the retryable-error log, and the BasketController record. Both callers pass
     * their conversation id as the basketId argument here, not the basket id.
     */
    private fun trackDisplayError(error: DisplayCustomerDetailsError, event: CdUiEvent, basketId: String) {
        trackCheckoutError(event, error)
        trackRetryableError(event, error)
        checkoutEventTracker.trackErrorDisplayed(basketId, event, error)
    }

    /**
     * Shows one dialog per OrderError case, always with the primary button, then records analytics
     * for that case. InvalidBasket, BasketNotOrderable and BasketTooBig share trackInvalidBasket
     * and the "apiCreateOrderInvalidBasket" key. PotentialDuplicate and InvalidContactDetails have
     * their own tracker calls. The rest go through trackUnhandledApiError. None of these tags
     * appear in onErrorDialogAction, so dismissing any of them dispatches nothing.
     */
    private fun handleOrderError(
        dialogBuilder: DisplayErrorDialogBuilder,
        error: DisplayCustomerDetailsError,
        basketId: String
    ) {
        // The cast throws ClassCastException for a non-OrderError. dispatchErrors reaches this
        // only from its OrderError branch, so any new caller must hold to the same rule.
        when (error as OrderError) {
            is OrderError.InvalidBasket -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_INVALID_BASKET,
                        dialogBuilder.buildArguments(
                            getString(R.string.invalid_basket_dialog_heading),
                            getString(R.string.invalid_basket_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                // basketId here is the id dispatchErrors received, unlike the conversation id used
                // by trackDisplayError for the same error.
                checkoutEventTracker.trackInvalidBasket(basketId)
                checkoutEventTracker.trackApiError("apiCreateOrderInvalidBasket")
            }
            is OrderError.BasketNotOrderable -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_BASKET_NOT_ORDERABLE,
                        dialogBuilder.buildArguments(
                            getString(R.string.basket_not_orderable_dialog_heading),
                            getString(R.string.basket_not_orderable_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackInvalidBasket(basketId)
                checkoutEventTracker.trackApiError("apiCreateOrderInvalidBasket")
            }
            is OrderError.PotentialDuplicate -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_POTENTIAL_DUPLICATE,
                        dialogBuilder.buildArguments(
                            getString(R.string.potential_duplicate_dialog_heading),
                            getString(R.string.potential_duplicate_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackPotentialDuplicate(basketId)
                checkoutEventTracker.trackApiError("apiCreateOrderPotentialDuplicate")
            }
            is OrderError.BasketDoesNotExist -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_BASKET_DOES_NOT_EXIST,
                        dialogBuilder.buildArguments(
                            getString(R.string.basket_does_not_exist_dialog_heading),
                            getString(R.string.basket_does_not_exist_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                // BasketDoesNotExist, GuestAccountCannotBeCreated, InvalidAuthToken, both offline
                // cases and Unknown send no per-basket event, only this shared unhandled-error
                // key.
                checkoutEventTracker.trackUnhandledApiError("apiCreateOrderUnhandledError")
            }
            is OrderError.BasketTooBig -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_BASKET_TOO_BIG,
                        dialogBuilder.buildArguments(
                            getString(R.string.basket_too_big_dialog_heading),
                            getString(R.string.basket_too_big_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackInvalidBasket(basketId)
                checkoutEventTracker.trackApiError("apiCreateOrderInvalidBasket")
            }
            is OrderError.InvalidContactDetails -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_INVALID_CONTACT_DETAILS,
                        dialogBuilder.buildArguments(
                            getString(R.string.invalid_contact_details_dialog_heading),
                            getString(R.string.invalid_contact_details_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackInvalidContactDetails(basketId)
                checkoutEventTracker.trackApiError("apiCreateOrderInvalidContactDetails")
            }
            is OrderError.GuestAccountCannotBeCreated -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_GUEST_ACCOUNT_CANNOT_BE_CREATED,
                        dialogBuilder.buildArguments(
                            getString(R.string.guest_account_cannot_be_created_dialog_heading),
                            getString(R.string.guest_account_cannot_be_created_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackUnhandledApiError("apiCreateOrderUnhandledError")
            }
            is OrderError.InvalidAuthToken -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_INVALID_AUTH_TOKEN,
                        dialogBuilder.buildArguments(
                            getString(R.string.invalid_auth_token_dialog_heading),
                            getString(R.string.invalid_auth_token_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackUnhandledApiError("apiCreateOrderUnhandledError")
            }
            is OrderError.RestaurantOffline -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_RESTAURANT_OFFLINE,
                        dialogBuilder.buildArguments(
                            getString(R.string.restaurant_offline_dialog_heading),
                            getString(R.string.restaurant_offline_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackUnhandledApiError("apiCreateOrderUnhandledError")
            }
            is OrderError.RestaurantTempOffline -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_RESTAURANT_TEMP_OFFLINE,
                        dialogBuilder.buildArguments(
                            getString(R.string.restaurant_temp_offline_dialog_heading),
                            getString(R.string.restaurant_temp_offline_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackUnhandledApiError("apiCreateOrderUnhandledError")
            }
            is OrderError.Unknown -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_UNKNOWN,
                        dialogBuilder.buildArguments(
                            getString(R.string.unknown_dialog_heading),
                            getString(R.string.unknown_dialog_body),
                            getString(R.string.customer_details_primary_cta_button)
                        )
                    )
                }
                checkoutEventTracker.trackUnhandledApiError("apiCreateOrderUnhandledError")
            }
        }
    }

    /**
     * Shows the dialog for each DataError, with some headings and bodies formatted with the
     * fulfilment type. Both label strings are computed before the cast, for every DataError,
     * though only ServiceTypeUnavailable and FulfilmentTimeUnavailable use them. Both are
     * exhaustive when expressions over FulfilmentType with no else, so adding a FulfilmentType
     * value stops them compiling until a label is chosen.
     */
    private fun handleDataError(
        viewModel: CustomerDetailsViewModel,
        dialogBuilder: DisplayErrorDialogBuilder,
        error: DisplayCustomerDetailsError
    ) {
        val fulfilmentTypeText = when (viewModel.getCheckoutConfig()) {
            FulfilmentType.DINE_IN -> resources.getString(R.string.customer_details_error_text_dinein)
            FulfilmentType.DELIVERY -> resources.getString(R.string.customer_details_error_text_delivery)
            FulfilmentType.COLLECTION -> resources.getString(R.string.customer_details_error_text_collection)
        }
        // Holds the alternative fulfilment type offered in the service-unavailable body. Example:
        // DELIVERY yields ("delivery" text, "collection" text). DINE_IN gets an empty string,
        // which is never used because dine-in has its own body below.
        val oppositeFulfilmentTypeText = when (viewModel.getCheckoutConfig()) {
            FulfilmentType.DINE_IN -> ""
            FulfilmentType.DELIVERY -> resources.getString(R.string.customer_details_error_text_collection)
            FulfilmentType.COLLECTION -> resources.getString(R.string.customer_details_error_text_delivery)
        }
        // Same cast rule as handleOrderError: only dispatchErrors' DataError branch calls this.
        when (error as DataError) {
            is DataError.RestaurantNotTakingOrders -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_RESTAURANT_NOT_TAKING_ORDERS,
                        dialogBuilder.buildArguments(
                            getString(R.string.restaurant_not_taking_orders_dialog_heading),
                            getString(R.string.restaurant_not_taking_orders_dialog_body),
                            getString(R.string.customer_details_back_to_menu_cta_button)
                        )
                    )
                }
            }
            is DataError.ServiceTypeUnavailable -> {
                // Dine-in uses a fixed body. The other two types format the shared body with the
                // current type and its alternative, e.g. COLLECTION gives (collection, delivery).
                val body = when (viewModel.getCheckoutConfig()) {
                    FulfilmentType.DINE_IN -> resources.getString(R.string.service_type_unavailable_dine_in_dialog_body)
                    else -> resources.getString(
                        R.string.service_type_unavailable_dialog_body,
                        fulfilmentTypeText,
                        oppositeFulfilmentTypeText
                    )
                }
                dialogBuilder.showDialog(
                    ErrorDialogTag.TAG_SERVICE_TYPE_UNAVAILABLE,
                    dialogBuilder.buildArguments(
                        resources.getString(R.string.service_type_unavailable_dialog_heading, fulfilmentTypeText),
                        body,
                        resources.getString(R.string.customer_details_back_to_menu_cta_button)
                    )
                )
            }
            is DataError.AdditionalItemsRequired -> {
                dialogBuilder.showDialog(
                    ErrorDialogTag.TAG_ADDITIONAL_ITEMS_REQUIRED,
                    dialogBuilder.buildArguments(
                        resources.getString(R.string.additional_items_required_dialog_heading),
                        resources.getString(R.string.additional_items_required_dialog_body),
                        resources.getString(R.string.customer_details_back_to_menu_cta_button)
                    )
                )
            }
            is DataError.ItemsUnorderable -> {
                dialogBuilder.showDialog(
                    ErrorDialogTag.TAG_ITEMS_UNORDERABLE,
                    dialogBuilder.buildArguments(
                        resources.getString(R.string.items_unorderable_dialog_heading),
                        resources.getString(R.string.items_unorderable_dialog_body),
                        resources.getString(R.string.customer_details_back_to_menu_cta_button)
                    )
                )
            }
            is DataError.MinimumOrderValueNotSet -> {
                dialogBuilder.showDialog(
                    ErrorDialogTag.TAG_MINIMUM_ORDER_VALUE_NOT_SET,
                    dialogBuilder.buildArguments(
                        resources.getString(R.string.minimum_order_value_not_set_dialog_heading),
                        resources.getString(R.string.minimum_order_value_not_set_dialog_body),
                        resources.getString(R.string.customer_details_back_to_menu_cta_button)
                    )
                )
            }
            is DataError.FulfilmentTimeUnavailable -> {
                // From here on the dialogs use the primary button instead of back-to-menu.
                // onErrorDialogAction still navigates back to the menu for
                // TAG_FULFILMENT_TIMES_EMPTY, but not for the fulfilment-time-unavailable or
                // location-undeliverable tags.
                dialogBuilder.showDialog(
                    ErrorDialogTag.TAG_FULFILMENT_TIME_UNAVAILABLE,
                    dialogBuilder.buildArguments(
                        resources.getString(R.string.fulfilment_time_unavailable_dialog_heading, fulfilmentTypeText),
                        resources.getString(R.string.fulfilment_time_unavailable_dialog_body, fulfilmentTypeText),
                        resources.getString(R.string.customer_details_primary_cta_button)
                    )
                )
            }
            is DataError.LocationUndeliverable -> {
                dialogBuilder.showDialog(
                    ErrorDialogTag.TAG_LOCATION_UNDELIVERABLE,
                    dialogBuilder.buildArguments(
                        resources.getString(R.string.location_undeliverable_dialog_heading),
                        resources.getString(R.string.location_undeliverable_dialog_body),
                        resources.getString(R.string.customer_details_primary_cta_button)
                    )
                )
            }
            is DataError.FulfilmentTimesEmpty -> {
                dialogBuilder.showDialog(
                    ErrorDialogTag.TAG_FULFILMENT_TIMES_EMPTY,
                    dialogBuilder.buildArguments(
                        resources.getString(R.string.fulfilment_times_empty_dialog_heading),
                        resources.getString(R.string.fulfilment_times_empty_dialog_body),
                        resources.getString(R.string.customer_details_primary_cta_button)
                    )
                )
            }
        }
    }

    /**
     * Shared dialog path for the primary-button dialogs that need the loading flag. It builds the
     * standard three-string arguments, then adds the boolean to the same Bundle before showing.
     * The dialog helpers that call the builder directly never set this key.
     */
    private fun showErrorDialog(
        dialogBuilder: DisplayErrorDialogBuilder,
        tag: ErrorDialogTag,
        heading: String,
        body: String,
        isLoadingInitialData: Boolean
    ) {
        with(resources) {
            dialogBuilder.showDialog(
                tag,
                dialogBuilder.buildArguments(
                    heading,
                    body,
                    getString(R.string.customer_details_primary_cta_button)
                )
                    .apply {
                        // This key name must match the one onErrorDialogAction reads for
                        // TAG_GENERAL_ERROR, or a failure during load will no longer navigate back
                        // to the menu.
                        putBoolean(
                            "BUNDLE_IS_LOADING_INITIAL_DATA",
                            isLoadingInitialData
                        )
                    }
            )
        }
    }

    /**
     * Both mismatch kinds use TAG_MISMATCHED_BASKET_ERROR, so dismissing either navigates back to
     * the menu through onErrorDialogAction. Only the text differs: the price variant uses the
     * price-change title and message. The cast has the same precondition as the other handlers.
     */
    private fun handleInvalidBasketError(dialogBuilder: DisplayErrorDialogBuilder, error: DisplayCustomerDetailsError) {
        when (error as InvalidBasketError) {
            is InvalidBasketError.MismatchedBasket -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_MISMATCHED_BASKET_ERROR,
                        dialogBuilder.buildArguments(
                            getString(R.string.mismatched_basket_dialog_heading),
                            getString(R.string.mismatched_basket_dialog_body),
                            getString(R.string.customer_details_back_to_menu_cta_button)
                        )
                    )
                }
            }
            is InvalidBasketError.MismatchedPriceBasket -> {
                with(resources) {
                    dialogBuilder.showDialog(
                        ErrorDialogTag.TAG_MISMATCHED_BASKET_ERROR,
                        dialogBuilder.buildArguments(
                            getString(R.string.checkout_details_basket_price_change_title),
                            getString(R.string.checkout_details_basket_price_change_message),
                            getString(R.string.customer_details_back_to_menu_cta_button)
                        )
                    )
                }
            }
        }
    }

    /**
     * With the compose error view enabled, the retry screen is requested from the view model as an
     * event and the binding is not touched. Otherwise the multi-view switches to the error
     * container. A null binding then does nothing, and that is the only effect this method has on
     * that path.
     */
    private fun showErrorView(binding: CustomerDetailsBinding?, viewModel: CustomerDetailsViewModel) {
        if (checkoutFeatures.isComposeErrorViewEnabled()) {
            viewModel.dispatchCustomerDetailsEvent(ShowRetryError)
        } else {
            binding?.multiView?.setActiveView(R.id.customer_details_form_container_error)
        }
    }

    /**
     * Uses the back-to-menu label, yet onErrorDialogAction answers this tag with
     * UserNotAssociatedWithBasketDismissed rather than NavigateBackToMenu, so the view model
     * decides what follows.
     */
    private fun showUserNotAssociatedError(dialogBuilder: DisplayErrorDialogBuilder) {
        dialogBuilder.showDialog(
            ErrorDialogTag.TAG_USER_NOT_ASSOCIATED_WITH_BASKET,
            dialogBuilder.buildArguments(
                resources.getString(R.string.user_not_associated_with_basket_error_dialog_heading),
                resources.getString(R.string.user_not_associated_with_basket_error_dialog_body),
                resources.getString(R.string.customer_details_back_to_menu_cta_button)
            )
        )
    }

    /**
     * Public because handleDisplayErrors and dispatchErrors both route age errors here. The cast
     * throws for anything other than AgeVerificationError. During LoadCustomerDetails neither case
     * shows a dialog; each asks the view model to start age verification instead. After load,
     * AgeVerificationRequired shows a dialog, while DateOfBirthRequired does nothing.
     */
    fun handleAgeVerificationError(
        displayErrorDialogBuilder: DisplayErrorDialogBuilder,
        customerDetailsActivityViewModel: CustomerDetailsViewModel,
        customerDetailsUiEvent: CdUiEvent,
        displayCustomerDetailsError: DisplayCustomerDetailsError
    ) {
        when (displayCustomerDetailsError as AgeVerificationError) {
            is AgeVerificationError.AgeVerificationRequired -> {
                when (customerDetailsUiEvent) {
                    // The when subject is matched by equality against the LoadCustomerDetails
                    // object, so only that exact event takes the dispatch branch; every other
                    // event falls to the dialog.
                    LoadCustomerDetails -> {
                        customerDetailsActivityViewModel.dispatchCustomerDetailsEvent(
                            RequireAgeVerification
                        )
                    }
                    else -> {
                        showErrorDialog(
                            displayErrorDialogBuilder,
                            ErrorDialogTag.TAG_AGE_VERIFICATION_ERROR,
                            resources.getString(R.string.age_verification_error_dialog_heading),
                            resources.getString(R.string.age_verification_error_dialog_body),
                            false
                        )
                    }
                }
            }
            is AgeVerificationError.DateOfBirthRequired -> {
                // Any event other than the initial load leaves DateOfBirthRequired silent here,
                // though trackDisplayError has already logged it.
                if (customerDetailsUiEvent == LoadCustomerDetails) {
                    customerDetailsActivityViewModel.dispatchCustomerDetailsEvent(
                        RequireAgeVerification
                    )
                }
            }
        }
    }

    /**
     * Unlike showRequiredFieldError, this requires a non-null binding and has no load-time guard,
     * so it always marks the address field, focuses it and scrolls to the top. The zipcode message
     * comes from a resource id supplied by the injected configuration, so that configuration
     * decides the wording per market.
     */
    fun showAddressError(binding: CustomerDetailsBinding, addressDisplayError: AddressDisplayError) {
        val errorMessage = when (addressDisplayError) {
            is AddressDisplayError.Line1Missing -> {
                resources.getString(
                    R.string.customer_details_form_validation_address_line1_missing
                )
            }
            is AddressDisplayError.CityMissing -> {
                resources.getString(
                    R.string.customer_details_form_validation_address_city_missing
                )
            }
            is AddressDisplayError.Line1AndCityMissing -> {
                resources.getString(
                    R.string.customer_details_form_validation_address_line1_city_missing
                )
            }
            is AddressDisplayError.ZipcodeMissing -> {
                resources.getString(missingZipcodeErrorConfiguration.getValue())
            }
        }
        binding.form.addressInput.error = errorMessage
        binding.form.addressInput.requestFocus()
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Handles a list without the full routing of dispatchErrors. Each error goes to
     * handleDisplayError, which shows a dialog only for the transport and basket-ownership cases.
     * Only three types are tracked. Example: [NetworkError] gives a general dialog and no
     * tracking. [AgeVerificationRequired] during LoadCustomerDetails is tracked, dispatches
     * RequireAgeVerification, then reaches the no-op branch of handleDisplayError.
     */
    fun handleDisplayErrors(
        customerDetailsActivityViewModel: CustomerDetailsViewModel,
        displayErrorDialogBuilder: DisplayErrorDialogBuilder,
        displayCustomerDetailsErrors: List<DisplayCustomerDetailsError>,
        customerDetailsUiEvent: CdUiEvent,
        conversationIdGetCheckout: String
    ) {
        displayCustomerDetailsErrors.forEach { error ->
            if (error is AgeVerificationError.AgeVerificationRequired) {
                trackDisplayError(error, customerDetailsUiEvent, conversationIdGetCheckout)
                handleAgeVerificationError(
                    displayErrorDialogBuilder,
                    customerDetailsActivityViewModel,
                    customerDetailsUiEvent,
                    error
                )
            }

            if (error is DisplayCustomerDetailsError.UserNotAssociatedWithBasket ||
                error is DisplayCustomerDetailsError.InvalidRequestError
            ) {
                trackDisplayError(error, customerDetailsUiEvent, conversationIdGetCheckout)
            }
            // Runs for every error in the list, including the age error handled just above; the
            // else branch of handleDisplayError keeps that one from showing a second dialog.
            handleDisplayError(customerDetailsUiEvent, displayErrorDialogBuilder, error)
        }
    }

    /**
     * Main entry point. It processes the list in order, tracks each error before acting on it, and
     * then routes it. Several errors in one list can each request a dialog or event in turn.
     * basketId reaches only the OrderError analytics; conversationIdGetCheckout goes to tracking.
     * UserNotLoggedIn sends the user to login and shows nothing.
     */
    @SuppressWarnings("ComplexMethod")
    fun dispatchErrors(
        customerDetailsActivityViewModel: CustomerDetailsViewModel,
        displayErrorDialogBuilder: DisplayErrorDialogBuilder,
        binding: CustomerDetailsBinding?,
        displayCustomerDetailsErrors: List<DisplayCustomerDetailsError>,
        basketId: String,
        conversationIdGetCheckout: String,
        customerDetailsUiEvent: CdUiEvent
    ) {
        displayCustomerDetailsErrors.forEach { error ->
            trackDisplayError(error, customerDetailsUiEvent, conversationIdGetCheckout)
            when (error) {
                is DisplayCustomerDetailsError.UserNotLoggedIn -> customerDetailsActivityViewModel.dispatchCustomerDetailsEvent(
                    NavigateToLogin
                )
                is DataError.RestaurantNotTakingOrders,
                is DataError.ServiceTypeUnavailable,
                is DataError.AdditionalItemsRequired,
                is DataError.ItemsUnorderable,
                is DataError.MinimumOrderValueNotSet,
                is DataError.FulfilmentTimeUnavailable,
                is DataError.LocationUndeliverable,
                is DataError.FulfilmentTimesEmpty -> {
                    handleDataError(customerDetailsActivityViewModel, displayErrorDialogBuilder, error)
                }
                is OrderError.InvalidBasket,
                is OrderError.BasketNotOrderable,
                is OrderError.PotentialDuplicate,
                is OrderError.BasketDoesNotExist,
                is OrderError.BasketTooBig,
                is OrderError.InvalidContactDetails,
                is OrderError.GuestAccountCannotBeCreated,
                is OrderError.InvalidAuthToken,
                is OrderError.RestaurantOffline,
                is OrderError.RestaurantTempOffline,
                is OrderError.Unknown -> {
                    handleOrderError(displayErrorDialogBuilder, error, basketId)
                }
                is RequiredError.LocalityRequired,
                is RequiredError.AreaRequired,
                is RequiredError.FirstNameRequired,
                is RequiredError.PhoneNumberRequired,
                is RequiredError.AddressLinesRequired,
                is RequiredError.TableIdentifierRequired -> {
                    // A branch that lists several subtypes smart-casts only to their common
                    // supertype, so the explicit cast is needed to call the RequiredError-typed
                    // handler. The same reason applies to the NoteError cast below.
                    showRequiredFieldError(binding, customerDetailsUiEvent, error as RequiredError)
                }
                is AgeVerificationError.DateOfBirthRequired,
                is AgeVerificationError.AgeVerificationRequired -> {
                    handleAgeVerificationError(
                        displayErrorDialogBuilder,
                        customerDetailsActivityViewModel,
                        customerDetailsUiEvent,
                        error
                    )
                }
                is GeolocationError.GeolocationRequired -> {
                    handleGeolocationMissing(displayErrorDialogBuilder, customerDetailsUiEvent, error)
                }
                is NoteError.OrderNoteNotAccepted,
                is NoteError.CourierNoteNotAccepted,
                is NoteError.KitchenNoteNotAccepted -> {
                    handleNoteNotAccepted(displayErrorDialogBuilder, customerDetailsUiEvent, error as NoteError)
                }
                is InvalidBasketError.MismatchedBasket,
                is InvalidBasketError.MismatchedPriceBasket -> {
                    handleInvalidBasketError(displayErrorDialogBuilder, error)
                }
                is DisplayCustomerDetailsError.RetryServerError -> {
                    // A retryable server failure swaps in the retry UI instead of a dialog; which
                    // UI depends on the compose-error feature flag.
                    showErrorView(binding, customerDetailsActivityViewModel)
                }
                is GeocodingLocationError.GeocodingApiError -> {
                    handleGeocodingError(customerDetailsActivityViewModel, displayErrorDialogBuilder, error)
                }
                is OrderAndPayComposeError.ComposeFailed -> {
                    handleOrderAndPayError(displayErrorDialogBuilder, customerDetailsUiEvent, error)
                }
                is DisplayCustomerDetailsError.InvalidRequestError,
                is DisplayCustomerDetailsError.NetworkError,
                is DisplayCustomerDetailsError.ServerError,
                is DisplayCustomerDetailsError.ClientError,
                is DisplayCustomerDetailsError.ParseError,
                is DisplayCustomerDetailsError.UnexpectedError,
                is DisplayCustomerDetailsError.UserNotAssociatedWithBasket -> {
                    handleDisplayError(customerDetailsUiEvent, displayErrorDialogBuilder, error)
                }

                is RequiredError.FulfilmentTimeRequired -> { /* no-op */ }
                is RequiredError.PostalCodeRequired -> { /* no-op */ }

                is MessageError.WithMessage -> {
                    // Shows the server-provided message under the general heading. Because it uses
                    // the general tag with the load flag, a message error during load navigates
                    // back to the menu on dismissal.
                    showErrorDialog(
                        displayErrorDialogBuilder,
                        ErrorDialogTag.TAG_GENERAL_ERROR,
                        resources.getString(R.string.general_error_dialog_heading),
                        error.message,
                        customerDetailsUiEvent is LoadCustomerDetails
                    )
                }
                is RequiredError.IdVerificationPending -> {
                    // Reuses the general tag with the flag forced to false, so dismissing this
                    // dialog never navigates, even during load.
                    showErrorDialog(
                        displayErrorDialogBuilder,
                        ErrorDialogTag.TAG_GENERAL_ERROR,
                        resources.getString(R.string.checkout_age_verification_one_app_warning_title),
                        resources.getString(R.string.checkout_age_verification_error_dialog_message),
                        false
                    )
                }
            }
        }
    }

    /**
     * Maps a dismissed dialog's tag to a view-model event. A null tag, or any tag not listed such
     * as the order-error or payment tags, dispatches nothing. The string cases must stay spelled
     * like the ErrorDialogTag names used when showing, since matching is by exact string.
     */
    fun onErrorDialogAction(
        customerDetailsActivityViewModel: CustomerDetailsViewModel,
        tag: String?,
        bundle: Bundle?
    ) {
        tag?.let { dialogTag ->
            when (dialogTag) {
                "TAG_COURIER_NOTE_NOT_ACCEPTED_ERROR",
                "TAG_KITCHEN_NOTE_NOT_ACCEPTED_ERROR",
                "TAG_ORDER_NOTE_NOT_ACCEPTED_ERROR" -> {
                    customerDetailsActivityViewModel.dispatchCustomerDetailsEvent(NoteNotAcceptedDismissed)
                }

                "TAG_ITEMS_UNORDERABLE",
                "TAG_ADDITIONAL_ITEMS_REQUIRED",
                "TAG_RESTAURANT_NOT_TAKING_ORDERS",
                "TAG_SERVICE_TYPE_UNAVAILABLE",
                "TAG_MINIMUM_ORDER_VALUE_NOT_SET",
                "TAG_MISMATCHED_BASKET_ERROR",
                "TAG_FULFILMENT_TIMES_EMPTY" -> {
                    customerDetailsActivityViewModel.dispatchCustomerDetailsEvent(NavigateBackToMenu)
                }

                "TAG_GENERAL_ERROR" -> {
                    // A null bundle, a missing key or false all compare unequal to true and
                    // dispatch nothing. Only dialogs shown through showErrorDialog with the flag
                    // set during LoadCustomerDetails send the user back to the menu.
                    if (bundle?.getBoolean("BUNDLE_IS_LOADING_INITIAL_DATA") == true) {
                        customerDetailsActivityViewModel.dispatchCustomerDetailsEvent(
                            NavigateBackToMenu
                        )
                    }
                }
                "TAG_USER_NOT_ASSOCIATED_WITH_BASKET" -> {
                    customerDetailsActivityViewModel.dispatchCustomerDetailsEvent(
                        UserNotAssociatedWithBasketDismissed
                    )
                }
            }
        }
    }

    /**
     * A null or empty message falls back to the default body; any non-empty text, including
     * blanks, is shown as given. The tag has no case in onErrorDialogAction.
     */
    fun showGooglePayError(displayErrorDialogBuilder: DisplayErrorDialogBuilder, message: String?) {
        displayErrorDialogBuilder.showDialog(
            ErrorDialogTag.TAG_GOOGLE_PAYMENT_ERROR,
            displayErrorDialogBuilder.buildArguments(
                resources.getString(R.string.google_pay_error_dialog_heading),
                message.takeIf { !it.isNullOrEmpty() } ?: resources.getString(R.string.google_pay_error_dialog_body),
                resources.getString(R.string.customer_details_primary_cta_button)
            )
        )
    }

    /**
     * Fixed text only; dismissal dispatches no event because the tag is not handled in
     * onErrorDialogAction.
     */
    fun showPaymentCancelledError(displayErrorDialogBuilder: DisplayErrorDialogBuilder) {
        displayErrorDialogBuilder.showDialog(
            ErrorDialogTag.TAG_ONLINE_PAYMENT_CANCELLED,
            displayErrorDialogBuilder.buildArguments(
                resources.getString(R.string.customer_details_pay_error_cancelled_title),
                resources.getString(R.string.customer_details_pay_error_cancelled_body),
                resources.getString(R.string.customer_details_primary_cta_button)
            )
        )
    }

    /**
     * Same shape as the cancelled dialog, with the failed-payment title and body.
     */
    fun showPaymentFailedError(displayErrorDialogBuilder: DisplayErrorDialogBuilder) {
        displayErrorDialogBuilder.showDialog(
            ErrorDialogTag.TAG_ONLINE_PAYMENT_FAILED,
            displayErrorDialogBuilder.buildArguments(
                resources.getString(R.string.customer_details_pay_error_failed_title),
                resources.getString(R.string.customer_details_pay_error_failed_body),
                resources.getString(R.string.customer_details_primary_cta_button)
            )
        )
    }

    /**
     * Logs one CheckoutLogger key per error type, with the event suffix appended. It returns
     * without logging for LoadCustomerDetails, though the suffix has already been computed.
     * Example: FulfilmentTimeUnavailable after DateOfBirthChanged logs
     * "FULFILMENT_TIME_UNAVAILABLE - Age Verification Submitted". Network, server, client, parse,
     * unexpected, not-logged-in and message errors are never logged here.
     */
    @Suppress("LongMethod", "ComplexMethod")
    fun trackCheckoutError(customerDetailsUiEvent: CdUiEvent, displayCheckoutError: DisplayCustomerDetailsError) {
        val uiEventSuffix = getUiEventSuffix(customerDetailsUiEvent)
        if (customerDetailsUiEvent !is LoadCustomerDetails) {
            when (displayCheckoutError) {
                is DataError.RestaurantNotTakingOrders -> {
                    checkoutLogger.logError(
                        "RESTAURANT_NOT_TAKING_ORDERS$uiEventSuffix",
                    )
                }
                is DataError.ServiceTypeUnavailable -> {
                    checkoutLogger.logError(
                        "SERVICE_TYPE_UNAVAILABLE$uiEventSuffix",
                    )
                }
                is DataError.AdditionalItemsRequired -> {
                    checkoutLogger.logError(
                        "ADDITIONAL_ITEMS_REQUIRED$uiEventSuffix",
                    )
                }
                is DataError.ItemsUnorderable -> {
                    checkoutLogger.logError(
                        "ITEMS_UNORDERABLE$uiEventSuffix",
                    )
                }
                is DataError.MinimumOrderValueNotSet -> {
                    checkoutLogger.logError(
                        "MINIMUM_ORDER_VALUE_NOT_SET$uiEventSuffix",
                    )
                }
                is DataError.FulfilmentTimeUnavailable -> {
                    checkoutLogger.logError(
                        "FULFILMENT_TIME_UNAVAILABLE$uiEventSuffix",
                    )
                }
                is DataError.LocationUndeliverable -> {
                    checkoutLogger.logError(
                        "LOCATION_UNDELIVERABLE$uiEventSuffix",
                    )
                }
                is DataError.FulfilmentTimesEmpty -> {
                    checkoutLogger.logError(
                        "FULFILMENT_TIMES_EMPTY$uiEventSuffix",
                    )
                }
                is InvalidBasketError.MismatchedBasket -> {
                    checkoutLogger.logError(
                        "MISMATCHED_BASKET$uiEventSuffix",
                    )
                }
                is InvalidBasketError.MismatchedPriceBasket -> {
                    checkoutLogger.logError(
                        "MISMATCHED_PRICE_BASKET$uiEventSuffix",
                    )
                }
                is OrderError.InvalidBasket -> {
                    checkoutLogger.logError(
                        "INVALID_BASKET$uiEventSuffix",
                    )
                }
                is OrderError.BasketNotOrderable -> {
                    checkoutLogger.logError(
                        "BASKET_NOT_ORDERABLE$uiEventSuffix",
                    )
                }
                is OrderError.PotentialDuplicate -> {
                    checkoutLogger.logError(
                        "POTENTIAL_DUPLICATE$uiEventSuffix",
                    )
                }
                is OrderError.BasketDoesNotExist -> {
                    checkoutLogger.logError(
                        "BASKET_DOES_NOT_EXIST$uiEventSuffix",
                    )
                }
                is OrderError.BasketTooBig -> {
                    checkoutLogger.logError(
                        "BASKET_TOO_BIG$uiEventSuffix",
                    )
                }
                is OrderError.InvalidContactDetails -> {
                    checkoutLogger.logError(
                        "INVALID_CONTACT_DETAILS$uiEventSuffix",
                    )
                }
                is OrderError.GuestAccountCannotBeCreated -> {
                    checkoutLogger.logError(
                        "GUEST_ACCOUNT_CANNOT_BE_CREATED$uiEventSuffix",
                    )
                }
                is OrderError.InvalidAuthToken -> {
                    checkoutLogger.logError(
                        "INVALID_AUTH_TOKEN$uiEventSuffix",
                    )
                }
                is OrderError.RestaurantOffline -> {
                    checkoutLogger.logError(
                        "RESTAURANT_OFFLINE$uiEventSuffix",
                    )
                }
                is OrderError.RestaurantTempOffline -> {
                    checkoutLogger.logError(
                        "RESTAURANT_TEMP_OFFLINE$uiEventSuffix",
                    )
                }
                is OrderError.Unknown -> {
                    checkoutLogger.logError(
                        "UNKNOWN$uiEventSuffix",
                    )
                }
                is RequiredError.LocalityRequired -> {
                    checkoutLogger.logError(
                        "LOCALITY_REQUIRED$uiEventSuffix",
                    )
                }
                is RequiredError.AreaRequired -> {
                    checkoutLogger.logError(
                        "AREA_REQUIRED$uiEventSuffix",
                    )
                }
                is RequiredError.FulfilmentTimeRequired -> {
                    checkoutLogger.logError(
                        "FULFILMENT_TIME_REQUIRED$uiEventSuffix",
                    )
                }
                is RequiredError.FirstNameRequired -> {
                    checkoutLogger.logError(
                        "FIRST_NAME_REQUIRED$uiEventSuffix",
                    )
                }
                is RequiredError.PhoneNumberRequired -> {
                    checkoutLogger.logError(
                        "PHONE_NUMBER_REQUIRED$uiEventSuffix",
                    )
                }
                is RequiredError.AddressLinesRequired -> {
                    checkoutLogger.logError(
                        "ADDRESS_LINES_REQUIRED$uiEventSuffix",
                    )
                }
                is RequiredError.PostalCodeRequired -> {
                    checkoutLogger.logError(
                        "POSTAL_CODE_REQUIRED$uiEventSuffix",
                    )
                }
                is AgeVerificationError.AgeVerificationRequired -> {
                    checkoutLogger.logError(
                        "AGE_VERIFICATION_REQUIRED$uiEventSuffix",
                    )
                }
                is AgeVerificationError.DateOfBirthRequired -> {
                    checkoutLogger.logError(
                        "DATE_OF_BIRTH_REQUIRED$uiEventSuffix",
                    )
                }
                is GeolocationError.GeolocationRequired -> {
                    checkoutLogger.logError(
                        "GEOLOCATION_REQUIRED$uiEventSuffix",
                    )
                }
                is GeocodingLocationError.GeocodingApiError -> {
                    checkoutLogger.logError(
                        "GEOCODING_API_ERROR$uiEventSuffix",
                    )
                }
                is DisplayCustomerDetailsError.InvalidRequestError -> {
                    checkoutLogger.logError(
                        "INVALID_REQUEST_ERROR$uiEventSuffix",
                    )
                }
                is NoteError.CourierNoteNotAccepted -> {
                    checkoutLogger.logError(
                        "COURIER_NOTE_NOT_ACCEPTED$uiEventSuffix",
                    )
                }
                is NoteError.KitchenNoteNotAccepted -> {
                    checkoutLogger.logError(
                        "KITCHEN_NOTE_NOT_ACCEPTED$uiEventSuffix",
                    )
                }
                is NoteError.OrderNoteNotAccepted -> {
                    checkoutLogger.logError(
                        "ORDER_NOTE_NOT_ACCEPTED$uiEventSuffix",
                    )
                }
                is RequiredError.TableIdentifierRequired -> {
                    checkoutLogger.logError(
                        "TABLE_IDENTIFIER_REQUIRED$uiEventSuffix",
                    )
                }
                is DisplayCustomerDetailsError.RetryServerError -> {
                    checkoutLogger.logError(
                        "RETRY_SERVER_ERROR$uiEventSuffix",
                    )
                }
                is DisplayCustomerDetailsError.UserNotAssociatedWithBasket -> {
                    checkoutLogger.logError(
                        "USER_NOT_ASSOCIATED_WITH_BASKET$uiEventSuffix",
                    )
                }
                is OrderAndPayComposeError.ComposeFailed -> {
                    // The only entry with extra detail. The positional format appends the reason's
                    // string form and the raw failMessage. Example: reason DUPLICATE with an empty
                    // failMessage during PaymentNotSelected gives "ORDER_AND_PAY_ERROR - Order &
                    // Pay - reason: DUPLICATE, fail msg: ".
                    checkoutLogger.logError(
                        "ORDER_AND_PAY_ERROR$uiEventSuffix" +
                            String.format(
                                " - reason: %1\$s, fail msg: %2\$s",
                                displayCheckoutError.reason,
                                displayCheckoutError.failMessage
                            ),
                    )
                }

                is RequiredError.IdVerificationPending -> {
                    checkoutLogger.logError(
                        "ID_VERIFICATION_PENDING$uiEventSuffix",
                    )
                }

                is DisplayCustomerDetailsError.UserNotLoggedIn,
                is DisplayCustomerDetailsError.NetworkError,
                is DisplayCustomerDetailsError.ServerError,
                is DisplayCustomerDetailsError.ClientError,
                is DisplayCustomerDetailsError.ParseError,
                is DisplayCustomerDetailsError.UnexpectedError,
                is MessageError -> { /* no-op */ }
            }
        }
    }

    /**
     * Logs a narrower set of types and, unlike trackCheckoutError, does so for every event
     * including LoadCustomerDetails. During loading it is therefore the only logger call for these
     * types; UserNotLoggedIn is logged only here. Other types reach the no-op else.
     */
    fun trackRetryableError(customerDetailsUiEvent: CdUiEvent, displayCheckoutError: DisplayCustomerDetailsError) {
        val uiEventSuffix = getUiEventSuffix(customerDetailsUiEvent)
        when (displayCheckoutError) {
            is DisplayCustomerDetailsError.RetryServerError -> {
                checkoutLogger.logError(
                    "RETRY_SERVER_ERROR$uiEventSuffix",
                )
            }
            is DisplayCustomerDetailsError.InvalidRequestError -> {
                checkoutLogger.logError(
                    "INVALID_REQUEST_ERROR$uiEventSuffix",
                )
            }
            is GeocodingLocationError.GeocodingApiError -> {
                checkoutLogger.logError(
                    "GEOCODING_API_ERROR$uiEventSuffix",
                )
            }
            is DisplayCustomerDetailsError.UserNotAssociatedWithBasket -> {
                checkoutLogger.logError(
                    "USER_NOT_ASSOCIATED_WITH_BASKET$uiEventSuffix",
                )
            }
            is DisplayCustomerDetailsError.UserNotLoggedIn -> {
                checkoutLogger.logError(
                    "USER_NOT_LOGGED_IN$uiEventSuffix",
                )
            }
            else -> { /* no-op */ }
        }
    }
}
