/*
 * Builds the component that fills in an AuthenticatorService's fields. The Builder collects an
 * AppComponent and a Service, and build refuses to finish if either is missing. inject hands the
 * service to injectAuthenticatorService. That method sets the service's account authenticator to a
 * fresh AccountAuthenticator made from the AppComponent's Application.
 */
package com.renvalio.authorization.ui.di;

import android.app.Service;

import com.renvalio.authorization.ui.platform.AccountAuthenticator;
import com.renvalio.authorization.ui.platform.AuthenticatorService;
import com.renvalio.authorization.ui.platform.AuthenticatorService_MembersInjector;
import com.renvalio.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAccountServiceComponent implements AccountServiceComponent {
  private final AppComponent appComponent;

  private DaggerAccountServiceComponent(AppComponent appComponentParam, Service serviceParam) {  
    this.appComponent = appComponentParam;
  }

  public static AccountServiceComponent.Builder builder() {  
    return new Builder();
  }

  /**
   * A new AccountAuthenticator is made on each call, so every inject gives the service its own
   * instance. A null Application from the AppComponent throws before the authenticator is
   * constructed.
   */
  private AccountAuthenticator getAccountAuthenticator() {  
    return new AccountAuthenticator(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private AuthenticatorService injectAuthenticatorService(AuthenticatorService instance) {  
    AuthenticatorService_MembersInjector.injectAccountAuth(instance, getAccountAuthenticator());
    return instance;
  }

  @Override
  public void inject(AuthenticatorService authenticatorService) {  
    injectAuthenticatorService(authenticatorService);
  }

  private static final class Builder implements AccountServiceComponent.Builder {
    private AppComponent appComponent;

    private Service service;

    private Builder() {  
    }

    @Override
    public AccountServiceComponent build() {  
      // The checks run service first, then appComponent, so when both are missing the error names
      // Service. Each check throws IllegalStateException if its field was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAccountServiceComponent(appComponent, service);
    }

    @Override
    public Builder appComponent(AppComponent implementation) {  
      // The setters reject null at once, so a null argument fails here rather than later at build.
      this.appComponent = Preconditions.checkNotNull(implementation);
      return this;
    }

    @Override
    public Builder service(Service implementation) {  
      this.service = Preconditions.checkNotNull(implementation);
      return this;
    }
  }
}
