/*
 * Dagger component that injects DeepLinkTesterActivity using the parent AppComponent as its only
 * source of bindings. The Builder needs both an Activity and an AppComponent before build()
 * succeeds. The activity is checked but not kept, since the constructor stores only appComponent.
 * inject() reads countryCode from AppComponent and writes it into the activity through the members
 * injector's static method.
 */
package com.renvalio.app.deeplink_tester.di;

import android.app.Activity;

import com.renvalio.app.deeplink_tester.DeepLinkTesterActivity;
import com.renvalio.app.deeplink_tester.DeepLinkTesterActivity_MembersInjector;
import com.renvalio.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDeepLinkTesterComponent implements DeepLinkTesterComponent {
  private final AppComponent appComponent;

  private DaggerDeepLinkTesterComponent(AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static DeepLinkTesterComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeepLinkTesterActivity deepLinkTesterActivity) {
    injectDeepLinkTesterActivity(deepLinkTesterActivity);
  }

  private DeepLinkTesterActivity injectDeepLinkTesterActivity(
      DeepLinkTesterActivity instance) {
    // A null countryCode from AppComponent fails here with a NullPointerException carrying this
    // message, so the field is never left null.
    DeepLinkTesterActivity_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements DeepLinkTesterComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder activity(Activity activity) {
      // Null is rejected as soon as it is set, so build() can fail only when a setter was never
      // called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeepLinkTesterComponent build() {
      // Throws IllegalStateException naming the missing type when the matching setter was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDeepLinkTesterComponent(appComponent, activity);
    }
  }
}
