/*
 * Injects six dependencies into an ItemSelector: a view-model factory, the item-selector and
 * buttons binders, an event logger, an image loader and a TimerWrapper. The providers are held
 * from construction and resolved only when injectMembers runs, once per provider per call, in the
 * order the fields are declared. Each value is written through a static inject method that assigns
 * the ItemSelector field directly, which relies on that field being visible inside
 * com.renvalio.menu.ui.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.media.ImageLoader;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ButtonsBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ItemSelectorBinder;
import com.renvalio.menu.ui.util.TimerWrapper;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no reference to any ItemSelector, so one injector can serve any number of instances.
 */
public final class ItemSelector_MembersInjector implements MembersInjector<ItemSelector> {
  private final Provider<ViewModelFactory> viewModelFactory;

  private final Provider<ItemSelectorBinder> itemSelectorBinder;

  private final Provider<ButtonsBinder> buttonsBinder;

  private final Provider<EventLogger> eventLogger;

  private final Provider<ImageLoader> imageLoader;

  /**
   * Whether repeated injections share one TimerWrapper depends on how this provider is scoped, as
   * with the other providers.
   */
  private final Provider<TimerWrapper> timerWrapper;

  public ItemSelector_MembersInjector(Provider<ViewModelFactory> viewModelFactory,
      Provider<ItemSelectorBinder> itemSelectorBinder, Provider<ButtonsBinder> buttonsBinder,
      Provider<EventLogger> eventLogger, Provider<ImageLoader> imageLoader,
      Provider<TimerWrapper> timerWrapper) {
    this.viewModelFactory = viewModelFactory;
    this.itemSelectorBinder = itemSelectorBinder;
    this.buttonsBinder = buttonsBinder;
    this.eventLogger = eventLogger;
    this.imageLoader = imageLoader;
    this.timerWrapper = timerWrapper;
  }

  /**
   * For example, if imageLoader.get() throws, viewModelFactory, itemSelectorBinder, buttonsBinder
   * and eventLogger are already set, while imageLoader and timerWrapper are not.
   */
  @Override
  public void injectMembers(ItemSelector instance) {
    injectViewModelFactory(instance, viewModelFactory.get());
    injectItemSelectorBinder(instance, itemSelectorBinder.get());
    injectButtonsBinder(instance, buttonsBinder.get());
    injectEventLogger(instance, eventLogger.get());
    injectImageLoader(instance, imageLoader.get());
    injectTimerWrapper(instance, timerWrapper.get());
  }

  /**
   * Builds the injector without resolving anything. The six providers must be passed in the
   * constructor's order.
   */
  public static MembersInjector<ItemSelector> create(
      Provider<ViewModelFactory> viewModelFactory, Provider<ItemSelectorBinder> itemSelectorBinder,
      Provider<ButtonsBinder> buttonsBinder, Provider<EventLogger> eventLogger,
      Provider<ImageLoader> imageLoader, Provider<TimerWrapper> timerWrapper) {
    return new ItemSelector_MembersInjector(viewModelFactory, itemSelectorBinder, buttonsBinder, eventLogger, imageLoader, timerWrapper);
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.ItemSelector.viewModelFactory")
  public static void injectViewModelFactory(ItemSelector instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * itemSelectorBinder and buttonsBinder are separate fields, so each can be replaced on its own
   * through its static method.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.ItemSelector.itemSelectorBinder")
  public static void injectItemSelectorBinder(ItemSelector instance,
      ItemSelectorBinder itemSelectorBinder) {
    instance.itemSelectorBinder = itemSelectorBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.ItemSelector.buttonsBinder")
  public static void injectButtonsBinder(ItemSelector instance, ButtonsBinder buttonsBinder) {
    instance.buttonsBinder = buttonsBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.ItemSelector.eventLogger")
  public static void injectEventLogger(ItemSelector instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.ItemSelector.imageLoader")
  public static void injectImageLoader(ItemSelector instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * This is the final assignment in injectMembers. Passing null stores null, since nothing here
   * checks the argument.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.ItemSelector.timerWrapper")
  public static void injectTimerWrapper(ItemSelector instance, TimerWrapper timerWrapper) {
    instance.timerWrapper = timerWrapper;
  }
}
