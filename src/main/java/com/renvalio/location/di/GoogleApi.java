package com.renvalio.location.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the Retrofit 1 RestAdapter that talks to the Google API URL.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface GoogleApi {
}
