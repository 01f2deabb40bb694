/*
 * Fills five dependency fields of a BotChatFragment from providers given at construction.
 * injectMembers calls get on each provider in a fixed order (configuration, analytics, Kirk,
 * presenter, presenter manager) and passes each value to a static setter that writes straight into
 * the fragment's field. The setters are public and static, so a single field can also be set on
 * its own without the providers. The injector keeps the providers rather than their values, so
 * each injectMembers call asks every provider again.
 */
package com.renvalio.helpcentre.ui.bot;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.ui.bot.presenter.BotChatPresenter;
import com.renvalio.kirk.Kirk;
import com.renvalio.mvp.PresenterManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BotChatFragment_MembersInjector implements MembersInjector<BotChatFragment> {
  /**
   * Only providers are stored here; no dependency value is obtained until injectMembers runs.
   */
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  private final Provider<Kirk> kirkProvider;

  private final Provider<BotChatPresenter> botChatPresenterProvider;

  private final Provider<PresenterManager> presenterManagerProvider;

  public BotChatFragment_MembersInjector(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<Kirk> kirkProvider,
      Provider<BotChatPresenter> botChatPresenterProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.kirkProvider = kirkProvider;
    this.botChatPresenterProvider = botChatPresenterProvider;
    this.presenterManagerProvider = presenterManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it adds no checks or caching.
   */
  public static MembersInjector<BotChatFragment> create(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<Kirk> kirkProvider,
      Provider<BotChatPresenter> botChatPresenterProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    return new BotChatFragment_MembersInjector(
        helpCentreConfigurationProvider,
        analyticsProvider,
        kirkProvider,
        botChatPresenterProvider,
        presenterManagerProvider);
  }

  @Override
  public void injectMembers(BotChatFragment instance) {
    // Values are fetched at injection time, one get call per provider per injected fragment.
    injectMHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
    injectMAnalytics(instance, analyticsProvider.get());
    injectMKirk(instance, kirkProvider.get());
    injectMBotChatPresenter(instance, botChatPresenterProvider.get());
    injectMSupportPresenterManager(instance, presenterManagerProvider.get());
  }

  /**
   * The annotation names the target field in full. The setter assigns that field directly from
   * another class, so by Java access rules the field cannot be private.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.bot.BotChatFragment.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(
      BotChatFragment instance, HelpCentreConfiguration helpCentreConfiguration) {
    instance.mHelpCentreConfiguration = helpCentreConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.bot.BotChatFragment.mAnalytics")
  public static void injectMAnalytics(BotChatFragment instance, HelpCentreAnalytics analytics) {
    instance.mAnalytics = analytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.bot.BotChatFragment.mKirk")
  public static void injectMKirk(BotChatFragment instance, Kirk kirk) {
    instance.mKirk = kirk;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.bot.BotChatFragment.mBotChatPresenter")
  public static void injectMBotChatPresenter(
      BotChatFragment instance, BotChatPresenter botChatPresenter) {
    instance.mBotChatPresenter = botChatPresenter;
  }

  /**
   * The field is named mSupportPresenterManager while its provider is presenterManagerProvider;
   * the annotation string must match the field's name.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.bot.BotChatFragment.mSupportPresenterManager")
  public static void injectMSupportPresenterManager(
      BotChatFragment instance, PresenterManager supportPresenterManager) {
    instance.mSupportPresenterManager = supportPresenterManager;
  }
}
