/*
 * Builds the DeepLinkDispatcher from the activity, the link handler dependencies, a link
 * repository, the crash logger, the navigator and a DeepLinkRouter. get pulls each of the six
 * providers once and defers to the static provideLinks. DeepLinkComponent also calls provideLinks
 * directly, and both paths delegate to DeepLinkModule.INSTANCE.provideDeepLinkDispatcher.
 */
package deeplink;

import android.app.Activity;

import com.renvalio.links.DeepLinkDispatcher;

import crash.CrashLogger;

import core.Factory;
import dagger.internal.Preconditions;

import deeplinkrouting.DeepLinkRouter;

import javax.inject.Provider;

import linkdata.LinkRepository;

import linkhandling.LinkHandler;

import navigation.Navigator;

public final class LinksFactory implements Factory<DeepLinkDispatcher> {
  private final Provider<Activity> activityProvider;

  private final Provider<LinkHandler.Dependencies> componentProvider;

  private final Provider<LinkRepository> repositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DeepLinkRouter> trackingLinksProvider;

  /**
   * Stores the providers only; none is read until get.
   */
  public LinksFactory(Provider<Activity> activityProvider,
      Provider<LinkHandler.Dependencies> componentProvider,
      Provider<LinkRepository> repositoryProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<Navigator> navigatorProvider, Provider<DeepLinkRouter> trackingLinksProvider) {
    this.activityProvider = activityProvider;
    this.componentProvider = componentProvider;
    this.repositoryProvider = repositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingLinksProvider = trackingLinksProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    return provideLinks(activityProvider.get(), componentProvider.get(), repositoryProvider.get(), crashLoggerProvider.get(), navigatorProvider.get(), trackingLinksProvider.get());
  }

  public static DeepLinkDispatcher provideLinks(Activity activity, LinkHandler.Dependencies component,
      LinkRepository repository, CrashLogger crashLogger, Navigator navigator,
      DeepLinkRouter trackingLinks) {
    // A null from the module becomes a NullPointerException here instead of a null dispatcher.
    return Preconditions.checkNotNullFromProvides(DeepLinkModule.INSTANCE.provideDeepLinkDispatcher(activity, component, repository, crashLogger, navigator, trackingLinks));
  }
}
