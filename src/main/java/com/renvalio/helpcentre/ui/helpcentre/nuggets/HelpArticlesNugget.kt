package com.renvalio.helpcentre.ui.helpcentre.nuggets

/**
 * The welcome block at the top of the help centre, with its search for help articles.
 */
class HelpArticlesNugget : HelpCentreNugget(Type.WELCOME_BLOCK)
