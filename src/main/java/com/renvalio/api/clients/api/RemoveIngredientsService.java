package com.renvalio.api.clients.api;

/**
 * Retrofit 2 contract of the remove-ingredients endpoints; no call is made through it yet.
 */
public interface RemoveIngredientsService {
}
