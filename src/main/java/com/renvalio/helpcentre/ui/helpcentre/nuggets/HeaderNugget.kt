/*
 * A help centre list row that holds a header title.
 */
package com.renvalio.helpcentre.ui.helpcentre.nuggets

class HeaderNugget(val title: String) : HelpCentreNugget(Type.HEADER)
