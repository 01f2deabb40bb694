// Stand-in for the Adjust attribution SDK's configuration: app token, environment and listeners.
// Nothing is sent, so no listener is ever called.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public interface OnEventTrackingSucceededListener { void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccess); }
    public interface OnEventTrackingFailedListener { void onFinishedEventTrackingFailed(AdjustEventFailure eventFailure); }
    public interface OnSessionTrackingSucceededListener { void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess); }
    public interface OnSessionTrackingFailedListener { void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailure); }

    public AdjustConfig(Context context, String appToken, String environment) {}

    /**
     * Each setter here ignores its argument, unlike Adjust's own config, which stores the value
     * for the SDK to use.
     */
    public void setSendInBackground(boolean sendInBackground) {}
    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {}
    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {}
    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) {}
    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) {}
}
