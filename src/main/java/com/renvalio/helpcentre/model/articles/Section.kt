/*
 * Plain pair of a section id and its name, with no JSON mapping.
 */
package com.renvalio.helpcentre.model.articles

data class Section(val id: Long, val name: String)
