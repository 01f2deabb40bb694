/*
 * Drives the notification preferences screen: it loads consumer preferences through the
 * interactor, pushes them onto the view's toggles, and posts each toggle change back as a
 * single-flag request built by ConsumerPreferenceHelper. Turning on a push toggle while system
 * notifications are off sends the user to the permissions screen instead of posting. On resume,
 * refreshNotificationPermission either posts that pending change, if notifications became enabled,
 * or switches both push toggles off. Request failures go through onRequestError, which picks the
 * network, unknown or unauthorized callback, and getState and restoreState carry the last posted
 * request and the screen-view flag.
 */
package com.renvalio.app.feature.notificationpreferences.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.data.error.ErrorResponse;
import com.renvalio.api.data.preferences.ConsumerPreferenceResponse;
import com.renvalio.app.feature.notificationpreferences.util.NotificationPreferenceValidator;
import com.renvalio.app.mvp.BasePresenter;
import com.renvalio.logging.Logger;
import com.renvalio.network.RetrofitException;
import com.renvalio.notifications.channel.NotificationChannels;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;

public class NotificationPreferencesPresenter extends BasePresenter<NotificationPreferencesMvp.View>
        implements NotificationPreferencesMvp.Presenter {

    private static final String TAG = "Notification Preferences";
    private static final String KEY_BUNDLE_VIEW_TRACKED = "NotificationPreferencesPresenter.Bundle.ViewTracked";
    private static final String KEY_BUNDLE_LAST_SYNC_REQUEST = "NotificationPreferencesPresenter.Bundle.LastSyncRequest";

    private final EventLogger                     eventLogger;
    private final NotificationPreferencesInteractor interactor;
    private final ConsumerPreferenceHelper         preferenceHelper;

    private boolean          viewTracked;
    private boolean          preferencesLoaded;
    /**
     * Notification permission as last observed; refreshNotificationPermission compares against it
     * to detect that the user enabled notifications while away.
     */
    private boolean          notificationsWereEnabled;
    /**
     * Most recent toggle from changedValue, kept so it can be posted after a permission round trip
     * or reapplied after a network error.
     */
    private String           changedKey;
    private boolean          changedChecked;
    private ConsumerPreferenceResponse consumerPreferences;
    /**
     * Last request handed to postConsumerPreferences, offered to the view for retry when a post
     * fails.
     */
    private ConsumerPreferenceResponse lastSyncRequest;

    private void onPostComplete(){
    }

    /**
     * Each push toggle is posted as false and unchecked only if it is currently checked, so
     * toggles that are already off cause no request.
     */
    private void disablePushPreferences(){
        NotificationKeyLookup kl = preferenceHelper.getNotificationKeyLookup();
        String orderStatusKey = kl.getOrderStatusPushName();
        String marketingKey = kl.getNewsPushName();

        boolean orderStatusChecked  = getView().getTwoStatePreference(orderStatusKey).isChecked();

        if (orderStatusChecked) {
            saveChangedPreference(orderStatusKey, Boolean.FALSE);
            setPreferenceChecked(orderStatusKey, false);
        }

        boolean marketingChecked    = getView().getTwoStatePreference(marketingKey).isChecked();

        if (marketingChecked) {
            saveChangedPreference(marketingKey, Boolean.FALSE);
            setPreferenceChecked(marketingKey, false);
        }
    }

    private boolean isPushPreference(String key){
        return preferenceHelper.getNotificationKeyLookup().isPushNotification(key);
    }

    /**
     * Also refreshes notificationsWereEnabled as a side effect. A prompt is needed only when a
     * push key is turned on while notifications are off; turning a push key off, or changing any
     * non-push key, is posted directly.
     */
    private boolean needsPermissionPrompt(String changedKey, boolean changedChecked) {
        notificationsWereEnabled = getView().areNotificationsEnabled();
        return isPushPreference(changedKey) && !notificationsWereEnabled && changedChecked;
    }

    /**
     * The change listener is detached around the setChecked call so this programmatic change is
     * not picked up as a user toggle.
     */
    private void setPreferenceWithoutListener(String key, boolean isChecked) {
        NotificationPreferencesMvp.View nv = getView();
        nv.unregisterChangeListener();
        setPreferenceChecked(key, isChecked);
        nv.registerChangeListener();
    }

    private void saveChangedPreference(String changedKey, Boolean changedChecked){
        ConsumerPreferenceResponse prefsToPost = preferenceHelper.createConsumerPreferenceWith(changedKey, changedChecked);
        this.postConsumerPreferences(prefsToPost);
    }

    /**
     * Logs the screen event at most once per presenter; viewTracked is saved in getState so a
     * restored presenter does not log it again.
     */
    private void trackScreenView() {
        if (!viewTracked) {
            eventLogger.logEvent(TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", "/account/preferences")
                    .build());

            viewTracked = true;
        }
    }

    /**
     * Three outcomes: notifications off turns both push toggles off; notifications switched from
     * off to on while the last change was a push key posts that pending change; otherwise nothing
     * is posted. The change listener is registered last, after any setChecked calls made here.
     */
    private void refreshNotificationPermission() {
        boolean notificationsEnabledNow = getView().areNotificationsEnabled();

        if (!notificationsEnabledNow) {
            disablePushPreferences();
        } else if (notificationsEnabledNow != notificationsWereEnabled && isPushPreference(changedKey)) {
            saveChangedPreference(changedKey, changedChecked);
        }

        notificationsWereEnabled = notificationsEnabledNow;
        getView().registerChangeListener();
    }

    private void setPreferenceChecked(String key, boolean isChecked){
        getView().getTwoStatePreference(key).setChecked(isChecked);
    }

    public NotificationPreferencesPresenter(NotificationPreferencesInteractor notificationInteractor,
                                            EventLogger eventLogger,
                                            ConsumerPreferenceHelper preferenceHelper) {
        this.viewTracked = false;
        this.preferencesLoaded = false;
        this.notificationsWereEnabled = false;
        this.changedKey = "";
        this.changedChecked = false;
        this.interactor = notificationInteractor;
        this.eventLogger = eventLogger;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public void changedValue(String changedKey, boolean changedChecked) {
        this.changedKey = changedKey;
        this.changedChecked = changedChecked;

        NotificationKeyLookup kl = preferenceHelper.getNotificationKeyLookup();
        String orderStatusPushKey = kl.getOrderStatusPushName();

        // The permission screen opened depends on the key: the order status push key uses the
        // service group, any other push key the others group.
        if (needsPermissionPrompt(changedKey, this.changedChecked)) {
            if (orderStatusPushKey.contentEquals(changedKey)) {
                getView().goToPermissionsScreen(NotificationChannels.INSTANCE.getServiceGroup().getId());

            } else {
                getView().goToPermissionsScreen(NotificationChannels.INSTANCE.getOthersGroup().getId());
            }
        } else {
            saveChangedPreference(changedKey, changedChecked);
        }
    }

    @Override
    public void create() {
        super.create();
        getView().initPreferenceManager();
        // Fetching starts right after the preference manager is initialised; the toggles are
        // filled in only when the request completes.
        getConsumerPreferences();
    }

    @Override
    public void getConsumerPreferences() {
        // onNext only stores the response; the view is updated in the completion callback, so a
        // stream that emits and then fails never reaches setConsumerPreferences.
        this.interactor.getConsumerPreferences()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        consumerPreferences -> this.consumerPreferences = consumerPreferences,
                        throwable -> onRequestError(throwable,
                                getView()::showNetworkErrorOnScreenLoad,
                                getView()::showUnknownErrorOnScreenLoad,
                                getView()::showUnauthorizedError),
                        () -> {
                            setConsumerPreferences(consumerPreferences);
                        }
                );
    }

    public void setConsumerPreferences(ConsumerPreferenceResponse consumerPreferences) {
        NotificationPreferencesMvp.View v = getView();
        notificationsWereEnabled = v.areNotificationsEnabled();

        // preferencesLoaded is set only on a valid response, and pause and resume skip listener
        // and permission handling until then.
        if (NotificationPreferenceValidator.checkConsumerPreferenceResponseIsValid(consumerPreferences)) {
            v.initSharedPreferences();
            preferenceHelper.saveConsumerPrefs(consumerPreferences, v);
            preferencesLoaded = true;
            refreshNotificationPermission();
        } else{
            v.showUnknownErrorOnScreenLoad();
        }
    }

    /**
     * Reapplies the last toggled value to its toggle without firing the listener, then asks the
     * view to offer a retry of lastSyncRequest.
     */
    public void showNetworkErrorDuringToggle(){
        setPreferenceWithoutListener(changedKey, changedChecked);
        getView().retryLastRequest(lastSyncRequest);
    }

    public void showUnknownErrorDuringToggle(){
        getView().retryLastRequest(lastSyncRequest);
    }

    /**
     * Only viewTracked and lastSyncRequest are saved; the loaded flag, the permission state and
     * the pending change are not part of the bundle.
     */
    @Override
    public Bundle getState() {
        Bundle state = new Bundle();

        state.putBoolean(KEY_BUNDLE_VIEW_TRACKED, viewTracked);
        state.putParcelable(KEY_BUNDLE_LAST_SYNC_REQUEST, lastSyncRequest);

        return state;
    }

    /**
     * Only RetrofitException is examined; other throwables reach no listener. A NETWORK kind or a
     * 404 response counts as a network error, an HTTP 401 as unauthorized, and anything else as
     * unknown after logging the decoded ErrorResponse message. An IOException while decoding the
     * error body also reports unknown.
     */
    public void onRequestError(Throwable throwable,
                                      NetworkErrorListener networkErrorListener,
                                      UnknownErrorListener unknownErrorListener,
                                      UnauthorizedErrorListener unauthorizedErrorListener){
        if (throwable instanceof RetrofitException) {
            RetrofitException ex = (RetrofitException) throwable;
            try {
                if (ex.getKind() == RetrofitException.Kind.NETWORK) {
                    networkErrorListener.onNetworkError();
                } else if (ex.getResponse().code() == 404) {
                    Logger.d(TAG, "handleRetrofitException: 404'ed. Back end not implemented?");
                    networkErrorListener.onNetworkError();
                } else if ((ex.getKind() == RetrofitException.Kind.HTTP)
                    && (ex.getResponse().code() == 401)) {
                    unauthorizedErrorListener.onUnauthorizedError();
                } else {
                    ErrorResponse errRes = ex.getErrorBodyAs(ErrorResponse.class);
                    Logger.d(TAG, "requestUserInfoWithRx: " + errRes.getMessage());
                    unknownErrorListener.onUnknownError();
                }
            } catch (IOException e) {
                Logger.e(e);
                unknownErrorListener.onUnknownError();
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        // The listener is only detached once preferences were loaded, matching when
        // refreshNotificationPermission attaches it.
        if(preferencesLoaded) {
            getView().unregisterChangeListener();
        }
    }

    @Override
    public void postConsumerPreferences(@NonNull ConsumerPreferenceResponse consumerPreferences) {
        // Stored before subscribing so the error callbacks can offer this exact request for retry.
        lastSyncRequest = consumerPreferences;
        this.interactor.postConsumerPreferences(consumerPreferences)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ignored -> {
                        },
                        throwable -> {
                            onRequestError(throwable,
                                    this::showNetworkErrorDuringToggle,
                                    this::showUnknownErrorDuringToggle,
                                    getView()::showUnauthorizedError);
                        },
                        () -> onPostComplete()
                );
    }

    @Override
    public void restoreState(Bundle state) {
        viewTracked = state.getBoolean(KEY_BUNDLE_VIEW_TRACKED, false);
        lastSyncRequest = state.getParcelable(KEY_BUNDLE_LAST_SYNC_REQUEST);
        super.restoreState(state);
    }

    @Override
    public void resume(){
        trackScreenView();
        if(preferencesLoaded) {
            refreshNotificationPermission();
        }
    }

    @Override
    public void retryGetRequest() {
        this.getConsumerPreferences();
    }

    @Override
    public void retryLastSyncRequest(@NonNull ConsumerPreferenceResponse lastSyncRequest) {
        this.postConsumerPreferences(lastSyncRequest);
    }

    public interface NetworkErrorListener {
        void onNetworkError();
    }

    public interface UnknownErrorListener {
        void onUnknownError();
    }

    public interface UnauthorizedErrorListener {
        void onUnauthorizedError();
    }
}
