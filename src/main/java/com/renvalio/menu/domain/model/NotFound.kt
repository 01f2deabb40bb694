/*
 * The MenuType for when there is no menu: a single shared object that carries no data.
 */
package com.renvalio.menu.domain.model

object NotFound : MenuType()
