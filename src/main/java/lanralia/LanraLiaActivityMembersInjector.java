package lanralia;

import com.renvalio.lanralia.ui.LanraLiaActivity;

import common.ActivityListener;

import dispatch.Dispatcher;

import navigation.Navigator;

public final class LanraLiaActivityMembersInjector {
  /**
   * Each method assigns a public LanraLiaActivity field directly, with no null check; a second call
   * overwrites the earlier value.
   */
  public static void injectListener(LanraLiaActivity instance, ActivityListener listener) {
    instance.listener = listener;
  }

  public static void injectNavigator(LanraLiaActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDispatcher(LanraLiaActivity instance, Dispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
