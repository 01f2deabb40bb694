package com.renvalio.mvp.event;

/**
 * Something that happened on the screen, sent by a {@link com.renvalio.mvp.PresenterManager} to
 * every started presenter.
 */
public interface Event {
}
