/*
 * Shows or hides the help-centre contact buttons on a ContactView and picks the explanatory text
 * beneath them from the set of buttons actually shown. Each public initialiser creates an empty
 * EnumSet of Flag, passes it through the button setup helpers, which add a flag for every button
 * they show, and only then calls applyContactText. That function maps the set to one string
 * resource, filling in opening hours where needed. Opening hours are grouped into day ranges and
 * formatted with the device's time settings.
 */
package com.renvalio.helpcentre.ui.helpcentre.util

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.format.DateUtils
import com.renvalio.di.AppComponent
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.ui.helpcentre.view.ContactView
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.Stack

/**
 * Stateless holder; every call takes its view, configuration and resources as arguments.
 */
object ContactUiUtil {
    @JvmStatic
    fun initialiseContactBlock(contactView: ContactView, configuration: HelpCentreConfiguration, resources: Resources) {
        // Filled by the setup steps below; it must be complete before applyContactText reads it,
        // so the text step has to stay last.
        val displayedOptions = EnumSet.noneOf(Flag::class.java)
        setupTelephonyButton(contactView, configuration, resources, displayedOptions)
        setupEmailButton(contactView, configuration, resources, displayedOptions)
        // The bot and live chat share one slot: when the bot is visible live chat is hidden
        // regardless of its own flags, so LIVECHAT and BOT never both end up in the set.
        if (configuration.isBotVisible) {
            val message = resources.getString(R.string.button_contact_livechat_bot)
            contactView.apply {
                setBotButtonText(message)
                showBotButton()
            }.also {
                displayedOptions.add(Flag.BOT)
            }

            contactView.hideLivechatButton()
        } else {
            setupLivechatButton(contactView, configuration, resources, displayedOptions)
            contactView.hideBotButton()
        }
        applyContactText(contactView, displayedOptions, resources, configuration)
    }

    /**
     * Same bot-or-livechat logic as initialiseContactBlock, but the telephony and email buttons
     * are left untouched and their flags never set, so the text can only be a chat, bot or
     * not-available variant.
     */
    @JvmStatic
    fun initialiseOrderDetailsBlock(contactView: ContactView,
                                    configuration: HelpCentreConfiguration,
                                    resources: Resources) {
        val displayedOptions = EnumSet.noneOf(Flag::class.java)
        if (configuration.isBotVisible) {
            val message = resources.getString(R.string.button_contact_livechat_bot)
            contactView.apply {
                setBotButtonText(message)
                showBotButton()
            }.also {
                displayedOptions.add(Flag.BOT)
            }
            contactView.hideLivechatButton()
        } else {
            setupLivechatButton(contactView, configuration, resources, displayedOptions)
            contactView.hideBotButton()
        }
        applyContactText(contactView, displayedOptions, resources, configuration)
    }

    private fun setupLivechatButton(
        contactView: ContactView,
        configuration: HelpCentreConfiguration,
        resources: Resources,
        displayedOptions: EnumSet<Flag>
    ) {
        // Both conditions are required; if either is false the button is hidden and LIVECHAT stays
        // out of the set.
        if (configuration.isLiveChatOpened && configuration.isLivechatEnabled) {
            val liveChatButtonText = resources.getString(R.string.button_contact_livechat)
            contactView.setLivechatButtonText(liveChatButtonText)
            contactView.showLivechatButton()
            displayedOptions.add(Flag.LIVECHAT)
        } else {
            contactView.hideLivechatButton()
        }
    }

    private fun setupEmailButton(
        contactView: ContactView,
        configuration: HelpCentreConfiguration,
        resources: Resources,
        displayedOptions: EnumSet<Flag>
    ) {
        // Showing email adds EMAIL, but getContactText never tests for it alone, so email changes
        // the text only by being part of ALL_OPTS.
        if (configuration.isMailEnabled) {
            contactView.showEmailButton()
            val emailButtonText = resources.getString(R.string.button_contact_email_helpers)
            contactView.setMailButtonText(emailButtonText)
            displayedOptions.add(Flag.EMAIL)
        } else {
            contactView.hideEmailButton()
        }
    }

    private fun setupTelephonyButton(contactView: ContactView, configuration: HelpCentreConfiguration, resources: Resources, displayedOptions: EnumSet<Flag>) {
        if (configuration.isTelephonyEnabled) {
            contactView.showTelephonyButton()
            val phoneButtonText = resources.getString(R.string.button_contact_just_eat
            )
            contactView.setPhoneButtonText(phoneButtonText)
            displayedOptions.add(Flag.TELEPHONY)
        } else {
            contactView.hideTelephonyButton()
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun getContactText(buttons: Set<Flag>, resources: Resources, configuration: HelpCentreConfiguration): String {
        configuration.todayOpeningClosingTime

        return when {
            buttons.containsAll(Flag.ALL_OPTS) -> resources.getString(
                R.string.help_centre_contact_text_call_bot_livechat
            )
            buttons.containsAll(Flag.TELEPHONY_CHAT_OPTS) -> resources.getString(
                R.string.help_centre_contact_text_chat_full,
                formatOpeningHours(configuration.customerServiceConfig.openingHours, resources)
            )
            buttons.containsAll(Flag.TELEPHONY_BOT_OPTS) -> resources.getString(R.string.help_centre_contact_text_call_bot)
            buttons.containsAll(Flag.CHAT_ONLY_OPTS) or buttons.containsAll(Flag.BOT_ONLY_OPTS) -> resources.getString(
                R.string.help_centre_contact_text_chat_full,
                formatOpeningHours(configuration.customerServiceConfig.openingHours, resources)
            )
            buttons.containsAll(Flag.TELEPHONY_ONLY_OPTS) -> resources.getString(R.string.help_centre_contact_text_call_only)
            else -> resources.getString(
                R.string.help_centre_contact_text_not_available,
                formatOpeningHours(configuration.customerServiceConfig.openingHours, resources)
            )
        }
    }

    // Groups consecutive days sharing the same opening hours into ranges
    private fun formatOpeningHours(openingHours: Map<DayOfWeek, Pair<String, String>>, resources: Resources): String {
        // Each entry is (first day, last day, open/close pair). Only the top entry is compared, so
        // merging joins days that are adjacent in the map's iteration order, not in calendar
        // order.
        val combinedDays = Stack<Triple<DayOfWeek, DayOfWeek, Pair<String, String>>>()
        openingHours.forEach { (dayOfWeek: DayOfWeek, openClose: Pair<String, String>) ->
            if (combinedDays.isEmpty()) {
                combinedDays.add(Triple(dayOfWeek, dayOfWeek, openClose))
            } else {
                val last = combinedDays.peek()
                // Pair equality compares both strings, so "09:00" and "9:00" would not merge.
                // Example: Mon and Tue with ("09:00","17:00") followed by Sat ("10:00","14:00")
                // give two entries, Mon–Tue and Sat–Sat.
                when (last.third) {
                    openClose -> {
                        combinedDays.pop()
                        combinedDays.add(Triple(last.first, dayOfWeek, last.third))
                    }
                    else -> combinedDays.add(Triple(dayOfWeek, dayOfWeek, openClose))
                }
            }
        }
        val formattedStrings = mutableListOf<String>()
        // Iterating a Stack walks from the bottom, so ranges come out in the order they were first
        // added.
        for (combined in combinedDays) {
            // LocalTime.parse expects ISO times such as "09:00" and throws on anything else.
            val openTime = LocalTime.parse(combined.third.first)
            val openTimeString = formatTime(openTime)
            val closeTime = LocalTime.parse(combined.third.second)
            val closeTimeString = formatTime(closeTime)
            // A lone day still prints as a range, e.g. "Saturday - Saturday".
            val fromDay = combined.first.getDisplayName(TextStyle.FULL, Locale.getDefault())
                .capitalize(Locale.getDefault())
            val toDay = combined.second.getDisplayName(TextStyle.FULL, Locale.getDefault())
                .capitalize(Locale.getDefault())

            formattedStrings.add("$openTimeString ${resources.getString(R.string.help_centre_contact_date_range_separator)} $closeTimeString $fromDay - $toDay")
        }
        // An empty map produces an empty string.
        return formattedStrings.joinToString(", ")
    }

    /**
     * Attaches the time to a fixed date in the system zone, so the resulting instant formats back
     * to the same wall-clock time in the device's 12- or 24-hour style.
     */
    private fun formatTime(time: LocalTime): String {
        // a random day with both months and days as doubles
        val date = time
            .atDate(LocalDate.of(A_YEAR, A_MONTH, A_DAY))
            .atZone(ZoneId.systemDefault())
            .toInstant()
        // Needs the application context from AppComponent.instance, which must already be set up
        // before this is called.
        return DateUtils.formatDateTime(
            AppComponent.instance.application(),
            date.toEpochMilli(),
            DateUtils.FORMAT_SHOW_TIME
        )
    }

    private fun applyContactText(
        contactView: ContactView,
        displayedOptions: Set<Flag>,
        resources: Resources,
        configuration: HelpCentreConfiguration
    ) {
        // displayedOptions must already hold every shown button's flag.
        val text =
            getContactText(displayedOptions, resources, configuration)
        contactView.setContactText(text)
    }

    /**
     * One flag per contact channel; the companion sets are the exact combinations getContactText
     * tests for.
     */
    enum class Flag {
        TELEPHONY, LIVECHAT, BOT, EMAIL;

        companion object {
            /**
             * Wrapped as unmodifiable because these shared sets are only read and must not be
             * altered by any caller.
             */
            val ALL_OPTS: Set<Flag> =
                Collections.unmodifiableSet(EnumSet.allOf(Flag::class.java))
            val TELEPHONY_BOT_OPTS: Set<Flag> =
                Collections.unmodifiableSet(
                    EnumSet.of(
                        TELEPHONY,
                        BOT
                    )
                )
            val TELEPHONY_CHAT_OPTS: Set<Flag> =
                Collections.unmodifiableSet(
                    EnumSet.of(
                        TELEPHONY,
                        LIVECHAT
                    )
                )
            val TELEPHONY_ONLY_OPTS: Set<Flag> =
                Collections.unmodifiableSet(
                    EnumSet.of(
                        TELEPHONY
                    )
                )
            val CHAT_ONLY_OPTS: Set<Flag> =
                Collections.unmodifiableSet(EnumSet.of(LIVECHAT))
            val BOT_ONLY_OPTS: Set<Flag> =
                Collections.unmodifiableSet(
                    EnumSet.of(
                        BOT
                    )
                )
        }
    }
}
