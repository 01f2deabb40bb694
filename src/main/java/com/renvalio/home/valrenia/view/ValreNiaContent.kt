package com.renvalio.home.valrenia.view

/**
 * The content the dialog shows. screenNumber is the child of dialogViewFlipper, subscreenNumber
 * the child of questionLayoutViewFlipper within the question screen.
 */
enum class ValreNiaContent(val screenNumber: Int, val subscreenNumber: Int) {
    LOADING(0, 0),
    QUESTION_ONE(1, 0),
    QUESTION_TWO_EARLY(1, 1),
    QUESTION_TWO_LATE(1, 1),
    THANK_YOU(2, 0)
}
