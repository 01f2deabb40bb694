/*
 * Declares an empty class with no members, fields or mapping logic.
 */
package com.renvalio.menu.domain.mapper

class DomainCrossSellMapperKt
