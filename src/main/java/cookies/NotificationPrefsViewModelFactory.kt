/*
 * Builds NotificationPrefsViewModel instances under the shared ViewModelFactory contract. It holds
 * the four use cases, the tracker and the config the view model needs, and combines them with the
 * SavedStateHandle supplied on each create call.
 */
package cookies

import androidx.lifecycle.SavedStateHandle
import marketingprefs.GetMarketingPreferencesChannelsUseCase
import marketingprefs.SetMarketingPreferencesFromSwitchUseCase
import notificationprefsconfig.NotificationPreferencesOneAppConfig
import notificationprefstracking.NotificationPrefsTracker
import notificationprefsusecase.GetNotificationPrefsUseCase
import notificationprefsusecase.UpdateNotificationPrefUseCase
import viewmodelfactory.ViewModelFactory

class NotificationPrefsViewModelFactory(
    private val getNotificationPrefsUseCase: GetNotificationPrefsUseCase,
    private val updateNotificationPrefUseCase: UpdateNotificationPrefUseCase,
    private val tracker: NotificationPrefsTracker,
    private val notificationPreferencesOneAppConfig: NotificationPreferencesOneAppConfig,
    private val getMarketingPreferencesChannelsUseCase: GetMarketingPreferencesChannelsUseCase,
    private val setMarketingPreferencesFromSwitchUseCase: SetMarketingPreferencesFromSwitchUseCase
    ) : ViewModelFactory<NotificationPrefsViewModel> {

    /**
     * Makes a new view model on every call. The arguments are positional, so their order must
     * match the NotificationPrefsViewModel constructor, with the handle first.
     */
    override fun create(savedStateHandle: SavedStateHandle): NotificationPrefsViewModel =
        NotificationPrefsViewModel(
            savedStateHandle,
            getNotificationPrefsUseCase,
            updateNotificationPrefUseCase,
            tracker,
            notificationPreferencesOneAppConfig,
            getMarketingPreferencesChannelsUseCase,
            setMarketingPreferencesFromSwitchUseCase
        )
}
