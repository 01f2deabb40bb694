/*
 * Lists the three search kinds, including an explicit NONE value.
 */
package com.renvalio.menu.model

enum class SearchType {
  GOOGLE_PLACES,
  AREA,
  NONE
}
