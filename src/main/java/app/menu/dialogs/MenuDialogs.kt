/*
 * Builds and shows the menu screen's modal dialogs: allergen and nutrition notices, preorder and
 * collection prompts, delivery-fee info, offline, non-deliverable-location and basket error
 * dialogs. Each public show method resolves its texts from string resources through the held
 * Context and packs them into an argument bundle with JetDialog.makeArgs. It then creates the
 * dialog, sets the caller's fragment as target with request code 0, and shows it on the held
 * FragmentManager under a tag string. The inner helper classes only turn menu types, service modes
 * and contact details into body text; they keep no state and are created per call. When the
 * FragmentManager is null, no show method displays anything.
 */
package app.menu.dialogs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.basket.display.BasketLoadFailed
import app.basket.display.BasketLoadSucceeded
import app.basket.display.BasketSyncError.ConnectionError
import app.basket.display.BasketSyncError.HttpError
import app.basket.display.BasketSyncError.RefreshRequiredError
import app.basket.display.BasketSyncError.UnknownError
import app.basket.display.DisplaySchedule
import app.basket.display.DisplayStatus
import app.basket.display.EditBasketDoesNotDeliverToLocation
import app.basket.display.MaxQuantityError
import app.basket.display.Placeholder
import app.common.CountryCode
import app.event.GoToAllergenScreenEvent
import app.format.PriceFormatter
import app.logging.CrashLogger
import app.logging.ErrorLog
import app.menu.model.ServiceType
import app.menu.resources.StringResources
import app.basket.display.MenuType
import app.basket.display.ChainRestaurant
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.model.ItemActions
import com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog
import com.renvalio.widgets.JetDialog
import java.time.format.TextStyle
import java.util.Locale

/**
 * Every string comes from context. fragmentManager may be null, in which case each show call
 * returns or skips without showing a dialog, although most still run the target check first.
 */
class MenuDialogs(private val context: Context, private val fragmentManager: FragmentManager?) {

    /**
     * Shows the allergy notice for a GoToAllergenScreenEvent. The event's menu type picks the link
     * label. For the default menu type, the event's phone number, allergen URL and service type
     * pick the body wording through AllergyBodyText.getBody.
     */
    fun showAllergyDialog(
        crashLogger: CrashLogger,
        event: GoToAllergenScreenEvent,
        targetFragment: Fragment?
    ) {
        // The target check runs before the null-manager return, so it happens even when no dialog
        // can be shown.
        assertTargetIsCompatible(targetFragment)
        val manager = fragmentManager ?: return

        val allergyBodyText = AllergyBodyText()
        // The link label is computed once and used both inside the body text and as the second
        // entry of phoneNumberUrlLabels, so the two always match.
        val bodyLink = allergyBodyText.getBodyLink(event.type)
        val bodyText = allergyBodyText.getBody(event, bodyLink)

        // The label and URL lists are index-aligned: entry 0 pairs the phone number with an empty
        // URL, and entry 1 pairs the link label with the event's allergen URL.
        val args = JetDialog.makeArgs(
            context.getString(StringResources.allergy_dialog_title),
                bodyText,
                context.getString(StringResources.allergy_dialog_close),
                phoneNumberUrlLabels = arrayListOf(
                    event.phoneNumber,
                    bodyLink
                ),
                phoneNumberUrls = arrayListOf(
                    "",
                    event.allergenUrl
                )
            ).apply {
                // The raw phone number and allergen URL are also stored under their own keys in
                // the argument bundle; anything reading them back must use these exact key
                // strings.
                putString(
                    "restaurant_phone_number",
                    event.phoneNumber
                )
                putString(
                    "restaurant_allergen_url",
                    event.allergenUrl
                )
            }

        JetDialog.newInstance(args, crashLogger).apply {
            setTargetFragment(targetFragment, 0)
            // The tag tag_allergens is also used by showAllergenDialog when isReminder is false,
            // so a lookup by this tag can find either dialog.
            show(manager, "tag_allergens")
        }
    }

    /**
     * Shows the same layout as showAllergyDialog but takes the values directly instead of from an
     * event. It builds the body with getReminderBodyText, which puts the reminder opening in front
     * for the default menu type.
     */
    fun showAllergyReminderDialog(
        crashLogger: CrashLogger,
        restaurantPhoneNumber: String,
        allergenUrl: String,
        allergensType: MenuType,
        serviceType: ServiceType,
        targetFragment: Fragment?,
    ) {
        assertTargetIsCompatible(targetFragment)
        val manager = fragmentManager ?: return

        val allergyBodyText = AllergyBodyText()
        val bodyLink = allergyBodyText.getBodyLink(type = allergensType)
        val bodyText = allergyBodyText.getReminderBodyText(
            restaurantPhoneNumber,
            allergenUrl,
            allergensType,
            serviceType,
            restaurantAllergenLink = bodyLink
        )

        // The lists keep the same index pairing as in showAllergyDialog: phone number with an
        // empty URL, then link label with allergenUrl.
        val args = JetDialog.makeArgs(
            title = context.getString(StringResources.allergy_dialog_title),
            bodyText = bodyText,
            okButtonText = context.getString(StringResources.allergy_dialog_close),
            phoneNumberUrlLabels = arrayListOf(restaurantPhoneNumber, bodyLink),
            phoneNumberUrls = arrayListOf("", allergenUrl)
        ).apply {
            putString("restaurant_phone_number", restaurantPhoneNumber)
            putString("restaurant_allergen_url", allergenUrl)
        }
        JetDialog.newInstance(args, crashLogger).apply {
            setTargetFragment(targetFragment, 0)
            show(manager, "tag_allergens_reminder")
        }
    }

    /**
     * Builds the combined allergen and nutrition notice for a ChainRestaurant. The allergen
     * paragraph is added only when allergenUrl is non-empty, while the nutrition paragraph is
     * always added.
     */
    fun showAllergenDialog(
        crashLogger: CrashLogger,
        type: ChainRestaurant,
        allergenUrl: String,
        targetFragment: Fragment?,
        countryCode: CountryCode,
        isReminder: Boolean = false
    ) {
        assertTargetIsCompatible(targetFragment)
        val manager = fragmentManager ?: return

        val allergenLink = AllergenLinks()
        val allergenText = allergenLink.getLinkAllergenText(type)
        val nutritionText = allergenLink.getLinkNutritionText(type)
        val bodyText = allergenLink.getBodyText(type)

        var bodyTextAllergensAndNutrition = bodyText
        // With an empty allergenUrl the body is the chain text, then "<br><br>", then the
        // nutrition label. With a URL it is the chain text, the allergen label and the nutrition
        // label, separated by "<br><br>" each time.
        if (allergenUrl.isNotEmpty()) {
            bodyTextAllergensAndNutrition += "<br><br>$allergenText"
        }
        bodyTextAllergensAndNutrition += "<br><br>$nutritionText"

        val nutritionUrl = allergenLink.getNutritionUrl(type, countryCode)
        // isReminder only changes the tag. The reminder value matches the tag of
        // showAllergyReminderDialog, so either reminder is found under tag_allergens_reminder.
        val dialogTag = if (isReminder) "tag_allergens_reminder" else "tag_allergens"

        // The label list always holds the allergen label at index 0, paired with allergenUrl, even
        // when that URL is empty and the body omits the allergen paragraph.
        JetDialog.newInstance(
            JetDialog.makeArgs(
                title = context.getString(StringResources.allergen_and_nutrition_dialog_title),
                bodyText = bodyTextAllergensAndNutrition,
                okButtonText = context.getString(StringResources.allergy_dialog_close),
                phoneNumberUrlLabels = arrayListOf(allergenText, nutritionText),
                phoneNumberUrls = arrayListOf(allergenUrl, nutritionUrl)
            ), crashLogger
        ).apply {
            setTargetFragment(targetFragment, 0)
            show(manager, dialogTag)
        }
    }

    /**
     * Maps each ChainRestaurant value to its own string resources. No when here has an else
     * branch, so adding a ChainRestaurant value stops compilation until every mapping covers it.
     */
    inner class AllergenLinks {
        fun getLinkAllergenText(type: ChainRestaurant): String =
            when (type) {
                ChainRestaurant.MCDONALDS -> context.getString(StringResources.mcdonalds_allergy_dialog_link_allergen)
                ChainRestaurant.FIVE_GUYS -> context.getString(StringResources.five_guys_allergy_dialog_link_allergen)
            }

        fun getLinkNutritionText(type: ChainRestaurant): String =
            when (type) {
                ChainRestaurant.MCDONALDS -> context.getString(StringResources.mcdonalds_allergy_dialog_link_nutrition)
                ChainRestaurant.FIVE_GUYS -> context.getString(StringResources.five_guys_allergy_dialog_link_nutrition)
            }

        /**
         * Only the first chain value varies by country: IE gets a dedicated URL resource, and the
         * seven other listed countries share one. The second chain uses a single URL everywhere.
         * The inner when also has no else, so a new CountryCode value must be placed in one of its
         * branches.
         */
        fun getNutritionUrl(type: ChainRestaurant, countryCode: CountryCode): String =
            when (type) {
                ChainRestaurant.MCDONALDS -> when (countryCode) {
                    CountryCode.IE -> context.getString(StringResources.mcdonalds_allergy_dialog_url_nutrition_ie)
                    CountryCode.UK, CountryCode.NZ, CountryCode.AU, CountryCode.ES, CountryCode.IT, CountryCode.DE, CountryCode.AT -> context.getString(StringResources.mcdonalds_allergy_dialog_url_nutrition)
                }
                ChainRestaurant.FIVE_GUYS -> context.getString(StringResources.five_guys_allergy_dialog_url_nutrition)
            }

        fun getBodyText(type: ChainRestaurant): String =
            when (type) {
                ChainRestaurant.MCDONALDS -> context.getString(StringResources.mcdonalds_allergy_dialog_body)
                ChainRestaurant.FIVE_GUYS -> context.getString(StringResources.five_guys_allergy_dialog_body)
            }
    }

    /**
     * Chooses the allergy body wording. For the default menu type the choice depends on the
     * service type and on which of phone number and allergen URL are present. The other menu type
     * always uses its own link text. Every path ends with the shared allergy_dialog_body_end
     * string after a single space.
     */
    inner class AllergyBodyText {
        fun getBody(
            event: GoToAllergenScreenEvent,
            restaurantAllergenLink: String
        ): String =
            when (event.type) {
                MenuType.DEFAULT -> getBodyForService(
                    event.phoneNumber,
                    event.allergenUrl,
                    event.serviceType,
                    restaurantAllergenLink
                )
                MenuType.STARBUCKS -> getStarbucksBody(restaurantAllergenLink)
            }

        /**
         * The returned label is passed into the body format and also into the dialog's label list
         * by the callers, so changing it affects both.
         */
        fun getBodyLink(type: MenuType): String =
            when (type) {
                MenuType.DEFAULT -> context.getString(StringResources.allergy_dialog_body_link)
                MenuType.STARBUCKS -> context.getString(StringResources.allergy_dialog_body_starbucks_link)
            }

        fun getReminderBodyText(
            restaurantPhoneNumber: String,
            allergenUrl: String,
            allergensType: MenuType,
            serviceType: ServiceType,
            restaurantAllergenLink: String
        ) = when (allergensType) {
            // For the default type, the reminder prefix and the regular service body are joined by
            // one space, giving prefix, body and end string in that order.
            MenuType.DEFAULT -> context.getString(StringResources.allergy_dialog_body_reminder_start) + " " + getBodyForService(restaurantPhoneNumber, allergenUrl, serviceType, restaurantAllergenLink)
            // The non-default menu type gets exactly the same text as in getBody, with no reminder
            // prefix.
            MenuType.STARBUCKS -> getStarbucksBody(restaurantAllergenLink)
        }

        /**
         * Dine-in has its own wording, which ignores the phone number; every other ServiceType
         * takes the default-service path.
         */
        private fun getBodyForService(
            restaurantPhoneNumber: String,
            allergenUrl: String,
            serviceType: ServiceType,
            restaurantAllergenLink: String
        ): String =
            when (serviceType) {
                ServiceType.DINE_IN -> getBodyForDineIn(allergenUrl, restaurantAllergenLink)
                else -> getBodyForDefaultService(restaurantPhoneNumber, allergenUrl, restaurantAllergenLink)
            }

        /**
         * The three predicates are mutually exclusive, so their order does not change the result,
         * and both values being empty falls to else. Example: phone "0123" with URL "" gives the
         * number-only text; phone "" with a URL gives the URL-only text containing the link label;
         * both non-empty give the number-and-URL text. Presence is tested with isEmpty, so a
         * whitespace-only value counts as present here.
         */
        private fun getBodyForDefaultService(
            restaurantPhoneNumber: String,
            allergenUrl: String,
            restaurantAllergenLink: String
        ): String =
            when {
                hasNumberOnly(restaurantPhoneNumber, allergenUrl) -> getBodyWithNumberOnly(restaurantPhoneNumber)
                hasUrlWithoutNumber(restaurantPhoneNumber, allergenUrl) -> getBodyWithUrl(restaurantAllergenLink)
                (hasOnlyNumberAndUrl(restaurantPhoneNumber, allergenUrl)) ->
                    getBodyWithNumberAndUrl(restaurantPhoneNumber, restaurantAllergenLink)
                else -> getBodyWithNoNumberOrUrl()
            } + " " + context.getString(StringResources.allergy_dialog_body_end)

        /**
         * The URL check here uses isBlank, so a URL made only of spaces selects the no-URL dine-in
         * text, unlike the isEmpty checks on the default path.
         */
        private fun getBodyForDineIn(
            allergenUrl: String,
            restaurantAllergenLink: String
        ): String =
            (if (allergenUrl.isBlank())
                getDineInWithNoUrl()
            else
                getDineInWithUrl(restaurantAllergenLink)) + " ${context.getString(StringResources.allergy_dialog_body_end)}"

        /**
         * The format argument is the link label, not the URL itself; getBodyWithUrl and
         * getStarbucksBody do the same.
         */
        private fun getDineInWithUrl(restaurantAllergenLink: String): String =
            context.getString(StringResources.allergy_dialog_body_dine_in_with_url, restaurantAllergenLink)

        private fun getDineInWithNoUrl(): String =
            context.getString(StringResources.allergy_dialog_body_dine_in_with_no_url)

        private fun getBodyWithUrl(restaurantAllergenLink: String): String =
            context.getString(StringResources.allergy_dialog_body_with_url_only, restaurantAllergenLink)

        private fun getBodyWithNoNumberOrUrl(): String = context.getString(StringResources.allergy_dialog_body_with_no_number_or_url)

        /**
         * The phone number and link label are passed in that order, so the string resource's
         * placeholders must expect them in that order.
         */
        private fun getBodyWithNumberAndUrl(restaurantPhoneNumber: String, restaurantAllergenLink: String): String =
            context.getString(
                StringResources.allergy_dialog_body_with_number_and_url,
                restaurantPhoneNumber,
                restaurantAllergenLink
            )

        private fun getBodyWithNumberOnly(restaurantPhoneNumber: String): String =
            context.getString(StringResources.allergy_dialog_body_with_number_only, restaurantPhoneNumber)

        /**
         * The end string is appended here, not by the caller, because getBody and
         * getReminderBodyText return this result unchanged.
         */
        private fun getStarbucksBody(restaurantAllergenLink: String): String =
            context.getString(StringResources.allergy_dialog_body_with_starbucks_url, restaurantAllergenLink) +
                    " ${context.getString(StringResources.allergy_dialog_body_end)}"

        private fun hasUrlWithoutNumber(restaurantPhoneNumber: String, allergenUrl: String) =
            restaurantPhoneNumber.isEmpty() && allergenUrl.isNotEmpty()

        private fun hasOnlyNumberAndUrl(restaurantPhoneNumber: String, allergenUrl: String) =
            restaurantPhoneNumber.isNotEmpty() && allergenUrl.isNotEmpty()

        private fun hasNumberOnly(restaurantPhoneNumber: String, allergenUrl: String) =
            restaurantPhoneNumber.isNotEmpty() && allergenUrl.isEmpty()
    }

    /**
     * Shows a two-button reminder with proceed-to-checkout and go-back texts and a custom content
     * layout. The crash logger is passed to the dialog.
     */
    fun showMcDonaldsReminderDialog(crashLogger: CrashLogger, targetFragment: Fragment?) {
        val manager = fragmentManager ?: return

        JetDialog.newInstance(
            JetDialog.makeArgs(
                title = context.getString(StringResources.mcdonalds_reminder_no_deliveries_title),
                bodyText = context.getString(StringResources.mcdonalds_reminder_no_deliveries_body),
                okButtonText = context.getString(StringResources.mcdonalds_reminder_button_proceed_to_checkout),
                cancelButtonText = context.getString(StringResources.mcdonalds_reminder_button_go_back),
                customViewLayout = app.menu.resources.LayoutResources.view_mcdonalds_reminder_contamination
            ),
            crashLogger
        ).apply {
            setTargetFragment(targetFragment, 0)
            show(manager, "tag_mcdonalds_reminder")
        }
    }

    /**
     * Shows the delivery-fee info dialog. Its body is the minimum-order message from
     * getDeliveryFeesMessage.
     */
    fun showDeliveryFeesDialog(
        targetFragment: Fragment?,
        displayDeliveryFees: DisplayDeliveryFees,
        moneyFormatter: PriceFormatter
    ) {
        assertTargetIsCompatible(targetFragment)

        val deliveryFees =
            getDeliveryFeesMessage(moneyFormatter, displayDeliveryFees)
        val manager = fragmentManager
        if (manager != null) {
            // Uses DeliveryFeeInfoDialog rather than a plain JetDialog, with its own custom layout
            // resource, but still builds its arguments with JetDialog.makeArgs.
            DeliveryFeeInfoDialog.newInstance(
                JetDialog.makeArgs(
                    title = context.getString(StringResources.delivery_fees_info_dialog_title),
                    bodyText = deliveryFees,
                    okButtonText = context.getString(StringResources.delivery_fees_info_dialog_close),
                    customViewLayout = app.menu.resources.LayoutResources.layout_delivery_fees_info_view
                ).apply {
                    // The whole DisplayDeliveryFees object is stored under delivery_fees, so the
                    // fee data is available from the dialog's arguments and not only as the
                    // summary text.
                    putParcelable("delivery_fees", displayDeliveryFees)
                }
            ).apply {
                setTargetFragment(targetFragment, 0)
                show(manager, "delivery_fees_info_dialog")
            }
        }
    }

    fun showOfflineDialog(targetFragment: Fragment?) {
        assertTargetIsCompatible(targetFragment)

        val manager = fragmentManager ?: return

        // The tag lookup means that while a dialog tagged offline_dialog is present in the
        // manager, further calls do nothing.
        if (manager.findFragmentByTag("offline_dialog") == null) {
            val args = JetDialog.makeArgs(
                title = context.getString(StringResources.temp_offline_dialog_heading),
                bodyText = context.getString(StringResources.temp_offline_dialog_body),
                okButtonText = context.getString(StringResources.more_places_nearby_dialog_button)
            )
            // The text for the only button is the same more-places-nearby string used for the
            // preorder dialog's third button.
            JetDialog.newInstance(args).apply {
                setTargetFragment(targetFragment, 0)
                show(manager, "offline_dialog")
            }
        }
    }

    /**
     * Only EditBasketDoesNotDeliverToLocation produces a dialog. Any other BasketLoadFailed is
     * reported to ErrorLog, with its string form in the message, and nothing is shown.
     */
    fun showLocationError(
        locationError: BasketLoadFailed,
        fragment: Fragment?
    ) {
        when (locationError) {
            is EditBasketDoesNotDeliverToLocation -> showNonDeliverableDialog(
                fragment,
                locationError.location,
                locationError.serviceTypesAvailable
            )
            else -> ErrorLog.report( "Unhandled location error $locationError")
        }
    }

    /**
     * Checks only a non-null target; a null target skips the check and is still passed to
     * setTargetFragment by the callers. The message names JetDialogCallbacks as what the target
     * must implement for callbacks to reach it.
     */
    private fun assertTargetIsCompatible(targetFragment: Fragment?) {
        targetFragment?.let {
            assertIsFragmentCallback(it, "TargetFragment needs to implement JetDialogCallbacks for callbacks to work")
        }
    }

    private fun showNonDeliverableDialog(
        targetFragment: Fragment?,
        location: String,
        serviceTypesAvailable: List<ServiceType>
    ) {
        assertTargetIsCompatible(targetFragment)
        val nonDeliverableText = NonDeliverableText().getNonDeliverableText(location)
        // The third button is offered only when COLLECTION is among the available service types;
        // otherwise null is passed as its text.
        val deliverToCollection = serviceTypesAvailable.contains(ServiceType.COLLECTION)

        // fragmentManager is a private val, so this null check smart-casts it for the show call
        // below.
        if (fragmentManager != null) {
            val dialog =
                JetDialog.newInstance(
                    JetDialog.makeArgs(
                        title = context.getString(StringResources.non_deliverable_location_dialog_title),
                        bodyText = nonDeliverableText,
                        okButtonText =
                        context.getString(StringResources.non_deliverable_location_dialog_cta_primary),
                        thirdButtonText =
                        if (deliverToCollection)
                            context.getString(StringResources.non_deliverable_location_dialog_cta_tertiary)
                        else
                            null
                    )
                )
            dialog.setTargetFragment(targetFragment, 0)
            dialog.show(fragmentManager, "postcode_not_deliverable_dialog")
        }
    }

    inner class NonDeliverableText {
        fun getNonDeliverableText(location: String): String {
            // A blank location, empty or whitespace only, picks the empty-address wording;
            // otherwise the location is the format argument of the regular body.
            return if (location.isBlank())
                context.getString(StringResources.non_deliverable_location_empty_address_dialog_body)
            else
                context.getString(StringResources.non_deliverable_location_dialog_body, location)
        }
    }

    /**
     * Turns the minimum order value into the dialog body. The value is formatted before the
     * branch, although only the non-zero branch uses it.
     */
    private fun getDeliveryFeesMessage(
        moneyFormatter: PriceFormatter,
        displayDeliveryFees: DisplayDeliveryFees
    ): String {
        val minimumOrderString = moneyFormatter.formatValue(
            displayDeliveryFees.minimumOrderValue, true, true
        )

        // The comparison is exact against 0.0. For example, 0.0 gives the no-minimum text, while
        // 10.0 gives the minimum-order text with the formatter's output for 10.0 inserted.
        return if (displayDeliveryFees.minimumOrderValue == 0.0) {
            context.getString(StringResources.delivery_fees_info_dialog_no_minimum_order)
        } else {
            context.getString(
                StringResources.delivery_fees_info_dialog_minimum_order_value,
                minimumOrderString
            )
        }
    }

    /**
     * Shows one error dialog for a DisplayStatus, choosing title, body and buttons by its concrete
     * subtype. The tag lookup on error_dialog keeps a second call from adding another while one is
     * present.
     */
    fun showErrorDialog(
        displayError: DisplayStatus,
        fragment: Fragment?,
    ) {
        assertTargetIsCompatible(fragment)
        val manager = fragmentManager
        if (manager != null) {
            if (manager.findFragmentByTag("error_dialog") == null) {

                // Each of the four when expressions below switches on the concrete DisplayStatus
                // subtype with no else branch, so a new subtype must be added to all four before
                // this compiles.
                val title = when (displayError) {
                    is HttpError -> context.getString(StringResources.generic_error_dialog_title)
                    is UnknownError -> context.getString(StringResources.generic_error_dialog_title)
                    is ConnectionError -> context.getString(StringResources.connection_error_dialog_title)
                    is BasketLoadSucceeded -> context.getString(StringResources.connection_error_dialog_title)
                    is Placeholder -> context.getString(StringResources.edit_basket_error_dialog_title)
                    is MaxQuantityError ->
                        context.getString(StringResources.edit_basket_max_quantity_error_dialog_title)
                    is RefreshRequiredError -> context.getString(StringResources.edit_basket_menu_refresh_required_dialog_title)
                }
                val body = when (displayError) {
                    is HttpError -> context.getString(StringResources.generic_error_dialog_body)
                    is UnknownError -> context.getString(StringResources.generic_error_dialog_body)
                    is ConnectionError -> context.getString(StringResources.connection_error_dialog_body)
                    is BasketLoadSucceeded -> context.getString(StringResources.connection_error_dialog_body)
                    is Placeholder -> context.getString(StringResources.edit_basket_error_dialog_body)
                    is MaxQuantityError ->
                        context.getString(StringResources.edit_basket_max_quantity_error_dialog_body)
                    is RefreshRequiredError -> context.getString(StringResources.edit_basket_menu_refresh_required_dialog_body)
                }
                val cancelText = when (displayError) {
                    is HttpError -> context.getString(StringResources.generic_error_dialog_action)
                    is UnknownError -> context.getString(StringResources.generic_error_dialog_action)
                    is ConnectionError -> context.getString(StringResources.generic_error_dialog_action)
                    is Placeholder -> null
                    is BasketLoadSucceeded -> null
                    is MaxQuantityError -> null
                    is RefreshRequiredError -> context.getString(StringResources.edit_basket_menu_refresh_required_dialog_action)
                }
                val okText = when (displayError) {
                    is HttpError -> null
                    is UnknownError -> null
                    is ConnectionError -> null
                    is Placeholder -> context.getString(StringResources.edit_basket_error_dialog_action)
                    is BasketLoadSucceeded -> context.getString(StringResources.edit_basket_error_dialog_action)
                    is MaxQuantityError -> context.getString(StringResources.edit_basket_error_dialog_action)
                    is RefreshRequiredError -> null
                }

                // This flag is the only value added to the arguments beyond the texts, and it is
                // true only for RefreshRequiredError.
                val isRefreshRequired = displayError is RefreshRequiredError

                JetDialog.newInstance(
                    JetDialog.makeArgs(
                        title = title,
                        bodyText = body,
                        thirdButtonText = cancelText,
                        okButtonText = okText
                    )
                ).apply {
                    setTargetFragment(fragment, 0)
                    // The flag is written into the created dialog's arguments before show. The
                    // safe call means it is skipped if arguments is null.
                    arguments?.putBoolean("refresh_menu_required", isRefreshRequired)
                    show(manager, "error_dialog")
                }
            }
        }
    }

    /**
     * Shows the collection-only prompt with two buttons. The tag lookup on collection_only_dialog
     * keeps repeat calls from stacking dialogs.
     */
    fun showCollectionOnlyDialog(
        itemActions: ItemActions,
        targetFragment: Fragment?,
    ) {
        assertTargetIsCompatible(targetFragment)

        val manager = fragmentManager
        if (manager != null) {
            if (manager.findFragmentByTag("collection_only_dialog") == null) {
                val title = context.getString(StringResources.collection_only)
                val bodyText = context.getString(StringResources.open_for_collection_only_dialog_body)
                val okButtonText =
                    context.getString(StringResources.open_for_collection_only_dialog_button_1)
                val thirdButtonText =
                    context.getString(StringResources.open_for_collection_only_dialog_button_2)

                JetDialog.newInstance(
                    JetDialog.makeArgs(
                        title = title,
                        bodyText = bodyText,
                        okButtonText = okButtonText,
                        thirdButtonText = thirdButtonText
                    )
                ).apply {
                    setTargetFragment(targetFragment, 0)
                    // ItemActions is stored in the dialog's arguments under item_actions, so the
                    // item the prompt concerns can be read back from the dialog.
                    arguments?.putParcelable("item_actions", itemActions)
                    show(manager, "collection_only_dialog")
                }
            }
        }
    }

    /**
     * Shows the collect-now-or-deliver-later prompt, guarded by its own tag so repeat calls add
     * nothing while it is present.
     */
    fun showCollectionNowDeliveryLaterDialog(
        itemActions: ItemActions,
        fromTime: String,
        targetFragment: Fragment?,
    ) {
        assertTargetIsCompatible(targetFragment)
        val manager = fragmentManager ?: return

        if (manager.findFragmentByTag("collection_now_delivery_later_dialog") == null) {
            // The title reuses the same-day delivery heading, with fromTime as its format
            // argument.
            val title = context.getString(
                StringResources.preorder_delivery_same_day_dialog_heading,
                fromTime
            )
            val bodyText =
                context.getString(StringResources.preorder_collection_now_delivery_later_dialog_body)
            val okButtonText =
                context.getString(StringResources.preorder_collection_now_delivery_later_dialog_button_1)
            val thirdButtonText =
                context.getString(StringResources.preorder_collection_now_delivery_later_dialog_button_2)

            JetDialog.newInstance(
                JetDialog.makeArgs(
                    title = title,
                    bodyText = bodyText,
                    okButtonText = okButtonText,
                    thirdButtonText = thirdButtonText
                )
            ).apply {
                setTargetFragment(targetFragment, 0)
                // As in showCollectionOnlyDialog, the item actions travel in the arguments under
                // item_actions.
                arguments?.putParcelable("item_actions", itemActions)
                show(manager, "collection_now_delivery_later_dialog")
            }
        }
    }

    /**
     * Shows the preorder prompt. The title depends on the schedule's day and the service type, the
     * body on collection-only and delivery availability, and the ok text on collection-only.
     */
    fun showPreorderDialog(
        itemActions: ItemActions,
        schedule: DisplaySchedule,
        isCollectionOnly: Boolean,
        isDeliveryAvailable: Boolean,
        serviceType: ServiceType,
        targetFragment: Fragment?,
    ) {
        assertTargetIsCompatible(targetFragment)

        val manager = fragmentManager
        if (manager != null) {
            if (manager.findFragmentByTag("preorder_dialog") == null) {
                // The cases are tried in order. A same-day collection-only schedule gets the plain
                // collection-only title. Other same-day schedules get a heading by service type,
                // with an empty title for DINE_IN. Any other day gets the day name in short form
                // for the default locale plus the time; for a Tuesday in an English locale that is
                // "Tue".
                val title: String =
                    when {
                        schedule.isSameDay && isCollectionOnly -> context
                            .getString(StringResources.collection_only)
                        schedule.isSameDay ->
                            when (serviceType) {
                                ServiceType.DELIVERY -> context
                                    .getString(
                                        StringResources.preorder_delivery_same_day_dialog_heading,
                                        schedule.time
                                    )
                                ServiceType.COLLECTION -> context
                                    .getString(
                                        StringResources.preorder_collection_same_day_dialog_heading,
                                        schedule.time
                                    )
                                ServiceType.DINE_IN -> ""
                            }
                        else ->
                            context
                                .getString(
                                    StringResources.preorder_another_day_dialog_heading,
                                    schedule.dayOfWeek.getDisplayName(
                                        TextStyle.SHORT,
                                        Locale.getDefault()
                                    ),
                                    schedule.time
                                )
                    }

                // isCollectionOnly takes precedence over isDeliveryAvailable. The delivery-only
                // body is used only when neither flag is true.
                val bodyText: String =
                    when {
                        isCollectionOnly ->
                            context
                                .getString(
                                    StringResources.preorder_collection_only_dialog_body,
                                    schedule.time
                                )
                        isDeliveryAvailable -> context
                            .getString(StringResources.preorder_dialog_body)
                        else -> context
                            .getString(StringResources.preorder_delivery_only_dialog_body)
                    }

                val okButtonText: String =
                    if (isCollectionOnly) {
                        context
                            .getString(StringResources.preorder_collection_only_dialog_button_1)
                    } else {
                        context.getString(StringResources.preorder_dialog_button_1)
                    }

                // The third button always shows the more-places-nearby text, whatever the schedule
                // or service type.
                val thirdButtonText =
                    context.getString(StringResources.more_places_nearby_dialog_button)
                JetDialog.newInstance(
                    JetDialog.makeArgs(
                        title = title,
                        bodyText = bodyText,
                        okButtonText = okButtonText,
                        thirdButtonText = thirdButtonText
                    )
                ).apply {
                    setTargetFragment(targetFragment, 0)
                    // The item actions are stored under item_actions, the same key used by the two
                    // collection prompts above.
                    arguments?.putParcelable("item_actions", itemActions)
                    show(manager, "preorder_dialog")
                }
            }
        }
    }

    /**
     * Shows the unavailable-items notice with a single ok button. The tag lookup on
     * tag_unavailable_items keeps at most one from this method in the manager.
     */
    fun showUnavailableItemsDialog(targetFragment: Fragment?) {
        assertTargetIsCompatible(targetFragment)
        val manager = fragmentManager ?: return
        if (manager.findFragmentByTag("tag_unavailable_items") == null) {
            JetDialog.newInstance(
                JetDialog.makeArgs(
                    title = context.getString(StringResources.unavailable_items_title),
                    bodyText = context.getString(StringResources.unavailable_items_body),
                    okButtonText = context.getString(StringResources.unavailable_items_ok)
                )
            ).apply {
                setTargetFragment(targetFragment, 0)
                show(manager, "tag_unavailable_items")
            }
        }
    }

    companion object
}
