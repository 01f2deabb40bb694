/*
 * Fills the three injectable fields of an existing PostOrderContent. An instance holds one
 * provider per field, and injectMembers() pulls a value from each. The static inject methods each
 * write a single field and are also called, without an injector instance, by
 * PostOrderContent_Factory and DaggerPostOrderContentComponent. They assign the fields directly,
 * so those fields cannot be private in PostOrderContent.
 */
package com.renvalio.offers.ui.postordercontentcards;

import com.renvalio.offers.featureflags.PostOrderPromotionCardFeature;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PostOrderContent_MembersInjector implements MembersInjector<PostOrderContent> {
  private final Provider<PostOrderPromotionCardFeature> postOrderPromotionCardFeatureProvider;

  private final Provider<PostOrderContentCardViewModelFactory> viewModelFactoryProvider;

  private final Provider<PostOrderContentCardViewBinder> postOrderCardViewBinderProvider;

  public PostOrderContent_MembersInjector(
      Provider<PostOrderPromotionCardFeature> postOrderPromotionCardFeatureProvider,
      Provider<PostOrderContentCardViewModelFactory> viewModelFactoryProvider,
      Provider<PostOrderContentCardViewBinder> postOrderCardViewBinderProvider) {
    this.postOrderPromotionCardFeatureProvider = postOrderPromotionCardFeatureProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.postOrderCardViewBinderProvider = postOrderCardViewBinderProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; it behaves the same as calling the
   * constructor.
   */
  public static MembersInjector<PostOrderContent> create(
      Provider<PostOrderPromotionCardFeature> postOrderPromotionCardFeatureProvider,
      Provider<PostOrderContentCardViewModelFactory> viewModelFactoryProvider,
      Provider<PostOrderContentCardViewBinder> postOrderCardViewBinderProvider) {
    return new PostOrderContent_MembersInjector(postOrderPromotionCardFeatureProvider, viewModelFactoryProvider, postOrderCardViewBinderProvider);
  }

  @Override
  public void injectMembers(PostOrderContent instance) {
    // Each call reassigns all three fields, overwriting any earlier values, and asks the providers
    // again, so injecting twice can leave the object with different instances.
    injectPostOrderPromotionCardFeature(instance, postOrderPromotionCardFeatureProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPostOrderCardViewBinder(instance, postOrderCardViewBinderProvider.get());
  }

  /**
   * The annotation records, as a fully qualified string, the field this setter writes.
   */
  @InjectedFieldSignature("com.renvalio.offers.ui.postordercontentcards.PostOrderContent.postOrderPromotionCardFeature")
  public static void injectPostOrderPromotionCardFeature(PostOrderContent instance,
      PostOrderPromotionCardFeature postOrderPromotionCardFeature) {
    // Plain assignment with no null check, so a null argument is stored as given.
    instance.postOrderPromotionCardFeature = postOrderPromotionCardFeature;
  }

  @InjectedFieldSignature("com.renvalio.offers.ui.postordercontentcards.PostOrderContent.viewModelFactory")
  public static void injectViewModelFactory(PostOrderContent instance,
      PostOrderContentCardViewModelFactory viewModelFactory) {
    // Same direct write as the other setters; the factory stored here is what the content uses to
    // obtain view models.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.offers.ui.postordercontentcards.PostOrderContent.postOrderCardViewBinder")
  public static void injectPostOrderCardViewBinder(PostOrderContent instance,
      PostOrderContentCardViewBinder postOrderCardViewBinder) {
    // Direct assignment; calling this alone leaves the other two fields untouched.
    instance.postOrderCardViewBinder = postOrderCardViewBinder;
  }
}
