// Stand-in for the Braze (Appboy) SDK's configuration: holds the values its builder is given.
package com.appboy.configuration;

public class AppboyConfig {
    public final String apiKey;
    public final String firebaseCloudMessagingSenderIdKey;
    public final Class<?> pushDeepLinkBackStackActivityClass;
    public final boolean handlePushDeepLinksAutomatically;
    public final boolean firebaseCloudMessagingRegistrationEnabled;
    public final int defaultNotificationAccentColor;
    public final String smallNotificationIcon;
    public final String largeNotificationIcon;
    public final boolean contentCardsUnreadVisualIndicatorEnabled;
    public final String customEndpoint;

    private AppboyConfig(Builder builder) {
        apiKey = builder.apiKey;
        firebaseCloudMessagingSenderIdKey = builder.firebaseCloudMessagingSenderIdKey;
        pushDeepLinkBackStackActivityClass = builder.pushDeepLinkBackStackActivityClass;
        handlePushDeepLinksAutomatically = builder.handlePushDeepLinksAutomatically;
        firebaseCloudMessagingRegistrationEnabled = builder.firebaseCloudMessagingRegistrationEnabled;
        defaultNotificationAccentColor = builder.defaultNotificationAccentColor;
        smallNotificationIcon = builder.smallNotificationIcon;
        largeNotificationIcon = builder.largeNotificationIcon;
        contentCardsUnreadVisualIndicatorEnabled = builder.contentCardsUnreadVisualIndicatorEnabled;
        customEndpoint = builder.customEndpoint;
    }

    public static class Builder {
        private String apiKey;
        private String firebaseCloudMessagingSenderIdKey;
        private Class<?> pushDeepLinkBackStackActivityClass;
        private boolean handlePushDeepLinksAutomatically;
        private boolean firebaseCloudMessagingRegistrationEnabled;
        private int defaultNotificationAccentColor;
        private String smallNotificationIcon;
        private String largeNotificationIcon;
        private boolean contentCardsUnreadVisualIndicatorEnabled;
        private String customEndpoint;

        public Builder setApiKey(String apiKey) { this.apiKey = apiKey; return this; }
        public Builder setFirebaseCloudMessagingSenderIdKey(String key) { this.firebaseCloudMessagingSenderIdKey = key; return this; }
        public Builder setPushDeepLinkBackStackActivityClass(Class<?> activityClass) { this.pushDeepLinkBackStackActivityClass = activityClass; return this; }
        public Builder setHandlePushDeepLinksAutomatically(boolean handle) { this.handlePushDeepLinksAutomatically = handle; return this; }
        public Builder setIsFirebaseCloudMessagingRegistrationEnabled(boolean enabled) { this.firebaseCloudMessagingRegistrationEnabled = enabled; return this; }
        public Builder setDefaultNotificationAccentColor(int color) { this.defaultNotificationAccentColor = color; return this; }
        public Builder setSmallNotificationIcon(String icon) { this.smallNotificationIcon = icon; return this; }
        public Builder setLargeNotificationIcon(String icon) { this.largeNotificationIcon = icon; return this; }
        public Builder setContentCardsUnreadVisualIndicatorEnabled(boolean enabled) { this.contentCardsUnreadVisualIndicatorEnabled = enabled; return this; }
        public Builder setCustomEndpoint(String endpoint) { this.customEndpoint = endpoint; return this; }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
