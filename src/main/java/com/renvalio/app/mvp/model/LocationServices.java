package com.renvalio.app.mvp.model;

/**
 * The location services a screen's presenters are given.
 */
public interface LocationServices {
}
