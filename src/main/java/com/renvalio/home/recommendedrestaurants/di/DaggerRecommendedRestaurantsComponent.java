/*
 * Supplies the six field dependencies of a RecommendedRestaurantsContentDescriptionProvider. Four
 * come from a parent AppComponent, and two dispatcher objects are built locally. The component is
 * created through builder(), which needs the AppComponent before build(). Each inject call then
 * runs the static field setters of the members injector one after another. The AppComponent
 * reference is the only state shared between injections.
 */
package com.renvalio.home.recommendedrestaurants.di;

import android.app.Application;

import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.GlobalRestaurantDispatcher;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.RestaurantInfoDispatcher;
import com.renvalio.dispatcher.ReviewsDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider;
import com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRecommendedRestaurantsComponent implements RecommendedRestaurantsComponent {
  /**
   * Read on every inject, so values the parent hands out as new objects differ between targets.
   */
  private final AppComponent appComponent;

  private DaggerRecommendedRestaurantsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static RecommendedRestaurantsComponent.Builder builder() {
    return new DaggerRecommendedRestaurantsComponent.Builder();
  }

  @Override
  public Application application() {
    // Passes the parent's Application through; a null result raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(RecommendedRestaurantsContentDescriptionProvider target) {
    // The void method discards the returned instance; the target is filled in place.
    injectDependencies(target);
  }

  private GlobalRestaurantDispatcher createGlobalRestaurantDispatcher() {
    // Each call builds a fresh dispatcher tree. Only the global menu feature is shared from the
    // parent, and it must be non-null.
    return new GlobalRestaurantDispatcher(new MenuDispatcher(), new RestaurantInfoDispatcher(), new ReviewsDispatcher(), Preconditions.checkNotNull(appComponent.globalMenuFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  private RecommendedRestaurantsContentDescriptionProvider injectDependencies(
      RecommendedRestaurantsContentDescriptionProvider instance) {
    // The setters run in a fixed order, and each parent value is null-checked just before its
    // setter. A null from the parent therefore throws after the earlier fields have already been
    // written.
    RecommendedRestaurantsContentDescriptionProvider_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    RecommendedRestaurantsContentDescriptionProvider_MembersInjector.injectGlobalRestaurantDispatcher(instance, createGlobalRestaurantDispatcher());
    RecommendedRestaurantsContentDescriptionProvider_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    RecommendedRestaurantsContentDescriptionProvider_MembersInjector.injectRecommendationsTracker(instance, Preconditions.checkNotNull(appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
    // The SerpDispatcher is created here with no parent involvement, giving each target its own
    // instance.
    RecommendedRestaurantsContentDescriptionProvider_MembersInjector.injectSerpDispatcher(instance, new SerpDispatcher());
    RecommendedRestaurantsContentDescriptionProvider_MembersInjector.injectRecommendedRestaurantsSeeAllFeature(instance, Preconditions.checkNotNull(appComponent.recommendedRestaurantsSeeAllFeature(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * appComponent is null until set; build() throws IllegalStateException via
   * checkBuilderRequirement if it was never supplied.
   */
  private static final class Builder implements RecommendedRestaurantsComponent.Builder {
    private AppComponent appComponent;

    @Override
    public RecommendedRestaurantsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecommendedRestaurantsComponent(appComponent);
    }

    @Override
    public RecommendedRestaurantsComponent.Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately, so build() only ever sees a missing value, never an explicit
      // null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
