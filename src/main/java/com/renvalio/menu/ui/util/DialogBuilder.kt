/*
 * Turns menu state such as schedules, errors, allergen contacts and delivery fees into dialogs
 * shown through the held FragmentManager. Most public show methods follow one order: log if the
 * target fragment lacks RenvaLioDialogCallback, return when there is no FragmentManager (and, for
 * several, when a dialog with their tag is already attached), read strings from the Context, build
 * arguments with RenvaLioDialog.createArguments, set the target fragment, add any extra arguments,
 * then show under a fixed tag. showErrorDialog is the one router, sending postcode errors to two
 * private dialogs. Private helpers assemble allergy bodies, the service-switch message and the
 * minimum-order text.
 */
package com.renvalio.menu.ui.util

import androidx.fragment.app.Fragment
import com.renvalio.logging.Logger
import com.renvalio.widget.RenvaLioDialogCallback
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.renvalio.configuration.CountryCode
import com.renvalio.logging.CrashLogger
import com.renvalio.menu.R
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.model.DisplayError
import com.renvalio.menu.model.DisplaySchedule
import com.renvalio.menu.model.ViewItems
import com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog
import com.renvalio.menu.ui.widget.PostCodeEmptyDialog
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.widget.RenvaLioDialog
import java.util.Locale
import org.threeten.bp.format.TextStyle

/**
 * Logs when fragment is null or lacks RenvaLioDialogCallback; never throws.
 */
fun implementsDialogCallBack(fragment: Fragment?, error: String) {
    // Callers here only reach this inside targetFragment?.let, so it only sees non-null fragments;
    // it only logs under the DialogBuilder tag and never stops the dialog from being shown.
    if (fragment !is RenvaLioDialogCallback) {
        Logger.e("DialogBuilder", error)
    }
}

/**
 * fragmentManager may be null; every public show method then returns or skips without showing
 * anything, so callers need not check it first.
 */
class DialogBuilder(
    private val context: Context,
    private val fragmentManager: FragmentManager?,
) {

    /**
     * The TAG_ values name dialogs in the FragmentManager and are what the duplicate checks look
     * up; the ARG_PARAM_ keys name extra entries put into a dialog's arguments bundle after it is
     * created.
     */
    companion object {
        const val ARG_PARAM_VIEW_ITEMS = "view_items"
        const val TAG_POSTCODE_EMPTY_DIALOG = "postcode_empty_dialog"
        const val TAG_POSTCODE_NOT_DELIVERABLE_DIALOG = "postcode_not_deliverable_dialog"
        const val TAG_PREORDER_DIALOG = "preorder_dialog"
        const val TAG_COLLECTION_ONLY_DIALOG = "collection_only_dialog"
        const val TAG_COLLECTION_NOW_DELIVERY_LATER_DIALOG = "collection_now_delivery_later_dialog"
        const val TAG_OFFLINE_DIALOG = "offline_dialog"
        const val TAG_ERROR_DIALOG = "error_dialog"
        const val ARG_PARAM_NAVIGATE_TO_LANDING_PAGE = "navigate_to_landing_page"
        const val TAG_SWITCH_SERVICE_TYPE = "tag_switch_service_type"
        const val TAG_ALLERGENS = "tag_allergens"
        const val TAG_ALLERGENS_REMINDER = "tag_allergens_reminder"
        const val CALLBACK_ERROR_TAG = "DialogBuilder"
        const val CALLBACK_FRAGMENT_ERROR_MESSAGE =
            "TargetFragment needs to implement RenvaLioDialogCallbacks for callbacks to work"
        const val TAG_MCDONALDS_REMINDER = "tag_mcdonalds_reminder"
    }

    /**
     * Picks title, body and primary button from the schedule and service type; the tertiary button
     * is always the nearby-restaurants text, and viewItems travel in the dialog's arguments.
     */
    fun showPreorderDialog(viewItems: ViewItems, schedule: DisplaySchedule, isCollectionOnly: Boolean, serviceType: ServiceType, targetFragment: Fragment?) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        // Returns if a preorder dialog is already attached, so repeated calls while one is
        // attached do not stack a second copy.
        if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG_PREORDER_DIALOG) != null) {
            return
        }

        // Checked in order: a same-day, collection-only schedule gets the plain collection-only
        // title whatever the service type; any other same-day case uses a heading per service type
        // with fromTime; otherwise the heading gets fromDay's short display name in the default
        // locale plus fromTime. For example, isSameDay false with isCollectionOnly true still
        // takes the else branch and gets the another-day heading.
        val title = when {
            schedule.isSameDay && isCollectionOnly -> context.getString(R.string.collection_only)
            schedule.isSameDay -> {
                when (serviceType) {
                    ServiceType.COLLECTION -> context.getString(R.string.preorder_collection_same_day_dialog_heading, schedule.fromTime)
                    ServiceType.DELIVERY -> context.getString(R.string.preorder_delivery_same_day_dialog_heading, schedule.fromTime)
                    // A same-day dine-in schedule that is not collection-only ends up with an
                    // empty title.
                    ServiceType.DINE_IN -> ""
                }
            }
            else -> context.getString(R.string.preorder_another_day_dialog_heading, schedule.fromDay.getDisplayName(TextStyle.SHORT, Locale.getDefault()), schedule.fromTime)
        }
        // Body and primary button depend only on isCollectionOnly, not on isSameDay; the
        // collection-only body also embeds fromTime.
        val body = if (isCollectionOnly) context.getString(R.string.preorder_collection_only_dialog_body, schedule.fromTime) else context.getString(R.string.preorder_dialog_body)
        val primaryCta = if (isCollectionOnly) context.getString(R.string.preorder_collection_only_dialog_button_1) else context.getString(R.string.preorder_dialog_button_1)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = primaryCta,
                tertiaryCta = context.getString(R.string.more_restaurants_nearby_dialog_button)
            )
        )

        // targetFragment is passed even when null, with request code 0, as in every dialog here.
        dialog.setTargetFragment(targetFragment, 0)
        // Puts viewItems into the dialog's existing arguments bundle; with ?. nothing is stored if
        // newInstance left arguments null.
        dialog.arguments?.putParcelable(ARG_PARAM_VIEW_ITEMS, viewItems)
        dialog.show(fragmentManager, TAG_PREORDER_DIALOG)
    }

    /**
     * The only public show method without the callback check, and it does not look up an existing
     * dialog by tag, so each call with a FragmentManager shows a new dialog; crashLogger goes to
     * newInstance.
     */
    fun showMcDonaldsReminderDialog(crashLogger: CrashLogger, targetFragment: Fragment?) {

        if (fragmentManager == null) {
            return
        }

        val title = context.getString(R.string.mcdonalds_reminder_no_deliveries_title)
        val body = context.getString(R.string.mcdonalds_reminder_no_deliveries_body)
        val primaryButton = context.getString(R.string.mcdonalds_reminder_button_proceed_to_checkout)
        val secondaryButton = context.getString(R.string.mcdonalds_reminder_button_go_back)
        // A layout resource id, passed as customViewLayout alongside the title, body and two
        // buttons.
        val dialogCustomContent = R.layout.view_mcdonalds_reminder_contamination

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = primaryButton,
                secondaryCta = secondaryButton,
                customViewLayout = dialogCustomContent
            ),
            crashLogger
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.show(fragmentManager, TAG_MCDONALDS_REMINDER)
    }

    /**
     * No duplicate-tag check, so each call shows another TAG_ALLERGENS dialog; allergenUrl decides
     * whether the allergen link appears in the body.
     */
    fun showMcDonaldsAllergenDialog(crashLogger: CrashLogger, allergenUrl: String, targetFragment: Fragment?, countryCode: CountryCode) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        if (fragmentManager == null) {
            return
        }

        // Despite its name this holds the allergen link's display text from resources; the URL
        // paired with it is allergenUrl.
        val allergyUrl = context.getString(R.string.mcdonalds_allergy_dialog_link_allergen)
        val linkNutrition = context.getString(R.string.mcdonalds_allergy_dialog_link_nutrition)
        // The body joins parts with <br><br> markers: base text, then the allergen link text only
        // when allergenUrl is non-empty, then the nutrition link text always. With an empty
        // allergenUrl it is the base text, <br><br>, and the nutrition link text.
        val body = buildString {
            append(context.getString(R.string.mcdonalds_allergy_dialog_body))
            if (allergenUrl.isNotEmpty()) {
                append("<br><br>").append(allergyUrl)
            }
            append("<br><br>").append(linkNutrition)
        }
        // Only CountryCode.IE gets its own nutrition URL resource; every other country uses the
        // default one.
        val nutritionUrl = if (countryCode == CountryCode.IE) context.getString(R.string.mcdonalds_allergy_dialog_url_nutrition_ie) else context.getString(R.string.mcdonalds_allergy_dialog_url_nutrition)
        val title = context.getString(R.string.mcdonalds_allergy_dialog_title)
        // linkTexts and allergyUrls are parallel: index 0 pairs the allergen text with
        // allergenUrl, index 1 the nutrition text with nutritionUrl. Both keep two entries even
        // when the allergen text was left out of the body.
        val linkTexts = arrayListOf(allergyUrl, linkNutrition)
        val allergyUrls = arrayListOf(allergenUrl, nutritionUrl)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = context.getString(R.string.allergy_dialog_close),
                linkInDescriptionCta = linkTexts,
                linkUrlInDescriptionCta = allergyUrls
            ),
            crashLogger
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.show(fragmentManager, TAG_ALLERGENS)
    }

    /**
     * Shows the restaurant allergy dialog; the body wording depends on which of phone number and
     * allergen URL are non-empty.
     */
    fun showAllergenDialog(crashLogger: CrashLogger, restaurantPhoneNumber: String, allergenUrl: String, targetFragment: Fragment?) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        if (fragmentManager == null) {
            return
        }

        val linkText = context.getString(R.string.allergy_dialog_body_link)
        val body = buildAllergyBody(restaurantPhoneNumber, allergenUrl, linkText)
        val title = context.getString(R.string.allergy_dialog_title)
        // Parallel to urls: the phone number is a link text paired with an empty URL, and the
        // generic link text is paired with allergenUrl; an empty phone number gives an empty link
        // text.
        val linkTexts = arrayListOf(restaurantPhoneNumber, linkText)
        val urls = arrayListOf("", allergenUrl)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = context.getString(R.string.allergy_dialog_close),
                linkInDescriptionCta = linkTexts,
                linkUrlInDescriptionCta = urls
            ),
            crashLogger
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.show(fragmentManager, TAG_ALLERGENS)
    }

    /**
     * Same dialog as showAllergenDialog with the reminder text put in front, shown under
     * TAG_ALLERGENS_REMINDER instead of TAG_ALLERGENS.
     */
    fun showAllergenReminderDialog(crashLogger: CrashLogger, restaurantPhoneNumber: String, allergenUrl: String, targetFragment: Fragment?) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        if (fragmentManager == null) {
            return
        }

        val linkText = context.getString(R.string.allergy_dialog_body_link)
        val reminder = context.getString(R.string.allergy_dialog_body_reminder_start)
        // Reminder text, one space, then the same body buildAllergyBody gives the plain allergen
        // dialog.
        val body = "$reminder ${buildAllergyBody(restaurantPhoneNumber, allergenUrl, linkText)}"

        val title = context.getString(R.string.allergy_dialog_title)
        val linkTexts = arrayListOf(restaurantPhoneNumber, linkText)
        val urls = arrayListOf("", allergenUrl)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = context.getString(R.string.allergy_dialog_close),
                linkInDescriptionCta = linkTexts,
                linkUrlInDescriptionCta = urls
            ),
            crashLogger
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.show(fragmentManager, TAG_ALLERGENS_REMINDER)
    }

    /**
     * Picks one of four templates by which inputs are empty, then appends a space and the shared
     * ending text. For example a non-empty phone number with an empty url takes the number-only
     * template with the number inserted.
     */
    private fun buildAllergyBody(phoneNumber: String, url: String, link: String): String {
        val body = when {
            isOnlyNumberAvailable(phoneNumber, url) -> buildAllergyBodyWithNumberOnly(phoneNumber)
            isOnlyUrlAvailable(phoneNumber, url) -> buildAllergyBodyWithUrl(link)
            // The else branch runs only when both phone number and url are empty, since the three
            // checks cover the other three combinations.
            isNumberAndUrlAvailable(phoneNumber, url) -> buildAllergyBodyWithNumberAndUrl(phoneNumber, link)
            else -> buildAllergyBodyWithNoNumberOrUrl()
        }.plus(" ${context.getString(R.string.allergy_dialog_body_end)}")

        return body
    }

    private fun buildAllergyBodyWithNumberOnly(phoneNumber: String) =
        context.getString(R.string.allergy_dialog_body_with_number_only, phoneNumber)

    private fun buildAllergyBodyWithUrl(link: String) = context.getString(R.string.allergy_dialog_body_with_url_only, link)

    private fun buildAllergyBodyWithNumberAndUrl(phoneNumber: String, link: String) =
        context.getString(R.string.allergy_dialog_body_with_number_and_url, phoneNumber, link)

    private fun buildAllergyBodyWithNoNumberOrUrl() =
        context.getString(R.string.allergy_dialog_body_with_no_number_or_url)

    private fun isOnlyNumberAvailable(phoneNumber: String, url: String) = phoneNumber.isNotEmpty() && url.isEmpty()

    private fun isNumberAndUrlAvailable(phoneNumber: String, url: String) = phoneNumber.isNotEmpty() && url.isNotEmpty()

    private fun isOnlyUrlAvailable(phoneNumber: String, url: String) = phoneNumber.isEmpty() && url.isNotEmpty()

    /**
     * Guarded by TAG_OFFLINE_DIALOG; the nearby-restaurants text, shown as tertiary in the
     * preorder dialog, is the only button here and sits in the primary slot.
     */
    fun showOfflineDialog(targetFragment: Fragment?) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG_OFFLINE_DIALOG) != null) {
            return
        }

        val title = context.getString(R.string.temp_offline_dialog_heading)
        val body = context.getString(R.string.temp_offline_dialog_body)
        val tertiary = context.getString(R.string.more_restaurants_nearby_dialog_button)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = tertiary
            )
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.show(fragmentManager, TAG_OFFLINE_DIALOG)
    }

    /**
     * Reuses the same-day delivery heading with fromTime as the title; the second button text goes
     * in the tertiary slot, and viewItems are stored in the arguments as in the preorder dialog.
     */
    fun showCollectionNowDeliveryLaterDialog(viewItems: ViewItems, fromTime: String, targetFragment: Fragment?) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG_COLLECTION_NOW_DELIVERY_LATER_DIALOG) != null) {
            return
        }

        val title = context.getString(R.string.preorder_delivery_same_day_dialog_heading, fromTime)
        val body = context.getString(R.string.preorder_collection_now_delivery_later_dialog_body)
        val primaryCta = context.getString(R.string.preorder_collection_now_delivery_later_dialog_button_1)
        val secondaryCta = context.getString(R.string.preorder_collection_now_delivery_later_dialog_button_2)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = primaryCta,
                tertiaryCta = secondaryCta
            )
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.arguments?.putParcelable(ARG_PARAM_VIEW_ITEMS, viewItems)
        dialog.show(fragmentManager, TAG_COLLECTION_NOW_DELIVERY_LATER_DIALOG)
    }

    /**
     * Same shape as the collection-now dialog: guarded by its own tag, button_2 text in the
     * tertiary slot, viewItems stored in the arguments.
     */
    fun showOpenForCollectionOnlyDialog(viewItems: ViewItems, targetFragment: Fragment?) {
        targetFragment?.let { fragment ->
            implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE)
        }

        if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG_COLLECTION_ONLY_DIALOG) != null) {
            return
        }

        val title = context.getString(R.string.collection_only)
        val body = context.getString(R.string.open_for_collection_only_dialog_body)
        val primaryCta = context.getString(R.string.open_for_collection_only_dialog_button_1)
        val secondaryCta = context.getString(R.string.open_for_collection_only_dialog_button_2)
        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = primaryCta,
                tertiaryCta = secondaryCta
            )
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.arguments?.putParcelable(ARG_PARAM_VIEW_ITEMS, viewItems)
        dialog.show(fragmentManager, TAG_COLLECTION_ONLY_DIALOG)
    }

    /**
     * Routes a DisplayError: the delivery-location error goes to a postcode dialog, every other
     * type becomes one generic dialog whose title, body and buttons are chosen per type.
     */
    fun showErrorDialog(displayError: DisplayError, targetFragment: Fragment?) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        if (fragmentManager == null) {
            return
        }

        // Handled before the TAG_ERROR_DIALOG check and then returns: an empty areaId shows the
        // no-postcode dialog, otherwise areaId fills the non-deliverable text and
        // serviceTypesAvailable decides its tertiary button.
        if (displayError is DisplayError.EditBasketDoesNotDeliverToLocation) {
            if(displayError.areaId.isEmpty())
                showNoPostcodeDialog(targetFragment)
            else
            showNonDeliverablePostcodeDialog(targetFragment, displayError.areaId, displayError.serviceTypesAvailable)
            return
        }

        // Only one generic error dialog at a time; a second error while one is attached is
        // dropped.
        if (fragmentManager.findFragmentByTag(TAG_ERROR_DIALOG) != null) {
            return
        }

        // Because of the early return above, the EditBasketDoesNotDeliverToLocation branches in
        // this and the following whens are never taken at runtime; the other types map to title
        // and body strings as listed.
        val title = when (displayError) {
            is DisplayError.Retry.Http -> context.getString(R.string.generic_error_dialog_title)
            is DisplayError.Retry.Unknown -> context.getString(R.string.generic_error_dialog_title)
            is DisplayError.Retry.Connection -> context.getString(R.string.connection_error_dialog_title)
            is DisplayError.EditBasketNoInternet -> context.getString(R.string.connection_error_dialog_title)
            is DisplayError.EditBasket -> context.getString(R.string.edit_basket_error_dialog_title)
            is DisplayError.EditBasketMaxSizeReached -> context.getString(R.string.edit_basket_max_quantity_error_dialog_title)
            is DisplayError.EditBasketDoesNotDeliverToLocation -> ""
            is DisplayError.Retry.RefreshRequired -> context.getString(R.string.edit_basket_menu_refresh_required_dialog_title)
        }

        val body = when (displayError) {
            is DisplayError.Retry.Http -> context.getString(R.string.generic_error_dialog_body)
            is DisplayError.Retry.Unknown -> context.getString(R.string.generic_error_dialog_body)
            is DisplayError.Retry.Connection -> context.getString(R.string.connection_error_dialog_body)
            is DisplayError.EditBasketNoInternet -> context.getString(R.string.connection_error_dialog_body)
            is DisplayError.EditBasket -> context.getString(R.string.edit_basket_error_dialog_body)
            is DisplayError.EditBasketMaxSizeReached -> context.getString(R.string.edit_basket_max_quantity_error_dialog_body)
            is DisplayError.EditBasketDoesNotDeliverToLocation -> ""
            is DisplayError.Retry.RefreshRequired -> context.getString(R.string.edit_basket_menu_refresh_required_dialog_body)
        }

        // Http, Unknown and Connection get the generic action text, RefreshRequired its own
        // action, and the EditBasket types no tertiary button.
        val tertiaryCta = when (displayError) {
            is DisplayError.Retry.Http -> context.getString(R.string.generic_error_dialog_action)
            is DisplayError.Retry.Unknown -> context.getString(R.string.generic_error_dialog_action)
            is DisplayError.Retry.Connection -> context.getString(R.string.generic_error_dialog_action)
            is DisplayError.EditBasket -> null
            is DisplayError.EditBasketNoInternet -> null
            is DisplayError.EditBasketMaxSizeReached -> null
            is DisplayError.EditBasketDoesNotDeliverToLocation -> null
            is DisplayError.Retry.RefreshRequired -> context.getString(R.string.edit_basket_menu_refresh_required_dialog_action)
        }

        // The primary button is set only for the three EditBasket types, all with the same action
        // text; Retry types get null. For example Retry.Connection ends with the connection title
        // and body, a generic-action tertiary button and no primary one.
        val primaryCta = when (displayError) {
            is DisplayError.Retry.Unknown -> null
            is DisplayError.Retry.Connection -> null
            is DisplayError.EditBasket,
            is DisplayError.EditBasketNoInternet,
            is DisplayError.EditBasketMaxSizeReached -> context.getString(R.string.edit_basket_error_dialog_action)
            is DisplayError.EditBasketDoesNotDeliverToLocation -> ""
            is DisplayError.Retry.RefreshRequired -> null
            is DisplayError.Retry.Http -> null
        }

        // True only for RefreshRequired; stored under ARG_PARAM_NAVIGATE_TO_LANDING_PAGE for every
        // generic error dialog, so the key is always present with either value.
        val shouldBackToLandingPage = displayError is DisplayError.Retry.RefreshRequired

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = primaryCta,
                tertiaryCta = tertiaryCta
            )
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.arguments?.putBoolean(ARG_PARAM_NAVIGATE_TO_LANDING_PAGE, shouldBackToLandingPage)
        dialog.show(fragmentManager, TAG_ERROR_DIALOG)
    }

    /**
     * postcode receives the error's areaId; there is no duplicate-tag check, and the tertiary
     * button appears only when serviceTypes contains COLLECTION.
     */
    private fun showNonDeliverablePostcodeDialog(targetFragment: Fragment?, postcode: String,serviceTypes: List<ServiceType>) {
        // Reached through showErrorDialog, which already ran this check, so a missing callback is
        // logged twice.
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }
        val body = context.getString(R.string.non_deliverable_postcode_dialog_body, postcode)
        val hasCollection = serviceTypes.contains(ServiceType.COLLECTION)

        if (fragmentManager != null) {
            val title = context.getString(R.string.non_deliverable_postcode_dialog_title)
            val dialog = RenvaLioDialog.newInstance(
                RenvaLioDialog.createArguments(
                    title = title,
                    body = body,
                    primaryCta = context.getString(R.string.non_deliverable_postcode_dialog_cta_primary),
                    tertiaryCta = if (hasCollection) context.getString(R.string.non_deliverable_postcode_dialog_cta_tertiary) else null
                )
            )
            dialog.setTargetFragment(targetFragment, 0)
            dialog.show(fragmentManager, TAG_POSTCODE_NOT_DELIVERABLE_DIALOG)
        }
    }

    /**
     * Like the non-deliverable dialog, it shows only when fragmentManager is set and does not look
     * up an existing dialog by tag.
     */
    private fun showNoPostcodeDialog(targetFragment: Fragment?){
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }
        if (fragmentManager != null) {
            val title = context.getString(R.string.no_postcode_dialog_title)
            val body = context.getString(R.string.no_postcode_dialog_body)
            val primaryCta = context.getString(R.string.no_postcode_dialog_cta_primary)
            // PostCodeEmptyDialog is created with RenvaLioDialog's argument format plus a custom
            // content layout.
            val dialog = PostCodeEmptyDialog.newInstance(
                RenvaLioDialog.createArguments(
                    title = title,
                    body = body,
                    primaryCta = primaryCta,
                    customViewLayout = R.layout.layout_postcode_custom_view
                )
            )
            dialog.setTargetFragment(targetFragment, 0)
            dialog.show(fragmentManager, TAG_POSTCODE_EMPTY_DIALOG)
        }
    }

    /**
     * Skipped when a switch dialog is attached; the only button is the OK text.
     */
    fun showBasketServiceTypeSwitchDialog(
        selectedServiceType: ServiceType,
        missingItems: List<String>,
        targetFragment: Fragment?
    ) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }

        if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG_SWITCH_SERVICE_TYPE) != null) {
            return
        }

        val primaryCta: String
        val secondaryCta: String
        // COLLECTION makes collection the primary label and delivery the secondary; any other
        // selected type, DINE_IN included, gives the reverse. Both labels are only used inside
        // title and body, not as buttons.
        if (selectedServiceType == ServiceType.COLLECTION) {
            primaryCta = context.getString(R.string.switch_servicetype_collection)
            secondaryCta = context.getString(R.string.switch_servicetype_delivery)
        } else {
            primaryCta = context.getString(R.string.switch_servicetype_delivery)
            secondaryCta = context.getString(R.string.switch_servicetype_collection)
        }

        val title = context.getString(R.string.switch_servicetype_title, primaryCta)
        val body = buildServiceSwitchMessage(missingItems, secondaryCta)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title = title,
                body = body,
                primaryCta = context.getString(R.string.switch_servicetype_ok)
            )
        )

        dialog.setTargetFragment(targetFragment, 0)
        dialog.show(fragmentManager, TAG_SWITCH_SERVICE_TYPE)
    }

    private fun buildServiceSwitchMessage(
        missingItems: List<String>,
        serviceType: String
    ): String {
        // One missing item per line; an empty list gives an empty string inside the message.
        val items = TextUtils.join("\n", missingItems)
        return context.getString(R.string.switch_servicetype_missing_items, serviceType, items)
    }

    /**
     * The minimum-order message is built before the fragmentManager check, and the dialog is shown
     * without a duplicate-tag check.
     */
    fun showDeliveryFeesInfoDialog(targetFragment: Fragment?, displayDeliveryFees: DisplayDeliveryFees, moneyFormatter: MoneyFormatter) {
        targetFragment?.let { fragment -> implementsDialogCallBack(fragment, CALLBACK_FRAGMENT_ERROR_MESSAGE) }
        val minimumOrderMessage = getMinimumOrderMessage(moneyFormatter, displayDeliveryFees)
        if (fragmentManager != null) {
            val title = context.getString(R.string.delivery_fees_info_dialog_title)
            val primaryCta = context.getString(R.string.delivery_fees_info_dialog_close)
            val arg = RenvaLioDialog.createArguments(
                title = title,
                body = minimumOrderMessage,
                primaryCta = primaryCta,
                customViewLayout = R.layout.layout_delivery_fees_info_view
            )
            val dialog = DeliveryFeeInfoDialog.newInstance(arg.apply {
                // displayDeliveryFees goes into the same bundle under the literal key
                // delivery_fees, which is not among the companion constants.
                putParcelable("delivery_fees", displayDeliveryFees)
            })
            dialog.setTargetFragment(targetFragment, 0)
            // Shown under TAG_POSTCODE_EMPTY_DIALOG, the tag the no-postcode dialog also uses, so
            // a lookup by that tag can find either dialog.
            dialog.show(fragmentManager, TAG_POSTCODE_EMPTY_DIALOG)
        }
    }

    /**
     * The value is always formatted, but the result is used only when the minimum is non-zero.
     */
    private fun getMinimumOrderMessage(
        moneyFormatter: MoneyFormatter,
        displayDeliveryFees: DisplayDeliveryFees
    ) = with(displayDeliveryFees) {
        val formattedMinimumOrderValue = moneyFormatter.formatMoney(
            minimumOrderValue,
            true,
            true,
        )
        // Exact Double comparison: 0.0 gives the no-minimum text, while any other value such as
        // 10.0 puts the formatted amount into the minimum-order template.
        if (displayDeliveryFees.minimumOrderValue == 0.0) {
            context.getString(R.string.delivery_fees_info_dialog_no_minimum_order)
        } else {
            context.getString(
                R.string.delivery_fees_info_dialog_minimum_order_value,
                formattedMinimumOrderValue
            )
        }
    }
}
