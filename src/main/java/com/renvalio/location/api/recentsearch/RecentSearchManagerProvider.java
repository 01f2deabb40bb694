/*
 * Supplies the RecentSearchManager used by code that holds this provider.
 */
package com.renvalio.location.api.recentsearch;

public interface RecentSearchManagerProvider {
    RecentSearchManager getRecentSearchManager();
}
