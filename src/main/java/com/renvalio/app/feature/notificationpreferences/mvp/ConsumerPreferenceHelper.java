/*
 * Converts between the preference screen's string keys and the API's ConsumerPreferenceResponse,
 * resolving each key through the NotificationKeyLookup given at construction.
 * createConsumerPreferenceWith turns one toggled key into a response carrying a single channel
 * flag under either Marketing or Transactional. saveConsumerPrefs copies the six channel flags of
 * a fetched response onto the view's toggles. The presenter in this package uses the first when
 * posting a change and the second after loading.
 */
package com.renvalio.app.feature.notificationpreferences.mvp;

import com.renvalio.api.data.preferences.Channel;
import com.renvalio.api.data.preferences.ConsumerPreferenceResponse;
import com.renvalio.api.data.preferences.Marketing;
import com.renvalio.api.data.preferences.Transactional;

public class ConsumerPreferenceHelper{

    private NotificationKeyLookup keyLookup;

    public ConsumerPreferenceHelper(NotificationKeyLookup keyLookup) {
        this.keyLookup = keyLookup;
    }

    private ConsumerPreferenceResponse createMarketingResponse(Channel channel) {
        return new ConsumerPreferenceResponse(new Marketing(channel));
    }

    private ConsumerPreferenceResponse createTransactionalResponse(Channel channel) {
        return new ConsumerPreferenceResponse(new Transactional(channel));
    }

    /**
     * Maps the enum back to its key string so the view can find the matching toggle.
     */
    private void setPreferenceChecked(NotificationPreferencesMvp.View view, NotificationKey notificationKey, boolean isChecked) {
        String key;
        key = keyLookup.getKeyName(notificationKey);
        view.getTwoStatePreference(key).setChecked(isChecked);
    }

    /**
     * Each response built here names exactly one channel flag, set on a fresh builder. For
     * example, NEWS_EMAIL with true yields a Marketing wrapping a Channel built with email(true),
     * and ORDER_STATUS_PUSH with false yields a Transactional built with setPush(false). Any other
     * NotificationKey falls to the default branch and throws IllegalStateException naming the raw
     * key.
     */
    public ConsumerPreferenceResponse createConsumerPreferenceWith(String changedKey, Boolean changedChecked) {

        NotificationKey notificationKey = keyLookup.getNotificationKey(changedKey);
        Channel.Builder channelBuilder = new Channel.Builder();

        switch (notificationKey) {
            case NEWS_TEXT:
                return createMarketingResponse(channelBuilder.sms(changedChecked).build());
            case NEWS_PUSH:
                return createMarketingResponse(channelBuilder.setPush(changedChecked).build());
            case NEWS_EMAIL:
                return createMarketingResponse(channelBuilder.email(changedChecked).build());
            case ORDER_STATUS_TEXT:
                return createTransactionalResponse(channelBuilder.sms(changedChecked).build());
            case ORDER_STATUS_PUSH:
                return createTransactionalResponse(channelBuilder.setPush(changedChecked).build());
            case ORDER_STATUS_EMAIL:
                return createTransactionalResponse(channelBuilder.email(changedChecked).build());
            default:
                throw new IllegalStateException("Illegal key was passed into createConsumerPreferenceWith(k,v): " + changedKey);
        }
    }

    public NotificationKeyLookup getNotificationKeyLookup(){
        return keyLookup;
    }

    /**
     * Reads both the transactional and the marketing part of the response; the presenter only
     * calls this after NotificationPreferenceValidator accepts the response.
     */
    public void saveConsumerPrefs(ConsumerPreferenceResponse consumerPrefs, NotificationPreferencesMvp.View view) {
        Channel transactional = consumerPrefs.getTransactional().getChannel();
        Channel marketing = consumerPrefs.getMarketing().getChannel();

        setPreferenceChecked(view, NotificationKey.ORDER_STATUS_EMAIL, transactional.getEmail());
        setPreferenceChecked(view, NotificationKey.ORDER_STATUS_TEXT, transactional.getSms());
        setPreferenceChecked(view, NotificationKey.ORDER_STATUS_PUSH, transactional.getPush());
        setPreferenceChecked(view, NotificationKey.NEWS_EMAIL, marketing.getEmail());
        setPreferenceChecked(view, NotificationKey.NEWS_TEXT, marketing.getSms());
        setPreferenceChecked(view, NotificationKey.NEWS_PUSH, marketing.getPush());
    }
}
