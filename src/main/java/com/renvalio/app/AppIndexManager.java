/*
 * Registers and ends Google App Indexing "view" actions, keyed by restaurant name. start builds a
 * website URI and an app deep-link URI, creates the action, stores it in the map, connects the
 * shared GoogleApiClient and begins indexing. stop looks the action up by the same name, ends it,
 * disconnects that same client and drops the map entry. Both URIs come from bases fixed in the
 * constructor, so callers pass only relative paths and optional query parameters.
 */
package com.renvalio.app;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.configuration.DynamicConfig;

import java.util.HashMap;
import java.util.Map;

public class AppIndexManager {

    private final Uri appUri;
    private final Uri websiteUri;
    /**
     * Holds the actions currently started, keyed by restaurant name. stop relies on finding the
     * exact Action instance here to end it.
     */
    final Map<String, Action> actions;
    private GoogleApiClient apiClient;

    public AppIndexManager(Context context,
                           DynamicConfig dynamicConfig,
                           GoogleApiClient apiClient) {

        String appUrlAsString = String.format("android-app://%s/%s/", context.getPackageName(),
                dynamicConfig.getSchema());
        appUri = Uri.parse(appUrlAsString);
        websiteUri = Uri.parse(dynamicConfig.getWebsiteUrl());
        this.apiClient = apiClient;
        actions = new HashMap<>();
    }

    private Action getAction(String restaurantName) {
        return actions.get(restaurantName);
    }

    private Action createAction(String restaurantName, Uri uri, Uri deepLinkUri) {
        return Action.newAction(Action.TYPE_VIEW, restaurantName, uri, deepLinkUri);
    }

    private Action removeAction(String restaurantName) {
        return actions.remove(restaurantName);
    }

    private void putAction(String restaurantName, Action action) {
        actions.put(restaurantName, action);
    }

    Uri buildAppUri(String path, @Nullable Map<String, String> entryMap) {
        // The path is appended as one encoded segment, then each map entry is added as a query
        // parameter in the map's iteration order. For example, path "shop" with {"id":"7"} gives
        // ".../shop?id=7".
        Uri uri = appUri.buildUpon().appendPath(path).build();
        if (entryMap != null && !entryMap.isEmpty()) {
            for (Map.Entry<String, String> entry : entryMap.entrySet()) {
                uri = uri.buildUpon().appendQueryParameter(entry.getKey(), entry.getValue()).build();
            }
        }

        return uri;
    }

    @Nullable
    Uri buildWebsiteUri(String path) {
        // A null web path yields a null website URI, which is passed straight into the action.
        return path != null ? websiteUri.buildUpon().appendPath(path).build() : null;
    }

    /**
     * Calling start twice with the same name overwrites the stored action, so a later stop ends
     * only the most recent one.
     */
    public void start(String restaurantName, String appUrl, String webUrl,
                      @Nullable Map<String, String> queryParam) {
        Action newAction = createAction(restaurantName, buildWebsiteUri(webUrl), buildAppUri(appUrl,
                queryParam));
        putAction(restaurantName, newAction);
        apiClient.connect();
        AppIndex.AppIndexApi.start(apiClient, newAction);
    }

    public void stop(String restaurantName) {
        // An unknown or already stopped name does nothing, so stop is harmless to call twice.
        if (getAction(restaurantName) != null) {
            AppIndex.AppIndexApi.end(apiClient, getAction(restaurantName));
            apiClient.disconnect();
            removeAction(restaurantName);
        }
    }
}
