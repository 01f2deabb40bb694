/*
 * Sets a RestartActivity's restartListener field directly; a later call replaces the earlier
 * listener.
 */
package restart;

import com.renvalio.countryswitcher.restart.RestartActivity;

public final class RestartActivityMembersInjector {
  public static void injectLocaleRestartListener(RestartActivity instance, RestartListener restartListener) {
    instance.restartListener = restartListener;
  }
}
