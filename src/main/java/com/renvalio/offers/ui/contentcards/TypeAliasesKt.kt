/*
 * Names the function shapes for starting a content download and for reporting the loading flag.
 */
package com.renvalio.offers.ui.contentcards

import kotlinx.coroutines.Deferred

typealias ContentDownloader = () -> Deferred<Unit>
typealias ContentLoadingStatus = (Boolean) -> Unit
