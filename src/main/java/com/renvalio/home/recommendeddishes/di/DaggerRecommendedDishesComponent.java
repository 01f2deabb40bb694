/*
 * Supplies the dependencies of a RecommendedDishesContentDescriptionProvider from a parent
 * AppComponent. A caller gets a Builder from builder(), hands it the AppComponent, calls build(),
 * then calls inject on each target. The image loader, money formatter and event tracker are read
 * from the AppComponent and rejected if null. The GlobalRestaurantDispatcher is built anew for
 * every injection. The AppComponent reference is the only state the component keeps.
 */
package com.renvalio.home.recommendeddishes.di;

import android.app.Application;

import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.GlobalRestaurantDispatcher;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.RestaurantInfoDispatcher;
import com.renvalio.dispatcher.ReviewsDispatcher;
import com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider;
import com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRecommendedDishesComponent implements RecommendedDishesComponent {
  /**
   * Set once by the constructor; every injected value except the dispatcher objects built here is
   * read from it at inject time.
   */
  private final AppComponent appComponent;

  private DaggerRecommendedDishesComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static RecommendedDishesComponent.Builder builder() {
    return new DaggerRecommendedDishesComponent.Builder();
  }

  @Override
  public Application application() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the parent
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(RecommendedDishesContentDescriptionProvider target) {
    injectDependencies(target);
  }

  /**
   * Each call builds a new dispatcher with fresh Menu, RestaurantInfo and Reviews dispatchers.
   * Only the global menu feature comes from the parent, so two injected targets do not share
   * dispatcher instances.
   */
  private GlobalRestaurantDispatcher createGlobalRestaurantDispatcher() {
    return new GlobalRestaurantDispatcher(new MenuDispatcher(), new RestaurantInfoDispatcher(), new ReviewsDispatcher(), Preconditions.checkNotNull(appComponent.globalMenuFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  private RecommendedDishesContentDescriptionProvider injectDependencies(
      RecommendedDishesContentDescriptionProvider instance) {
    RecommendedDishesContentDescriptionProvider_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    RecommendedDishesContentDescriptionProvider_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    // The parent's eventTracker() value is what lands in the target's recommendationsTracker
    // field.
    RecommendedDishesContentDescriptionProvider_MembersInjector.injectRecommendationsTracker(instance, Preconditions.checkNotNull(appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
    RecommendedDishesContentDescriptionProvider_MembersInjector.injectGlobalRestaurantDispatcher(instance, createGlobalRestaurantDispatcher());
    return instance;
  }

  /**
   * appComponent stays null until appComponent(...) is called. build() then fails through
   * checkBuilderRequirement, which throws IllegalStateException.
   */
  private static final class Builder implements RecommendedDishesComponent.Builder {
    private AppComponent appComponent;

    @Override
    public RecommendedDishesComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecommendedDishesComponent(appComponent);
    }

    @Override
    public RecommendedDishesComponent.Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
