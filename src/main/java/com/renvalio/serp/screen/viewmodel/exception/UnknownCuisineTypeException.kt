package com.renvalio.serp.screen.viewmodel.exception

/**
 * Thrown for a cuisine filters row of a view type the list does not know.
 */
class UnknownCuisineTypeException : IllegalStateException()
