/*
 * Supplies AddressBookTracker objects to Dagger, each built around an EventLogger taken from the
 * held provider when get is called.
 */
package com.renvalio.addressbook.ui.addressbook.tracking;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookTracker_Factory
  implements Factory<AddressBookTracker>
{
  private final Provider<EventLogger> eventLoggerProvider;
  
  public AddressBookTracker_Factory(Provider<EventLogger> eventLoggerProvider)
  {
    this.eventLoggerProvider = eventLoggerProvider;
  }
  
  public static AddressBookTracker_Factory create(Provider<EventLogger> eventLoggerProvider)
  {
    return new AddressBookTracker_Factory(eventLoggerProvider);
  }
  
  public static AddressBookTracker newInstance(EventLogger eventLogger)
  {
    return new AddressBookTracker(eventLogger);
  }
  
  @Override
  public AddressBookTracker get()
  {
    // The EventLogger provider is queried on every call, and no tracker is cached here.
    return newInstance(this.eventLoggerProvider.get());
  }
}
