package com.renvalio.api;

/**
 * The legacy client for removing ingredients from a basket item. The components hand it on;
 * the menu's own basket service makes the calls now.
 */
public interface RemoveIngredients {
}
