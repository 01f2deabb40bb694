// Stand-in for the Adjust attribution SDK's configuration: app token, environment and listeners.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public interface OnEventTrackingSucceededListener { void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccess); }
    public interface OnEventTrackingFailedListener { void onFinishedEventTrackingFailed(AdjustEventFailure eventFailure); }
    public interface OnSessionTrackingSucceededListener { void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess); }
    public interface OnSessionTrackingFailedListener { void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailure); }

    private final String appToken;
    private final String environment;
    private boolean sendInBackground;
    OnEventTrackingSucceededListener onEventTrackingSucceededListener;
    OnEventTrackingFailedListener onEventTrackingFailedListener;
    OnSessionTrackingSucceededListener onSessionTrackingSucceededListener;
    OnSessionTrackingFailedListener onSessionTrackingFailedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public String getAppToken() { return appToken; }
    public String getEnvironment() { return environment; }
    public boolean isSendInBackground() { return sendInBackground; }

    public void setSendInBackground(boolean sendInBackground) { this.sendInBackground = sendInBackground; }
    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) { onEventTrackingSucceededListener = listener; }
    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) { onEventTrackingFailedListener = listener; }
    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) { onSessionTrackingSucceededListener = listener; }
    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) { onSessionTrackingFailedListener = listener; }
}
