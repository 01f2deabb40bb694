package com.renvalio.jubako

/**
 * A list of rows, each with its own view holder and its own data.
 */
class Jubako {

    /**
     * The assembled rows, in the order they are shown.
     */
    class Data(val source: List<ContentDescription<Any>>)
}
