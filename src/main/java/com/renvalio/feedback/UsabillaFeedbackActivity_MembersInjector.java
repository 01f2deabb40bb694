/*
 * Sets the crash logger, the Usabilla director and the dynamic config onto the fields of a
 * UsabillaFeedbackActivity. When the injector is built from three providers, injectMembers pulls
 * one value from each and passes it to the matching static setter, in the order logger, director,
 * config. DaggerFeedbackComponent calls the static setters directly with values it obtains itself.
 * Because each setter writes the field directly, those activity fields must stay visible to this
 * package.
 */
package com.renvalio.feedback;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.feedback.director.UsabillaDirector;
import com.renvalio.logging.CrashLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and keeps no other state, so a single instance can inject
 * many activities.
 */
public final class UsabillaFeedbackActivity_MembersInjector implements MembersInjector<UsabillaFeedbackActivity> {
  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<UsabillaDirector> usabillaDirectorProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  public UsabillaFeedbackActivity_MembersInjector(Provider<CrashLogger> crashLoggerProvider,
      Provider<UsabillaDirector> usabillaDirectorProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    this.crashLoggerProvider = crashLoggerProvider;
    this.usabillaDirectorProvider = usabillaDirectorProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  public static MembersInjector<UsabillaFeedbackActivity> create(
      Provider<CrashLogger> crashLoggerProvider, Provider<UsabillaDirector> usabillaDirectorProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    return new UsabillaFeedbackActivity_MembersInjector(crashLoggerProvider, usabillaDirectorProvider, dynamicConfigProvider);
  }

  @Override
  public void injectMembers(UsabillaFeedbackActivity instance) {
    // Every call asks all three providers again, so an unscoped provider gives each injected
    // activity its own new instance.
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectUsabillaDirector(instance, usabillaDirectorProvider.get());
    injectDynamicConfig(instance, dynamicConfigProvider.get());
  }

  /**
   * The annotation names the fully qualified activity field that this setter assigns.
   */
  @InjectedFieldSignature("com.renvalio.feedback.UsabillaFeedbackActivity.crashLogger")
  public static void injectCrashLogger(UsabillaFeedbackActivity instance,
      CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.feedback.UsabillaFeedbackActivity.usabillaDirector")
  public static void injectUsabillaDirector(UsabillaFeedbackActivity instance,
      UsabillaDirector usabillaDirector) {
    instance.usabillaDirector = usabillaDirector;
  }

  @InjectedFieldSignature("com.renvalio.feedback.UsabillaFeedbackActivity.dynamicConfig")
  public static void injectDynamicConfig(UsabillaFeedbackActivity instance,
      DynamicConfig dynamicConfig) {
    instance.dynamicConfig = dynamicConfig;
  }
}
