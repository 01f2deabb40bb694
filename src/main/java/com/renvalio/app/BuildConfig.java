package com.renvalio.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvalio.app.ie";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appIeRenvalio";
  public static final int VERSION_CODE = 89636;
  public static final String VERSION_NAME = "9.10.0.89636";
  // Fields from product flavor: appIeRenvalio
  public static final String CONTENT_AUTHORITY = "com.renvalio.app.data.renvalio.ie";
  public static final String DEFAULT_ENVIRONMENT = "LIVE";
  public static final String FLAVOR_brand = "renvalio";
  public static final String FLAVOR_country = "appIe";
  public static final String COUNTRY_CODE = "IE";
}
