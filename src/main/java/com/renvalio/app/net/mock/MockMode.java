package com.renvalio.app.net.mock;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the boolean that says whether service calls are answered from bundled mock data.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MockMode {
}
