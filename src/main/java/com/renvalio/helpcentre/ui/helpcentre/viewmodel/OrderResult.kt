/*
 * Holds the state of the order-based help section for HelpCentreViewModel. Its status is one of
 * four values, and the factories attach a nugget list only for SUCCESS, leaving data null for
 * ERROR, LOADING and NO_CONNECTION.
 */
package com.renvalio.helpcentre.ui.helpcentre.viewmodel

import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget

data class OrderResult(val status: Status, val data: List<HelpCentreNugget>?) {
    companion object {
        @JvmStatic
        fun error(): OrderResult {
            return OrderResult(Status.ERROR, null)
        }

        @JvmStatic
        fun loading(): OrderResult {
            return OrderResult(Status.LOADING, null)
        }

        @JvmStatic
        fun noConnection(): OrderResult {
            return OrderResult(Status.NO_CONNECTION, null)
        }

        @JvmStatic
        fun success(data: List<HelpCentreNugget>): OrderResult {
            return OrderResult(Status.SUCCESS, data)
        }
    }

    enum class Status {
        SUCCESS,
        LOADING,
        NO_CONNECTION,
        ERROR
    }


}
