package com.renvalio.app.net.mock;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the boolean that says whether the app runs under an instrumentation test build that
 * forces mock mode.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface IsInstrumentationMockMode {
}
