package com.renvalio.api;

/**
 * The legacy rx basket client. The components hand it on; the basket calls now go through the
 * basket API module.
 */
public interface RxBasket {
}
