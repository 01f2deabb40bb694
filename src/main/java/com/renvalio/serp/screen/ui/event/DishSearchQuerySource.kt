/*
 * The three sources a DishSearchEvent can name for its query.
 */
package com.renvalio.serp.screen.ui.event

enum class DishSearchQuerySource { USER_INPUT, SUGGESTION, DEEPLINK }
