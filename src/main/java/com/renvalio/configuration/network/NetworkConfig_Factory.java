package com.renvalio.configuration.network;

import dagger.internal.Factory;

public final class NetworkConfig_Factory implements Factory<NetworkConfig> {
  @Override
  public NetworkConfig get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, created on first use; get() still builds a new NetworkConfig each
   * time.
   */
  public static NetworkConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConfig newInstance() {
    return new NetworkConfig();
  }

  private static final class InstanceHolder {
    private static final NetworkConfig_Factory INSTANCE = new NetworkConfig_Factory();
  }
}
