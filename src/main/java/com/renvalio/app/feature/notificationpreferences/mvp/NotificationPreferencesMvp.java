/*
 * Declares the two halves of the notification preferences screen. View covers preference setup,
 * the change listener, navigation and error display, and Presenter takes changed values and runs
 * the get, post and retry requests for consumer preferences.
 */
package com.renvalio.app.feature.notificationpreferences.mvp;

import androidx.annotation.NonNull;
import androidx.preference.TwoStatePreference;

import com.renvalio.api.data.preferences.ConsumerPreferenceResponse;

/**
 * Contract between the notification preferences screen and its presenter.
 */
public interface NotificationPreferencesMvp {

    interface View {
        void initPreferenceManager();

        void initSharedPreferences();

        TwoStatePreference getTwoStatePreference(String key);

        boolean areNotificationsEnabled();

        void registerChangeListener();

        void unregisterChangeListener();

        void goToPermissionsScreen(String channelGroupId);

        void showNetworkErrorOnScreenLoad();

        void showUnknownErrorOnScreenLoad();

        void showUnauthorizedError();

        void retryLastRequest(ConsumerPreferenceResponse lastSyncRequest);
    }

    interface Presenter {
        void changedValue(String changedKey, boolean changedChecked);

        void getConsumerPreferences();

        /**
         * consumerPreferences is marked NonNull, as is lastSyncRequest on retryLastSyncRequest, so
         * callers must not pass null.
         */
        void postConsumerPreferences(@NonNull ConsumerPreferenceResponse consumerPreferences);

        void retryGetRequest();

        void retryLastSyncRequest(@NonNull ConsumerPreferenceResponse lastSyncRequest);
    }
}
