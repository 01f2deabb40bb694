package com.renvalio.helpcentre.model.consumerhelp

import androidx.annotation.IdRes
import com.renvalio.helpcentre.R

/**
 * The template of a flow step; stubIdRes is the id of the step's view (or ViewStub) in the flow
 * animator.
 */
enum class ResponseType(@IdRes val stubIdRes: Int) {
    BAD_ITEM_ISSUE_SELECTION(R.id.stub_chapi_bad_item_selection),
    COMPENSATION_METHOD_SELECTION(R.id.stub_chapi_compensation_method_selection),
    ITEM_SELECTION(R.id.stub_chapi_item_selection),
    LATE_ORDER_UPDATE_RECEIVED(R.id.stub_chapi_late_order_update),
    ORDER_STATUS_CHECK(R.id.stub_chapi_order_status_check),
    REQUEST_CSAT(R.id.stub_chapi_request_csat),
    TEXT_AND_ACTIONS(R.id.stub_chapi_text_and_actions)
}
