/*
 * Dagger module that supplies a Retrofit-backed restaurant details client and lifecycle handlers
 * tied to a held activity or fragment. The client provider uses only its injected arguments. The
 * two lifecycle providers read the activity and fragment stored at construction. Only the
 * two-argument constructor sets the fragment, so the fragment handler can be provided only from a
 * module built that way.
 */
package com.renvalio.app.ui.module;

import com.renvalio.api.RxGetRestaurantDetails;
import com.renvalio.api.clients.RxRestaurantDetailsClient;
import com.renvalio.api.clients.api.RxRestaurantDetailsService;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.ui.base.JEFragment;
import com.renvalio.app.util.LifecycleHandler;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class RestaurantDetailsModule {

  private JEActivity mActivity;
  private JEFragment mFragment;

  public RestaurantDetailsModule(JEActivity activity, JEFragment fragment) {
    mActivity = activity;
    mFragment = fragment;
  }

  /**
   * Leaves mFragment null, so modules built this way serve the activity lifecycle handler but not
   * the fragment one.
   */
  public RestaurantDetailsModule(JEActivity activity) {
    this.mActivity = activity;
  }

  @Provides
  RxGetRestaurantDetails provideRestaurantDetails(Retrofit retrofit,
                                                  RetrofitObservableStorage retrofitObservableStorage,
                                                  NetworkConfiguration networkConfiguration) {
    // Retrofit generates the service implementation from the interface. The client pairs that
    // service with the configured authorization header and the shared observable storage.
    RxRestaurantDetailsService service = retrofit.create(RxRestaurantDetailsService.class);
    return new RxRestaurantDetailsClient(service,
                                         networkConfiguration.getApiAuthorizationHeader(),
                                         retrofitObservableStorage);
  }

  @Provides
  LifecycleHandler<ActivityEvent> provideActivityLifecycleHandler() {
    // Wraps the activity's lifecycle event stream, creating a new handler on every call.
    return new LifecycleHandler<>(mActivity.lifecycle());
  }

  @Provides
  LifecycleHandler<FragmentEvent> provideFragmentLifecycleHandler() {
    return new LifecycleHandler<>(mFragment.lifecycle());
  }
}
