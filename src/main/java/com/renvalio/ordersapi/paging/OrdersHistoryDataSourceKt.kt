/*
 * Declares the empty-string token used both to request the first page and to signal that there is
 * no further page.
 */
package com.renvalio.ordersapi.paging

internal const val NO_PAGINATION_TOKEN = ""
