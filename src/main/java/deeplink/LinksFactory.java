package deeplink;

import android.app.Activity;

import com.renvalio.links.DeepLinkDispatcher;

import crash.CrashLogger;

import core.Factory;
import dagger.internal.Preconditions;

import deeplinkrouting.DeepLinkRouter;

import linkdata.LinkRepository;

import linkhandling.LinkHandler;

import navigation.Navigator;

public final class LinksFactory implements Factory<DeepLinkDispatcher> {
  /**
   * Forwards all arguments in order to DeepLinkModule.INSTANCE.provideDeepLinkDispatcher. A null
   * result from the module throws instead of being returned.
   */
  public static DeepLinkDispatcher provideLinks(Activity activity, LinkHandler.Dependencies component,
      LinkRepository repository, CrashLogger crashLogger, Navigator navigator,
      DeepLinkRouter trackingLinks) {
    return Preconditions.checkNotNullFromProvides(DeepLinkModule.INSTANCE.provideDeepLinkDispatcher(activity, component, repository, crashLogger, navigator, trackingLinks));
  }
}
