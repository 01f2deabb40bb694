/*
 * Holds a single status for the help API flow LiveData. The @JvmStatic factories let Java callers
 * use success(), error() and loading() as static methods, and data-class equality makes two steps
 * with the same status equal.
 */
package com.renvalio.helpcentre.ui.order.chapi.viewmodel

data class ConsumerHelpApiFlowStep(val status: Status) {

    companion object {
        @JvmStatic
        fun success(): ConsumerHelpApiFlowStep {
            return ConsumerHelpApiFlowStep(Status.SUCCESS)
        }

        @JvmStatic
        fun error(): ConsumerHelpApiFlowStep {
            return ConsumerHelpApiFlowStep(Status.ERROR)
        }

        @JvmStatic
        fun loading(): ConsumerHelpApiFlowStep {
            return ConsumerHelpApiFlowStep(Status.LOADING)
        }
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
